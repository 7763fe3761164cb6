/*
 * Declares how tracking points are read once, observed live, counted, cleared and saved as a
 * batch.
 */
package com.eldavel.db.dao;

import androidx.lifecycle.LiveData;

import com.eldavel.tracking.TrackingPoint;

import java.util.List;

public interface TrackingPointDao {
    List<TrackingPoint> allTrackingPoints();

    LiveData<List<TrackingPoint>> liveAllTrackingPoints();

    int loadRowCount();

    void deleteAllPoints();

    void insert(List<TrackingPoint> points);
}
