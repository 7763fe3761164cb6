/*
 * Names a tab position to activate, opening it directly by default.
 */
package com.eldavel.entity

data class ActiveTabEvent(
    val tabPosition: Int,
    val directOpen: Boolean = true
)
