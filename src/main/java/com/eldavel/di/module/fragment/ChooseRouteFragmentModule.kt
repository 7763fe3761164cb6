/*
 * Has Dagger generate an injector subcomponent for ChooseRouteFragment, so the fragment can
 * receive injected dependencies through dagger.android.
 */
package com.eldavel.di.module.fragment

import com.eldavel.ui.fragment.ChooseRouteFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ChooseRouteFragmentModule {

    @ContributesAndroidInjector
    internal abstract fun contributeChooseRouteFragment(): ChooseRouteFragment
}
