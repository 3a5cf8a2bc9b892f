/*
 * Stateless float helpers for point distances, a reach test and linear interpolation;
 * maxDistanceToCorners measures each rectangle corner with distance and picks the largest with the
 * private max4.
 */
package geometry;

/**
 * 几何计算工具。
 */
public final class GeometryUtils {

    /**
     * 获取点 (x, y) 到矩形四个角的最大距离。
     */
    public static float maxDistanceToCorners(float x, float y, float left, float top, float right, float bottom) {
        // Example: point (0,0) and rectangle 0,0,3,4 give corner distances 0, 3, 5 and 4, so 5 is
        // returned.
        return max4(
                distance(x, y, left, top),
                distance(x, y, right, top),
                distance(x, y, right, bottom),
                distance(x, y, left, bottom)
        );
    }

    /**
     * 计算线段长度。
     */
    public static float distance(float sx, float sy, float ex, float ey) {
        // Math.hypot works in double and avoids overflow in the squared terms before the result is
        // narrowed to float.
        return (float) Math.hypot(ex - sx, ey - sy);
    }

    /**
     * 判断 a 与 distance 之和是否不小于 b。
     */
    public static boolean reaches(float a, float b, float distance) {
        return a + distance >= b;
    }

    /**
     * 根据百分比计算中间点。
     */
    public static float lerp(float min, float max, float fraction) {
        // fraction: 0 gives min and 1 gives max. Between 10 and 20, 0.25 gives 12.5.
        // Values outside 0..1 extrapolate.
        return min * (1f - fraction) + max * fraction;
    }

    /**
     * Strict comparisons send ties to the later argument, which holds the same value, so the
     * result is unchanged.
     */
    private static float max4(float a, float b, float c, float d) {
        float res;
        if (a > b && a > c && a > d) {
            res = a;
        } else if (b > c && b > d) {
            res = b;
        } else if (c > d) {
            res = c;
        } else {
            res = d;
        }
        return res;
    }
}
