/*
 * Draws five dots in a row with one enlarged, moving the larger dot one place every 250 ms while
 * attached to a window. A Runnable that reposts itself advances current and redraws; attaching
 * starts it and detaching removes it, so no step runs on a detached view.
 */
package com.brinora.helpers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A loading indicator: a row of dots, one of which is drawn larger, the larger one moving along the
 * row while the view is shown.
 */
public class HorizontalDottedProgress extends View {

    private static final int DOTS = 5;
    private static final long STEP_MS = 250;
    /** A dot's radius; its slot in the row is four radii wide and high (see onDraw). */
    private static final float DOT_RADIUS_DP = 4f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the larger dot, 0 to DOTS - 1; it is not reset on attach, so the motion resumes
     * where it stopped.
     */
    private int current;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            // Wraps after the last dot: 4 becomes 0.
            current = (current + 1) % DOTS;
            invalidate();
            postDelayed(this, STEP_MS);
        }
    };

    public HorizontalDottedProgress(Context context) {
        super(context);
    }

    public HorizontalDottedProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalDottedProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        paint.setColor(getResources().getColor(com.brinora.R.color.colorPrimary, null));
        // Only the first step is posted here; each step posts the next.
        postDelayed(step, STEP_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }

    /**
     * Under wrap_content the view is a row of DOTS slots of four dot radii each, one slot high (the larger
     * dot, 1.5 radii, fits in it); an exact size given by the layout is kept.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2: round(4 × 4 × 2) = 32 px per slot, so wrap_content gives 160 by 32.
        int slot = Math.round(4 * DOT_RADIUS_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(DOTS * slot, widthMeasureSpec), resolveSize(slot, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float slot = getWidth() / (float) DOTS;
        // For 160 by 32: slot 32, radius min(32, 32) / 4 = 8, larger dot 12, whose 24 px width
        // fits the 32 px slot.
        float radius = Math.min(slot, getHeight()) / 4f;
        for (int i = 0; i < DOTS; i++) {
            canvas.drawCircle(slot * i + slot / 2f, getHeight() / 2f, i == current ? radius * 1.5f : radius, paint);
        }
    }
}
