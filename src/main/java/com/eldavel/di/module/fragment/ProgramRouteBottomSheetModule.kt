/*
 * Has Dagger generate an injector subcomponent for ProgramRouteBottomSheet, so the sheet can
 * receive injected dependencies through dagger.android.
 */
package com.eldavel.di.module.fragment

import com.eldavel.bottomsheet.ProgramRouteBottomSheet
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ProgramRouteBottomSheetModule {

    @ContributesAndroidInjector
    internal abstract fun contributeProgramRouteBottomSheet(): ProgramRouteBottomSheet
}
