/*
 * Builds the detail screen for one DetailWarningSite from the site and an error flag: feedback,
 * header, status, checklist, notes, location map and an edit button, added in that on-screen
 * order. Taps are forwarded to the DetailWarningSiteListener, and several of those calls pass null
 * instead of site data. Unlike the inbox screen, this screen can add the error page alongside the
 * content whenever error is true. Sections are hidden through addIf conditions, so each model's
 * presence rests on one boolean computed from the site.
 */
package com.eldavel.epoxy.controller

import android.content.Context

import androidx.annotation.ColorRes

import com.airbnb.epoxy.AutoModel
import com.airbnb.epoxy.Typed2EpoxyController
import com.eldavel.R
import com.eldavel.entity.DetailWarningSite
import com.eldavel.entity.ErrorPageConfig
import com.eldavel.epoxy.listener.DetailWarningSiteListener
import com.eldavel.epoxy.model.ActionButtonView_
import com.eldavel.epoxy.model.DetailHeaderView_
import com.eldavel.epoxy.model.DetailNotesView_
import com.eldavel.epoxy.model.DetailTitleView_
import com.eldavel.epoxy.model.DetailWarningStatusView_
import com.eldavel.epoxy.model.DividerView_
import com.eldavel.epoxy.model.ErrorPageView_
import com.eldavel.epoxy.model.FeedbackViewerView_
import com.eldavel.epoxy.model.MapReportView_
import com.eldavel.epoxy.model.WarningListView_

import java.util.UUID

class DetailWarningSiteController(
    private val context: Context,
    private val warningSiteListener: DetailWarningSiteListener,
) : Typed2EpoxyController<DetailWarningSite?, Boolean>() {

    /**
     * Epoxy creates this AutoModel with a stable id before each build; it is the only AutoModel in
     * this controller.
     */
    @AutoModel
    lateinit var errorPageView: ErrorPageView_

    /**
     * Adds a divider only when show is true, with an id made unique on each build by a random UUID
     * prefix.
     */
    private fun showDivider(id: String, show: Boolean = true) {
        DividerView_()
            .id("${UUID.randomUUID()}-${id}")
            .addIf(show, this)
    }

    private fun showTitle(
        title: CharSequence,
        show: Boolean = true,
        @ColorRes backgroundColor: Int = R.color.white,
        subtitle: String? = null,
        @ColorRes textColor: Int = R.color.white,
        @ColorRes subtitleColor: Int = R.color.white,
        spannable: Boolean = false
    ) {
        DetailTitleView_()
            .id("$title-report-title")
            .title(title)
            .subtitle(subtitle)
            .backgroundColor(backgroundColor)
            .textColor(textColor)
            .subtitleColor(subtitleColor)
            .spannable(spannable)
            .addIf(show, this)
    }

    override fun buildModels(detailWarningSite: DetailWarningSite?, error: Boolean) {
        // Everything in this block needs a site, and nothing in it reads the error flag.
        if (detailWarningSite != null) {

            // The feedback viewer needs non-null feedback and an incomplete site, so a completed
            // site hides it even when feedback exists.
            FeedbackViewerView_()
                .id("warning-feedback${UUID.randomUUID()}")
                .feedback(detailWarningSite.feedback)
                .user(detailWarningSite.user)
                .audioFile(detailWarningSite.audioFile)
                .feedbackType(detailWarningSite.feedbackFormatType)
                .hasHistory(detailWarningSite.feedbackHistory.isNotEmpty())
                .feedbackDate(detailWarningSite.feedbackDate)
                .viewAction {
                    warningSiteListener.viewFeedbackHistory(detailWarningSite.feedbackHistory)
                }
                .addIf(
                    detailWarningSite.feedback != null && !detailWarningSite.complete,
                    this
                )

            // The header and status rows are added for every site; both get random ids, so each
            // build creates them as new models.
            DetailHeaderView_()
                .id(UUID.randomUUID().toString())
                .actionListener(null)
                .detailReport(detailWarningSite)
                .addTo(this)

            // The status divider and title are always added, with the title text in colorPrimary.
            showDivider("status-section")
            showTitle(
                context.getString(R.string.text_status_title),
                textColor = R.color.colorPrimary
            )
            DetailWarningStatusView_()
                .id("warning_status_section-${UUID.randomUUID()}")
                .detailReport(detailWarningSite)
                .actionListener(null)
                .addTo(this)

            // The checklist title and group both depend on a non-empty checklist, so an empty list
            // drops the section.
            val checklistTitle = context.getString(R.string.checklist)
            showTitle(
                checklistTitle,
                detailWarningSite.checklist.isNotEmpty(),
                backgroundColor = R.color.colorBackgroundOutline
            )

            WarningListView_()
                .id("checklist_group")
                .notes(detailWarningSite.checklist)
                .limitTheText(true)
                .backgroundColor(R.color.colorBackgroundOutline)
                .viewAction {
                    warningSiteListener.viewReportChecklist(detailWarningSite.checklist)
                }
                .addIf(detailWarningSite.checklist.isNotEmpty(), this)

            // The notes are copied to a local so the null check smart-casts; title, view and
            // divider use one shared test, so "Check drain" shows all three, while "" or "[a]"
            // hides them.
            val notes = detailWarningSite.notes
            if (notes != null) {
                val notesTitle = context.getString(R.string.text_notes_title)
                showTitle(
                    notesTitle,
                    notes.isNotEmpty() && !notes.contains("["),
                    textColor = R.color.colorPrimary
                )
                DetailNotesView_()
                    .id("notes")
                    .notes(notes)
                    .addIf(
                        notes.isNotEmpty() && !notes.contains("["),
                        this
                    )
                showDivider(
                    "notes-section",
                    notes.isNotEmpty() && !notes.contains("[")
                )
            }

            // The location title and map are always added; tapping the map calls navigateToWarning
            // with null rather than the coordinates.
            val mapTitle = context.getString(R.string.location_title)
            showTitle(mapTitle, textColor = R.color.colorPrimary)

            MapReportView_()
                .id("map-report-view")
                .latitude(detailWarningSite.latitude)
                .longitude(detailWarningSite.longitude)
                .mapListener {
                    warningSiteListener.navigateToWarning(null)
                }
                .addTo(this)


            // The edit section depends on menuEditWarningSite.showDelete alone; when it is false,
            // both the specs title and the edit button are left out.
            val addWarningSiteSection =
                detailWarningSite.menuEditWarningSite.showDelete && detailWarningSite.menuEditWarningSite.showDelete

            val specsButtonTitle = context.getString(R.string.title_specs)
            showTitle(specsButtonTitle, addWarningSiteSection, textColor = R.color.colorPrimary)
            // The button shows the ic_edit icon and calls editWarning with null.
            ActionButtonView_()
                .id("edit-button")
                .buttonText(context.getString(R.string.btn_description))
                .buttonColor(R.color.white)
                .buttonAction { warningSiteListener.editWarning(null) }
                .buttonTextColor(R.color.colorPrimary)
                .hasIcon(true)
                .iconRes(R.drawable.ic_edit)
                .addIf(addWarningSiteSection, this)

        }

        // The page is added when there is no site, or whenever error is true. With error false it
        // shows the coming-soon icon and message.
        if (detailWarningSite == null || error) {
            // errorModel is 0 for the error page and 1 for the coming-soon page; the icon and
            // message follow the same flag, and the page button calls getWarningById on the
            // listener.
            val errorModel = if (error) 0 else 1
            val resIcon = if (error) R.drawable.ic_error_page else R.drawable.ic_feature_soon
            val message = context.getString(
                if (error) R.string.error_default
                else R.string.feature_coming_soon_generic_message
            )
            errorPageView
                .errorConfig(ErrorPageConfig(message, resIcon, errorModel))
                .buttonAction {
                    warningSiteListener.getWarningById()
                }
                .addTo(this)
        }
    }
}
