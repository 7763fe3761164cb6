package com.eldavel.epoxy.listener;

import com.eldavel.entity.RemotePhoto;
import java.util.List;

/**
 * Checklist review: a photo section tap (its caption and photos) and a checked change.
 */
public interface ReportAspectChecklistListener {
    void onImageClicked(String identifier, List<RemotePhoto> remotePhoto);
    void onChecklistChecked(int id, boolean checked);
}
