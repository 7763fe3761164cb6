package com.eldavel.bottomsheet

/**
 * One shared instance, so the chip gets the same onClick on each recomposition.
 */
internal object `ComposableSingletons$DefectLengthBottomSheetKt$3$1` : Function0<Unit> {
  override fun invoke() {
    // Click handler of the always-selected chip; does nothing.
  }
}
