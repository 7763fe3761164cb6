/*
 * Fills the three dependencies of a NotificationActivity. The providers passed to create or the
 * constructor are only stored. injectMembers calls get() on each once, casts the results and
 * assigns them: the intent factory first through BaseActivity_MembersInjector, then the
 * dispatching injector and the notification view model.
 */
package com.eldavel.ui;

import Ma.a_2;

import Na.c_2;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.presentation.NotificationViewModel;
import com.eldavel.util.IntentFactory;

public final class NotificationActivity_MembersInjector implements a_2 {

    private final ob.a_2 intentFactoryProvider;
    private final ob.a_2 dispatchingAndroidInjectorProvider;
    private final ob.a_2 notificationViewModelProvider;

    /**
     * Parameter order matters because all three share one type, so a swap shows up only as a
     * ClassCastException at injection.
     */
    public NotificationActivity_MembersInjector(
            ob.a_2 intentFactoryProvider
            , ob.a_2 dispatchingAndroidInjectorProvider
            , ob.a_2 notificationViewModelProvider) {
        this.intentFactoryProvider = intentFactoryProvider;
        this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
        this.notificationViewModelProvider = notificationViewModelProvider;
    }

    public static a_2 create(
            ob.a_2 intentFactoryProvider
            , ob.a_2 dispatchingAndroidInjectorProvider
            , ob.a_2 notificationViewModelProvider) {
        return new NotificationActivity_MembersInjector(intentFactoryProvider, dispatchingAndroidInjectorProvider, notificationViewModelProvider);
    }

    public static void injectDispatchingAndroidInjector(NotificationActivity instance,
            c_2 dispatchingAndroidInjector) {
        instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }

    /**
     * Writes notificationViewModel directly; the value is neither checked nor wrapped.
     */
    public static void injectNotificationViewModel(NotificationActivity instance,
            NotificationViewModel notificationViewModel) {
        instance.notificationViewModel = notificationViewModel;
    }

    public void injectMembers(Object instance) {
        injectMembers((NotificationActivity) instance);
    }

    /**
     * Calling this again replaces every field with new get() results. A failed cast leaves the
     * fields set before it in place.
     */
    public void injectMembers(NotificationActivity instance) {
        BaseActivity_MembersInjector.injectIntentFactory(instance, (IntentFactory) intentFactoryProvider.get());
        injectDispatchingAndroidInjector(instance, (c_2) dispatchingAndroidInjectorProvider.get());
        injectNotificationViewModel(instance, (NotificationViewModel) notificationViewModelProvider.get());
    }
}
