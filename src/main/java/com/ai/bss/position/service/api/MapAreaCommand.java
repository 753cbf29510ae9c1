package com.ai.bss.position.service.api;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.position.model.MapArea;
import com.ai.bss.position.model.MapAreaBelongEntity;

import java.util.List;

/**
 * <p>
 * Function: Map Area service command API
 * </p>
 *
 */
public interface MapAreaCommand {

    /**
     * create
     */
    public CommonResponse<MapArea> createMapArea(
            CommonRequest<MapArea> req);

    /**
     * modify
     */
    public CommonResponse<MapArea> modifyMapArea(
            CommonRequest<MapArea> req);

    /**
     * delete
     */
    public CommonResponse deleteMapArea(
            CommonRequest<List<String>> req);

    /**
     * create relation of MapArea and Entity
     */
    public CommonResponse<MapAreaBelongEntity> createMapAreaEntityRela(
            CommonRequest<MapAreaBelongEntity> req);

    /**
     * delete relation of MapArea and Entity
     */
    public CommonResponse<MapAreaBelongEntity> deleteMapAreaEntityRela(
            CommonRequest<List<String>> req);
}
