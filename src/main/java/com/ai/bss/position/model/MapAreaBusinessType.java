/*
 * Wraps one distinct area business type as a result item.
 */
package com.ai.bss.position.model;

import lombok.*;

@Data
@AllArgsConstructor
public class MapAreaBusinessType {

    private String businessType;

}
