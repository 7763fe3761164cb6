/*
 * Holds an integer type code with an optional route or district, both null by default.
 */
package com.eldavel.entity

data class CompanyRouteWrapper constructor(val type: Int, val route: CompanyRoute? = null, val district: CompanyDistrict? = null)
