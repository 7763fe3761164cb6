package com.eldavel.db.dao;

/**
 * StateDao_Impl implements no query method, so this interface declares none.
 */
public interface StateDao {
}
