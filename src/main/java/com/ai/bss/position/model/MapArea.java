/*
 * A named polygonal area of a business type that can test whether a position lies inside it.
 */
package com.ai.bss.position.model;

import lombok.*;

import java.awt.geom.Path2D;

@Data
@AllArgsConstructor
public class MapArea {

    private Long areaId;
    private String areaName;
    private String businessType;
    /** longtitude, latitude of each vertex */
    private double[] vertexes;

    /**
     * Rebuilds the polygon on every call from vertexes read as longitude, latitude pairs, so the
     * array needs an even length of at least two; {0,0,9,0,9,9,0,9} contains (5,5) but not (15,5).
     */
    public boolean contains(EntityPosition position) {
        Path2D.Double polygon = new Path2D.Double();
        polygon.moveTo(vertexes[0], vertexes[1]);
        for (int i = 2; i < vertexes.length; i += 2) {
            polygon.lineTo(vertexes[i], vertexes[i + 1]);
        }
        return polygon.contains(position.getLongtitude(), position.getLatitude());
    }

}
