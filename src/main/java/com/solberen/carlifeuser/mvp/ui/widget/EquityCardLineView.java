/*
 * Draws an equity-card progress track as a custom View: a gray quadratic Bézier curve from fixed
 * dp positions, a Lv1 marker at its start and an optional Lv2 marker at its midpoint, plus an
 * animated trail and a position marker. Callers first set the card types, schedule, saved amount
 * and Lv2 amount through the setters, then call currentLine with curve parameters. A ValueAnimator
 * turns each frame's parameter into a curve point through BezierUtils, appends it to
 * pointFArrayList and invalidates. onDraw reads that shared list and the latest point to paint the
 * trail and a label built from a LinearLayout that is never attached to a window.
 */
package com.solberen.carlifeuser.mvp.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.app.utils.BezierUtils;
import com.jess.arms.utils.DeviceUtils;

import java.util.ArrayList;

/**
 * @Description 权益卡的自定义折线
 */

public class EquityCardLineView extends View {
    private float mStartPointX;
    private float mStartPointY;
    /**
     * The initial 517 and 470 are overwritten in init with dp-based pixel values before any
     * drawing.
     */
    private float mCtrlPointX=517;
    private float mCtrlPointY=470;
    private float mEndPointX;
    private float mEndPointY;
    private Paint paint;
    private Paint paintText;
    private Paint paintBit;
    private Path path;
    private Bitmap myCurrentBitmap;
    private int oneColor;
    /**
     * Stays null until the first animation frame, and drawCurrentPoint draws nothing while it is
     * null.
     */
    private PointF pointF;//当前的贝塞尔点
    private ArrayList<PointF>  pointFArrayList;//当前绘制的贝塞尔所有的点集合
    /**
     * Not reset between draws, so at i == 0 it still holds the second-to-last point from the
     * previous draw.
     */
    PointF oldPoint;
    private LinearLayout layout;
    private TextView textView;
    private String userCardType="1";//用户的权益卡等级
    private String merchantCardType="1";//商家支持的权益卡等级
    private String schedule;//进度,"0"表示在起点
    private String saveMoney;//已累计节省多少
    /**
     * Circle radius in pixels, used for both level markers.
     */
    private int pointSize=9;//绘制的贝塞尔点的大小
   private PointF endFloat;
   /**
    * Computed once in init at curve parameter 0.5, so it does not follow later size changes.
    */
   private PointF lv2Point; // lv2的位置
   private PointF topFloat;
   private String lv2Money ;//lv2赠送的豆
    public EquityCardLineView(Context context) {
        super(context);
        init();
    }
    public EquityCardLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        //1的颜色
        oneColor = Color.parseColor("#777777");
        paint = new Paint();
        paint.setStrokeWidth(7);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paintText=new Paint();
        paintText.setColor(Color.parseColor("#ffffff"));
        paintText.setTextSize(getResources().getDimension(R.dimen.dimen_10sp));
        // Start (25,130), control (200,170) and end (310,115) in dp; the control point has the
        // largest y, so the curve sags downward between its ends.
        mStartPointX = DeviceUtils.dpToPixel(getContext(), 25);
        mStartPointY = DeviceUtils.dpToPixel(getContext(), 130);
        mCtrlPointX = DeviceUtils.dpToPixel(getContext(), 200);
        mCtrlPointY = DeviceUtils.dpToPixel(getContext(), 170);
        mEndPointY = DeviceUtils.dpToPixel(getContext(), 115);
        mEndPointX = DeviceUtils.dpToPixel(getContext(), 310);
        path = new Path();
        pointFArrayList=new ArrayList<>();
        paintBit=new Paint();
        paintBit.setFilterBitmap(true);
        myCurrentBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.jingdudian);
        // These views are only a drawing helper; drawCurrentPoint measures, lays out and draws
        // them onto the canvas by hand.
        layout=new LinearLayout(getContext());
        textView=new TextView(getContext());
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParams);
        textView.setVisibility(VISIBLE);
        textView.setText("已累计为您节省元");
        textView.setBackgroundResource(R.mipmap.biaoqianqy);
        textView.setSingleLine();
        textView.setMaxLines(1);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_9sp));
        textView.setTextColor(Color.WHITE);
        layout.addView(textView);
        Log.e("nie", "mEndPointX= "+mEndPointX);
        lv2Point=BezierUtils.bezierPoint(0.5f, new PointF(mStartPointX, mStartPointY), new PointF(mCtrlPointX, mCtrlPointY), new PointF(mEndPointX, mEndPointY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The order is layering: track, then markers, then trail, then the current marker.
        // drawCurrentPoint translates the canvas without restoring it, so it has to stay last.
        drawBottomLine(canvas);
        paintingGrade(canvas);
        drawCurrentMove(canvas);
        drawCurrentPoint(canvas);
    }
    //绘制等级
    private void paintingGrade(Canvas canvas) {
        // Any value other than "1" or "2" draws no level markers and leaves the background
        // unchanged.
        if(userCardType.equals("1")){
            //用户选择的是lv1
            setBackgroundResource(R.mipmap.lve1bg);
            if(merchantCardType.equals("1")){
                //商家也是lv1才需要画lv1
                setLv1(canvas,-1,-1);
            }else if(merchantCardType.equals("2")){
                //当商家有lv2时
                setLv1(canvas,-1,-1);
                setLv2(canvas,Color.parseColor("#777777"),Color.parseColor("#858585"));
            }
        }else if(userCardType.equals("2")){
            //用户已lv2作为权益卡
            setBackgroundResource(R.mipmap.lve2bg);
            // With Lv2 owned, both markers share the gold circle color and the grey text color.
            setLv1(canvas, Color.parseColor("#FFE19B"),Color.parseColor("#9F9C95"));
            setLv2(canvas, Color.parseColor("#FFE19B"),Color.parseColor("#9F9C95"));
        }
    }
    //绘制当前已经走过的曲线
    private void drawCurrentMove(Canvas canvas) {
        // Each pass draws the segment from point i to point i+1, so a list with fewer than two
        // points draws no trail.
        for (int i=0;i<pointFArrayList.size()-1;i++){
            // The color is set again on every pass because the gray overdraw below may have
            // changed it.
            if(userCardType.equals("1")){
                paint.setColor(Color.WHITE);
            }else if(userCardType.equals("2")){
                paint.setColor(Color.parseColor("#FFE19B"));
            }
            final PointF nowPoint = pointFArrayList.get(i);
            float x=nowPoint.x;
            float y=nowPoint.y;
            float x1=pointFArrayList.get(i+1).x;
            float y1=pointFArrayList.get(i+1).y;
            canvas.drawLine(x, y, x1, y1, paint);
            //旧点在当前点右侧时,说明在回退,用灰色覆盖
            if(oldPoint!=null&&oldPoint.x>nowPoint.x){
                paint.setColor(Color.parseColor("#AAAAAA"));
                canvas.drawLine(nowPoint.x, nowPoint.y, pointFArrayList.get(i + 1).x, pointFArrayList.get(i+1).y, paint);
            }

            oldPoint=nowPoint;
        }
    }



    private void setLv2(Canvas canvas,int circleColor,int textColor) {
        paintText.setColor(textColor);
        // Text starts 10 px left of the marker and 40 px below it. lv2Money is drawn as stored, so
        // setLv2Money is expected before Lv2 is shown.
        canvas.drawText(lv2Money,lv2Point.x-10,lv2Point.y+40,paintText);
        paintBit.setColor(circleColor);
        canvas.drawCircle(lv2Point.x, lv2Point.y, pointSize, paintBit);
    }

    private void setLv1(Canvas canvas,int circleColor,int textColor) {
        paintBit.setColor(circleColor);
        paintText.setColor(textColor);
        canvas.drawCircle(mStartPointX, mStartPointY, pointSize, paintBit);
        canvas.drawText("Lv1",mStartPointX-10,mStartPointY+40,paintText);
    }

    private void drawCurrentPoint(Canvas canvas) {
        if(pointF!=null) {
            if(AppUtils.isValidString(saveMoney)){
                textView.setText(String.format("已累计为您节省%s元",saveMoney));
            }
            // The layout is measured and laid out on every draw so that the child's width and
            // height are known before the translation below.
            layout.measure(canvas.getWidth(), canvas.getHeight());
            layout.layout(0, 0, canvas.getWidth(), canvas.getHeight());
            // A schedule of "0" pins the label at the first trail point with the left-corner
            // background and draws no marker bitmap.
            if(AppUtils.isValidString(schedule)&&schedule.equals("0")){
                //0代表起点
                PointF statFloat = pointFArrayList.get(0);
                textView.setBackgroundResource(R.mipmap.zuojiao);
                canvas.translate(statFloat.x - 5, statFloat.y - textView.getHeight() - 10);
                layout.draw(canvas);
            }else {
                canvas.drawBitmap(myCurrentBitmap,pointF.x-5, pointF.y-13, paintBit);
                textView.setBackgroundResource(R.mipmap.biaoqianqy);
                // The label's right side sits over the marker. For example, a 200 px wide label
                // with the marker at x 400 translates to x 243, and it is lifted by its height
                // plus 25 px.
                canvas.translate(pointF.x-layout.getChildAt(0).getWidth()+43, pointF.y - layout.getChildAt(0).getHeight() - 25);
                layout.draw(canvas);
            }
        }
    }
    private void drawBottomLine(Canvas canvas) {

        paint.setColor(oneColor);
        path.reset();
        path.moveTo(mStartPointX, mStartPointY);
        path.quadTo(mCtrlPointX, mCtrlPointY, mEndPointX, mEndPointY);
        canvas.drawPath(path, paint);
    }

    //开始沿着贝塞尔曲线滚动
    public void  currentLine(float... values){
        animatorStart( values);
    }
    //动画开始，执行动作
    private void animatorStart( float... values) {
        // The trail is cleared so that each run starts a new trail. Values are curve parameters,
        // so currentLine(0f, 0.5f) travels from Lv1 to the Lv2 midpoint in 2 seconds.
        pointFArrayList.clear();
        ValueAnimator valueAnimator=ValueAnimator.ofFloat(values);
        valueAnimator.setDuration(2000).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final float t = (Float) animation.getAnimatedValue();
                Log.e("nie", "t=== "+t);
                pointF= BezierUtils.bezierPoint(t, new PointF(mStartPointX, mStartPointY), new PointF(mCtrlPointX, mCtrlPointY), new PointF(mEndPointX, mEndPointY));
                // One point is added per frame, so the trail's smoothness depends on the frame
                // rate.
                pointFArrayList.add(pointF);
                invalidate();
            }
        });
        valueAnimator.start();
    }
    //用户所拥有的权益卡
    public void setUserCardType(String userCardType) {
        this.userCardType = userCardType;
    }
    //商家支持的
    public void setMerchantCardType(String merchantCardType) {
        this.merchantCardType = merchantCardType;
    }
    //动画结束后的进度值
    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public void setSaveMoney(String saveMoney) {
        this.saveMoney = saveMoney;
    }
    public void setLv2Money(String lv2Money) {
        // The amount is formatted once here, so "20" is stored as "Lv2:20豆".
        this.lv2Money = String.format("Lv2:%s豆",lv2Money);
    }
}
