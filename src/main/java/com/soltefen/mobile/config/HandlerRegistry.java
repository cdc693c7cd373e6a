/*
 * Maps request types to their handlers, as a Dispatcher or an AbstractDispatcher, and can handle a
 * whole ServiceRequest, returning its DispatchResult.
 */
package com.soltefen.mobile.config;

import com.soltefen.mobile.dispatch.AbstractDispatcher;
import com.soltefen.mobile.dispatch.DispatchResult;
import com.soltefen.mobile.dispatch.Dispatcher;

/**
 * The request handlers of the service side, one per request type.
 */
public interface HandlerRegistry {

    Dispatcher getHandler(int requestType);

    AbstractDispatcher getTypedHandler(int requestType);

    DispatchResult handle(ServiceRequest request);
}
