/*
 * Has Dagger generate an injector subcomponent for ProgramFragment, so the fragment can receive
 * dependencies through dagger.android.
 */
package com.eldavel.di.module.fragment

import com.eldavel.ui.fragment.ProgramFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ProgramFragmentModule {

    @ContributesAndroidInjector
    internal abstract fun contributeProgramFragment(): ProgramFragment
}
