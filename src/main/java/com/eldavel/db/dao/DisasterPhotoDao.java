/*
 * Declares the data operations for DisasterPhoto records: list queries, a live-updating list, a
 * row count, insert and deletes.
 */
package com.eldavel.db.dao;

import androidx.lifecycle.LiveData;

import com.eldavel.entity.DisasterPhoto;

import java.util.List;

public interface DisasterPhotoDao {
    List<DisasterPhoto> allPhoto();

    LiveData<List<DisasterPhoto>> allPhotoLiveData();

    int loadRowCount();

    void insert(DisasterPhoto disasterPhoto);

    void delete(DisasterPhoto disasterPhoto);

    void deleteAll();
}
