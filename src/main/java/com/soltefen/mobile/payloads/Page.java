/*
 * Value type for a page: its name plus a view id. Equality and hashing use both, so pages work as
 * map keys and set members, while toString and both name getters return only the name.
 */
package com.soltefen.mobile.payloads;

import java.util.Objects;

/**
 * A page (fragment) shown in the current screen: its name and, for Flutter, the view id it lives
 * in (-1 otherwise). Two pages with the same name and id are the same page.
 */
public class Page implements PageInfo {

    public final String pageName;
    public final int viewId;

    public Page(String pageName, int viewId) {
        this.pageName = pageName;
        this.viewId = viewId;
    }

    public String getPageName() {
        return pageName;
    }

    /** The Flutter view id the page lives in, or -1. */
    public int getIndex() {
        return viewId;
    }

    @Override
    public String getName() {
        return pageName;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Page)) {
            return false;
        }
        Page page = (Page) o;
        // Objects.equals makes two pages with null names equal when their ids match.
        return viewId == page.viewId && Objects.equals(pageName, page.pageName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(pageName, viewId);
    }

    @Override
    public String toString() {
        return pageName;
    }
}
