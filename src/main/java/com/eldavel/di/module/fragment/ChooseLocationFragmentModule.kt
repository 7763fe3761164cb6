/*
 * Has Dagger generate an injector subcomponent for ChooseLocationFragment, so the fragment can
 * receive injected dependencies through dagger.android.
 */
package com.eldavel.di.module.fragment

import com.eldavel.ui.fragment.ChooseLocationFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ChooseLocationFragmentModule {

    @ContributesAndroidInjector
    internal abstract fun contributeChooseLocationFragment(): ChooseLocationFragment
}
