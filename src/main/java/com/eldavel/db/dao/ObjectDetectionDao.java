package com.eldavel.db.dao;

/**
 * Only EldaVelDatabase_Impl names this DAO; its _Impl declares no query method.
 */
public interface ObjectDetectionDao {
}
