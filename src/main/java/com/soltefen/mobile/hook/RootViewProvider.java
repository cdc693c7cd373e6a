/*
 * Contract for reading the root objects held by a given instance.
 */
package com.soltefen.mobile.hook;

import com.soltefen.mobile.exception.SoltefenRuntimeException;

import java.util.List;

public interface RootViewProvider {
    List<Object> getRootViews(final Object instance) throws SoltefenRuntimeException;
}
