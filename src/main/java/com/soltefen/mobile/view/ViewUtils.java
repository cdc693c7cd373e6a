/*
 * Static helpers that inspect a live Android view hierarchy: locating content and parent views,
 * computing screen bounds and centers, resolving resource ids and input-type names, and judging
 * whether a view is visible, clickable, scrollable or list-like. Views implementing
 * PluginViewInterface are handled first in most helpers and report their own bounds, identifier
 * and type code instead of the platform values. Class references loaded once at class
 * initialization let the list checks recognize support and AndroidX containers without a
 * compile-time dependency, and stay null when those classes are absent. All methods are stateless
 * apart from these static lookups.
 */
package com.soltefen.mobile.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AbsSeekBar;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.soltefen.mobile.traversal.ViewPagerReflector;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.utils.ReflectionUtils;
import com.soltefen.mobile.util.AndroidXScrollingLoader;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.Nullable;

import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Utility class for retrieving basic view information.
 */
public class ViewUtils {

    private static final String EMPTY_STRING = "";
    private static final Logger logger = LogFactory.getLogger(ViewUtils.class);
    /**
     * Null when the AndroidX scrolling class cannot be loaded; isKindOfListView checks for null
     * before using it.
     */
    private static final Class<?> ANDROID_X_SCROLLING_VIEW_CLASS = AndroidXScrollingLoader.getScrollingViewClass();
    private static final ViewPagerReflector viewPager1Helper = new ViewPagerReflector();
    private static Class<?> V7_RECYCLER_VIEW = null;

    static {
        try {
            // Loaded by name so the class works whether or not the support library is on the
            // classpath; any failure leaves the field null and is only logged.
            V7_RECYCLER_VIEW = Class.forName("android.support.v7.widget.RecyclerView");
        } catch (Throwable e) {
            logger.log('e', "Error trying to create v7 RecyclerView class: %s", e.getMessage());
        }
    }

    public static String charSeqToString(CharSequence text) {
        // Both null and zero-length text become null, so callers never see an empty string from
        // here; getTextField instead returns "" for empty text.
        return text == null || text.length() == 0 ? null : text.toString();
    }

    public static boolean checkHasClickListenerByReflection(View view) {
        // Reads the private listener holder and then its click listener field; any reflection
        // failure, including a missing field on a given platform release, is logged and reported
        // as false.
        try {
            Object listenerInfo = ReflectionUtils.getInstance().getFieldValueFromObject(view, "android.view.View", "mListenerInfo");
            Object mOnClickListener = ReflectionUtils.getInstance().getFieldValueFromObject(listenerInfo, "android.view.View$ListenerInfo", "mOnClickListener");
            return mOnClickListener == null ? false : true;

        } catch (Throwable throwable) {
            logger.log('e', "Reflection error when trying to find hasOnClickListeners", throwable);
        }
        return false;
    }

    /**
     * Keys are exact combined InputType values; getInputTypeName tries an exact key first and only
     * falls back to bit-subset matching when that fails. TYPE_NULL maps to null so a null-type
     * field yields no name.
     */
    static Map<Integer, String> inputTypeToNameMap = new HashMap<Integer,String>();

    static {
        inputTypeToNameMap.put(InputType.TYPE_NULL, null);
        inputTypeToNameMap.put(InputType.TYPE_CLASS_TEXT, "text");
        inputTypeToNameMap.put(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI, "textUri");
        inputTypeToNameMap.put(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, "textEmailAddress");
        inputTypeToNameMap.put(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_SUBJECT, "textEmailSubject");
        inputTypeToNameMap.put(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE, "textShortMessage");
        inputTypeToNameMap.put(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_LONG_MESSAGE, "textLongMessage");
        inputTypeToNameMap.put(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME, "textPersonName");
        inputTypeToNameMap.put(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS, "textPostalAddress");
        inputTypeToNameMap.put(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, "textPassword");
        inputTypeToNameMap.put(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, "textVisiblePassword");
        inputTypeToNameMap.put(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT, "textWebEditText");
        inputTypeToNameMap.put(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_FILTER, "textFilter");
        inputTypeToNameMap.put(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PHONETIC, "textPhonetic");
        inputTypeToNameMap.put(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS, "textWebEmailAddress");
        inputTypeToNameMap.put(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD, "textWebPassword");
        inputTypeToNameMap.put(InputType.TYPE_CLASS_NUMBER, "number");
        inputTypeToNameMap.put(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD, "numberPassword");
        inputTypeToNameMap.put(InputType.TYPE_CLASS_PHONE, "phone");
        inputTypeToNameMap.put(InputType.TYPE_CLASS_DATETIME, "datetime");
        inputTypeToNameMap.put(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE, "date");
        inputTypeToNameMap.put(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_TIME, "time");
        inputTypeToNameMap.put(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS, "textCapCharacters");
        inputTypeToNameMap.put(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS, "textCapWords");
        inputTypeToNameMap.put(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, "textCapSentences");
        inputTypeToNameMap.put(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_AUTO_CORRECT, "textAutoCorrect");
        inputTypeToNameMap.put(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE, "textAutoComplete");
        inputTypeToNameMap.put(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, "textMultiLine");
        inputTypeToNameMap.put(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE, "textImeMultiLine");
        inputTypeToNameMap.put(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS, "textNoSuggestions");
        inputTypeToNameMap.put(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED, "numberSigned");
        inputTypeToNameMap.put(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, "numberDecimal");
    }

    /**
     * Builds a '|'-joined name from every key whose bits are all present in inputType. For
     * example, text with the cap-sentences and multi-line flags is not a key, but text,
     * textCapSentences and textMultiLine each fit inside it, giving those three names; their order
     * follows HashMap iteration, not insertion.
     */
    private static String detectMultipleInputTypeNames(int inputType) {
        // Without this early exit the TYPE_NULL key would pass the subset test for every input,
        // since zero masked with anything equals zero.
        if (inputType == InputType.TYPE_NULL) {
            return null;
        }
        StringBuilder inputTypeName = new StringBuilder();            
        for (Integer value : inputTypeToNameMap.keySet()) {
            // The TYPE_NULL exclusion repeats the reason above inside the loop, because its key is
            // still visited.
            if ((value & inputType) == value && value != InputType.TYPE_NULL) {
                String typeName = inputTypeToNameMap.get(value);
                inputTypeName.append(typeName).append('|');
            }
        }
        if (inputTypeName.length() == 0) {
            return null;
        }
        // Drops the trailing '|' left by the last appended name.
        inputTypeName.deleteCharAt(inputTypeName.length() - 1);
        return inputTypeName.toString();
    }

    /**
     * Returns the View with the content Id
     * @param decorView view
     * @return view with the content Id
     */
    public static View getContentIdViewIfExists(View decorView) {
        // take the first child of the content view
        ViewGroup contentView = getContentView(decorView);
        // The content frame's first child is the view hierarchy placed inside the
        // android.R.id.content container; an empty or missing frame yields null.
        if (contentView != null && contentView.getChildCount() > 0) {
            return contentView.getChildAt(0);
        }

        return null;
    }

    public static ViewGroup getContentView(View decorView) {
        if (decorView != null) {
            // Only a ViewGroup result is returned; a plain view with that id or no match gives
            // null.
            View rootView = decorView.findViewById(android.R.id.content);
            if (rootView instanceof ViewGroup) {
                return (ViewGroup) rootView;
            }
        }

        return null;
    }

    /**
     * For a view fully off screen or hidden, getGlobalVisibleRect returns false, so the fallback
     * reports the unclipped on-screen position and size instead. A null view yields an empty Rect,
     * never null.
     */
    public static Rect getGlobalBounds(View view) {
        if (view instanceof PluginViewInterface) {
            return ((PluginViewInterface) view).getVisibleBounds();
        }

        if (view != null) {
            final Rect globalVisibleRect = new Rect();
            if (!view.getGlobalVisibleRect(globalVisibleRect)) {
                // Necessary to get the location when the view is hidden
                getVisibleBounds(view, globalVisibleRect);
            }
            return globalVisibleRect;
        }

        return new Rect();
    }

    /**
     * Resources.getIdentifier returns 0 when nothing matches; that and any other non-positive
     * result are normalized to -1. A null context throws instead of returning -1.
     */
    public static int getIdentifier(Context context, String type, String identifierName) {
        int identifier = -1;
        if (context != null) {
            identifier = context.getResources().getIdentifier(identifierName, type, context.getPackageName());
        }
        else {
            throw new NullPointerException("Context must be non null");
        }

        if (identifier <= 0) {
            identifier = -1;
        }
        return identifier;
    }

    /**
     * Exact lookup first, so a single known combination gets exactly one name; only unknown
     * combinations go through the subset search.
     */
    public static String getInputTypeName(int inputType) {
        String inputTypeName = inputTypeToNameMap.get(inputType);
        return inputTypeName == null ? detectMultipleInputTypeNames(inputType) : inputTypeName;
    }

    public static ViewGroup getParentViewGroup(View view) {
        if (view != null) {
            // Parents that are not ViewGroups, such as the top-level view root, yield null.
            if (view.getParent() instanceof ViewGroup) {
                return (ViewGroup) view.getParent();
            }
        }

        return null;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static View getParentViewGroupByCondition(View view, int maxIterationsLimit, @Nullable Predicate<View> condition) {
        int i = 0;
        // Climbs at most maxIterationsLimit levels. With a limit of 2 and a match at the
        // grandparent: the view fails, then its parent fails, the loop stops at the grandparent
        // with i equal to 2, and the check below returns it. The predicate must be non-null here.
        while (i < maxIterationsLimit && view != null && !condition.test(view)) {
            view = getParentViewGroup(view);
            i++;
        }
        // Retested because the loop can end from the limit or a null parent rather than a match.
        if (view != null && condition.test(view)) {
            return view;
        }
        return null;
    }

    public static View getRootView(Window window) {
        if (window == null) {
            return null;
        }
        View decorView = window.getDecorView();
        return decorView != null ? decorView.getRootView() : null;
    }

    public static String getTextField(Object object) {
        CharSequence text = null;
        if (object instanceof TextView) {
            text = ((TextView) object).getText();
        }

        return text != null ? text.toString() : null;
    }

    public static Point getTopLeftViewCoordinate(Rect viewBounds) {
        if (viewBounds != null) {
            return new Point(viewBounds.left, viewBounds.top);
        }
        return null;
    }

    /**
     * Climbs while the parent is a ViewGroup and returns the highest view reached; a view with no
     * ViewGroup parent, or null, is returned unchanged.
     */
    public static View getTopMostViewGroup(View view) {
        View currentView = view;
        while (true) {
            if (currentView != null) {
                currentView = ViewUtils.getParentViewGroup(currentView);
                if (currentView != null) {
                    view = currentView;
                    continue;
                }
            }

            break;
        }

        return view;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static View getViewByTypeRecursively(ViewGroup parentView, int maxDepth, @Nullable Predicate<View> predicate) {
        // Depth-first, pre-order search that tests every child before descending into it, so a
        // matching ViewGroup is returned without searching its subtree. With maxDepth 0 the
        // children and grandchildren are tested, because the recursive call at -1 still tests its
        // own children but descends no further.
        if (parentView != null && parentView.getChildCount() > 0) {
            for (int childIndex = 0; childIndex < parentView.getChildCount(); childIndex++) {
                View childView = parentView.getChildAt(childIndex);
                if (predicate.test(childView)) {
                    return childView;
                } else if ((childView instanceof ViewGroup) && maxDepth >= 0) {
                    // Find children only if we didn't reach max depth.
                    View resultView = getViewByTypeRecursively((ViewGroup) childView, maxDepth - 1, predicate);
                    if (resultView != null) {
                        return resultView;
                    }
                }
            }
        }
        return null;
    }

    public static Point getViewCenter(View view) {
        if (view != null) {
            final int[] location = new int[2];
            view.getLocationOnScreen(location);
            // Integer halves of the size added to the screen origin; a 51x30 view at (100, 200)
            // gives (125, 215).
            return new Point(location[0] + (view.getWidth()/2), location[1] + (view.getHeight()/2));
        }

        return null;
    }

    /**
     * Looks up an "id" resource by name in the context's own package, returning -1 when absent.
     */
    public static int getViewID(Context context, String resourceName) {
        return ViewUtils.getIdentifier(context, "id", resourceName);
    }

    public static String getViewIDName(View view) {
        String viewIdName = null;
        if (view instanceof PluginViewInterface) {
            viewIdName = ((PluginViewInterface)view).getIdentifier();
        }
        else {
            int viewId = view.getId();
            if (viewId != View.NO_ID && view.getContext() != null) {
                try {
                    // getResourceName returns "package:type/entry", so a name like "pkg:id/submit"
                    // splits into two parts and yields "submit"; any other shape leaves the result
                    // null.
                    String fullViewIdName = view.getContext().getResources().getResourceName(view.getId());
                    String[] splittedResource = fullViewIdName.split("/");
                    if (splittedResource.length == 2) {
                        viewIdName = splittedResource[1];
                    }
                } catch (Resources.NotFoundException e) {
                    // no need to break the flow when we cannot read view id
                }
            }
        }
        return viewIdName;
    }

    public static int getViewPositionInParent(View view, ViewParent viewParent) {
        if (viewParent instanceof ViewGroup) {
            return getViewPositionInParentViewGroup(view,  (ViewGroup) viewParent);
        }

        return -1;
    }

    /**
     * Counts earlier siblings of exactly the same runtime class, so the first of its class is 0;
     * for children [TextView, Button, TextView target] the result is 1. If the view is not a
     * child, every same-class child is counted.
     */
    public static int getViewPositionInParentViewGroup(View view, ViewGroup viewParent) {

        int position = 0;

        for (int x = 0; x < viewParent.getChildCount(); x++) {

            View otherView = viewParent.getChildAt(x);
            if (otherView.equals(view)) {
                break;
            }

            // count the preceding siblings of the same class
            if (otherView.getClass().equals(view.getClass())) {
                position++;
            }
        }

        return position;
    }

    /**
     * Non-plugin bounds are the view's screen position plus its width and height, not clipped by
     * parents or the screen; a null view gives an empty Rect.
     */
    @Nullable
    public static Rect getVisibleBounds(View view) {
        if (view instanceof PluginViewInterface) {
            return ((PluginViewInterface) view).getVisibleBounds();
        }

        Rect actualLocation = new Rect();
        if (view != null) {
            getVisibleBounds(view, actualLocation);
        }

        return actualLocation;
    }

    public static Window getWindowFromView(View view) {
        // Only an Activity context yields a window; a view whose context is some other Context,
        // such as a wrapper around the Activity, gets null plus an error log.
        if(view != null && view.getContext() != null && view.getContext() instanceof Activity){
            return ((Activity) view.getContext()).getWindow();
        }
        logger.log('e', "Error retrieving Window from view: %s", view);
        return null;
    }

    public static boolean hasClickListener(View view) {
        return view.hasOnClickListeners();
    }

    /**
     * Same 31-multiplier formula as String.hashCode but with each char lowercased, making it
     * case-insensitive: "Ab" and "aB" both give 31*97+98 = 3105. An empty array gives 0.
     */
    public static int hashCode(char buf[]) {
        int h = 0;
        for (char aBuf : buf) {
            h = 31 * h + Character.toLowerCase(aBuf);
        }
        return h;
    }

    /**
     * Only an alpha of exactly 0 counts as invisible, so 0.01 passes. A view without a parent is
     * treated as detached and reported invisible.
     */
    private static boolean isAlphaVisible(View view) {
        while (view != null) {
            if (view.getAlpha() == 0f) {
                return false;
            }

            ViewParent parent = view.getParent();
            if (parent == null) {
                return false;
            }

            // Stop at a non-view parent or at a plugin view group; its ancestors are not checked.
            if (parent instanceof View && !isPluginViewGroup(parent)) {
                view = (View) parent;
            } else {
                return true;
            }
         }

        return false;
    }

    public static boolean isAttachedToWindow(@Nullable View view) {
        return view.isAttachedToWindow();
    }

    public static boolean isClickable(View view) {
        // A view counts as clickable when visible and either of an interactive kind, carrying a
        // click listener, or sitting directly inside a list-like container whose items take taps.
        ViewParent parent = view.getParent();
        ViewGroup viewParent = (parent instanceof ViewGroup) ? (ViewGroup) parent : null;
        return view.getVisibility() == View.VISIBLE &&
                (view instanceof WebView ||
                view instanceof EditText ||
                view instanceof AbsSeekBar ||
                view instanceof Button ||
                isPluginButtonView(view) ||
                isPluginEditText(view) ||
                hasClickListener(view) ||
                viewParent != null && isKindOfListView(viewParent));
    }

    public static boolean isContainerView(Object view) {
        return (view instanceof ViewGroup);
    }

    /**
     * Decided purely by the runtime class name: anything outside the android. and androidx.
     * namespaces, including app subclasses of platform widgets, is custom.
     */
    public static boolean isCustom(Object object) {
        String className = object.getClass().getName();
        return !(className.startsWith("android.") || className.startsWith("androidx."));
    }

    public static boolean isCustomDialog(Dialog dialog) {
        String className = dialog.getClass().getName();
        return !(className.startsWith("android.") || className.startsWith("androidx."));
    }

    public static boolean isCustomView(View view) {
        return isCustom(view);
    }

    /**
     * Matches adapter views plus any AndroidX or v7 container whose class was loaded at startup;
     * unloaded classes are skipped rather than failing.
     */
    public static boolean isKindOfListView(ViewGroup view) {
       return view instanceof AdapterView
               || (ANDROID_X_SCROLLING_VIEW_CLASS != null && ANDROID_X_SCROLLING_VIEW_CLASS.isInstance(view))
               || (V7_RECYCLER_VIEW != null && V7_RECYCLER_VIEW.isInstance(view));
    }

    public static boolean isPluginButtonView(Object view) {
        return isPluginViewTypeOf(view, 6);
    }

    public static boolean isPluginEditText(Object view) {
        return isPluginViewTypeOf(view, 1);
    }

    public static boolean isPluginScrollView(Object view) {
        return isPluginViewTypeOf(view, 5);
    }

    public static boolean isPluginViewGroup(Object view) {
        return isPluginViewTypeOf(view, 4);
    }

    public static boolean isPluginViewInstance(Object view) {
        return view instanceof PluginViewInterface;
    }

    /**
     * Compares the plugin's typeId with the fixed code passed by each isPlugin* wrapper above;
     * non-plugin objects are always false.
     */
    public static boolean isPluginViewTypeOf(Object view, int viewType) {
        return isPluginViewInstance(view) && ((PluginViewInterface) view).typeId() == viewType;
    }

    /**
     * Scrollable means a platform ScrollView, any list-like container, or a plugin view reporting
     * the scroll-view type code.
     */
    public static boolean isScrollable(ViewGroup view) {
        return (view instanceof ScrollView)
                || isKindOfListView(view)
                || isPluginScrollView(view);
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static boolean isViewContainedInRects(View view, Collection<Rect> rects) {
        // Uses the unclipped bounds, so a view partly off screen is compared by its full size.
        // Null entries are skipped, and an empty collection returns false.
        Rect viewBounds = getVisibleBounds(view);
        if (!CollectionUtils.isEmpty(rects)) {
            return rects.stream()
                    .anyMatch(bounds -> bounds != null && bounds.contains(viewBounds));
        }
        return false;
    }

    public static boolean isViewPager1(View viewGroup) {
        return viewPager1Helper.isViewPager(viewGroup);
    }

    public static boolean isViewPager1Idle(View viewGroup) {
        return viewPager1Helper.isPageIdle(viewGroup);
    }

    /**
     * Unlike isVisible, this also requires every ancestor up to the view root to have non-zero
     * alpha, but does not check window attachment.
     */
    public static boolean isViewVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE && isAlphaVisible(view);
    }

    public static boolean isVisible(View view) {
        // Checks only the view's own alpha, together with attachment, not its ancestors.
        return view != null && view.getVisibility() == View.VISIBLE && view.getAlpha() > 0 && isAttachedToWindow(view);
    }

    public static boolean isVisibleInScreen(View view, Rect screenBounds) {
        if (view == null) {
            return false;
        }

        // Any one of the three conditions is enough to go on to the geometric test.
        if (view.isShown() || view.getVisibility() == View.VISIBLE || isAttachedToWindow(view)) {
            final Rect globalRectangle = getGlobalBounds(view);
            // Rect.intersect shrinks globalRectangle to the overlap when one exists, so the result
            // is true for any overlap with the screen bounds.
            return globalRectangle.intersect(screenBounds) || screenBounds.contains(globalRectangle);
        }

        return false;
    }

    public static String rectToString(Rect rect) {
        // Produces the four edges as "left top right bottom" separated by spaces.
        return rect.flattenToString();
    }

    public static View safeGetParent(View view) {
        final ViewParent parent = view.getParent();
        // Returns null for a root view whose parent is the non-View view root or for a detached
        // view.
        if  (parent instanceof View) {
            return (View) parent;
        } else {
            return null;
        }
    }

    public static String toString(View view) {
        return EMPTY_STRING;
    }

    public static String toStringOnProd(View view) {
        if (view == null) {
            return "NULL";
        }
        String text = EMPTY_STRING;
        if (view instanceof TextView) {
            final CharSequence s = ((TextView) view).getText();
            if (s != null) {
                text = s.toString();
            }
        }
        // A view without a resolvable id name prints "null" for the ID field; text is empty for
        // non-TextView views.
        return String.format(Locale.US,"[Class %s; ID %s; text %s; hashId %d; contentDesc %s]",
                view.getClass().getSimpleName(),
                getViewIDName(view),
                text,
                view.hashCode(),
                view.getContentDescription());
    }

    /**
     * Same as the one-argument form except the position-and-size fallback only runs when
     * tryReflection is true; otherwise a fully hidden view returns whatever getGlobalVisibleRect
     * left in the fresh Rect.
     */
    public static Rect getGlobalBounds(View view, boolean tryReflection) {
        if (view instanceof PluginViewInterface) {
            return ((PluginViewInterface) view).getVisibleBounds();
        }

        if (view != null) {
            final Rect globalVisibleRect = new Rect();
            if (!view.getGlobalVisibleRect(globalVisibleRect) && tryReflection) {
                // Necessary to get the location when the view is hidden
                getVisibleBounds(view, globalVisibleRect);
            }
            return globalVisibleRect;
        }

        return new Rect();
    }

    public static int getViewID(View view) {
        // Plugin views with a string identifier report that string's hashCode as their id;
        // otherwise the platform id, possibly View.NO_ID, is used.
        if(view instanceof PluginViewInterface) {
            PluginViewInterface pluginView = (PluginViewInterface) view;
            if (pluginView.getIdentifier() != null){
                return  pluginView.getIdentifier().hashCode();
            }
        }
        return view.getId();
    }

    private static void getVisibleBounds(View view, Rect out) {
        // Writes into the caller's Rect; when either argument is null, out is left untouched.
        if (view instanceof PluginViewInterface && out != null) {
            out.set(((PluginViewInterface)view).getVisibleBounds());
        }
        else if (view != null && out != null) {
            int[] viewXY = new int[2];
            view.getLocationOnScreen(viewXY);
            int viewHeight = view.getHeight();
            int viewWidth = view.getWidth();

            // Right and bottom edges are origin plus size, so a 40x20 view at (10, 5) gives (10,
            // 5, 50, 25).
            out.set(viewXY[0], viewXY[1], viewXY[0] + viewWidth, viewXY[1] + viewHeight);
        }
    }

    public static boolean isKindOfListView(ViewParent pluginViewGroup) {
        // Overload for callers holding a ViewParent; non-ViewGroup parents are never list-like.
        if (pluginViewGroup instanceof ViewGroup) {
            return isKindOfListView((ViewGroup)pluginViewGroup);
        }
        return false;
    }
}
