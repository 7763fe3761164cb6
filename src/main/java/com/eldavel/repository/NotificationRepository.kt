/*
 * Wraps NotificationDao so callers can page, store, look up, mark read, count and delete locally
 * saved notifications. Every call is synchronous, so the caller decides which thread it runs on.
 */
package com.eldavel.repository

import com.eldavel.db.dao.NotificationDao
import com.eldavel.entity.Notification
import javax.inject.Inject

class NotificationRepository @Inject constructor(
    private val notificationDao: NotificationDao
) {

    /**
     * The page number is passed straight to the DAO, which decides how it maps to rows.
     */
    fun loadNotification(page: Int): List<Notification> {
        return notificationDao.allNotification(page)
    }

    fun saveNotification(notification: Notification) {
        notificationDao.insert(notification)
    }

    /**
     * Returns null when no notification matches both id and type.
     */
    fun checkNotification(id: Int, type: String): Notification? {
        return notificationDao.checkNotification(id, type)
    }

    fun checkNotificationById(id: Int): Notification? {
        return notificationDao.checkNotificationById(id)
    }

    fun updateNotificationStatus(id: Int) {
        notificationDao.updateNotificationRead(id)
    }

    fun getNotificationCount(): Int {
        return notificationDao.allNotificationCount()
    }

    fun unreadNotificationCount(): Int {
        return notificationDao.unreadNotificationCount()
    }

    fun updateNotification(notification: Notification) {
        notificationDao.updateNotification(notification)
    }

    fun removeNotification(notif: Notification) {
        notificationDao.deleteNotification(notif)
    }

    /**
     * This overload deletes by a list of ids instead of by a Notification instance.
     */
    fun removeNotification(ids: List<Int>) {
        notificationDao.deleteNotification(ids)
    }

    fun removeAllNotification() {
        notificationDao.deleteAllNotification()
    }

}
