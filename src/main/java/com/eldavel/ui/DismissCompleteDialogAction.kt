package com.eldavel.ui

import H0.MutableState

/** 처리 완료 확인 다이얼로그 닫기 */
internal class DismissCompleteDialogAction(
  private val completeDialog: MutableState<Boolean>,
) : () -> Unit {
  override fun invoke() {
    // Only hides the dialog; no completion action runs here.
    completeDialog.value = false
  }
}
