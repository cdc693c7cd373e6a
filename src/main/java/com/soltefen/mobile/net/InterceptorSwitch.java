/*
 * Wraps a replaceable OkHttp interceptor: calls go to either a PassThroughInterceptor or an
 * HttpInterceptor built from services in a ServiceLocator. Configuration callbacks swap the
 * delegate: loading builds a new HttpInterceptor, failure falls back to pass-through, and refresh
 * leaves it unchanged.
 */
package com.soltefen.mobile.net;

import com.soltefen.mobile.capture.WindowCallbacks;
import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.config2.CapabilityManager;
import com.soltefen.mobile.events.EventListenerRegistry;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.screen.ServiceLocator;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class InterceptorSwitch implements Interceptor, WindowCallbacks.ConfigListener {
    public static Logger logger = LogFactory.getLogger(InterceptorSwitch.class);
    public Interceptor delegate;

    public InterceptorSwitch(ServiceLocator serviceLocator, boolean isDefaultNetworkOFF){
    	// When the flag is true, capture starts at once; otherwise requests pass through untouched
    	// until onConfigLoaded.
    	delegate = isDefaultNetworkOFF ? createDelegate(serviceLocator) : new PassThroughInterceptor();
    }

    public Interceptor getDelegate() {
        return delegate;
    }

    /**
     * Services 4, 11 and 12 are cast to the registry, configuration and capability manager; a
     * service of another type would throw ClassCastException here.
     */
    public final Interceptor createDelegate(ServiceLocator serviceLocator){
        EventListenerRegistry registry = (EventListenerRegistry) serviceLocator.getService(4);
        AgentConfiguration config = (AgentConfiguration) serviceLocator.getService(11);
        CapabilityManager capabilityManager = (CapabilityManager) serviceLocator.getService(12);
        return new HttpInterceptor(registry, config, capabilityManager);
    }

    @Override
    public void onConfigRefreshed(){

    }

    @Override
    public void onConfigFailed(){
        delegate = new PassThroughInterceptor();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // The delegate field is read once per call, so a swap affects only later requests.
        return delegate.intercept(chain);
    }

    @Override
    public void onConfigLoaded(ServiceLocator serviceLocator) {
        delegate = createDelegate(serviceLocator);
    }

    public void updateConfiguration(AgentConfiguration config) {
        // The configuration is applied only when an HttpInterceptor is active; with a pass-through
        // delegate it is dropped.
        if(delegate instanceof HttpInterceptor){
            ((HttpInterceptor)delegate).setConfiguration(config);
        }
    }
}
