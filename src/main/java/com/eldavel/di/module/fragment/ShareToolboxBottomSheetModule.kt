/*
 * Has Dagger generate an injector subcomponent for ShareToolboxBottomSheet, so the sheet can
 * receive injected dependencies through dagger.android.
 */
package com.eldavel.di.module.fragment

import com.eldavel.bottomsheet.ShareToolboxBottomSheet
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ShareToolboxBottomSheetModule {

    @ContributesAndroidInjector
    internal abstract fun contributeShareToolboxBottomSheet(): ShareToolboxBottomSheet
}
