/*
 * Declares what an external engine built on the platform engine type supplies: conversions between
 * View and Map<String, Object> trees, lookups of container and dialog views by view or by point
 * and root view, a list of rectangles, and two setters.
 */
package com.soltefen.mobile.external.plugins;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import com.soltefen.mobile.Glassbox;

import java.util.List;
import java.util.Map;

public interface ExternalAndroidEngine extends Glassbox.ExternalPlatformEngine{

	View mapToPluginTree(Map<String, Object> map);

	Map<String, Object> fetchMapTree(View v);

	View getPluginContainerViewOrNull(View v);

	boolean isPluginContainerView(View v);

	Map<String, Object> fetchDialogMapTree(Point location, View rootView);

	View fetchPluginTreeView(View v);

	View fetchDialogPluginTreeView(Point location, View rootView);

	List<Rect> getOnlyGlaMaskingRect();

	void setVersion(Boolean hasVersion);

	void shouldUseNodeChain(boolean mobileUseNodeChain);
}
