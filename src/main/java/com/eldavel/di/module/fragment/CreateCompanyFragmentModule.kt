/*
 * Has Dagger generate an injector subcomponent for CreateCompanyFragment, so the fragment can
 * receive injected dependencies through dagger.android.
 */
package com.eldavel.di.module.fragment

import com.eldavel.ui.fragment.CreateCompanyFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class CreateCompanyFragmentModule {

    @ContributesAndroidInjector
    internal abstract fun contributeCreateCompanyFragment(): CreateCompanyFragment
}
