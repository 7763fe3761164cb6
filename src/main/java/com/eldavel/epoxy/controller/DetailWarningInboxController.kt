/*
 * Turns one DetailWarningInbox, plus an error flag, into the Epoxy models of a detail screen:
 * feedback viewer, header, required-action block, checklist, agreement block, notes and a specs
 * button. As a Typed2EpoxyController it runs buildModels each time both values are set, so every
 * rebuild starts from the current inbox alone. Clicks are not handled here; they are forwarded to
 * the DetailWarningInboxListener passed in. When the inbox is null, only the error page is built,
 * and the error flag decides which icon and message it carries.
 */
package com.eldavel.epoxy.controller

import android.content.Context

import com.airbnb.epoxy.AutoModel
import com.airbnb.epoxy.Typed2EpoxyController
import com.eldavel.R
import com.eldavel.entity.DetailWarningInbox
import com.eldavel.entity.ErrorPageConfig
import com.eldavel.epoxy.listener.DetailWarningInboxListener
import com.eldavel.epoxy.model.ActionButtonView_
import com.eldavel.epoxy.model.DetailNotesView_
import com.eldavel.epoxy.model.DetailTitleView_
import com.eldavel.epoxy.model.DetailWarningAgreementView_
import com.eldavel.epoxy.model.DetailWarningInboxActionView_
import com.eldavel.epoxy.model.DetailWarningInboxHeaderView_
import com.eldavel.epoxy.model.DividerView_
import com.eldavel.epoxy.model.DoneButtonView_
import com.eldavel.epoxy.model.ErrorPageView_
import com.eldavel.epoxy.model.FeedbackViewerView_
import com.eldavel.epoxy.model.WarningListView_
import com.eldavel.epoxy.model.WarningSpecButtonView_

import java.util.UUID

class DetailWarningInboxController(
    val context: Context,
    val listener: DetailWarningInboxListener
) : Typed2EpoxyController<DetailWarningInbox?, Boolean>() {

    @AutoModel
    lateinit var doneButtonView: DoneButtonView_

    /**
     * Epoxy fills these AutoModel fields with stable ids before each buildModels call, so as
     * lateinit fields they cannot be read before the first build.
     */
    @AutoModel
    lateinit var errorPageView: ErrorPageView_

    @AutoModel
    lateinit var headerView: DetailWarningInboxHeaderView_

    @AutoModel
    lateinit var specButtonView: WarningSpecButtonView_

    /**
     * Adds a divider only when show is true; the random UUID prefix makes the id differ on every
     * build, so dividers built from the same id text never share an id.
     */
    private fun showDivider(id: String, show: Boolean = true) {
        DividerView_()
            .id("${UUID.randomUUID()}-${id}")
            .addIf(show, this)
    }

    /**
     * Builds a section title whose id comes from its text, so a title "X" gets the id
     * "X-report-title"; the colors are color resource ids defaulting to white, and the model is
     * left out when show is false.
     */
    private fun showTitle(
        title: CharSequence,
        show: Boolean = true,
        backgroundColor: Int = R.color.white,
        subtitle: String? = null,
        textColor: Int = R.color.white,
        subtitleColor: Int = R.color.white,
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

    override fun buildModels(detailWarningInbox: DetailWarningInbox?, error: Boolean) {

        // A null inbox is the only case in which the error page is added; while an inbox is
        // present, the error flag alone never adds it.
        val showError = detailWarningInbox == null

        // Models are added in the order written here, which is the order they take on screen.
        detailWarningInbox?.let { inbox ->

            inbox.feedback?.let {
                // The feedback viewer appears only when the inbox has feedback; hasHistory is true
                // for any non-empty history list, and the view action hands that whole list to the
                // listener.
                FeedbackViewerView_()
                    .id("feedback-${UUID.randomUUID()}")
                    .feedback(it)
                    .user(inbox.user)
                    .audioFile(inbox.audioFile)
                    .feedbackType(inbox.feedbackFormatType)
                    .hasHistory(inbox.feedbackHistory.isNotEmpty())
                    .feedbackDate(inbox.feedbackDate)
                    .viewAction {
                        listener.viewFeedbackHistory(inbox.feedbackHistory)
                    }
                    .addTo(this)
            }

            // The header is always added for a present inbox, and its action listener is set to
            // null on each build.
            headerView
                .detailWarningInbox(inbox)
                .actionListener(null)
                .addTo(this)

            // This divider and the action view below share the requiredAction condition, so they
            // appear or vanish together.
            showDivider("action-divider-section", inbox.requiredAction)

            DetailWarningInboxActionView_()
                .id("detail-warning-inbox-action-${UUID.randomUUID()}")
                .detailWarningInbox(inbox)
                .actionListener(null)
                .addIf(inbox.requiredAction, this)

            // The title and the checklist group both depend on a non-empty checklist, so an empty
            // list removes the whole section.
            val checklistTitle = context.getString(R.string.title_checklist)
            showTitle(
                checklistTitle,
                inbox.checklist.isNotEmpty(),
                backgroundColor = R.color.colorBackgroundOutline
            )

            // "checklist_group" is a fixed id, so the group keeps its identity across rebuilds; a
            // tap passes the full checklist to the listener.
            WarningListView_()
                .id("checklist_group")
                .notes(inbox.checklist)
                .limitTheText(true)
                .backgroundColor(R.color.colorBackgroundOutline)
                .viewAction {
                    listener.viewReportChecklist(inbox.checklist)
                }
                .addIf(inbox.checklist.isNotEmpty(), this)

            // The agreement block is the opposite case to the action view: with requiredAction
            // false and isComplete false it is shown, while either flag being true hides it.
            DetailWarningAgreementView_()
                .id("detail-warning-agreement-${UUID.randomUUID()}")
                .detailWarningInbox(inbox)
                .actionListener(null)
                .addIf(!inbox.requiredAction && !inbox.isComplete, this)


            // This divider shows only when showSpecs is non-null, matching the specs title and
            // button further down.
            showDivider("action-section", inbox.showSpecs != null)

            // Notes are added whenever notes is non-null, including when the value is empty.
            inbox.notes?.let {
                DetailNotesView_()
                    .id("warning-notes")
                    .notes(it)
                    .addTo(this)
            }

            val specsButtonTitle = context.getString(R.string.title_specs)
            // The title and the button share the non-null showSpecs check; the !! in the button's
            // action relies on showSpecs still being non-null when it is clicked.
            showTitle(specsButtonTitle, inbox.showSpecs != null, textColor = R.color.colorPrimary)
            ActionButtonView_()
                .id("specs-button")
                .buttonText(context.getString(R.string.btn_view_specs))
                .buttonColor(R.color.white)
                .buttonAction { listener.viewSpecs(inbox.showSpecs!!) }
                .buttonTextColor(R.color.colorPrimary)
                .addIf(inbox.showSpecs != null, this)
        }

        if (showError) {
            // errorModel is 0 for the error page and 1 for the coming-soon page; the icon and
            // message switch on the same flag, so true gives ic_error_page with error_default and
            // false gives ic_feature_soon with the generic coming-soon message.
            val errorModel = if (error) 0 else 1
            val resIcon = if (error) R.drawable.ic_error_page else R.drawable.ic_feature_soon
            val message = context.getString(
                if (error) R.string.error_default
                else R.string.feature_coming_soon_generic_message
            )
            errorPageView
                .errorConfig(ErrorPageConfig(message, resIcon, errorModel))
                .buttonAction {
                    listener.actionWarningListener()
                }
                .addIf(showError, this)
        }
    }
}
