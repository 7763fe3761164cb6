/*
 * Has Dagger generate an injector subcomponent for ProfileFragment, so the fragment can receive
 * dependencies through dagger.android.
 */
package com.eldavel.di.module.fragment

import com.eldavel.ui.fragment.ProfileFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ProfileFragmentModule {

    @ContributesAndroidInjector
    internal abstract fun contributeProfileFragment(): ProfileFragment
}
