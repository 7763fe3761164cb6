/*
 * Empty b_2 subtype with an empty nested Factory extending b_2.a_2, so every member comes from the
 * parents.
 */
package com.eldavel.di.module;

import Na.b_2;

public interface ActivityModule_ContributeWorkProgramViewerActivity$app_bdbRelease$WorkProgramViewerActivitySubcomponent extends b_2 {
    interface Factory extends b_2.a_2 {}
}
