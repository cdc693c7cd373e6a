/*
 * Wraps one action event held as a JSONObject and builds such objects. Most readers take a string
 * from the nested "control" object, while isSegment reads the top level. The Builder writes
 * top-level keys (action, segment and first-tap flags, touch coordinates, view content) straight
 * into its json. It writes control keys into a control object that it creates lazily and attaches
 * in build() only when json has no control entry yet. toBuilder edits a copy made by
 * SafeJsonObject.copyOf, while wrapBuilder edits the event's own json in place.
 */
package com.soltefen.mobile.payloads;

import android.graphics.Point;

import com.soltefen.mobile.events.ActionType;
import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.events2.PayloadSource;
import com.soltefen.mobile.gestures.MotionEventClone;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.JsonUtils;
import com.soltefen.mobile.util.SafeJsonObject;

import java.util.Collection;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 Wraps the JSONObject that describes a single action event.
 */
public class ActionEvent implements PayloadSource {
    public static final String SELECTED_IDX = "selectedIdx";
    public static final String IS_SENSITIVE = "isSensitive";
    public static final String IS_SEGMENT = "isSegment";
    public static final String IS_FIRST_TAP = "isFirstTap";
    public static final String COORDINATE = "coordinate";
    public static final String TOUCH_START = "touchStart";
    public static final String TOUCH_END = "touchEnd";
    public static final String COORDINATES = "coordinates";
    public static final String VIEW_CONTENT = "viewContent";
    public static final String CONTROL = "control";
    public static final String DESCRIPTION = "description";
    public static final String ACC_LABEL = "accLabel";
    public static final String ACC_ID = "accId";
    public static final String CLASS_NAME = "className";
    public static final String NATIVE_CLASS_NAME = "nativeClassName";
    public static final String INPUT = "input";
    public static final String PARENT = "parent";
    public static final String NATIVE_SCREEN = "nativeScreen";
    public static final String LOCATION = "location";
    public static final String BEACON_VALUE = "beaconValue";
    public static final String APPLICATION_PAGE = "applicationPage";
    public static final String PREV_APPLICATION_PAGE = "prevApplicationPage";
    public static final String COMPONENT_ID = "componentId";
    public static final String SELECTOR = "selector";
    public static final String VIEW_ID = "viewId";
    public static final String ACTION = "action";
    public static final String VISUAL_NAME = "visualName";
    /**
     * This single instance is shared by every ActionEvent whose json has no usable control object,
     * so anything written into it would show up in all of them.
     */
    public static final JSONObject EMPTY_CONTROL = new JSONObject();
    /**
     * Public and mutable. build() returns this same object and toString serializes it, so later
     * edits change what both produce.
     */
    public JSONObject json;

    public ActionEvent(JSONObject json) {
        this.json = json;
    }

    /**
     * setPage writes the screen name into the control object twice, under "parent" and under
     * "applicationPage".
     */
    public static ActionEvent.Builder builderFor(ActionType action, String screenName) {
        return newBuilder()
                .setAction(action)
                .setPage(screenName);
    }

    public static ActionEvent.Builder newBuilder() {
        return new ActionEvent.Builder();
    }

    public String getAccLabel() {
        return JsonUtils.getString(getControl(), ACC_LABEL);
    }

    public String getBeaconValue() {
        return JsonUtils.getString(getControl(), BEACON_VALUE);
    }

    public String getClassName() {
        return JsonUtils.getString(getControl(), CLASS_NAME);
    }

    /**
     * getJSONObject throws when the key is missing or its value is not a JSONObject. Both cases
     * fall back to the shared empty object, so the string readers above never see a null control.
     */
    public final JSONObject getControl() {
        try {
            return json.getJSONObject(CONTROL);
        } catch (JSONException e) {
            return EMPTY_CONTROL;
        }
    }

    public String getDescription() {
        return JsonUtils.getString(getControl(), DESCRIPTION);
    }

    public String getInput() {
        return JsonUtils.getString(getControl(), INPUT);
    }

    public String getNativeClassName() {
        return JsonUtils.getString(getControl(), NATIVE_CLASS_NAME);
    }

    public String getParent() {
        return JsonUtils.getString(getControl(), PARENT);
    }

    public String getVisualName() {
        return JsonUtils.getString(getControl(), VISUAL_NAME);
    }

    /**
     * Reads the top-level json rather than the control object, because Builder.setSegment writes
     * the flag there.
     */
    public Boolean isSegment() {
        return JsonUtils.getBoolean(json, IS_SEGMENT);
    }

    @Override
    public String toString() {
        return json.toString();
    }

    @Override
    public JSONObject build() {
        return json;
    }

    public static class Builder {
        /**
         * Key list handed to SafeJsonObject.copyOf by toBuilder.
         */
        public static final Collection<String> CONTROL_KEYS = Collections.singletonList(CONTROL);
        public final JSONObject json;
        /**
         * Cached control object. getControl creates it on first use, and build() attaches it to
         * json only if json lacks a control entry.
         */
        public JSONObject control;

        public Builder() {
            this(new JSONObject());
        }

        public Builder(JSONObject json) {
            this.json = json;
        }

        public Builder setAccId(String accId) {
            JsonUtils.put(getControl(), ACC_ID, accId);
            return this;
        }

        public ActionEvent.Builder setAccLabel(String accLabel) {
            JsonUtils.put(getControl(), ACC_LABEL, accLabel);
            return this;
        }

        public Builder setNativeScreen(String nativeScreen) {
            JsonUtils.put(getControl(), NATIVE_SCREEN, nativeScreen);
            return this;
        }

        /**
         * A null action stores a null label under "action" instead of skipping the key.
         */
        public Builder setAction(ActionType action) {
            JsonUtils.put(json, ACTION, action != null ? action.label : null);
            return this;
        }

        public ActionEvent.Builder setBeaconValue(String beaconValue) {
            JsonUtils.put(getControl(), BEACON_VALUE, beaconValue);
            return this;
        }

        public ActionEvent.Builder setClassName(String className) {
            JsonUtils.put(getControl(), CLASS_NAME, className);
            return this;
        }

        public ActionEvent.Builder setDescription(String description) {
            JsonUtils.put(getControl(), DESCRIPTION, description);
            return this;
        }

        /**
         * Unlike setDescription, this goes through putControlProperty, so it writes only when the
         * control object is a SafeJsonObject.
         */
        public ActionEvent.Builder  setDescriptionProp(String description) {
            return putControlProperty(DESCRIPTION, description);
        }

        public ActionEvent.Builder setInput(String input) {
            JsonUtils.put(getControl(), INPUT, input);
            return this;
        }

        public ActionEvent.Builder  setInputProp(String input) {
            return putControlProperty(INPUT, input);
        }

        public ActionEvent.Builder setNativeClassName(String nativeClassName) {
            JsonUtils.put(getControl(), NATIVE_CLASS_NAME, nativeClassName);
            return this;
        }

        public ActionEvent.Builder setPage(String page) {
            JsonUtils.put(getControl(), PARENT, page);
            JsonUtils.put(getControl(), APPLICATION_PAGE, page);
            return this;
        }

        public Builder setPrevApplicationPage(String prevPage) {
            JsonUtils.put(getControl(), PREV_APPLICATION_PAGE, prevPage);
            return this;
        }

        /**
         * Written to the top-level json, where ActionEvent.isSegment looks for it.
         */
        public ActionEvent.Builder setSegment(boolean segment) {
            JsonUtils.put(json, IS_SEGMENT, segment);
            return this;
        }

        public ActionEvent.Builder setSelector(String selector) {
            JsonUtils.put(getControl(), SELECTOR, selector);
            return this;
        }

        public ActionEvent.Builder setViewId(String viewId) {
            JsonUtils.put(getControl(), VIEW_ID, viewId);
            return this;
        }

        public ActionEvent.Builder setComponentId(String componentId) {
            JsonUtils.put(getControl(), COMPONENT_ID, componentId);
            return this;
        }

        public ActionEvent.Builder setVisualName(String name) {
            JsonUtils.put(getControl(), VISUAL_NAME, name);
            return this;
        }

        public ActionEvent.Builder setVisualNameProp(String name) {
            return putControlProperty(VISUAL_NAME, name);
        }

        public static Collection getControlKeys() {
            return CONTROL_KEYS;
        }

        /**
         * If json already had a control entry, getControl returned that object and every edit is
         * already inside json, so only a freshly created control needs attaching. For example, new
         * Builder().setAccId("a").build() creates the control inside setAccId and puts it under
         * "control" here. A second build() finds the key and leaves it alone.
         */
        public ActionEvent build() {
            if (!json.has(CONTROL) && null != control) {
                JsonUtils.put(json, CONTROL, control);
            }
            return new ActionEvent(json);
        }

        /**
         * Re-reads json's control on every call, so an entry present in json wins over the cached
         * object. If "control" exists but is not a JSONObject, the exception is ignored and the
         * cached or new object is used, but build() then keeps the existing entry and does not
         * attach that object.
         */
        public final JSONObject getControl() {
            if (json.has(CONTROL)) {
                try {
                    control = json.getJSONObject(CONTROL);
                } catch (JSONException ignored) {
                }
            }
            if (null == control) {
                control = new JSONObject();
            }
            return control;
        }

        public ActionEvent.Builder setSensitive(boolean isSensitive) {
            JsonUtils.put(getControl(), IS_SENSITIVE, isSensitive);
            return this;
        }

        /**
         * The relative point takes priority. When it is null, every pointer of the touch info is
         * recorded, and "coordinate" comes from getFirstPoint. For example, a two-finger touch
         * with no relative point gives touchStart.coordinates with two points and coordinate set
         * to the first finger. The sentinel NO_POINT, or a null touch info, leaves the builder
         * unchanged.
         */
        public ActionEvent.Builder setTouchStart(EventInfo eventInfo) {
            Point first = eventInfo.getRelativePoint();
            JSONArray coordinates;
            MotionEventClone motionInfo = null;
            if (null != first) {
                // Identity comparison: only the EventInfo.NO_POINT instance itself is skipped. A
                // different Point with the same coordinates is recorded.
                if (first == EventInfo.NO_POINT) {
                    return this;
                }
                coordinates = new JSONArray();
                coordinates.put(JsonUtils.pointToJson(first));
            } else {
                motionInfo = eventInfo.getTouchInfo();
                if (null == motionInfo) {
                    return this;
                }
                coordinates = pointsToJson(motionInfo);
                first = motionInfo.getFirstPoint();
            }
            JsonUtils.put(json, COORDINATE, JsonUtils.pointToJson(first));
            JSONObject touchStart = new JSONObject();
            JsonUtils.put(touchStart, COORDINATES, coordinates);
            JsonUtils.put(json, TOUCH_START, touchStart);
            return this;
        }

        /**
         * A null location is also ignored. Writes the same "location" key as setLocationScaled, so
         * whichever is called last wins.
         */
        public Builder setLocation(Point screenLocation) {
            // A location equal to EventInfo.NO_POINT is ignored.
            if ((null != screenLocation) && (screenLocation != EventInfo.NO_POINT)) {
                JsonUtils.put(getControl(), LOCATION, JsonUtils.pointToJson(screenLocation));
            }
            return this;
        }

        /**
         * Adds one entry per pointer, in pointer-index order. A motion with zero pointers gives an
         * empty array.
         */
        public static JSONArray pointsToJson(MotionEventClone motionInfo) {
            JSONArray coordinates = new JSONArray();
            for (int pointerIdx = 0; pointerIdx < motionInfo.getPointerCount(); ++pointerIdx) {
                coordinates.put(JsonUtils.pointToJson(motionInfo.getPoint(pointerIdx)));
            }
            return coordinates;
        }

        /**
         * Does nothing unless the control object is a SafeJsonObject. A control that getControl
         * creates itself is a plain JSONObject, so on a fresh builder these *Prop setters leave no
         * trace.
         */
        public final ActionEvent.Builder putControlProperty(String key, String value) {
            JSONObject control = getControl();
            if (control instanceof  SafeJsonObject) {
                JsonUtils.putProperty((SafeJsonObject)control, key, value);
            }
            return this;
        }

        /**
         * Passing false never removes a true that is already stored; the key is either absent or
         * true.
         */
        public ActionEvent.Builder setFirstTap(boolean isFirstTap) {
            if (isFirstTap) {
                JsonUtils.put(json, IS_FIRST_TAP, true);
            }
            return this;
        }

        /**
         * The point is scaled by JsonUtils.scaledPointToJson using the given native width and
         * height, and the result is stored under the same "location" key that setLocation uses.
         */
        public ActionEvent.Builder setLocationScaled(Point screenLocation, int nativeWidth, int nativeHeight) {
            // A location equal to EventInfo.NO_POINT is ignored.
            if ((null != screenLocation) && (screenLocation != EventInfo.NO_POINT)) {
                JsonUtils.put(getControl(), LOCATION, JsonUtils.scaledPointToJson(screenLocation, nativeWidth, nativeHeight));
            }
            return this;
        }

        /**
         * Stored inside the control object, not at the top level.
         */
        public ActionEvent.Builder setSelectedIndex(int selectedIndex) {
            JsonUtils.put(getControl(), SELECTED_IDX, selectedIndex);
            return this;
        }

        /**
         * Differs from setTouchStart: the fallback is getMotionEvent, not getTouchInfo, and no
         * top-level "coordinate" is written. The local named touchStart holds the touchEnd object.
         */
        public ActionEvent.Builder setTouchEnd(EventInfo eventInfo) {
            MotionEventClone motionInfo = eventInfo.getMotionEvent();
            Point first = eventInfo.getRelativePoint();
            JSONObject touchStart = new JSONObject();
            JSONArray coordinates;
            if (null != first) {
                if (first == EventInfo.NO_POINT) {
                    return this;
                }
                coordinates = new JSONArray();
                coordinates.put(JsonUtils.pointToJson(first));
                JsonUtils.put(touchStart, COORDINATES, coordinates);
            } else if (null != motionInfo) {
                coordinates = pointsToJson(motionInfo);
                JsonUtils.put(touchStart, COORDINATES, coordinates);
            } else {
                return this;
            }
            JsonUtils.put(json, TOUCH_END, touchStart);
            return this;
        }

        /**
         * A null or empty collection leaves any existing viewContent as it is.
         */
        public Builder setViewContent(Collection<String> texts) {
            if (!CollectionUtils.isEmpty(texts)) {
                JsonUtils.put(json, VIEW_CONTENT, new JSONArray(texts));
            }
            return this;
        }
    }

    /**
     * The builder edits a copy, so the given instance is unchanged until build() produces a new
     * ActionEvent. The copy can throw JSONException.
     */
    public static ActionEvent.Builder toBuilder(ActionEvent instance) throws JSONException {
        return new ActionEvent.Builder(SafeJsonObject.copyOf(instance.json, ActionEvent.Builder.CONTROL_KEYS));
    }

    /**
     * The builder shares the instance's json, so every setter immediately changes that existing
     * event.
     */
    public static ActionEvent.Builder wrapBuilder(ActionEvent instance) {
        return new ActionEvent.Builder(instance.json);
    }
}
