package com.eldavel.db.dao;

/**
 * ImageDao_Impl implements no query method, so this interface declares none.
 */
public interface ImageDao {
}
