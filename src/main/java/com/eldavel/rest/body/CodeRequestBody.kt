/*
 * Pairs the strings type and new as a plain data class.
 */
package com.eldavel.rest.body

data class CodeRequestBody (
    private val type: String,
    private val new: String
)
