package com.ai.bss.position.model;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class EntityMapareaInOutRel {

    private String entityId;
    private Long areaId;
    /** "in" or "out" */
    private String inOut;

}
