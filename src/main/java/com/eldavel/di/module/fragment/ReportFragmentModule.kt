/*
 * Has Dagger generate an injector subcomponent for ReportFragment, so the fragment can receive
 * dependencies through dagger.android.
 */
package com.eldavel.di.module.fragment

import com.eldavel.ui.fragment.ReportFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ReportFragmentModule {

    @ContributesAndroidInjector
    internal abstract fun contributeReportFragment(): ReportFragment
}
