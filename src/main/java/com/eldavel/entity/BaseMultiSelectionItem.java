package com.eldavel.entity;

/**
 * One row of a multiple-selection list.
 */
public interface BaseMultiSelectionItem {
    int getId();

    String getTitle();

    int getUniqueId();

    boolean getChecked();

    void setSelectedItem(boolean isChecked);
}
