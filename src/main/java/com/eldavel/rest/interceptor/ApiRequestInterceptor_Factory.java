/*
 * Builds ApiRequestInterceptor objects from three providers that are stored once at construction.
 * get() pulls one value from each provider on every call and hands them to newInstance, which
 * passes them to the interceptor constructor in preference, context, intent-factory order. create
 * is a static shortcut for the factory constructor.
 */
package com.eldavel.rest.interceptor;

import Pa.Factory;

import android.content.Context;

import com.eldavel.db.PreferenceProvider;
import com.eldavel.util.IntentFactory;

import ob.Provider;

public final class ApiRequestInterceptor_Factory implements Factory<ApiRequestInterceptor> {
    private final Provider<Context> contextProvider;
    private final Provider<IntentFactory> intentFactoryProvider;
    private final Provider<PreferenceProvider> preferencesProvider;

    /**
     * The parameter order is preferences, context, intent factory, which differs from the field
     * declaration order, so callers of create must follow this signature.
     */
    public ApiRequestInterceptor_Factory(Provider<PreferenceProvider> preferencesProvider, Provider<Context> contextProvider, Provider<IntentFactory> intentFactoryProvider) {
        this.preferencesProvider = preferencesProvider;
        this.contextProvider = contextProvider;
        this.intentFactoryProvider = intentFactoryProvider;
    }

    public static ApiRequestInterceptor_Factory create(Provider<PreferenceProvider> preferencesProvider, Provider<Context> contextProvider, Provider<IntentFactory> intentFactoryProvider) {
        return new ApiRequestInterceptor_Factory(preferencesProvider, contextProvider, intentFactoryProvider);
    }

    public static ApiRequestInterceptor newInstance(PreferenceProvider preferenceProvider, Context context, IntentFactory intentFactory) {
        return new ApiRequestInterceptor(preferenceProvider, context, intentFactory);
    }

    @Override
    public ApiRequestInterceptor get() {
        // Each call queries every provider again and builds a new interceptor, so two get() calls
        // never return the same instance.
        return newInstance(this.preferencesProvider.get(), this.contextProvider.get(), this.intentFactoryProvider.get());
    }
}
