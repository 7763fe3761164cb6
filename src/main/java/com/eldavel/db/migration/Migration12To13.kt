/*
 * Moves version 12 to 13 by adding the same isProgramCategory and programField pair to both
 * category and report. It also adds two program date integers and isTipsShown, which go on report
 * only.
 */
package com.eldavel.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration12To13 : Migration(12, 13) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE category ADD COLUMN isProgramCategory INTEGER NOT NULL DEFAULT 0");
        // SQLite rejects a NOT NULL column added without a default, so each column here carries
        // one, and the literal '[]' is what older rows receive.
        db.execSQL("ALTER TABLE category ADD COLUMN programField TEXT NOT NULL DEFAULT '[]'");
        db.execSQL("ALTER TABLE report ADD COLUMN programDateStart INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE report ADD COLUMN programDateEnd INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE report ADD COLUMN isProgramCategory INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE report ADD COLUMN programField TEXT NOT NULL DEFAULT '[]'");
        db.execSQL("ALTER TABLE report ADD COLUMN isTipsShown INTEGER NOT NULL DEFAULT 0");
    }
}
