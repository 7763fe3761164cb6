/*
 * Wraps the activity's quantity-response call as a no-argument click callback.
 */
package com.eldavel.ui

class AddQuantityResponseAction(private val activity: DetailWarningInboxActivity) : () -> Unit { override fun invoke() = activity.addQuantityResponse() }
