package com.ai.bss.position.service.api;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.position.model.EntityPosition;
import com.ai.bss.position.service.api.outparam.LoadMapViewParam;

/**
 * Function: Entity Position service command API
 *
 */
public interface EntityPositionCommand {

    /**
     * create
     */
    public CommonResponse<EntityPosition> createEntityPosition(
            CommonRequest<EntityPosition> req);

    /**
     * modify
     */
    public CommonResponse<EntityPosition> modifyEntityPosition(
            CommonRequest<EntityPosition> req);

    /**
     * delete
     */
    public CommonResponse deleteEntityPosition(
            CommonRequest<EntityPosition> req);

    /**
     * Handles a reported position change and answers with the same map view shape as loadMapView,
     * aggregated areas plus unaggregated positions. Callers must catch Throwable, not just
     * Exception, since the signature declares it.
     */
    public CommonResponse<LoadMapViewParam> handlePositionChange(CommonRequest<EntityPosition> req) throws Throwable;

    /**
     * disable the entity position which is timeout(not received position report
     * during some specified time interval) in the system.
     *
     */
    public CommonResponse<Void> entityPositionTimeout(CommonRequest<Integer> req);

}
