/*
 * Declares an engine that finds a render surface view under a root view and delivers a render tree
 * through a callback.
 */
package com.soltefen.mobile.external.plugins;

import android.view.View;

import com.soltefen.mobile.Glassbox;

public interface ExternalFlutterEngine extends Glassbox.ExternalPlatformEngine {

	View getFlutterRenderSurface(View rootView);

	void getRenderTree(Glassbox.ExternalPlatformEngine.Callback shadowCallback);

}
