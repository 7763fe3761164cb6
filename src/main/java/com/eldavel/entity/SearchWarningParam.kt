/*
 * Warning search criteria: a required query, plus optional page, category and type ids. They are
 * held privately and can only be read through the getters.
 */
package com.eldavel.entity

data class SearchWarningParam constructor(
    private var query: String,
    private var page: Int? = null,
    private var categoryId: Int? = null,
    private var typeId: Int? = null
){

    fun getQuery(): String {
        return query
    }
    fun getPage(): Int?{
        return page
    }
    fun getCategoryId(): Int?{
        return categoryId
    }
    fun getTypeId(): Int?{
        return typeId
    }
}
