/*
 * Callback that passes ButtonMode.Share to the wrapped onButtonClick handler when invoked.
 */
package com.eldavel.ui

internal class HeaderActionShare(
    private val onButtonClick: Function1<MaterialOrderDetailActivity.ButtonMode, Unit>
) : Function0<Unit> {
    override fun invoke() {
        onButtonClick(MaterialOrderDetailActivity.ButtonMode.Share)
    }
}
