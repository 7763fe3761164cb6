/*
 * Holds an entered bank name and account number, each null until set.
 */
package com.eldavel.ui.state

data class AddBankState(
    val bankName: String? = null,
    val bankAccount: String? = null
)
