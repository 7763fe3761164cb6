package com.eldavel.db.dao;

/**
 * RouteDao_Impl implements no query method, so this interface declares none.
 */
public interface RouteDao {
}
