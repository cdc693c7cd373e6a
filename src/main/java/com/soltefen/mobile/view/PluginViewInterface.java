/*
 * Only getters: an implementation reports its element's state, and nothing in this contract lets a
 * caller change it.
 */
package com.soltefen.mobile.view;

import android.graphics.Rect;

/**
 * A view that stands for an element drawn by a plugin UI (Flutter, Compose, a web page): its
 * bounds on screen, its identifier and name there, and the kind of plugin (type id).
 */
public interface PluginViewInterface {

    Rect getVisibleBounds();

    String getIdentifier();

    String getPluginViewName();

    int typeId();
}
