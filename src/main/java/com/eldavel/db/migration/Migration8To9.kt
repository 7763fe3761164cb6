/*
 * Moves version 8 to 9 by adding isArahanCategory to both category and report, adding four more
 * columns to report, and creating the Contractor table keyed by companyId.
 */
package com.eldavel.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration8To9 : Migration(8, 9) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE category ADD COLUMN isArahanCategory INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE report ADD COLUMN instructionId INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE report ADD COLUMN reportType INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE report ADD COLUMN companyId INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE report ADD COLUMN contractors TEXT NOT NULL DEFAULT '[]'");
        db.execSQL("ALTER TABLE report ADD COLUMN isArahanCategory INTEGER NOT NULL DEFAULT 0");
        // Contractor shares the companyId column name with the new report column, but no foreign
        // key ties the two together.
        db.execSQL("CREATE TABLE Contractor(companyId INTEGER NOT NULL,companyName TEXT NOT NULL,selected INTEGER NOT NULL,PRIMARY KEY(companyId))")
    }
}
