/*
 * Mutable parameter holder for statistic queries; stateId defaults to 0 and the other fields to
 * null.
 */
package com.eldavel.entity

data class StatisticParam(
    var stateId: Int = 0,
    var month: Int? = null,
    var year: Int? = null,
    var type: String? = null,
    var id: String? = null
)
