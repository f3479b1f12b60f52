/*
 * Computes the planar point-to-segment distance: it projects the point onto the segment's line,
 * clamps the projection to the segment's ends, and measures the distance to that nearest point.
 */
package com.norbetor.android.analysis.navi;

import com.norbetor.android.map.geometry.FMMapCoord;

/**
 * 点到线段的平面距离
 */
final class PointSegmentDistance {

    private PointSegmentDistance() {
    }

    /**
     * @param start 线段起点
     * @param end   线段终点
     * @param point 点
     * @return 点到线段 start-end 的最短距离（只计 x、y）
     */
    static double distance(FMMapCoord start, FMMapCoord end, FMMapCoord point) {
        double dx = end.x - start.x;
        double dy = end.y - start.y;
        double lengthSquared = dx * dx + dy * dy;
        double t = 0;
        // A zero-length segment keeps t at 0, so the result is the distance to start. Example:
        // start (0,0), end (4,0) and point (6,3) give t = 1.5, clamped to 1, nearest point (4,0),
        // distance sqrt(13), about 3.61.
        if (lengthSquared > 0) {
            t = ((point.x - start.x) * dx + (point.y - start.y) * dy) / lengthSquared;
            t = Math.max(0, Math.min(1, t));
        }
        double px = start.x + t * dx - point.x;
        double py = start.y + t * dy - point.y;
        return Math.sqrt(px * px + py * py);
    }
}
