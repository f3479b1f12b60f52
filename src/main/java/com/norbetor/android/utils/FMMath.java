package com.norbetor.android.utils;

import com.norbetor.android.map.geometry.FMMapCoord;

import java.util.ArrayList;

/**
 * 工具类FMMath封装了坐标相关的数学，用于坐标数学计算。
 */
public class FMMath {
    private FMMath() {
    }

    /**
     * 坐标叉乘
     *
     * @param pCoord1 第一个坐标
     * @param pCoord2 第二个坐标
     * @return 叉乘结果
     */
    public static double cross(FMMapCoord pCoord1, FMMapCoord pCoord2) {
        // Only x and y are used. The result is positive when pCoord2 lies counterclockwise of
        // pCoord1 in y-up axes; for example, (1,0) and (0,1) give 1.
        return pCoord1.x * pCoord2.y - pCoord2.x * pCoord1.y;
    }

    /**
     * 坐标相加
     *
     * @param pCoord1 第一个坐标
     * @param pCoord2 第二个坐标
     * @return 相加后的坐标
     */
    public static FMMapCoord add(FMMapCoord pCoord1, FMMapCoord pCoord2) {
        // The result's z is always 0, whatever the inputs hold.
        return new FMMapCoord(pCoord1.x + pCoord2.x, pCoord1.y + pCoord2.y, 0);
    }

    /**
     * 两个坐标标准化后的点乘
     *
     * @param l 第一个坐标
     * @param r 第二个坐标
     * @return 点乘结果
     */
    public static double dot(FMMapCoord l, FMMapCoord r) {
        // This is the cosine of the angle between the two vectors; z is ignored. A zero-length
        // vector gives NaN. For example, (2,0) and (0,3) give 0.
        double lx = l.x;
        double ly = l.y;
        double lLen = Math.sqrt(lx * lx + ly * ly);
        double lNormX = l.x / lLen;
        double lNormY = l.y / lLen;
        double rx = r.x;
        double ry = r.y;
        double rLen = Math.sqrt(rx * rx + ry * ry);
        return lNormX * (r.x / rLen) + lNormY * (r.y / rLen);
    }

    /**
     * 获取坐标之间的夹角
     *
     * @param pCoords 坐标列表
     * @return 角度
     */
    public static double[] getAnglesBetweenCoords(ArrayList<FMMapCoord> pCoords) {
        return JniUtils.getPointAngles(pCoords);
    }

    /**
     * 返回两个二维坐标点之间的距离
     *
     * @param l 第一个坐标
     * @param r 第二个坐标
     * @return 距离
     */
    public static double length(FMMapCoord l, FMMapCoord r) {
        double xx = l.x - r.x;
        double yy = l.y - r.y;
        return Math.sqrt(xx * xx + yy * yy);
    }

    /**
     * 对二维坐标点集做贝塞尔曲线平滑
     *
     * @param pCoords  传入的坐标点集
     * @param segments 平滑参数
     */
    public static void makeBezierSmooth(ArrayList<FMMapCoord> pCoords, float segments) {
        JniUtils.makeBezierSmooth(pCoords, 10, segments);
    }

    /**
     * 将二维坐标点标准化
     *
     * @param v 坐标
     * @return 标准化后的坐标
     */
    public static FMMapCoord normalize(FMMapCoord v) {
        // A zero vector gives NaN components, and z is not carried over.
        double xx = v.x;
        double yy = v.y;
        double len = Math.sqrt(xx * xx + yy * yy);

        double x = v.x / len;
        double y = v.y / len;

        return new FMMapCoord(x, y);
    }

    /**
     * 计算坐标l在坐标r方向上的投影
     *
     * @param l 被投影的坐标
     * @param r 投影方向
     * @return 投影长度
     */
    public static double projection(FMMapCoord l, FMMapCoord r) {
        // The length of r cancels out, so only its direction matters. For example, l (3,4) and r
        // (0,5) give 4. A zero r gives NaN.
        double xx = r.x;
        double yy = r.y;
        double seg = Math.sqrt(xx * xx + yy * yy);
        double x = r.x / seg;
        double y = r.y / seg;
        return l.x * x + l.y * y;
    }

    /**
     * 坐标相减
     *
     * @param l 被减坐标
     * @param r 减去的坐标
     * @return 相减后的坐标
     */
    public static FMMapCoord subtract(FMMapCoord l, FMMapCoord r) {
        return new FMMapCoord(l.x - r.x, l.y - r.y, 0.0);
    }

    /**
     * 位置的钳制
     * <p>
     * 使其在某一范围内，如果值小于下限，返回下限值，如果大于上限，返回上限。
     *
     * @param value 要进行钳制的值
     * @param min   下限
     * @param max   上限
     * @return 钳制后的值
     */
    public static double clamp(final double value,
                               final double min,
                               final double max) {
        // NaN passes through unchanged because both comparisons are false. If min > max, values
        // below min still return min.
        double rtn = value;
        if (value < min) {
            rtn = min;
        } else if (value > max) {
            rtn = max;
        }
        return rtn;
    }

    /**
     * 位置的钳制
     * <p>
     * 使其在某一范围内，如果值小于下限，返回下限值，如果大于上限，返回上限。
     *
     * @param value 要进行钳制的值
     * @param min   下限
     * @param max   上限
     * @return 钳制后的值
     */
    public static long clamp(final long value, final long min,
                             final long max) {
        long rtn = value;
        if (value < min) {
            rtn = min;
        } else if (value > max) {
            rtn = max;
        }
        return rtn;
    }

    /**
     * 角度转弧度
     *
     * @param angle 角度
     * @return 返回弧度
     */
    public static double degreeToRad(double angle) {
        // For example, 180 gives π.
        return (angle * Math.PI) / 180.0;
    }

    /**
     * 弧度转角度
     *
     * @param angle 弧度
     * @return 返回角度
     */
    public static double radToDegree(double angle) {
        return (angle * 180) / Math.PI;
    }
}
