/*
 * Keeps entity positions, map areas and area-to-entity relations in memory and answers position,
 * trace and area queries over them. Created positions, areas and relations all draw ids from one
 * shared counter, so those ids never collide across the three stores. handlePositionChange ties
 * the parts together: it finds the entity's previous newest enabled position, stores the new one,
 * tells each processor about every area the entity entered or left, and returns the map view for
 * the position's service instance. Queries share the positions and newest helpers, which sort by
 * position time, and the paged ones page through PageBean with currentPage counting from 0.
 */
package com.ai.bss.position.service.impl;

import com.ai.abc.api.model.*;
import com.ai.bss.components.common.model.*;
import com.ai.bss.position.model.*;
import com.ai.bss.position.service.api.*;
import com.ai.bss.position.service.api.inparam.QueryEntityTraceInParams;
import com.ai.bss.position.service.api.outparam.LoadMapViewParam;
import com.fasterxml.jackson.databind.ObjectMapper;
import lombok.SneakyThrows;

import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

import static com.ai.abc.api.model.CommonResponse.ok;

public class PositionServiceImpl implements EntityPositionQuery, EntityPositionCommand, MapAreaQuery, MapAreaCommand {

    /**
     * Iteration runs in ascending seqNum order, which positions() relies on to order reports that
     * have equal times.
     */
    private final Map<Long, EntityPosition> positions = new ConcurrentSkipListMap<>();
    private final Map<Long, MapArea> mapAreas = new ConcurrentSkipListMap<>();
    private final Map<Long, MapAreaBelongEntity> relas = new ConcurrentSkipListMap<>();
    /**
     * One counter serves seqNum, areaId and relaId alike; three new areas get ids 1 to 3 and the
     * next two relations get 4 and 5.
     */
    private final AtomicLong ids = new AtomicLong();
    private final ObjectMapper mapper = new ObjectMapper();
    /**
     * Called in array order for each area entry or exit; an empty array means no notifications.
     */
    private final MapAreaChangeProcessor[] processors;

    public PositionServiceImpl(MapAreaChangeProcessor... processors) {
        this.processors = processors;
    }

    /**
     * Stamps the current time only when the caller left positionTime null, then stores the very
     * object the request carries.
     */
    public CommonResponse<EntityPosition> createEntityPosition(CommonRequest<EntityPosition> req) {
        req.getData().setSeqNum(ids.incrementAndGet());
        req.getData().setPositionTime(Objects.requireNonNullElse(req.getData().getPositionTime(), new Date()));
        return modifyEntityPosition(req);
    }

    /**
     * Stores or replaces the entry under the caller's seqNum. No time default is applied here, so
     * a null positionTime would later break the time sort.
     */
    public CommonResponse<EntityPosition> modifyEntityPosition(CommonRequest<EntityPosition> req) {
        positions.put(req.getData().getSeqNum(), req.getData());
        return ok(req.getData());
    }

    /**
     * Returns the removed position, or null data when no position had that seqNum.
     */
    public CommonResponse deleteEntityPosition(CommonRequest<EntityPosition> req) {
        return ok(positions.remove(req.getData().getSeqNum()));
    }

    public CommonResponse<LoadMapViewParam> handlePositionChange(CommonRequest<EntityPosition> req) throws Throwable {
        EntityPosition position = req.getData();
        // Must be read before the new report is stored, or the report would be compared with
        // itself and no change would be seen. Disabled positions are skipped, so an entity
        // returning after a timeout counts as new.
        Collection<EntityPosition> earlier = newest(p -> !p.isDisabled() && position.getEntityId().equals(p.getEntityId()));
        createEntityPosition(req);
        for (MapArea mapArea : mapAreas.values()) {
            boolean in = mapArea.contains(position);
            // With no earlier position, anyMatch is false, so a first report fires in for each
            // area that contains it and nothing else. Over the square 0..9 at latitude 5, reports
            // at longitude -5, 5, 6 and 15 fire nothing, in, nothing, out.
            if (in != earlier.stream().anyMatch(mapArea::contains)) {
                for (MapAreaChangeProcessor processor : processors) {
                    processor.processMapAreaInOut(position, mapArea,
                            new EntityMapareaInOutRel(position.getEntityId(), mapArea.getAreaId(), in ? "in" : "out"));
                }
            }
        }
        return loadMapView(new CommonRequest<>(position.getServiceInstanceId()));
    }

    public CommonResponse<Void> entityPositionTimeout(CommonRequest<Integer> req) {
        // The request holds seconds; 1000L keeps the product in long so large values don't
        // overflow int. A value of 60 gives a cutoff one minute before now.
        long reportedBefore = System.currentTimeMillis() - req.getData() * 1000L;
        // Timed-out positions stay stored and still appear in lookups and traces, and nothing here
        // enables them again.
        positions(p -> p.getPositionTime().getTime() < reportedBefore).forEach(p -> p.setDisabled(true));
        return ok(null);
    }

    public CommonResponse<List<EntityPosition>> findByEntityId(CommonRequest<String> req) {
        return ok(positions(p -> req.getData().equals(p.getEntityId())));
    }

    public CommonResponse<EntityPosition> loadEntityPosition(CommonRequest<Long> req) {
        return ok(positions.get(req.getData()));
    }

    public CommonResponse<List<EntityPosition>> loadEntityPositionList(CommonRequest<Long> req) {
        return ok(positions(p -> req.getData().equals(p.getOwnerUserId())));
    }

    public CommonResponse<PageInfo<EntityPosition>> queryEntityTrace(CommonRequest<QueryEntityTraceInParams> req) {
        QueryEntityTraceInParams params = req.getData();
        // Both coordinate bounds and both time bounds are inclusive, and every parameter is
        // unboxed or dereferenced, so none may be null. With e2 at longitude 1, 3 and 9, a 1..3
        // box keeps 1 and 3, and page 1 of size 1 holds 3.
        return ok(new PageInfo<>(positions(p -> params.getEntityId().equals(p.getEntityId())
                && p.getLongtitude() >= params.getMinLongtitude() && p.getLongtitude() <= params.getMaxLongtitude()
                && p.getLatitude() >= params.getMinLatitude() && p.getLatitude() <= params.getMaxLatitude()
                && !p.getPositionTime().before(params.getStartTime()) && !p.getPositionTime().after(params.getEndTime())),
                params.getCurrentPage(), params.getPageSize()));
    }

    public CommonResponse<PageBean<Map<String, Object>>> queryEntityTraceByCondition(CommonRequest<Map<String, Object>> req) {
        Map<String, Object> conditions = req.getData();
        // The split does no trimming, so a space after a comma becomes part of the next id.
        List<String> entityIds = List.of(((String) conditions.get("entityIds")).split(","));
        Date startTime = time(conditions.get("startTime"));
        Date endTime = time(conditions.get("endTime"));
        Predicate<EntityPosition> filter = p -> entityIds.contains(p.getEntityId())
                && !p.getPositionTime().before(startTime) && !p.getPositionTime().after(endTime);
        // Only the exact string true selects newest-per-entity mode; a Boolean true does not
        // match. In that mode, entities come out in HashMap order, not time order.
        Collection<EntityPosition> trace = "true".equals(conditions.get("lastPositionOnly")) ? newest(filter) : positions(filter);
        return ok(page(trace.stream().map(this::toMap).toList(), conditions));
    }

    public CommonResponse<MapArea> createMapArea(CommonRequest<MapArea> req) {
        req.getData().setAreaId(ids.incrementAndGet());
        return modifyMapArea(req);
    }

    public CommonResponse<MapArea> modifyMapArea(CommonRequest<MapArea> req) {
        mapAreas.put(req.getData().getAreaId(), req.getData());
        return ok(req.getData());
    }

    public CommonResponse deleteMapArea(CommonRequest<List<String>> req) {
        // Ids arrive as strings, so a non-numeric one throws partway through; unknown ids are
        // ignored, and relations to a removed area stay stored.
        req.getData().forEach(areaId -> mapAreas.remove(Long.valueOf(areaId)));
        return ok(null);
    }

    public CommonResponse<MapAreaBelongEntity> createMapAreaEntityRela(CommonRequest<MapAreaBelongEntity> req) {
        req.getData().setRelaId(ids.incrementAndGet());
        relas.put(req.getData().getRelaId(), req.getData());
        return ok(req.getData());
    }

    public CommonResponse<MapAreaBelongEntity> deleteMapAreaEntityRela(CommonRequest<List<String>> req) {
        req.getData().forEach(relaId -> relas.remove(Long.valueOf(relaId)));
        return ok(null);
    }

    public CommonResponse<MapArea> loadMapArea(CommonRequest<Long> req) {
        return ok(mapAreas.get(req.getData()));
    }

    public CommonResponse<List<MapArea>> queryMapAreaByBelongEntity(CommonRequest<Map<String, Object>> req) {
        // The comparison is against the raw map value, so only a String can match; relations whose
        // area was deleted map to null and are dropped.
        return ok(relas.values().stream().filter(rela -> rela.getEntityId().equals(req.getData().get("entityId")))
                .map(rela -> mapAreas.get(rela.getAreaId())).filter(Objects::nonNull).toList());
    }

    public CommonResponse<List<MapArea>> queryAllMapArea(CommonRequest req) {
        // A snapshot in ascending areaId order.
        return ok(List.copyOf(mapAreas.values()));
    }

    public CommonResponse<LoadMapViewParam> loadMapView(CommonRequest<String> req) {
        Collection<EntityPosition> current = newest(p -> !p.isDisabled() && req.getData().equals(p.getServiceInstanceId()));
        // An area counts as aggregated when at least one current position lies inside it, and each
        // area's contains is called, so an area without vertexes fails here.
        List<MapArea> aggregated = mapAreas.values().stream().filter(a -> current.stream().anyMatch(a::contains)).toList();
        // Since each area holding a current position is aggregated, this keeps exactly the
        // positions that lie in no area.
        List<EntityPosition> unaggregated = current.stream().filter(p -> aggregated.stream().noneMatch(a -> a.contains(p))).toList();
        return ok(new LoadMapViewParam(aggregated, unaggregated));
    }

    public CommonResponse<PageBean<Map<String, Object>>> queryMapAreaByConditions(CommonRequest<Map<String, Object>> req) {
        // currentPage and pageSize share the map with the filter conditions; the filter ignores
        // them because no area property has those names.
        return ok(page(queryAllMapAreaByConditions(req).getData(), req.getData()));
    }

    public CommonResponse<List<Map<String, Object>>> queryAllMapAreaByConditions(CommonRequest<Map<String, Object>> req) {
        // A condition whose key isn't an area property is skipped, and the rest are compared as
        // strings, so areaId 3 matches 3 or "3". A park filter over areas 1 park, 2 traffic, 3
        // park keeps 1 and 3.
        return ok(mapAreas.values().stream().map(this::toMap).filter(area -> req.getData().entrySet().stream()
                .allMatch(c -> !area.containsKey(c.getKey()) || String.valueOf(area.get(c.getKey())).equals(String.valueOf(c.getValue()))))
                .toList());
    }

    public CommonResponse<List<MapAreaBusinessType>> queryAllMapAreaBusinessType(CommonRequest req) {
        return ok(mapAreas.values().stream().map(MapArea::getBusinessType).distinct().map(MapAreaBusinessType::new).toList());
    }

    private List<EntityPosition> positions(Predicate<EntityPosition> filter) {
        // Oldest first; the sort is stable over the seqNum-ordered map, so equal times keep seqNum
        // order.
        return positions.values().stream().filter(filter).sorted(Comparator.comparing(EntityPosition::getPositionTime)).toList();
    }

    private Collection<EntityPosition> newest(Predicate<EntityPosition> filter) {
        Map<String, EntityPosition> newest = new HashMap<>();
        // Later entries overwrite earlier ones for each entityId, so every entity keeps its latest
        // report, or the one with the higher seqNum when times are equal.
        positions(filter).forEach(p -> newest.put(p.getEntityId(), p));
        return newest.values();
    }

    private PageBean<Map<String, Object>> page(List<Map<String, Object>> items, Map<String, Object> conditions) {
        // String.valueOf lets both numbers and numeric strings through; a missing key parses as
        // "null" and throws, and a pageSize of 0 divides by zero in PageBean.
        return new PageBean<>(items, Integer.parseInt(String.valueOf(conditions.get("currentPage"))),
                Integer.parseInt(String.valueOf(conditions.get("pageSize"))));
    }

    private Map<String, Object> toMap(Object value) {
        return mapper.convertValue(value, Map.class);
    }

    @SneakyThrows
    private Date time(Object text) {
        // A formatter per call suits concurrent callers, since SimpleDateFormat isn't thread-safe;
        // the text is read in the default time zone, and SneakyThrows rethrows a ParseException
        // unchecked.
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse((String) text);
    }

}
