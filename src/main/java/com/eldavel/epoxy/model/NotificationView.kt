/*
 * Shows a Notification with its title, message, and a read-state icon and background. Clicks go to
 * viewAction and long clicks to viewActionLongClick. The last bound binding is kept in itemHolder
 * so toggleIcon can repaint the background outside of bind.
 */
package com.eldavel.epoxy.model

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.eldavel.R
import com.eldavel.databinding.ModelNotificationBinding
import com.eldavel.entity.Notification

@EpoxyModelClass
@SuppressLint("SetTextI18n")
abstract class NotificationView :
    ViewBindingEpoxyModelWithHolder<ModelNotificationBinding>() {

    @EpoxyAttribute
    var notification: Notification? = null

    @EpoxyAttribute
    var viewAction: () -> Unit = {}

    @EpoxyAttribute
    var viewActionLongClick: () -> Unit = {}

    /**
     * This is set in bind and never cleared in this class, so it refers to the most recently bound
     * views.
     */
    private var itemHolder: ModelNotificationBinding? = null

    override fun getDefaultLayout(): Int = R.layout.model_notification

    override fun ModelNotificationBinding.bind() {

        val context = root.context

        // It is stored before the null check, so toggleIcon has views to repaint even when
        // notification is null.
        itemHolder = this

        notification?.let { item ->

            notificationContainer.setOnClickListener {
                viewAction.invoke()
            }

            // Returning true marks the long press as consumed.
            notificationContainer.setOnLongClickListener {
                viewActionLongClick.invoke()
                true
            }

            titleTextView.text = item.title

            messageTextView.text = item.message

            item.let {

                // Unread notifications get the active icon and the highlight color. Read ones get
                // the empty icon and the main background.
                if (!item.read) {
                    readStatusImageView.setImageResource(R.drawable.ic_notifications_active)
                    notificationContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.item_notif_color_select))

                }else{
                    notificationContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.main_background_color))
                    readStatusImageView.setImageResource(R.drawable.ic_notifications_none)

                }
            }
        }
    }

    /**
     * Only the background changes: true gives the highlight color and false the main background.
     * The icon and notification.read stay as they are. If bind has not run yet, the safe call
     * skips everything, including the getColor arguments.
     */
    fun toggleIcon(toggle: Boolean) {

        if (toggle) {
            itemHolder?.notificationContainer?.setBackgroundColor(
                ContextCompat.getColor(
                    itemHolder!!.root.context,
                    R.color.item_notif_color_select
                )
            )
        } else {
            itemHolder?.notificationContainer?.setBackgroundColor(
                ContextCompat.getColor(
                    itemHolder!!.root.context,
                    R.color.main_background_color
                )
            )
        }

    }
}
