package com.eldavel.di.module

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * One injector a line for each activity that is injected (every activity on HasAndroidInjector,
 * which AppInjector hands to AndroidInjection), kept in alphabetical order.
 */
@Module
abstract class ActivityModule {
}
