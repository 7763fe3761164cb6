/*
 * Only inheritance: the interface extends b_2, and its nested Factory extends b_2.a_2.
 */
package com.eldavel.di.module.fragment;

import Na.b_2;

public interface SearchFilterFragmentModule_ContributeSearchFilterFragment$app_bdbRelease$SearchFilterFragmentSubcomponent extends b_2 {
  interface Factory extends b_2.a_2 {
  }
}
