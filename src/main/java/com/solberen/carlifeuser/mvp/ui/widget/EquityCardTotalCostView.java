/*
 * Draws a half-circle gauge on a dark background. A grey 180-degree track is drawn first, then a
 * coloured progress arc whose sweep a background thread raises step by step, then three dots, four
 * month and amount label pairs around the arc, and level labels at the arc ends. setData fills the
 * labels from up to four entries, works out the final sweep from the current day of the month, and
 * starts the animation thread. onDraw relies on rectangleW, which is set in onSizeChanged, and the
 * card-type setters only take effect on the next draw.
 */
package com.solberen.carlifeuser.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.BigDecimalUtils;
import com.solberen.carlifeuser.mvp.model.entity.TotalCost;
import com.jess.arms.utils.DeviceUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class EquityCardTotalCostView extends View {

	//画笔
	private Paint mPaint;
	//圆点大小
	private float dotPoint;
	//圆弧区域宽度
	private float rectangleW;
	/**
	 * Left shift of the level labels drawn by setUserLive, set to 6dp in onSizeChanged.
	 */
	private float temp;
	/**
	 * The canvas origin moves by this amount on both axes before drawing. Together with the 90dp
	 * taken off rectangleW, this leaves a 45dp margin on each side of the arc's bounding square.
	 */
	private float leftd;
	/**
	 * Current sweep of the progress arc, in degrees. The animation thread writes it and drawScale
	 * reads it on each draw.
	 */
	private int create;
	/**
	 * Highest sweep the animation reaches: the thread stops once its counter exceeds this value,
	 * and 180 caps it either way.
	 */
	private int endStop;
	private String  oneMonth = "1月";
	private String  twoMonth = "2月";
	private String  threeMonth = "3月";
	/**
	 * setData never replaces this label, only the matching amount, so the fourth slot always keeps
	 * its default text.
	 */
	private String  fourMonth = "本月";
	private String  oneMoney = "";
	private String twoMoney = "";
	private String  threeMoney = "";
	private String fourMoney = "";
    private Paint mPaintText;
    /**
     * "1" draws LV1 at the left end plus a right-end label that depends on merchantCardType; "2"
     * draws LV2 at the left end only.
     */
    private String userCardType = "2";
    private String merchantCardType = "2";

    public EquityCardTotalCostView(Context context) {
		super(context);
	}

	public EquityCardTotalCostView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	public EquityCardTotalCostView(Context context, AttributeSet attrs,
                                   int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * Both arcs use the 5dp stroke width set here. The text size of 20 is replaced in drawMonth
	 * before any text is drawn.
	 */
	public void init(){
		dotPoint = DeviceUtils.dpToPixel(getContext(), 5);

		mPaint = new Paint();
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setColor(0xFFF7E3B0);
		mPaint.setStrokeWidth(dotPoint);
		setBackgroundColor(0xFF18181A);
		mPaint.setAntiAlias(true);
		mPaint.setDither(true);

		leftd = DeviceUtils.dpToPixel(getContext(),45);
        mPaintText = new Paint();
        mPaintText.setColor(0xFFF7E3B0);
        mPaintText.setTextSize(20);
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// The arc spans a square of this side. For example, a 360px-wide view at density 2 gives
		// 360 minus 180 = 180px, and with the 90px shift the square runs from x=90 to x=270.
		rectangleW = getWidth() - DeviceUtils.dpToPixel(getContext(), 90);
		temp = DeviceUtils.dpToPixel(getContext(),6);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		 // Drawing order matters: the grey track is drawn before any drawScale call, so the
		 // progress arc, which every drawScale call repaints in the same place, covers it. Angle
		 // 180 is the left end, and a 180-degree sweep runs clockwise over the top to the right
		 // end.
		 RectF oval = new RectF(0,0,rectangleW,rectangleW);  //第一步：设置弧两端点的矩形
		 canvas.translate(leftd,leftd);
		 //先画弧
		 mPaint.setStyle(Paint.Style.STROKE);  
	     mPaint.setColor(0xFF666666);  //设置圆弧为灰色
	     //useCenter如果是true，则会给的弧上面加上两条半径，真个形成一个封闭图形，否则仅仅画一条弧
		 canvas.drawArc(oval, 180, 180, false, mPaint);
		 //第三步：画刻度圆点
		 mPaint.setStyle(Paint.Style.FILL);
		 mPaint.setColor(0xFFF7E3B0);
		 // Figures 45, 90 and 135 give points at the upper right, the top and the upper left of
		 // the arc, so the three dots split it into quarters.
		 PointF top = drawScale(canvas,oval,45);
		 canvas.drawCircle(top.x,top.y,8.5f,mPaint);
		 PointF left = drawScale(canvas,oval,90);
		 canvas.drawCircle(left.x,left.y,8.5f,mPaint);
		 PointF left1 = drawScale(canvas,oval,135);
		 canvas.drawCircle(left1.x,left1.y,8.5f,mPaint);
		 drawMonth(canvas,oval);
	}
	
	/**
	 * Each pair draws a month label in the smaller grey size, then an amount in the larger size.
	 * Figure 25 sits near the right end and holds the current month; figures 75, 115 and 160 move
	 * leftward toward the oldest month.
	 */
	private PointF drawMonth(Canvas canvas,RectF oval){
        mPaintText.setColor(0xFFB1B1B1);
        mPaintText.setTextSize(getResources().getDimension(R.dimen.dimen_11sp));
		PointF PointFourMonth = drawScale(canvas,oval,25);
		 canvas.drawText(fourMonth, PointFourMonth.x+30, PointFourMonth.y-30, mPaintText);

		 mPaintText.setColor(0xFFF7E3B0);
        mPaintText.setTextSize(getResources().getDimension(R.dimen.dimen_13sp));
		 canvas.drawText(fourMoney, PointFourMonth.x+30, PointFourMonth.y+5, mPaintText);
		 
		 mPaintText.setColor(0xFFB1B1B1);
		mPaintText.setTextSize(getResources().getDimension(R.dimen.dimen_11sp));
		PointF PointTthereMonth = drawScale(canvas,oval,75);
		 canvas.drawText(threeMonth, PointTthereMonth.x+20, PointTthereMonth.y-60, mPaintText);
        mPaintText.setColor(0xFFF7E3B0);
        mPaintText.setTextSize(getResources().getDimension(R.dimen.dimen_13sp));
		 canvas.drawText(threeMoney, PointTthereMonth.x+20, PointTthereMonth.y-20, mPaintText);
		 
		 PointF PointTwoMonth = drawScale(canvas,oval,115);

		 mPaintText.setColor(0xFFB1B1B1);
		mPaintText.setTextSize(getResources().getDimension(R.dimen.dimen_11sp));
		canvas.drawText(twoMonth, PointTwoMonth.x-20, PointTwoMonth.y-70, mPaintText);
		 mPaintText.setColor(0xFFF7E3B0);
        mPaintText.setTextSize(getResources().getDimension(R.dimen.dimen_13sp));
		 canvas.drawText(twoMoney, PointTwoMonth.x -20, PointTwoMonth.y-30, mPaintText);
		 
		 // Measured while the paint still has the 13sp size set just before, which is the same
		 // size used for the draw, so the amount ends 15px left of its point.
		 float textLength = mPaintText.measureText(oneMoney);
		 PointF PointOneMonth = drawScale(canvas,oval,160);
		 mPaintText.setColor(0xFFB1B1B1);
		mPaintText.setTextSize(getResources().getDimension(R.dimen.dimen_11sp));

		canvas.drawText(oneMonth, PointOneMonth.x-50, PointOneMonth.y-30, mPaintText);
		 mPaintText.setColor(0xFFF7E3B0);
        mPaintText.setTextSize(getResources().getDimension(R.dimen.dimen_13sp));
		 canvas.drawText(oneMoney, PointOneMonth.x-textLength-15, PointOneMonth.y+10, mPaintText);
		//第五步： 中心点
		 if(userCardType.equals("1")){
		     // Figure 180 gives the left end of the arc, since cos(-180°) is -1 and sin(-180°) is
		     // 0, and figure 360 gives the right end. A userCardType other than "1" or "2" draws
		     // no level label, and the method returns the last point computed.
		     PointOneMonth =  drawScale(canvas,oval,180);
			 setUserLive(canvas,PointOneMonth,0xFFF7E3B0,"LV1");
			 if(merchantCardType.equals("1")){
				// The right-end label is grey: "--" for merchant type "1", LV2 for "2", and
				// nothing for any other value.
				PointOneMonth = drawScale(canvas,oval,360);
				 setUserLive(canvas,PointOneMonth,0xFF666666,"--");
			 } else if(merchantCardType.equals("2")){
				 PointOneMonth = drawScale(canvas,oval,360);
				 setUserLive(canvas,PointOneMonth,0xFF666666,"LV2");
			 }
		 }else if(userCardType.equals("2")){
           PointOneMonth =  drawScale(canvas,oval,180);
			setUserLive(canvas,PointOneMonth,0xFFF7E3B0,"LV2");
		 }

		 return PointOneMonth;
	}

	/**
	 * The text starts temp pixels left of the point and 30px below it, so it sits under the arc
	 * end.
	 */
	private void setUserLive(Canvas canvas,PointF point,int color,String liveMessage){
		mPaintText.setColor(color);
        mPaintText.setTextSize(getResources().getDimension(R.dimen.dimen_11sp));
		canvas.drawText(liveMessage,point.x-temp,point.y+20+10,mPaintText);
	}
	
	// 画进度弧，并返回圆弧上指定角度处的点
	private  PointF drawScale(Canvas canvas,RectF oval, int figure){
		//计算半径
		float r = (oval.right-oval.left)/2;
		//第二步：画一个圆弧
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setColor(0xFFF7E3B0);
		canvas.drawArc(oval, 180, create, false, mPaint); 
		
		float centerX = oval.left+r;
		float centerY = oval.top+r;
		
		double rx = Math.toRadians(-figure);
		double aa = centerX ;
		double bb = r * Math.cos(rx);
		double cc = centerY ;
		double dd = r * Math.sin(rx);
		PointF point = new PointF();
		point.set((float)(aa+bb),(float)(cc+dd));
		return point;
	}
	
	/**
	 * Entries map to slots by index from 0 to 3. Entries past the fourth are ignored, and if fewer
	 * than four are given, the remaining slots keep their earlier values. Month numbers get the
	 * same suffix as the default labels.
	 */
	public void setData(List<TotalCost.RecentConsumeBean> list){
		for (int i = 0; i < list.size(); i++) {
			TotalCost.RecentConsumeBean consume = list.get(i);
			switch (i){
				case 0:
					oneMoney = consume.getMoney();
					oneMonth = consume.getMonth() + "月";
					break;
				case 1:
					twoMoney = consume.getMoney();
					twoMonth = consume.getMonth() + "月";
					break;
				case 2:
					threeMoney = consume.getMoney();
					threeMonth = consume.getMonth() + "月";
					break;
				case 3:
					fourMoney = consume.getMoney();
					break;
			}
		}

		//获取到本月最后一天
		Calendar ca = Calendar.getInstance();
		//获取当前日期
		int day = ca.get(Calendar.DATE);
		//设置时间
		ca.set(Calendar.DATE, ca.getActualMaximum(Calendar.DATE));
		SimpleDateFormat mdf = new SimpleDateFormat("dd");
		// Formatting the month's last day with "dd" yields the number of days in the month, for
		// example 30 in a 30-day month.
		int interval = Integer.valueOf(mdf.format(ca.getTime())).intValue();
		//根据当前时间算出播放时间
		endStop = (int)BigDecimalUtils.add2(BigDecimalUtils.multiply2(BigDecimalUtils.divideDefault(interval,45.0),day),135.0);
		// Every call starts another thread, each stepping create from 0 again.
		new GameViewThread().start();
	}


	public void setUserCardType(String userCardType){
		this.userCardType = userCardType;
	}

	public void setMerchantCardType(String merchantCardType){
		this.merchantCardType = merchantCardType;
	}

	/**
	 * Posts one redraw, then raises create by one degree every 15ms up to endStop or 180, posting
	 * a redraw each step; postInvalidate is the View call meant for threads other than the UI
	 * thread. For example, endStop 150 gives 151 steps, about 2.3 seconds. If endStop is negative,
	 * the loop breaks before writing create.
	 */
	class GameViewThread extends Thread{
	    @Override
	    public void run() {
	        postInvalidate();
	        for(int i=0; i<=180; i++) {
				if(i> endStop ){
		            break;
		        }
	            create = i;
	            postInvalidate();
	            try {
	                sleep(15);
	            } catch (InterruptedException e) {
	                e.printStackTrace();
	            }
	        }
	    }
	}
}
