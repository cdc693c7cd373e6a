/*
 * Intercepts java.net.URL traffic by replacing the http and https entries in a static handler map
 * of URL, reached through reflection, with HookedStreamHandler wrappers around the original
 * handlers. Each wrapper forwards URLStreamHandler calls to its original handler by reflection.
 * When a connection is opened, it returns a monitored connection if the HttpEventReporter supplies
 * a FiltersModel for the URL. onConfigLoaded builds the reporter and runs installHooks, which
 * onConfigurationChanged repeats. A disabled capture flag or a failed configuration turns existing
 * wrappers into pass-throughs. hookState and the reflected field are static, so all instances
 * share one reflection attempt.
 */
package com.soltefen.mobile.net;

import com.soltefen.mobile.capture.FeatureFlag;
import com.soltefen.mobile.capture.WindowCallbacks;
import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.config2.CapabilityManager;
import com.soltefen.mobile.config2.Component;
import com.soltefen.mobile.events.EventListenerRegistry;
import com.soltefen.mobile.exceptions.AgentRuntimeException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.screen.ServiceLocator;
import com.soltefen.mobile.tasks.TaskExecutor;
import com.soltefen.mobile.util.Keep;
import com.soltefen.mobile.utils.ReflectionUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HttpsURLConnection;

public class UrlHookManager implements Component, WindowCallbacks.ConfigListener {

    public static final Logger LOG = LogFactory.getLogger(UrlHookManager.class);

    /**
     * hookState moves from STATE_INITIAL to STATE_HOOKED once the field is found, or to
     * STATE_DISABLED on a reflection failure. Nothing here moves it back, so a disabled state
     * stays for as long as the class is loaded.
     */
    public static final int STATE_INITIAL = 1;
    public static final int STATE_DISABLED = 2;
    public static final int STATE_HOOKED = 3;

    public static int hookState  = STATE_INITIAL;
    /**
     * Shared by all instances, and null until initializeReflection succeeds; hookProtocol is only
     * reached after that.
     */
    public static Field streamHandlersField;
    public final ReflectionUtils reflectionUtils;

    public HttpEventReporter filter;
    public CapabilityManager config;
    /**
     * This list is replaced by a fresh synchronized list on each install, and by an unmodifiable
     * empty list in disableHooking.
     */
    public List<WeakReference<HookedStreamHandler>> hookedHandlers = Collections.synchronizedList(new ArrayList<WeakReference<HookedStreamHandler>>());
    /**
     * Set when ReflectionUtils reports Firebase Performance present, and never cleared; it drives
     * the warning added in onConfigurationChanged.
     */
    public boolean firebaseDetected;


    public UrlHookManager(ReflectionUtils reflectionUtils) {
        this.reflectionUtils = reflectionUtils;
    }

    /**
     * Replacement handler that keeps the original as its delegate. URLStreamHandler's methods are
     * protected, and Java lets this class call them only on its own instances. So each override
     * looks up the delegate's method by reflection, caches it under a key that tells overloads
     * apart, and invokes it.
     */
    public static class HookedStreamHandler extends URLStreamHandler implements WindowCallbacks.ConfigListener {

        public static final Logger LOG = LogFactory.getLogger(HookedStreamHandler.class);

        public final HttpEventReporter filter;
        public final URLStreamHandler delegate;
        /**
         * Keys are per signature, such as openConnection_url versus openConnection_url_proxy, so
         * each overload caches its own Method.
         */
        public final Map<String, Method> methodCache = new ConcurrentHashMap<>();
        public final Set<String> failedMethods = Collections.synchronizedSet(new HashSet<String>());
        /**
         * True from construction and onConfigLoaded, false after onConfigFailed. When false,
         * connections pass through unwrapped, but calls still reach the delegate.
         */
        public boolean enabled;

        public HookedStreamHandler(final HttpEventReporter filter, URLStreamHandler handler) {
            delegate = handler;
            this.filter = filter;
            this.enabled = true;
        }

        /**
         * Returns the delegate's connection untouched when disabled, when url is null, or when the
         * reporter has no FiltersModel for it; otherwise it wraps it with the model's max payload
         * size. Any non-HTTPS connection is cast to HttpURLConnection, so another URLConnection
         * type would throw ClassCastException here.
         */
        public final URLConnection wrapConnection(URL url, URLConnection connection) {

            FiltersModel ff = filter.fetch(url);
            if (!enabled || url == null || ff == null) {
                LOG.log('d', "filter out payload for url %s", url);
                return connection;
            }
            if (connection instanceof HttpsURLConnection) {
                return new MonitoredHttpsConnection(url, (HttpsURLConnection) connection, filter, ff.getMaxPayloadSize());
            } else {
                return new MonitoredHttpConnection(url, (HttpURLConnection) connection, filter, ff.getMaxPayloadSize());
            }
        }

        @Override
        public void onConfigRefreshed() {

        }

        @Keep
        public boolean isEnabled() {
            return enabled;
        }

        @Override
        public void onConfigFailed() {
            enabled = false;
        }

        @Override
        public boolean equals(URL url1, URL url2) {
            // This pattern holds for the forwarding overrides other than openConnection. A key in
            // failedMethods skips reflection entirely, and the first call caches the Method. A
            // SecurityException from the reflective call records the key and falls back to super
            // for this call and all later ones.
            if (failedMethods.contains("equals")) {
                return super.equals(url1, url2);
            }
            if (!methodCache.containsKey("equals")) {
                cacheMethod("equals", "equals", URL.class, URL.class);
            }
            try {
                return (Boolean) invokeMethod(methodCache.get("equals"), url1, url2);
            } catch (java.lang.SecurityException e) {
                failedMethods.add("equals");
                return super.equals(url1, url2);
            }
        }

        @Override
        public int getDefaultPort() {
            if (failedMethods.contains("getDefaultPort")) {
                return super.getDefaultPort();
            }
            if (!methodCache.containsKey("getDefaultPort")) {
                cacheMethod("getDefaultPort", "getDefaultPort");
            }
            try {
                return (int) invokeMethod(methodCache.get("getDefaultPort"));
            } catch (java.lang.SecurityException e) {
                failedMethods.add("getDefaultPort");
                return super.getDefaultPort();
            }
        }

        @Override
        public InetAddress getHostAddress(URL url) {
            if (failedMethods.contains("getHostAddress")) {
                return super.getHostAddress(url);
            }
            if (!methodCache.containsKey("getHostAddress")) {
                cacheMethod("getHostAddress", "getHostAddress", URL.class);
            }
            try {
                return (InetAddress) invokeMethod(methodCache.get("getHostAddress"), url);
            } catch (java.lang.SecurityException e) {
                failedMethods.add("getHostAddress");
                return super.getHostAddress(url);
            }
        }

        @Override
        public int hashCode(URL url) {
            if (failedMethods.contains("hashCode_URL")) {
                return super.hashCode(url);
            }
            if (!methodCache.containsKey("hashCode_URL")) {
                // Cached under hashCode_URL and looked up as hashCode(URL), the handler's per-URL
                // hash, which is kept apart from Object.hashCode.
                cacheMethod("hashCode_URL", "hashCode", URL.class);
            }
            try {
                return (int) invokeMethod(methodCache.get("hashCode_URL"), url);
            } catch (java.lang.SecurityException e) {
                failedMethods.add("hashCode_URL");
                return super.hashCode(url);
            }
        }

        @Override
        public boolean hostsEqual(URL url1, URL url2) {
            if (failedMethods.contains("hostsEqual_URL_URL")) {
                return super.hostsEqual(url1, url2);
            }
            if (!methodCache.containsKey("hostsEqual_URL_URL")) {
                cacheMethod("hostsEqual_URL_URL", "hostsEqual", URL.class, URL.class);
            }
            try {
                return (Boolean) invokeMethod(methodCache.get("hostsEqual_URL_URL"), url1, url2);
            } catch (java.lang.SecurityException e) {
                failedMethods.add("hostsEqual_URL_URL");
                return super.hostsEqual(url1, url2);
            }
        }

        @Override
        public URLConnection openConnection(URL url) {
            // There is no failedMethods check or super fallback, because
            // URLStreamHandler.openConnection(URL) is abstract. The result always passes through
            // wrapConnection, where monitoring is attached.
            if (!methodCache.containsKey("openConnection_url")) {
                cacheMethod("openConnection_url", "openConnection", URL.class);
            }
            return wrapConnection(url, (URLConnection) invokeMethod(methodCache.get("openConnection_url"), url));
        }

        @Override
        public void parseURL(URL url, String string, int arg1, int arg2) {
            if (failedMethods.contains("parseURL_url_spec_start_end")) {
                super.parseURL(url, string, arg1, arg2);
                return;
            }
            if (!methodCache.containsKey("parseURL_url_spec_start_end")) {
                cacheMethod("parseURL_url_spec_start_end", "parseURL", URL.class, String.class, int.class, int.class);
            }
            try {
                invokeMethod(methodCache.get("parseURL_url_spec_start_end"), url, string, arg1, arg2);
            } catch (java.lang.SecurityException e) {
                failedMethods.add("parseURL_url_spec_start_end");
                super.parseURL(url, string, arg1, arg2);
            }
        }

        @Override
        public boolean sameFile(URL url1, URL url2) {
            if (failedMethods.contains("sameFilel_URL_URL")) {
                return super.sameFile(url1, url2);
            }
            if (!methodCache.containsKey("sameFilel_URL_URL")) {
                cacheMethod("sameFilel_URL_URL", "sameFile", URL.class, URL.class);
            }
            try {
                return (Boolean) invokeMethod(methodCache.get("sameFilel_URL_URL"), url1, url2);
            } catch (java.lang.SecurityException e) {
                failedMethods.add("sameFilel_URL_URL");
                return super.sameFile(url1, url2);
            }
        }

        @Override
        public void setURL(URL url, String protocol, String host, int port, String file, String ref) {
            if (failedMethods.contains("setURL_URL_protocol_host_port_file_ref")) {
                super.setURL(url, protocol, host, port, file, ref);
                return;
            }
            if (!methodCache.containsKey("setURL_URL_protocol_host_port_file_ref")) {
                cacheMethod("setURL_URL_protocol_host_port_file_ref", "setURL", URL.class, String.class, String.class, int.class, String.class, String.class);
            }
            try {
                invokeMethod(methodCache.get("setURL_URL_protocol_host_port_file_ref"), url, protocol, host, port, file, ref);
            } catch (java.lang.SecurityException e) {
                failedMethods.add("setURL_URL_protocol_host_port_file_ref");
                super.setURL(url, protocol, host, port, file, ref);
            }
        }

        @Override
        public String toExternalForm(URL url) {
            if (failedMethods.contains("toExternalForm_url")) {
                return super.toExternalForm(url);
            }
            if (!methodCache.containsKey("toExternalForm_url")) {
                cacheMethod("toExternalForm_url", "toExternalForm", URL.class);
            }
            try {
                return (String) invokeMethod(methodCache.get("toExternalForm_url"), url);
            } catch (java.lang.SecurityException e) {
                failedMethods.add("toExternalForm_url");
                return super.toExternalForm(url);
            }
        }

        public URLStreamHandler getDelegate() {
            return delegate;
        }

        @Override
        public URLConnection openConnection(URL url, Proxy proxy) {
            // URLStreamHandler's own openConnection(URL, Proxy) throws
            // UnsupportedOperationException. If the delegate lacks an override, cacheMethod finds
            // that base version and invoking it rethrows that exception.
            if (!methodCache.containsKey("openConnection_url_proxy")) {
                cacheMethod("openConnection_url_proxy", "openConnection", URL.class, Proxy.class);
            }
            return wrapConnection(url, (URLConnection) invokeMethod(methodCache.get("openConnection_url_proxy"), url, proxy));
        }

        @Override
        public void setURL(URL url, String protocol, String host, int port, String authority, String userInfo, String path, String query,
                           String ref) {
            // Uses a separate key from the six-argument setURL, so the two overloads never share a
            // cached Method or a failure mark.
            if (failedMethods.contains("setURL_URL_protocol_host_port_authority_userInfo_path_query_ref")) {
                super.setURL(url, protocol, host, port, authority, userInfo, path, query, ref);
                return;
            }
            if (!methodCache.containsKey("setURL_URL_protocol_host_port_authority_userInfo_path_query_ref")) {
                cacheMethod("setURL_URL_protocol_host_port_authority_userInfo_path_query_ref", "setURL", URL.class, String.class, String.class, int.class, String.class, String.class, String.class, String.class, String.class);
            }
            try {
                invokeMethod(methodCache.get("setURL_URL_protocol_host_port_authority_userInfo_path_query_ref"), url, protocol, host, port, authority, userInfo, path, query, ref);
            } catch (java.lang.SecurityException e) {
                failedMethods.add("setURL_URL_protocol_host_port_authority_userInfo_path_query_ref");
                super.setURL(url, protocol, host, port, authority, userInfo, path, query, ref);
            }
        }

        /**
         * Looks only at methods declared on cls itself, not inherited ones, which is why
         * cacheMethod walks up the hierarchy. A miss logs a warning and returns null.
         */
        public final Method findMethod(Class cls, String name, Class... parameters) {
            try {
                Method method = cls.getDeclaredMethod(name, parameters);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException ignored) {
                LOG.log('w',"Failed getting method %s with %d parameters from class %s",name,parameters!=null?parameters.length:0,cls.getName());
            }
            return null;
        }

        /**
         * An exception thrown by the delegate, checked or not, is rethrown unwrapped; access
         * failures are logged and give null, which fails to unbox in methods returning int
         * or boolean.
         */
        public final Object invokeMethod(Method method, Object... args) {
            try {
                return method.invoke(delegate, args);
            } catch (InvocationTargetException e) {
                LOG.log('e', "InvocationTargetException Exception %s when trying to invoke method %s with %d parameters on class %s", e.getMessage(), method.getName(), args!=null?args.length:0, delegate.getClass().getName());
                if (e.getCause() instanceof RuntimeException) {
                    throw (RuntimeException)e.getCause();
                }
                if (e.getCause() != null) {
                    HookedStreamHandler.<RuntimeException>rethrowUnchecked(e.getCause());
                }
            } catch (IllegalAccessException e) {
                LOG.log('e', "IllegalAccessException Exception %s when trying to invoke method %s with %d parameters on class %s", e.getMessage(), method.getName(), args!=null?args.length:0, delegate.getClass().getName());
            }
            // Reached after an IllegalAccessException, or an InvocationTargetException without a
            // cause.
            return null;
        }

        /**
         * Erasure makes the cast to T a no-op, and the call site fixes T as RuntimeException. So
         * any Throwable is thrown without being declared or wrapped.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> void rethrowUnchecked(Throwable t) throws T {
            throw (T) t;
        }

        @Override
        public void onConfigLoaded(ServiceLocator locator) {
            this.enabled = true;
        }

        /**
         * Walks from the delegate's class up through superclasses while they are still
         * URLStreamHandler types, so URLStreamHandler itself is searched last. For example, a
         * delegate class that does not override getDefaultPort misses on its own class, logs a
         * warning, then finds the base declaration. Finding nothing throws AgentRuntimeException,
         * so the forwarded call fails.
         */
        public final void cacheMethod(String name, String methodName, Class... parameters) {
            final Class delegateClass = delegate.getClass();
            Class cls = delegateClass;
            Method foundMethod = null;
            while (URLStreamHandler.class.isAssignableFrom(cls)) {
                foundMethod = findMethod(cls, methodName, parameters);
                if (foundMethod != null) {
                    break;
                }
                cls = cls.getSuperclass();
            }
            if (foundMethod == null) {
                LOG.log('e',"Failed getting method %s for class %s cannot delegate execution...",methodName,delegateClass.getName());
                throw new AgentRuntimeException(String.format("Examplecorp " +
                        "java.net.URL Hooking manager could not delegate call to method %s of class %s. Please contact examplecorp support",methodName,delegateClass.getName()));
            }
            methodCache.put(name, foundMethod);
        }

    }


    /**
     * Must run before installHooks, which reads config and would hit a null config if called
     * first. The reporter built here is handed to each wrapper created by the following install.
     */
    @Override
    public void onConfigLoaded(ServiceLocator locator) {
        this.config = (CapabilityManager) locator.getService(12);
        EventListenerRegistry eventListenerRegistry = (EventListenerRegistry) locator.getService(4);
        AgentConfiguration agentConfiguration = (AgentConfiguration) locator.getService(11);
        TaskExecutor executor = (TaskExecutor) locator.getService(10);
        this.filter = new HttpEventReporter(eventListenerRegistry, agentConfiguration, executor);
        installHooks();
    }

    /**
     * With rawCapture off, existing wrappers become pass-throughs but stay in URL's handler map.
     * Otherwise hooking needs the reflected field and a constructible URL for both schemes. https
     * is hooked only if http succeeded, since && skips the second call.
     */
    public final void installHooks() {
        if(!config.isEnabled(FeatureFlag.rawCapture) ){
            disableHookedHandlers();
            return;
        }
        if (initializeReflection() && isProtocolSupported("http") && isProtocolSupported("https")) {
            if(reflectionUtils.isFirebasePerformanceExist()) {
                LOG.log('s', "Running in parallel with firebase performance");
                firebaseDetected = true;
            }
            // A fresh list drops references to wrappers from any earlier install, so a later
            // disable only reaches the wrappers installed now.
            hookedHandlers = Collections.synchronizedList(new ArrayList<WeakReference<HookedStreamHandler>>());

            boolean initializedHttpHandler = hookProtocol("http");
            boolean initializedHttpsHandler = initializedHttpHandler && hookProtocol("https");

            if (!initializedHttpHandler || !initializedHttpsHandler) {
                LOG.log('w', "Hooking http and https protocol failed");
            }
        }
    }

    public final boolean initializeReflection() {
        // Only a call made while hookState is STATE_INITIAL tries reflection; later calls from any
        // instance just report the stored state. For example, after one failure hookState is
        // STATE_DISABLED, and each later call returns false without retrying.
        if (hookState == STATE_INITIAL) {
            try {
                // Any exception here, such as a missing field on this runtime, disables hooking
                // for good.
                streamHandlersField = URL.class.getDeclaredField(ReflectionUtils.streamHandlersFieldName);
                streamHandlersField.setAccessible(true);
                hookState = STATE_HOOKED;
            } catch (Exception e) {
                LOG.log('e', "Failed to initialize reflection fields for URL hooking", e);
                disableHooking();
            }
        }
        return hookState == STATE_HOOKED;
    }


    /**
     * Returns false when the URL constructor throws MalformedURLException, as it does for a scheme
     * with no handler. No connection is opened; only construction is tested.
     */
    public final boolean isProtocolSupported(String protocol) {
        try {
            new URL(String.format("%s://dummy.com", protocol));
            return true;
        } catch (MalformedURLException e) {
            LOG.log('e', "Failed creating url for protocol %s", protocol, e);
        }
        return false;
    }

    /**
     * synchronized so two installs on one manager cannot interleave their read and replace of a
     * map entry. An entry that is already a HookedStreamHandler is unwrapped first, so rerunning
     * installHooks replaces the wrapper instead of nesting it. For example, a second install over
     * wrapper W wraps W's delegate, not W.
     */
    public final synchronized boolean hookProtocol(String protocol) {
        boolean status = false;
        try {
            // The field is static, hence get(null). A value that is not a Map fails the cast and
            // disables hooking.
            Map<String, URLStreamHandler> streamHandlers = (Map<String, URLStreamHandler>) streamHandlersField.get(null);
            URLStreamHandler delegateHandler = streamHandlers.get(protocol);

            // No default handler is registered for the protocol
            if (delegateHandler == null) {
                // Nothing is installed and false is returned, which makes installHooks skip https
                // when this was http.
                LOG.log('w',"UnExpected Handler for %s is null", protocol);
            }
            else {
                if (delegateHandler instanceof HookedStreamHandler) {
                    delegateHandler = ((HookedStreamHandler) delegateHandler).getDelegate();
                }
                LOG.log('i', "Hooking handler %s for protocol %s with URLStreamHandlerInterceptor", delegateHandler.getClass().getName(), protocol);
                HookedStreamHandler hookedHandler = new HookedStreamHandler(filter, delegateHandler);
                // Replaces the map entry in place. The weak reference lets disableHookedHandlers
                // reach this wrapper later without keeping it alive.
                streamHandlers.put(protocol, hookedHandler);
                hookedHandlers.add(new WeakReference<>(hookedHandler));
                status = true;
            }
        } catch (IllegalAccessException e) {
            disableHooking();
            LOG.log('e', "Exception while trying to obtain streamHandlers field of URL", e);
        } catch (ClassCastException e) {
            disableHooking();
            LOG.log('e', "Exception when trying to cast streamHandlers field to Map<String, URLStreamHandler>", e);
        }
        return status;
    }

    public final void disableHooking() {
        hookState = STATE_DISABLED;
        // disableHookedHandlers returns early on an empty list before calling clear, which this
        // unmodifiable list would reject.
        hookedHandlers = Collections.unmodifiableList(new ArrayList<WeakReference<HookedStreamHandler>>());
    }


    @Override
    public void onConfigurationChanged(AgentConfiguration conf) {
        if (filter != null) {
            filter.setConfiguration(conf);
            installHooks();
            if(firebaseDetected){
                conf.put("warnMsg","We’ve detected both Firebase performance monitoring and tracelight are activated, Please consider using only one of the two");
            }

        }
    }

    /**
     * Turns each still-reachable wrapper into a pass-through via onConfigFailed, skipping
     * collected ones, then empties the list. The wrappers stay registered in URL's handler map.
     */
    public final void disableHookedHandlers() {
        if (hookedHandlers.isEmpty()) {
            return;
        }
        for (WeakReference<HookedStreamHandler> ref : hookedHandlers) {
            HookedStreamHandler hookedStreamHandler = ref.get();
            if (hookedStreamHandler != null) {
                hookedStreamHandler.onConfigFailed();
            }
        }
        hookedHandlers.clear();
    }


    @Override
    public void onConfigFailed() {
        // hookState is left unchanged, so a later install can hook again.
        disableHookedHandlers();
    }

    @Override
    public void onConfigRefreshed() {

    }

    //Reflection methods
    @Keep
    public int getState() {
        return hookState;
    }

    /**
     * Hands out the live list, which after disableHooking is the unmodifiable empty one, so adding
     * to it would throw.
     */
    @Keep
    public List<WeakReference<HookedStreamHandler>> getHookedHandlers() {
        return hookedHandlers;
    }

    @Override
    public Collection<Integer> getSupportedTypes() {
        return AgentConfiguration.DEFAULT_CONFIG_TYPES;
    }
}
