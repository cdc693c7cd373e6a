/*
 * Collects request values into a plain HashMap and hands them to a ServiceHandle on a background
 * thread. BundleMap stores each put under its key, and build returns that map. send makes a new
 * ServiceHandle for every call and records it in service. It then queues connect and sendBundle as
 * one task, so the connection is made before the map is sent.
 */
package com.soltefen.mobile.config;

import android.content.Context;
import android.os.Parcelable;

import com.soltefen.mobile.ServiceHandle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BundleLoader implements ServiceReceiver.Transport2<Map<String, Object>> {

    public ServiceHandle service;
    /**
     * A single worker thread runs submitted tasks one at a time in submission order, so bundles
     * from successive send calls go out in the order they were sent.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();

    public static class BundleMap implements ServiceReceiver.RequestBundle<Map<String, Object>> {

        /**
         * Every put method writes into this one map, so a second put with the same key replaces
         * the earlier value, even one of a different type.
         */
        public final Map<String, Object> values;

        public BundleMap() {
            this.values = new HashMap<>();
        }

        @Override
        public void putInt(String key, int value) {
            values.put(key, value);
        }

        @Override
        public void putString(String key, String value) {
            values.put(key, value);
        }

        @Override
        public void putParcelable(String key, Parcelable value) {
            values.put(key, value);
        }

        @Override
        public void putIntList(String key, ArrayList<Integer> value) {
            values.put(key, value);
        }

        @Override
        public void putParcelableList(String key, ArrayList<Parcelable> value) {
            values.put(key, value);
        }

        @Override
        public Object getValue(String key) {
            return values.get(key);
        }

        @Override
        public Map<String, Object> build() {
            return values;
        }
    }

    @Override
    public ServiceReceiver.RequestBundle<Map<String, Object>> createBundle(Context context) {
        return new BundleMap();
    }

    @Override
    public void send(final Context context, final ServiceReceiver.RequestBundle<Map<String, Object>> bundle) {
        // Connecting and sending run on the background executor.
        final ServiceHandle handle = new ServiceHandle(context);
        // This is assigned on the caller's thread before the task runs, so service always refers
        // to the handle from the most recent send.
        service = handle;
        executor.submit(() -> {
            handle.connect();
            handle.sendBundle(bundle.build());
        });
    }
}
