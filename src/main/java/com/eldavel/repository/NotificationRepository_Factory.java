/*
 * Builds NotificationRepository objects from a notification DAO provider. The provider is stored
 * at construction and queried once per get call, and newInstance constructs a new repository each
 * time.
 */
package com.eldavel.repository;

import factory.Factory;

import com.eldavel.db.dao.NotificationDao;

import inject.Provider;

public final class NotificationRepository_Factory implements Factory {
    private final Provider notificationDaoProvider;

    public NotificationRepository_Factory(Provider notificationDaoProvider) {
        this.notificationDaoProvider = notificationDaoProvider;
    }

    @Override
    public NotificationRepository get() {
        // A provider returning another type throws ClassCastException here.
        return newInstance((NotificationDao) notificationDaoProvider.get());
    }

    public static NotificationRepository_Factory create(Provider notificationDaoProvider) {
        return new NotificationRepository_Factory(notificationDaoProvider);
    }

    public static NotificationRepository newInstance(NotificationDao notificationDao) {
        return new NotificationRepository(notificationDao);
    }
}
