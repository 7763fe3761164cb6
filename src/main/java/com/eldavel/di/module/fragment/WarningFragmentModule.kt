/*
 * Has Dagger generate an injector subcomponent for WarningFragment, so the fragment can receive
 * dependencies through dagger.android.
 */
package com.eldavel.di.module.fragment

import com.eldavel.ui.fragment.WarningFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class WarningFragmentModule {

    @ContributesAndroidInjector
    internal abstract fun contributeWarningFragment(): WarningFragment
}
