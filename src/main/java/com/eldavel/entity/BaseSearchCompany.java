package com.eldavel.entity;

/**
 * A company or expert in the searchable company list.
 */
public interface BaseSearchCompany {
    int itemId();

    int companyId();

    String title();

    String subtitle();
}
