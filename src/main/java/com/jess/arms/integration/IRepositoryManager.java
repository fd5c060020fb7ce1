package com.jess.arms.integration;

import androidx.annotation.NonNull;

/**
 * Hands out the app's Retrofit services.
 */
public interface IRepositoryManager {
    /**
     * Returns the service for the interface, created once and then reused.
     */
    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);
}
