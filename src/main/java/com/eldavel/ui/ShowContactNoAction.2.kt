/*
 * Calls showContactOption with show set to false and the localized text_show_not label.
 */
package com.eldavel.ui

import com.eldavel.R

/** 연락처 숨김 (NO) */
internal class ShowContactNoAction(
  private val activity: DetailWarningSiteActivity,
) : () -> Unit {
  override fun invoke() {
    activity.showContactOption(show = false, activity.getString(R.string.text_show_not))
  }
}
