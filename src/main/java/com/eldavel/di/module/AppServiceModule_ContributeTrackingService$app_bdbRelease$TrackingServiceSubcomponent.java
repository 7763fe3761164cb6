/*
 * Empty interface extending b_2; its nested Factory extends b_2.a_2 and adds nothing.
 */
package com.eldavel.di.module;

import Na.b_2;

public interface AppServiceModule_ContributeTrackingService$app_bdbRelease$TrackingServiceSubcomponent extends b_2 {
    interface Factory extends b_2.a_2 {
    }
}
