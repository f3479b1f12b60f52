/*
 * Turns a polyline into evenly spaced points for simulated walking. resamplePath walks each
 * segment and steps along its unit direction by dx. Each point is shifted sideways along the
 * segment's perpendicular by a random amount within ±dy, using length, normalize, perpendicular
 * and randomOffset. The lazily created Random is shared by all calls.
 */
package com.norbetor.android.analysis.navi;

import com.norbetor.android.map.geometry.FMMapCoord;

import java.util.ArrayList;
import java.util.Random;

/**
 * 模拟导航路径的重采样工具
 */
class NaviPathUtil {
    private static Random random;

    public static double length(FMMapCoord point) {
        return Math.sqrt(point.x * point.x + point.y * point.y);
    }

    /**
     * A zero-length vector is left unchanged, so repeated points do not divide by zero.
     */
    public static void normalize(FMMapCoord point) {
        double length = length(point);
        if (length > 0) {
            length = 1.0 / length;
            point.x *= length;
            point.y *= length;
        }
    }

    /**
     * 旋转 90 度并归一化，得到垂直方向
     */
    public static FMMapCoord perpendicular(FMMapCoord point) {
        FMMapCoord pointOut = new FMMapCoord();
        // Rotates 90° counterclockwise, so (x, y) becomes roughly (−y, x) before it is normalized.
        pointOut.x = point.x * Math.cos(Math.PI / 2) - point.y * Math.sin(Math.PI / 2);
        pointOut.y = point.x * Math.sin(Math.PI / 2) + point.y * Math.cos(Math.PI / 2);
        normalize(pointOut);
        return pointOut;
    }

    /**
     * 取 [-delta, delta] 范围内的随机偏移
     */
    public static double randomOffset(float delta) {
        if (null == random) {
            random = new Random();
        }
        // The parity of nextInt picks the sign. With delta 0 both branches give 0, so there is no
        // offset.
        if ((random.nextInt() % 2) == 0) {
            return random.nextDouble() * delta;
        } else {
            return -1 * random.nextDouble() * delta;
        }
    }

    /**
     * 按步长 dx 重采样路径，每个点沿垂直方向随机偏移至多 dy
     */
    public static ArrayList<FMMapCoord> resamplePath(ArrayList<FMMapCoord> path, float dx, float dy) {
        if (path.size() < 2) {
            // With fewer than two points there is no segment, so a shallow copy of the list is
            // returned.
            return (ArrayList<FMMapCoord>) path.clone();
        }

        ArrayList<FMMapCoord> resampled = new ArrayList<>();
        FMMapCoord direction;
        for (int index = 1; index < path.size(); index++) {
            FMMapCoord pt1 = path.get(index - 1);
            FMMapCoord pt2 = path.get(index);
            direction = new FMMapCoord(pt2.x - pt1.x, pt2.y - pt1.y);
            double length = length(direction);
            normalize(direction);
            FMMapCoord dp = perpendicular(direction);

            // Each segment yields points from its start up to, but not including, its end. For
            // example, length 0.2 with dx 0.06 gives distances 0, 0.06, 0.12 and 0.18; the next
            // segment then starts at the end point.
            for (float distance = 0; distance < length; distance += dx) {
                resampled.add(jitteredPoint(pt1, direction, dp, distance, dy));
            }

            // Only the final segment adds its end point, as a copy, so the route ends exactly at
            // the destination.
            if (index == (path.size() - 1)) {
                resampled.add(path.get(path.size() - 1).clone());
            }
        }
        return resampled;
    }

    public static FMMapCoord jitteredPoint(FMMapCoord origin,
                                           FMMapCoord direction, FMMapCoord perpendicular, float distance, float delta) {
        // The point is origin + direction × distance + perpendicular × offset, and new objects are
        // made so the caller's vectors are not changed.
        direction = new FMMapCoord(direction.x * distance,
                direction.y * distance);
        double offset = randomOffset(delta);
        perpendicular = new FMMapCoord(perpendicular.x * offset, perpendicular.y
                * offset);
        return new FMMapCoord(origin.x + direction.x + perpendicular.x, origin.y
                + direction.y + perpendicular.y);
    }
}
