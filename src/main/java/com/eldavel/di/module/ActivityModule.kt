package com.eldavel.di.module

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * One injector a line for each activity that is injected (every activity on HasAndroidInjector,
 * which AppInjector hands to AndroidInjection), kept in alphabetical order.
 */
@Module
abstract class ActivityModule {
    @ContributesAndroidInjector abstract fun contributeMainActivity(): com.eldavel.ui.MainActivity
    @ContributesAndroidInjector abstract fun contributeNotificationActivity(): com.eldavel.ui.NotificationActivity
    @ContributesAndroidInjector abstract fun contributeNotificationSettingsActivity(): com.eldavel.ui.NotificationSettingsActivity
}
