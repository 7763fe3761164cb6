/*
 * Moves version 19 to 20 by creating an empty tracking_point table keyed by an integer id. Speed
 * and bearing are nullable, but the coordinates and timestamp are not.
 */
package com.eldavel.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration19To20 : Migration(19, 20) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE tracking_point(id INTEGER NOT NULL,lat REAL NOT NULL,lng REAL NOT NULL,timestamp INTEGER NOT NULL,speed REAL,bearing REAL,PRIMARY KEY(id))")
    }
}
