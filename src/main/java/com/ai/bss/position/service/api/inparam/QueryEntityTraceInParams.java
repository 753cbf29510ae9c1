/*
 * Filters one entity's trace by an inclusive coordinate box and time window, and carries the page
 * number and size.
 */
package com.ai.bss.position.service.api.inparam;

import lombok.*;

import java.util.Date;

@Data
@AllArgsConstructor
public class QueryEntityTraceInParams {

    private String entityId;
    private Double minLongtitude;
    private Double maxLongtitude;
    private Double minLatitude;
    private Double maxLatitude;
    private Date startTime;
    private Date endTime;
    private int currentPage;
    private int pageSize;

}
