/*
 * For every trigger except Debug, merges any device data carried by the event into the shared
 * DeviceDataProvider, replaces the event's device data with the provider's current data, and
 * attaches the EventCounter's statistics under "statsData".
 */
package com.soltefen.mobile.processing;

import com.soltefen.mobile.event.CapturedEvent;
import com.soltefen.mobile.event.EventTrigger;
import com.soltefen.mobile.event.ProcessingContext;
import com.soltefen.mobile.report.DeviceDataProvider;
import com.soltefen.mobile.screen.ServiceLocator;
import com.soltefen.mobile.gestures.EventCounter;

public class StatsHandler extends AbstractProcessor {
    public final EventCounter eventCounter;

    public StatsHandler(ServiceLocator locator) {
        super(locator);
        eventCounter = (EventCounter) locator.getService(33);
    }

    @Override
    public AbstractProcessor.Result process(EventTrigger.Type type, CapturedEvent event, ProcessingContext context) {
        if (type != EventTrigger.Type.Debug) {
            DeviceDataProvider deviceDataProvider = (DeviceDataProvider) serviceLocator.getService(13);
            // When the event has no device data the provider keeps what it has, and that data is
            // still copied onto the event.
            if (event.getDeviceData() != null) {
                deviceDataProvider.update(event.getDeviceData());
            }
            event.setDeviceData(deviceDataProvider.getData());
            event.putAttribute("statsData", eventCounter.getStatistics());
        }
        return AbstractProcessor.Result.Processed;
    }
}
