/*
 * Tests the Room database two ways. The first builds an in-memory database with every migration,
 * checks that it opens at version 22, and stores and reads back rows through several DAOs,
 * covering nested objects, a generated key and a read flag. The second writes a database file by
 * raw SQL with the version-1 tables and one report, and marks it version 1. It then opens the file
 * through Room so the migrations run, and checks that the report survives with the later columns
 * empty or zero.
 */
package com.eldavel.db

import android.app.Application
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.eldavel.entity.Branch
import com.eldavel.entity.Category
import com.eldavel.entity.DisasterPhoto
import com.eldavel.entity.District
import com.eldavel.entity.Notification
import com.eldavel.entity.QuantityVillageRoad
import com.eldavel.entity.Report
import com.eldavel.entity.Route
import com.eldavel.entity.State
import com.eldavel.entity.Tools
import com.eldavel.entity.UserRole
import com.eldavel.tracking.TrackingPoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EldaVelDatabaseTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun opensAtVersion22AndEachDaoReadsBackWhatItStored() {
        // Main-thread queries are allowed because the DAOs are called directly from the test
        // thread, which Room otherwise refuses.
        val db = Room.inMemoryDatabaseBuilder(app, EldaVelDatabase::class.java)
            .allowMainThreadQueries()
            .addMigrations(*DatabaseMigration().migrations)
            .build()
        // Fetching the writable database opens it, so this also runs the creation at version 22.
        assertEquals(22, db.openHelper.writableDatabase.version)
        // These DAOs are only checked to exist.
        listOf(db.stateDao(), db.districtDao(), db.routeDao(), db.imageDao(), db.inspectionCategoryDao(),
            db.inspectionReportDao(), db.inspectionReportAiDao()).forEach { assertNotNull(it) }

        db.branchDao().insert(listOf(Branch(1, "Kuala Lumpur")))
        // The branch read back must equal the one stored.
        assertEquals(listOf(Branch(1, "Kuala Lumpur")), db.branchDao().allBranch())

        db.userRoleDao().insert(listOf(UserRole(2, "Supervisor")))
        assertEquals("Supervisor", db.userRoleDao().allUserRole().single().roleName)

        db.categoryDao().insert(listOf(Category(3, "Drain", tools = mutableListOf(Tools(4, "Shovel", true)), imageTpm = "")))
        // The category's tools list is stored with it and read back whole.
        assertEquals(Tools(4, "Shovel", true), db.categoryDao().getCategory(3).tools.single())

        // The report nests its state, district, route and category; the lookups below read back
        // its instructionId and its route's name.
        val report = Report("r-1", State(5, "Selangor"), District(6, 1, "Petaling"),
            Route(7, "B11", "Jalan Kebun", "0", "12", false), Category(3, "Drain", imageTpm = ""), "4.2", weather = 1, instructionId = 9)
        db.reportDao().insert(report)
        assertEquals(9, db.reportDao().getLocalReport("r-1").instructionId)
        assertEquals("Jalan Kebun", db.reportDao().getReportByInstructionId(9).route.routeName)

        db.notificationDao().insert(Notification(notificationId = 10, type = "report", title = "t", message = "m"))
        db.notificationDao().updateNotificationRead(10)
        // After updateNotificationRead the row reads as read and no unread notification is left.
        assertEquals(true, db.notificationDao().checkNotificationById(10).read)
        assertEquals(0, db.notificationDao().unreadNotificationCount())

        db.disasterPhotoDao().insert(DisasterPhoto(0, "/photos/a.jpg", "d-1"))
        assertEquals("/photos/a.jpg", db.disasterPhotoDao().allPhoto().single().path)

        // Inserted with id 0 and read back with id 1, so the key is generated on insert.
        db.trackingPointDao().insert(listOf(TrackingPoint(0, 3.1, 101.6, 1000L, null, 90.0)))
        assertEquals(TrackingPoint(1, 3.1, 101.6, 1000L, null, 90.0), db.trackingPointDao().allTrackingPoints().single())

        db.quantityVillageRoadDao().insert(QuantityVillageRoad("q-1", 25, null, 2, null, "ok", emptyList()))
        assertEquals(25, db.quantityVillageRoadDao().getSingleVillageRoadQuantity("q-1").totalLength)
        db.close()
    }

    @Test
    fun aVersion1FileMigratesTo22AndKeepsItsReports() {
        // A file database, since the migration has to act on an existing version-1 file; deleting
        // it first removes any file a previous run left behind.
        val name = "migration-test.db"
        app.deleteDatabase(name)
        // The databases directory may not exist yet, hence mkdirs; use closes the raw handle
        // before Room opens the same file.
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(name).apply { parentFile?.mkdirs() }, null).use { v1 ->
            VERSION_1_TABLES.forEach(v1::execSQL)
            // Every NOT NULL column of the version-1 report table gets a value; list columns hold
            // the text of an empty JSON array.
            v1.insert("report", null, ContentValues().apply {
                put("reportUuid", "old-1"); put("stateId", 5); put("stateName", "Selangor"); put("districts", "[]")
                put("districtId", 6); put("districtName", "Petaling"); put("routes", "[]"); put("routeId", 7)
                put("routeName", "Jalan Kebun"); put("routeNumber", "B11"); put("fromSection", "0"); put("toSection", "12")
                put("categoryId", 3); put("categoryName", "Drain"); put("showSectionPerkeja", 0); put("types", "[]")
                put("tools", "[]"); put("checked", 0); put("section", "4.2"); put("latitude", 3.1); put("longitude", 101.6)
                put("createdAt", 1000L); put("updatedAt", 1000L); put("photos", "[]"); put("quantities", "[]")
                put("numberOfWorker", 3); put("photoMode", "sebelum"); put("weather", 1)
            })
            // Sets the file's user version, so Room starts the migrations from 1.
            v1.version = 1
        }

        // Room checks the migrated schema against version 22 when it opens the file.
        val db = Room.databaseBuilder(app, EldaVelDatabase::class.java, name)
            .allowMainThreadQueries()
            .addMigrations(*DatabaseMigration().migrations)
            .build()
        // The first query opens the file, which runs the migrations from 1 to 22.
        val report = db.reportDao().getLocalReport("old-1")
        assertEquals(22, db.openHelper.readableDatabase.version)
        assertEquals(3, report.numberOfWorker)
        // Columns the version-1 table lacks read back as null or 0 for the old row.
        assertNull(report.notes)
        assertEquals(0, report.instructionId)
        db.close()
    }

    private companion object {
        /** The tables as the app created them at version 1: version 22 less what each migration adds. */
        val VERSION_1_TABLES = listOf(
            "CREATE TABLE state(stateId INTEGER NOT NULL, stateName TEXT NOT NULL, districts TEXT NOT NULL, PRIMARY KEY(stateId))",
            "CREATE TABLE district(districtId INTEGER NOT NULL, districtName TEXT NOT NULL, routes TEXT NOT NULL, PRIMARY KEY(districtId))",
            "CREATE TABLE route(routeId INTEGER NOT NULL, routeNumber TEXT NOT NULL, routeName TEXT NOT NULL, fromSection TEXT NOT NULL, toSection TEXT NOT NULL, PRIMARY KEY(routeId))",
            "CREATE TABLE category(categoryId INTEGER NOT NULL, categoryName TEXT NOT NULL, showSectionPerkeja INTEGER NOT NULL, types TEXT NOT NULL, tools TEXT NOT NULL, checked INTEGER NOT NULL, PRIMARY KEY(categoryId))",
            "CREATE TABLE type(typeId INTEGER NOT NULL, typeName TEXT NOT NULL, forms TEXT NOT NULL, PRIMARY KEY(typeId))",
            "CREATE TABLE form(`key` TEXT NOT NULL, type TEXT NOT NULL, label TEXT NOT NULL, required INTEGER NOT NULL, placeholder TEXT, helperText TEXT, `values` TEXT NOT NULL, PRIMARY KEY(`key`))",
            "CREATE TABLE tools(toolId INTEGER NOT NULL, toolName TEXT NOT NULL, selected INTEGER NOT NULL, PRIMARY KEY(toolId))",
            "CREATE TABLE report(reportUuid TEXT NOT NULL, stateId INTEGER NOT NULL, stateName TEXT NOT NULL, districts TEXT NOT NULL, districtId INTEGER NOT NULL, districtName TEXT NOT NULL, routes TEXT NOT NULL, routeId INTEGER NOT NULL, routeName TEXT NOT NULL, routeNumber TEXT NOT NULL, fromSection TEXT NOT NULL, toSection TEXT NOT NULL, categoryId INTEGER NOT NULL, categoryName TEXT NOT NULL, showSectionPerkeja INTEGER NOT NULL, types TEXT NOT NULL, tools TEXT NOT NULL, checked INTEGER NOT NULL, section TEXT NOT NULL, latitude REAL NOT NULL, longitude REAL NOT NULL, createdAt INTEGER NOT NULL, updatedAt INTEGER NOT NULL, photos TEXT NOT NULL, quantities TEXT NOT NULL, numberOfWorker INTEGER NOT NULL, photoMode TEXT NOT NULL, weather INTEGER NOT NULL, PRIMARY KEY(reportUuid))",
            "CREATE TABLE photo(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, type TEXT NOT NULL, latitude REAL NOT NULL, longitude REAL NOT NULL, path TEXT NOT NULL, createdAt INTEGER NOT NULL, uuid TEXT NOT NULL)",
            "CREATE TABLE userrole(roleId INTEGER NOT NULL, roleName TEXT NOT NULL, PRIMARY KEY(roleId))",
            "CREATE TABLE branch(branchId INTEGER NOT NULL, branchName TEXT NOT NULL, PRIMARY KEY(branchId))"
        )
    }
}
