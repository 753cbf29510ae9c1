package com.ai.bss.position.service.api;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.components.common.model.PageBean;
import com.ai.bss.components.common.model.PageInfo;
import com.ai.bss.position.model.EntityPosition;
import com.ai.bss.position.service.api.inparam.QueryEntityTraceInParams;

import java.util.List;
import java.util.Map;

/**
 * Function: Entity Position Service API
 *
 */
public interface EntityPositionQuery {

    /**
     * Find ones Entity Position by Entity Id
     *
     * @param req
     *            entity Id
     * @return List of Entity Position
     */
    public CommonResponse<List<EntityPosition>> findByEntityId(
            CommonRequest<String> req);

    /**
     * Find EntityPosition by Id
     */
    public CommonResponse<EntityPosition> loadEntityPosition(
            CommonRequest<Long> req);

    /**
     * Find ones Entity Position
     *
     * @param req
     *            OwnerUserId
     * @return List of Entity Position
     */
    public CommonResponse<List<EntityPosition>> loadEntityPositionList(
            CommonRequest<Long> req);

    /**
     * Reads the entity trace/track points inside the specific parameters like
     * geo-range,time-range,etc.
     *
     */
    public CommonResponse<PageInfo<EntityPosition>> queryEntityTrace(
            CommonRequest<QueryEntityTraceInParams> req);

    /**
     * query the entity trace/track points by condition.
     * </p>
     * Pay attention,the request parameter's format example as below:</p>
     *
     * <pre>
     * {"entityIds":"1,2,3","startTime":"2016/01/11 12:54:16","endTime":"2016/01/11 12:54:16",
     *  "lastPositionOnly":"true","currentPage":0,"pageSize":200}
     * </pre>
     * <p>
     * the result's format example as below:
     * </p>
     *
     * <pre>
     * {"totalCount":27405,"totalPage":137,"currentPage":1,"pageSize":200,"result":[]}
     * </pre>
     *
     */
    public CommonResponse<PageBean<Map<String, Object>>> queryEntityTraceByCondition(
            CommonRequest<Map<String,Object>> req) ;

}
