/*
 * Holds a view's identifying attributes (ids, names, selectors, tags and text fields) and decides
 * through equals whether two such descriptions match. A property with strictMatch set acts as a
 * rule. When both sides are strict, every attribute must be equal. Otherwise matches uses an
 * ordered selector-part search for tagOnly rules, exact tag-set equality for listOnly rules, or a
 * single matching attribute plus tag and selector-path filters. The flags tagOnly, listOnly and
 * hasContent are computed only in the full constructor, so later setter calls leave them
 * unchanged.
 */
package com.soltefen.mobile.capture;

import android.text.TextUtils;

import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.Keep;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MaskViewProperty {

    /**
     * Starts as an empty set so that addTag and reset work on default instances. The constructors
     * may replace it with the caller's set or with null, and addTag then does nothing.
     */
    public Set<String> tags = new HashSet<>();
    public String className;
    public String resourceName;
    public String accessibilityLabel;
    public List<String> selectorParts;
    public String selector;
    public Object tag;
    public String hint;
    public String textValue;
    public String description;
    public String tooltip;
    public VisibilityFlags visibilityFlags;
    /**
     * NONE (0) means no hash. matchesHash ignores it, and isTagOnly and isListOnly require it.
     */
    public int hash;
    /**
     * -1 means no id. reset sets it, matchesViewId ignores it, and the flag checks require it.
     */
    public Integer viewId;
    // when both properties are strict, all parameters must be exactly the same
    public boolean strictMatch = false;
    public boolean tagOnly;
    public boolean listOnly;
    public boolean hasContent;

    public MaskViewProperty() {
        // reset supplies the unset markers the matchers test for (viewId -1, hash NONE, empty
        // selector) and the MaskingManager.MASK_FLAGS visibility.
        reset();
    }

    @Keep
    public MaskViewProperty(int id, String resourceName, String accessibilityLabel, String selector,
                            List<String> selectorParts, Set<String> tags, String className,
                            Object tag, VisibilityFlags visibilityFlags, boolean strict) {

        // Leaves textValue, hint, tooltip and description null and passes a null hash, which the
        // full constructor turns into NONE.
        this(id, resourceName, accessibilityLabel, selector, selectorParts,
                tags, className, tag, null, null,
                null, null, null, visibilityFlags, strict);
    }

    public MaskViewProperty(int id, String resourceName, CharSequence accessibilityLabel, String selector,
                     List<String> selectorParts, Set<String> tags, String className,
                     Object tag, String textValue, String hint, String tooltip,
                     String description, Integer hash, VisibilityFlags visibilityFlags,
                     boolean strictMatch) {
        viewId = id;
        this.resourceName = resourceName;
        this.selector = selector;
        this.selectorParts = selectorParts;
        this.tags = tags;
        this.className = className;
        this.tag = tag;
        this.visibilityFlags = visibilityFlags;
        // The label is converted to String so the String comparisons in the matchers work for any
        // CharSequence.
        this.accessibilityLabel = accessibilityLabel != null ? accessibilityLabel.toString() : null;
        this.textValue = textValue;
        this.hint = hint;
        this.description = description;
        this.tooltip = tooltip;
        this.strictMatch = strictMatch;
        this.hash = hash != null ? hash : 0;
        // listOnly is evaluated only when tagOnly is false and tags exist, and otherwise stays
        // false. isListOnly would return false in those cases anyway, because tagOnly needs empty
        // tags and listOnly needs non-empty ones.
        tagOnly = isTagOnly();
        if (!tagOnly && !CollectionUtils.isEmpty(tags)) {
            listOnly = isListOnly();
        }
        hasContent = computeHasContent();
    }

    public String getAccessibilityLabel() {
        return accessibilityLabel;
    }

    public int getHash() {
        return hash;
    }

    public String getHint() {
        return hint;
    }

    public Integer getViewId() {
        return viewId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public String getClassName() {
        return className;
    }

    public String getTooltip() {
        return tooltip;
    }

    public List<String> getSelectorParts() {
        return selectorParts;
    }

    public Set<String> getTags() {
        return tags;
    }


    public Object getTag() {
        return tag;
    }

    public void addTag(String tag) {
        if (tags != null) {
            tags.add(tag);
        }
    }

    public String getTextValue() {
        return textValue;
    }

    public String getDescription() {
        return description;
    }

    public String getSelector() {
        return selector;
    }

    public VisibilityFlags getVisibilityFlags() {
        return visibilityFlags;
    }

    public boolean shouldEncrypt() {
        // Without flags, nothing is encrypted.
        return visibilityFlags != null && visibilityFlags.shouldEncrypt();
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof MaskViewProperty)) {
            return false;
        }

        MaskViewProperty other = (MaskViewProperty) object;

        // Strict comparison applies only when both sides are strict. A strict rule compared with a
        // non-strict captured view goes through the looser matches path.
        if (strictMatch && other.strictMatch) {
            return strictlyEquals(other);
        } else {
            return matches(other);
        }
    }

    @Override
    public String toString() {
        return String.format("MaskViewProperty [" +
                "id=%s; accLabel=%s; hash=%d; visibilityFlags=%s; selector=%s; className:%s; tag:%s;]",
                viewId, accessibilityLabel, hash, visibilityFlags, selector, className, tag);
    }

    /**
     * Checks whether this is a strict property defined only by selector parts.
     *
     * @return true if tag only
     */
    public final boolean isTagOnly() {
        // Example: a strict property with selectorParts ["List","Item"], viewId -1, hash 0 and
        // every string empty gives true. Adding a className makes it false.
        return strictMatch && !CollectionUtils.isEmpty(selectorParts) &&
                viewId == -1 &&
                CollectionUtils.isEmpty(tags) &&
                TextUtils.isEmpty(resourceName) &&
                hash == NONE &&
                TextUtils.isEmpty(accessibilityLabel) &&
                TextUtils.isEmpty(selector) &&
                TextUtils.isEmpty(className) &&
                (tag == null || TextUtils.isEmpty(tag.toString())) &&
                TextUtils.isEmpty(textValue) &&
                TextUtils.isEmpty(hint) &&
                TextUtils.isEmpty(tooltip) &&
                TextUtils.isEmpty(description);

    }

    public final boolean computeHasContent() {
        // Returns false only when className is the sole attribute set. Any other combination gives
        // true, including a property with nothing set.
        return !TextUtils.isEmpty(className) &&
                CollectionUtils.isEmpty(selectorParts) &&
                viewId == -1 &&
                TextUtils.isEmpty(resourceName) &&
                hash == 0 &&
                TextUtils.isEmpty(accessibilityLabel) &&
                (tag == null || TextUtils.isEmpty(tag.toString())) &&
                TextUtils.isEmpty(selector) &&
                TextUtils.isEmpty(textValue) &&
                TextUtils.isEmpty(hint) &&
                TextUtils.isEmpty(tooltip) &&
                TextUtils.isEmpty(description) ? false : true;
    }

    public boolean getHasContent() {
        return hasContent;
    }

    public boolean getTagOnly(){
        return tagOnly;
    }

    public boolean getListOnly(){
        return listOnly;
    }

    /**
     * Checks whether this is a strict property defined only by tags.
     *
     * @return true if list only
     */
    public final boolean isListOnly() {
        return strictMatch && CollectionUtils.isEmpty(selectorParts)
                && !CollectionUtils.isEmpty(tags)
                && viewId == -1
                && TextUtils.isEmpty(resourceName) &&
                hash == NONE &&
                TextUtils.isEmpty(accessibilityLabel) &&
                TextUtils.isEmpty(selector) &&
                TextUtils.isEmpty(className) &&
                (tag == null || TextUtils.isEmpty(tag.toString())) &&
                TextUtils.isEmpty(textValue) &&
                TextUtils.isEmpty(hint) &&
                TextUtils.isEmpty(tooltip) &&
                TextUtils.isEmpty(description);
    }


    public final boolean matches(MaskViewProperty other) {
        if(bothHaveSelectors(other)){
            if(!matchesSelectorInOrder(other)){
                return false;
            }
        } else{
            // When either side is listOnly, the tag sets decide alone, and a match falls through
            // to return true.
            if (listOnly || other.listOnly) { // if only tag are specified
                if(!matchesTags(other)){
                     return false;
                }
            } else {
                // At least one attribute must match, and then tags and the selector path act as
                // extra filters. Example: equal viewIds 42 with no tags or parts on either side
                // gives true. The same ids with tags {"card"} on only one side give false.
                return (matchesViewId(other) ||
                        matchesResourceName(other) ||
                        matchesHash(other) ||
                        matchesAccessibilityLabel(other) ||
                        matchesSelectorPrefix(other) ||
                        matchesClassName(other) ||
                        matchesTag(other) ||
                        matchesHint(other) ||
                        matchesTooltip(other) ||
                        matchesTextValue(other) ||
                        matchesDescription(other))
                        &&
                        matchesTagsIfPresent(other) &&
                        matchesSelectorPath(other);
            }
        }
        return true;
    }

    public final boolean matchesAccessibilityLabel(MaskViewProperty other) {
        // The comparison ignores case. Only this side's label must be non-empty; a null label on
        // the other side makes equalsIgnoreCase return false.
        return !TextUtils.isEmpty(accessibilityLabel) && accessibilityLabel.equalsIgnoreCase(other.getAccessibilityLabel());
    }

    public final boolean matchesClassName(MaskViewProperty other) {
        return !TextUtils.isEmpty(className) && className.equalsIgnoreCase(other.getClassName());
    }


    public final boolean matchesTag(MaskViewProperty other) {
        // Only String tags compare here, and other tag objects never match. strictlyEquals instead
        // compares tags by toString.
        return   other.tag instanceof String && tag instanceof String &&
                !TextUtils.isEmpty(tag.toString()) && tag.toString().equalsIgnoreCase(other.getTag().toString());
    }

    public final boolean matchesHint(MaskViewProperty other) {
        // The direction of the containment test is set by the other side's strictness; see
        // containsIgnoreCase.
        return containsIgnoreCase(hint, other.getHint(), other.getStrictMatch());
    }

    public final boolean matchesViewId(MaskViewProperty other) {
        // Because -1 counts as unset, two views without ids never match on id.
        return viewId != -1 && viewId.equals(other.getViewId());
    }

    public final boolean matchesHash(MaskViewProperty other) {
        return hash != NONE && hash == other.getHash();
    }

    public final boolean matchesResourceName(MaskViewProperty other) {
        // Case-sensitive, unlike the label and class name checks. Emptiness is checked on the
        // other side only.
        return !TextUtils.isEmpty(other.resourceName) && TextUtils.equals(resourceName, other.resourceName);
    }

    public final boolean matchesTooltip(MaskViewProperty other) {
        return containsIgnoreCase(tooltip, other.getTooltip(), other.getStrictMatch());
    }

    public final boolean matchesSelectorPath(MaskViewProperty other) {
        // When neither side has selector parts, the path imposes no constraint.
        if (CollectionUtils.isEmpty(selectorParts) && CollectionUtils.isEmpty(other.selectorParts)) {
            return true;
        }

        // The strict side supplies the parts and the other side supplies the full selector. When
        // neither side is strict, the other's parts are checked against this side's selector.
        List<String> selectorList = strictMatch ? selectorParts : other.selectorParts; // ignore non strict selector
        String viewSelector = strictMatch ? other.selector : selector;

        return matchesSelectorChain(viewSelector, selectorList);
    }

    public final boolean matchesTags(MaskViewProperty other) {
        // Uses Set.equals, so order is ignored but the sets must be identical; an overlap is not
        // enough.
        Set<String> uiTagsList = strictMatch ? tags : other.tags;
        Set<String> capturedTags = strictMatch ? other.tags : tags;

        return uiTagsList.equals(capturedTags);
    }

    /**
     * Tags are compared only when either property has tags.
     */
    public final boolean matchesTagsIfPresent(MaskViewProperty other) {
        if(!CollectionUtils.isEmpty(tags) || !CollectionUtils.isEmpty(other.tags)){
            Set<String> uiTagsList = strictMatch ? tags : other.tags;
            Set<String> capturedTags = strictMatch ? other.tags : tags;
            // When only one side has tags and the chosen set is null, the check returns false.
            return uiTagsList != null && uiTagsList.equals(capturedTags);
        } else
            return true;
    }


    public final boolean matchesSelectorPrefix(MaskViewProperty other) {
        // prefix matching of selectors
        if (!TextUtils.isEmpty(selector) && !TextUtils.isEmpty(other.selector)) {

            // If the other side is strict, its selector must be a prefix of this one. Otherwise
            // this selector must prefix the other; for example, "Root>List" matches a captured
            // "Root>List>Item".
            if (other.strictMatch) {
                return selector.startsWith(other.getSelector());
            } else if (other.selector.length() >= selector.length()) {
                return other.selector.startsWith(selector);
            }
        }
        return false;
    }

    public final boolean matchesTextValue(MaskViewProperty other) {
        return containsIgnoreCase(textValue, other.getTextValue(), other.getStrictMatch());
    }

    public final boolean matchesDescription(MaskViewProperty other) {
        return containsIgnoreCase(description, other.getDescription(), other.getStrictMatch());
    }

    public final boolean matchesSelectorInOrder(MaskViewProperty other){
        // Example: parts ["A","B"] against "X>A>C>B". "A" is found at 2, the search for "B"
        // resumes at 3 and finds 6, and the count reaches the list size, so the result is true. An
        // empty parts list skips the loop and returns false.
        List<String> selectorList = strictMatch ? selectorParts : other.selectorParts; // ignore non strict selector
        String viewSelector = strictMatch ? other.selector : selector;
        int beginIndex = 0, offset = 0;
        int matchCounter = 0;
        for(String selectorPart : selectorList){
            // Searching from the previous start plus the previous part's length keeps the matches
            // in order and non-overlapping.
            beginIndex = viewSelector.indexOf(selectorPart, beginIndex + offset);
            if(beginIndex == -1)
                return false;
            matchCounter++;
            if(matchCounter == selectorList.size())
                return true;
            offset = selectorPart.length();
        }
        return false;
    }

    public final boolean bothHaveSelectors(MaskViewProperty other){
        // The ordered search is used only when either side is tagOnly and at least one side has a
        // non-empty selector.
        return (getTagOnly() || other.getTagOnly()) &&
                (! TextUtils.isEmpty(getSelector()) || ! TextUtils.isEmpty(other.getSelector()));
    }


    public final boolean matchesSelectorChain(String viewSelector, List<String> selectorList) {
        // A missing selector or an empty parts list imposes no constraint.
        if (TextUtils.isEmpty(viewSelector) || CollectionUtils.isEmpty(selectorList)) {
            return true;
        }

        // each part must be followed by '>' or '[' unless it ends the view selector
        int viewIndex = 0, selectorIndex;
        int prevLength = 0;
        for (String selector : selectorList) {
            // Example: "Root>List[2]>Item" with ["List","Item"]. "List" is found at 5 and followed
            // by '[', the search resumes at 9 and finds "Item" at 13, and that part ends at 17,
            // the selector length, so the result is true.
            selectorIndex = viewSelector.indexOf(selector, viewIndex + prevLength);
            viewIndex = selectorIndex;
            if (selectorIndex == -1) {
                return false;
            }
            // a part ending at the end of the view selector completes the match
            if (selectorIndex + selector.length() == viewSelector.length()) {
                return true;
            }
            char nextIndexValue = viewSelector.charAt(selectorIndex + selector.length());
            if (nextIndexValue != '>' && nextIndexValue != '[') {
                return false;
            }
            prevLength = selector.length();
        }

        // Reached when every part is followed by a separator and none of them ends the selector.
        return true;
    }

    public void setAccessibilityLabel(CharSequence accessibilityLabel) {
        this.accessibilityLabel = accessibilityLabel == null ? null : accessibilityLabel.toString();
    }

    public void setViewId(Integer viewId) {
        this.viewId = viewId;
    }

    public void setHash(int hash) {
        this.hash = hash;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setTags(Set<String> tags){
        this.tags = tags;
    }

    public boolean getStrictMatch() {
        return strictMatch;
    }

    public void setSelector(String selector) {
        this.selector = selector;
    }

    public void setSelectorParts(List<String> selectorParts) {
        this.selectorParts = selectorParts;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setTextValue(String textValue) {
        this.textValue = textValue;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

    /**
     * Callers pass this side's value as s1 and the other side's strictness as isLeading. With a
     * strict other side, the captured value must contain the rule's value; for example, "Enter
     * Card Number" contains "card". Both values are lowercased with the default locale.
     */
    public final boolean containsIgnoreCase(String s1, String s2, boolean isLeading) {
        if (TextUtils.isEmpty(s1) || TextUtils.isEmpty(s2)) {
            return false;
        }
        if (isLeading){
            return s1.toLowerCase().contains(s2.toLowerCase());
        } else {
            return s2.toLowerCase().contains(s1.toLowerCase());
        }
    }


    public final boolean strictlyEquals(MaskViewProperty other) {
        // Tags are compared through toString, so tag objects with equal string forms count as
        // equal.
        return (viewId.equals(other.viewId) || matchesViewId(other)) &&
                hash == other.hash &&
                TextUtils.equals(accessibilityLabel, other.accessibilityLabel) &&
                TextUtils.equals(selector, other.selector) &&
                TextUtils.equals(className, other.className) &&
                TextUtils.equals(tag != null ? tag.toString() : null, other.tag != null ? other.tag.toString() : null) &&
                TextUtils.equals(hint, other.hint) &&
                TextUtils.equals(textValue, other.textValue) &&
                TextUtils.equals(tooltip, other.tooltip) &&
                TextUtils.equals(description, other.description) &&
                CollectionUtils.equalSets(tags, other.tags) &&
                CollectionUtils.equalLists(selectorParts, other.selectorParts);
    }

    public void reset() {
        viewId = -1;
        resourceName = null;
        visibilityFlags = MaskingManager.MASK_FLAGS;
        hash = NONE;
        accessibilityLabel = null;
        strictMatch = false;
        // An empty string rather than null, so default instances always have a non-null selector.
        selector = "";
        // tags may be null after a constructor or setTags call.
        if(tags != null)
            tags.clear();
        textValue = null;
        hint = null;
        tooltip = null;
        description = null;
        hasContent = false;
    }

    /**
     * Also the value a null hash becomes in the full constructor.
     */
    public static final int NONE = 0;
}
