/*
 * Turns the notifications kept by NotificationRepository into pages published through LiveData;
 * the other methods pass straight through to the repository. loadNotification reads the count and
 * one page synchronously on the calling thread and sets the LiveData value, which LiveData allows
 * only on the main thread.
 */
package com.eldavel.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.eldavel.entity.Notification
import com.eldavel.repository.NotificationRepository
import com.eldavel.rest.response.NotificationResponse
import timber.log.Timber
import javax.inject.Inject

class NotificationViewModel @Inject constructor(private val notificationRepository: NotificationRepository) : ViewModel() {

    private val _notifications = MutableLiveData<NotificationResponse>()
    val loadNotification: LiveData<NotificationResponse> = _notifications

    fun checkNotificationById(id: Int): Notification? {
        return notificationRepository.checkNotificationById(id)
    }

    fun loadNotification(page: Int) {
        val notifCount = notificationRepository.getNotificationCount()

        // pages hold 20 notifications each
        val offset = if (page == 1) {
            0
        } else {
            // Same as (page - 1) * 20, e.g. page 3 starts at offset 40.
            page * 20 - 20
        }

        // Page 2 with 45 stored gives 40 < 45, so true; with exactly 40 stored it is false.
        val hasNextPage = (page * 20) < notifCount

        val data = notificationRepository.loadNotification(offset)

        Timber.d("notification count = $notifCount, " +
                "\nhas next page : ${hasNextPage}, " +
                "\ncurrent page : $page, " +
                "\ndata size : ${data.size}, " +
                "\noffset : $offset"
        )

        val response = NotificationResponse(
            page,
            hasNextPage,
            notifCount,
            data.toMutableList()
        )
        // Setting value replaces the previous page rather than adding to it.
        _notifications.value = response
    }

    fun notificationCount(): Int {
        return notificationRepository.getNotificationCount()
    }

    fun removeAllNotification() {
        notificationRepository.removeAllNotification()
    }

    fun removeNotification(notif: Notification) {
        notificationRepository.removeNotification(notif)
    }

    fun unreadNotification(): Int {
        return notificationRepository.unreadNotificationCount()
    }

    fun updateNotificationStatus(id: Int) {
        notificationRepository.updateNotificationStatus(id)
    }

    /**
     * Overload that removes several notifications by id, beside the one above taking a
     * Notification.
     */
    fun removeNotification(ids: List<Int>) {
        notificationRepository.removeNotification(ids)
    }
}
