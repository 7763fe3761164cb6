/*
 * Has Dagger generate and register an injector subcomponent for AiPhotoViewerBottomSheet, so its
 * dependencies can be injected through dagger.android.
 */
package com.eldavel.di.module.fragment

import com.eldavel.bottomsheet.AiPhotoViewerBottomSheet
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class AiPhotoViewerBottomSheetModule {

    @ContributesAndroidInjector
    internal abstract fun contributeAiPhotoViewerBottomSheet(): AiPhotoViewerBottomSheet
}
