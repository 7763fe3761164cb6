/*
 * Has Dagger generate an injector subcomponent for AmaranDialogFragment, so the dialog can receive
 * injected dependencies through dagger.android.
 */
package com.eldavel.di.module.fragment

import com.eldavel.ui.dialog.AmaranDialogFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class AmaranBottomSheetModule {

    @ContributesAndroidInjector
    internal abstract fun contributeAmaranBottomSheet(): AmaranDialogFragment
}
