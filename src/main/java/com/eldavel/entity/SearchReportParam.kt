/*
 * Report search criteria: a required query, plus an optional page, category and day, month and
 * year parts. All are held privately and can only be read through the getters.
 */
package com.eldavel.entity

data class SearchReportParam  constructor(

    private var query: String,
    private var page: Int? = null,
    private var categoryId: Int? = null,

    private var day: String? = null,
    private var month : String? = null,
    private var year : String? = null

){
    fun getPage(): Int?{
        return page
    }
    fun getCategoryId(): Int?{
        return categoryId
    }

    fun getQuery(): String {
        return query
    }
    fun getDay(): String? {
        return day
    }
    fun getMonth(): String? {
        return month
    }
    fun getYear(): String? {
        return year
    }
}
