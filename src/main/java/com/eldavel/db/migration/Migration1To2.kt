/*
 * Moves version 1 to 2 by adding a nullable notes text column to report, and existing rows read
 * NULL for it.
 */
package com.eldavel.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration1To2 : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "ALTER TABLE report ADD COLUMN notes TEXT"
        )
    }
}
