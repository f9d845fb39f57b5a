/*
 * Draws a progress ring, one layer on another, in onDraw: first a full grey circle, then a red arc
 * on top whose sweep is the progress as a share of 360 degrees. setProgress clamps the value and
 * calls invalidate so the ring is redrawn. Both paints use the same stroke width of 4dp, which is
 * converted to pixels once in the constructor.
 */
package com.ixlenia.app.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 进度环: a gray ring with a coloured arc for the progress (0-100) set by
 * {@link #setProgress(int)}. It draws no text; the product rows show the percentage beside it.
 */
public class DonutProgress extends View {

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeWidth(stroke);
        backPaint.setColor(Color.parseColor("#DDDDDD"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(Color.parseColor("#E8383D"));
    }

    /**
     * @param progress 0-100; values outside are clamped
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the oval's path, so the oval is inset by half the stroke to
        // keep the whole stroke inside the padded bounds; an 8px stroke in a 100px view with no
        // padding gives an oval from 4 to 96.
        float half = backPaint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(oval, 0, 360, false, backPaint);
        // A start angle of -90 begins the arc at the top; progress 25 sweeps 90 degrees, a quarter
        // ring clockwise, and the float maths gives 118.8 degrees for 33.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, progressPaint);
    }
}
