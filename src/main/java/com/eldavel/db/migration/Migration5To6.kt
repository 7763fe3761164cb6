/*
 * Moves version 5 to 6 by adding a non-null docketNumber text column to report, and existing rows
 * receive an empty string.
 */
package com.eldavel.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration5To6 : Migration(5, 6) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "ALTER TABLE report ADD COLUMN docketNumber TEXT NOT NULL DEFAULT ''"
        )
    }
}
