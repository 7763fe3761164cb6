/*
 * Moves version 17 to 18 by adding a non-null integer inspectionMode column to inspectionreport,
 * and existing rows receive 1 rather than 0.
 */
package com.eldavel.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration17To18 : Migration(17, 18) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE inspectionreport ADD COLUMN inspectionMode INTEGER NOT NULL DEFAULT 1")
    }
}
