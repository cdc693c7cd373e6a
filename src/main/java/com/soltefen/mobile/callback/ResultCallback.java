/*
 * Receives a step's result together with a success flag and any exception.
 */
package com.soltefen.mobile.callback;

/**
 * Takes the outcome of an asynchronous capture step.
 *
 * @param <T> what the step produced
 */
public interface ResultCallback<T> {

    void onResult(T result, boolean success, Exception error);
}
