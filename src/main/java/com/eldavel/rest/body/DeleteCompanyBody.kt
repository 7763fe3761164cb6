/*
 * Request body holding only the id of the company to delete.
 */
package com.eldavel.rest.body

data class DeleteCompanyBody(
    private val company_id: Int
)
