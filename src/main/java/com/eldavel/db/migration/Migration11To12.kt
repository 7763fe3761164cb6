/*
 * Moves version 11 to 12 by adding a non-null integer hasRange column to form, and existing rows
 * receive 0.
 */
package com.eldavel.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration11To12 : Migration(11, 12) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE form ADD COLUMN hasRange INTEGER NOT NULL DEFAULT 0");
    }
}
