/*
 * Draws a switch with several positions: a rounded track split into switchCount segments, a fill
 * in the open colour from the left end up to a white round thumb, and the closed colour behind it.
 * Measuring takes the view height and sets the width to that height times switchCount, then places
 * the thumb at switchState times segmentWidth. A touch-down picks the touched segment when there
 * are three or more, or else steps to the next state. It then starts a 500 ms animation and
 * reports the old and new states to the listener. setSwitchState and setSwitchCount change the
 * same state from code, and each animated value is handed to a MoreSelectSwitchUpdateListener.
 */
package com.xm.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import demo.xm.com.libxmfunsdk.R;

public class MoreSelectSwitch extends View implements View.OnTouchListener{
	public interface OnMoreSelSwitchClickListener{
		/***
		 * 开关点击监听
		 * @param view 当前视图
		 * @param switchCount 开关一共需要分成多少段(开关状态可取的值永远是0到count-1）
		 * @param OldSwitchState 开关原来的状态（取值范围为：0到count-1）
		 * @param newSwitchState 开关现在的状态，（取值范围为0到count-1）
		 */
		void onMoreClick(View view,int switchCount,int OldSwitchState,int newSwitchState);
	}

	public MoreSelectSwitch(Context context) {
		this(context,null);
	}

	public MoreSelectSwitch(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MoreSelectSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		initAttributes(context, attrs);

	}

	private int width;
	private int height;
	private int paddingHorizontal;
	private int paddingVertical;
	private Paint paint;
	private int closeColorId;
	private OnMoreSelSwitchClickListener clickListener;
	private boolean supportGradient;


	/***
	 * 开关一共需要分成多少段(开关状态可取的值永远是0到count-1
	 */
	int switchCount = 3;

	/***
	 * 每个分段的宽度
	 */
	int segmentWidth;
	/***
	 * 滑块的位置
	 */
	float thumbX;
	/***
	 * 渐变色的透明度
	 */
	int gradientAlpha;
	private int openColorId;

	/***
	 * 开关的当前状态（0到switchCount-1）
	 */
	private int switchState=0;

	private void animateSwitch(int oldState, int newState) {
		if(segmentWidth<=0) return;
		if(oldState==newState) return;

		// Moves linearly from the old segment's left edge to the new one; e.g. with segmentWidth
		// 60, going from state 0 to state 2 animates from 0 to 120. Before measuring, segmentWidth
		// is 0 and the call is skipped, so onMeasure places the thumb instead.
		ValueAnimator moveAnimator = ValueAnimator.ofFloat(1f*oldState*segmentWidth, 1f*newState*segmentWidth);
		moveAnimator.setDuration(500);
		moveAnimator.setInterpolator(new LinearInterpolator());
		moveAnimator.addUpdateListener(new MoreSelectSwitchUpdateListener(this));
		moveAnimator.start();
	}

	public int getSwitchCount() {
		return switchCount;
	}

	public int getSwitchState() {
		return switchState;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		paint.setColor(closeColorId);
		// The background track has a left half-disc, a middle rectangle and a right half-disc, all
		// segmentWidth tall.
		canvas.drawArc(new RectF(0,0,segmentWidth,segmentWidth),90,180, false, paint);
		canvas.drawRect(new RectF(segmentWidth/2,0,width-segmentWidth/2,segmentWidth), paint);
		canvas.drawArc(new RectF(width-segmentWidth,0,width,segmentWidth),270,180, false, paint);

		if(switchState>=0){
			paint.setColor(openColorId);
			// Without gradient support, any non-zero state is fully opaque. State 0 and gradient
			// mode use gradientAlpha, which goes from 0 at the first state to 255 at the last.
			if(!supportGradient&&switchState!=0)
				paint.setAlpha(255);
			else
				paint.setAlpha(gradientAlpha);
			canvas.drawArc(new RectF(0,0,segmentWidth,segmentWidth),90,180, false, paint);
			// The fill reaches one pixel past the thumb's centre, so it joins the half-disc drawn
			// at the thumb.
			canvas.drawRect(new RectF(segmentWidth/2,0,thumbX+segmentWidth/2+1,segmentWidth), paint);
			canvas.drawArc(new RectF(thumbX,0,thumbX+segmentWidth,segmentWidth),270,180, false, paint);
		}
		paint.setColor(Color.WHITE);
		// The thumb is a white circle centred in its segment, with a radius 5 px smaller than half
		// the track height.
		canvas.drawCircle(thumbX+segmentWidth/2,segmentWidth/2,segmentWidth/2-5, paint);

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		paddingHorizontal=getPaddingLeft()+getPaddingRight();
		paddingVertical= getPaddingTop()+getPaddingBottom();
		height=getMeasuredHeight();
		// The width from the measure spec is replaced. E.g. a measured height of 40 with no
		// padding and 3 segments gives width 120 and segmentWidth 40.
		width = (getMeasuredHeight()-paddingVertical)*switchCount+paddingHorizontal;
		segmentWidth = width/switchCount;
		setMeasuredDimension(width,height);

		// The thumb is placed without animation, and alpha is the thumb's share of the full
		// travel. E.g. state 1 of 3 with segmentWidth 40 gives 255*40/80 = 127.
		if(segmentWidth>0){
			thumbX = segmentWidth*switchState;
			gradientAlpha = (int) (255f*(thumbX/(segmentWidth*(switchCount-1))));
		}
	}

	@Override
protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			super.onSizeChanged(w, h, oldw, oldh);
		}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Only ACTION_DOWN changes the state, and false is returned in every case, so the event is
		// never consumed here.
		if(!isClickable()) return false;
		if(event.getAction()==MotionEvent.ACTION_DOWN){
			int oldState=this.switchState;
			// With three or more segments the touched segment is taken directly; e.g. x = 95 with
			// segmentWidth 40 gives state 2. With fewer segments each tap moves one state on and
			// wraps back to 0.
			if(this.switchCount>=3){

				this.switchState = (int) (event.getX()/segmentWidth);
			}else{
				this.switchState++;
				this.switchState%=switchCount;
			}

			animateSwitch(oldState,this.switchState);
			// The listener is called after the animation starts, and it is called even when the
			// state stays the same.
			if(clickListener!=null)
				clickListener.onMoreClick(this,switchCount,oldState,this.switchState);
		}
		return false;
	}

	public void setCloseColorId(int closeColorId) {
		// A value of 0 is ignored, so the colour from the attributes or the default stays.
		if(closeColorId!=0)
			this.closeColorId = closeColorId;
	}

	public void setOnMoreSelSwitchClickListener(OnMoreSelSwitchClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public void setOpenColorId(int openColorId) {
		// A value of 0 is ignored, so the colour from the attributes or the default stays.
		if(openColorId!=0)
			this.openColorId = openColorId;
	}

	public void setSwitchCount(int switchCount) {
		if(this.switchCount== switchCount) return;
		this.switchCount = switchCount;
		// The state is brought into the new range by modulo. The width is then worked out again
		// from the last measured height, and the layout params are updated so the view is laid out
		// again.
		this.switchState = this.switchState%switchCount;
		width = (height-paddingVertical)*switchCount+paddingHorizontal;
		segmentWidth = width/switchCount;
		if(width>0){
			this.getLayoutParams().width = width;
			this.requestLayout();
		}
		postInvalidate();
	}

	/***
	 * 设置开关状态为state所对应分段的状态（0到count-1）
	 * @param state
	 */
	public void setSwitchState(int state) {
		int oldState = this.switchState;
		// The state wraps modulo switchCount; e.g. state 4 with 3 segments becomes 1. The thumb
		// then animates from the old state and the view is redrawn.
		this.switchState = state%this.switchCount;

		animateSwitch(oldState,this.switchState);
		postInvalidate();
	}

	private void initAttributes(Context context, AttributeSet attrs) {
		// Reads the segment count (default 3), the open and closed colours (defaults from the
		// theme colour resources) and gradient support (default true). The typed array is recycled
		// once read.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MoreSelectSwitch);

		if (typedArray != null) {

			this.switchCount = typedArray.getInteger(R.styleable.MoreSelectSwitch_SwitchCount, 3);
			this.openColorId=typedArray.getColor(R.styleable.MoreSelectSwitch_OpenColor,context.getResources().getColor(R.color.theme_color));
			this.closeColorId=typedArray.getColor(R.styleable.MoreSelectSwitch_CloseColor,context.getResources().getColor(R.color.btn_unselected));
			this.supportGradient=typedArray.getBoolean(R.styleable.MoreSelectSwitch_SupportGradient,true);

			typedArray.recycle();
		}
		paint=new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);

		// The view is its own touch listener, and onTouch needs clickable to be true before it
		// reacts.
		setClickable(true);
		setOnTouchListener(this);
	}
}
