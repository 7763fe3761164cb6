/*
 * Moves version 18 to 19 by creating an empty disaster_photo table keyed by an integer id, with
 * uuid and path both required.
 */
package com.eldavel.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration18To19 : Migration(18, 19) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE disaster_photo(id INTEGER NOT NULL,uuid TEXT NOT NULL,path TEXT NOT NULL,PRIMARY KEY(id))")
    }
}
