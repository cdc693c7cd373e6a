/*
 * Base for dispatchers: dispatch unwraps the request's event list and hands it to the subclass's
 * dispatchEvents. The context and sender config are kept for subclasses.
 */
package com.soltefen.mobile.dispatch;

import android.content.Context;

import com.soltefen.mobile.config.ReportSender;
import com.soltefen.mobile.config.ServiceRequest;
import com.soltefen.mobile.event.Batchable;

import java.util.List;

public abstract class AbstractDispatcher<D extends Batchable>  implements Dispatcher<D> {

    public Context context;
    public ReportSender config;

    public AbstractDispatcher(Context context, ReportSender config){
        this.config = config;
        this.context = context;
    }

    public abstract DispatchResult dispatchEvents(List<D> elements)  ;


    @Override
    public DispatchResult dispatch(ServiceRequest<D> requestObject)   {
        List<D> eventsForDispatchList = requestObject.getData();
        return dispatchEvents(eventsForDispatchList);
    }


    /**
     * An interrupt just ends the pause early. Because Thread.sleep clears the interrupt flag when
     * it throws, callers can't see the interrupt.
     */
    public void sleep(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e1){ }
    }

}
