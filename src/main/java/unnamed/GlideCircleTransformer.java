/*
 * Crops a bitmap to its largest centered square, paints it as a circle and can stroke a white ring
 * inside the edge. transform draws onto a bitmap taken from Glide's pool. equals, hashCode and
 * updateDiskCacheKey all depend on borderWidth, so Glide's caches keep the results for different
 * widths apart.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation: the image center-cropped to a circle, with a white ring borderWidth pixels
 * wide around it (none for 0).
 */
public class GlideCircleTransformer extends BitmapTransformation {

    private static final String ID = "unnamed.GlideCircleTransformer";

    private final int borderWidth;

    public GlideCircleTransformer(int borderWidth) {
        // Negative widths are clamped to 0, which draws no ring.
        this.borderWidth = Math.max(0, borderWidth);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        // The output is size by size whatever outWidth and outHeight are; a 300x200 source gives a
        // 200x200 bitmap.
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Centers the square: for a 300x200 source the shader moves 50 pixels left and 0 up.
        matrix.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        float radius = size / 2f;
        // The photo circle is inset by the full border width; with size 200 and width 4 its radius
        // is 96.
        canvas.drawCircle(radius, radius, radius - borderWidth, paint);
        if (borderWidth > 0) {
            Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
            ring.setStyle(Paint.Style.STROKE);
            ring.setColor(Color.WHITE);
            ring.setStrokeWidth(borderWidth);
            // The stroke is centered on the radius minus half the width; with width 4 it spans
            // radii 96 to 100, from the photo edge to the bitmap edge.
            canvas.drawCircle(radius, radius, radius - borderWidth / 2f, ring);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransformer && ((GlideCircleTransformer) o).borderWidth == borderWidth;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + borderWidth;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + borderWidth).getBytes(StandardCharsets.UTF_8));
    }
}
