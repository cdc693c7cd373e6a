/*
 * Draws an image view's content through a circular clip centred in the view, its radius half the
 * view's shorter side.
 */
package com.brinora.helpers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that shows its image cut to the largest circle the view holds.
 */
public class CircleImageView extends AppCompatImageView {

    /**
     * Reused on every draw so onDraw allocates no path.
     */
    private final Path clip = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        clip.reset();
        // For a 200 by 100 view: centre (100, 50), radius min(100, 50) = 50, so the circle touches
        // top and bottom.
        clip.addCircle(cx, cy, Math.min(cx, cy), Path.Direction.CW);
        // Saving first and restoring after keeps the clip on the image only, not on what the view
        // draws after onDraw.
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
