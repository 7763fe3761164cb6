/*
 * Gives a MobileLoginActivity its intent factory and user view model. injectMembers reads each of
 * the two stored providers once, sets the intent factory through BaseActivity_MembersInjector and
 * then writes the userViewModel field.
 */
package com.eldavel.ui;

import Ma.a_2;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.presentation.UserViewModel;
import com.eldavel.util.IntentFactory;

public final class MobileLoginActivity_MembersInjector implements a_2 {

    private final ob.a_2 intentFactoryProvider;
    private final ob.a_2 userViewModelProvider;

    public MobileLoginActivity_MembersInjector(
            ob.a_2 intentFactoryProvider
            , ob.a_2 userViewModelProvider) {
        this.intentFactoryProvider = intentFactoryProvider;
        this.userViewModelProvider = userViewModelProvider;
    }

    public static a_2 create(
            ob.a_2 intentFactoryProvider
            , ob.a_2 userViewModelProvider) {
        return new MobileLoginActivity_MembersInjector(intentFactoryProvider, userViewModelProvider);
    }

    /**
     * This is a direct field write, so userViewModel must stay reachable from com.eldavel.ui. A
     * null value is stored as given.
     */
    public static void injectUserViewModel(MobileLoginActivity instance, UserViewModel userViewModel) {
        instance.userViewModel = userViewModel;
    }

    public void injectMembers(Object instance) {
        injectMembers((MobileLoginActivity) instance);
    }

    /**
     * The intent factory goes through BaseActivity_MembersInjector, not
     * BaseComposeActivity_MembersInjector, so that injector's method must accept this activity.
     */
    public void injectMembers(MobileLoginActivity instance) {
        BaseActivity_MembersInjector.injectIntentFactory(instance, (IntentFactory) intentFactoryProvider.get());
        injectUserViewModel(instance, (UserViewModel) userViewModelProvider.get());
    }
}
