/*
 * Has Dagger generate an injector subcomponent for SearchFilterFragment, so the dialog can receive
 * injected dependencies through dagger.android.
 */
package com.eldavel.di.module.fragment

import com.eldavel.ui.dialog.SearchFilterFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SearchFilterFragmentModule {

    @ContributesAndroidInjector
    internal abstract fun contributeSearchFilterFragment(): SearchFilterFragment
}
