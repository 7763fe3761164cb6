/*
 * Request body holding only the id of the user to delete.
 */
package com.eldavel.rest.body

data class DeleteUserBody(
    private val user_id: Int
)
