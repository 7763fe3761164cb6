/*
 * Declares an interface extending b_2, with a nested Factory extending b_2.a_2.
 */
package com.eldavel.di.module;

import Na.b_2;

public interface ActivityModule_ContributeDailyReportSearchActivity$app_bdbRelease$DailyReportSearchActivitySubcomponent extends b_2 {
  public interface Factory extends b_2.a_2 {
  }
}
