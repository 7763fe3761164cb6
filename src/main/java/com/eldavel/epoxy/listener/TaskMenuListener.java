package com.eldavel.epoxy.listener;

import com.eldavel.entity.GroupTaskMenu;

/**
 * Report task screen: top-bar actions, the map row and a task menu tap.
 */
public interface TaskMenuListener {
    void onBackClicked();
    void onTipsClicked();
    void onCopyClicked();
    void onRemoveClicked();
    void onMapClicked();
    void onMenuClicked(GroupTaskMenu taskMenu);
}
