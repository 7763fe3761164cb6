/*
 * Fills a NotificationSettingsActivity with its intent factory, its user view model and a
 * LiveNotificationSetting. injectMembers reads the three providers held since construction, each
 * once per call. It sets the intent factory through BaseActivity_MembersInjector, then assigns the
 * UserViewModel field and the LiveNotificationSetting field, in that order.
 */
package com.eldavel.ui;

import Ma.a_2;

import com.eldavel.base.BaseActivity_MembersInjector;
import com.eldavel.presentation.UserViewModel;
import com.eldavel.util.IntentFactory;
import com.eldavel.util.LiveNotificationSetting;

public final class NotificationSettingsActivity_MembersInjector implements a_2 {

    private final ob.a_2 intentFactoryProvider;
    private final ob.a_2 userViewModelProvider;
    private final ob.a_2 liveNotificationSettingProvider;

    /**
     * The three providers must come in this order, since the casts in injectMembers assume it and
     * a swap compiles without complaint.
     */
    public NotificationSettingsActivity_MembersInjector(
            ob.a_2 intentFactoryProvider
            , ob.a_2 userViewModelProvider
            , ob.a_2 liveNotificationSettingProvider) {
        this.intentFactoryProvider = intentFactoryProvider;
        this.userViewModelProvider = userViewModelProvider;
        this.liveNotificationSettingProvider = liveNotificationSettingProvider;
    }

    public static a_2 create(
            ob.a_2 intentFactoryProvider
            , ob.a_2 userViewModelProvider
            , ob.a_2 liveNotificationSettingProvider) {
        return new NotificationSettingsActivity_MembersInjector(intentFactoryProvider, userViewModelProvider, liveNotificationSettingProvider);
    }

    /**
     * Assigns the LiveNotificationSetting field directly. injectMembers sets it last, after the
     * user view model.
     */
    public static void injectLiveNotificationSetting(NotificationSettingsActivity instance,
            LiveNotificationSetting liveNotificationSetting) {
        instance.liveNotificationSetting = liveNotificationSetting;
    }

    /**
     * Has the same shape as the user view model setter in MobileLoginActivity_MembersInjector, but
     * writes this activity's own userViewModel field.
     */
    public static void injectUserViewModel(NotificationSettingsActivity instance,
            UserViewModel userViewModel) {
        instance.userViewModel = userViewModel;
    }

    public void injectMembers(Object instance) {
        injectMembers((NotificationSettingsActivity) instance);
    }

    /**
     * If the cast fails on the settings provider's value, the intent factory and user view model
     * stay set and the settings field is left untouched.
     */
    public void injectMembers(NotificationSettingsActivity instance) {
        BaseActivity_MembersInjector.injectIntentFactory(instance, (IntentFactory) intentFactoryProvider.get());
        injectUserViewModel(instance, (UserViewModel) userViewModelProvider.get());
        injectLiveNotificationSetting(instance, (LiveNotificationSetting) liveNotificationSettingProvider.get());
    }
}
