package com.eldavel.db.dao;

import androidx.lifecycle.t_2;

import com.eldavel.tracking.TrackingPoint;

import java.util.List;

/**
 * Reads, counts, clears and batch-inserts rows of the tracking_point table.
 */
public interface TrackingPointDao {
    List<TrackingPoint> allTrackingPoints();

    t_2 liveAllTrackingPoints();

    int loadRowCount();

    void deleteAllPoints();

    void insert(List<TrackingPoint> points);
}
