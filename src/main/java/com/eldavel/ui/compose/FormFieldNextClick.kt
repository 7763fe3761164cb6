/*
 * Click handler that runs onNextClicked when one is given and falls back to onClick otherwise.
 */
package com.eldavel.ui.compose

private class FormFieldNextClick(
    private val onNextClicked: (() -> Unit)?,
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (onNextClicked != null) onNextClicked.invoke() else onClick.invoke()
    }
}
