/*
 * Callback that asks the fragment to fetch its search term when invoked.
 */
package com.eldavel.ui.fragment

import kotlin.jvm.functions.Function0

private class FetchSearchTermAction(private val fragment: WarningFragment): Function0<Unit> {
    override fun invoke() {
        fragment.fetchSearchTerm()
    }
}
