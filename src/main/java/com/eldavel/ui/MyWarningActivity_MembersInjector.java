/*
 * Gives a MyWarningActivity its intent factory and its dispatching injector. injectMembers reads
 * the two stored providers once each. It sets the intent factory through
 * BaseActivity_MembersInjector, then writes the value from dispatchingAndroidInjectorProvider,
 * cast to c_2, into the activity's field.
 */
package com.eldavel.ui;

import Ma.a_2;

import Na.c_2;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.util.IntentFactory;

public final class MyWarningActivity_MembersInjector implements a_2 {

    private final ob.a_2 intentFactoryProvider;
    private final ob.a_2 dispatchingAndroidInjectorProvider;

    public MyWarningActivity_MembersInjector(ob.a_2 intentFactoryProvider, ob.a_2 dispatchingAndroidInjectorProvider) {
        this.intentFactoryProvider = intentFactoryProvider;
        this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    }

    public static a_2 create(
            ob.a_2 intentFactoryProvider
            , ob.a_2 dispatchingAndroidInjectorProvider) {
        return new MyWarningActivity_MembersInjector(intentFactoryProvider, dispatchingAndroidInjectorProvider);
    }

    /**
     * This is a plain assignment, so the field must be reachable from com.eldavel.ui. A null
     * instance throws NullPointerException.
     */
    public static void injectDispatchingAndroidInjector(MyWarningActivity instance, c_2 dispatchingAndroidInjector) {
        instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }

    /**
     * Rejects anything other than a MyWarningActivity with ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((MyWarningActivity) instance);
    }

    /**
     * No value is fetched before this call, and calling it again fetches both values anew.
     */
    public void injectMembers(MyWarningActivity instance) {
        BaseActivity_MembersInjector.injectIntentFactory(instance, (IntentFactory) intentFactoryProvider.get());
        injectDispatchingAndroidInjector(instance, (c_2) dispatchingAndroidInjectorProvider.get());
    }
}
