package com.solberen.carlifeuser.app.utils;

import android.graphics.PointF;

public class BezierUtils {

    /**
     * 获取二阶贝塞尔曲线上的点
     * @param t 0<t<1 t占总体的比例
     * @param p1 贝塞尔点1
     * @param p2 贝塞尔点2
     * @param p3 贝塞尔点3
     * @return 曲线上对应 t 的点
     */
    public static PointF bezierPoint(float t, PointF p1, PointF p2, PointF p3) {
        PointF p = new PointF();
        float temp = 1 - t;
        // Quadratic Bezier (1-t)²p1 + 2t(1-t)p2 + t²p3; t=0 gives p1 and t=1 gives p3.
        p.x = temp * temp * p1.x + 2 * t * temp * p2.x + t * t * p3.x;
        p.y = temp * temp * p1.y + 2 * t * temp * p2.y + t * t * p3.y;
        return p;
    }

}
