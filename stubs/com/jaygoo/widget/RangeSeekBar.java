/*
 * Stand-in for the RangeSeekBar library (not served here): a track with two thumbs between a
 * minimum and a maximum, dragged by touch, reporting the chosen range to its listener.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private final SeekBar leftSeekBar = new SeekBar();
    private final SeekBar rightSeekBar = new SeekBar();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min = 0, max = 100, minInterval = 0, left = 0, right = 100;
    private boolean draggingLeft;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRange(float min, float max, float minInterval) {
        this.min = min;
        this.max = max;
        this.minInterval = minInterval;
        setProgress(min, max);
    }

    public void setProgress(float leftValue, float rightValue) {
        left = Math.max(min, leftValue);
        right = Math.min(max, Math.max(rightValue, left + minInterval));
        invalidate();
        if (listener != null) listener.onRangeChanged(this, left, right, false);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public SeekBar getRightSeekBar() {
        return rightSeekBar;
    }

    private float x(float value) {
        return max == min ? 0 : (value - min) / (max - min) * getWidth();
    }

    /**
     * Only a grey track, the chosen range and two plain white circles are drawn here, so the
     * indicator text stored on each thumb through getLeftSeekBar and getRightSeekBar never
     * appears. The RangeSeekBar library can show that text in an indicator beside each thumb.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setColor(Color.GRAY);
        canvas.drawRect(0, y - 2, getWidth(), y + 2, paint);
        paint.setColor(Color.parseColor("#7333E3"));
        canvas.drawRect(x(left), y - 4, x(right), y + 4, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x(left), y, 16, paint);
        canvas.drawCircle(x(right), y, 16, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float value = getWidth() == 0 ? min : min + event.getX() / getWidth() * (max - min);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                draggingLeft = Math.abs(value - left) < Math.abs(value - right);
                if (listener != null) listener.onStartTrackingTouch(this, draggingLeft);
                break;
            case MotionEvent.ACTION_MOVE:
                if (draggingLeft) left = Math.max(min, Math.min(value, right - minInterval));
                else right = Math.min(max, Math.max(value, left + minInterval));
                invalidate();
                if (listener != null) listener.onRangeChanged(this, left, right, true);
                break;
            case MotionEvent.ACTION_UP:
                if (listener != null) listener.onStopTrackingTouch(this, draggingLeft);
                break;
        }
        return true;
    }
}
