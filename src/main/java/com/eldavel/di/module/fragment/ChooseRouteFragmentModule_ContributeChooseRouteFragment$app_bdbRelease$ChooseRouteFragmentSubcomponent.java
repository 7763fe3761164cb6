/*
 * Adds no methods: the type extends b_2 and its Factory extends b_2.a_2.
 */
package com.eldavel.di.module.fragment;

import Na.b_2;

public interface ChooseRouteFragmentModule_ContributeChooseRouteFragment$app_bdbRelease$ChooseRouteFragmentSubcomponent extends b_2 {
  interface Factory extends b_2.a_2 {
  }
}
