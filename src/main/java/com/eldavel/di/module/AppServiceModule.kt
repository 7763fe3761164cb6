/*
 * Has Dagger generate an injector subcomponent for TrackingService, so the service can receive
 * injected dependencies.
 */
package com.eldavel.di.module

import com.eldavel.tracking.TrackingService
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class AppServiceModule {

    @ContributesAndroidInjector
    internal abstract fun contributeTrackingService(): TrackingService
}
