/*
 * Program quantity form inputs; length and unit are raw strings, and every field starts null.
 */
package com.eldavel.ui.state

import com.eldavel.entity.Direction
import com.eldavel.entity.Type

data class ProgramQuantityFormState(
    val direction: Direction? = null,
    val workProcedure: Type? = null,
    val length: String? = null,
    val unit: String? = null
)
