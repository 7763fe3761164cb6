package com.eldavel.epoxy.listener;

import com.eldavel.entity.Photo;

/**
 * Taps on a detected object of an inspection: open it in Google Maps, edit it, or delete it.
 */
public interface DetectedObjectListener {
    void goToGoogleMap(Photo photo);
    void editDetectedObject(Photo photo);
    void deleteDetectedObject(Photo photo);
}
