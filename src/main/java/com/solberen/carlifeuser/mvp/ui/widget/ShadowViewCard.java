/*
 * A FrameLayout that paints a rounded rectangle with a blurred shadow behind its children. XML
 * attributes give the corner radius, shadow colour, offsets, blur radius and a per-side inset. The
 * insets become padding, so children sit inside the rectangle while the shadow has room in the
 * margin. The view uses a software layer because, on many Android versions, Paint shadow layers on
 * shapes are drawn only without hardware acceleration.
 */
package com.solberen.carlifeuser.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.solberen.carlifeuser.R;

public class ShadowViewCard extends FrameLayout {

    // 默认圆角大小
    private static final int DEFAULT_VALUE_SHADOW_ROUND = 0;
    // 默认阴影大小
    private static final int DEFAULT_VALUE_SHADOW_RADIUS = 10;

    /**
     * Per-side insets in dp, converted to pixels by dp2px when no attribute is set.
     */
    private static final int DEFAULT_VALUE_SHADOW_RIGHT_HEIGHT = 5;
    private static final int DEFAULT_VALUE_SHADOW_LEFT_HEIGHT = 5;
    private static final int DEFAULT_VALUE_SHADOW_TOP_HEIGHT = 5;
    private static final int DEFAULT_VALUE_SHADOW_BOTTOM_HEIGHT = 5;
    // 默认阴影颜色
    private static final int DEFAULT_VALUE_SHADOW_COLOR = R.color.shadow_default_color;
    private static final int DEFAULT_VALUE_SHADOW_CARD_COLOR = R.color.shadow_card_default_color;

    // 默认偏移量
    private static final int DEFAULT_VALUE_SHADOW_OFFSET_X = 1;
    private static final int DEFAULT_VALUE_SHADOW_OFFSET_Y = 0;

    // 圆角大小
    private int shadowRound;
    // 阴影大小
    private int shadowRadius;
    // 阴影颜色
    private int shadowColor;
    private int shadowCardColor;
    // 边距
    private int shadowRightHeight;
    private int shadowLeftHeight;
    private int shadowTopHeight;
    private int shadowBottomHeight;

    // x轴和y轴偏移距离
    private int shadowOffsetX;
    private int shadowOffsetY;

    public ShadowViewCard(Context context) {
        this(context, null);
    }

    public ShadowViewCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // 构造
    public ShadowViewCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {

        // Insets and offsets fall back to dp2px pixel values, and the corner radius falls back to
        // 0px. The blur radius is read as a plain integer, not a dimension, so it is used as raw
        // pixels with no density scaling.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShadowViewCard);
        shadowRound = typedArray.getDimensionPixelSize(R.styleable.ShadowViewCard_shadowRound, DEFAULT_VALUE_SHADOW_ROUND);
        shadowColor = typedArray.getColor(R.styleable.ShadowViewCard_shadowColor, getResources().getColor(DEFAULT_VALUE_SHADOW_COLOR));
        shadowCardColor = typedArray.getColor(R.styleable.ShadowViewCard_shadowCardColor, getResources().getColor(DEFAULT_VALUE_SHADOW_CARD_COLOR));
        // 边距
        shadowTopHeight = typedArray.getDimensionPixelSize(R.styleable.ShadowViewCard_shadowTopHeight, dp2px(getContext(), DEFAULT_VALUE_SHADOW_TOP_HEIGHT));
        shadowRightHeight = typedArray.getDimensionPixelSize(R.styleable.ShadowViewCard_shadowRightHeight, dp2px(getContext(), DEFAULT_VALUE_SHADOW_RIGHT_HEIGHT));
        shadowLeftHeight = typedArray.getDimensionPixelSize(R.styleable.ShadowViewCard_shadowLeftHeight, dp2px(getContext(), DEFAULT_VALUE_SHADOW_LEFT_HEIGHT));
        // These same four values become the padding and the rectangle's edges; at density 3, the
        // 5dp default gives 15px on each side.
        shadowBottomHeight = typedArray.getDimensionPixelSize(R.styleable.ShadowViewCard_shadowBottomHeight, dp2px(getContext(), DEFAULT_VALUE_SHADOW_BOTTOM_HEIGHT));

        // x轴和y轴偏移距离
        shadowOffsetY = typedArray.getDimensionPixelSize(R.styleable.ShadowViewCard_shadowOffsetY, dp2px(getContext(), DEFAULT_VALUE_SHADOW_OFFSET_Y));
        shadowOffsetX = typedArray.getDimensionPixelSize(R.styleable.ShadowViewCard_shadowOffsetX, dp2px(getContext(), DEFAULT_VALUE_SHADOW_OFFSET_X));

        // 阴影大小
        shadowRadius = typedArray.getInteger(R.styleable.ShadowViewCard_shadowRadius, DEFAULT_VALUE_SHADOW_RADIUS);
        // 回收
        typedArray.recycle();
        // 设置内容padding
        this.setPadding(shadowLeftHeight, shadowTopHeight, shadowRightHeight, shadowBottomHeight);
        // 硬件加速关闭
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Adding 0.5 before the int cast rounds positive values to the nearest pixel; for example, 5dp
     * at density 2.75 is 13.75, plus 0.5 gives 14.25, which becomes 14.
     */
    public static int dp2px(Context context, float dpValue) {
        // 获取当前手机的像素密度（1个dp对应几个px）
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f); // 四舍五入取整
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * The rectangle is drawn before the children so that they paint over it. Its edges match the
     * padding: a 300px-wide view with 15px insets fills x from 15 to 285, leaving the margin for
     * the shadow. A new Paint is built on every pass.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // 获取画笔对象，绘制图形
        Paint paint = new Paint();
        // 颜色
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.FILL);
        // 抗锯齿
        paint.setAntiAlias(true);

        // 定义矩形
        // 绘制left,top,right,bottom
        float left = shadowLeftHeight;
        float top = shadowTopHeight;
        float right = getWidth() - shadowRightHeight;
        // The shadow is blurred by shadowRadius and shifted by the offsets, so with the defaults
        // it spreads slightly more on the right.
        float bottom = getHeight() - shadowBottomHeight;

        // 第一个参数是阴影的模糊半径  值越大越模糊
        // 第二个参数是阴影在X轴上的偏移量，正值往右偏移
        // 第三个参数是阴影在y轴上的偏移量，正值往下偏移
        // 第四个参数是阴影颜色
        paint.setShadowLayer(shadowRadius, shadowOffsetX, shadowOffsetY, shadowColor);

        // 定义一个矩形
        RectF r = new RectF(left, top, right, bottom);
        // 绘制圆角矩形
        canvas.drawRoundRect(r, shadowRound, shadowRound, paint);
        // 保存
        canvas.save();
        // Children are drawn last, on top of the card.
        super.dispatchDraw(canvas);
    }
}
