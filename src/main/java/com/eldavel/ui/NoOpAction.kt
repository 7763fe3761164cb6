/*
 * Click callback that does nothing, for slots that need a handler but no action.
 */
package com.eldavel.ui

internal object NoOpAction : () -> Unit { override fun invoke() {} }
