package com.soltefen.mobile.callbacks;

/**
 * Takes the outcome of an asynchronous view-tree step.
 *
 * @param <T> what the step produced
 */
public interface ResultCallback<T> {

    void onResult(T result, boolean success, Exception error);
}
