/*
 * Builds the array of Room Migration objects that the database builder receives, one object for
 * each step whose name runs from 1To2 up to 21To22. The class has an @Inject constructor and no
 * scope annotation, so Dagger creates a new instance, and a new array with fresh migration
 * objects, for each injection. Room chains migrations by each object's start and end versions, not
 * by position in the array.
 */
package com.eldavel.db

import androidx.room.migration.Migration
import com.eldavel.db.migration.Migration10To11
import com.eldavel.db.migration.Migration11To12
import com.eldavel.db.migration.Migration12To13
import com.eldavel.db.migration.Migration13To14
import com.eldavel.db.migration.Migration14To15
import com.eldavel.db.migration.Migration15To16
import com.eldavel.db.migration.Migration16To17
import com.eldavel.db.migration.Migration17To18
import com.eldavel.db.migration.Migration18To19
import com.eldavel.db.migration.Migration19To20
import com.eldavel.db.migration.Migration1To2
import com.eldavel.db.migration.Migration20To21
import com.eldavel.db.migration.Migration21To22
import com.eldavel.db.migration.Migration2To3
import com.eldavel.db.migration.Migration3To4
import com.eldavel.db.migration.Migration4To5
import com.eldavel.db.migration.Migration5To6
import com.eldavel.db.migration.Migration6To7
import com.eldavel.db.migration.Migration7To8
import com.eldavel.db.migration.Migration8To9
import com.eldavel.db.migration.Migration9To10
import javax.inject.Inject

/**
 * Every schema step from version 1 to 22, handed to the database builder.
 */
class DatabaseMigration @Inject constructor() {
    /**
     * Order here does not affect which migrations Room runs. If two objects declare the same start
     * and end versions, the one added later replaces the earlier one.
     */
    val migrations: Array<Migration> = arrayOf(
        Migration1To2(),
        Migration2To3(),
        Migration3To4(),
        Migration4To5(),
        Migration5To6(),
        Migration6To7(),
        Migration7To8(),
        Migration8To9(),
        Migration9To10(),
        Migration10To11(),
        Migration11To12(),
        Migration12To13(),
        Migration13To14(),
        Migration14To15(),
        Migration15To16(),
        Migration16To17(),
        Migration17To18(),
        Migration18To19(),
        Migration19To20(),
        Migration20To21(),
        Migration21To22()
    )
}
