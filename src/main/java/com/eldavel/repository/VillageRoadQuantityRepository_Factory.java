/*
 * Produces VillageRoadQuantityRepository objects for Dagger from a Provider of
 * QuantityVillageRoadDao, its only dependency, with no REST service involved. The Provider is
 * resolved inside get() on every call, and newInstance() builds the repository from the resulting
 * DAO.
 */
package com.eldavel.repository;

import dagger.internal.Factory;

import com.eldavel.db.dao.QuantityVillageRoadDao;

import javax.inject.Provider;

public final class VillageRoadQuantityRepository_Factory implements Factory<VillageRoadQuantityRepository> {
  private final Provider<QuantityVillageRoadDao> villageRoadDaoProvider;

  public VillageRoadQuantityRepository_Factory(
      Provider<QuantityVillageRoadDao> villageRoadDaoProvider) {
    this.villageRoadDaoProvider = villageRoadDaoProvider;
  }

  @Override
  public VillageRoadQuantityRepository get() {
    return newInstance(villageRoadDaoProvider.get());
  }

  public static VillageRoadQuantityRepository_Factory create(
      Provider<QuantityVillageRoadDao> villageRoadDaoProvider) {
    return new VillageRoadQuantityRepository_Factory(villageRoadDaoProvider);
  }

  /**
   * Takes the DAO directly, so the repository can be built without a Provider.
   */
  public static VillageRoadQuantityRepository newInstance(
      QuantityVillageRoadDao villageRoadDao) {
    return new VillageRoadQuantityRepository(villageRoadDao);
  }
}
