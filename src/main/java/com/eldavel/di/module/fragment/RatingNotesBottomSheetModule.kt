/*
 * Has Dagger generate an injector subcomponent for RatingNotesBottomSheet, so the sheet can
 * receive injected dependencies through dagger.android.
 */
package com.eldavel.di.module.fragment

import com.eldavel.bottomsheet.RatingNotesBottomSheet
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class RatingNotesBottomSheetModule {

    @ContributesAndroidInjector
    internal abstract fun contributeRatingNotesBottomSheet(): RatingNotesBottomSheet
}
