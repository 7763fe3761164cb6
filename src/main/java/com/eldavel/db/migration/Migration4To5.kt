/*
 * Moves version 4 to 5 by adding otherTools to report, and existing rows receive the literal '[]'.
 */
package com.eldavel.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration4To5 : Migration(4, 5) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "ALTER TABLE report ADD COLUMN otherTools TEXT NOT NULL DEFAULT '[]'"
        )
    }
}
