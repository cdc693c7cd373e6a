package com.soltefen.mobile.config;

import com.soltefen.mobile.event.Batchable;

import java.util.List;

/**
 * A request of a given type with optional data.
 *
 * @param <T> the type of the request data
 */
public class ServiceRequest<T extends Batchable> {
    /**
     * data of the last events request that was not put into the request bundle
     */
    public static List<? extends Batchable> lastRequestData;


    /**
     * Indicates the request type
     */
    public final int type;


    /**
     * the processed data
     */
    public final List<T> data;


    /**
     * Requests built this way have null data, so callers of getData must handle null.
     */
    public ServiceRequest(int type) {
        this.type = type;
        this.data = null;
    }

    /**
     * Represents a task
     *
     * @param type indicates the request type
     * @param data the request data
     */
    public ServiceRequest(int type, List<T> data) {
        this.type = type;
        this.data = data;
    }

    public List<T> getData() {
        return data;
    }


    public int getType() {
        return type;
    }

}
