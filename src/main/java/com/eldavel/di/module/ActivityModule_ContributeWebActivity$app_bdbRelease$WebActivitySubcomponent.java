/*
 * Empty interface extending b_2, with an empty nested Factory interface extending b_2.a_2.
 */
package com.eldavel.di.module;

import Na.b_2;

public interface ActivityModule_ContributeWebActivity$app_bdbRelease$WebActivitySubcomponent extends b_2 {
    interface Factory extends b_2.a_2 {}
}
