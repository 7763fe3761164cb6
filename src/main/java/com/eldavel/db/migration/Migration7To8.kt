/*
 * Moves version 7 to 8 by adding the same imageTpm text column to both category and report, and
 * existing rows receive an empty string.
 */
package com.eldavel.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration7To8 : Migration(7, 8) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE category ADD COLUMN imageTpm TEXT NOT NULL DEFAULT ''")
        db.execSQL("ALTER TABLE report ADD COLUMN imageTpm TEXT NOT NULL DEFAULT ''")
    }
}
