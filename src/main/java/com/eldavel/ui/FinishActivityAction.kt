/*
 * Wraps the activity's finish call as a no-argument function object.
 */
package com.eldavel.ui

/** Activity 종료 */
internal class FinishActivityAction(
  private val activity: DetailWarningSiteActivity,
) : () -> Unit {
  override fun invoke() {
    activity.finish()
  }
}
