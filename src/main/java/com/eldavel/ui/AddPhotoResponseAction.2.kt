/*
 * Wraps the activity's addPhotoResponse call as a no-argument function object.
 */
package com.eldavel.ui

/** 사진 응답 추가 */
internal class AddPhotoResponseAction(
  private val activity: DetailWarningSiteActivity,
) : () -> Unit {
  override fun invoke() {
    activity.addPhotoResponse()
  }
}
