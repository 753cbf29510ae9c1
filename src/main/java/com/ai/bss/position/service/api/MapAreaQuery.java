package com.ai.bss.position.service.api;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.components.common.model.PageBean;
import com.ai.bss.position.model.MapArea;
import com.ai.bss.position.model.MapAreaBusinessType;
import com.ai.bss.position.service.api.outparam.LoadMapViewParam;

import java.util.List;
import java.util.Map;

/**
 * <p>
 *  Function: Map Area Service API
 * </p>
 *
 */
public interface MapAreaQuery {

    /**
     * Find MapArea by Id
     */
    public CommonResponse<MapArea> loadMapArea(
            CommonRequest<Long> req);

    /**
     * Find Map Area belonged to an entity. The belong relation is defined by
     * the relationship of a group of entities share a vertex.
     *
     * <br>
     * Input parameter keys are as bellow:<br>
     * 	1. entityId <br>
     *  2. longtitude<br>
     *  3. latitude<br>
     * Return: <br>
     *  List of MapArea.
     *
     * <p>
     *     The request example as below:
     *
     * <pre>
     *     {"entityId":"1","longitude":_latitude_,"latitude":_,"relationType":"belonging"}
     * </pre>
     *
     * The result example as below:
     *
     * <pre>
     *      {"code":0000,"data":{
     *                           "dataList":[
     *                                      {"areaId":"7de641bf-b0c3-49bc-9a22-8be2a2f54cee","dealFlag":"A0120",
     *                                       "businessType":"xxx","description":"xxxx","areaName":"area-name","entry":"down"}]},"message":"","status":0}
     *</pre>
     *
     */
    public CommonResponse<List<MapArea>> queryMapAreaByBelongEntity(
            CommonRequest<Map<String,Object>> req);

    /**
     * Query all MapArea.
     *
     *  <pre>
     *     {"code":0000,"data":{
     *                           "dataList":[
     *                                      {"areaId":"7de641bf-b0c3-49bc-9a22-8be2a2f54cee","dealFlag":"A0120",
     *                                       "businessType":"xxx","description":"xxxx","areaName":"area-name"}]},"message":"","status":0}
     *</pre>
     *
     */
    public CommonResponse<List<MapArea>> queryAllMapArea(CommonRequest req);

    /**
     * Load both un-aggregated {@link com.ai.bss.position.model.EntityPosition}
     * and aggregated {@link MapArea}.
     *
     * <p>
     *     The request example as below:
     *
     * <pre>
     *     {"serviceInstanceId":"11"}
     * </pre>
     *
     * The result example as below:
     *
     * <pre>
     *{"code":0000,"data":{
     *                      "aggregatedMapAreaList":[{"areaId":"31b1e18d-4812-41f1-a7df-7a162470699a","areaName":"multi-zone","entry":"custom","businessType":"test","dealFlag":"A0120","description":"multi-zone"},{"areaId":"49fb3432-026e-4e59-b99c-5723ab299092","areaName":"multi-zone","entry":"custom","businessType":"test","dealFlag":"A0120","description":"multi-zone"},{"areaId":"7de641bf-b0c3-49bc-9a22-8be2a2f54cee","areaName":"the entry zone of enterprise","entry":"enter","businessType":"traffic","dealFlag":"A0120","description":"the entry zone."}],
     *                      "unaggregatedEntityPositionList":[{"seqNum":1,"longtitude":34466.45,"latitude":13360.000000000002,"entityId":"1"}]},"message":"","status":0}
     *</pre>
     *
     * <p/>
     *
     */
    public CommonResponse<LoadMapViewParam> loadMapView(CommonRequest<String> req);

    /**
     * query map area by Conditions
     */
    public CommonResponse<PageBean<Map<String, Object>>> queryMapAreaByConditions(CommonRequest<Map<String, Object>> req);

    /**
     * query all map area
     */
    public CommonResponse<List<Map<String, Object>>> queryAllMapAreaByConditions(CommonRequest<Map<String, Object>> req);
    /**
     * query All MapAreaBusinessType
     */
    public CommonResponse<List<MapAreaBusinessType>> queryAllMapAreaBusinessType(CommonRequest req);

}
