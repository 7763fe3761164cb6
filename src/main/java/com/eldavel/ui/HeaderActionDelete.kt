/*
 * Callback that passes ButtonMode.Delete to the wrapped onButtonClick handler when invoked.
 */
package com.eldavel.ui

internal class HeaderActionDelete(
    private val onButtonClick: Function1<MaterialOrderDetailActivity.ButtonMode, Unit>
) : Function0<Unit> {
    override fun invoke() {
        onButtonClick(MaterialOrderDetailActivity.ButtonMode.Delete)
    }
}
