/*
 * One reported location of an entity, keyed by seqNum; disabled marks a report that has timed out
 * and is skipped by in/out checks and map views.
 */
package com.ai.bss.position.model;

import lombok.*;

import java.util.Date;

@Data
@AllArgsConstructor
public class EntityPosition {

    private Long seqNum;
    private String entityId;
    private Long ownerUserId;
    private String serviceInstanceId;
    private Double longtitude;
    private Double latitude;
    private Date positionTime;
    private boolean disabled;

}
