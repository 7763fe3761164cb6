/*
 * Holds a mutable page number and an optional status that defaults to null.
 */
package com.eldavel.rest.body

data class WarningInboxBody(var page: Int, var status: Int? = null)
