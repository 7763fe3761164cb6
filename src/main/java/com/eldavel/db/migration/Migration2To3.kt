/*
 * Moves version 2 to 3 by creating workscopecategory and adding categories to state, branchId to
 * district, and both columns to report. Each added column is NOT NULL, so it carries a default for
 * rows already present, and the next step drops the table and both categories columns again.
 */
package com.eldavel.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration2To3 : Migration(2, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE workscopecategory (categoryId INTEGER NOT NULL, categoryName TEXT NOT NULL, checked INTEGER NOT NULL, PRIMARY KEY(categoryId))")
        db.execSQL("ALTER TABLE state ADD COLUMN categories TEXT NOT NULL DEFAULT '[]'")
        db.execSQL("ALTER TABLE district ADD COLUMN branchId INTEGER NOT NULL DEFAULT 0")
        db.execSQL("ALTER TABLE report ADD COLUMN branchId INTEGER NOT NULL DEFAULT 0")
        db.execSQL("ALTER TABLE report ADD COLUMN categories TEXT NOT NULL DEFAULT '[]'")
    }
}
