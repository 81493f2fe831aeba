/*
 * Custom view that draws a ring and over it a progress arc or filled wedge starting at 12 o'clock,
 * with an optional bold percentage in the centre. Colors, widths, text size, max, style and
 * direction come from styled attributes in the constructor, and setters change them afterwards.
 * max and progress have synchronized accessors, and setProgress redraws through postInvalidate so
 * it can be called from any thread; the other setters do not request a redraw.
 */
package com.zenroro.club.sv.live.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import app.ui.res.Styleable;

public class RoundProgressBar extends View {
	private Paint paint = new Paint();

	// 圆环颜色
	private int cricleColor;

	// 圆环进度的颜色
	private int cricleProgressColor;

	// 圆环宽度
	private float roundWidth;

	// 进度是否逆时针绘制
	private boolean reverse;

	// 最大进度
	private int max;

	// 当前进度
	private int progress;

	// 是否显示中间的进度
	private boolean textDisplayable;

	// 进度的风格，0 空心，1 实心
	private int style;

	// 中间进度的颜色
	private int textColor;
	// 中间进度的大小
	private float textSize;

	public RoundProgressBar(Context context) {
		this(context, null);
	}

	public RoundProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// 从布局属性中获取样式的属性
		TypedArray mTypedArray = context.obtainStyledAttributes(attrs,
				Styleable.RoundProgressBar);

		// 获取自定义属性和默认值
		cricleColor = mTypedArray.getColor(1, Color.RED);
		cricleProgressColor = mTypedArray.getColor(3, Color.GREEN);
		textColor = mTypedArray.getColor(6, Color.GREEN);
		textSize = mTypedArray.getDimension(8, 15);
		roundWidth = mTypedArray.getDimension(4, 5);
		max = mTypedArray.getInteger(2, 100);
		textDisplayable = mTypedArray.getBoolean(7, true);
		style = mTypedArray.getInt(5, 0);
		reverse = mTypedArray.getBoolean(0, false);
		// Recycled once all values are read; the TypedArray must not be used after this.
		mTypedArray.recycle();
	}

	/**
	 * @return the cricleColor
	 */
	public int getCricleColor() {
		return cricleColor;
	}

	/**
	 * @return the cricleProgressColor
	 */
	public int getCricleProgressColor() {
		return cricleProgressColor;
	}

	/**
	 * 获取最大进度.需要同步
	 */
	public synchronized int getMax() {
		return max;
	}

	/**
	 * 获取进度.需要同步
	 */
	public synchronized int getProgress() {
		return progress;
	}

	/**
	 * @return the roundWidth
	 */
	public float getRoundWidth() {
		return roundWidth;
	}

	/**
	 * 画字体颜色： 在中间部分
	 */
	public int getTextColor() {
		return textColor;
	}

	/**
	 * 画字体大小
	 */
	public float getTextSize() {
		return textSize;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Geometry assumes a square view: the centre uses width only, and the radius subtracts
		// half the stroke so the ring stays inside, e.g. width 100 and roundWidth 5 give centre 50
		// and radius 47.
		int centre = getWidth() / 2; // 获取圆心的x坐标
		int radius = (int) (centre - roundWidth / 2); // 圆环的半径

		// 设置圆环颜色
		paint.setColor(cricleColor);

		// 定义画圆环的样式
		paint.setStyle(Style.STROKE);

		// 设置圆环的宽度
		paint.setStrokeWidth(roundWidth);


		// 消除锯齿
		paint.setAntiAlias(true);

		// 画出圆环
		canvas.drawCircle(centre, centre, radius, paint);
		// The same Paint is reused for ring, text and arc, so each pass sets every property it
		// depends on; width 0 here keeps the ring's stroke width off the text.
		paint.setStrokeWidth(0);
		// 设置字体颜色
		paint.setColor(textColor);


		// 设置字体大小
		paint.setTextSize(textSize);


		// 设置加粗字体
		
		Typeface font = Typeface.DEFAULT_BOLD;
		
		paint.setTypeface(font);
		
		// Float division avoids truncating to 0 before scaling, e.g. progress 30 of max 200 gives
		// 15; with max and progress both 0 the NaN result casts to 0.
		int percent = (int) (((float) progress / (float) max) * 100);

		// 计算百分比文字的宽度
		float textWidth = paint.measureText(percent + "%");
		//如果是零就不显示： // 是否显示文字
		if (textDisplayable && percent != 0 && style == 0) {

			canvas.drawText(percent + "%", centre - textWidth / 2, centre
					+ textSize / 2, paint);
		}
		// 设置进圆环宽度
		paint.setStrokeWidth(roundWidth);

		// 设置进度条颜色
		paint.setColor(cricleProgressColor);
		RectF oval = new RectF(centre - radius, centre - radius, centre
				+ radius, centre + radius);

		switch (style) {
		case 0: {
			paint.setStyle(Style.STROKE);
			// Integer arithmetic truncates the sweep to whole degrees, e.g. progress 30 of 100
			// gives 108; the arc starts at -90, the top, and a negative sweep in reverse mode runs
			// counterclockwise.
			float sweep = max == 0 ? 0 : 360 * progress / max;
			if (reverse && max != 0) {
				sweep = -360 * progress / max;
			}
			canvas.drawArc(oval, -90, sweep, false, paint);

			break;
		}
		case 1: {
			paint.setStyle(Style.FILL_AND_STROKE);
			// Zero progress draws nothing in filled mode; useCenter true closes the arc into a
			// wedge.
			if (progress != 0) {
				float sweep = 360 * progress / max;
				if (reverse) {
					sweep = -360 * progress / max;
				}
				canvas.drawArc(oval, -90, sweep, true, paint);
			}
			break;
		}

		}

	}

	/**
	 * @param cricleColor
	 *            the cricleColor to set
	 */
	public void setCricleColor(int cricleColor) {
		this.cricleColor = cricleColor;
	}

	/**
	 * @param cricleProgressColor
	 *            the cricleProgressColor to set
	 */
	public void setCricleProgressColor(int cricleProgressColor) {
		this.cricleProgressColor = cricleProgressColor;
	}

	/**
	 * 设置进度的最大值. 需要同步
	 * 
	 * @param max
	 *            the max to set
	 */
	public synchronized void setMax(int max) {
		if (max < 0) {
			throw new IllegalArgumentException("max not less than 0");
		}
		this.max = max;
	}

	/**
	 * 设置进度，此为线程安全控件，由于考虑多线的问题，需要同步 刷新界面调用postInvalidate()能在非UI线程刷新
	 * 
	 * @param progress
	 *            the progress to set
	 */
	public synchronized void setProgress(int progress) {
		if (progress < 0) {
			throw new IllegalArgumentException("progress not less than 0");
		}
		// Values above max are clamped to max, e.g. 150 with max 100 stores 100; negatives throw
		// instead.
		if (progress > max) {
			progress = max;
		}
		if (progress <= max) {
			this.progress = progress;
			postInvalidate();
		}

	}

	/**
	 * @param roundWidth
	 *            the roundWidth to set
	 */
	public void setRoundWidth(float roundWidth) {
		this.roundWidth = roundWidth;
	}

	/**
	 * @param textColor
	 *            the textColor to set
	 */
	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	/**
	 * @param textSize
	 *            the textSize to set
	 */
	public void setTextSize(float textSize) {
		this.textSize = textSize;
	}

}
