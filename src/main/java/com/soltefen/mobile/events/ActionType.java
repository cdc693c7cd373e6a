/*
 * Enumerates user and system actions, each with a display label and an integer category, and
 * offers lookup by label plus static checks that classify an action by category. A
 * label-to-constant map is filled once in a static block after all constants exist.
 */
package com.soltefen.mobile.events;

import java.util.HashMap;
import java.util.Map;

public enum ActionType {
    Back("Navigate back", ActionType.CATEGORY_NAVIGATION),

    // Screen actions
    Activity("View Loaded", ActionType.CATEGORY_SYSTEM),

    //Interactions : Tap + Gesture
    Tap("Tap", ActionType.CATEGORY_TAP),

    SetText("SetText", ActionType.CATEGORY_STATE),
    LongPress("Long Press", ActionType.CATEGORY_TAP),
    Swipe("Swipe", ActionType.CATEGORY_GESTURE),
    ZoomOut("Zoom Out", ActionType.CATEGORY_GESTURE),
    ZoomIn("Zoom In", ActionType.CATEGORY_GESTURE),
    Scroll("Scroll", ActionType.CATEGORY_GESTURE),
    Tilt("Tilt", ActionType.CATEGORY_NAVIGATION),


    // System
    UnHandledException("UnHandledException", ActionType.CATEGORY_SYSTEM),
    Alert("Alert", ActionType.CATEGORY_SYSTEM),
    NonNative("NonNative", ActionType.CATEGORY_SYSTEM),
    PageUnload("PageUnload", ActionType.CATEGORY_STATE),
    Background("Background", ActionType.CATEGORY_NAVIGATION);

    public static final int CATEGORY_TAP         = 0;
    public static final int CATEGORY_GESTURE     = 1;
    public static final int CATEGORY_NAVIGATION  = 2;
    public static final int CATEGORY_STATE       = 3;
    public static final int CATEGORY_SYSTEM      = 4;

    /**
     * Keys are the display labels, not the constant names.
     */
    public static Map<String, ActionType> byLabel = new HashMap();

    static {
        for (ActionType type : ActionType.values()){
            byLabel.put(type.label, type);
        }
    }

    /**
     * Returns a new array on each call, in declaration order.
     */
    public static ActionType[] allTypes(){
        return new ActionType[]{Back, Activity, Tap, SetText, LongPress, Swipe, ZoomOut, ZoomIn, Scroll, Tilt, UnHandledException, Alert, NonNative, PageUnload, Background};
    }

    ActionType(String label, int category){

        this.label = label;
        this.category = category;
    }

    public static boolean isNavigation(ActionType actionType){
        return CATEGORY_NAVIGATION == actionType.category;
    }

    /**
     * Swipe, ZoomOut, ZoomIn and Scroll are the gesture actions; null gives false.
     */
    public static boolean isGestureCategory(ActionType type){
        if (type == null){
            return false;
        }
        return CATEGORY_GESTURE == type.category;

    }

    /**
     * True for Tap, LongPress, Swipe, ZoomOut, ZoomIn and Scroll. Tilt counts as navigation rather
     * than interaction, and null gives false.
     */
    public static boolean isInteraction(ActionType type){
        return isTapCategory(type) || isGestureCategory(type);
    }

    public static boolean isTapCategory(ActionType type) {
        if (type == null){
            return false;
        }
        if (CATEGORY_TAP == type.category){
            return true;
        }
        return false;
    }

    /**
     * Compares identity with the two constants, so null simply gives false.
     */
    public static boolean isTapOrLongPress(ActionType type){
        return ActionType.Tap == type || ActionType.LongPress == type;
    }
    public static boolean isStateChange(ActionType type){
        return CATEGORY_STATE == type.category;
    }

    public String label;
    public int category;


    @Override
    public String toString(){
        return this.label;
    }

    public static ActionType nonNativeNamed(String label) {
        ActionType a = NonNative;
        a.label = label;
        return a;
    }

    /**
     * Looks up by display label only: "Long Press" gives LongPress, while "LongPress" or an
     * unknown label gives null.
     */
    public static ActionType fromLabel(String label) {
        return byLabel.get(label);
    }
}
