package com.ai.bss.position.model;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class MapAreaBelongEntity {

    private Long relaId;
    private Long areaId;
    private String entityId;

}
