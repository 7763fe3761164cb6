/*
 * Has Dagger generate an injector subcomponent for MenuOptionsBottomSheet, so the sheet can
 * receive injected dependencies through dagger.android.
 */
package com.eldavel.di.module.fragment

import com.eldavel.bottomsheet.MenuOptionsBottomSheet
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class MenuOptionsBottomSheetModule {

    @ContributesAndroidInjector
    internal abstract fun contributeMenuOptionsBottomSheet(): MenuOptionsBottomSheet
}
