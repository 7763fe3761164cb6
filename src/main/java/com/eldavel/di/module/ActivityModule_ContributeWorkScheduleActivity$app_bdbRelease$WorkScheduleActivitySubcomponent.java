/*
 * Declares no members of its own: an interface extending b_2 and a nested Factory extending
 * b_2.a_2.
 */
package com.eldavel.di.module;

import Na.b_2;

public interface ActivityModule_ContributeWorkScheduleActivity$app_bdbRelease$WorkScheduleActivitySubcomponent extends b_2 {
    interface Factory extends b_2.a_2 {}
}
