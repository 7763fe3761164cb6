package com.eldavel.epoxy.listener;

import com.eldavel.entity.Photo;

/**
 * Photo grid taps: delete and open.
 */
public interface ImageListener {
    void onDeletePhotoClicked(Photo photo);
    void onPhotoClicked(Photo photo);
}
