/*
 * Has Dagger generate an injector subcomponent for HomeFragment, so the fragment can receive
 * dependencies through dagger.android.
 */
package com.eldavel.di.module.fragment

import com.eldavel.ui.fragment.HomeFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class HomeFragmentModule {

    @ContributesAndroidInjector
    internal abstract fun contributeHomeFragment(): HomeFragment
}
