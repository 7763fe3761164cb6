/*
 * Moves version 14 to 15 by creating five empty tables: defect, inspectioncategoryitem,
 * inspectioncategory, inspectionquantity and inspectionreport. No existing table is altered and no
 * rows are copied. inspectionreport holds its own copies of the inspectioncategory and
 * inspectioncategoryitem columns, and it declares no foreign key to either table.
 */
package com.eldavel.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration14To15 : Migration(14, 15) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE defect(defectId INTEGER NOT NULL,defectName TEXT NOT NULL,PRIMARY KEY(defectId))")
        db.execSQL("CREATE TABLE inspectioncategoryitem(categoryId INTEGER NOT NULL,categoryName TEXT NOT NULL,categoryCode TEXT NOT NULL,maximumPhoto INTEGER NOT NULL,maximumQuantity INTEGER NOT NULL,requiredCompany INTEGER NOT NULL,directions TEXT NOT NULL,measurementUnit TEXT NOT NULL,defectList TEXT NOT NULL,PRIMARY KEY(categoryId))")
        db.execSQL("CREATE TABLE inspectioncategory(inspectionId INTEGER NOT NULL,inspectionName TEXT NOT NULL,inspectionCategoryItems TEXT NOT NULL,PRIMARY KEY(inspectionId))")
        // In inspectionquantity only notes, defectId and defectName are nullable, so every other
        // column needs a value on each insert.
        db.execSQL("CREATE TABLE inspectionquantity(uuid TEXT NOT NULL,measurement TEXT NOT NULL,direction TEXT NOT NULL,unit TEXT NOT NULL,notes TEXT,defectId INTEGER,defectName TEXT,PRIMARY KEY(uuid))")
        // Only contractors and quantityList carry defaults here, so each insert must supply every
        // other column, because they are all NOT NULL with no default.
        db.execSQL("CREATE TABLE inspectionreport(reportUuid TEXT NOT NULL,stateId INTEGER NOT NULL,stateName TEXT NOT NULL,userState INTEGER NOT NULL,districts TEXT NOT NULL,districtId INTEGER NOT NULL,districtName TEXT NOT NULL,userDistrict INTEGER NOT NULL,branchId INTEGER NOT NULL,routes TEXT NOT NULL,routeId INTEGER NOT NULL,routeName TEXT NOT NULL,routeNumber TEXT NOT NULL,userRoute INTEGER NOT NULL,fromSection TEXT NOT NULL,toSection TEXT NOT NULL,inspectionId INTEGER NOT NULL,inspectionName TEXT NOT NULL,inspectionCategoryItems TEXT NOT NULL,categoryId INTEGER NOT NULL,categoryName TEXT NOT NULL,categoryCode TEXT NOT NULL,maximumPhoto INTEGER NOT NULL,maximumQuantity INTEGER NOT NULL,requiredCompany INTEGER NOT NULL,directions TEXT NOT NULL,measurementUnit TEXT NOT NULL,defectList TEXT NOT NULL,startSection TEXT NOT NULL,endSection TEXT NOT NULL,latitude REAL NOT NULL,longitude REAL NOT NULL,createdAt INTEGER NOT NULL,updatedAt INTEGER NOT NULL,photos TEXT NOT NULL,contractors TEXT NOT NULL DEFAULT '[]',quantityList TEXT NOT NULL DEFAULT '[]',PRIMARY KEY(reportUuid))")
    }
}
