package com.ai.bss.position.model;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class MapAreaBusinessType {

    private String businessType;

}
