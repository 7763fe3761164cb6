/*
 * Has Dagger generate an injector subcomponent for SearchTermFragment, so the sheet can receive
 * injected dependencies through dagger.android.
 */
package com.eldavel.di.module.fragment

import com.eldavel.bottomsheet.SearchTermFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SearchTermFragmentModule {

    @ContributesAndroidInjector
    internal abstract fun contributeSearchTermFragment(): SearchTermFragment
}
