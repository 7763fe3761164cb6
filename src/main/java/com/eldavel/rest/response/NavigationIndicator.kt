/*
 * Describes the navigation state read from JSON: feature and button flags, warning and program
 * counts, topic names with a version number, header texts and a news list. It has no BaseResponse
 * parent and reaches callers inside NavigationIndicatorResponse under the "data" key. Private
 * properties are still filled from JSON and still count in equals, hashCode and toString, but code
 * outside this class cannot read them.
 */
package com.eldavel.rest.response

import com.google.gson.annotations.SerializedName
import com.eldavel.entity.News

/**
 * company, profile, report, program and amaran have no default, so no no-argument constructor
 * exists. When Gson builds this class, it allocates the object without running the constructor.
 * Any key absent from the JSON then leaves its field at false, 0 or null rather than the default
 * written here, such as pushyTopicsVersion = 1 or createReportButton = true.
 */
class NavigationIndicator(
        @SerializedName("company")
        private val company: Boolean,
        @SerializedName("profile")
        val profile:Boolean,
        @SerializedName("report")
        private val report: Boolean,
        @SerializedName("program")
        val program:Boolean,
        @SerializedName("program_count")
        private val programCount: Int = 0,
        @SerializedName("amaran")
        private val amaran: Boolean,
        @SerializedName("amaran_count")
        private val amaranCount: Int = 0,

        @SerializedName("amaran_tapak")
        val warningSite:Int=0,

        @SerializedName("amaran_laporan")
        val warningReport:Int=0,

        @SerializedName("arahan_tapak_button")
        val arahanTapakButton:Boolean=false,

        @SerializedName("arahan_program_button")
        val arahanProgramButton:Boolean=false,

        @SerializedName("amaran_tapak_button")
        val amaranTapakButton:Boolean=false,

        @SerializedName("amaran_filter_button")
        val amaranFilterButton:Boolean=false,

        @SerializedName("pushy_topics")
        val pushyTopics:List<String> = mutableListOf(),

        @SerializedName("pushy_topics_version")
        val pushyTopicsVersion:Int=1,

        @SerializedName("create_report_button")
        private val createReportButton:Boolean=true,

        @SerializedName("header_title")
        private val headerTitle:String?=null,

        @SerializedName("header_subtitle")
        private val headerSubtitle: String?=null,

        @SerializedName("news")
        private val news: MutableList<News> = mutableListOf()
) {

        // Combines all nineteen properties in declaration order with the factor 31. Int counts are
        // added as they are, and a null headerTitle or headerSubtitle adds 0. This must cover the
        // same properties as equals, so that equal objects hash alike.
        override fun hashCode(): Int {
                var result = company.hashCode()
                result = 31 * result + profile.hashCode()
                result = 31 * result + report.hashCode()
                result = 31 * result + program.hashCode()
                result = 31 * result + programCount
                result = 31 * result + amaran.hashCode()
                result = 31 * result + amaranCount
                result = 31 * result + warningSite
                result = 31 * result + warningReport
                result = 31 * result + arahanTapakButton.hashCode()
                result = 31 * result + arahanProgramButton.hashCode()
                result = 31 * result + amaranTapakButton.hashCode()
                result = 31 * result + amaranFilterButton.hashCode()
                // A list's hash depends on item order, so topics ["a","b"] and ["b","a"] give
                // different results.
                result = 31 * result + pushyTopics.hashCode()
                result = 31 * result + pushyTopicsVersion
                result = 31 * result + createReportButton.hashCode()
                result = 31 * result + (headerTitle?.hashCode() ?: 0)
                result = 31 * result + (headerSubtitle?.hashCode() ?: 0)
                result = 31 * result + news.hashCode()
                return result
        }

        // Compares every property, private ones included, and returns false at the first
        // difference; pushyTopics and news compare item by item in order.
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is NavigationIndicator) return false

                if (company != other.company) return false
                if (profile != other.profile) return false
                if (report != other.report) return false
                if (program != other.program) return false
                if (programCount != other.programCount) return false
                if (amaran != other.amaran) return false
                if (amaranCount != other.amaranCount) return false
                if (warningSite != other.warningSite) return false
                if (warningReport != other.warningReport) return false
                if (arahanTapakButton != other.arahanTapakButton) return false
                if (arahanProgramButton != other.arahanProgramButton) return false
                if (amaranTapakButton != other.amaranTapakButton) return false
                if (amaranFilterButton != other.amaranFilterButton) return false
                if (pushyTopics != other.pushyTopics) return false
                if (pushyTopicsVersion != other.pushyTopicsVersion) return false
                if (createReportButton != other.createReportButton) return false
                if (headerTitle != other.headerTitle) return false
                if (headerSubtitle != other.headerSubtitle) return false
                if (news != other.news) return false

                return true
        }

        // Prints the private fields too, including the header texts and the whole news list, so
        // the string grows with the number of news items.
        override fun toString(): String {
                return "NavigationIndicator(company=$company, profile=$profile, report=$report, program=$program, programCount=$programCount, amaran=$amaran, amaranCount=$amaranCount, warningSite=$warningSite, warningReport=$warningReport, arahanTapakButton=$arahanTapakButton, arahanProgramButton=$arahanProgramButton, amaranTapakButton=$amaranTapakButton, amaranFilterButton=$amaranFilterButton, pushyTopics=$pushyTopics, pushyTopicsVersion=$pushyTopicsVersion, createReportButton=$createReportButton, headerTitle=$headerTitle, headerSubtitle=$headerSubtitle, news=$news)"
        }
}
