/*
 * Sets a ReportImagePreviewActivity's IntentFactory, through
 * BaseActivity_MembersInjector.injectIntentFactory, and its dispatchingAndroidInjector field. Each
 * value is read with get() from a source object supplied at construction. Values are fetched on
 * every injectMembers call, not when the injector is built.
 */
package com.eldavel.ui;

import Ma.a_2;

import Na.c_2;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.util.IntentFactory;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ReportImagePreviewActivity_MembersInjector implements a_2 {
    private final ob.a_2 intentFactoryProvider;

    private final ob.a_2 dispatchingAndroidInjectorProvider;

    public ReportImagePreviewActivity_MembersInjector(ob.a_2 intentFactoryProvider,
            ob.a_2 dispatchingAndroidInjectorProvider) {
        this.intentFactoryProvider = intentFactoryProvider;
        this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    }

    public static a_2 create(
            ob.a_2 intentFactoryProvider,
            ob.a_2 dispatchingAndroidInjectorProvider) {
        return new ReportImagePreviewActivity_MembersInjector(intentFactoryProvider, dispatchingAndroidInjectorProvider);
    }

    @Override
    public void injectMembers(Object instance) {
        // The cast comes first, so a wrong argument type fails with ClassCastException before
        // either source is read.
        injectMembers((ReportImagePreviewActivity) instance);
    }

    public void injectMembers(ReportImagePreviewActivity instance) {
        BaseActivity_MembersInjector.injectIntentFactory(instance, (IntentFactory) intentFactoryProvider.get());
        injectDispatchingAndroidInjector(instance, (c_2) dispatchingAndroidInjectorProvider.get());
    }

    public static void injectDispatchingAndroidInjector(ReportImagePreviewActivity instance,
            c_2 dispatchingAndroidInjector) {
        // The value is stored as the c_2 type without any check, so a null value is stored as is,
        // while a null instance throws NullPointerException.
        instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }
}
