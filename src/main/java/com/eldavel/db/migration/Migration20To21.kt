/*
 * Moves version 20 to 21 by creating two tables: defect_score, keyed by an integer id with key,
 * value and uuid columns, and quantity_village_road, keyed by uuid.
 */
package com.eldavel.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration20To21 : Migration(20, 21) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE defect_score(id INTEGER NOT NULL,key TEXT NOT NULL,value INTEGER NOT NULL,uuid TEXT NOT NULL,PRIMARY KEY(id))")
        // The integer and remark columns are nullable yet have defaults, so they hold NULL only
        // when an insert passes one explicitly, and defect alone is NOT NULL.
        db.execSQL("CREATE TABLE quantity_village_road(uuid TEXT NOT NULL,totalLength INTEGER DEFAULT 0,complainId INTEGER DEFAULT 0,rehabId INTEGER DEFAULT 0,treatmentId INTEGER DEFAULT 0,remark TEXT DEFAULT '',defect TEXT NOT NULL DEFAULT '[]',PRIMARY KEY(uuid))")
    }
}
