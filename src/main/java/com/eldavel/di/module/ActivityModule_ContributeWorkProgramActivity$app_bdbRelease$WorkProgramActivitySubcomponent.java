/*
 * Same shape: an empty b_2 subtype whose nested Factory adds nothing to b_2.a_2.
 */
package com.eldavel.di.module;

import Na.b_2;

public interface ActivityModule_ContributeWorkProgramActivity$app_bdbRelease$WorkProgramActivitySubcomponent extends b_2 {
    interface Factory extends b_2.a_2 {}
}
