/*
 * Moves version 15 to 16 by creating the notification table keyed by id. notificationId is a
 * separate column with no uniqueness constraint, and icon is the only nullable column.
 */
package com.eldavel.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration15To16 : Migration(15, 16) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE notification(id INTEGER NOT NULL,notificationId INTEGER NOT NULL,type TEXT NOT NULL,title TEXT NOT NULL,message TEXT NOT NULL,time INTEGER NOT NULL,read INTEGER NOT NULL,icon TEXT,priority INTEGER NOT NULL,PRIMARY KEY(id))")
    }
}
