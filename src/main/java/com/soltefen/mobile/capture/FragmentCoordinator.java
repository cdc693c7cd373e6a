/*
 * Fans fragment lifecycle notifications out to every registered FragmentListener in registration
 * order. Listeners are added and removed through a synchronized list, and each notify method walks
 * it, calling one listener method per entry. A listener that throws a RetryableRuntimeException
 * reporting itself retryable stops delivery of that event, so later listeners miss it; any other
 * throwable is logged and the loop goes on to the next listener.
 */
package com.soltefen.mobile.capture;

import com.soltefen.mobile.capture.WindowCallbacks.FragmentListener;
import com.soltefen.mobile.events.ViewEvent;
import com.soltefen.mobile.exception.RetryableRuntimeException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * Manages {@link FragmentListener} and notify them on events.
 */
public class FragmentCoordinator {

    public static final Logger LOG = LogFactory.getLogger(FragmentCoordinator.class);

    /**
     * Backed by an ArrayList, so the same listener added twice is notified twice, and
     * removeCallback drops only one of the copies.
     */
    public final Collection<FragmentListener> callbacks = Collections.synchronizedList(new ArrayList<FragmentListener>());

    public void addCallback(FragmentListener callback) {
        // Null is ignored so the notify loops never call through a null listener.
        if (callback != null) {
            callbacks.add(callback);
        }
    }

    public void notifyFragmentResumed(ViewEvent fragmentEvent) {
        for (FragmentListener callback : callbacks) {
            try {
                callback.onFragmentResumed(fragmentEvent.getFragmentName(), fragmentEvent);
            } catch (RetryableRuntimeException e) {
                if (e.getRetryable()) {
                    LOG.log('w', "Discarding fragment %s resumed event", fragmentEvent.getFragmentName(), e);
                    break;
                }
            } catch (Throwable t) {
                // Catching Throwable means Errors thrown by a listener are logged here too instead
                // of propagating back to the fragment manager's callback.
                LOG.log('e', "Exception when notifying listener %s on Fragment: %s resumed event", t, callback, fragmentEvent.getFragmentName());
            }
        }
    }

    public void notifyFragmentPaused(String fragmentId, ViewEvent fragmentEvent) {
        for (FragmentListener callback : callbacks) {
            try {
                callback.onFragmentPaused(fragmentId, fragmentEvent);
            } catch (RetryableRuntimeException e) {
                if (e.getRetryable()) {
                    LOG.log('w', "Discarding fragment %s paused event", fragmentId, e);
                    break;
                }
            } catch (Throwable t) {
                LOG.log('e', "Exception when notifying listener %s on Fragment: %s paused event", t, callback, fragmentEvent.getFragmentName());
            }
        }
    }

    public void notifyFragmentStarted(String fragmentId) {
        for (FragmentListener callback : callbacks) {
            try {
                callback.onFragmentStarted(fragmentId);
            } catch (RetryableRuntimeException e) {
                if (e.getRetryable()) {
                    LOG.log('w', "Discarding fragment %s started event", fragmentId, e);
                    break;
                }
            } catch (Throwable t) {
                LOG.log('e', "Exception when notifying listener %s on Fragment: %s started event", t, callback, fragmentId);
            }
        }
    }

    public void notifyFragmentCreated(String fragmentId) {
        for (FragmentListener callback : callbacks) {
            try {
                callback.onFragmentCreated(fragmentId);
            } catch (RetryableRuntimeException e) {
                if (e.getRetryable()) {
                    LOG.log('w', "Discarding fragment %s created event", fragmentId, e);
                    break;
                }
            } catch (Throwable t) {
                LOG.log('e', "Exception when notifying listener %s on Fragment: %s created event", t, callback, fragmentId);
            }
        }
    }

    public void removeCallback(FragmentListener callback) {
        if (callback != null) {
            callbacks.remove(callback);
        }
    }
}
