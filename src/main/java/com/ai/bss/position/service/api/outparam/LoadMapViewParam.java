package com.ai.bss.position.service.api.outparam;

import com.ai.bss.position.model.EntityPosition;
import com.ai.bss.position.model.MapArea;
import lombok.AllArgsConstructor;
import lombok.Data;

import java.util.List;

/**
 * this class represents the out param of Map View.
 *
 */
@Data
@AllArgsConstructor
public class LoadMapViewParam {

    /**
     * The generated constructor takes fields in this order, areas then positions, so reordering
     * them breaks callers.
     */
    List<MapArea> aggregatedMapAreaList;
    List<EntityPosition> unaggregatedEntityPositionList;

}
