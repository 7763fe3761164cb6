/*
 * Has Dagger generate an injector subcomponent for NotificationFragment, so the fragment can
 * receive injected dependencies through dagger.android.
 */
package com.eldavel.di.module.fragment

import com.eldavel.ui.fragment.NotificationFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class NotificationFragmentModule {

    @ContributesAndroidInjector
    internal abstract fun contributeNotificationFragment(): NotificationFragment
}
