/*
 * Moves version 13 to 14 by creating the WarningCheckItem and WarningCheck tables, then adding
 * isAmaranCategory and checklist to both category and report, and warningNotes to report alone.
 */
package com.eldavel.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration13To14 : Migration(13, 14) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE WarningCheckItem(id INTEGER NOT NULL,name TEXT NOT NULL,checked INTEGER NOT NULL,PRIMARY KEY(id))")
        db.execSQL("CREATE TABLE WarningCheck(checkId INTEGER NOT NULL,title TEXT NOT NULL,checkItem TEXT NOT NULL,PRIMARY KEY(checkId))")
        db.execSQL("ALTER TABLE category ADD COLUMN isAmaranCategory INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE category ADD COLUMN checklist TEXT NOT NULL DEFAULT '[]'");
        db.execSQL("ALTER TABLE report ADD COLUMN isAmaranCategory INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE report ADD COLUMN checklist TEXT NOT NULL DEFAULT '[]'");
        // warningNotes is nullable and has no default, so every row already in report reads NULL
        // here until it is written.
        db.execSQL("ALTER TABLE report ADD COLUMN warningNotes TEXT");
    }
}
