/*
 * A plain data holder for the five required, non-null values describing a new package.
 */
package com.eldavel.rest.body

data class AddPackageBody(
        private var company_id: Int,
        private var category_id: Int,
        private var package_name: String,
        private var contract_number: String,
        private var branch_id: Int
)
