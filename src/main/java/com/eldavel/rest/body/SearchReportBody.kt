/*
 * Paged report search request with a report type and status, plus optional search data, user id,
 * status and condition filters.
 */
package com.eldavel.rest.body

import com.eldavel.entity.SearchReportData

data class SearchReportBody(
        private val reportType: Int,
        val page: Int,
        private var reportStatus: Int,
        val searchReportData: SearchReportData? = null,
        private var userId: String? = null,
        private var status: Int? = null,
        private var condition: String? = null
)
