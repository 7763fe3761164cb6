/*
 * Has Dagger generate and register an injector subcomponent for CapturedImageBottomSheet, so its
 * dependencies can be injected through dagger.android.
 */
package com.eldavel.di.module.fragment

import com.eldavel.bottomsheet.CapturedImageBottomSheet
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class CapturedImageBottomSheetModule {

    @ContributesAndroidInjector
    internal abstract fun contributeCapturedImageBottomSheet(): CapturedImageBottomSheet
}
