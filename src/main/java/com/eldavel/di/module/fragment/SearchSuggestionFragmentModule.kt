/*
 * Has Dagger generate and register an injector subcomponent for SearchSuggestionFragment, so its
 * dependencies can be injected through dagger.android.
 */
package com.eldavel.di.module.fragment

import com.eldavel.ui.dialog.SearchSuggestionFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SearchSuggestionFragmentModule {

    @ContributesAndroidInjector
    internal abstract fun contributeSearchSuggestionFragment(): SearchSuggestionFragment
}
