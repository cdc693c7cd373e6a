/*
 * Marks a screen drawn by one Flutter view and gives that view's id.
 */
package com.soltefen.mobile;

/** An activity or fragment whose whole screen is one Flutter view, with that view's id. */
public interface GlassboxFullscreenFlutterView {
    int flutterViewId();
}
