/*
 * Builds the warning inbox feed from a list that persists across builds. The refresh flag clears
 * that list and the append flag adds the incoming batch, which is how successive pages pile up.
 * Reports without photos become WarningInboxView_ rows and reports with photos become
 * RemoteReportWithImageView_ rows. Both kinds send clicks to the listener. After the rows come an
 * empty placeholder, whose texts depend on applyFilter, and an optional loading row with a retry
 * action.
 */
package com.eldavel.epoxy.controller

import com.airbnb.epoxy.AutoModel
import android.content.Context
import com.airbnb.epoxy.Typed4EpoxyController
import com.eldavel.R
import com.eldavel.entity.WarningInbox
import com.eldavel.epoxy.listener.WarningInboxListener
import com.eldavel.epoxy.model.EmptyView_
import com.eldavel.epoxy.model.LoadingView_
import com.eldavel.epoxy.model.RemoteReportWithImageView_
import com.eldavel.epoxy.model.WarningInboxView_

class WarningInboxController(
    private val context: Context,
    private val listener: WarningInboxListener
) : Typed4EpoxyController<List<WarningInbox>, Boolean, Boolean, Boolean>() {

    /**
     * Accumulated reports shown by every build. Each build with append true adds the batch again,
     * so a given page should be passed with append true only once.
     */
    private val list: MutableList<WarningInbox> = mutableListOf()
    @AutoModel lateinit var loadingView: LoadingView_

    /**
     * Read only inside buildModels, so a change shows up on the next setData call.
     */
    var applyFilter: Boolean = false

    @AutoModel lateinit var emptyView: EmptyView_

    override fun buildModels(
        warningInboxList: List<WarningInbox>,
        showLoading: Boolean,
        refresh: Boolean,
        append: Boolean
    ) {

        // Clearing runs before adding. With refresh and append both true, the list is replaced by
        // the new batch; with both false, the current list is redrawn unchanged.
        if (refresh) list.clear()
        if (append) list.addAll(warningInboxList)

        for (warningInbox in list) {
            if (warningInbox.photos.isEmpty()) {
                WarningInboxView_()
                    .id(warningInbox.reportId)
                    .warningInbox(warningInbox)
                    .itemListener { listener.onItemClicked(warningInbox) }
                    .addTo(this)
            } else {
                RemoteReportWithImageView_(2, false)
                    .id(warningInbox.reportId)
                    .report(warningInbox)
                    .itemListener { listener.onItemClicked(warningInbox) }
                    .addTo(this)
            }
        }

        // With a filter applied, an empty list means nothing matched the filter, so the
        // filter-specific texts are used instead of the generic empty-report ones.
        val emptyTitleText = if (applyFilter) context.getString(R.string.empty_warning_inbox_filter_title)
        else context.getString(R.string.empty_report_title)

        val emptySubTitleText = if (applyFilter) context.getString(R.string.empty_warning_inbox_filter_sub_title)
        else context.getString(R.string.empty_report_sub_title)

        emptyView
            .title(emptyTitleText)
            .subTitle(emptySubTitleText)
            .withIcon(true)
            .icon(R.drawable.empty_document)
            .addIf(list.isEmpty(), this)

        // Shown only when showLoading is true. The retry button appears only when this build did
        // not append, so showLoading true and append false gives a visible retry that calls
        // onLoadMoreClicked.
        loadingView
            .allowRetry(true)
            .showRetry(!append)
            .retryAction { listener.onLoadMoreClicked() }
            .addIf(showLoading, this)
    }
}
