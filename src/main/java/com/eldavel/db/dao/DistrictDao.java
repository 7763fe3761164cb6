package com.eldavel.db.dao;

/**
 * DistrictDao_Impl implements no query method, so this interface declares none.
 */
public interface DistrictDao {
}
