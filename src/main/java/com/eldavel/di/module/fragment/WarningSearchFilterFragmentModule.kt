/*
 * Has Dagger generate and register an injector subcomponent for WarningSearchFilterFragment, so
 * its dependencies can be injected through dagger.android.
 */
package com.eldavel.di.module.fragment

import com.eldavel.ui.dialog.WarningSearchFilterFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class WarningSearchFilterFragmentModule {

    @ContributesAndroidInjector
    internal abstract fun contributeWarningSearchFilterFragment(): WarningSearchFilterFragment
}
