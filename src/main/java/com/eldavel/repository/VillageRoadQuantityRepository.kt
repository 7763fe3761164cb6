/*
 * Passes QuantityVillageRoad records, keyed by uuid, straight through to the DAO. There are two
 * reads, one observable and one direct, an insert for new records and an update for existing ones.
 */
package com.eldavel.repository

import androidx.lifecycle.LiveData

import com.eldavel.db.dao.QuantityVillageRoadDao
import com.eldavel.entity.QuantityVillageRoad
import javax.inject.Inject

class VillageRoadQuantityRepository @Inject constructor(private val villageRoadDao: QuantityVillageRoadDao) {

    /**
     * Returns a LiveData that observers watch for this uuid, rather than a value read once.
     */
    fun loadVillageRoadQuantity(uuid: String) : LiveData<QuantityVillageRoad> {
        return villageRoadDao.getVillageRoadQuantity(uuid)
    }

    /**
     * This is a plain synchronous call, so it runs on the caller's thread. It returns null when no
     * record matches the uuid.
     */
    fun loadSingleVillageRoadQuantity(uuid: String) : QuantityVillageRoad? {
        return villageRoadDao.getSingleVillageRoadQuantity(uuid)
    }

    fun addVillageRoadQuantity(villageRoad: QuantityVillageRoad) {
        villageRoadDao.insert(villageRoad)
    }

    fun editVillageRoadQuantity(villageRoad: QuantityVillageRoad) {
        villageRoadDao.updateQuantity(villageRoad)
    }
}
