/*
 * Contract for sending a service request's batch of Batchable items and reporting the outcome.
 */
package com.soltefen.mobile.dispatch;

import com.soltefen.mobile.config.ServiceRequest;
import com.soltefen.mobile.event.Batchable;

public interface Dispatcher<D extends Batchable>  {

    DispatchResult dispatch(ServiceRequest<D> request)  ;
}
