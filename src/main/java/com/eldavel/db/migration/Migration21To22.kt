/*
 * Moves version 21 to 22 by creating an empty inspectionreportai table keyed by reportUuid. Its
 * columns are a subset of those that inspectionreport received in the 14-to-15 step.
 */
package com.eldavel.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration21To22 : Migration(21, 22) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE inspectionreportai(reportUuid TEXT NOT NULL,categoryId INTEGER NOT NULL,categoryName TEXT NOT NULL,createdAt INTEGER NOT NULL,updatedAt INTEGER NOT NULL,photos TEXT NOT NULL,PRIMARY KEY(reportUuid))")
    }
}
