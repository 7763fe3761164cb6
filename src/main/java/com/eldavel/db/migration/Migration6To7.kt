/*
 * Moves version 6 to 7 by adding five columns to report (docketQuantity, typeId, direction,
 * totalLength and quantityDetail) and creating the R02QuantityItem table, keyed by its text
 * itemId.
 */
package com.eldavel.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration6To7 : Migration(6, 7) {
    override fun migrate(db: SupportSQLiteDatabase) {

        // Each added column is NOT NULL, so existing rows receive 0, an empty string or '[]',
        // depending on that column's default.
        db.execSQL("ALTER TABLE report ADD COLUMN docketQuantity TEXT NOT NULL DEFAULT ''")
        db.execSQL("ALTER TABLE report ADD COLUMN typeId INTEGER NOT NULL DEFAULT 0")
        db.execSQL("ALTER TABLE report ADD COLUMN direction INTEGER NOT NULL DEFAULT 0")
        db.execSQL("ALTER TABLE report ADD COLUMN totalLength INTEGER NOT NULL DEFAULT 0")
        db.execSQL("ALTER TABLE report ADD COLUMN quantityDetail TEXT NOT NULL DEFAULT '[]'")
        db.execSQL("CREATE TABLE R02QuantityItem(itemId TEXT NOT NULL,rangeName TEXT NOT NULL,width REAL NOT NULL,thickness REAL NOT NULL,guardRail INTEGER NOT NULL,validated INTEGER NOT NULL,PRIMARY KEY(itemId))")
    }
}
