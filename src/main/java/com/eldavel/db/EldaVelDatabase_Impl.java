/*
 * Implements the app's Room database over 28 SQLite tables at schema version 22. createOpenHelper
 * wraps a RoomOpenHelper delegate and hands it to the configured SQLiteOpenHelper factory; the
 * delegate creates, drops and checks those tables, and passes lifecycle events on to the callbacks
 * in mCallbacks. Once the database is open, each DAO accessor builds its implementation on first
 * use and caches it in a volatile field, guarded by this instance's monitor. clearAllTables
 * empties the same tables in one transaction, and createInvalidationTracker registers them for
 * change tracking. The table list is written out in createAllTables, dropAllTables,
 * onValidateSchema, clearAllTables and createInvalidationTracker, in the same order each time, so
 * adding or renaming a table means editing all five.
 */
package com.eldavel.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import com.eldavel.db.dao.BranchDao;
import com.eldavel.db.dao.BranchDao_Impl;
import com.eldavel.db.dao.CategoryDao;
import com.eldavel.db.dao.CategoryDao_Impl;
import com.eldavel.db.dao.DisasterPhotoDao;
import com.eldavel.db.dao.DisasterPhotoDao_Impl;
import com.eldavel.db.dao.DistrictDao;
import com.eldavel.db.dao.DistrictDao_Impl;
import com.eldavel.db.dao.ImageDao;
import com.eldavel.db.dao.ImageDao_Impl;
import com.eldavel.db.dao.InspectionCategoryDao;
import com.eldavel.db.dao.InspectionCategoryDao_Impl;
import com.eldavel.db.dao.InspectionCategoryItemDao;
import com.eldavel.db.dao.InspectionCategoryItemDao_Impl;
import com.eldavel.db.dao.InspectionReportAiDao;
import com.eldavel.db.dao.InspectionReportAiDao_Impl;
import com.eldavel.db.dao.InspectionReportDao;
import com.eldavel.db.dao.InspectionReportDao_Impl;
import com.eldavel.db.dao.NotificationDao;
import com.eldavel.db.dao.NotificationDao_Impl;
import com.eldavel.db.dao.ObjectDetectionDao;
import com.eldavel.db.dao.ObjectDetectionDao_Impl;
import com.eldavel.db.dao.QuantityVillageRoadDao;
import com.eldavel.db.dao.QuantityVillageRoadDao_Impl;
import com.eldavel.db.dao.ReportDao;
import com.eldavel.db.dao.ReportDao_Impl;
import com.eldavel.db.dao.RouteDao;
import com.eldavel.db.dao.RouteDao_Impl;
import com.eldavel.db.dao.StateDao;
import com.eldavel.db.dao.StateDao_Impl;
import com.eldavel.db.dao.TrackingPointDao;
import com.eldavel.db.dao.TrackingPointDao_Impl;
import com.eldavel.db.dao.UserRoleDao;
import com.eldavel.db.dao.UserRoleDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The unchecked warnings come from the raw HashSet instances built for foreign keys and indices in
 * onValidateSchema. The annotation covers the whole class, so new code added here also gets no
 * unchecked or deprecation warnings.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EldaVelDatabase_Impl extends EldaVelDatabase {
  // Cached StateDao, null until stateDao() first runs. Because the field is volatile, the unlocked
  // fast-path read in that accessor sees a fully built StateDao_Impl even when another thread
  // wrote it under the lock. Only stateDao() assigns it and nothing clears it, so one instance
  // serves the whole life of this database object.
  private volatile StateDao _stateDao;

  // Written once by districtDao() under the instance lock and read without the lock afterwards;
  // volatile makes that unlocked read see the finished object.
  private volatile DistrictDao _districtDao;

  // Written once by routeDao(); like the other DAO fields it is never set back to null, so later
  // calls always take the fast path.
  private volatile RouteDao _routeDao;

  // Holds the CategoryDao_Impl built on the first categoryDao() call; until then it stays null and
  // sends callers into the locked branch.
  private volatile CategoryDao _categoryDao;

  // Cache for reportDao(). The Report table it serves is the widest one here, but the field itself
  // follows the same single-write rule as _stateDao.
  private volatile ReportDao _reportDao;

  // Cache for imageDao(), filled lazily on the first call and then returned as is on every later
  // call.
  private volatile ImageDao _imageDao;

  // Cache for userRoleDao(); null only until the first call completes inside the synchronized
  // block.
  private volatile UserRoleDao _userRoleDao;

  // Cache for branchDao(), published through volatile so threads that skip the lock still see a
  // completely built object.
  private volatile BranchDao _branchDao;

  // Cache for inspectionReportDao(); only that accessor assigns it.
  private volatile InspectionReportDao _inspectionReportDao;

  // Cache for inspectionCategoryDao(), created at most once per database instance.
  private volatile InspectionCategoryDao _inspectionCategoryDao;

  // Cache for notificationDao(), set inside the lock and read outside it.
  private volatile NotificationDao _notificationDao;

  // Cache for disasterPhotoDao(); stays null until first requested.
  private volatile DisasterPhotoDao _disasterPhotoDao;

  // Cache for trackingPointDao(), following the same lazy, once-only creation as the other DAO
  // fields.
  private volatile TrackingPointDao _trackingPointDao;

  // Cache for quantityVillageRoadDao(); one instance is shared by every caller after the first.
  private volatile QuantityVillageRoadDao _quantityVillageRoadDao;

  // Cache for inspectionReportAiDao(), the last of the fifteen lazily created DAO fields in this
  // class.
  private volatile InspectionReportAiDao _inspectionReportAiDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 22 is the schema version that RoomOpenHelper compares with the version stored in the file.
    // That comparison decides whether it creates the tables, runs migrations or does a destructive
    // rebuild. The two strings passed after the delegate are the hashes it checks against the row
    // stored in room_master_table when it opens an existing file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(22) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // stateId is a plain INTEGER key without AUTOINCREMENT, so every row carries an id chosen
        // by whoever inserts it. Inserting an id that is already stored collides with the existing
        // row. These four columns appear again, with the same names, types and NOT NULL flags,
        // inside Report and InspectionReport.
        db.execSQL("CREATE TABLE IF NOT EXISTS `State` (`stateId` INTEGER NOT NULL, `stateName` TEXT NOT NULL, `userState` INTEGER NOT NULL, `districts` TEXT NOT NULL, PRIMARY KEY(`stateId`))");
        // branchId holds a value that also names a Branch key, but there is no FOREIGN KEY clause.
        // SQLite therefore accepts a branchId with no matching Branch row and keeps District rows
        // when a Branch is deleted. All five columns are repeated inside Report and
        // InspectionReport, right after the State columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `District` (`districtId` INTEGER NOT NULL, `branchId` INTEGER NOT NULL, `districtName` TEXT NOT NULL, `userDistrict` INTEGER NOT NULL, `routes` TEXT NOT NULL, PRIMARY KEY(`districtId`))");
        // Six columns, all NOT NULL. Report and InspectionReport repeat them immediately after the
        // District columns, so a new Route column has to be added to those two tables as well.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Route` (`routeId` INTEGER NOT NULL, `routeNumber` TEXT NOT NULL, `routeName` TEXT NOT NULL, `fromSection` TEXT NOT NULL, `toSection` TEXT NOT NULL, `userRoute` INTEGER NOT NULL, PRIMARY KEY(`routeId`))");
        // Thirteen columns, all NOT NULL. Report repeats all thirteen as its final columns, so a
        // change here must also be made in the Report CREATE statement and in the Report
        // validation block, or every open will fail the schema check.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`categoryId` INTEGER NOT NULL, `categoryName` TEXT NOT NULL, `showSectionPerkeja` INTEGER NOT NULL, `isArahanCategory` INTEGER NOT NULL, `isProgramCategory` INTEGER NOT NULL, `isAmaranCategory` INTEGER NOT NULL, `userCategory` INTEGER NOT NULL, `types` TEXT NOT NULL, `tools` TEXT NOT NULL, `checklist` TEXT NOT NULL, `programField` TEXT NOT NULL, `checked` INTEGER NOT NULL, `imageTpm` TEXT NOT NULL, PRIMARY KEY(`categoryId`))");
        // typeId is the key. Report also has a typeId column, but no constraint links the two
        // tables, so SQLite never checks that a report's typeId exists here.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Type` (`typeId` INTEGER NOT NULL, `typeName` TEXT NOT NULL, `forms` TEXT NOT NULL, PRIMARY KEY(`typeId`))");
        // VALUES and KEY are SQLite keywords; the backticks make SQLite read them as column names.
        // The key is TEXT rather than a number, and placeholder and helperText are the only
        // columns that accept NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Form` (`key` TEXT NOT NULL, `type` TEXT NOT NULL, `label` TEXT NOT NULL, `required` INTEGER NOT NULL, `placeholder` TEXT, `helperText` TEXT, `hasRange` INTEGER NOT NULL, `values` TEXT NOT NULL, PRIMARY KEY(`key`))");
        // A small lookup keyed by toolId, with an INTEGER selected column next to the name;
        // Contractor has the same three-column shape.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Tools` (`toolId` INTEGER NOT NULL, `toolName` TEXT NOT NULL, `selected` INTEGER NOT NULL, PRIMARY KEY(`toolId`))");
        // 55 columns: the first 27 belong to the report itself, followed by the State, District,
        // Route and Category columns in that order. Only notes and warningNotes accept NULL. The
        // key is the TEXT reportUuid, so each row needs a distinct string from the caller. The
        // copied stateId, districtId, routeId and categoryId are ordinary columns here and may
        // repeat across reports.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Report` (`reportUuid` TEXT NOT NULL, `section` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `photos` TEXT NOT NULL, `quantities` TEXT NOT NULL, `numberOfWorker` INTEGER NOT NULL, `photoMode` TEXT NOT NULL, `weather` INTEGER NOT NULL, `notes` TEXT, `otherTools` TEXT NOT NULL, `docketNumber` TEXT NOT NULL, `docketQuantity` TEXT NOT NULL, `typeId` INTEGER NOT NULL, `direction` INTEGER NOT NULL, `totalLength` INTEGER NOT NULL, `quantityDetail` TEXT NOT NULL, `reportType` INTEGER NOT NULL, `contractors` TEXT NOT NULL, `instructionId` INTEGER NOT NULL, `companyId` INTEGER NOT NULL, `programDateStart` INTEGER NOT NULL, `programDateEnd` INTEGER NOT NULL, `isTipsShown` INTEGER NOT NULL, `warningNotes` TEXT, `stateId` INTEGER NOT NULL, `stateName` TEXT NOT NULL, `userState` INTEGER NOT NULL, `districts` TEXT NOT NULL, `districtId` INTEGER NOT NULL, `branchId` INTEGER NOT NULL, `districtName` TEXT NOT NULL, `userDistrict` INTEGER NOT NULL, `routes` TEXT NOT NULL, `routeId` INTEGER NOT NULL, `routeNumber` TEXT NOT NULL, `routeName` TEXT NOT NULL, `fromSection` TEXT NOT NULL, `toSection` TEXT NOT NULL, `userRoute` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `categoryName` TEXT NOT NULL, `showSectionPerkeja` INTEGER NOT NULL, `isArahanCategory` INTEGER NOT NULL, `isProgramCategory` INTEGER NOT NULL, `isAmaranCategory` INTEGER NOT NULL, `userCategory` INTEGER NOT NULL, `types` TEXT NOT NULL, `tools` TEXT NOT NULL, `checklist` TEXT NOT NULL, `programField` TEXT NOT NULL, `checked` INTEGER NOT NULL, `imageTpm` TEXT NOT NULL, PRIMARY KEY(`reportUuid`))");
        // AUTOINCREMENT makes SQLite record the highest id in sqlite_sequence and never hand out a
        // lower one, even after rows are deleted. uuid is ordinary TEXT with no index, so a query
        // that filters on it reads the whole table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Photo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `path` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `extraType` INTEGER NOT NULL)");
        // Two-column lookup keyed by roleId; roleName is NOT NULL, so every stored role has a
        // name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserRole` (`roleId` INTEGER NOT NULL, `roleName` TEXT NOT NULL, PRIMARY KEY(`roleId`))");
        // Its branchId key is the value that District rows carry in their own branchId, though
        // nothing in the schema enforces that link.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Branch` (`branchId` INTEGER NOT NULL, `branchName` TEXT NOT NULL, PRIMARY KEY(`branchId`))");
        // Keyed by TEXT itemId rather than an integer. width and thickness are REAL, so they come
        // back as floating-point values; guardRail and validated are INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `R02QuantityItem` (`itemId` TEXT NOT NULL, `rangeName` TEXT NOT NULL, `width` REAL NOT NULL, `thickness` REAL NOT NULL, `guardRail` INTEGER NOT NULL, `validated` INTEGER NOT NULL, PRIMARY KEY(`itemId`))");
        // companyId is the key. Report holds its own companyId and a contractors TEXT column, and
        // neither is tied to this table by a constraint.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Contractor` (`companyId` INTEGER NOT NULL, `companyName` TEXT NOT NULL, `selected` INTEGER NOT NULL, PRIMARY KEY(`companyId`))");
        // No key column links WarningCheck rows to WarningCheckItem rows; checkItem is a single
        // NOT NULL TEXT value held on each check.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WarningCheck` (`checkId` INTEGER NOT NULL, `title` TEXT NOT NULL, `checkItem` TEXT NOT NULL, PRIMARY KEY(`checkId`))");
        // id is an INTEGER key supplied by the caller, unlike the AUTOINCREMENT ids of Photo,
        // Notification and the snake_case tables further down.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WarningCheckItem` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `checked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // 38 columns: 11 belong to the report itself, then come the State, District and Route
        // columns, the three InspectionCategory columns and the nine InspectionCategoryItem
        // columns. Every column is NOT NULL, so each copied value must be present whenever a row
        // is written.
        db.execSQL("CREATE TABLE IF NOT EXISTS `InspectionReport` (`reportUuid` TEXT NOT NULL, `startSection` TEXT NOT NULL, `endSection` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `photos` TEXT NOT NULL, `contractors` TEXT NOT NULL, `quantityList` TEXT NOT NULL, `inspectionMode` INTEGER NOT NULL, `stateId` INTEGER NOT NULL, `stateName` TEXT NOT NULL, `userState` INTEGER NOT NULL, `districts` TEXT NOT NULL, `districtId` INTEGER NOT NULL, `branchId` INTEGER NOT NULL, `districtName` TEXT NOT NULL, `userDistrict` INTEGER NOT NULL, `routes` TEXT NOT NULL, `routeId` INTEGER NOT NULL, `routeNumber` TEXT NOT NULL, `routeName` TEXT NOT NULL, `fromSection` TEXT NOT NULL, `toSection` TEXT NOT NULL, `userRoute` INTEGER NOT NULL, `inspectionId` INTEGER NOT NULL, `inspectionName` TEXT NOT NULL, `inspectionCategoryItems` TEXT NOT NULL, `categoryId` INTEGER NOT NULL, `categoryName` TEXT NOT NULL, `categoryCode` TEXT NOT NULL, `maximumPhoto` INTEGER NOT NULL, `maximumQuantity` INTEGER NOT NULL, `requiredCompany` INTEGER NOT NULL, `directions` TEXT NOT NULL, `measurementUnit` TEXT NOT NULL, `defectList` TEXT NOT NULL, PRIMARY KEY(`reportUuid`))");
        // inspectionCategoryItems is one NOT NULL TEXT column. These three columns reappear inside
        // InspectionReport, between the Route columns and the InspectionCategoryItem columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `InspectionCategory` (`inspectionId` INTEGER NOT NULL, `inspectionName` TEXT NOT NULL, `inspectionCategoryItems` TEXT NOT NULL, PRIMARY KEY(`inspectionId`))");
        // These nine columns close the InspectionReport column list. In InspectionReport,
        // categoryId and categoryName therefore come from this table, not from Category, although
        // Category uses the same two column names.
        db.execSQL("CREATE TABLE IF NOT EXISTS `InspectionCategoryItem` (`categoryId` INTEGER NOT NULL, `categoryName` TEXT NOT NULL, `categoryCode` TEXT NOT NULL, `maximumPhoto` INTEGER NOT NULL, `maximumQuantity` INTEGER NOT NULL, `requiredCompany` INTEGER NOT NULL, `directions` TEXT NOT NULL, `measurementUnit` TEXT NOT NULL, `defectList` TEXT NOT NULL, PRIMARY KEY(`categoryId`))");
        // Keyed by defectId; InspectionQuantity carries a defectId and defectName of its own, with
        // no constraint back to this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Defect` (`defectId` INTEGER NOT NULL, `defectName` TEXT NOT NULL, PRIMARY KEY(`defectId`))");
        // notes, defectId and defectName accept NULL, so a quantity row can be stored with no
        // defect attached. defectId is one of the few nullable INTEGER columns in the schema. The
        // key is the TEXT uuid.
        db.execSQL("CREATE TABLE IF NOT EXISTS `InspectionQuantity` (`uuid` TEXT NOT NULL, `measurement` TEXT NOT NULL, `direction` TEXT NOT NULL, `unit` TEXT NOT NULL, `notes` TEXT, `defectId` INTEGER, `defectName` TEXT, PRIMARY KEY(`uuid`))");
        // id is the AUTOINCREMENT row key, while notificationId is an ordinary column with no
        // UNIQUE constraint, so two rows may share a notificationId. icon is the only nullable
        // column here.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `notificationId` INTEGER NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `time` INTEGER NOT NULL, `read` INTEGER NOT NULL, `icon` TEXT, `priority` INTEGER NOT NULL)");
        // detectionUuid is the TEXT key. startAt and endAt are INTEGER, while photos and
        // detectAccuracy are TEXT, and no constraint ties detectAccuracy to the detect_accuracy
        // table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `object_detection` (`detectionUuid` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `startAt` INTEGER NOT NULL, `endAt` INTEGER NOT NULL, `photos` TEXT NOT NULL, `detectAccuracy` TEXT NOT NULL, PRIMARY KEY(`detectionUuid`))");
        // Rows get AUTOINCREMENT ids; uuid is unindexed TEXT, so reading by uuid scans every row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `detect_accuracy` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accuracy` REAL NOT NULL, `uuid` TEXT NOT NULL)");
        // Same shape as detect_accuracy: an AUTOINCREMENT id, a NOT NULL path, and an unindexed
        // uuid column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `disaster_photo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL, `uuid` TEXT NOT NULL)");
        // speed and bearing may be NULL, so a point can be stored with only lat, lng and
        // timestamp. AUTOINCREMENT keeps ids rising across deletes, and so does clearAllTables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tracking_point` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `timestamp` INTEGER NOT NULL, `speed` REAL, `bearing` REAL)");
        // The only table with DEFAULT clauses. An INSERT that leaves out totalLength stores 0, and
        // one that leaves out defect stores the text []. A default applies only to an omitted
        // column, so an INSERT that passes NULL explicitly still stores NULL in the nullable
        // columns totalLength through remark.
        db.execSQL("CREATE TABLE IF NOT EXISTS `quantity_village_road` (`uuid` TEXT NOT NULL, `totalLength` INTEGER DEFAULT 0, `complainId` INTEGER DEFAULT 0, `rehabId` INTEGER DEFAULT 0, `treatmentId` INTEGER DEFAULT 0, `remark` TEXT DEFAULT '', `defect` TEXT NOT NULL DEFAULT '[]', PRIMARY KEY(`uuid`))");
        // key and value are backticked because both are SQL words. Each score row has its own
        // AUTOINCREMENT id and there is no UNIQUE constraint, so the same key may appear many
        // times, including under the same uuid.
        db.execSQL("CREATE TABLE IF NOT EXISTS `defect_score` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT NOT NULL, `value` INTEGER NOT NULL, `uuid` TEXT NOT NULL)");
        // Six NOT NULL columns keyed by TEXT reportUuid. Unlike Report and InspectionReport, it
        // repeats none of the State, District or Route columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `InspectionReportAi` (`reportUuid` TEXT NOT NULL, `categoryId` INTEGER NOT NULL, `categoryName` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `photos` TEXT NOT NULL, PRIMARY KEY(`reportUuid`))");
        // room_master_table holds Room's identity row. It is left out of dropAllTables,
        // clearAllTables and the invalidation tracker list, so it survives all of those
        // operations.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed id keeps a single row for that id, however many times
        // createAllTables runs. The hash literal here and the first hash literal passed to RoomOpenHelper
        // below must stay identical.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '38842039832ee1253821eddee77e7d70')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `State`");
        db.execSQL("DROP TABLE IF EXISTS `District`");
        db.execSQL("DROP TABLE IF EXISTS `Route`");
        db.execSQL("DROP TABLE IF EXISTS `Category`");
        db.execSQL("DROP TABLE IF EXISTS `Type`");
        db.execSQL("DROP TABLE IF EXISTS `Form`");
        db.execSQL("DROP TABLE IF EXISTS `Tools`");
        db.execSQL("DROP TABLE IF EXISTS `Report`");
        db.execSQL("DROP TABLE IF EXISTS `Photo`");
        db.execSQL("DROP TABLE IF EXISTS `UserRole`");
        db.execSQL("DROP TABLE IF EXISTS `Branch`");
        db.execSQL("DROP TABLE IF EXISTS `R02QuantityItem`");
        db.execSQL("DROP TABLE IF EXISTS `Contractor`");
        db.execSQL("DROP TABLE IF EXISTS `WarningCheck`");
        db.execSQL("DROP TABLE IF EXISTS `WarningCheckItem`");
        db.execSQL("DROP TABLE IF EXISTS `InspectionReport`");
        db.execSQL("DROP TABLE IF EXISTS `InspectionCategory`");
        db.execSQL("DROP TABLE IF EXISTS `InspectionCategoryItem`");
        db.execSQL("DROP TABLE IF EXISTS `Defect`");
        db.execSQL("DROP TABLE IF EXISTS `InspectionQuantity`");
        db.execSQL("DROP TABLE IF EXISTS `Notification`");
        db.execSQL("DROP TABLE IF EXISTS `object_detection`");
        db.execSQL("DROP TABLE IF EXISTS `detect_accuracy`");
        db.execSQL("DROP TABLE IF EXISTS `disaster_photo`");
        db.execSQL("DROP TABLE IF EXISTS `tracking_point`");
        db.execSQL("DROP TABLE IF EXISTS `quantity_village_road`");
        db.execSQL("DROP TABLE IF EXISTS `defect_score`");
        db.execSQL("DROP TABLE IF EXISTS `InspectionReportAi`");
        // mCallbacks stays null when no callback was added to the builder, so the null check stops
        // the loop from failing on a database without callbacks.
        if (mCallbacks != null) {
          // The size is read once before the loop. Callbacks run in list order, and each one runs
          // only after every data table has been dropped.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is set first because both the tracker setup and the callbacks below work on
        // the open database.
        mDatabase = db;
        // Sets up change tracking on this connection for the tables listed in
        // createInvalidationTracker.
        internalInitInvalidationTracker(db);
        // User callbacks come last, when mDatabase and tracking are already in place.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Each table gets one block. The block builds the expected column map, wraps it with empty
      // foreign-key and index sets, and compares it with TableInfo.read(db, tableName). The method returns
      // false with both descriptions at the first mismatch. Blocks run in createAllTables order,
      // so a mismatch in an early table hides any later ones. A true result comes only after all
      // 28 tables have matched.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Capacity 4 matches the four columns, but it is only a sizing hint and does not affect
        // the result. Each Column takes the name, the declared SQL type, the NOT NULL flag, the
        // position in the primary key (1 for the sole key column, 0 otherwise) and the default
        // text, which is null everywhere except quantity_village_road.
        final HashMap<String, TableInfo.Column> _columnsState = new HashMap<String, TableInfo.Column>(4);
        _columnsState.put("stateId", new TableInfo.Column("stateId", "INTEGER", true, 1, null, 1));
        _columnsState.put("stateName", new TableInfo.Column("stateName", "TEXT", true, 0, null, 1));
        _columnsState.put("userState", new TableInfo.Column("userState", "INTEGER", true, 0, null, 1));
        _columnsState.put("districts", new TableInfo.Column("districts", "TEXT", true, 0, null, 1));
        // Both sets are raw and empty because State declares no foreign keys and no indices; the
        // same is true of every table checked in this method.
        final HashSet _foreignKeysState = new HashSet(0);
        final HashSet _indicesState = new HashSet(0);
        final TableInfo _infoState = new TableInfo("State", _columnsState, _foreignKeysState, _indicesState);
        // TableInfo.read inspects the table as it is stored in the file, so the comparison sets
        // the declared shape against the stored one.
        final TableInfo _existingState = TableInfo.read(db, "State");
        if (!_infoState.equals(_existingState)) {
          // The message names the table and, in parentheses, its class. RoomOpenHelper puts this
          // text into the exception it throws when validation fails, so the Expected and Found
          // dumps appear side by side in the stack trace.
          return new RoomOpenHelper.ValidationResult(false, "State(com.eldavel.entity.State).\n"
                  + " Expected:\n" + _infoState + "\n"
                  + " Found:\n" + _existingState);
        }
        // Capacity 5 for District's five columns. As with State, a mismatch here returns before
        // Route or any later table is read.
        final HashMap<String, TableInfo.Column> _columnsDistrict = new HashMap<String, TableInfo.Column>(5);
        _columnsDistrict.put("districtId", new TableInfo.Column("districtId", "INTEGER", true, 1, null, 1));
        _columnsDistrict.put("branchId", new TableInfo.Column("branchId", "INTEGER", true, 0, null, 1));
        _columnsDistrict.put("districtName", new TableInfo.Column("districtName", "TEXT", true, 0, null, 1));
        _columnsDistrict.put("userDistrict", new TableInfo.Column("userDistrict", "INTEGER", true, 0, null, 1));
        _columnsDistrict.put("routes", new TableInfo.Column("routes", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysDistrict = new HashSet(0);
        final HashSet _indicesDistrict = new HashSet(0);
        final TableInfo _infoDistrict = new TableInfo("District", _columnsDistrict, _foreignKeysDistrict, _indicesDistrict);
        final TableInfo _existingDistrict = TableInfo.read(db, "District");
        if (!_infoDistrict.equals(_existingDistrict)) {
          return new RoomOpenHelper.ValidationResult(false, "District(com.eldavel.entity.District).\n"
                  + " Expected:\n" + _infoDistrict + "\n"
                  + " Found:\n" + _existingDistrict);
        }
        // Route's six columns; every one has NOT NULL true, matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsRoute = new HashMap<String, TableInfo.Column>(6);
        _columnsRoute.put("routeId", new TableInfo.Column("routeId", "INTEGER", true, 1, null, 1));
        _columnsRoute.put("routeNumber", new TableInfo.Column("routeNumber", "TEXT", true, 0, null, 1));
        _columnsRoute.put("routeName", new TableInfo.Column("routeName", "TEXT", true, 0, null, 1));
        _columnsRoute.put("fromSection", new TableInfo.Column("fromSection", "TEXT", true, 0, null, 1));
        _columnsRoute.put("toSection", new TableInfo.Column("toSection", "TEXT", true, 0, null, 1));
        _columnsRoute.put("userRoute", new TableInfo.Column("userRoute", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysRoute = new HashSet(0);
        final HashSet _indicesRoute = new HashSet(0);
        final TableInfo _infoRoute = new TableInfo("Route", _columnsRoute, _foreignKeysRoute, _indicesRoute);
        final TableInfo _existingRoute = TableInfo.read(db, "Route");
        if (!_infoRoute.equals(_existingRoute)) {
          return new RoomOpenHelper.ValidationResult(false, "Route(com.eldavel.entity.Route).\n"
                  + " Expected:\n" + _infoRoute + "\n"
                  + " Found:\n" + _existingRoute);
        }
        // Thirteen Category columns, with categoryId at key position 1. Report's block repeats
        // these thirteen entries with position 0.
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(13);
        _columnsCategory.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 1, null, 1));
        _columnsCategory.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, 1));
        _columnsCategory.put("showSectionPerkeja", new TableInfo.Column("showSectionPerkeja", "INTEGER", true, 0, null, 1));
        _columnsCategory.put("isArahanCategory", new TableInfo.Column("isArahanCategory", "INTEGER", true, 0, null, 1));
        _columnsCategory.put("isProgramCategory", new TableInfo.Column("isProgramCategory", "INTEGER", true, 0, null, 1));
        _columnsCategory.put("isAmaranCategory", new TableInfo.Column("isAmaranCategory", "INTEGER", true, 0, null, 1));
        _columnsCategory.put("userCategory", new TableInfo.Column("userCategory", "INTEGER", true, 0, null, 1));
        _columnsCategory.put("types", new TableInfo.Column("types", "TEXT", true, 0, null, 1));
        _columnsCategory.put("tools", new TableInfo.Column("tools", "TEXT", true, 0, null, 1));
        _columnsCategory.put("checklist", new TableInfo.Column("checklist", "TEXT", true, 0, null, 1));
        _columnsCategory.put("programField", new TableInfo.Column("programField", "TEXT", true, 0, null, 1));
        _columnsCategory.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0, null, 1));
        _columnsCategory.put("imageTpm", new TableInfo.Column("imageTpm", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysCategory = new HashSet(0);
        final HashSet _indicesCategory = new HashSet(0);
        final TableInfo _infoCategory = new TableInfo("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(db, "Category");
        if (!_infoCategory.equals(_existingCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "Category(com.eldavel.entity.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        // Type's three columns; typeId is the key and forms is NOT NULL TEXT.
        final HashMap<String, TableInfo.Column> _columnsType = new HashMap<String, TableInfo.Column>(3);
        _columnsType.put("typeId", new TableInfo.Column("typeId", "INTEGER", true, 1, null, 1));
        _columnsType.put("typeName", new TableInfo.Column("typeName", "TEXT", true, 0, null, 1));
        _columnsType.put("forms", new TableInfo.Column("forms", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysType = new HashSet(0);
        final HashSet _indicesType = new HashSet(0);
        final TableInfo _infoType = new TableInfo("Type", _columnsType, _foreignKeysType, _indicesType);
        final TableInfo _existingType = TableInfo.read(db, "Type");
        if (!_infoType.equals(_existingType)) {
          return new RoomOpenHelper.ValidationResult(false, "Type(com.eldavel.entity.Type).\n"
                  + " Expected:\n" + _infoType + "\n"
                  + " Found:\n" + _existingType);
        }
        // placeholder and helperText carry false for NOT NULL, matching their nullable columns in
        // the CREATE statement. Flipping either flag without changing the SQL would make every
        // open fail at this block.
        final HashMap<String, TableInfo.Column> _columnsForm = new HashMap<String, TableInfo.Column>(8);
        _columnsForm.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
        _columnsForm.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsForm.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
        _columnsForm.put("required", new TableInfo.Column("required", "INTEGER", true, 0, null, 1));
        _columnsForm.put("placeholder", new TableInfo.Column("placeholder", "TEXT", false, 0, null, 1));
        _columnsForm.put("helperText", new TableInfo.Column("helperText", "TEXT", false, 0, null, 1));
        _columnsForm.put("hasRange", new TableInfo.Column("hasRange", "INTEGER", true, 0, null, 1));
        _columnsForm.put("values", new TableInfo.Column("values", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysForm = new HashSet(0);
        final HashSet _indicesForm = new HashSet(0);
        final TableInfo _infoForm = new TableInfo("Form", _columnsForm, _foreignKeysForm, _indicesForm);
        final TableInfo _existingForm = TableInfo.read(db, "Form");
        if (!_infoForm.equals(_existingForm)) {
          return new RoomOpenHelper.ValidationResult(false, "Form(com.eldavel.entity.Form).\n"
                  + " Expected:\n" + _infoForm + "\n"
                  + " Found:\n" + _existingForm);
        }
        // Tools: toolId as the key, then toolName and selected, both NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTools = new HashMap<String, TableInfo.Column>(3);
        _columnsTools.put("toolId", new TableInfo.Column("toolId", "INTEGER", true, 1, null, 1));
        _columnsTools.put("toolName", new TableInfo.Column("toolName", "TEXT", true, 0, null, 1));
        _columnsTools.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTools = new HashSet(0);
        final HashSet _indicesTools = new HashSet(0);
        final TableInfo _infoTools = new TableInfo("Tools", _columnsTools, _foreignKeysTools, _indicesTools);
        final TableInfo _existingTools = TableInfo.read(db, "Tools");
        if (!_infoTools.equals(_existingTools)) {
          return new RoomOpenHelper.ValidationResult(false, "Tools(com.eldavel.entity.Tools).\n"
                  + " Expected:\n" + _infoTools + "\n"
                  + " Found:\n" + _existingTools);
        }
        // Worked example: if an older file's Report lacks warningNotes, read finds 54 columns
        // against these 55 and equals fails. The returned result shows both lists, and Photo and
        // every later table are not checked on that open.
        final HashMap<String, TableInfo.Column> _columnsReport = new HashMap<String, TableInfo.Column>(55);
        _columnsReport.put("reportUuid", new TableInfo.Column("reportUuid", "TEXT", true, 1, null, 1));
        _columnsReport.put("section", new TableInfo.Column("section", "TEXT", true, 0, null, 1));
        _columnsReport.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsReport.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsReport.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsReport.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        _columnsReport.put("photos", new TableInfo.Column("photos", "TEXT", true, 0, null, 1));
        _columnsReport.put("quantities", new TableInfo.Column("quantities", "TEXT", true, 0, null, 1));
        _columnsReport.put("numberOfWorker", new TableInfo.Column("numberOfWorker", "INTEGER", true, 0, null, 1));
        _columnsReport.put("photoMode", new TableInfo.Column("photoMode", "TEXT", true, 0, null, 1));
        _columnsReport.put("weather", new TableInfo.Column("weather", "INTEGER", true, 0, null, 1));
        _columnsReport.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
        _columnsReport.put("otherTools", new TableInfo.Column("otherTools", "TEXT", true, 0, null, 1));
        _columnsReport.put("docketNumber", new TableInfo.Column("docketNumber", "TEXT", true, 0, null, 1));
        _columnsReport.put("docketQuantity", new TableInfo.Column("docketQuantity", "TEXT", true, 0, null, 1));
        _columnsReport.put("typeId", new TableInfo.Column("typeId", "INTEGER", true, 0, null, 1));
        _columnsReport.put("direction", new TableInfo.Column("direction", "INTEGER", true, 0, null, 1));
        _columnsReport.put("totalLength", new TableInfo.Column("totalLength", "INTEGER", true, 0, null, 1));
        _columnsReport.put("quantityDetail", new TableInfo.Column("quantityDetail", "TEXT", true, 0, null, 1));
        _columnsReport.put("reportType", new TableInfo.Column("reportType", "INTEGER", true, 0, null, 1));
        _columnsReport.put("contractors", new TableInfo.Column("contractors", "TEXT", true, 0, null, 1));
        _columnsReport.put("instructionId", new TableInfo.Column("instructionId", "INTEGER", true, 0, null, 1));
        _columnsReport.put("companyId", new TableInfo.Column("companyId", "INTEGER", true, 0, null, 1));
        _columnsReport.put("programDateStart", new TableInfo.Column("programDateStart", "INTEGER", true, 0, null, 1));
        _columnsReport.put("programDateEnd", new TableInfo.Column("programDateEnd", "INTEGER", true, 0, null, 1));
        _columnsReport.put("isTipsShown", new TableInfo.Column("isTipsShown", "INTEGER", true, 0, null, 1));
        _columnsReport.put("warningNotes", new TableInfo.Column("warningNotes", "TEXT", false, 0, null, 1));
        // stateId had key position 1 in the State block but is 0 here, because Report's key is
        // reportUuid. The copied columns keep their types and NOT NULL flags but not their key
        // role.
        _columnsReport.put("stateId", new TableInfo.Column("stateId", "INTEGER", true, 0, null, 1));
        _columnsReport.put("stateName", new TableInfo.Column("stateName", "TEXT", true, 0, null, 1));
        _columnsReport.put("userState", new TableInfo.Column("userState", "INTEGER", true, 0, null, 1));
        _columnsReport.put("districts", new TableInfo.Column("districts", "TEXT", true, 0, null, 1));
        _columnsReport.put("districtId", new TableInfo.Column("districtId", "INTEGER", true, 0, null, 1));
        _columnsReport.put("branchId", new TableInfo.Column("branchId", "INTEGER", true, 0, null, 1));
        _columnsReport.put("districtName", new TableInfo.Column("districtName", "TEXT", true, 0, null, 1));
        _columnsReport.put("userDistrict", new TableInfo.Column("userDistrict", "INTEGER", true, 0, null, 1));
        _columnsReport.put("routes", new TableInfo.Column("routes", "TEXT", true, 0, null, 1));
        _columnsReport.put("routeId", new TableInfo.Column("routeId", "INTEGER", true, 0, null, 1));
        _columnsReport.put("routeNumber", new TableInfo.Column("routeNumber", "TEXT", true, 0, null, 1));
        _columnsReport.put("routeName", new TableInfo.Column("routeName", "TEXT", true, 0, null, 1));
        _columnsReport.put("fromSection", new TableInfo.Column("fromSection", "TEXT", true, 0, null, 1));
        _columnsReport.put("toSection", new TableInfo.Column("toSection", "TEXT", true, 0, null, 1));
        _columnsReport.put("userRoute", new TableInfo.Column("userRoute", "INTEGER", true, 0, null, 1));
        // The thirteen Category columns start here; categoryId again has key position 0, since it
        // is not Report's key.
        _columnsReport.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, 1));
        _columnsReport.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, 1));
        _columnsReport.put("showSectionPerkeja", new TableInfo.Column("showSectionPerkeja", "INTEGER", true, 0, null, 1));
        _columnsReport.put("isArahanCategory", new TableInfo.Column("isArahanCategory", "INTEGER", true, 0, null, 1));
        _columnsReport.put("isProgramCategory", new TableInfo.Column("isProgramCategory", "INTEGER", true, 0, null, 1));
        _columnsReport.put("isAmaranCategory", new TableInfo.Column("isAmaranCategory", "INTEGER", true, 0, null, 1));
        _columnsReport.put("userCategory", new TableInfo.Column("userCategory", "INTEGER", true, 0, null, 1));
        _columnsReport.put("types", new TableInfo.Column("types", "TEXT", true, 0, null, 1));
        _columnsReport.put("tools", new TableInfo.Column("tools", "TEXT", true, 0, null, 1));
        _columnsReport.put("checklist", new TableInfo.Column("checklist", "TEXT", true, 0, null, 1));
        _columnsReport.put("programField", new TableInfo.Column("programField", "TEXT", true, 0, null, 1));
        _columnsReport.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0, null, 1));
        _columnsReport.put("imageTpm", new TableInfo.Column("imageTpm", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysReport = new HashSet(0);
        final HashSet _indicesReport = new HashSet(0);
        final TableInfo _infoReport = new TableInfo("Report", _columnsReport, _foreignKeysReport, _indicesReport);
        final TableInfo _existingReport = TableInfo.read(db, "Report");
        if (!_infoReport.equals(_existingReport)) {
          return new RoomOpenHelper.ValidationResult(false, "Report(com.eldavel.entity.Report).\n"
                  + " Expected:\n" + _infoReport + "\n"
                  + " Found:\n" + _existingReport);
        }
        // Photo's id has key position 1. AUTOINCREMENT is not among the values this Column holds,
        // so only the type, nullability and key position of id are compared.
        final HashMap<String, TableInfo.Column> _columnsPhoto = new HashMap<String, TableInfo.Column>(8);
        _columnsPhoto.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPhoto.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsPhoto.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsPhoto.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsPhoto.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
        _columnsPhoto.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsPhoto.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
        _columnsPhoto.put("extraType", new TableInfo.Column("extraType", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysPhoto = new HashSet(0);
        final HashSet _indicesPhoto = new HashSet(0);
        final TableInfo _infoPhoto = new TableInfo("Photo", _columnsPhoto, _foreignKeysPhoto, _indicesPhoto);
        final TableInfo _existingPhoto = TableInfo.read(db, "Photo");
        if (!_infoPhoto.equals(_existingPhoto)) {
          return new RoomOpenHelper.ValidationResult(false, "Photo(com.eldavel.entity.Photo).\n"
                  + " Expected:\n" + _infoPhoto + "\n"
                  + " Found:\n" + _existingPhoto);
        }
        // UserRole: roleId key plus roleName.
        final HashMap<String, TableInfo.Column> _columnsUserRole = new HashMap<String, TableInfo.Column>(2);
        _columnsUserRole.put("roleId", new TableInfo.Column("roleId", "INTEGER", true, 1, null, 1));
        _columnsUserRole.put("roleName", new TableInfo.Column("roleName", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysUserRole = new HashSet(0);
        final HashSet _indicesUserRole = new HashSet(0);
        final TableInfo _infoUserRole = new TableInfo("UserRole", _columnsUserRole, _foreignKeysUserRole, _indicesUserRole);
        final TableInfo _existingUserRole = TableInfo.read(db, "UserRole");
        if (!_infoUserRole.equals(_existingUserRole)) {
          return new RoomOpenHelper.ValidationResult(false, "UserRole(com.eldavel.entity.UserRole).\n"
                  + " Expected:\n" + _infoUserRole + "\n"
                  + " Found:\n" + _existingUserRole);
        }
        // Branch: branchId key plus branchName.
        final HashMap<String, TableInfo.Column> _columnsBranch = new HashMap<String, TableInfo.Column>(2);
        _columnsBranch.put("branchId", new TableInfo.Column("branchId", "INTEGER", true, 1, null, 1));
        _columnsBranch.put("branchName", new TableInfo.Column("branchName", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysBranch = new HashSet(0);
        final HashSet _indicesBranch = new HashSet(0);
        final TableInfo _infoBranch = new TableInfo("Branch", _columnsBranch, _foreignKeysBranch, _indicesBranch);
        final TableInfo _existingBranch = TableInfo.read(db, "Branch");
        if (!_infoBranch.equals(_existingBranch)) {
          return new RoomOpenHelper.ValidationResult(false, "Branch(com.eldavel.entity.Branch).\n"
                  + " Expected:\n" + _infoBranch + "\n"
                  + " Found:\n" + _existingBranch);
        }
        // R02QuantityItem: the key is TEXT itemId, and width and thickness are declared REAL.
        final HashMap<String, TableInfo.Column> _columnsR02QuantityItem = new HashMap<String, TableInfo.Column>(6);
        _columnsR02QuantityItem.put("itemId", new TableInfo.Column("itemId", "TEXT", true, 1, null, 1));
        _columnsR02QuantityItem.put("rangeName", new TableInfo.Column("rangeName", "TEXT", true, 0, null, 1));
        _columnsR02QuantityItem.put("width", new TableInfo.Column("width", "REAL", true, 0, null, 1));
        _columnsR02QuantityItem.put("thickness", new TableInfo.Column("thickness", "REAL", true, 0, null, 1));
        _columnsR02QuantityItem.put("guardRail", new TableInfo.Column("guardRail", "INTEGER", true, 0, null, 1));
        _columnsR02QuantityItem.put("validated", new TableInfo.Column("validated", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysR02QuantityItem = new HashSet(0);
        final HashSet _indicesR02QuantityItem = new HashSet(0);
        final TableInfo _infoR02QuantityItem = new TableInfo("R02QuantityItem", _columnsR02QuantityItem, _foreignKeysR02QuantityItem, _indicesR02QuantityItem);
        final TableInfo _existingR02QuantityItem = TableInfo.read(db, "R02QuantityItem");
        if (!_infoR02QuantityItem.equals(_existingR02QuantityItem)) {
          return new RoomOpenHelper.ValidationResult(false, "R02QuantityItem(com.eldavel.entity.R02QuantityItem).\n"
                  + " Expected:\n" + _infoR02QuantityItem + "\n"
                  + " Found:\n" + _existingR02QuantityItem);
        }
        // Contractor: companyId key, then companyName and selected.
        final HashMap<String, TableInfo.Column> _columnsContractor = new HashMap<String, TableInfo.Column>(3);
        _columnsContractor.put("companyId", new TableInfo.Column("companyId", "INTEGER", true, 1, null, 1));
        _columnsContractor.put("companyName", new TableInfo.Column("companyName", "TEXT", true, 0, null, 1));
        _columnsContractor.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysContractor = new HashSet(0);
        final HashSet _indicesContractor = new HashSet(0);
        final TableInfo _infoContractor = new TableInfo("Contractor", _columnsContractor, _foreignKeysContractor, _indicesContractor);
        final TableInfo _existingContractor = TableInfo.read(db, "Contractor");
        if (!_infoContractor.equals(_existingContractor)) {
          return new RoomOpenHelper.ValidationResult(false, "Contractor(com.eldavel.entity.Contractor).\n"
                  + " Expected:\n" + _infoContractor + "\n"
                  + " Found:\n" + _existingContractor);
        }
        // WarningCheck: checkId key, then title and checkItem.
        final HashMap<String, TableInfo.Column> _columnsWarningCheck = new HashMap<String, TableInfo.Column>(3);
        _columnsWarningCheck.put("checkId", new TableInfo.Column("checkId", "INTEGER", true, 1, null, 1));
        _columnsWarningCheck.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsWarningCheck.put("checkItem", new TableInfo.Column("checkItem", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysWarningCheck = new HashSet(0);
        final HashSet _indicesWarningCheck = new HashSet(0);
        final TableInfo _infoWarningCheck = new TableInfo("WarningCheck", _columnsWarningCheck, _foreignKeysWarningCheck, _indicesWarningCheck);
        final TableInfo _existingWarningCheck = TableInfo.read(db, "WarningCheck");
        if (!_infoWarningCheck.equals(_existingWarningCheck)) {
          return new RoomOpenHelper.ValidationResult(false, "WarningCheck(com.eldavel.entity.WarningCheck).\n"
                  + " Expected:\n" + _infoWarningCheck + "\n"
                  + " Found:\n" + _existingWarningCheck);
        }
        // WarningCheckItem: a non-AUTOINCREMENT id key, then name and checked.
        final HashMap<String, TableInfo.Column> _columnsWarningCheckItem = new HashMap<String, TableInfo.Column>(3);
        _columnsWarningCheckItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsWarningCheckItem.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsWarningCheckItem.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysWarningCheckItem = new HashSet(0);
        final HashSet _indicesWarningCheckItem = new HashSet(0);
        final TableInfo _infoWarningCheckItem = new TableInfo("WarningCheckItem", _columnsWarningCheckItem, _foreignKeysWarningCheckItem, _indicesWarningCheckItem);
        final TableInfo _existingWarningCheckItem = TableInfo.read(db, "WarningCheckItem");
        if (!_infoWarningCheckItem.equals(_existingWarningCheckItem)) {
          return new RoomOpenHelper.ValidationResult(false, "WarningCheckItem(com.eldavel.entity.WarningCheckItem).\n"
                  + " Expected:\n" + _infoWarningCheckItem + "\n"
                  + " Found:\n" + _existingWarningCheckItem);
        }
        // Capacity 38 matches InspectionReport's eleven own columns plus the 27 it repeats from
        // other tables.
        final HashMap<String, TableInfo.Column> _columnsInspectionReport = new HashMap<String, TableInfo.Column>(38);
        _columnsInspectionReport.put("reportUuid", new TableInfo.Column("reportUuid", "TEXT", true, 1, null, 1));
        _columnsInspectionReport.put("startSection", new TableInfo.Column("startSection", "TEXT", true, 0, null, 1));
        _columnsInspectionReport.put("endSection", new TableInfo.Column("endSection", "TEXT", true, 0, null, 1));
        _columnsInspectionReport.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsInspectionReport.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsInspectionReport.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsInspectionReport.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        _columnsInspectionReport.put("photos", new TableInfo.Column("photos", "TEXT", true, 0, null, 1));
        _columnsInspectionReport.put("contractors", new TableInfo.Column("contractors", "TEXT", true, 0, null, 1));
        _columnsInspectionReport.put("quantityList", new TableInfo.Column("quantityList", "TEXT", true, 0, null, 1));
        _columnsInspectionReport.put("inspectionMode", new TableInfo.Column("inspectionMode", "INTEGER", true, 0, null, 1));
        // From here the State, District and Route columns repeat as in Report, again with key
        // position 0.
        _columnsInspectionReport.put("stateId", new TableInfo.Column("stateId", "INTEGER", true, 0, null, 1));
        _columnsInspectionReport.put("stateName", new TableInfo.Column("stateName", "TEXT", true, 0, null, 1));
        _columnsInspectionReport.put("userState", new TableInfo.Column("userState", "INTEGER", true, 0, null, 1));
        _columnsInspectionReport.put("districts", new TableInfo.Column("districts", "TEXT", true, 0, null, 1));
        _columnsInspectionReport.put("districtId", new TableInfo.Column("districtId", "INTEGER", true, 0, null, 1));
        _columnsInspectionReport.put("branchId", new TableInfo.Column("branchId", "INTEGER", true, 0, null, 1));
        _columnsInspectionReport.put("districtName", new TableInfo.Column("districtName", "TEXT", true, 0, null, 1));
        _columnsInspectionReport.put("userDistrict", new TableInfo.Column("userDistrict", "INTEGER", true, 0, null, 1));
        _columnsInspectionReport.put("routes", new TableInfo.Column("routes", "TEXT", true, 0, null, 1));
        _columnsInspectionReport.put("routeId", new TableInfo.Column("routeId", "INTEGER", true, 0, null, 1));
        _columnsInspectionReport.put("routeNumber", new TableInfo.Column("routeNumber", "TEXT", true, 0, null, 1));
        _columnsInspectionReport.put("routeName", new TableInfo.Column("routeName", "TEXT", true, 0, null, 1));
        _columnsInspectionReport.put("fromSection", new TableInfo.Column("fromSection", "TEXT", true, 0, null, 1));
        _columnsInspectionReport.put("toSection", new TableInfo.Column("toSection", "TEXT", true, 0, null, 1));
        _columnsInspectionReport.put("userRoute", new TableInfo.Column("userRoute", "INTEGER", true, 0, null, 1));
        // inspectionId through inspectionCategoryItems mirror InspectionCategory; from categoryId
        // onward the entries mirror InspectionCategoryItem.
        _columnsInspectionReport.put("inspectionId", new TableInfo.Column("inspectionId", "INTEGER", true, 0, null, 1));
        _columnsInspectionReport.put("inspectionName", new TableInfo.Column("inspectionName", "TEXT", true, 0, null, 1));
        _columnsInspectionReport.put("inspectionCategoryItems", new TableInfo.Column("inspectionCategoryItems", "TEXT", true, 0, null, 1));
        _columnsInspectionReport.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, 1));
        _columnsInspectionReport.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, 1));
        _columnsInspectionReport.put("categoryCode", new TableInfo.Column("categoryCode", "TEXT", true, 0, null, 1));
        _columnsInspectionReport.put("maximumPhoto", new TableInfo.Column("maximumPhoto", "INTEGER", true, 0, null, 1));
        _columnsInspectionReport.put("maximumQuantity", new TableInfo.Column("maximumQuantity", "INTEGER", true, 0, null, 1));
        _columnsInspectionReport.put("requiredCompany", new TableInfo.Column("requiredCompany", "INTEGER", true, 0, null, 1));
        _columnsInspectionReport.put("directions", new TableInfo.Column("directions", "TEXT", true, 0, null, 1));
        _columnsInspectionReport.put("measurementUnit", new TableInfo.Column("measurementUnit", "TEXT", true, 0, null, 1));
        _columnsInspectionReport.put("defectList", new TableInfo.Column("defectList", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysInspectionReport = new HashSet(0);
        final HashSet _indicesInspectionReport = new HashSet(0);
        final TableInfo _infoInspectionReport = new TableInfo("InspectionReport", _columnsInspectionReport, _foreignKeysInspectionReport, _indicesInspectionReport);
        final TableInfo _existingInspectionReport = TableInfo.read(db, "InspectionReport");
        if (!_infoInspectionReport.equals(_existingInspectionReport)) {
          return new RoomOpenHelper.ValidationResult(false, "InspectionReport(com.eldavel.entity.InspectionReport).\n"
                  + " Expected:\n" + _infoInspectionReport + "\n"
                  + " Found:\n" + _existingInspectionReport);
        }
        // InspectionCategory: inspectionId is the key here, unlike its position-0 copy inside
        // InspectionReport.
        final HashMap<String, TableInfo.Column> _columnsInspectionCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsInspectionCategory.put("inspectionId", new TableInfo.Column("inspectionId", "INTEGER", true, 1, null, 1));
        _columnsInspectionCategory.put("inspectionName", new TableInfo.Column("inspectionName", "TEXT", true, 0, null, 1));
        _columnsInspectionCategory.put("inspectionCategoryItems", new TableInfo.Column("inspectionCategoryItems", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysInspectionCategory = new HashSet(0);
        final HashSet _indicesInspectionCategory = new HashSet(0);
        final TableInfo _infoInspectionCategory = new TableInfo("InspectionCategory", _columnsInspectionCategory, _foreignKeysInspectionCategory, _indicesInspectionCategory);
        final TableInfo _existingInspectionCategory = TableInfo.read(db, "InspectionCategory");
        if (!_infoInspectionCategory.equals(_existingInspectionCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "InspectionCategory(com.eldavel.entity.InspectionCategory).\n"
                  + " Expected:\n" + _infoInspectionCategory + "\n"
                  + " Found:\n" + _existingInspectionCategory);
        }
        // InspectionCategoryItem: categoryId is the key here, with the same nine columns
        // InspectionReport repeats.
        final HashMap<String, TableInfo.Column> _columnsInspectionCategoryItem = new HashMap<String, TableInfo.Column>(9);
        _columnsInspectionCategoryItem.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 1, null, 1));
        _columnsInspectionCategoryItem.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, 1));
        _columnsInspectionCategoryItem.put("categoryCode", new TableInfo.Column("categoryCode", "TEXT", true, 0, null, 1));
        _columnsInspectionCategoryItem.put("maximumPhoto", new TableInfo.Column("maximumPhoto", "INTEGER", true, 0, null, 1));
        _columnsInspectionCategoryItem.put("maximumQuantity", new TableInfo.Column("maximumQuantity", "INTEGER", true, 0, null, 1));
        _columnsInspectionCategoryItem.put("requiredCompany", new TableInfo.Column("requiredCompany", "INTEGER", true, 0, null, 1));
        _columnsInspectionCategoryItem.put("directions", new TableInfo.Column("directions", "TEXT", true, 0, null, 1));
        _columnsInspectionCategoryItem.put("measurementUnit", new TableInfo.Column("measurementUnit", "TEXT", true, 0, null, 1));
        _columnsInspectionCategoryItem.put("defectList", new TableInfo.Column("defectList", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysInspectionCategoryItem = new HashSet(0);
        final HashSet _indicesInspectionCategoryItem = new HashSet(0);
        final TableInfo _infoInspectionCategoryItem = new TableInfo("InspectionCategoryItem", _columnsInspectionCategoryItem, _foreignKeysInspectionCategoryItem, _indicesInspectionCategoryItem);
        final TableInfo _existingInspectionCategoryItem = TableInfo.read(db, "InspectionCategoryItem");
        if (!_infoInspectionCategoryItem.equals(_existingInspectionCategoryItem)) {
          return new RoomOpenHelper.ValidationResult(false, "InspectionCategoryItem(com.eldavel.entity.InspectionCategoryItem).\n"
                  + " Expected:\n" + _infoInspectionCategoryItem + "\n"
                  + " Found:\n" + _existingInspectionCategoryItem);
        }
        // Defect: defectId key plus defectName.
        final HashMap<String, TableInfo.Column> _columnsDefect = new HashMap<String, TableInfo.Column>(2);
        _columnsDefect.put("defectId", new TableInfo.Column("defectId", "INTEGER", true, 1, null, 1));
        _columnsDefect.put("defectName", new TableInfo.Column("defectName", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysDefect = new HashSet(0);
        final HashSet _indicesDefect = new HashSet(0);
        final TableInfo _infoDefect = new TableInfo("Defect", _columnsDefect, _foreignKeysDefect, _indicesDefect);
        final TableInfo _existingDefect = TableInfo.read(db, "Defect");
        if (!_infoDefect.equals(_existingDefect)) {
          return new RoomOpenHelper.ValidationResult(false, "Defect(com.eldavel.entity.Defect).\n"
                  + " Expected:\n" + _infoDefect + "\n"
                  + " Found:\n" + _existingDefect);
        }
        // notes, defectId and defectName carry false for NOT NULL; defectId is the INTEGER one
        // among them.
        final HashMap<String, TableInfo.Column> _columnsInspectionQuantity = new HashMap<String, TableInfo.Column>(7);
        _columnsInspectionQuantity.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
        _columnsInspectionQuantity.put("measurement", new TableInfo.Column("measurement", "TEXT", true, 0, null, 1));
        _columnsInspectionQuantity.put("direction", new TableInfo.Column("direction", "TEXT", true, 0, null, 1));
        _columnsInspectionQuantity.put("unit", new TableInfo.Column("unit", "TEXT", true, 0, null, 1));
        _columnsInspectionQuantity.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
        _columnsInspectionQuantity.put("defectId", new TableInfo.Column("defectId", "INTEGER", false, 0, null, 1));
        _columnsInspectionQuantity.put("defectName", new TableInfo.Column("defectName", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysInspectionQuantity = new HashSet(0);
        final HashSet _indicesInspectionQuantity = new HashSet(0);
        final TableInfo _infoInspectionQuantity = new TableInfo("InspectionQuantity", _columnsInspectionQuantity, _foreignKeysInspectionQuantity, _indicesInspectionQuantity);
        final TableInfo _existingInspectionQuantity = TableInfo.read(db, "InspectionQuantity");
        if (!_infoInspectionQuantity.equals(_existingInspectionQuantity)) {
          return new RoomOpenHelper.ValidationResult(false, "InspectionQuantity(com.eldavel.entity.InspectionQuantity).\n"
                  + " Expected:\n" + _infoInspectionQuantity + "\n"
                  + " Found:\n" + _existingInspectionQuantity);
        }
        // Notification: id is the key, read and priority are NOT NULL INTEGERs, and icon is the
        // single nullable entry.
        final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(9);
        _columnsNotification.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsNotification.put("notificationId", new TableInfo.Column("notificationId", "INTEGER", true, 0, null, 1));
        _columnsNotification.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsNotification.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsNotification.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
        _columnsNotification.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsNotification.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, 1));
        _columnsNotification.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        _columnsNotification.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysNotification = new HashSet(0);
        final HashSet _indicesNotification = new HashSet(0);
        final TableInfo _infoNotification = new TableInfo("Notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        final TableInfo _existingNotification = TableInfo.read(db, "Notification");
        if (!_infoNotification.equals(_existingNotification)) {
          return new RoomOpenHelper.ValidationResult(false, "Notification(com.eldavel.entity.Notification).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
        // The TableInfo name is the snake_case table name object_detection, while the message also
        // names the ObjectDetection class.
        final HashMap<String, TableInfo.Column> _columnsObjectDetection = new HashMap<String, TableInfo.Column>(7);
        _columnsObjectDetection.put("detectionUuid", new TableInfo.Column("detectionUuid", "TEXT", true, 1, null, 1));
        _columnsObjectDetection.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsObjectDetection.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsObjectDetection.put("startAt", new TableInfo.Column("startAt", "INTEGER", true, 0, null, 1));
        _columnsObjectDetection.put("endAt", new TableInfo.Column("endAt", "INTEGER", true, 0, null, 1));
        _columnsObjectDetection.put("photos", new TableInfo.Column("photos", "TEXT", true, 0, null, 1));
        _columnsObjectDetection.put("detectAccuracy", new TableInfo.Column("detectAccuracy", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysObjectDetection = new HashSet(0);
        final HashSet _indicesObjectDetection = new HashSet(0);
        final TableInfo _infoObjectDetection = new TableInfo("object_detection", _columnsObjectDetection, _foreignKeysObjectDetection, _indicesObjectDetection);
        final TableInfo _existingObjectDetection = TableInfo.read(db, "object_detection");
        if (!_infoObjectDetection.equals(_existingObjectDetection)) {
          return new RoomOpenHelper.ValidationResult(false, "object_detection(com.eldavel.entity.ObjectDetection).\n"
                  + " Expected:\n" + _infoObjectDetection + "\n"
                  + " Found:\n" + _existingObjectDetection);
        }
        // detect_accuracy: id key, a REAL accuracy and an unindexed uuid.
        final HashMap<String, TableInfo.Column> _columnsDetectAccuracy = new HashMap<String, TableInfo.Column>(3);
        _columnsDetectAccuracy.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDetectAccuracy.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, 1));
        _columnsDetectAccuracy.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysDetectAccuracy = new HashSet(0);
        final HashSet _indicesDetectAccuracy = new HashSet(0);
        final TableInfo _infoDetectAccuracy = new TableInfo("detect_accuracy", _columnsDetectAccuracy, _foreignKeysDetectAccuracy, _indicesDetectAccuracy);
        final TableInfo _existingDetectAccuracy = TableInfo.read(db, "detect_accuracy");
        if (!_infoDetectAccuracy.equals(_existingDetectAccuracy)) {
          return new RoomOpenHelper.ValidationResult(false, "detect_accuracy(com.eldavel.entity.DetectAccuracy).\n"
                  + " Expected:\n" + _infoDetectAccuracy + "\n"
                  + " Found:\n" + _existingDetectAccuracy);
        }
        // disaster_photo: id key, then path and uuid, both NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsDisasterPhoto = new HashMap<String, TableInfo.Column>(3);
        _columnsDisasterPhoto.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDisasterPhoto.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
        _columnsDisasterPhoto.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysDisasterPhoto = new HashSet(0);
        final HashSet _indicesDisasterPhoto = new HashSet(0);
        final TableInfo _infoDisasterPhoto = new TableInfo("disaster_photo", _columnsDisasterPhoto, _foreignKeysDisasterPhoto, _indicesDisasterPhoto);
        final TableInfo _existingDisasterPhoto = TableInfo.read(db, "disaster_photo");
        if (!_infoDisasterPhoto.equals(_existingDisasterPhoto)) {
          return new RoomOpenHelper.ValidationResult(false, "disaster_photo(com.eldavel.entity.DisasterPhoto).\n"
                  + " Expected:\n" + _infoDisasterPhoto + "\n"
                  + " Found:\n" + _existingDisasterPhoto);
        }
        // speed and bearing are the two nullable REAL columns, matching their lack of NOT NULL in
        // the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsTrackingPoint = new HashMap<String, TableInfo.Column>(6);
        _columnsTrackingPoint.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTrackingPoint.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, 1));
        _columnsTrackingPoint.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, 1));
        _columnsTrackingPoint.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsTrackingPoint.put("speed", new TableInfo.Column("speed", "REAL", false, 0, null, 1));
        _columnsTrackingPoint.put("bearing", new TableInfo.Column("bearing", "REAL", false, 0, null, 1));
        final HashSet _foreignKeysTrackingPoint = new HashSet(0);
        final HashSet _indicesTrackingPoint = new HashSet(0);
        final TableInfo _infoTrackingPoint = new TableInfo("tracking_point", _columnsTrackingPoint, _foreignKeysTrackingPoint, _indicesTrackingPoint);
        final TableInfo _existingTrackingPoint = TableInfo.read(db, "tracking_point");
        if (!_infoTrackingPoint.equals(_existingTrackingPoint)) {
          // This message names com.eldavel.tracking.TrackingPoint, outside the
          // com.eldavel.entity package the other messages use. Only the text differs, and the
          // comparison itself follows the same rules.
          return new RoomOpenHelper.ValidationResult(false, "tracking_point(com.eldavel.tracking.TrackingPoint).\n"
                  + " Expected:\n" + _infoTrackingPoint + "\n"
                  + " Found:\n" + _existingTrackingPoint);
        }
        // Defaults are given as SQL text with quotes included: 0 for the numbers, two single
        // quotes for remark and a quoted [] for defect, exactly as the CREATE statement writes
        // them, so the two should be edited together. defect is the only non-key column here
        // marked NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsQuantityVillageRoad = new HashMap<String, TableInfo.Column>(7);
        _columnsQuantityVillageRoad.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
        _columnsQuantityVillageRoad.put("totalLength", new TableInfo.Column("totalLength", "INTEGER", false, 0, "0", 1));
        _columnsQuantityVillageRoad.put("complainId", new TableInfo.Column("complainId", "INTEGER", false, 0, "0", 1));
        _columnsQuantityVillageRoad.put("rehabId", new TableInfo.Column("rehabId", "INTEGER", false, 0, "0", 1));
        _columnsQuantityVillageRoad.put("treatmentId", new TableInfo.Column("treatmentId", "INTEGER", false, 0, "0", 1));
        _columnsQuantityVillageRoad.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, "''", 1));
        _columnsQuantityVillageRoad.put("defect", new TableInfo.Column("defect", "TEXT", true, 0, "'[]'", 1));
        final HashSet _foreignKeysQuantityVillageRoad = new HashSet(0);
        final HashSet _indicesQuantityVillageRoad = new HashSet(0);
        final TableInfo _infoQuantityVillageRoad = new TableInfo("quantity_village_road", _columnsQuantityVillageRoad, _foreignKeysQuantityVillageRoad, _indicesQuantityVillageRoad);
        final TableInfo _existingQuantityVillageRoad = TableInfo.read(db, "quantity_village_road");
        if (!_infoQuantityVillageRoad.equals(_existingQuantityVillageRoad)) {
          return new RoomOpenHelper.ValidationResult(false, "quantity_village_road(com.eldavel.entity.QuantityVillageRoad).\n"
                  + " Expected:\n" + _infoQuantityVillageRoad + "\n"
                  + " Found:\n" + _existingQuantityVillageRoad);
        }
        // defect_score: id key, then key, value and uuid, all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsDefectScore = new HashMap<String, TableInfo.Column>(4);
        _columnsDefectScore.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDefectScore.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, 1));
        _columnsDefectScore.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, 1));
        _columnsDefectScore.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysDefectScore = new HashSet(0);
        final HashSet _indicesDefectScore = new HashSet(0);
        final TableInfo _infoDefectScore = new TableInfo("defect_score", _columnsDefectScore, _foreignKeysDefectScore, _indicesDefectScore);
        final TableInfo _existingDefectScore = TableInfo.read(db, "defect_score");
        if (!_infoDefectScore.equals(_existingDefectScore)) {
          return new RoomOpenHelper.ValidationResult(false, "defect_score(com.eldavel.entity.DefectScore).\n"
                  + " Expected:\n" + _infoDefectScore + "\n"
                  + " Found:\n" + _existingDefectScore);
        }
        // InspectionReportAi: reportUuid key and five NOT NULL columns.
        final HashMap<String, TableInfo.Column> _columnsInspectionReportAi = new HashMap<String, TableInfo.Column>(6);
        _columnsInspectionReportAi.put("reportUuid", new TableInfo.Column("reportUuid", "TEXT", true, 1, null, 1));
        _columnsInspectionReportAi.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, 1));
        _columnsInspectionReportAi.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, 1));
        _columnsInspectionReportAi.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsInspectionReportAi.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        _columnsInspectionReportAi.put("photos", new TableInfo.Column("photos", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysInspectionReportAi = new HashSet(0);
        final HashSet _indicesInspectionReportAi = new HashSet(0);
        final TableInfo _infoInspectionReportAi = new TableInfo("InspectionReportAi", _columnsInspectionReportAi, _foreignKeysInspectionReportAi, _indicesInspectionReportAi);
        final TableInfo _existingInspectionReportAi = TableInfo.read(db, "InspectionReportAi");
        if (!_infoInspectionReportAi.equals(_existingInspectionReportAi)) {
          return new RoomOpenHelper.ValidationResult(false, "InspectionReportAi(com.eldavel.entity.InspectionReportAi).\n"
                  + " Expected:\n" + _infoInspectionReportAi + "\n"
                  + " Found:\n" + _existingInspectionReportAi);
        }
        // Reached only after all 28 comparisons pass; a successful result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "38842039832ee1253821eddee77e7d70", "da0e68483c187e892358fe1b0dbcbe80");
    // configuration.name may be null, which SupportSQLiteOpenHelper treats as an in-memory
    // database. The callback is the RoomOpenHelper built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory also comes from the configuration, so the SQLite implementation behind the
    // helper is whatever the builder was given or its default.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    // The helper is returned unopened; the file is first opened when a readable or writable
    // database is requested from it.
    return _helper;
  }

  /**
   * Empties every table in one transaction, then checkpoints the WAL and, outside a transaction,
   * vacuums the file.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because emptying 28 tables and then vacuuming can block for a long time.
    super.assertNotMainThread();
    // If the file is not open yet, this call opens it, and that can trigger creation or migration
    // through the delegate before any delete runs.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // RoomDatabase.beginTransaction is used instead of _db.beginTransaction so that the matching
      // endTransaction can tell the invalidation tracker about the deletes.
      super.beginTransaction();
      // There are no foreign keys, so the deletes need no particular order. DELETE leaves
      // sqlite_sequence untouched: if Photo's highest id was 40, the next Photo insert after
      // clearing still gets 41.
      _db.execSQL("DELETE FROM `State`");
      _db.execSQL("DELETE FROM `District`");
      _db.execSQL("DELETE FROM `Route`");
      _db.execSQL("DELETE FROM `Category`");
      _db.execSQL("DELETE FROM `Type`");
      _db.execSQL("DELETE FROM `Form`");
      _db.execSQL("DELETE FROM `Tools`");
      _db.execSQL("DELETE FROM `Report`");
      _db.execSQL("DELETE FROM `Photo`");
      _db.execSQL("DELETE FROM `UserRole`");
      _db.execSQL("DELETE FROM `Branch`");
      _db.execSQL("DELETE FROM `R02QuantityItem`");
      _db.execSQL("DELETE FROM `Contractor`");
      _db.execSQL("DELETE FROM `WarningCheck`");
      _db.execSQL("DELETE FROM `WarningCheckItem`");
      _db.execSQL("DELETE FROM `InspectionReport`");
      _db.execSQL("DELETE FROM `InspectionCategory`");
      _db.execSQL("DELETE FROM `InspectionCategoryItem`");
      _db.execSQL("DELETE FROM `Defect`");
      _db.execSQL("DELETE FROM `InspectionQuantity`");
      _db.execSQL("DELETE FROM `Notification`");
      _db.execSQL("DELETE FROM `object_detection`");
      _db.execSQL("DELETE FROM `detect_accuracy`");
      _db.execSQL("DELETE FROM `disaster_photo`");
      _db.execSQL("DELETE FROM `tracking_point`");
      _db.execSQL("DELETE FROM `quantity_village_road`");
      _db.execSQL("DELETE FROM `defect_score`");
      _db.execSQL("DELETE FROM `InspectionReportAi`");
      // Marked successful only after all 28 deletes. If any delete throws, this line is skipped
      // and endTransaction rolls every delete back.
      super.setTransactionSuccessful();
    } finally {
      // Runs even after a failed delete. If the caller was already inside a transaction, this only
      // closes the inner one, and nothing is committed yet.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main file. The cursor is closed at
      // once because the checkpoint's result row is not read. This also runs after a rollback.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open, and in that case the file keeps its freed pages.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file so that the space left by the deleted rows is given back.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected androidx.room.InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table is declared with shadow tables and there are no views.
    // The 28 names after them follow createAllTables order. A table created above but left out of
    // this list is not passed to androidx.room.InvalidationTracker.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Passing this database lets the tracker work on the connection that onOpen sets up through
    // internalInitInvalidationTracker.
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "State","District","Route","Category","Type","Form","Tools","Report","Photo","UserRole","Branch","R02QuantityItem","Contractor","WarningCheck","WarningCheckItem","InspectionReport","InspectionCategory","InspectionCategoryItem","Defect","InspectionQuantity","Notification","object_detection","detect_accuracy","disaster_photo","tracking_point","quantity_village_road","defect_score","InspectionReportAi");
  }

  // Double-checked locking. Once the DAO exists, the volatile read returns it at once; otherwise
  // the second null check under the lock stops two first callers racing each other from both
  // building a StateDao_Impl. The lock is this database object, shared by every accessor below, so
  // first-time creation of different DAOs is serialized.
  @Override
  public StateDao stateDao() {
    if (_stateDao != null) {
      return _stateDao;
    } else {
      synchronized(this) {
        if(_stateDao == null) {
          _stateDao = new StateDao_Impl(this);
        }
        return _stateDao;
      }
    }
  }

  // Same lazy, once-only creation as stateDao; the DistrictDao_Impl receives this database, so it
  // runs its queries through the same open helper.
  @Override
  public DistrictDao districtDao() {
    if (_districtDao != null) {
      return _districtDao;
    } else {
      synchronized(this) {
        if(_districtDao == null) {
          _districtDao = new DistrictDao_Impl(this);
        }
        return _districtDao;
      }
    }
  }

  // Returns the cached RouteDao when present; only the first caller, or callers racing it, enter
  // the synchronized block.
  @Override
  public RouteDao routeDao() {
    if (_routeDao != null) {
      return _routeDao;
    } else {
      synchronized(this) {
        if(_routeDao == null) {
          _routeDao = new RouteDao_Impl(this);
        }
        return _routeDao;
      }
    }
  }

  // Builds CategoryDao_Impl at most once; the inner null check covers a thread that was waiting on
  // the lock while another thread created it.
  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  // Lazily creates the ReportDao_Impl that works on Report, the 55-column table; later calls reuse
  // the same instance.
  @Override
  public ReportDao reportDao() {
    if (_reportDao != null) {
      return _reportDao;
    } else {
      synchronized(this) {
        if(_reportDao == null) {
          _reportDao = new ReportDao_Impl(this);
        }
        return _reportDao;
      }
    }
  }

  // ImageDao follows the same pattern; the returned object is the one stored in _imageDao, never a
  // fresh copy.
  @Override
  public ImageDao imageDao() {
    if (_imageDao != null) {
      return _imageDao;
    } else {
      synchronized(this) {
        if(_imageDao == null) {
          _imageDao = new ImageDao_Impl(this);
        }
        return _imageDao;
      }
    }
  }

  // Creates UserRoleDao_Impl on first use under the shared lock.
  @Override
  public UserRoleDao userRoleDao() {
    if (_userRoleDao != null) {
      return _userRoleDao;
    } else {
      synchronized(this) {
        if(_userRoleDao == null) {
          _userRoleDao = new UserRoleDao_Impl(this);
        }
        return _userRoleDao;
      }
    }
  }

  // Creates BranchDao_Impl on first use; later calls return it without locking.
  @Override
  public BranchDao branchDao() {
    if (_branchDao != null) {
      return _branchDao;
    } else {
      synchronized(this) {
        if(_branchDao == null) {
          _branchDao = new BranchDao_Impl(this);
        }
        return _branchDao;
      }
    }
  }

  // Creates InspectionReportDao_Impl once and reuses it for the life of this database object.
  @Override
  public InspectionReportDao inspectionReportDao() {
    if (_inspectionReportDao != null) {
      return _inspectionReportDao;
    } else {
      synchronized(this) {
        if(_inspectionReportDao == null) {
          _inspectionReportDao = new InspectionReportDao_Impl(this);
        }
        return _inspectionReportDao;
      }
    }
  }

  // Creates InspectionCategoryDao_Impl once; the volatile field makes the unlocked read on later
  // calls see the finished object.
  @Override
  public InspectionCategoryDao inspectionCategoryDao() {
    if (_inspectionCategoryDao != null) {
      return _inspectionCategoryDao;
    } else {
      synchronized(this) {
        if(_inspectionCategoryDao == null) {
          _inspectionCategoryDao = new InspectionCategoryDao_Impl(this);
        }
        return _inspectionCategoryDao;
      }
    }
  }

  // Creates NotificationDao_Impl once under the instance lock.
  @Override
  public NotificationDao notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  // Creates DisasterPhotoDao_Impl on the first request and caches it.
  @Override
  public DisasterPhotoDao disasterPhotoDao() {
    if (_disasterPhotoDao != null) {
      return _disasterPhotoDao;
    } else {
      synchronized(this) {
        if(_disasterPhotoDao == null) {
          _disasterPhotoDao = new DisasterPhotoDao_Impl(this);
        }
        return _disasterPhotoDao;
      }
    }
  }

  // Creates TrackingPointDao_Impl on the first request and caches it in _trackingPointDao.
  @Override
  public TrackingPointDao trackingPointDao() {
    if (_trackingPointDao != null) {
      return _trackingPointDao;
    } else {
      synchronized(this) {
        if(_trackingPointDao == null) {
          _trackingPointDao = new TrackingPointDao_Impl(this);
        }
        return _trackingPointDao;
      }
    }
  }

  // Creates QuantityVillageRoadDao_Impl once; the schema's only DEFAULT clauses are on the
  // quantity_village_road table.
  @Override
  public QuantityVillageRoadDao quantityVillageRoadDao() {
    if (_quantityVillageRoadDao != null) {
      return _quantityVillageRoadDao;
    } else {
      synchronized(this) {
        if(_quantityVillageRoadDao == null) {
          _quantityVillageRoadDao = new QuantityVillageRoadDao_Impl(this);
        }
        return _quantityVillageRoadDao;
      }
    }
  }

  // Creates InspectionReportAiDao_Impl once, the last accessor using the shared double-checked
  // lock.
  @Override
  public InspectionReportAiDao inspectionReportAiDao() {
    if (_inspectionReportAiDao != null) {
      return _inspectionReportAiDao;
    } else {
      synchronized(this) {
        if(_inspectionReportAiDao == null) {
          _inspectionReportAiDao = new InspectionReportAiDao_Impl(this);
        }
        return _inspectionReportAiDao;
      }
    }
  }

  // Returns a fresh empty list on each call, so this class contributes no automatic migration
  // steps; autoMigrationSpecs is not consulted.
  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(
      final Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<androidx.room.migration.Migration>();
  }

  // Empty set: no AutoMigrationSpec class needs to be supplied to the builder for this database.
  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keyed by DAO interface, with each value taken from that implementation's static
    // getRequiredConverters. Room uses the map to check that the converters passed to the builder
    // cover what each DAO needs. The map holds 17 entries, and a DAO left out of it has its
    // converters go unchecked.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(StateDao.class, StateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DistrictDao.class, DistrictDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RouteDao.class, RouteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReportDao.class, ReportDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ImageDao.class, ImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserRoleDao.class, UserRoleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BranchDao.class, BranchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InspectionReportDao.class, InspectionReportDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InspectionCategoryDao.class, InspectionCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InspectionCategoryItemDao.class, InspectionCategoryItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationDao.class, NotificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ObjectDetectionDao.class, ObjectDetectionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DisasterPhotoDao.class, DisasterPhotoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TrackingPointDao.class, TrackingPointDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuantityVillageRoadDao.class, QuantityVillageRoadDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InspectionReportAiDao.class, InspectionReportAiDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
