/*
 * Declares insert, update, delete, count and lookup operations for Notification rows. The two
 * default methods fix one argument of the parameterized methods, so callers need not pass a read
 * flag.
 */
package com.eldavel.db.dao;

import com.eldavel.entity.Notification;

import java.util.List;

/**
 * updateNotificationRead and unreadNotificationCount are default methods, so NotificationDao_Impl
 * does not implement them.
 */
public interface NotificationDao {
    void insert(Notification notification);

    void deleteNotification(Notification notification);

    void updateNotification(Notification notification);

    void deleteAllNotification();

    void updateNotificationStatus(int notificationId, boolean isRead);

    /**
     * The offset is handed through unchanged; page size is decided by the implementation.
     */
    List<Notification> allNotification(int offset);

    int allNotificationCount();

    int allUnreadNotificationCount(boolean isRead);

    Notification checkNotification(int notificationId, String type);

    Notification checkNotificationById(int notificationId);

    /**
     * This overloads deleteNotification(Notification): a call with a List<Integer> selects this
     * form.
     */
    void deleteNotification(List<Integer> deleteNotificationIDs);

    default void updateNotificationRead(int notificationId) {
        updateNotificationStatus(notificationId, true);
    }

    /**
     * This returns exactly what allUnreadNotificationCount gives for the argument false.
     */
    default int unreadNotificationCount() {
        return allUnreadNotificationCount(false);
    }
}
