/*
 * Both types here are empty: the interface extends b_2, its Factory b_2.a_2.
 */
package com.eldavel.di.module.fragment;

import Na.b_2;

public interface MenuOptionsBottomSheetModule_ContributeMenuOptionsBottomSheet$app_bdbRelease$MenuOptionsBottomSheetSubcomponent extends b_2 {
  interface Factory extends b_2.a_2 {
  }
}
