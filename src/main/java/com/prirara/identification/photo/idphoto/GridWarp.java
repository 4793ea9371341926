/*
 * Builds a curved shading patch from twelve boundary points and per-corner colors, then splits it
 * into triangles. The constructor must keep its order: buildControlGrid arranges the points into
 * four four-point curves, and computeSubdivisions reads those curves to pick a resolution.
 * buildRegions then samples them into a mesh of colored points and hands it to toTriangles. The
 * edge getters return those same curves.
 */
package com.prirara.identification.photo.idphoto;

import java.awt.geom.Point2D;
import java.util.List;

public class GridWarp extends ShadingPatch {

    public GridWarp(Point2D[] topPattern, float[][] colors) {
        super(topPattern, colors);
        this.controlGrid = buildControlGrid(topPattern);
        this.cellCounts = computeSubdivisions();
        this.regions = buildRegions();
    }

    /**
     * Returns controlGrid[3] reversed, running from pattern[6] to pattern[9].
     */
    @Override
    public Point2D[] getBottomEdge() {
        Point2D[] edge = new Point2D[4];
        edge[0] = controlGrid[3][3];
        edge[1] = controlGrid[3][2];
        edge[2] = controlGrid[3][1];
        edge[3] = controlGrid[3][0];

        return edge;
    }

    /**
     * Returns controlGrid[0] reversed, running from pattern[9] back to pattern[0].
     */
    @Override
    public Point2D[] getTopEdge() {
        Point2D[] edge = new Point2D[4];
        edge[0] = controlGrid[0][3];
        edge[1] = controlGrid[0][2];
        edge[2] = controlGrid[0][1];
        edge[3] = controlGrid[0][0];

        return edge;
    }

    /**
     * Uses 4 segments by default and for any pair not passing isEdgeStraight on both curves. For a
     * straight pair, the longer end-to-end distance decides: above 800 gives 4, above 400 gives 3,
     * above 200 gives 2, otherwise 1. For example, 500 and 150 give 3. Index 0 covers rows 0 and
     * 1, and index 1 covers rows 2 and 3.
     */
    public final int[] computeSubdivisions() {
        final double maxSegLen = 800.0;
        final double maxSegLen2 = 400.0;
        final double maxSegLen3 = 200.0;

        int[] cellCount = {4, 4};
        double top = 0.0;
        double bottom = 0.0;

        if (isEdgeStraight(controlGrid[0]) && isEdgeStraight(controlGrid[1])) {
            top = distance(controlGrid[0][0], controlGrid[0][3]);
            bottom = distance(controlGrid[1][0], controlGrid[1][3]);

            if ((top > maxSegLen) || (bottom > maxSegLen)) {
                cellCount[0] = 4;
            } else if ((top > maxSegLen2) || (bottom > maxSegLen2)) {
                cellCount[0] = 3;
            } else if ((top > maxSegLen3) || (bottom > maxSegLen3)) {
                cellCount[0] = 2;
            } else {
                cellCount[0] = 1;
            }
        }

        if (isEdgeStraight(controlGrid[2]) && isEdgeStraight(controlGrid[3])) {
            top = distance(controlGrid[2][0], controlGrid[2][3]);
            bottom = distance(controlGrid[3][0], controlGrid[3][3]);

            if ((top > maxSegLen) || (bottom > maxSegLen)) {
                cellCount[1] = 4;
            } else if ((top > maxSegLen2) || (bottom > maxSegLen2)) {
                cellCount[1] = 3;
            } else if ((top > maxSegLen3) || (bottom > maxSegLen3)) {
                cellCount[1] = 2;
            } else {
                cellCount[1] = 1;
            }
        }

        return cellCount;
    }

    /**
     * u and v step evenly from 0 to 1 across top.length columns and left.length rows, so each
     * curve needs at least two points. Each point is the top/bottom blend plus the left/right
     * blend minus the bilinear corner blend.
     */
    public final ColoredPoint[][] buildMeshGrid(SubdividedCurve topCurve, SubdividedCurve bottomCurve,
                                                SubdividedCurve leftCurve, SubdividedCurve rightCurve) {
        double tx, ty, rx, ry, sx, sy, px, py;

        Point2D[] top = topCurve.getPoints();
        Point2D[] bottom = bottomCurve.getPoints();
        Point2D[] left = leftCurve.getPoints();
        Point2D[] right = rightCurve.getPoints();

        int chl = cornerColors[0].length;
        ColoredPoint[][] cells = new ColoredPoint[left.length][top.length];
        double vStep = 1.0 / (left.length - 1);
        double uStep = 1.0 / (top.length - 1);
        double u;
        double v = -vStep;

        for (int y = 0; y < left.length; y++) {
            v += vStep;
            u = -uStep;

            for (int x = 0; x < top.length; x++) {
                u += uStep;

                tx = top[x].getX() * (1.0 - v) + bottom[x].getX() * v;
                ty = top[x].getY() * (1.0 - v) + bottom[x].getY() * v;

                rx = left[y].getX() * (1.0 - u) + right[y].getX() * u;
                ry = left[y].getY() * (1.0 - u) + right[y].getY() * u;

                // Bilinear blend of the four corner points
                sx = (controlGrid[0][0].getX() * (1.0 - u) + controlGrid[0][3].getX() * u) * (1.0 - v) +
                        (controlGrid[1][0].getX() * (1.0 - u) + controlGrid[1][3].getX() * u) * v;

                sy = (controlGrid[0][0].getY() * (1.0 - u) + controlGrid[0][3].getY() * u) * (1.0 - v) +
                        (controlGrid[1][0].getY() * (1.0 - u) + controlGrid[1][3].getY() * u) * v;

                px = tx + rx - sx;
                py = ty + ry - sy;

                Point2D p = new Point2D.Double(px, py);
                float[] c = new float[chl];

                // Corner colors 0, 3, 1 and 2 sit at (u, v) = (0,0), (1,0), (0,1) and (1,1), which
                // are pattern points 0, 9, 3 and 6.
                for (int chi = 0; chi < chl; chi++)
                    c[chi] = (float) ((cornerColors[0][chi] * (1.0 - u) + cornerColors[3][chi] * u) * (1.0 - v) +
                            (cornerColors[1][chi] * (1.0 - u) + cornerColors[2][chi] * u) * v);

                cells[y][x] = new ColoredPoint(p, c);
            }
        }

        return cells;
    }

    public final List<ShadingTriangle> buildRegions() {
        // Curves 0 and 1 run along u and share cellCounts[0]. Curves 2 and 3 run along v and share
        // cellCounts[1].
        SubdividedCurve top = new SubdividedCurve(controlGrid[0], cellCounts[0]);
        SubdividedCurve bottom = new SubdividedCurve(controlGrid[1], cellCounts[0]);
        SubdividedCurve left = new SubdividedCurve(controlGrid[2], cellCounts[1]);
        SubdividedCurve right = new SubdividedCurve(controlGrid[3], cellCounts[1]);

        ColoredPoint[][] dst = buildMeshGrid(top, bottom, left, right);

        return toTriangles(dst);
    }

    /**
     * Needs at least twelve points. Rows share corner points 0, 3, 6 and 9: row 2 runs from 0 to
     * 3, row 1 from 3 to 6, row 3 from 9 back to 6, and row 0 from 0 through 11 and 10 to 9.
     */
    public final Point2D[][] buildControlGrid(Point2D[] pattern) {
        Point2D[][] cg = new Point2D[4][4];
        cg[2] = new Point2D[]{pattern[0], pattern[1], pattern[2], pattern[3]};
        cg[1] = new Point2D[]{pattern[3], pattern[4], pattern[5], pattern[6]};

        cg[3] = new Point2D[]{pattern[9], pattern[8], pattern[7], pattern[6]};
        cg[0] = new Point2D[]{pattern[0], pattern[11], pattern[10], pattern[9]};

        return cg;
    }

    /**
     * Returns an array clone, so callers can reorder the result without changing controlGrid,
     * though the points themselves are shared.
     */
    @Override
    public Point2D[] getRightEdge() {
        return controlGrid[1].clone();
    }
}
