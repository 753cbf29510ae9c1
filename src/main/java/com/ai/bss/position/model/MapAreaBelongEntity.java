/*
 * Links one area to one entity under its own relation id.
 */
package com.ai.bss.position.model;

import lombok.*;

@Data
@AllArgsConstructor
public class MapAreaBelongEntity {

    private Long relaId;
    private Long areaId;
    private String entityId;

}
