/*
 * Adds no members: the interface extends b_2 and its Factory extends b_2.a_2.
 */
package com.eldavel.di.module;

import Na.b_2;

public interface BroadcastReceiverModule_ContributePushReceiver$app_bdbRelease$PushReceiverSubcomponent extends b_2 {
    interface Factory extends b_2.a_2 {
    }
}
