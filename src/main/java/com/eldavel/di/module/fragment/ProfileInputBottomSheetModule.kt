/*
 * Has Dagger generate an injector subcomponent for ProfileInputBottomSheet, so the sheet can
 * receive injected dependencies through dagger.android.
 */
package com.eldavel.di.module.fragment

import com.eldavel.bottomsheet.ProfileInputBottomSheet
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ProfileInputBottomSheetModule {

    @ContributesAndroidInjector
    internal abstract fun contributeProfileInputBottomSheet(): ProfileInputBottomSheet
}
