/*
 * Request body with the company and package ids to delete.
 */
package com.eldavel.rest.body

data class DeletePackageBody(
    private val company_id: Int,
    private val package_id: Int
)
