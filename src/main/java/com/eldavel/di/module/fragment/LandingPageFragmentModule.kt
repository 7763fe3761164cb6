/*
 * Has Dagger generate an injector subcomponent for LandingPageFragment, so the fragment can
 * receive injected dependencies through dagger.android.
 */
package com.eldavel.di.module.fragment

import com.eldavel.ui.fragment.LandingPageFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class LandingPageFragmentModule {

    @ContributesAndroidInjector
    internal abstract fun contributeLandingPageFragment(): LandingPageFragment
}
