/*
 * Records one area entry or exit for one entity; the service sets inOut to "in" or "out".
 */
package com.ai.bss.position.model;

import lombok.*;

@Data
@AllArgsConstructor
public class EntityMapareaInOutRel {

    private String entityId;
    private Long areaId;
    private String inOut;

}
