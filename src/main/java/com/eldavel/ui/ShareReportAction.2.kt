/*
 * Wraps the activity's shareReport call as a no-argument function object.
 */
package com.eldavel.ui

/** 신고 내용 공유 */
internal class ShareReportAction(
  private val activity: DetailWarningSiteActivity,
) : () -> Unit {
  override fun invoke() {
    activity.shareReport()
  }
}
