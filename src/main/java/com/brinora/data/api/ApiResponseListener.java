package com.brinora.data.api;

/**
 * The Retrofit reply callbacks (see unnamed.ApiResponseListener), under the name the dashboard
 * view model implements.
 */
public interface ApiResponseListener extends unnamed.ApiResponseListener {
}
