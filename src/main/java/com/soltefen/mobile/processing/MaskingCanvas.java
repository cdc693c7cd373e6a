/*
 * A software Canvas that rewrites text and filters bitmaps while a view hierarchy is drawn onto a
 * capture bitmap. Text overloads send their characters through maskText or maskChars, and the
 * MeasuredText run is replaced outright. These look up VisibilityFlags by ViewUtils.hashCode of
 * the characters in one of two maps and substitute asterisks or blanks. useHashedFlags selects the
 * map and is switched by setFlags, setHashedFlags, addFlags, setUseHashedFlags and reset, so flags
 * must be installed before drawing starts. Bitmap and RenderNode overloads skip content this
 * canvas does not draw and report it through the optional errorReporter.
 */
package com.soltefen.mobile.processing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Picture;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.RenderNode;
import android.graphics.fonts.Font;
import android.graphics.text.MeasuredText;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.soltefen.mobile.DeviceInfo;
import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.capture.MaskingManager;
import com.soltefen.mobile.util.ApiLevelRequired;
import com.soltefen.mobile.util.Keep;
import com.soltefen.mobile.utils.NotNull;
import com.soltefen.mobile.util.Nullable;
import com.soltefen.mobile.util.RepeatedCharSequence;
import com.soltefen.mobile.view.ViewUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class MaskingCanvas extends Canvas {

    public static final Logger LOG = LogFactory.getLogger(MaskingCanvas.class);
    /**
     * Shared result for null or empty text input.
     */
    public static final CharSequence EMPTY_TEXT = new StringBuffer();
    /**
     * Fill paint used by drawBitmap(left, top) to black out bitmaps placed at the origin while
     * isActive is set.
     */
    public static final Paint BLACK_PAINT;

    static {
        BLACK_PAINT = new Paint();
        BLACK_PAINT.setColor(Color.BLACK);
        BLACK_PAINT.setStyle(Paint.Style.FILL);
    }

    /**
     * Optional sink for rendering problems; when it is null, reportRenderingError does nothing and
     * drawRenderNode only logs.
     */
    public DeviceInfo errorReporter;
    /**
     * Read only by isOrigin; it is set by setFlags and setHashedFlags.
     */
    public boolean isActive;
    /**
     * Selects the lookup in flagsFor: true reads hashedFlags through hashedFlagsFor, false reads
     * flagsById directly. It also makes shouldMask true even when flagsById is empty, and it
     * zeroes the glyph ids in drawGlyphs.
     */
    public boolean useHashedFlags;
    /**
     * Keyed by ViewUtils.hashCode of a text's characters; starts empty and is filled by
     * setHashedFlags or by addFlags with hashed true.
     */
    public final Map<Integer, VisibilityFlags> hashedFlags;
    /**
     * Also looked up by ViewUtils.hashCode of the characters in flagsFor; seeded from the
     * constructor map and merged into by setFlags and by addFlags with hashed false.
     */
    public final Map<Integer, VisibilityFlags> flagsById = new HashMap<>();
    /**
     * Copies the entries of idFlags, so later changes to the caller's map do not affect masking; a
     * null map leaves flagsById empty.
     */
    public MaskingCanvas(Map<Integer, VisibilityFlags> idFlags, Bitmap bitmap, boolean useHashed) {
        super(bitmap);
        useHashedFlags = useHashed;
        hashedFlags = new HashMap<>();
        if(idFlags != null) flagsById.putAll(idFlags);
    }

    /**
     * Uses the same message for every skipped hardware bitmap and for every exception that
     * handleDrawException absorbs.
     */
    public final void reportRenderingError() {
        if(errorReporter != null) {
            errorReporter.report("renderingError","Encounter rendering issue due to hardware accelerated bitmap. associated view will be ignored");
        }
    }

    /**
     * Returns text for drawing: unchanged when shouldMask is false, the original characters when
     * flagged unmasked, blanks when flagged to encrypt, asterisks when flagged otherwise. Example:
     * with flagsById non-empty but no entry for the hash, a three-character string starting with
     * the bullet U+2022 becomes three asterisks, while "abc" comes back as is.
     */
    @Keep
    public CharSequence maskText(char[] text) {
        if (text == null || text.length == 0) {
            return EMPTY_TEXT;
        } else if (shouldMask(text)) {
            VisibilityFlags flags = flagsFor(text);
            if (flags != null) {
                if(flags.isUnmasked()) return new String(text);
                else if(flags.shouldEncrypt()) return new RepeatedCharSequence(text.length,' ');
                else return new RepeatedCharSequence(text.length,'*');
            } else if ('\u2022' == text[0]) {
                return new RepeatedCharSequence(text.length,'*');
            }
        }
        return new String(text);
    }


    /**
     * Both maps are keyed by the same character hash, so two identical strings always share their
     * flags.
     */
    public final VisibilityFlags flagsFor(char[] chars) {
        return useHashedFlags ? hashedFlagsFor(chars) : flagsById.get(ViewUtils.hashCode(chars));
    }

    // Text without an explicit unmask or encrypt flag falls back to the default masking flags
    public final VisibilityFlags hashedFlagsFor(char[] chars) {
        VisibilityFlags flags = hashedFlags.get(ViewUtils.hashCode(chars));
        // Because of this fallback, the method never returns null, and hashed mode masks all
        // non-empty text unless it is listed.
        if(flags == null || !(flags.isUnmasked() || flags.shouldEncrypt())){
            return MaskingManager.MASK_FLAGS;
        }
        return flags;
    }

    /**
     * Array counterpart of maskText that keeps the input length, so the callers' index and count
     * stay within range. Example: a flagged 5-character array yields a new 5-character array of
     * '*', or of ' ' when the flags say encrypt.
     */
    @Keep
    public char[] maskChars(char[] chars) {
        if (chars != null && shouldMask(chars)) {
            VisibilityFlags flags = flagsFor(chars);
            if (flags != null) {
                char[] maskedChar = new char[chars.length];
                if (flags.shouldEncrypt()) {
                    Arrays.fill(maskedChar, ' ');
                } else {
                    Arrays.fill(maskedChar, '*');
                }
                return maskedChar;
            } else if ('\u2022' == chars[0]) {
                char[] maskedChar = new char[chars.length];
                Arrays.fill(maskedChar, '*');
                return maskedChar;
            }
        }
        // Returns the caller's own array, possibly null, when no masking applies.
        return chars;
    }

    /**
     * Example: outside hashed mode with an empty flagsById, no text is masked at all; text must be
     * non-null.
     */
    public final boolean shouldMask(char[] text) {
        return (text.length > 0) && (!flagsById.isEmpty() || useHashedFlags);
    }

    /** Adds the flags of views to encrypt; hashed tells whether their keys are text hashes. */
    public void addEncryptViews(Map<Integer, VisibilityFlags> idFlags, boolean hashed) {
        addFlags(idFlags, hashed);
    }

    /** Adds the flags of views to leave unmasked; hashed tells whether their keys are text hashes. */
    public void addUnmaskViews(Map<Integer, VisibilityFlags> idFlags, boolean hashed) {
        addFlags(idFlags, hashed);
    }

    /**
     * Merges rather than replaces, and switches useHashedFlags to hashed even when idFlags is
     * null, so the last call decides the lookup mode for all stored flags.
     */
    public final void addFlags(Map<Integer, VisibilityFlags> idFlags, boolean hashed) {
        if (idFlags != null) {
            (hashed ? hashedFlags : flagsById).putAll(idFlags);
        }
        useHashedFlags = hashed;
    }

    /**
     * Merges into flagsById and switches to id lookup; entries in hashedFlags stay but are ignored
     * until hashed mode is turned on again.
     */
    public void setFlags(Map<Integer, VisibilityFlags> idFlags,boolean isActive ){
        if(idFlags != null) {flagsById.putAll(idFlags);}
        this.isActive = isActive;
        useHashedFlags = false;
    }

   /**
    * The String and CharSequence overloads keep the caller's offsets on the masked text, which
    * maskText builds from text.length characters.
    */
   @Override
    public void drawTextOnPath(@NotNull String text, @NotNull Path path, float hOffset, float vOffset, @NotNull Paint paint) {
        super.drawTextOnPath(maskString(text).toString(), path, hOffset, vOffset, paint);
    }

    @Override
    public void drawTextOnPath(@NotNull char[] text, int index, int count, @NotNull Path path, float hOffset, float vOffset, @NotNull Paint paint) {
        super.drawTextOnPath(maskChars(text), index, count, path, hOffset, vOffset, paint);
    }
    @Override
    @ApiLevelRequired(api = Build.VERSION_CODES.S)
    public void drawGlyphs(@NotNull int[] glyphIds, int glyphIndex, @NotNull float[] positions, int positionIndex, int glyphCount, @NotNull Font font, @NotNull Paint paint) {
        // In hashed mode every glyph id becomes 0 in a fresh array of glyphCount entries, so the
        // real glyphs are not drawn; in id mode the glyph ids pass through unchanged.
        super.drawGlyphs(useHashedFlags ? new int[glyphCount]: glyphIds, glyphIndex, positions, positionIndex, glyphCount, font, paint);
    }

    @Override
    public void drawPosText(@NotNull String text, @NotNull float[] pos, @NotNull Paint paint) {
        super.drawPosText(maskString(text).toString(), pos, paint);
    }

    @Override
    public void drawPosText(@NotNull char[] text, int index, int count, @NotNull float[] pos, @NotNull Paint paint) {
        super.drawPosText(maskChars(text), index, count, pos, paint);
    }

    @Override
    public void drawText(@NotNull String text, float x, float y, @NotNull Paint paint) {
        super.drawText(maskString(text).toString(), x, y, paint);
    }


    @Override
    public void drawText(@NotNull String text, int start, int end, float x, float y, @NotNull Paint paint) {
        super.drawText(maskString(text).toString(), start, end, x, y, paint);
    }

    @Override
    public void drawText(@NotNull char[] text, int index, int count, float x, float y, @NotNull Paint paint) {
        super.drawText(maskChars(text), index, count, x, y, paint);
    }

    @Override
    public void drawText(@NotNull CharSequence text, int start, int end, float x, float y, @NotNull Paint paint) {
        super.drawText(maskSequence(text), start, end, x, y, paint);
    }

    /**
     * On API 26 and later, a HARDWARE-config bitmap is skipped and reported instead of drawn; any
     * IllegalArgumentException from drawing goes to handleDrawException.
     */
    @Override
    public void drawBitmap(@NotNull Bitmap bitmap, @Nullable Rect src, @NotNull Rect dst, @Nullable Paint paint) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && bitmap.getConfig() == Bitmap.Config.HARDWARE) {
                reportRenderingError();
            } else {
                super.drawBitmap(bitmap, src, dst, paint);
            }
        } catch (IllegalArgumentException e) {
            handleDrawException(e);
        }
    }

    @Override
    public void drawBitmap(@NotNull Bitmap bitmap, @Nullable Rect src, @NotNull RectF dst, @Nullable Paint paint) {
        try {
             if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&  bitmap.getConfig() == Bitmap.Config.HARDWARE) {
                reportRenderingError();
            } else {
                super.drawBitmap(bitmap, src, dst, paint);
            }
        } catch (IllegalArgumentException e) {
            handleDrawException(e);
        }
    }

   /**
    * Same hardware check as the Rect overloads, plus the isOrigin case: a 200x100 bitmap at (0,0)
    * while active becomes a black rectangle from (0,0) to (200,100) instead of its pixels.
    */
   @Override
    public void drawBitmap(@NotNull Bitmap bitmap, float left, float top, @Nullable Paint paint) {
       try{
           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && bitmap.getConfig() == Bitmap.Config.HARDWARE) {
               reportRenderingError();
           } else if (isOrigin(left,top)) {
                drawRect(left, top, left+bitmap.getWidth(), top + bitmap.getHeight(), BLACK_PAINT);
           } else {
               super.drawBitmap(bitmap, left, top, paint);
           }
       }
       catch (IllegalArgumentException e) {
           handleDrawException(e);
       }

    }

    /**
     * Passed straight through with no hardware check or exception handling, as are the mesh,
     * pixel-array and Picture overloads below.
     */
    @Override
    public void drawBitmap(Bitmap bitmap, Matrix matrix, Paint paint) {
        super.drawBitmap(bitmap, matrix, paint);
    }

    /**
     * Absorbs only the platform's hardware-bitmap failure, recognised by its message text, and
     * logs and reports it so drawing continues. Any other IllegalArgumentException is logged and
     * rethrown to the caller of the draw method.
     */
    public final void handleDrawException(IllegalArgumentException e) {
        String msg = e.getMessage();
        if(msg!=null && msg.contains("Software rendering doesn't support hardware bitmaps")){
            LOG.log('e',"Encounter rendering issue due to hardware accelerated bitmap. associated view will be ignored",e);
            reportRenderingError();
        }
        else {
            LOG.log('e',"Encountered exception during screen capture processing, aborting",e);
            throw e;
        }
    }

    // Bitmaps drawn at the canvas origin are blacked out while active
    public boolean isOrigin(float x, float y) {
        return isActive && x == 0 && y == 0;
    }

    @Override
    public void drawBitmapMesh(Bitmap bitmap, int i, int i1, float[] floats, int i2, int[] ints, int i3, Paint paint) {
        super.drawBitmapMesh(bitmap, i, i1, floats, i2, ints, i3, paint);
    }

    @Override
    public void drawBitmap(int[] ints, int i, int i1, float v, float v1, int i2, int i3, boolean b, Paint paint) {
        super.drawBitmap(ints,i,i1,v,v1,i2,i3,b,paint);
    }

    @Override
    public void drawPicture(Picture picture) {
        super.drawPicture(picture);
    }

    @Override
    public void drawPicture(Picture picture, RectF rectF) {
        super.drawPicture(picture,rectF);
    }

    @Override
    public void drawPicture(Picture picture, Rect rect) {
        super.drawPicture(picture,rect);
    }

    @Override
    @ApiLevelRequired(api = Build.VERSION_CODES.M)
    public void drawTextRun(@NotNull char[] text, int index, int count, int contextIndex, int contextCount, float x, float y, boolean isRtl, @NotNull Paint paint) {
        // maskChars keeps the length, so index, count and the context range remain valid.
        super.drawTextRun(maskChars(text), index, count, contextIndex, contextCount, x, y, isRtl, paint);
    }

    // Measured text is always replaced by blanks covering the drawn context
    @Override
    @ApiLevelRequired(api = Build.VERSION_CODES.Q)
    public void drawTextRun(@NotNull MeasuredText text, int start, int end, int contextStart, int contextEnd, float x, float y, boolean isRtl, @NotNull Paint paint) {
        // Builds a run of contextEnd spaces, e.g. contextEnd 8 gives 8 blanks, so no original
        // characters reach the canvas.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            CharSequence cs = new RepeatedCharSequence(contextEnd, ' ');
            String s = TextUtils.substring(cs, 0, ((RepeatedCharSequence) cs).repeatCount);
            // Wraps the blanks in a MeasuredText with one style run over their whole length, using
            // the caller's paint and direction; the original start, end and context bounds are
            // kept and all fall within 0..contextEnd.
            super.drawTextRun(new MeasuredText.Builder(s.toCharArray()).appendStyleRun(paint, s.length(), isRtl).build(), start, end, contextStart, contextEnd, x, y, isRtl, paint);
        }
    }

    @Override
    public void drawTextRun(@NotNull CharSequence text, int start, int end, int contextStart, int contextEnd, float x, float y, boolean isRtl, @NotNull Paint paint) {
       super.drawTextRun(maskSequence(text),start,end,contextStart,contextEnd,x,y,isRtl,paint);
    }

    /**
     * Spans and styling are dropped because the result is built from toString(); null or empty
     * input yields EMPTY_TEXT.
     */
    public final CharSequence maskSequence(CharSequence text) {
        if(!TextUtils.isEmpty(text)){
            return maskText(text.toString().toCharArray());
        }
        else {
            return EMPTY_TEXT;
        }
    }

    public final CharSequence maskString(String text) {
        if(!TextUtils.isEmpty(text)){
            return maskText(text.toCharArray());
        }
        else {
            return EMPTY_TEXT;
        }
    }

    /**
     * Clears all flags and returns to id lookup; isActive and errorReporter are kept, and
     * shouldMask stays false until flags or hashed mode are set again.
     */
    public void reset() {
        hashedFlags.clear();
        flagsById.clear();
        useHashedFlags = false;
    }

    @Override
    public void drawRenderNode(@NonNull RenderNode renderNode) {
        // Never calls super, so the node's content is not drawn; the event is reported when a
        // reporter is set and always logged.
        if(errorReporter != null) {
            errorReporter.report("renderingError", "RenderNode was triggered when drawing Views with Software Canvas, Drawing the RenderNode is aborted!");
        }
        LOG.log('e',"RenderNode was triggered when drawing Views with Software Canvas, Drawing the RenderNode is aborted!");
    }

    /**
     * Merges into hashedFlags and switches to hashed lookup, where unlisted text gets
     * MaskingManager.MASK_FLAGS.
     */
    public void setHashedFlags(Map<Integer, VisibilityFlags> idFlags,boolean isActive) {
        if(idFlags != null) {hashedFlags.putAll(idFlags);}
        this.isActive = isActive;
        useHashedFlags = true;
    }

    public void setUseHashedFlags(boolean isHashed) {
        // Switches the lookup mode without touching either map.
        useHashedFlags = isHashed;
    }

    @Override
    public int save() {
        return super.save();
    }

    @Override
    public void translate(float dx, float dy) {
        super.translate(dx, dy);
    }

    @Override
    public void restore() {
        super.restore();
    }

    public void setErrorReporter(DeviceInfo errorReporter) {
        this.errorReporter = errorReporter;
    }
}
