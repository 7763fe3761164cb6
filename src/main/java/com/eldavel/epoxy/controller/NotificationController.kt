/*
 * Builds a paged list of notifications that is kept across builds in its own list. A first page
 * clears the list, and each later page appends only notifications whose id is not held yet. Every
 * stored notification becomes a row whose click and long click both report its index and the
 * notification to notificationListener. When nothing is stored, an empty-state row is shown, and
 * its subtitle and action depend on isNotifEnabled. A loading row is appended while isLoadMore is
 * true.
 */
package com.eldavel.epoxy.controller

import com.airbnb.epoxy.AutoModel
import android.content.Context
import com.airbnb.epoxy.Typed4EpoxyController
import com.eldavel.R
import com.eldavel.entity.Notification
import com.eldavel.epoxy.listener.NotificationListener
import com.eldavel.epoxy.model.EmptyView_
import com.eldavel.epoxy.model.LoadingView_
import com.eldavel.epoxy.model.NotificationView_
import java.util.UUID
import timber.log.Timber

/**
 * loadingView is set by epoxy (@AutoModel) before each build.
 */
class NotificationController(
    private val context: Context,
    private val notificationListener: NotificationListener
) : Typed4EpoxyController<List<Notification>, Boolean, Boolean, Boolean>() {

    @AutoModel lateinit var loadingView: LoadingView_
    private val list = mutableListOf<Notification>()

    override fun buildModels(
        notifications: List<Notification>,
        isNotifEnabled: Boolean,
        isLoadMore: Boolean,
        isFirstPage: Boolean
    ) {
        Timber.i("notif setting :$isNotifEnabled")
        if (isFirstPage) list.clear()
        // The filter checks against the list before anything is added. For example, if ids 1 and 2
        // are held and 2 and 3 arrive, only 3 is appended.
        this.list.addAll(notifications.filter { incoming -> list.none { it.id == incoming.id } })
        list.forEachIndexed { index, notification ->
            NotificationView_()
                .id(notification.id)
                .notification(notification)
                .viewAction {
                    // The index is the position in the whole stored list, counted from 0 across
                    // every page loaded so far.
                    notificationListener.onNotificationClicked(index, notification)
                }
                .viewActionLongClick {
                    notificationListener.onNotificationLongClicked(index, notification)
                }
                .addTo(this)
        }

        // The empty state offers an action only while notifications are disabled
        val subTitle = if (isNotifEnabled) "" else context.getString(R.string.notification_disabled_subtitle)
        // A random id is given on every build, so Epoxy sees this empty-state row as a new model
        // each time.
        EmptyView_()
            .id(UUID.randomUUID().toString())
            .title(context.getString(R.string.notification_empty_title))
            .subTitle(subTitle)
            .withIcon(true)
            .icon(R.drawable.ic_empty_notification)
            .spannable(false)
            .spannableImage(R.drawable.ic_notification_inline)
            .hasAction(!isNotifEnabled)
            .buttonText(context.getString(R.string.enable_notifications_action))
            .buttonAction { notificationListener.onEmptyViewActionClicked() }
            .addIf(list.isEmpty(), this)

        // The loading row comes after the empty state, so both can be shown together on an empty
        // list that is still loading.
        loadingView.addIf(isLoadMore, this)
    }
}
