/*
 * Moves version 3 to 4 by dropping workscopecategory and rebuilding state and report with fixed
 * column lists. The rebuild removes every column the lists do not name, such as the categories
 * columns added in the previous step. Each rebuild copies the rows into an untyped temporary
 * table, drops the original, recreates it with explicit types and a primary key, copies the rows
 * back, and then drops the temporary table. The steps must run in this order, because dropping the
 * original before the backup is filled would lose its rows.
 */
package com.eldavel.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration3To4 : Migration(3, 4) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE workscopecategory")

        // The temporary table declares no column types, so the copy keeps the values of state
        // exactly as they were stored.
        db.execSQL("CREATE TEMPORARY TABLE t1_backup(stateId,stateName,districts)")
        db.execSQL("INSERT INTO t1_backup SELECT stateId,stateName,districts FROM state")
        db.execSQL("DROP TABLE state")
        db.execSQL("CREATE TABLE state(stateId INTEGER NOT NULL,stateName TEXT NOT NULL,districts TEXT NOT NULL,PRIMARY KEY(stateId))")
        // An INSERT without a column list fills the new table by position, so this SELECT order
        // must match the CREATE statement above.
        db.execSQL("INSERT INTO state SELECT stateId,stateName,districts FROM t1_backup")
        db.execSQL("DROP TABLE t1_backup")

        db.execSQL("CREATE TEMPORARY TABLE r1_backup(" +
            "reportUuid,stateId,stateName,districts,districtId,districtName,branchId,routes," +
            "routeId,routeName,routeNumber,fromSection,toSection,categoryId,categoryName," +
            "showSectionPerkeja,types,tools,checked,section,latitude,longitude,createdAt,updatedAt," +
            "photos,quantities,numberOfWorker,photoMode,weather,notes)")
        db.execSQL("INSERT INTO r1_backup SELECT " +
            "reportUuid,stateId,stateName,districts,districtId,districtName,branchId,routes," +
            "routeId,routeName,routeNumber,fromSection,toSection,categoryId,categoryName," +
            "showSectionPerkeja,types,tools,checked,section,latitude,longitude,createdAt,updatedAt," +
            "photos,quantities,numberOfWorker,photoMode,weather,notes FROM report")
        db.execSQL("DROP TABLE report")
        // Every column here is NOT NULL except notes, so a NULL in any other backed-up column
        // makes the copy below fail.
        db.execSQL("CREATE TABLE report(reportUuid TEXT NOT NULL,stateId INTEGER NOT NULL,stateName TEXT NOT NULL,districts TEXT NOT NULL,districtId INTEGER NOT NULL,districtName TEXT NOT NULL,branchId INTEGER NOT NULL,routes TEXT NOT NULL,routeId INTEGER NOT NULL,routeName TEXT NOT NULL,routeNumber TEXT NOT NULL,fromSection TEXT NOT NULL,toSection TEXT NOT NULL,categoryId INTEGER NOT NULL,categoryName TEXT NOT NULL,showSectionPerkeja INTEGER NOT NULL,types TEXT NOT NULL,tools TEXT NOT NULL,checked INTEGER NOT NULL,section TEXT NOT NULL,latitude REAL NOT NULL,longitude REAL NOT NULL,createdAt INTEGER NOT NULL,updatedAt INTEGER NOT NULL,photos TEXT NOT NULL,quantities TEXT NOT NULL,numberOfWorker INTEGER NOT NULL,photoMode TEXT NOT NULL,weather INTEGER NOT NULL,notes TEXT,PRIMARY KEY(reportUuid))")
        db.execSQL("INSERT INTO report SELECT " +
            "reportUuid,stateId,stateName,districts,districtId,districtName,branchId,routes," +
            "routeId,routeName,routeNumber,fromSection,toSection,categoryId,categoryName," +
            "showSectionPerkeja,types,tools,checked,section,latitude,longitude,createdAt,updatedAt," +
            "photos,quantities,numberOfWorker,photoMode,weather,notes FROM r1_backup")
        db.execSQL("DROP TABLE r1_backup")
    }
}
