/*
 * Declares how QuantityVillageRoad records are read by a reportId string, either at once or as
 * observable LiveData, and inserted, updated and deleted.
 */
package com.eldavel.db.dao;

import androidx.lifecycle.LiveData;

import com.eldavel.entity.QuantityVillageRoad;

public interface QuantityVillageRoadDao {
    QuantityVillageRoad getSingleVillageRoadQuantity(String reportId);

    LiveData<QuantityVillageRoad> getVillageRoadQuantity(String reportId);

    void insert(QuantityVillageRoad villageRoadQuantity);

    void updateQuantity(QuantityVillageRoad villageRoadQuantity);

    void delete(QuantityVillageRoad quantityVillageRoad);
}
