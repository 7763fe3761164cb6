/*
 * Moves version 9 to 10 by adding userRoute, userDistrict, userState and userCategory to route,
 * district, state and category respectively. It also adds all four columns to report, and each one
 * defaults to 0 on existing rows.
 */
package com.eldavel.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration9To10 : Migration(9, 10) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE route ADD COLUMN userRoute INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE district ADD COLUMN userDistrict INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE state ADD COLUMN userState INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE category ADD COLUMN userCategory INTEGER NOT NULL DEFAULT 0");
        // These report columns reuse the four names added above but are separate storage, so a
        // report row keeps its own values whatever later happens in those tables.
        db.execSQL("ALTER TABLE report ADD COLUMN userRoute INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE report ADD COLUMN userDistrict INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE report ADD COLUMN userState INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE report ADD COLUMN userCategory INTEGER NOT NULL DEFAULT 0");
    }
}
