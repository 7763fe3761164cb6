/*
 * Singleton callback whose invoke does nothing, for slots that require an action.
 */
package com.eldavel.ui

internal object DetailMofEmptyAction3 : Function0<Unit> {
    override fun invoke() {
    }
}
