/*
 * Gives typed access to the SDK's services by number. getComponent and get are aliases that
 * forward to getService, so they fail the same way on an unknown id.
 */
package com.soltefen.mobile.screen;

/**
 * Looks up the SDK's parts by their numeric service id (see the composition root,
 * {@code com.soltefen.mobile.Glassbox}, for the ids).
 */
public interface ServiceLocator {

    /** The service with the given id; an unknown id throws IllegalArgumentException. */
    <T> T getService(int service);

    default <T> T getComponent(int service) {
        return getService(service);
    }

    default <T> T get(int service) {
        return getService(service);
    }
}
