package com.eldavel.epoxy.listener;

import com.eldavel.entity.RemotePhoto;

/**
 * Delete tap on an uploaded photo.
 */
public interface RemoteImageListener {
    void onDeleteImageClicked(RemotePhoto photo);
}
