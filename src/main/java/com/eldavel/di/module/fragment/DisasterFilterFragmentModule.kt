/*
 * Has Dagger generate an injector subcomponent for DisasterFilterFragment, so the dialog can
 * receive injected dependencies through dagger.android.
 */
package com.eldavel.di.module.fragment

import com.eldavel.ui.dialog.DisasterFilterFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class DisasterFilterFragmentModule {

    @ContributesAndroidInjector
    internal abstract fun contributeDisasterFilterFragment(): DisasterFilterFragment
}
