/*
 * Has Dagger generate an injector subcomponent for PushReceiver, so the receiver can obtain its
 * dependencies through dagger.android.
 */
package com.eldavel.di.module

import com.eldavel.pushy.PushReceiver
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class BroadcastReceiverModule {

    @ContributesAndroidInjector
    internal abstract fun contributePushReceiver(): PushReceiver
}
