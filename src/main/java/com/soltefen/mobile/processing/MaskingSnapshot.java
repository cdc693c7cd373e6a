/*
 * Renders views or a window copy into one reusable offscreen bitmap, paints masks and dimming over
 * it, and encodes it as JPEG. MaskingSnapshot owns a SnapshotState holding the bitmap, its
 * MaskingCanvas, the visibility map shared with that canvas, and the paints. begin sizes or reuses
 * that state and returns a SnapshotSession, an inner class that draws into the same state. A pass
 * runs begin, then a draw or snapshot call, optional masking and fading, toJpeg, and finally
 * release, which pops the scale level that drawViewOn or snapshotWindow leave saved. Frame changes
 * and orientation flips call reset, which recycles the bitmap so the next begin allocates a new
 * one.
 */
package com.soltefen.mobile.processing;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.PixelCopy;
import android.view.View;
import android.view.Window;

import com.soltefen.mobile.DeviceInfo;
import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.callback.ResultCallback;
import com.soltefen.mobile.capture.WindowCallbacks;
import com.soltefen.mobile.event.Fingerprint;
import com.soltefen.mobile.lifecycle.PerformanceMonitor;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.Keep;
import com.soltefen.mobile.util.Nullable;
import com.soltefen.mobile.util.Nullable2;
import com.soltefen.mobile.util.PixelCopyHelper;
import com.soltefen.mobile.view.ViewUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class MaskingSnapshot implements WindowCallbacks.FrameChangeListener {

    /**
     * Issues the asynchronous window pixel copies made by snapshotWindow.
     */
    public final PixelCopyHelper pixelCopier = new PixelCopyHelper();

    /**
     * Config and scaling flag of the current bitmap; canReuse compares each new request against
     * them.
     */
    public Bitmap.Config bitmapConfig;
    public boolean useScaling;
    /**
     * Its aggregator is reset together with the snapshot state in reset.
     */
    public final PerformanceMonitor frameSource;
    public static final Logger LOG = LogFactory.getLogger(MaskingSnapshot.class);
    @Keep
    public SnapshotState state = new SnapshotState();
    /**
     * Created on the main looper by the first snapshotWindow call that has a window; pixel copy
     * results are delivered on it.
     */
    public Handler handler;

    public MaskingSnapshot(PerformanceMonitor frameSource_) {
        frameSource = frameSource_;

        state.fillPaint = new Paint();
        state.fillPaint.setColor(Color.rgb(255, 153, 0));
        // The fill and stroke paints share one orange; the stroke is dashed 30px on, 30px off.
        state.strokePaint = new Paint();
        state.strokePaint.setColor(Color.rgb(255, 153, 0));
        state.strokePaint.setStyle(Paint.Style.STROKE);
        state.strokePaint.setStrokeWidth(15f); // 15px stroke
        state.strokePaint.setPathEffect(new DashPathEffect(new float[]{30, 30}, 0));
        state.blackPaint = new Paint();
        state.whitePaint = new Paint();
        state.blackPaint.setColor(Color.BLACK);
        state.whitePaint.setColor(Color.WHITE);
        state.dimPaint = new Paint();
        // Alpha starts at round(255 * 0.4) = 102; each fade call overwrites it.
        state.dimPaint.setARGB(Math.round(255 * 0.4f), 0, 0, 0);
    }

    /**
     * Recycles the bitmap and drops the canvas and map; bitmapConfig and sampleSize survive, but
     * the null bitmap alone makes canReuse fail, so the next begin rebuilds everything.
     */
    public void reset() {
        state.reset();
        frameSource.resetAggregator();
    }

    @Override
    public void onFrameChanged(Object frame, int frameRate) {
        // Every frame change discards the cached bitmap, so the next begin allocates it afresh.
        reset();
    }

    /**
     * True only when the scaling flag, config and sample size all match and a canvas exists over a
     * bitmap that is neither recycled nor immutable, since such a bitmap cannot be drawn into
     * again.
     */
    public boolean canReuse(Bitmap.Config config, int sampleSize, boolean useScaling_) {
        if (useScaling != useScaling_) {
            return false;
        }
        if (bitmapConfig == null || !bitmapConfig.equals(config)) {
            return false;
        }
        if (state.bitmap == null || state.canvas == null || state.bitmap.isRecycled() || !state.bitmap.isMutable()) {
            return false;
        }
        if (state.sampleSize != sampleSize) {
            return false;
        }
        return true;
    }

    public SnapshotSession begin(int initialWidth, int initialHeight, Bitmap.Config config, int sampleSize,
                                 boolean useHash, boolean useScaling_) {
        int newWidth = initialWidth;
        int newHeight = initialHeight;
        useScaling = useScaling_;
        // Compares portrait-ness only. A state at the reset size of 1x1 counts as not portrait, so
        // a 1080x1920 request resets it while 1920x1080 does not; a 1080x1920 state given
        // 1920x1080 is reset and rebuilt.
        if ((newHeight > newWidth) != (state.height > state.width)) {// handle orientation changes
            reset();
        }

        if (!canReuse(config, sampleSize, useScaling_)) {
            // state.width and height keep the full requested size, while the bitmap created below
            // may be smaller.
            bitmapConfig = config;
            state.width = initialWidth;
            state.height = initialHeight;
            state.sampleSize = sampleSize;
            state.scaleX = 1.0f;
            state.scaleY = 1.0f;
            if (sampleSize > 1) {

                // Integer division drops remainders: 1080x1920 with sampleSize 2 gives 540x960 and
                // scale 0.5, while a width of 1081 gives 540 and scaleX 540/1081, about 0.4995, so
                // the scale matches the real bitmap size.
                newWidth = initialWidth / sampleSize;
                newHeight = initialHeight / sampleSize;

                // calculate the fraction of the original width and height
                state.scaleX = (float) newWidth / initialWidth;
                state.scaleY = (float) newHeight / initialHeight;
            }
            state.bitmap = Bitmap.createBitmap(newWidth, newHeight, config);
            // The new map is handed to the new canvas and setTextMasks later fills this same
            // instance; useHash only takes effect here, when a canvas is built.
            state.visibilityMap = new HashMap<>();
            state.canvas = new MaskingCanvas(state.visibilityMap, state.bitmap, useHash);
        }

        // The session constructor dereferences state.canvas, which either the branch above or a
        // reusable state provides.
        return new SnapshotSession();
    }

    /**
     * Mutable holder for everything one bitmap pass needs; the outer class and its sessions read
     * and write its fields directly.
     */
    public static class SnapshotState {
        @Keep
        public Bitmap bitmap;
        @Keep
        public MaskingCanvas canvas;
        public Paint fillPaint;
        public Paint blackPaint;
        public Paint whitePaint;
        public Paint dimPaint;
        public Paint strokePaint;
        @Keep
        public Map<Integer, VisibilityFlags> visibilityMap;
        /**
         * Unlike the size and scale fields, sampleSize is not restored by reset.
         */
        public int sampleSize = 1;
        @Keep
        public float scaleX = 1.0f;
        @Keep
        public float scaleY = 1.0f;
        @Keep
        public int width = 1;
        @Keep
        public int height = 1;


        public void reset() {
            if (bitmap != null) {
                bitmap.recycle();
                bitmap = null;

            }
            scaleY = 1.0f;
            scaleX = 1.0f;
            height = 1;
            width = 1;
            canvas = null;
            if (visibilityMap != null) {
                visibilityMap.clear();
                visibilityMap = null;
            }

        }

        /**
         * The static accessors take the instance explicitly; each setter returns the value it
         * stored.
         */
        public static int getSampleSize(SnapshotState instance) {
            return instance.sampleSize;
        }

        public static int setSampleSize(SnapshotState instance, int sampleSize) {
            instance.sampleSize = sampleSize;
            return sampleSize;
        }

        public static Paint getFillPaint(SnapshotState instance) {
            return instance.fillPaint;
        }

        public static Paint setFillPaint(SnapshotState instance, Paint fillPaint) {
            instance.fillPaint = fillPaint;
            return fillPaint;
        }

        public static Paint getStrokePaint(SnapshotState instance) {
            return instance.strokePaint;
        }

        public static Paint setStrokePaint(SnapshotState instance, Paint strokePaint) {
            instance.strokePaint = strokePaint;
            return strokePaint;
        }

        public static Paint getBlackPaint(SnapshotState instance) {
            return instance.blackPaint;
        }

        public static Paint setBlackPaint(SnapshotState instance, Paint blackPaint) {
            instance.blackPaint = blackPaint;
            return blackPaint;
        }

        public static Paint getWhitePaint(SnapshotState instance) {
            return instance.whitePaint;
        }

        public static Paint setWhitePaint(SnapshotState instance, Paint whitePaint) {
            instance.whitePaint = whitePaint;
            return whitePaint;
        }

        public static Paint getDimPaint(SnapshotState instance) {
            return instance.dimPaint;
        }

        public static Paint setDimPaint(SnapshotState instance, Paint dimPaint) {
            instance.dimPaint = dimPaint;
            return dimPaint;
        }
    }

    public static class PixelStream extends ByteArrayOutputStream {
        public int byteCount() {
            return count;
        }

        @Override
        public synchronized byte[] toByteArray() {
            // Returns the whole backing array without copying; it is usually longer than the
            // written data, so only the first byteCount() bytes are valid and callers must pair
            // the two, as toJpeg does.
            return buf;
        }
    }

    /**
     * Draw and mask operations on the outer state; a session holds no bitmap of its own, so every
     * session from one MaskingSnapshot shares the same bitmap and canvas.
     */
    public class SnapshotSession implements DeviceInfo {

        public Map<String, Object> values = new HashMap<>();

        public SnapshotSession() {
            // Registers itself with the canvas, so attributes reported through putAttribute during
            // drawing collect in values until release clears them.
            state.canvas.errorReporter = this;
        }

        @Override
        public void putAttribute(String key, Object value) {
            values.put(key, value);
        }

        /**
         * Draws the view shifted to the top-left corner of its visible bounds, under whatever
         * scale is already on the canvas; the save and restore keep the translation from affecting
         * later draws.
         */
        public SnapshotSession drawVisible(View view) {

            Rect parentVisibleRect = ViewUtils.getVisibleBounds(view);
            float x = parentVisibleRect.left;
            float y = parentVisibleRect.top;
            int recoverSaveCount = -1;
            try {

                recoverSaveCount = state.canvas.save();
                state.canvas.translate(x, y);
                view.draw(state.canvas);

            } finally {
                // Skips restoring when save never ran and the count is still -1.
                if (recoverSaveCount >= 0) {
                    state.canvas.restoreToCount(recoverSaveCount);
                }
            }

            return this;
        }

        public Map<String, Object> getValues() {
            return values;
        }

        /**
         * Resets the canvas, pops the one level drawViewOn or snapshotWindow left saved with their
         * scale, and clears attributes; with a null canvas nothing is cleared, values included.
         */
        public void release() {
            MaskingCanvas maskingCanvas = state.canvas;
            if (maskingCanvas != null) {
                maskingCanvas.reset();
                if (state.canvas.getSaveCount() > 1) {
                    state.canvas.restore();
                }
                values.clear();
            }
        }

        public SnapshotSession drawAt(Point at, View view) {
            // A null point skips drawing; otherwise the view is drawn translated to that point.
            if (at != null) {
                int recoverSaveCount = -1;
                try {
                    recoverSaveCount = state.canvas.save();
                    state.canvas.translate(at.x, at.y);
                    view.draw(state.canvas);
                } finally {
                    state.canvas.restoreToCount(recoverSaveCount);
                }
            }
            return this;
        }

        public SnapshotSession snapshotView(View view) {
            drawViewOn(view, state.canvas);
            return this;
        }

        /**
         * Leaves the scaled save level open, so later mask and rect calls draw in scaled
         * coordinates until release pops it.
         */
        public final void drawViewOn(View view, Canvas canvas) {
            long start = System.currentTimeMillis();
            // save returns the count from before saving, which is 1 on a balanced canvas; a higher
            // value means an earlier pass was never released, and scaling again would multiply the
            // factors.
            if (canvas.save() > 1) {
                throw new RuntimeException("canvas state unexpected");
            }
            // Maps full-size view coordinates onto the bitmap: with scale 0.5, a 1080px wide view
            // fills a 540px wide bitmap.
            canvas.scale(state.scaleX, state.scaleY);
            view.draw(canvas);
            long end = System.currentTimeMillis();
            LOG.log('d', "TIME ON UI THREAD %d", end - start);
        }

        @TargetApi(Build.VERSION_CODES.N)
        public void snapshot(Consumer<Bitmap> bitmapConsumer) throws Exception {
            if (null == bitmapConsumer) {
                return;
            }
            long start = System.currentTimeMillis();
            boolean nullBitmap = state.bitmap == null;
            if (nullBitmap || state.bitmap.isRecycled() || !state.bitmap.isMutable()) {
                // Names each failed check, so a bitmap that is both recycled and immutable reports
                // both.
                String message = nullBitmap ? "Bitmap is NULL" : (
                                 state.bitmap.isRecycled() ? "Bitmap is Recycled! " : "") +
                                 (!state.bitmap.isMutable() ? "Bitmap is Immutable!" : "");
                throw new RuntimeException("Invalid Bitmap state for snapshot: " + message);
            }
            bitmapConsumer.accept(state.bitmap);
            long end = System.currentTimeMillis();
            LOG.log('d', "TIME ON UI THREAD %d", end - start);
        }

        /**
         * Copies the window's pixels into the bitmap and reports through resultCallback,
         * asynchronously on the main-looper handler on API 26 and above, and at once with an
         * exception for a null window or an older API.
         */
        public void snapshotWindow(@Nullable2 Window window,
                                   @Nullable ResultCallback<FlutterViewManager.ViewTreeResult> resultCallback) {
            Exception exception;
            if (window != null) {
                // Same balance check as drawViewOn; the scale pushed next stays for later mask
                // draws until release pops it.
                int recoverSaveCount = state.canvas.save();
                if (recoverSaveCount > 1) {
                    throw new RuntimeException("canvas state unexpected");
                }
                if (null == handler) {
                    handler = new Handler(Looper.getMainLooper());
                }
                state.canvas.scale(state.scaleX, state.scaleY);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Only at API Level 26 or above can we use PixelCopy
                    pixelCopier.copyFromWindow(window, state.bitmap, result -> {
                        try {
                            LOG.log('d', "onPixelCopyResult %s", result);
                            boolean success = (result == PixelCopy.SUCCESS);
                            // Any result code other than SUCCESS becomes a failure that carries
                            // the code.
                            resultCallback.onResult(null, success, success ? null : new Exception("Failed pixel copy with error: " + result));
                        } catch (Throwable ex) {
                            // An exception thrown inside the callback still yields a failure
                            // result for the caller.
                            resultCallback.onResult(null, false, new Exception("PixelCopy FAILED! due to exception!"));
                            LOG.log('e', "Error in onPixelCopyResult %s", result, ex);
                        }
                    }, handler);

                    // Returns before the failure report below, because the result arrives later
                    // through the callback.
                    return;
                } else {
                    exception = new Exception("Cannot draw using PixelCopy, API Level too low!: ");
                }
            } else {
                exception = new Exception("Snapshot failed, window is NULL!");
            }
            resultCallback.onResult(null, false, exception);
        }

        public int getHeight() {
            // Height of the sampled bitmap, not the full-size state.height.
            return state.bitmap.getHeight();
        }

        /**
         * Replaces all text masks: the map is cleared, then keyed by ViewUtils.hashCode of each
         * non-empty text, and texts with equal hashes keep the later flags; the canvas holds this
         * same map, so it sees the changes.
         */
        public void setTextMasks(Collection<ViewSnapshot> views) {
            state.visibilityMap.clear();
            if (!CollectionUtils.isEmpty(views)) {
                for (ViewSnapshot viewSnapshot : views) {
                    if (!TextUtils.isEmpty(viewSnapshot.getText())) {
                        state.visibilityMap.put(ViewUtils.hashCode(viewSnapshot.getText().toCharArray()), viewSnapshot.getFlags());
                    }
                }
            }
        }

        public int getWidth() {
            return state.bitmap.getWidth();
        }

        public SnapshotSession fade(float factor) {
            // factor 0.3 gives priority 0.7 and alpha round(0.7 * 255) = 179, drawn black over the
            // whole canvas; a factor of 1 or more draws nothing. The new alpha stays on dimPaint.
            float priority = 1.0f - factor;
            if (priority > 0.0f) {
                state.dimPaint.setAlpha(Math.round(priority * 255));
                state.canvas.drawPaint(state.dimPaint);
            }
            return this;
        }
        /**
         * Paints white fills over the rects; unmaskRects paints black instead.
         */
        public SnapshotSession maskRects(Collection<Rect> rects) {
            return maskRectsScaled(rects, false, 0,0);
        }
        
        public SnapshotSession maskRectsScaled(Collection<Rect> rects, boolean scaled, int refHeight, int refWidth) {

            return drawRects(rects, state.whitePaint, scaled, refHeight, refWidth);
        }

        
        public SnapshotSession unmaskRects(Collection<Rect> rects) {
            return unmaskRectsScaled(rects, false, 0 , 0);
        }

        public SnapshotSession unmaskRectsScaled(Collection<Rect> rects, boolean scaled, int refHeight, int refWidth) {

            return drawRects(rects, state.blackPaint, scaled, refHeight, refWidth);
        }

        /**
         * With rescale and positive reference sizes, rects are in reference coordinates: a 540px
         * wide bitmap with refWidth 1080 gives factorX 0.5. Otherwise they are drawn as given
         * under the current canvas transform. refHeight comes before refWidth in the parameters.
         */
        public final SnapshotSession drawRects(Collection<Rect> rects, Paint paint, boolean rescale, int refHeight, int refWidth) {
            if (CollectionUtils.isEmpty(rects)) {
                return this;
            }
            int recoverSaveCount = -1;
            try {
                if (rescale && refHeight > 0 && refWidth > 0) {
                    recoverSaveCount = state.canvas.save();
                    float factorX = ((float) getWidth()) / (float) (refWidth);
                    float factorY = ((float) getHeight()) / (float) (refHeight);
                    state.canvas.scale(factorX, factorY);
                }
                for (Rect rect : rects) {
                    state.canvas.drawRect(rect, paint);
                }
            } finally {
                // Restores only when the same condition made the save above.
                if (rescale && refHeight > 0 && refWidth > 0) {
                    if (recoverSaveCount > -1) {
                        state.canvas.restoreToCount(recoverSaveCount);
                    }
                }
            }
            return this;
        }

        /**
         * Hands the map to the canvas; a null canvas is logged and ignored, and a null or empty
         * map does nothing.
         */
        public void encryptViews(Map<Integer, VisibilityFlags> encryptViewsMap, boolean useHashedFlags) {
            if (state.canvas == null) {
                LOG.log('e', "Attempting to pass encrypted views on " +
                "maskingCanvas that is null! action stopped");
                return;
            }
            if (!CollectionUtils.isMapEmpty(encryptViewsMap)) {
                LOG.log('d', "encryptViewsMap amount: %s to be removed from Canvas", encryptViewsMap.size());
                MaskingCanvas mCanvas = state.canvas;
                if (mCanvas != null) {
                    mCanvas.addEncryptViews(encryptViewsMap, useHashedFlags);
                } else {
                    LOG.log('e', "attempting to add encryptViewsMap to maskingCanvas null!");
                }
            }
        }

        public void unmaskViews(Map<Integer, VisibilityFlags> unMaskViewsMap, boolean useHashedFlags) {
            MaskingCanvas mCanvas = state.canvas;
            if (mCanvas == null) {
                LOG.log('e', "Attempting to pass unmasked asterisks texts" +
                        " on maskingCanvas that is null! action stopped");
                return;
            }
            // Sets the canvas flag to true whatever useHashedFlags says and before the map check,
            // so even an empty map changes it; the argument is passed on only together with a
            // non-empty map.
            mCanvas.useHashedFlags = true;
            if (!CollectionUtils.isMapEmpty(unMaskViewsMap)) {
                LOG.log('d', "unMaskViewsMap amount: %s to be unmasked in Canvas", unMaskViewsMap.size());

                mCanvas = state.canvas;
                if (mCanvas != null) {
                    mCanvas.addUnmaskViews(unMaskViewsMap, useHashedFlags);
                } else {
                    LOG.log('e', "attempting to add unMaskViewsMap to maskingCanvas null!");
                }
            }
        }

        /**
         * percent is the JPEG quality passed to Bitmap.compress, 0 to 100; Fingerprint gets the
         * raw buffer with its valid length, so no copy is made.
         */
        public Fingerprint toJpeg(int percent) {
            PixelStream locals = new PixelStream();
            try {
                state.bitmap.compress(Bitmap.CompressFormat.JPEG, percent, locals);
                return new Fingerprint(locals.toByteArray(), locals.byteCount());
            } finally {
                try {
                    locals.close();
                } catch (IOException ioe) {
                    LOG.log('e', "exception when trying to close pixels compression stream", ioe, new Object[0]);
                }
            }
        }
    }


    /**
     * Static accessors taking the instance explicitly; setHandler returns the handler it stored.
     */
    public static Logger getLogger() {
        return LOG;
    }

    public static PixelCopyHelper getPixelCopier(MaskingSnapshot instance) {
        return instance.pixelCopier;
    }

    public static Handler getHandler(MaskingSnapshot instance) {
        return instance.handler;
    }

    public static Handler setHandler(MaskingSnapshot instance, Handler handler) {
        instance.handler = handler;
        return handler;
    }


}
