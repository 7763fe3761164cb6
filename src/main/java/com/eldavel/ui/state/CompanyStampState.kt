/*
 * Holds optional company name, register number, address, owner and phone text.
 */
package com.eldavel.ui.state

data class CompanyStampState(
    val companyName: String? = null,
    val registerNo: String? = null,
    val fullAddress: String? = null,
    val companyOwner: String? = null,
    val phoneNumber: String? = null,
)
