/*
 * Declares one callback that receives an entity's current position, a map area and their in/out
 * relation record.
 */
package com.ai.bss.position.service.api;

import com.ai.bss.position.model.EntityMapareaInOutRel;
import com.ai.bss.position.model.EntityPosition;
import com.ai.bss.position.model.MapArea;

public interface MapAreaChangeProcessor {

    /**
     * Callers must catch or rethrow any Throwable this throws.
     */
    public void processMapAreaInOut(EntityPosition currEntityPosition, MapArea mapArea, EntityMapareaInOutRel entityMapareaInOutRel) throws Throwable;

}
