/*
 * Animates three stroked rings that grow from the view's centre out to half the shorter side and
 * fade as they grow. While mStartTime is set, each onDraw requests the next frame itself.
 */
package com.calnevel.dreamlizhi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws rings that grow from the centre and fade out, from startRippleAnimation until
 * stopRippleAnimation.
 */
public class RadarView extends View {

	private static final int RINGS = 3;
	private static final long PERIOD = 2400;

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * -1 means stopped: onDraw then draws nothing and requests no more frames.
	 */
	private long mStartTime = -1;

	public RadarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(4);
		mPaint.setColor(0xFFE53935);
	}

	public void startRippleAnimation() {
		mStartTime = SystemClock.uptimeMillis();
		postInvalidateOnAnimation();
	}

	public void stopRippleAnimation() {
		mStartTime = -1;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mStartTime < 0) {
			return;
		}
		float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
		long elapsed = SystemClock.uptimeMillis() - mStartTime;
		for (int i = 0; i < RINGS; i++) {
			// Each ring is shifted by a third of PERIOD. At elapsed 0 the phases are 0, 1/3 and
			// 2/3, which gives alpha 255, 170 and 85 and radii of 0, one third and two thirds of
			// maxRadius.
			float phase = ((elapsed + i * PERIOD / RINGS) % PERIOD) / (float) PERIOD;
			mPaint.setAlpha((int) (255 * (1 - phase)));
			canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * phase, mPaint);
		}
		postInvalidateOnAnimation();
	}
}
