/*
 * Holds a snapshot of one view's identity, text, bounds and state flags, built through the nested
 * Builder. Callers set fields on a Builder and call build(). build() masks identifiers and
 * descriptions when masking is on and the view is sensitive or hidden, fills in a tag from the
 * hint or text when none was given, turns CharSequence values into Strings and hands everything to
 * the constructor. Every field of the result is final except text and desc, which the setters may
 * replace later. toString() and describe() give two text forms; describe() leaves out null fields.
 */
package com.soltefen.mobile.traversal;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.text.TextUtils;
import android.widget.EditText;

public class ViewInfo {

    public final Class<?> viewClass;
    public final String idName;
    public final Rect visibleBounds;
    public final String viewPath;
    public final String hierarchyPath;
    public final int index;
    public final String tag;
    public final String resourceName;
    public final String selector;
    public final String viewIdString;
    public final String hint;
    /**
     * Scale factor from the Builder: 1.0 unless makeTransparent() set it to 0.
     */
    public final float scale;
    public final boolean isPassword;
    public final boolean isSensitive;
    public final boolean isHidden;
    public final boolean isClipped;
    public final boolean isChecked;
    public final boolean isEnabled;
    public final boolean isShown;
    public final int depth;
    public final Context context;
    public final Resources resources;
    /**
     * -1 when the Builder was never given a display id.
     */
    public final int displayId;
    /**
     * Never 0 when built by Builder: build() maps an unset or 0 hash to -1.
     */
    public final int viewHash;

    /**
     * Not final, unlike the other fields, so setText and setDesc can change them after
     * construction; for a masked sensitive or hidden view desc holds the five-asterisk mask.
     */
    public String desc;
    public String text;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Stores each argument as given, with no null checks; the Rect, Context and Resources are kept
     * by reference, so later changes to the passed Rect show through visibleBounds.
     * Builder.build() calls it with values already converted to Strings.
     */
    public ViewInfo(Class<?> viewClass, String idName, int viewHash, String text, String desc, String hint
            , String tag, String resourceName, Rect visibleBounds, boolean isPassword, boolean isSensitive,
             boolean isHidden, boolean isClipped, boolean isChecked, boolean isEnabled, String selector,
             String viewIdString, float scale, boolean isShown, Context context, Resources resources, int displayId, int depth, int index, String viewPath, String hierarchyPath) {
        this.viewClass = viewClass;
        this.idName = idName;
        this.viewHash = viewHash;
        this.text = text;
        this.desc = desc;
        this.hint = hint;
        this.tag = tag;
        this.isPassword = isPassword;
        this.isSensitive = isSensitive;
        this.isHidden = isHidden;
        this.isClipped = isClipped;
        this.resourceName = resourceName;
        this.visibleBounds = visibleBounds;
        this.isChecked = isChecked;
        this.isEnabled = isEnabled;
        this.selector = selector;
        this.viewIdString = viewIdString;
        this.scale = scale;
        this.isShown = isShown;
        this.context = context;
        this.resources = resources;
        this.displayId = displayId;
        this.depth = depth;
        this.index = index;
        this.viewPath = viewPath;
        this.hierarchyPath = hierarchyPath;
    }

    public Class<?> getViewClass() {
        return viewClass;
    }


    public String getIdName() {
        return idName;
    }

    public Rect getVisibleBounds() {
        return visibleBounds;
    }


    public String getHint() {
        return hint;
    }

    public boolean isPassword() {
        return this.isPassword;
    }

    public boolean isSensitive() {
        return this.isSensitive;
    }

    public boolean isHidden() {
        return this.isHidden;
    }

    public boolean isClipped() {
        return this.isClipped;
    }

    public boolean isChecked() {
        return this.isChecked;
    }

    public boolean isEnabled() {
        return this.isEnabled;
    }

    public String getSelector() {
        return selector;
    }

    public String getViewIdString() {
        return viewIdString;
    }

    public float getScale() {
        return scale;
    }

    public boolean isShown() {
        return isShown;
    }

    public Context getContext() {
        return context;
    }

    public Resources getResources() {
        return resources;
    }

    public int getDisplayId() {
        return displayId;
    }

    public String getTag() {
        return tag;
    }

    public int getDepth() {
        return depth;
    }

    public String getResourceName() {
        return resourceName;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getViewHash() {
        return viewHash;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getViewPath() {
        return viewPath;
    }

    public String getHierarchyPath() {
        return hierarchyPath;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public String toString() {
        // Every '%' in the built string, whatever field it came from, becomes '-', so text "50%"
        // appears as "50-"; fields are printed even when null.
        return (
                "ViewInfo{" +
                        "viewClass=" + viewClass +
                        ", id='" + idName + '\'' +
                        ", viewHash=" + viewHash +
                        ", text=" + text +
                        ", isShown=" + isShown +
                        ", desc=" + desc +
                        ", hint=" + hint +
                        ", selector=" + selector +
                        ", viewId=" + viewIdString +
                        '}'
        ).replace('%', '-');
    }

    /**
     * Starts with viewClass, which appears even when null, then appends id, text, desc, hint,
     * visibleBounds and selector in that order, each only when non-null; unlike toString, '%'
     * characters are kept because values go in as format arguments.
     */
    public String describe() {
        StringBuilder builder = new StringBuilder("ViewInfo{" + "viewClass=" + viewClass);

        if (idName != null) {
            builder.append(String.format(", id=%s", idName));
        }
        if (text != null) {
            builder.append(String.format(", text=%s", text));
        }
        if (desc != null) {
            builder.append(String.format(", desc=%s", desc));
        }
        if (hint != null) {
            builder.append(String.format(", hint=%s", hint));
        }
        if (visibleBounds != null) {
            builder.append(String.format(", visibleBounds=%s", visibleBounds));
        }
        if (selector != null) {
            builder.append(String.format(", selector=%s", selector));
        }

        return builder.toString();
    }

    /**
     * Mutable, chainable collector for ViewInfo fields; the defaults that differ from Java's are
     * scale 1.0, isShown true and displayId -1. hint, desc and text are CharSequence here and
     * become Strings only in build().
     */
    public static class Builder {
        public Class<?> viewClass;
        public String idName;
        public CharSequence hint;
        public String tag;
        public String resourceName;
        public Rect visibleBounds;
        public boolean isSensitive;
        public boolean isHidden;
        /**
         * Read only by build() and not carried into ViewInfo; it takes effect only when
         * isSensitive or isHidden is also true.
         */
        public boolean isMasked;
        public CharSequence desc;
        public CharSequence text;
        public String viewPath;
        public String hierarchyPath;
        public int index;
        public boolean isPassword;
        public boolean isClipped;
        public boolean isChecked;
        public boolean isEnabled;
        public String selector;
        public String viewIdString;
        public float scale = 1.0f;
        public boolean isShown = true;
        public Context context;
        public Resources resources;
        public int displayId = -1;
        public int depth;
        public int viewHash;

        public Builder() {}

        public Builder setViewClass(Class<?> viewClass) {
            this.viewClass = viewClass;
            return this;
        }

        public Builder setIdName(String idName) {
            this.idName = idName;
            return this;
        }

        public Builder setResourceName(String resourceName) {
            this.resourceName = resourceName;
            return this;
        }

        public Builder setVisibleBounds(Rect visibleBounds) {
            this.visibleBounds = visibleBounds;
            return this;
        }

        /**
         * Only sets the flag; no setter here clears it again.
         */
        public Builder setSensitive() {
            isSensitive = true;
            return this;
        }

        /**
         * Same as setHidden(true); setHidden can also clear the flag.
         */
        public Builder markHidden() {
            isHidden = true;
            return this;
        }

        public Builder setHidden(boolean hidden) {
            isHidden = hidden;
            return this;
        }

        public Builder setPassword(boolean password) {
            isPassword = password;
            return this;
        }

        public Builder setClipped(boolean clipped) {
            isClipped = clipped;
            return this;
        }

        public Builder setChecked(boolean checked) {
            isChecked = checked;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            isEnabled = enabled;
            return this;
        }

        public Builder setMasked(boolean masked) {
            isMasked = masked;
            return this;
        }

        public Builder setSelector(String selector) {
            this.selector = selector;
            return this;
        }

        public Builder setViewIdString(String viewIdString) {
            this.viewIdString = viewIdString;
            return this;
        }

        /**
         * Sets scale to 0, overriding the 1.0 default.
         */
        public Builder makeTransparent() {
            this.scale = 0f;
            return this;
        }

        /**
         * One-way: isShown starts true and this only clears it.
         */
        public Builder setNotShown() {
            isShown = false;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setResources(Resources resources) {
            this.resources = resources;
            return this;
        }

        public Builder setDisplayId(int displayId) {
            this.displayId = displayId;
            return this;
        }

        public Builder setDesc(CharSequence desc) {
            this.desc = desc;
            return this;
        }

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }
        
        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setHint(CharSequence hint) {
            this.hint = hint;
            return this;
        }

        public Builder setDepth(int depth) {
            this.depth = depth;
            return this;
        }

        public Builder setViewPath(String viewPath) {
            this.viewPath = viewPath;
            return this;
        }

        public Builder setHierarchyPath(String hierarchyPath) {
            this.hierarchyPath = hierarchyPath;
            return this;
        }

        public Builder setIndex(int index) {
            this.index = index;
            return this;
        }

        public Builder setViewHash(int viewHash) {
            this.viewHash = viewHash;
            return this;
        }

        // Edit texts are described by their hint, other views by their text
        public static String resolveText(Class<?> viewClass, CharSequence hint, CharSequence text, boolean isSensitiveOrHidden) {
            // Sensitive or hidden views, and a missing class, never expose text through this
            // result.
            if (isSensitiveOrHidden || viewClass == null) {
                return null;
            }
            // isAssignableFrom also matches EditText subclasses.
            if (EditText.class.isAssignableFrom(viewClass)) {
                return TextUtils.isEmpty(hint) ? null : hint.toString();
            } else {
                return TextUtils.isEmpty(text) ? null : text.toString();
            }
        }

        /**
         * Masking runs before tag resolution, but resolution for a sensitive or hidden view
         * returns null, so the mask string never becomes the tag; a non-empty tag set by the
         * caller is left unchanged.
         */
        public ViewInfo build() {
            // Replaces selector, viewIdString, idName, hint and desc with the same five-asterisk
            // string.
            if (isMasked && (isSensitive || isHidden)) {
                selector = viewIdString = idName = "*****";
                hint = desc = "*****";
            }
            // TextUtils.isEmpty treats a null and a zero-length tag alike, so both get a tag
            // derived from the view's class and hint or text.
            if(TextUtils.isEmpty(tag)){
                tag = resolveText(viewClass, hint, text, isSensitive || isHidden);
            }
            // viewHash 0, the unset value, is passed as -1; null CharSequences stay null and
            // others become Strings via toString(), which drops any span styling.
            return new ViewInfo(viewClass,
                    idName,
                    viewHash != 0 ? viewHash : -1,
                    text == null ? null : text.toString(),
                    desc == null ? null : desc.toString(),
                    hint == null ? null : hint.toString(),
                    tag,
                    resourceName,
                    visibleBounds,
                    isPassword,
                    isSensitive,
                    isHidden,
                    isClipped,
                    isChecked,
                    isEnabled,
                    selector,
                    viewIdString,
                    scale,
                    isShown,
                    context,
                    resources,
                    displayId, depth, index, viewPath, hierarchyPath);
        }
    }

    /** The view's id as the app names it (its resource entry name). */
    public String getComponentId() {
        return idName;
    }

    /** What the user sees of the view: its text, else its content description. */
    public String getVisualName() {
        // Empty text counts as absent: text "" with desc "Close" gives "Close"; with both null the
        // result is null.
        return text != null && text.length() > 0 ? text : desc;
    }
}
