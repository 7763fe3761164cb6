/*
 * Calls showContactOption with show set to true and the localized text_show label.
 */
package com.eldavel.ui

import com.eldavel.R

/** 연락처 표시 (YES) */
internal class ShowContactYesAction(
  private val activity: DetailWarningSiteActivity,
) : () -> Unit {
  override fun invoke() {
    activity.showContactOption(show = true, activity.getString(R.string.text_show))
  }
}
