/*
 * Moves version 16 to 17 by creating two empty tables, detect_accuracy keyed by an integer id and
 * object_detection keyed by detectionUuid, with no foreign key declared between them.
 */
package com.eldavel.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration16To17 : Migration(16, 17) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE detect_accuracy(id INTEGER NOT NULL,accuracy REAL NOT NULL,uuid TEXT NOT NULL,PRIMARY KEY(id))")
        db.execSQL("CREATE TABLE object_detection(detectionUuid TEXT NOT NULL,latitude REAL NOT NULL,longitude REAL NOT NULL,startAt INTEGER NOT NULL,endAt INTEGER NOT NULL,photos TEXT NOT NULL,detectAccuracy TEXT NOT NULL,PRIMARY KEY(detectionUuid))")
    }
}
