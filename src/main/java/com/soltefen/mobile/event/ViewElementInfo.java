/*
 * Captures one on-screen view's identity, geometry and text styling into public mutable fields,
 * and turns them into JSON payloads. The View constructor first runs populate for identity and
 * bounds, then populateTextFields for TextView instances, and last overwrites text with the
 * caller's value. withTransformation can then set the transformation id and the rendered flag. The
 * JSON methods read the fields as they stand: toPositionJson, toDetailedJson and toStyleJson each
 * write a subset, and build writes the style and detail keys together plus isClickable. equals and
 * hashCode cover every field except textView.
 */
package com.soltefen.mobile.event;

import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.soltefen.mobile.events2.PayloadSource;
import com.soltefen.mobile.util.Keep;
import com.soltefen.mobile.util.JsonUtils;
import com.soltefen.mobile.util.ObjectUtils;
import com.soltefen.mobile.util.SafeJsonObject;
import com.soltefen.mobile.view.ViewUtils;

import org.json.JSONObject;

import androidx.annotation.Nullable;

/**
 * This class represents information about a visual element (view) attached to the UI hierarchy.
 * This include view coordinates, text, is the text sensitive, etc ...
 */
public class ViewElementInfo implements PayloadSource {
    /**
     * These are the values written to the alignment field and the alignment JSON key; alignmentOf
     * and mapGravity return only these three.
     */
    public static final String ALIGN_CENTER = "center";
    public static final String ALIGN_RIGHT = "right";
    public static final String ALIGN_LEFT = "left";

    public String text;
    public Rect bounds;

    /**
     * When set, this replaces text under the text key of toStyleJson and build, so the plain text
     * is not written to those payloads.
     */
    public String encryptedText;
    /**
     * Filled only by populateTextFields, from getCurrentTextColor; it stays null for a view
     * handled only by populate.
     */
    @Nullable
    public Integer textColor;
    public Integer numberOfLines;
    /**
     * Text size in pixels, rounded to the nearest integer; for example, 42.5 becomes 43.
     */
    public Integer textSize;
    public String alignment;
    /**
     * withTransformation keeps rendered in step with this value.
     */
    public String transformation;
    /**
     * Whether this view was rendered.
     */
    public boolean rendered;

    /**
     * Resource id name from ViewUtils.getViewIDName. It is separate from viewId, which the caller
     * supplies, and is serialized under id.
     */
    public String elementId;

    public String viewId;
    /**
     * Still compared in equals and hashCode and printed by toString, but none of the JSON payloads
     * writes it.
     */
    @Deprecated
    public String selector;
    public String accessibilityLabel;
    public String className;
    public String tooltip;
    public String hint;
    public String inputType;
    public String tag;
    public boolean clickable;
    /**
     * Set by both populate and populateTextFields for TextView instances; equals, hashCode and
     * every JSON payload leave it out.
     */
    public boolean textView;


    /**
     * Leaves every field at its default, so callers fill it through populate, populateTextFields
     * or the setters.
     */
    public ViewElementInfo() {
    }

    /**
     * The text argument is assigned last, so it overrides whatever populateTextFields read from
     * the TextView; for any other view it is the only text source. selector and viewId may be
     * null, as ViewSnapshot.fromView passes them.
     */
    public ViewElementInfo(View target, String text, String selector, String viewId) {
        // These are needed even if no text in it.
        populate(target, selector, viewId);
        if (target instanceof TextView) {
            populateTextFields((TextView) target);
        }
        this.text = text;
    }

    /**
     * Fills identity, bounds and click state from the view and returns this for chaining. It does
     * not touch text, color, size or alignment; those need populateTextFields.
     */
    public ViewElementInfo populate(View view, String selector, String viewId) {
        elementId = ViewUtils.getViewIDName(view);
        this.selector = selector;
        this.viewId = viewId;
        accessibilityLabel = ViewUtils.charSeqToString(view.getContentDescription());
        className = view.getClass().getSimpleName();
        bounds = ViewUtils.getVisibleBounds(view);
        clickable = ViewUtils.isClickable(view);
        // Any tag object is stored in its toString form; a null tag stays null.
        Object tag = view.getTag();
        this.tag = tag != null ? tag.toString() : null;

        // inputType and hint are set here so that a TextView gets them even when
        // populateTextFields is not called; populateTextFields makes the same calls again.
        if(view instanceof TextView) {
            textView = true;
            TextView textView = ((TextView)view);
            inputType = ViewUtils.getInputTypeName(textView.getInputType());
            hint = ViewUtils.charSeqToString(textView.getHint());
        }
        return this;
    }

    /**
     * Maps the view's text alignment to one of the three constants. TEXT_START and VIEW_START both
     * give left and the END variants give right, with no check of layout direction, and any other
     * value falls to left. For example, TEXT_ALIGNMENT_GRAVITY with gravity Gravity.CENTER yields
     * center.
     */
    public static String alignmentOf(TextView v) {
        switch (v.getTextAlignment()) {
            case View.TEXT_ALIGNMENT_GRAVITY:
                return mapGravity(v.getGravity());
            case View.TEXT_ALIGNMENT_CENTER:
                return ALIGN_CENTER;
            case View.TEXT_ALIGNMENT_TEXT_START:
            case View.TEXT_ALIGNMENT_VIEW_START:
                return ALIGN_LEFT;
            case View.TEXT_ALIGNMENT_TEXT_END:
            case View.TEXT_ALIGNMENT_VIEW_END:
                return ALIGN_RIGHT;
            default:
                return ALIGN_LEFT;
        }
    }

    /**
     * Compares the whole gravity value with single constants, so only an exact match counts:
     * Gravity.RIGHT gives right, but Gravity.RIGHT | Gravity.CENTER_VERTICAL matches no case and
     * gives left.
     */
    private static String mapGravity(int gravity) {
        switch (gravity) {
            case Gravity.CENTER:
            case Gravity.CENTER_HORIZONTAL:
                return ALIGN_CENTER;
            case Gravity.END:
            case Gravity.RIGHT:
                return ALIGN_RIGHT;
            case Gravity.START:
            case Gravity.LEFT:
            default:
                return ALIGN_LEFT;
        }
    }


    /**
     * Reads text and style from the TextView, marks it as a text view and returns this for
     * chaining. The tooltip is read only on API 26 and above, where getTooltipText exists; on
     * older devices tooltip keeps its earlier value.
     */
    public ViewElementInfo populateTextFields(TextView textView) {
        if (Build.VERSION.SDK_INT >= 26) { // API 26
            this.tooltip = ViewUtils.charSeqToString(textView.getTooltipText());
        }
        text = ViewUtils.charSeqToString(textView.getText());
        hint = ViewUtils.charSeqToString(textView.getHint());
        inputType = ViewUtils.getInputTypeName(textView.getInputType());
        textColor = textView.getCurrentTextColor();
        numberOfLines = textView.getLineCount();
        textSize = Math.round(textView.getTextSize());
        alignment = alignmentOf(textView);
        this.textView = true;

        return this;
    }

    public String getAlignment() {
        return alignment;
    }

    /**
     * Unboxes textColor, so it throws NullPointerException while textColor is null, for example
     * when only populate has run.
     */
    public int getColor() {
        return textColor;
    }

    public Rect getBounds() {
        return bounds;
    }

    public Integer getNumberOfLines() {
        return numberOfLines;
    }

    public Integer getTextSize() {
        return textSize;
    }

    public String getText() {
        return text;
    }

    public String getTransformation() {
        return transformation;
    }

    @Keep
    public String getSelector() {
        return selector;
    }

    public String getViewId() {
        return viewId;
    }

    public boolean isClickable() {
        return clickable;
    }

    public boolean isRendered() { return rendered; }

    public boolean isTextView() { return textView; }

    @Keep
    public void setElementId(String elementId) {
        this.elementId = elementId;
    }

    @Keep
    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    @Keep
    public void setText(String text) {
        this.text = text;
    }

    /**
     * Returns this so it can follow the constructor in one expression, as ViewSnapshot.fromView
     * does; a null id also resets rendered to false.
     */
    public ViewElementInfo withTransformation(String transformationId) {

        // Rendering mode applies whenever a transformation is present.
        rendered = (transformationId != null);

        transformation = transformationId;

        return this;
    }

    public void setAccessibilityLabel(String contentDescription) {
        this.accessibilityLabel = contentDescription;
    }

    public void setEncryptedText(String encryptedText) {
        this.encryptedText = encryptedText;
    }

    /**
     * Compares by exact runtime class, so an instance of a subclass never equals a plain
     * ViewElementInfo. Every field except textView takes part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ViewElementInfo that = (ViewElementInfo) o;

        if (rendered != that.rendered) return false;
        if (clickable != that.clickable) return false;
        if (!ObjectUtils.equalsSafe(text, that.text)) return false;
        if (!ObjectUtils.equalsSafe(encryptedText, that.encryptedText)) return false;
        if (!ObjectUtils.equalsSafe(textColor, that.textColor)) return false;
        if (!ObjectUtils.equalsSafe(numberOfLines, that.numberOfLines)) return false;
        if (!ObjectUtils.equalsSafe(textSize, that.textSize)) return false;
        if (!ObjectUtils.equalsSafe(bounds, that.bounds)) return false;
        if (!ObjectUtils.equalsSafe(alignment, that.alignment)) return false;
        if (!ObjectUtils.equalsSafe(elementId, that.elementId)) return false;
        if (!ObjectUtils.equalsSafe(selector, that.selector)) return false;
        if (!ObjectUtils.equalsSafe(viewId, that.viewId)) return false;
        if (!ObjectUtils.equalsSafe(accessibilityLabel, that.accessibilityLabel)) return false;
        if (!ObjectUtils.equalsSafe(className, that.className)) return false;
        if (!ObjectUtils.equalsSafe(tooltip, that.tooltip)) return false;
        if (!ObjectUtils.equalsSafe(hint, that.hint)) return false;
        if (!ObjectUtils.equalsSafe(inputType, that.inputType)) return false;
        if (!ObjectUtils.equalsSafe(tag, that.tag)) return false;

        return ObjectUtils.equalsSafe(transformation, that.transformation);
    }

    /**
     * Covers the same fields as equals with the usual 31-multiplier chain, mapping null to 0 and
     * booleans to 1 or 0.
     */
    @Override
    public int hashCode() {
        int result = text != null ? text.hashCode() : 0;
        result = 31 * result + (encryptedText != null ? encryptedText.hashCode() : 0);
        result = 31 * result + (textColor != null ? textColor.hashCode() : 0);
        result = 31 * result + (numberOfLines != null ? numberOfLines.hashCode() : 0);
        result = 31 * result + (textSize != null ? textSize.hashCode() : 0);
        result = 31 * result + (bounds != null ? bounds.hashCode() : 0);
        result = 31 * result + (alignment != null ? alignment.hashCode() : 0);
        result = 31 * result + (transformation != null ? transformation.hashCode() : 0);
        result = 31 * result + (rendered ? 1 : 0);
        result = 31 * result + (clickable ? 1 : 0);
        result = 31 * result + (elementId != null ? elementId.hashCode() : 0);
        result = 31 * result + (selector != null ? selector.hashCode() : 0);
        result = 31 * result + (viewId != null ? viewId.hashCode() : 0);
        result = 31 * result + (accessibilityLabel != null ? accessibilityLabel.hashCode() : 0);
        result = 31 * result + (className != null ? className.hashCode() : 0);
        result = 31 * result + (tooltip != null ? tooltip.hashCode() : 0);
        result = 31 * result + (hint != null ? hint.hashCode() : 0);
        result = 31 * result + (inputType != null ? inputType.hashCode() : 0);
        result = 31 * result + (tag != null ? tag.hashCode() : 0);
        return result;
    }

    /**
     * Minimal payload: the caller-supplied viewId, plus the bounds under loc.
     */
    public JSONObject toPositionJson(){
        SafeJsonObject json = new SafeJsonObject();
        JsonUtils.putValue((JSONObject) json, "viewId", (Object) viewId);
        JsonUtils.putValue(json,"loc", JsonUtils.rectToJson(bounds));
        return json;
    }

    /**
     * Identity payload. Here the bounds go under rect, whereas the other payloads use loc, and
     * hint is written twice, as hint and as placeholder.
     */
    public JSONObject toDetailedJson(){
        SafeJsonObject json = new SafeJsonObject();
        JsonUtils.putValue((JSONObject) json, "id", (Object) elementId);
        JsonUtils.putValue((JSONObject) json, "viewId", (Object) viewId);
        JsonUtils.putValue((JSONObject) json, "accLabel", (Object) accessibilityLabel);
        JsonUtils.putValue((JSONObject) json, "className", (Object) className);
        JsonUtils.putValue((JSONObject) json, "tooltip", (Object) tooltip);
        JsonUtils.putValue((JSONObject) json, "hint", (Object) hint);
        JsonUtils.putValue((JSONObject) json, "placeholder", (Object) hint);
        JsonUtils.putValue((JSONObject) json, "inputType", (Object) inputType);
        JsonUtils.putValue(json,"rect", JsonUtils.rectToJson(bounds));
        JsonUtils.putValue((JSONObject) json, "tag", (Object) tag);
        return json;
    }

    /**
     * Style payload: text carries encryptedText when present and text otherwise, and isRender
     * mirrors rendered.
     */
    public JSONObject toStyleJson() {
        SafeJsonObject json = new SafeJsonObject();
        JsonUtils.putValue(json, "color", JsonUtils.toJsonValue(textColor));
        JsonUtils.putValue(json, "numberOfLines", numberOfLines);
        JsonUtils.putValue(json, "size", textSize);
        JsonUtils.putValue(json, "text", encryptedText != null ? encryptedText : text);
        JsonUtils.putValue(json,"loc", JsonUtils.rectToJson(bounds));
        JsonUtils.putValue((JSONObject) json, "alignment", (Object) alignment);
        JsonUtils.putValue((JSONObject) json, "transformation", (Object) transformation);
        JsonUtils.putValue(json, "isRender", Boolean.valueOf(rendered));
        return json;
    }

    @Override
    public JSONObject build() {
        SafeJsonObject rendered = new SafeJsonObject();
        JsonUtils.putValue(rendered, "color", JsonUtils.toJsonValue(textColor));
        JsonUtils.putValue(rendered, "numberOfLines", numberOfLines);
        JsonUtils.putValue(rendered, "size", textSize);
        JsonUtils.putValue(rendered, "text", encryptedText != null ? encryptedText : text);
        JsonUtils.putValue(rendered,"loc", JsonUtils.rectToJson(bounds));
        JsonUtils.putValue((JSONObject) rendered, "alignment", (Object) alignment);
        JsonUtils.putValue((JSONObject) rendered, "transformation", (Object) transformation);
        // this.rendered reads the boolean field, which the local JSON object named rendered
        // shadows.
        JsonUtils.putValue(rendered, "isRender", Boolean.valueOf(this.rendered));
        JsonUtils.putValue((JSONObject) rendered, "id", (Object) elementId);
        JsonUtils.putValue((JSONObject) rendered, "viewId", (Object) viewId);
        JsonUtils.putValue((JSONObject) rendered, "accLabel", (Object) accessibilityLabel);
        JsonUtils.putValue((JSONObject) rendered, "className", (Object) className);
        JsonUtils.putValue((JSONObject) rendered, "tooltip", (Object) tooltip);
        JsonUtils.putValue((JSONObject) rendered, "hint", (Object) hint);
        JsonUtils.putValue((JSONObject) rendered, "placeholder", (Object) hint);
        JsonUtils.putValue((JSONObject) rendered, "inputType", (Object) inputType);
        JsonUtils.putValue((JSONObject) rendered, "tag", (Object) tag);
        JsonUtils.putValue(rendered, "isClickable", Boolean.valueOf(clickable));
        return rendered;
    }

    @Override
    public String toString() {
        return "ViewElementInfo{" +
                "text='" + text + '\'' +
                ", encryptedText='" + JsonUtils.toJsonValue((Object) encryptedText) + '\'' +
                ", color=" + JsonUtils.toJsonValue((Object) textColor) +
                ", numberOfLines=" + JsonUtils.toJsonValue((Object) numberOfLines) +
                ", size=" + JsonUtils.toJsonValue((Object) textSize) +
                ", loc=" + JsonUtils.toJsonValue((Object) bounds) +
                ", alignment='" + JsonUtils.toJsonValue((Object) alignment) + '\'' +
                ", transformation='" + JsonUtils.toJsonValue((Object) transformation) + '\'' +
                ", id='" + elementId + '\'' +
                ", selector='" + selector + '\'' +
                ", viewId='" + viewId + '\'' +
                ", accLabel='" + accessibilityLabel + '\'' +
                ", className='" + className + '\'' +
                ", hint='" + tooltip + '\'' +
                ", placeholder='" + hint + '\'' +
                ", inputType='" + inputType + '\'' +
                ", tag='" + tag + '\'' +
                ", isClickable='" + clickable + '\'' +
                '}';
    }

    /** Rendering mode (a transformation is set); see withTransformation. */
    public boolean isRenderingEnabled() {
        return rendered;
    }
}
