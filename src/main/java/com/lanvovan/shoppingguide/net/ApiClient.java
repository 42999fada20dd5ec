package com.lanvovan.shoppingguide.net;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the {@link ApiService} for a base url. The system property {@code shopping.api.host}
 * (e.g. {@code http://127.0.0.1:34567}), when set, replaces the scheme, host and port of every
 * address, so all requests go to that host.
 */
public class ApiClient {

    public static final String HOST_PROPERTY = "shopping.api.host";

    /**
     * One service per resolved url. Only the synchronized getService touches this HashMap, so it
     * is never used concurrently.
     */
    private static final Map<String, ApiService> services = new HashMap<>();

    public static synchronized ApiService getService(String baseUrl) {
        // The cache is keyed by the resolved url, so changing the host property gives a new
        // service instead of a cached one.
        String url = resolveUrl(baseUrl);
        ApiService service = services.get(url);
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
            services.put(url, service);
        }
        return service;
    }

    /** The url with its scheme, host and port replaced by the host setting, if it is set. */
    public static String resolveUrl(String url) {
        String host = System.getProperty(HOST_PROPERTY);
        if (host == null || host.isEmpty()) {
            return url;
        }
        URI uri = URI.create(url);
        // The raw path and query keep their percent-encoding. Any fragment is dropped.
        String rest = uri.getRawPath() == null ? "" : uri.getRawPath();
        if (uri.getRawQuery() != null) {
            rest += "?" + uri.getRawQuery();
        }
        return host.replaceAll("/+$", "") + rest;
    }
}
