/*
 * Runs a printing processor over one square area while a car reports at longitude -5, 5 and then
 * 15, and prints every map view. The second report also prints an in event, and the third prints
 * an out event.
 */
package com.ai.bss.position.example;

import com.ai.abc.api.model.CommonRequest;
import com.ai.bss.position.model.*;
import com.ai.bss.position.service.impl.PositionServiceImpl;

public class PositionExample {

    public static void main(String[] args) throws Throwable {
        PositionServiceImpl service = new PositionServiceImpl((position, mapArea, rel) -> System.out.println(rel));
        service.createMapArea(new CommonRequest<>(new MapArea(null, "yard", "park", new double[] {0, 0, 9, 0, 9, 9, 0, 9})));
        for (double longtitude : new double[] {-5, 5, 15}) {
            System.out.println(service.handlePositionChange(new CommonRequest<>(
                    new EntityPosition(null, "car", 1L, "fleet", longtitude, 5.0, null, false))).getData());
        }
    }

}
