/*
 * A plain request body holding an id, a message and a type.
 */
package com.eldavel.rest.body

data class AddAmaranBody(
    val id: Int,
    val message: String,
    val type: String
)
