/*
 * Declares how the SDK detects Flutter activities and views, reaches a view's engine, checks for a
 * rendered frame and returns a view for a tree map and a point.
 */
package com.soltefen.mobile;

import android.content.Context;
import android.view.View;

import com.soltefen.mobile.external.plugins.ExternalFlutterEngine;

import java.util.Map;

/**
 * Reaches the Flutter engine of the app when there is one (service 34).
 */
public interface FlutterEngineProvider {

    ExternalFlutterEngine getFlutterBridge(View root);

    View getNativeSynthView(Map<String, Object> treeMap, float x, float y);

    boolean hasRenderedFrame(View root);

    boolean isFlutterActivity(Context context);

    boolean isFlutterView(View view);
}
