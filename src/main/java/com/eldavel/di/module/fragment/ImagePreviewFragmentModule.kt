/*
 * Has Dagger generate an injector subcomponent for ImagePreviewFragment, so the fragment can
 * receive injected dependencies through dagger.android.
 */
package com.eldavel.di.module.fragment

import com.eldavel.ui.fragment.ImagePreviewFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ImagePreviewFragmentModule {

    @ContributesAndroidInjector
    internal abstract fun contributeImagePreviewFragment(): ImagePreviewFragment
}
