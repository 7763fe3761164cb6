package com.eldavel.ui

/** 아무 동작 없는 람다 */
internal object DetailWarningSiteScreenNoOp : () -> Unit {
  /**
   * One stateless shared instance; invoking it has no side effects.
   */
  override fun invoke() {}
}
