/*
 * Drives the position service only through its public calls. The tests cover stored positions,
 * lookups and traces, then areas and relations, then in/out events, map views and timeouts. JUnit
 * gives each test a fresh service, whose processor appends every event's in or out to a list.
 */
package com.ai.bss.position.service.impl;

import com.ai.abc.api.model.CommonRequest;
import com.ai.bss.position.model.*;
import com.ai.bss.position.service.api.inparam.QueryEntityTraceInParams;
import com.ai.bss.position.service.api.outparam.LoadMapViewParam;
import org.junit.Test;

import java.util.*;

import static org.junit.Assert.*;

public class PositionServiceImplTest {

    private final List<String> events = new ArrayList<>();
    private final PositionServiceImpl service = new PositionServiceImpl((position, mapArea, rel) -> events.add(rel.getInOut()));

    private static <T> CommonRequest<T> request(T data) {
        return new CommonRequest<>(data);
    }

    /**
     * Reports are for owner 7 in service instance s1 at latitude 5, the middle of the 0..9 square
     * built by area.
     */
    private LoadMapViewParam report(String entityId, double longtitude, Date time) throws Throwable {
        return service.handlePositionChange(request(new EntityPosition(null, entityId, 7L, "s1", longtitude, 5.0, time, false))).getData();
    }

    private void area(String businessType) {
        service.createMapArea(request(new MapArea(null, "a", businessType, new double[] {0, 0, 9, 0, 9, 9, 0, 9})));
    }

    @Test
    public void keepsLooksUpAndTracesPositions() throws Throwable {
        report("e2", 1, new Date(1000));
        report("e2", 3, new Date(3000));
        report("e2", 9, new Date(2000));
        report("e1", 1, new Date(2000));
        // Longitude 9 falls outside the 1..3 box; page 1 of size 1 is the second remaining point,
        // 3.0.
        assertEquals(3.0, service.queryEntityTrace(request(new QueryEntityTraceInParams("e2", 1.0, 3.0, 0.0, 5.0, new Date(1000),
                new Date(3000), 1, 1))).getData().getResult().get(0).getLongtitude(), 0);
        // The newest e2 report is the one at time 3000, even though the report at longitude 9 came
        // later; e3 has no positions.
        assertEquals(3.0, service.queryEntityTraceByCondition(request(Map.of("entityIds", "e2,e3", "startTime", "1900/01/01 00:00:00",
                "endTime", "2100/01/01 00:00:00", "lastPositionOnly", "true", "currentPage", 0, "pageSize", "9")))
                .getData().getResult().get(0).get("longtitude"));
        // Replaces seqNum 1 with owner 8, which leaves three owner-7 positions.
        service.modifyEntityPosition(request(new EntityPosition(1L, "e2", 8L, "s1", 2.0, 5.0, new Date(), false)));
        assertEquals(3, service.loadEntityPositionList(request(7L)).getData().size());
        service.deleteEntityPosition(request(service.loadEntityPosition(request(1L)).getData()));
        assertEquals(2, service.findByEntityId(request("e2")).getData().size());
    }

    @Test
    public void keepsMapAreasAndRelations() {
        area("park");
        area("traffic");
        area("park");
        // The park areas are 1 and 3; page 1 of size 1 is area 3.
        assertEquals(3L, service.queryMapAreaByConditions(request(Map.of("businessType", "park", "currentPage", 1, "pageSize", 1)))
                .getData().getResult().get(0).get("areaId"));
        assertEquals(2, service.queryAllMapAreaBusinessType(request(null)).getData().size());
        service.modifyMapArea(request(new MapArea(3L, "a", "bus", null)));
        service.deleteMapArea(request(List.of("2")));
        // With area 2 deleted, index 1 is the modified area 3.
        assertEquals("bus", service.queryAllMapArea(request(null)).getData().get(1).getBusinessType());
        service.createMapAreaEntityRela(request(new MapAreaBelongEntity(null, 1L, "e1")));
        service.createMapAreaEntityRela(request(new MapAreaBelongEntity(null, 3L, "e1")));
        // The relations took ids 4 and 5 from the shared counter, so this removes the link to area
        // 3.
        service.deleteMapAreaEntityRela(request(List.of("5")));
        assertEquals(List.of(service.loadMapArea(request(1L)).getData()),
                service.queryMapAreaByBelongEntity(request(Map.of("entityId", "e1"))).getData());
    }

    @Test
    public void reportsInOutAndMapViewAndTimesOut() throws Throwable {
        area("park");
        // These reports fire nothing, in, nothing and out, which leaves e2 outside the area.
        for (double longtitude : new double[] {-5, 5, 6, 15}) {
            report("e2", longtitude, null);
        }
        LoadMapViewParam view = report("e1", 5, new Date(1000));
        assertEquals(1, view.getAggregatedMapAreaList().size());
        assertEquals(15.0, view.getUnaggregatedEntityPositionList().get(0).getLongtitude(), 0);
        // Only e1's report, dated 1000 ms after the epoch, is older than 60 seconds, so the area
        // loses its only current position.
        service.entityPositionTimeout(request(60));
        assertEquals(List.of(), service.loadMapView(request("s1")).getData().getAggregatedMapAreaList());
        // With its old report disabled, e1 counts as new and fires in again.
        report("e1", 5, null);
        assertEquals(List.of("in", "out", "in", "in"), events);
    }

}
