package com.ai.bss.position.service.api.outparam;

import com.ai.bss.position.model.EntityMapareaInOutRel;
import com.ai.bss.position.model.MapArea;
import lombok.AllArgsConstructor;
import lombok.Data;

/**
 *  The out Parameter when entity position enter or move in/out of
 *  the Map Area.
 *
 */
@Data
@AllArgsConstructor
public class TriggerMapAreaInOutAreaParam {

    /**
     * the Map Area.
     */
    private MapArea mapArea;
    /**
     * the Entity Inout relation object.
     */
    private EntityMapareaInOutRel entityMapareaInOutRel;

}
