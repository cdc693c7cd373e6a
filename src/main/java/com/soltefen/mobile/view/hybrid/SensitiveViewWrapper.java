/*
 * Wraps a view in a FrameLayout that takes its place in the parent. The wrapper skips drawing its
 * children onto a MaskingCanvas, so the wrapped content is left out of what is drawn on that
 * canvas, while normal rendering is unchanged. wrapView may be called from any thread, because the
 * re-parenting is posted to the main looper.
 */
package com.soltefen.mobile.view.hybrid;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.soltefen.mobile.Glassbox;
import com.soltefen.mobile.processing.MaskingCanvas;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import androidx.annotation.Nullable;

public class SensitiveViewWrapper extends FrameLayout {

    public static final Logger LOG = LogFactory.getLogger(Glassbox.class);

    public SensitiveViewWrapper(@NonNull Context context) {
        super(context);
    }

    public static void wrapView(View view) {
        try {
            // Returns early for null or detached views, or when the view or its parent is already
            // a wrapper, so repeated calls do not nest wrappers.
            if (view == null || view instanceof SensitiveViewWrapper || view.getParent() == null || view.getParent() instanceof SensitiveViewWrapper) {
                return;
            }
            // Re-parent the view on the main thread.
            Handler mainThreadHandler = new Handler(Looper.getMainLooper());
            mainThreadHandler.post(() -> {
                try {
                    // The parent is read again when the task runs, since it may have changed since
                    // the post; only a ViewGroup parent that is not a wrapper is handled.
                    ViewParent parent = view.getParent();
                    if (parent instanceof ViewGroup && !(parent instanceof SensitiveViewWrapper)) {
                        ViewGroup parentViewGroup = (ViewGroup) parent;
                        // The index is taken before removal, so the wrapper is inserted at the
                        // child's old position and sibling order is kept.
                        int index = parentViewGroup.indexOfChild(view);
                        parentViewGroup.removeView(view);
                        SensitiveViewWrapper wrapper = new SensitiveViewWrapper(view.getContext());

                        // The wrapper takes the child's layout params and the child's old index,
                        // so it takes the child's slot.
                        wrapper.setLayoutParams(view.getLayoutParams());
                        wrapper.addView(view);

                        parentViewGroup.addView(wrapper, index);
                    }
                } catch (Exception e) {
                    // Failures inside the posted task are logged here instead of propagating out
                    // of the main-looper task.
                    LOG.log('e', "Failed wrapView view doesn't have parent", e);
                }
            });

        } catch (Exception e) {
            LOG.log('e', "Failed wrapView view doesn't have parent or SDK not initialized", e);
        }
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // Returning true without calling super leaves the child unpainted on the masking canvas;
        // any other canvas draws normally.
        if (canvas instanceof MaskingCanvas) {
            // Children are not drawn onto a masking canvas.
            return true;
        }

        return super.drawChild(canvas, child, drawingTime);
    }

    public SensitiveViewWrapper(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SensitiveViewWrapper(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SensitiveViewWrapper(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
