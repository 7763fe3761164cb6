package com.eldavel.db;

import W2.f_2;
import W2.s_2;

import a3.g_2;
import a3.h_2;

import Y2.e_2;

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
 * "unchecked" covers the raw HashSet instances built for every table in onValidateSchema.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EldaVelDatabase_Impl extends EldaVelDatabase {
  // Each DAO field stays null until its getter first runs. volatile is what makes the unlocked
  // first read in the getters see a fully constructed instance.
  private volatile StateDao _stateDao;

  private volatile DistrictDao _districtDao;

  private volatile RouteDao _routeDao;

  private volatile CategoryDao _categoryDao;

  private volatile ReportDao _reportDao;

  private volatile ImageDao _imageDao;

  private volatile UserRoleDao _userRoleDao;

  private volatile BranchDao _branchDao;

  private volatile InspectionReportDao _inspectionReportDao;

  private volatile InspectionCategoryDao _inspectionCategoryDao;

  private volatile NotificationDao _notificationDao;

  private volatile DisasterPhotoDao _disasterPhotoDao;

  private volatile TrackingPointDao _trackingPointDao;

  private volatile QuantityVillageRoadDao _quantityVillageRoadDao;

  private volatile InspectionReportAiDao _inspectionReportAiDao;

  @Override
  protected h_2 createOpenHelper(f_2 configuration) {
    // The anonymous subclass holds all table creation, dropping, opening and validation. The first
    // string after it must equal the identity_hash literal that createAllTables inserts. When the
    // schema changes, change both literals together.
    final s_2 _openCallback = new s_2(configuration, new s_2.b_2(22) {
      @Override
      public void createAllTables(g_2 db) {
        // IF NOT EXISTS leaves an existing table untouched even when its columns differ from this
        // statement. Such a table is not corrected here. It fails the matching block in
        // onValidateSchema instead.
        db.D("CREATE TABLE IF NOT EXISTS `State` (`stateId` INTEGER NOT NULL, `stateName` TEXT NOT NULL, `userState` INTEGER NOT NULL, `districts` TEXT NOT NULL, PRIMARY KEY(`stateId`))");
        db.D("CREATE TABLE IF NOT EXISTS `District` (`districtId` INTEGER NOT NULL, `branchId` INTEGER NOT NULL, `districtName` TEXT NOT NULL, `userDistrict` INTEGER NOT NULL, `routes` TEXT NOT NULL, PRIMARY KEY(`districtId`))");
        db.D("CREATE TABLE IF NOT EXISTS `Route` (`routeId` INTEGER NOT NULL, `routeNumber` TEXT NOT NULL, `routeName` TEXT NOT NULL, `fromSection` TEXT NOT NULL, `toSection` TEXT NOT NULL, `userRoute` INTEGER NOT NULL, PRIMARY KEY(`routeId`))");
        db.D("CREATE TABLE IF NOT EXISTS `Category` (`categoryId` INTEGER NOT NULL, `categoryName` TEXT NOT NULL, `showSectionPerkeja` INTEGER NOT NULL, `isArahanCategory` INTEGER NOT NULL, `isProgramCategory` INTEGER NOT NULL, `isAmaranCategory` INTEGER NOT NULL, `userCategory` INTEGER NOT NULL, `types` TEXT NOT NULL, `tools` TEXT NOT NULL, `checklist` TEXT NOT NULL, `programField` TEXT NOT NULL, `checked` INTEGER NOT NULL, `imageTpm` TEXT NOT NULL, PRIMARY KEY(`categoryId`))");
        db.D("CREATE TABLE IF NOT EXISTS `Type` (`typeId` INTEGER NOT NULL, `typeName` TEXT NOT NULL, `forms` TEXT NOT NULL, PRIMARY KEY(`typeId`))");
        // `key` and `values` are SQL keywords. The backticks around them are required, and the
        // statement fails to parse without them. The primary key is the TEXT column `key`, so two
        // forms cannot share a key string.
        db.D("CREATE TABLE IF NOT EXISTS `Form` (`key` TEXT NOT NULL, `type` TEXT NOT NULL, `label` TEXT NOT NULL, `required` INTEGER NOT NULL, `placeholder` TEXT, `helperText` TEXT, `hasRange` INTEGER NOT NULL, `values` TEXT NOT NULL, PRIMARY KEY(`key`))");
        db.D("CREATE TABLE IF NOT EXISTS `Tools` (`toolId` INTEGER NOT NULL, `toolName` TEXT NOT NULL, `selected` INTEGER NOT NULL, PRIMARY KEY(`toolId`))");
        // Report holds its own copies of the State, District, Route and Category columns under the
        // same names, placed after warningNotes. The column count is 27 own + 4 State + 5 District
        // + 6 Route + 13 Category = 55. These copies are independent of the standalone tables.
        // Editing the State statement does not change Report, so this statement and the Report
        // block in onValidateSchema need the same edit.
        db.D("CREATE TABLE IF NOT EXISTS `Report` (`reportUuid` TEXT NOT NULL, `section` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `photos` TEXT NOT NULL, `quantities` TEXT NOT NULL, `numberOfWorker` INTEGER NOT NULL, `photoMode` TEXT NOT NULL, `weather` INTEGER NOT NULL, `notes` TEXT, `otherTools` TEXT NOT NULL, `docketNumber` TEXT NOT NULL, `docketQuantity` TEXT NOT NULL, `typeId` INTEGER NOT NULL, `direction` INTEGER NOT NULL, `totalLength` INTEGER NOT NULL, `quantityDetail` TEXT NOT NULL, `reportType` INTEGER NOT NULL, `contractors` TEXT NOT NULL, `instructionId` INTEGER NOT NULL, `companyId` INTEGER NOT NULL, `programDateStart` INTEGER NOT NULL, `programDateEnd` INTEGER NOT NULL, `isTipsShown` INTEGER NOT NULL, `warningNotes` TEXT, `stateId` INTEGER NOT NULL, `stateName` TEXT NOT NULL, `userState` INTEGER NOT NULL, `districts` TEXT NOT NULL, `districtId` INTEGER NOT NULL, `branchId` INTEGER NOT NULL, `districtName` TEXT NOT NULL, `userDistrict` INTEGER NOT NULL, `routes` TEXT NOT NULL, `routeId` INTEGER NOT NULL, `routeNumber` TEXT NOT NULL, `routeName` TEXT NOT NULL, `fromSection` TEXT NOT NULL, `toSection` TEXT NOT NULL, `userRoute` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `categoryName` TEXT NOT NULL, `showSectionPerkeja` INTEGER NOT NULL, `isArahanCategory` INTEGER NOT NULL, `isProgramCategory` INTEGER NOT NULL, `isAmaranCategory` INTEGER NOT NULL, `userCategory` INTEGER NOT NULL, `types` TEXT NOT NULL, `tools` TEXT NOT NULL, `checklist` TEXT NOT NULL, `programField` TEXT NOT NULL, `checked` INTEGER NOT NULL, `imageTpm` TEXT NOT NULL, PRIMARY KEY(`reportUuid`))");
        // Photo, Notification, detect_accuracy, disaster_photo, tracking_point and defect_score
        // use AUTOINCREMENT. SQLite never hands out a previously used id for these tables, even
        // after rows are deleted, so ids only grow. Besides id, Photo has no unique column, so
        // many rows may share one uuid.
        db.D("CREATE TABLE IF NOT EXISTS `Photo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `path` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `extraType` INTEGER NOT NULL)");
        db.D("CREATE TABLE IF NOT EXISTS `UserRole` (`roleId` INTEGER NOT NULL, `roleName` TEXT NOT NULL, PRIMARY KEY(`roleId`))");
        db.D("CREATE TABLE IF NOT EXISTS `Branch` (`branchId` INTEGER NOT NULL, `branchName` TEXT NOT NULL, PRIMARY KEY(`branchId`))");
        db.D("CREATE TABLE IF NOT EXISTS `R02QuantityItem` (`itemId` TEXT NOT NULL, `rangeName` TEXT NOT NULL, `width` REAL NOT NULL, `thickness` REAL NOT NULL, `guardRail` INTEGER NOT NULL, `validated` INTEGER NOT NULL, PRIMARY KEY(`itemId`))");
        db.D("CREATE TABLE IF NOT EXISTS `Contractor` (`companyId` INTEGER NOT NULL, `companyName` TEXT NOT NULL, `selected` INTEGER NOT NULL, PRIMARY KEY(`companyId`))");
        db.D("CREATE TABLE IF NOT EXISTS `WarningCheck` (`checkId` INTEGER NOT NULL, `title` TEXT NOT NULL, `checkItem` TEXT NOT NULL, PRIMARY KEY(`checkId`))");
        db.D("CREATE TABLE IF NOT EXISTS `WarningCheckItem` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `checked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // InspectionReport repeats the State, District, Route, InspectionCategory and
        // InspectionCategoryItem columns after inspectionMode. The count is 11 own + 4 + 5 + 6 + 3
        // + 9 = 38, which matches the map capacity in onValidateSchema. Only reportUuid is the key
        // here, so the copied ids (stateId, routeId, categoryId and so on) are plain columns that
        // may repeat across rows.
        db.D("CREATE TABLE IF NOT EXISTS `InspectionReport` (`reportUuid` TEXT NOT NULL, `startSection` TEXT NOT NULL, `endSection` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `photos` TEXT NOT NULL, `contractors` TEXT NOT NULL, `quantityList` TEXT NOT NULL, `inspectionMode` INTEGER NOT NULL, `stateId` INTEGER NOT NULL, `stateName` TEXT NOT NULL, `userState` INTEGER NOT NULL, `districts` TEXT NOT NULL, `districtId` INTEGER NOT NULL, `branchId` INTEGER NOT NULL, `districtName` TEXT NOT NULL, `userDistrict` INTEGER NOT NULL, `routes` TEXT NOT NULL, `routeId` INTEGER NOT NULL, `routeNumber` TEXT NOT NULL, `routeName` TEXT NOT NULL, `fromSection` TEXT NOT NULL, `toSection` TEXT NOT NULL, `userRoute` INTEGER NOT NULL, `inspectionId` INTEGER NOT NULL, `inspectionName` TEXT NOT NULL, `inspectionCategoryItems` TEXT NOT NULL, `categoryId` INTEGER NOT NULL, `categoryName` TEXT NOT NULL, `categoryCode` TEXT NOT NULL, `maximumPhoto` INTEGER NOT NULL, `maximumQuantity` INTEGER NOT NULL, `requiredCompany` INTEGER NOT NULL, `directions` TEXT NOT NULL, `measurementUnit` TEXT NOT NULL, `defectList` TEXT NOT NULL, PRIMARY KEY(`reportUuid`))");
        db.D("CREATE TABLE IF NOT EXISTS `InspectionCategory` (`inspectionId` INTEGER NOT NULL, `inspectionName` TEXT NOT NULL, `inspectionCategoryItems` TEXT NOT NULL, PRIMARY KEY(`inspectionId`))");
        db.D("CREATE TABLE IF NOT EXISTS `InspectionCategoryItem` (`categoryId` INTEGER NOT NULL, `categoryName` TEXT NOT NULL, `categoryCode` TEXT NOT NULL, `maximumPhoto` INTEGER NOT NULL, `maximumQuantity` INTEGER NOT NULL, `requiredCompany` INTEGER NOT NULL, `directions` TEXT NOT NULL, `measurementUnit` TEXT NOT NULL, `defectList` TEXT NOT NULL, PRIMARY KEY(`categoryId`))");
        db.D("CREATE TABLE IF NOT EXISTS `Defect` (`defectId` INTEGER NOT NULL, `defectName` TEXT NOT NULL, PRIMARY KEY(`defectId`))");
        // defectId and defectName are nullable, as is notes. This is the only table with a
        // nullable INTEGER besides tracking_point's REAL speed and bearing.
        db.D("CREATE TABLE IF NOT EXISTS `InspectionQuantity` (`uuid` TEXT NOT NULL, `measurement` TEXT NOT NULL, `direction` TEXT NOT NULL, `unit` TEXT NOT NULL, `notes` TEXT, `defectId` INTEGER, `defectName` TEXT, PRIMARY KEY(`uuid`))");
        // notificationId is a separate NOT NULL column and not the key. The schema therefore
        // allows several rows with the same notificationId. Only the autoincrement id is unique.
        db.D("CREATE TABLE IF NOT EXISTS `Notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `notificationId` INTEGER NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `time` INTEGER NOT NULL, `read` INTEGER NOT NULL, `icon` TEXT, `priority` INTEGER NOT NULL)");
        db.D("CREATE TABLE IF NOT EXISTS `object_detection` (`detectionUuid` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `startAt` INTEGER NOT NULL, `endAt` INTEGER NOT NULL, `photos` TEXT NOT NULL, `detectAccuracy` TEXT NOT NULL, PRIMARY KEY(`detectionUuid`))");
        // uuid here is neither a key nor unique, so one uuid can own any number of accuracy rows.
        // defect_score and disaster_photo below follow the same rule.
        db.D("CREATE TABLE IF NOT EXISTS `detect_accuracy` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accuracy` REAL NOT NULL, `uuid` TEXT NOT NULL)");
        db.D("CREATE TABLE IF NOT EXISTS `disaster_photo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL, `uuid` TEXT NOT NULL)");
        db.D("CREATE TABLE IF NOT EXISTS `tracking_point` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `timestamp` INTEGER NOT NULL, `speed` REAL, `bearing` REAL)");
        // The defaults apply only when an insert leaves the column out. Only defect also rejects
        // an explicit NULL, so the other columns can still hold NULL.
        db.D("CREATE TABLE IF NOT EXISTS `quantity_village_road` (`uuid` TEXT NOT NULL, `totalLength` INTEGER DEFAULT 0, `complainId` INTEGER DEFAULT 0, `rehabId` INTEGER DEFAULT 0, `treatmentId` INTEGER DEFAULT 0, `remark` TEXT DEFAULT '', `defect` TEXT NOT NULL DEFAULT '[]', PRIMARY KEY(`uuid`))");
        db.D("CREATE TABLE IF NOT EXISTS `defect_score` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT NOT NULL, `value` INTEGER NOT NULL, `uuid` TEXT NOT NULL)");
        db.D("CREATE TABLE IF NOT EXISTS `InspectionReportAi` (`reportUuid` TEXT NOT NULL, `categoryId` INTEGER NOT NULL, `categoryName` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `photos` TEXT NOT NULL, PRIMARY KEY(`reportUuid`))");
        // room_master_table is created here but is not in dropAllTables, so its row survives a
        // drop of the entity tables.
        db.D("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed id keeps a single row for that id, however many times
        // createAllTables runs. The hash literal here and the first hash literal passed to s_2
        // below must stay identical.
        db.D("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '38842039832ee1253821eddee77e7d70')");
      }

      @Override
      public void dropAllTables(g_2 db) {
        // This list must name the same 28 tables as createAllTables and the tracker list in
        // createInvalidationTracker. IF EXISTS makes dropping a table that was never created a
        // no-op.
        db.D("DROP TABLE IF EXISTS `State`");
        db.D("DROP TABLE IF EXISTS `District`");
        db.D("DROP TABLE IF EXISTS `Route`");
        db.D("DROP TABLE IF EXISTS `Category`");
        db.D("DROP TABLE IF EXISTS `Type`");
        db.D("DROP TABLE IF EXISTS `Form`");
        db.D("DROP TABLE IF EXISTS `Tools`");
        db.D("DROP TABLE IF EXISTS `Report`");
        db.D("DROP TABLE IF EXISTS `Photo`");
        db.D("DROP TABLE IF EXISTS `UserRole`");
        db.D("DROP TABLE IF EXISTS `Branch`");
        db.D("DROP TABLE IF EXISTS `R02QuantityItem`");
        db.D("DROP TABLE IF EXISTS `Contractor`");
        db.D("DROP TABLE IF EXISTS `WarningCheck`");
        db.D("DROP TABLE IF EXISTS `WarningCheckItem`");
        db.D("DROP TABLE IF EXISTS `InspectionReport`");
        db.D("DROP TABLE IF EXISTS `InspectionCategory`");
        db.D("DROP TABLE IF EXISTS `InspectionCategoryItem`");
        db.D("DROP TABLE IF EXISTS `Defect`");
        db.D("DROP TABLE IF EXISTS `InspectionQuantity`");
        db.D("DROP TABLE IF EXISTS `Notification`");
        db.D("DROP TABLE IF EXISTS `object_detection`");
        db.D("DROP TABLE IF EXISTS `detect_accuracy`");
        db.D("DROP TABLE IF EXISTS `disaster_photo`");
        db.D("DROP TABLE IF EXISTS `tracking_point`");
        db.D("DROP TABLE IF EXISTS `quantity_village_road`");
        db.D("DROP TABLE IF EXISTS `defect_score`");
        db.D("DROP TABLE IF EXISTS `InspectionReportAi`");
        // mCallbacks may be null, so it is checked first. Each callback's b runs only after every
        // DROP statement above. The size is read once before the loop, so a callback appended
        // during the loop is not visited in this pass.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).b(db);
          }
        }
      }

      @Override
      public void onCreate(g_2 db) {
        // The callbacks' a is called here with the same null check and single size read as in
        // dropAllTables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(db);
          }
        }
      }

      @Override
      public void onOpen(g_2 db) {
        // mDatabase is assigned before internalInitInvalidationTracker and before any callback's c
        // runs, so both already find the field set. Keep this order if steps are added.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).c(db);
          }
        }
      }

      @Override
      public void onPreMigrate(g_2 db) {
        Y2.b_2.a(db);
      }

      @Override
      public void onPostMigrate(g_2 db) {
      }

      // Each table gets one block. The block builds the expected column map, wraps it with empty
      // foreign-key and index sets, and compares it with e_2.a(db, tableName). The method returns
      // false with both descriptions at the first mismatch. Blocks run in createAllTables order,
      // so a mismatch in an early table hides any later ones. A true result comes only after all
      // 28 tables have matched.
      @Override
      public s_2.c_2 onValidateSchema(g_2 db) {
        // Each capacity equals the table's column count (4 here, 55 for Report). The capacity is
        // only a sizing hint, so a stale number changes no result.
        final HashMap<String, e_2.a_2> _columnsState = new HashMap<String, e_2.a_2>(4);
        // Every descriptor follows the same rules. The third argument is true exactly where the
        // CREATE statement says NOT NULL. The fourth is 1 for the primary-key column and 0
        // otherwise. The fifth is the DEFAULT clause text, or null when there is none. For
        // example, `stateId` INTEGER NOT NULL with PRIMARY KEY(`stateId`) becomes ("stateId",
        // "INTEGER", true, 1, null, 1). Any edit to a CREATE statement needs the matching edit
        // here.
        _columnsState.put("stateId", new e_2.a_2("stateId", "INTEGER", true, 1, null, 1));
        _columnsState.put("stateName", new e_2.a_2("stateName", "TEXT", true, 0, null, 1));
        _columnsState.put("userState", new e_2.a_2("userState", "INTEGER", true, 0, null, 1));
        _columnsState.put("districts", new e_2.a_2("districts", "TEXT", true, 0, null, 1));
        // Both sets are empty because no CREATE statement declares a foreign key or index. Adding
        // one to a statement requires a matching entry here, or that table stops matching.
        final HashSet _foreignKeysState = new HashSet(0);
        final HashSet _indicesState = new HashSet(0);
        final e_2 _infoState = new e_2("State", _columnsState, _foreignKeysState, _indicesState);
        final e_2 _existingState = e_2.a(db, "State");
        if (!_infoState.equals(_existingState)) {
          return new s_2.c_2(false, "State(com.eldavel.entity.State).\n"
                  + " Expected:\n" + _infoState + "\n"
                  + " Found:\n" + _existingState);
        }
        final HashMap<String, e_2.a_2> _columnsDistrict = new HashMap<String, e_2.a_2>(5);
        _columnsDistrict.put("districtId", new e_2.a_2("districtId", "INTEGER", true, 1, null, 1));
        _columnsDistrict.put("branchId", new e_2.a_2("branchId", "INTEGER", true, 0, null, 1));
        _columnsDistrict.put("districtName", new e_2.a_2("districtName", "TEXT", true, 0, null, 1));
        _columnsDistrict.put("userDistrict", new e_2.a_2("userDistrict", "INTEGER", true, 0, null, 1));
        _columnsDistrict.put("routes", new e_2.a_2("routes", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysDistrict = new HashSet(0);
        final HashSet _indicesDistrict = new HashSet(0);
        final e_2 _infoDistrict = new e_2("District", _columnsDistrict, _foreignKeysDistrict, _indicesDistrict);
        final e_2 _existingDistrict = e_2.a(db, "District");
        if (!_infoDistrict.equals(_existingDistrict)) {
          return new s_2.c_2(false, "District(com.eldavel.entity.District).\n"
                  + " Expected:\n" + _infoDistrict + "\n"
                  + " Found:\n" + _existingDistrict);
        }
        final HashMap<String, e_2.a_2> _columnsRoute = new HashMap<String, e_2.a_2>(6);
        _columnsRoute.put("routeId", new e_2.a_2("routeId", "INTEGER", true, 1, null, 1));
        _columnsRoute.put("routeNumber", new e_2.a_2("routeNumber", "TEXT", true, 0, null, 1));
        _columnsRoute.put("routeName", new e_2.a_2("routeName", "TEXT", true, 0, null, 1));
        _columnsRoute.put("fromSection", new e_2.a_2("fromSection", "TEXT", true, 0, null, 1));
        _columnsRoute.put("toSection", new e_2.a_2("toSection", "TEXT", true, 0, null, 1));
        _columnsRoute.put("userRoute", new e_2.a_2("userRoute", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysRoute = new HashSet(0);
        final HashSet _indicesRoute = new HashSet(0);
        final e_2 _infoRoute = new e_2("Route", _columnsRoute, _foreignKeysRoute, _indicesRoute);
        final e_2 _existingRoute = e_2.a(db, "Route");
        if (!_infoRoute.equals(_existingRoute)) {
          return new s_2.c_2(false, "Route(com.eldavel.entity.Route).\n"
                  + " Expected:\n" + _infoRoute + "\n"
                  + " Found:\n" + _existingRoute);
        }
        final HashMap<String, e_2.a_2> _columnsCategory = new HashMap<String, e_2.a_2>(13);
        _columnsCategory.put("categoryId", new e_2.a_2("categoryId", "INTEGER", true, 1, null, 1));
        _columnsCategory.put("categoryName", new e_2.a_2("categoryName", "TEXT", true, 0, null, 1));
        _columnsCategory.put("showSectionPerkeja", new e_2.a_2("showSectionPerkeja", "INTEGER", true, 0, null, 1));
        _columnsCategory.put("isArahanCategory", new e_2.a_2("isArahanCategory", "INTEGER", true, 0, null, 1));
        _columnsCategory.put("isProgramCategory", new e_2.a_2("isProgramCategory", "INTEGER", true, 0, null, 1));
        _columnsCategory.put("isAmaranCategory", new e_2.a_2("isAmaranCategory", "INTEGER", true, 0, null, 1));
        _columnsCategory.put("userCategory", new e_2.a_2("userCategory", "INTEGER", true, 0, null, 1));
        _columnsCategory.put("types", new e_2.a_2("types", "TEXT", true, 0, null, 1));
        _columnsCategory.put("tools", new e_2.a_2("tools", "TEXT", true, 0, null, 1));
        _columnsCategory.put("checklist", new e_2.a_2("checklist", "TEXT", true, 0, null, 1));
        _columnsCategory.put("programField", new e_2.a_2("programField", "TEXT", true, 0, null, 1));
        _columnsCategory.put("checked", new e_2.a_2("checked", "INTEGER", true, 0, null, 1));
        _columnsCategory.put("imageTpm", new e_2.a_2("imageTpm", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysCategory = new HashSet(0);
        final HashSet _indicesCategory = new HashSet(0);
        final e_2 _infoCategory = new e_2("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final e_2 _existingCategory = e_2.a(db, "Category");
        if (!_infoCategory.equals(_existingCategory)) {
          return new s_2.c_2(false, "Category(com.eldavel.entity.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        final HashMap<String, e_2.a_2> _columnsType = new HashMap<String, e_2.a_2>(3);
        _columnsType.put("typeId", new e_2.a_2("typeId", "INTEGER", true, 1, null, 1));
        _columnsType.put("typeName", new e_2.a_2("typeName", "TEXT", true, 0, null, 1));
        _columnsType.put("forms", new e_2.a_2("forms", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysType = new HashSet(0);
        final HashSet _indicesType = new HashSet(0);
        final e_2 _infoType = new e_2("Type", _columnsType, _foreignKeysType, _indicesType);
        final e_2 _existingType = e_2.a(db, "Type");
        if (!_infoType.equals(_existingType)) {
          return new s_2.c_2(false, "Type(com.eldavel.entity.Type).\n"
                  + " Expected:\n" + _infoType + "\n"
                  + " Found:\n" + _existingType);
        }
        final HashMap<String, e_2.a_2> _columnsForm = new HashMap<String, e_2.a_2>(8);
        _columnsForm.put("key", new e_2.a_2("key", "TEXT", true, 1, null, 1));
        _columnsForm.put("type", new e_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsForm.put("label", new e_2.a_2("label", "TEXT", true, 0, null, 1));
        _columnsForm.put("required", new e_2.a_2("required", "INTEGER", true, 0, null, 1));
        _columnsForm.put("placeholder", new e_2.a_2("placeholder", "TEXT", false, 0, null, 1));
        _columnsForm.put("helperText", new e_2.a_2("helperText", "TEXT", false, 0, null, 1));
        _columnsForm.put("hasRange", new e_2.a_2("hasRange", "INTEGER", true, 0, null, 1));
        _columnsForm.put("values", new e_2.a_2("values", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysForm = new HashSet(0);
        final HashSet _indicesForm = new HashSet(0);
        final e_2 _infoForm = new e_2("Form", _columnsForm, _foreignKeysForm, _indicesForm);
        final e_2 _existingForm = e_2.a(db, "Form");
        if (!_infoForm.equals(_existingForm)) {
          return new s_2.c_2(false, "Form(com.eldavel.entity.Form).\n"
                  + " Expected:\n" + _infoForm + "\n"
                  + " Found:\n" + _existingForm);
        }
        final HashMap<String, e_2.a_2> _columnsTools = new HashMap<String, e_2.a_2>(3);
        _columnsTools.put("toolId", new e_2.a_2("toolId", "INTEGER", true, 1, null, 1));
        _columnsTools.put("toolName", new e_2.a_2("toolName", "TEXT", true, 0, null, 1));
        _columnsTools.put("selected", new e_2.a_2("selected", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTools = new HashSet(0);
        final HashSet _indicesTools = new HashSet(0);
        final e_2 _infoTools = new e_2("Tools", _columnsTools, _foreignKeysTools, _indicesTools);
        final e_2 _existingTools = e_2.a(db, "Tools");
        if (!_infoTools.equals(_existingTools)) {
          return new s_2.c_2(false, "Tools(com.eldavel.entity.Tools).\n"
                  + " Expected:\n" + _infoTools + "\n"
                  + " Found:\n" + _existingTools);
        }
        // 55 entries: reportUuid through warningNotes (27), then the copied State, District, Route
        // and Category columns.
        final HashMap<String, e_2.a_2> _columnsReport = new HashMap<String, e_2.a_2>(55);
        _columnsReport.put("reportUuid", new e_2.a_2("reportUuid", "TEXT", true, 1, null, 1));
        _columnsReport.put("section", new e_2.a_2("section", "TEXT", true, 0, null, 1));
        _columnsReport.put("latitude", new e_2.a_2("latitude", "REAL", true, 0, null, 1));
        _columnsReport.put("longitude", new e_2.a_2("longitude", "REAL", true, 0, null, 1));
        _columnsReport.put("createdAt", new e_2.a_2("createdAt", "INTEGER", true, 0, null, 1));
        _columnsReport.put("updatedAt", new e_2.a_2("updatedAt", "INTEGER", true, 0, null, 1));
        _columnsReport.put("photos", new e_2.a_2("photos", "TEXT", true, 0, null, 1));
        _columnsReport.put("quantities", new e_2.a_2("quantities", "TEXT", true, 0, null, 1));
        _columnsReport.put("numberOfWorker", new e_2.a_2("numberOfWorker", "INTEGER", true, 0, null, 1));
        _columnsReport.put("photoMode", new e_2.a_2("photoMode", "TEXT", true, 0, null, 1));
        _columnsReport.put("weather", new e_2.a_2("weather", "INTEGER", true, 0, null, 1));
        // notes and warningNotes are Report's only nullable columns, matching the only two TEXT
        // columns without NOT NULL in its CREATE statement.
        _columnsReport.put("notes", new e_2.a_2("notes", "TEXT", false, 0, null, 1));
        _columnsReport.put("otherTools", new e_2.a_2("otherTools", "TEXT", true, 0, null, 1));
        _columnsReport.put("docketNumber", new e_2.a_2("docketNumber", "TEXT", true, 0, null, 1));
        _columnsReport.put("docketQuantity", new e_2.a_2("docketQuantity", "TEXT", true, 0, null, 1));
        _columnsReport.put("typeId", new e_2.a_2("typeId", "INTEGER", true, 0, null, 1));
        _columnsReport.put("direction", new e_2.a_2("direction", "INTEGER", true, 0, null, 1));
        _columnsReport.put("totalLength", new e_2.a_2("totalLength", "INTEGER", true, 0, null, 1));
        _columnsReport.put("quantityDetail", new e_2.a_2("quantityDetail", "TEXT", true, 0, null, 1));
        _columnsReport.put("reportType", new e_2.a_2("reportType", "INTEGER", true, 0, null, 1));
        _columnsReport.put("contractors", new e_2.a_2("contractors", "TEXT", true, 0, null, 1));
        _columnsReport.put("instructionId", new e_2.a_2("instructionId", "INTEGER", true, 0, null, 1));
        _columnsReport.put("companyId", new e_2.a_2("companyId", "INTEGER", true, 0, null, 1));
        _columnsReport.put("programDateStart", new e_2.a_2("programDateStart", "INTEGER", true, 0, null, 1));
        _columnsReport.put("programDateEnd", new e_2.a_2("programDateEnd", "INTEGER", true, 0, null, 1));
        _columnsReport.put("isTipsShown", new e_2.a_2("isTipsShown", "INTEGER", true, 0, null, 1));
        _columnsReport.put("warningNotes", new e_2.a_2("warningNotes", "TEXT", false, 0, null, 1));
        _columnsReport.put("stateId", new e_2.a_2("stateId", "INTEGER", true, 0, null, 1));
        _columnsReport.put("stateName", new e_2.a_2("stateName", "TEXT", true, 0, null, 1));
        _columnsReport.put("userState", new e_2.a_2("userState", "INTEGER", true, 0, null, 1));
        _columnsReport.put("districts", new e_2.a_2("districts", "TEXT", true, 0, null, 1));
        _columnsReport.put("districtId", new e_2.a_2("districtId", "INTEGER", true, 0, null, 1));
        _columnsReport.put("branchId", new e_2.a_2("branchId", "INTEGER", true, 0, null, 1));
        _columnsReport.put("districtName", new e_2.a_2("districtName", "TEXT", true, 0, null, 1));
        _columnsReport.put("userDistrict", new e_2.a_2("userDistrict", "INTEGER", true, 0, null, 1));
        _columnsReport.put("routes", new e_2.a_2("routes", "TEXT", true, 0, null, 1));
        _columnsReport.put("routeId", new e_2.a_2("routeId", "INTEGER", true, 0, null, 1));
        _columnsReport.put("routeNumber", new e_2.a_2("routeNumber", "TEXT", true, 0, null, 1));
        _columnsReport.put("routeName", new e_2.a_2("routeName", "TEXT", true, 0, null, 1));
        _columnsReport.put("fromSection", new e_2.a_2("fromSection", "TEXT", true, 0, null, 1));
        _columnsReport.put("toSection", new e_2.a_2("toSection", "TEXT", true, 0, null, 1));
        _columnsReport.put("userRoute", new e_2.a_2("userRoute", "INTEGER", true, 0, null, 1));
        _columnsReport.put("categoryId", new e_2.a_2("categoryId", "INTEGER", true, 0, null, 1));
        _columnsReport.put("categoryName", new e_2.a_2("categoryName", "TEXT", true, 0, null, 1));
        _columnsReport.put("showSectionPerkeja", new e_2.a_2("showSectionPerkeja", "INTEGER", true, 0, null, 1));
        _columnsReport.put("isArahanCategory", new e_2.a_2("isArahanCategory", "INTEGER", true, 0, null, 1));
        _columnsReport.put("isProgramCategory", new e_2.a_2("isProgramCategory", "INTEGER", true, 0, null, 1));
        _columnsReport.put("isAmaranCategory", new e_2.a_2("isAmaranCategory", "INTEGER", true, 0, null, 1));
        _columnsReport.put("userCategory", new e_2.a_2("userCategory", "INTEGER", true, 0, null, 1));
        _columnsReport.put("types", new e_2.a_2("types", "TEXT", true, 0, null, 1));
        _columnsReport.put("tools", new e_2.a_2("tools", "TEXT", true, 0, null, 1));
        _columnsReport.put("checklist", new e_2.a_2("checklist", "TEXT", true, 0, null, 1));
        _columnsReport.put("programField", new e_2.a_2("programField", "TEXT", true, 0, null, 1));
        _columnsReport.put("checked", new e_2.a_2("checked", "INTEGER", true, 0, null, 1));
        _columnsReport.put("imageTpm", new e_2.a_2("imageTpm", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysReport = new HashSet(0);
        final HashSet _indicesReport = new HashSet(0);
        final e_2 _infoReport = new e_2("Report", _columnsReport, _foreignKeysReport, _indicesReport);
        final e_2 _existingReport = e_2.a(db, "Report");
        if (!_infoReport.equals(_existingReport)) {
          return new s_2.c_2(false, "Report(com.eldavel.entity.Report).\n"
                  + " Expected:\n" + _infoReport + "\n"
                  + " Found:\n" + _existingReport);
        }
        final HashMap<String, e_2.a_2> _columnsPhoto = new HashMap<String, e_2.a_2>(8);
        _columnsPhoto.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsPhoto.put("type", new e_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsPhoto.put("latitude", new e_2.a_2("latitude", "REAL", true, 0, null, 1));
        _columnsPhoto.put("longitude", new e_2.a_2("longitude", "REAL", true, 0, null, 1));
        _columnsPhoto.put("path", new e_2.a_2("path", "TEXT", true, 0, null, 1));
        _columnsPhoto.put("createdAt", new e_2.a_2("createdAt", "INTEGER", true, 0, null, 1));
        _columnsPhoto.put("uuid", new e_2.a_2("uuid", "TEXT", true, 0, null, 1));
        _columnsPhoto.put("extraType", new e_2.a_2("extraType", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysPhoto = new HashSet(0);
        final HashSet _indicesPhoto = new HashSet(0);
        final e_2 _infoPhoto = new e_2("Photo", _columnsPhoto, _foreignKeysPhoto, _indicesPhoto);
        final e_2 _existingPhoto = e_2.a(db, "Photo");
        if (!_infoPhoto.equals(_existingPhoto)) {
          return new s_2.c_2(false, "Photo(com.eldavel.entity.Photo).\n"
                  + " Expected:\n" + _infoPhoto + "\n"
                  + " Found:\n" + _existingPhoto);
        }
        final HashMap<String, e_2.a_2> _columnsUserRole = new HashMap<String, e_2.a_2>(2);
        _columnsUserRole.put("roleId", new e_2.a_2("roleId", "INTEGER", true, 1, null, 1));
        _columnsUserRole.put("roleName", new e_2.a_2("roleName", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysUserRole = new HashSet(0);
        final HashSet _indicesUserRole = new HashSet(0);
        final e_2 _infoUserRole = new e_2("UserRole", _columnsUserRole, _foreignKeysUserRole, _indicesUserRole);
        final e_2 _existingUserRole = e_2.a(db, "UserRole");
        if (!_infoUserRole.equals(_existingUserRole)) {
          return new s_2.c_2(false, "UserRole(com.eldavel.entity.UserRole).\n"
                  + " Expected:\n" + _infoUserRole + "\n"
                  + " Found:\n" + _existingUserRole);
        }
        final HashMap<String, e_2.a_2> _columnsBranch = new HashMap<String, e_2.a_2>(2);
        _columnsBranch.put("branchId", new e_2.a_2("branchId", "INTEGER", true, 1, null, 1));
        _columnsBranch.put("branchName", new e_2.a_2("branchName", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysBranch = new HashSet(0);
        final HashSet _indicesBranch = new HashSet(0);
        final e_2 _infoBranch = new e_2("Branch", _columnsBranch, _foreignKeysBranch, _indicesBranch);
        final e_2 _existingBranch = e_2.a(db, "Branch");
        if (!_infoBranch.equals(_existingBranch)) {
          return new s_2.c_2(false, "Branch(com.eldavel.entity.Branch).\n"
                  + " Expected:\n" + _infoBranch + "\n"
                  + " Found:\n" + _existingBranch);
        }
        final HashMap<String, e_2.a_2> _columnsR02QuantityItem = new HashMap<String, e_2.a_2>(6);
        _columnsR02QuantityItem.put("itemId", new e_2.a_2("itemId", "TEXT", true, 1, null, 1));
        _columnsR02QuantityItem.put("rangeName", new e_2.a_2("rangeName", "TEXT", true, 0, null, 1));
        _columnsR02QuantityItem.put("width", new e_2.a_2("width", "REAL", true, 0, null, 1));
        _columnsR02QuantityItem.put("thickness", new e_2.a_2("thickness", "REAL", true, 0, null, 1));
        _columnsR02QuantityItem.put("guardRail", new e_2.a_2("guardRail", "INTEGER", true, 0, null, 1));
        _columnsR02QuantityItem.put("validated", new e_2.a_2("validated", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysR02QuantityItem = new HashSet(0);
        final HashSet _indicesR02QuantityItem = new HashSet(0);
        final e_2 _infoR02QuantityItem = new e_2("R02QuantityItem", _columnsR02QuantityItem, _foreignKeysR02QuantityItem, _indicesR02QuantityItem);
        final e_2 _existingR02QuantityItem = e_2.a(db, "R02QuantityItem");
        if (!_infoR02QuantityItem.equals(_existingR02QuantityItem)) {
          return new s_2.c_2(false, "R02QuantityItem(com.eldavel.entity.R02QuantityItem).\n"
                  + " Expected:\n" + _infoR02QuantityItem + "\n"
                  + " Found:\n" + _existingR02QuantityItem);
        }
        final HashMap<String, e_2.a_2> _columnsContractor = new HashMap<String, e_2.a_2>(3);
        _columnsContractor.put("companyId", new e_2.a_2("companyId", "INTEGER", true, 1, null, 1));
        _columnsContractor.put("companyName", new e_2.a_2("companyName", "TEXT", true, 0, null, 1));
        _columnsContractor.put("selected", new e_2.a_2("selected", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysContractor = new HashSet(0);
        final HashSet _indicesContractor = new HashSet(0);
        final e_2 _infoContractor = new e_2("Contractor", _columnsContractor, _foreignKeysContractor, _indicesContractor);
        final e_2 _existingContractor = e_2.a(db, "Contractor");
        if (!_infoContractor.equals(_existingContractor)) {
          return new s_2.c_2(false, "Contractor(com.eldavel.entity.Contractor).\n"
                  + " Expected:\n" + _infoContractor + "\n"
                  + " Found:\n" + _existingContractor);
        }
        final HashMap<String, e_2.a_2> _columnsWarningCheck = new HashMap<String, e_2.a_2>(3);
        _columnsWarningCheck.put("checkId", new e_2.a_2("checkId", "INTEGER", true, 1, null, 1));
        _columnsWarningCheck.put("title", new e_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsWarningCheck.put("checkItem", new e_2.a_2("checkItem", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysWarningCheck = new HashSet(0);
        final HashSet _indicesWarningCheck = new HashSet(0);
        final e_2 _infoWarningCheck = new e_2("WarningCheck", _columnsWarningCheck, _foreignKeysWarningCheck, _indicesWarningCheck);
        final e_2 _existingWarningCheck = e_2.a(db, "WarningCheck");
        if (!_infoWarningCheck.equals(_existingWarningCheck)) {
          return new s_2.c_2(false, "WarningCheck(com.eldavel.entity.WarningCheck).\n"
                  + " Expected:\n" + _infoWarningCheck + "\n"
                  + " Found:\n" + _existingWarningCheck);
        }
        final HashMap<String, e_2.a_2> _columnsWarningCheckItem = new HashMap<String, e_2.a_2>(3);
        _columnsWarningCheckItem.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsWarningCheckItem.put("name", new e_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsWarningCheckItem.put("checked", new e_2.a_2("checked", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysWarningCheckItem = new HashSet(0);
        final HashSet _indicesWarningCheckItem = new HashSet(0);
        final e_2 _infoWarningCheckItem = new e_2("WarningCheckItem", _columnsWarningCheckItem, _foreignKeysWarningCheckItem, _indicesWarningCheckItem);
        final e_2 _existingWarningCheckItem = e_2.a(db, "WarningCheckItem");
        if (!_infoWarningCheckItem.equals(_existingWarningCheckItem)) {
          return new s_2.c_2(false, "WarningCheckItem(com.eldavel.entity.WarningCheckItem).\n"
                  + " Expected:\n" + _infoWarningCheckItem + "\n"
                  + " Found:\n" + _existingWarningCheckItem);
        }
        // 38 entries, in the same order as the InspectionReport CREATE statement. Only reportUuid
        // carries 1 in the fourth argument.
        final HashMap<String, e_2.a_2> _columnsInspectionReport = new HashMap<String, e_2.a_2>(38);
        _columnsInspectionReport.put("reportUuid", new e_2.a_2("reportUuid", "TEXT", true, 1, null, 1));
        _columnsInspectionReport.put("startSection", new e_2.a_2("startSection", "TEXT", true, 0, null, 1));
        _columnsInspectionReport.put("endSection", new e_2.a_2("endSection", "TEXT", true, 0, null, 1));
        _columnsInspectionReport.put("latitude", new e_2.a_2("latitude", "REAL", true, 0, null, 1));
        _columnsInspectionReport.put("longitude", new e_2.a_2("longitude", "REAL", true, 0, null, 1));
        _columnsInspectionReport.put("createdAt", new e_2.a_2("createdAt", "INTEGER", true, 0, null, 1));
        _columnsInspectionReport.put("updatedAt", new e_2.a_2("updatedAt", "INTEGER", true, 0, null, 1));
        _columnsInspectionReport.put("photos", new e_2.a_2("photos", "TEXT", true, 0, null, 1));
        _columnsInspectionReport.put("contractors", new e_2.a_2("contractors", "TEXT", true, 0, null, 1));
        _columnsInspectionReport.put("quantityList", new e_2.a_2("quantityList", "TEXT", true, 0, null, 1));
        _columnsInspectionReport.put("inspectionMode", new e_2.a_2("inspectionMode", "INTEGER", true, 0, null, 1));
        _columnsInspectionReport.put("stateId", new e_2.a_2("stateId", "INTEGER", true, 0, null, 1));
        _columnsInspectionReport.put("stateName", new e_2.a_2("stateName", "TEXT", true, 0, null, 1));
        _columnsInspectionReport.put("userState", new e_2.a_2("userState", "INTEGER", true, 0, null, 1));
        _columnsInspectionReport.put("districts", new e_2.a_2("districts", "TEXT", true, 0, null, 1));
        _columnsInspectionReport.put("districtId", new e_2.a_2("districtId", "INTEGER", true, 0, null, 1));
        _columnsInspectionReport.put("branchId", new e_2.a_2("branchId", "INTEGER", true, 0, null, 1));
        _columnsInspectionReport.put("districtName", new e_2.a_2("districtName", "TEXT", true, 0, null, 1));
        _columnsInspectionReport.put("userDistrict", new e_2.a_2("userDistrict", "INTEGER", true, 0, null, 1));
        _columnsInspectionReport.put("routes", new e_2.a_2("routes", "TEXT", true, 0, null, 1));
        _columnsInspectionReport.put("routeId", new e_2.a_2("routeId", "INTEGER", true, 0, null, 1));
        _columnsInspectionReport.put("routeNumber", new e_2.a_2("routeNumber", "TEXT", true, 0, null, 1));
        _columnsInspectionReport.put("routeName", new e_2.a_2("routeName", "TEXT", true, 0, null, 1));
        _columnsInspectionReport.put("fromSection", new e_2.a_2("fromSection", "TEXT", true, 0, null, 1));
        _columnsInspectionReport.put("toSection", new e_2.a_2("toSection", "TEXT", true, 0, null, 1));
        _columnsInspectionReport.put("userRoute", new e_2.a_2("userRoute", "INTEGER", true, 0, null, 1));
        _columnsInspectionReport.put("inspectionId", new e_2.a_2("inspectionId", "INTEGER", true, 0, null, 1));
        _columnsInspectionReport.put("inspectionName", new e_2.a_2("inspectionName", "TEXT", true, 0, null, 1));
        _columnsInspectionReport.put("inspectionCategoryItems", new e_2.a_2("inspectionCategoryItems", "TEXT", true, 0, null, 1));
        _columnsInspectionReport.put("categoryId", new e_2.a_2("categoryId", "INTEGER", true, 0, null, 1));
        _columnsInspectionReport.put("categoryName", new e_2.a_2("categoryName", "TEXT", true, 0, null, 1));
        _columnsInspectionReport.put("categoryCode", new e_2.a_2("categoryCode", "TEXT", true, 0, null, 1));
        _columnsInspectionReport.put("maximumPhoto", new e_2.a_2("maximumPhoto", "INTEGER", true, 0, null, 1));
        _columnsInspectionReport.put("maximumQuantity", new e_2.a_2("maximumQuantity", "INTEGER", true, 0, null, 1));
        _columnsInspectionReport.put("requiredCompany", new e_2.a_2("requiredCompany", "INTEGER", true, 0, null, 1));
        _columnsInspectionReport.put("directions", new e_2.a_2("directions", "TEXT", true, 0, null, 1));
        _columnsInspectionReport.put("measurementUnit", new e_2.a_2("measurementUnit", "TEXT", true, 0, null, 1));
        _columnsInspectionReport.put("defectList", new e_2.a_2("defectList", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysInspectionReport = new HashSet(0);
        final HashSet _indicesInspectionReport = new HashSet(0);
        final e_2 _infoInspectionReport = new e_2("InspectionReport", _columnsInspectionReport, _foreignKeysInspectionReport, _indicesInspectionReport);
        final e_2 _existingInspectionReport = e_2.a(db, "InspectionReport");
        if (!_infoInspectionReport.equals(_existingInspectionReport)) {
          return new s_2.c_2(false, "InspectionReport(com.eldavel.entity.InspectionReport).\n"
                  + " Expected:\n" + _infoInspectionReport + "\n"
                  + " Found:\n" + _existingInspectionReport);
        }
        final HashMap<String, e_2.a_2> _columnsInspectionCategory = new HashMap<String, e_2.a_2>(3);
        _columnsInspectionCategory.put("inspectionId", new e_2.a_2("inspectionId", "INTEGER", true, 1, null, 1));
        _columnsInspectionCategory.put("inspectionName", new e_2.a_2("inspectionName", "TEXT", true, 0, null, 1));
        _columnsInspectionCategory.put("inspectionCategoryItems", new e_2.a_2("inspectionCategoryItems", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysInspectionCategory = new HashSet(0);
        final HashSet _indicesInspectionCategory = new HashSet(0);
        final e_2 _infoInspectionCategory = new e_2("InspectionCategory", _columnsInspectionCategory, _foreignKeysInspectionCategory, _indicesInspectionCategory);
        final e_2 _existingInspectionCategory = e_2.a(db, "InspectionCategory");
        if (!_infoInspectionCategory.equals(_existingInspectionCategory)) {
          return new s_2.c_2(false, "InspectionCategory(com.eldavel.entity.InspectionCategory).\n"
                  + " Expected:\n" + _infoInspectionCategory + "\n"
                  + " Found:\n" + _existingInspectionCategory);
        }
        final HashMap<String, e_2.a_2> _columnsInspectionCategoryItem = new HashMap<String, e_2.a_2>(9);
        _columnsInspectionCategoryItem.put("categoryId", new e_2.a_2("categoryId", "INTEGER", true, 1, null, 1));
        _columnsInspectionCategoryItem.put("categoryName", new e_2.a_2("categoryName", "TEXT", true, 0, null, 1));
        _columnsInspectionCategoryItem.put("categoryCode", new e_2.a_2("categoryCode", "TEXT", true, 0, null, 1));
        _columnsInspectionCategoryItem.put("maximumPhoto", new e_2.a_2("maximumPhoto", "INTEGER", true, 0, null, 1));
        _columnsInspectionCategoryItem.put("maximumQuantity", new e_2.a_2("maximumQuantity", "INTEGER", true, 0, null, 1));
        _columnsInspectionCategoryItem.put("requiredCompany", new e_2.a_2("requiredCompany", "INTEGER", true, 0, null, 1));
        _columnsInspectionCategoryItem.put("directions", new e_2.a_2("directions", "TEXT", true, 0, null, 1));
        _columnsInspectionCategoryItem.put("measurementUnit", new e_2.a_2("measurementUnit", "TEXT", true, 0, null, 1));
        _columnsInspectionCategoryItem.put("defectList", new e_2.a_2("defectList", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysInspectionCategoryItem = new HashSet(0);
        final HashSet _indicesInspectionCategoryItem = new HashSet(0);
        final e_2 _infoInspectionCategoryItem = new e_2("InspectionCategoryItem", _columnsInspectionCategoryItem, _foreignKeysInspectionCategoryItem, _indicesInspectionCategoryItem);
        final e_2 _existingInspectionCategoryItem = e_2.a(db, "InspectionCategoryItem");
        if (!_infoInspectionCategoryItem.equals(_existingInspectionCategoryItem)) {
          return new s_2.c_2(false, "InspectionCategoryItem(com.eldavel.entity.InspectionCategoryItem).\n"
                  + " Expected:\n" + _infoInspectionCategoryItem + "\n"
                  + " Found:\n" + _existingInspectionCategoryItem);
        }
        final HashMap<String, e_2.a_2> _columnsDefect = new HashMap<String, e_2.a_2>(2);
        _columnsDefect.put("defectId", new e_2.a_2("defectId", "INTEGER", true, 1, null, 1));
        _columnsDefect.put("defectName", new e_2.a_2("defectName", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysDefect = new HashSet(0);
        final HashSet _indicesDefect = new HashSet(0);
        final e_2 _infoDefect = new e_2("Defect", _columnsDefect, _foreignKeysDefect, _indicesDefect);
        final e_2 _existingDefect = e_2.a(db, "Defect");
        if (!_infoDefect.equals(_existingDefect)) {
          return new s_2.c_2(false, "Defect(com.eldavel.entity.Defect).\n"
                  + " Expected:\n" + _infoDefect + "\n"
                  + " Found:\n" + _existingDefect);
        }
        final HashMap<String, e_2.a_2> _columnsInspectionQuantity = new HashMap<String, e_2.a_2>(7);
        _columnsInspectionQuantity.put("uuid", new e_2.a_2("uuid", "TEXT", true, 1, null, 1));
        _columnsInspectionQuantity.put("measurement", new e_2.a_2("measurement", "TEXT", true, 0, null, 1));
        _columnsInspectionQuantity.put("direction", new e_2.a_2("direction", "TEXT", true, 0, null, 1));
        _columnsInspectionQuantity.put("unit", new e_2.a_2("unit", "TEXT", true, 0, null, 1));
        // notes, defectId and defectName are false because their columns carry no NOT NULL. The
        // other four columns here are true.
        _columnsInspectionQuantity.put("notes", new e_2.a_2("notes", "TEXT", false, 0, null, 1));
        _columnsInspectionQuantity.put("defectId", new e_2.a_2("defectId", "INTEGER", false, 0, null, 1));
        _columnsInspectionQuantity.put("defectName", new e_2.a_2("defectName", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysInspectionQuantity = new HashSet(0);
        final HashSet _indicesInspectionQuantity = new HashSet(0);
        final e_2 _infoInspectionQuantity = new e_2("InspectionQuantity", _columnsInspectionQuantity, _foreignKeysInspectionQuantity, _indicesInspectionQuantity);
        final e_2 _existingInspectionQuantity = e_2.a(db, "InspectionQuantity");
        if (!_infoInspectionQuantity.equals(_existingInspectionQuantity)) {
          return new s_2.c_2(false, "InspectionQuantity(com.eldavel.entity.InspectionQuantity).\n"
                  + " Expected:\n" + _infoInspectionQuantity + "\n"
                  + " Found:\n" + _existingInspectionQuantity);
        }
        final HashMap<String, e_2.a_2> _columnsNotification = new HashMap<String, e_2.a_2>(9);
        _columnsNotification.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsNotification.put("notificationId", new e_2.a_2("notificationId", "INTEGER", true, 0, null, 1));
        _columnsNotification.put("type", new e_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsNotification.put("title", new e_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsNotification.put("message", new e_2.a_2("message", "TEXT", true, 0, null, 1));
        _columnsNotification.put("time", new e_2.a_2("time", "INTEGER", true, 0, null, 1));
        _columnsNotification.put("read", new e_2.a_2("read", "INTEGER", true, 0, null, 1));
        _columnsNotification.put("icon", new e_2.a_2("icon", "TEXT", false, 0, null, 1));
        _columnsNotification.put("priority", new e_2.a_2("priority", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysNotification = new HashSet(0);
        final HashSet _indicesNotification = new HashSet(0);
        final e_2 _infoNotification = new e_2("Notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        final e_2 _existingNotification = e_2.a(db, "Notification");
        if (!_infoNotification.equals(_existingNotification)) {
          return new s_2.c_2(false, "Notification(com.eldavel.entity.Notification).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
        // detectAccuracy is a TEXT column of this table. Nothing in the schema links it to the
        // separate detect_accuracy table, which has no foreign keys.
        final HashMap<String, e_2.a_2> _columnsObjectDetection = new HashMap<String, e_2.a_2>(7);
        _columnsObjectDetection.put("detectionUuid", new e_2.a_2("detectionUuid", "TEXT", true, 1, null, 1));
        _columnsObjectDetection.put("latitude", new e_2.a_2("latitude", "REAL", true, 0, null, 1));
        _columnsObjectDetection.put("longitude", new e_2.a_2("longitude", "REAL", true, 0, null, 1));
        _columnsObjectDetection.put("startAt", new e_2.a_2("startAt", "INTEGER", true, 0, null, 1));
        _columnsObjectDetection.put("endAt", new e_2.a_2("endAt", "INTEGER", true, 0, null, 1));
        _columnsObjectDetection.put("photos", new e_2.a_2("photos", "TEXT", true, 0, null, 1));
        _columnsObjectDetection.put("detectAccuracy", new e_2.a_2("detectAccuracy", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysObjectDetection = new HashSet(0);
        final HashSet _indicesObjectDetection = new HashSet(0);
        final e_2 _infoObjectDetection = new e_2("object_detection", _columnsObjectDetection, _foreignKeysObjectDetection, _indicesObjectDetection);
        final e_2 _existingObjectDetection = e_2.a(db, "object_detection");
        if (!_infoObjectDetection.equals(_existingObjectDetection)) {
          return new s_2.c_2(false, "object_detection(com.eldavel.entity.ObjectDetection).\n"
                  + " Expected:\n" + _infoObjectDetection + "\n"
                  + " Found:\n" + _existingObjectDetection);
        }
        final HashMap<String, e_2.a_2> _columnsDetectAccuracy = new HashMap<String, e_2.a_2>(3);
        _columnsDetectAccuracy.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsDetectAccuracy.put("accuracy", new e_2.a_2("accuracy", "REAL", true, 0, null, 1));
        _columnsDetectAccuracy.put("uuid", new e_2.a_2("uuid", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysDetectAccuracy = new HashSet(0);
        final HashSet _indicesDetectAccuracy = new HashSet(0);
        final e_2 _infoDetectAccuracy = new e_2("detect_accuracy", _columnsDetectAccuracy, _foreignKeysDetectAccuracy, _indicesDetectAccuracy);
        final e_2 _existingDetectAccuracy = e_2.a(db, "detect_accuracy");
        if (!_infoDetectAccuracy.equals(_existingDetectAccuracy)) {
          return new s_2.c_2(false, "detect_accuracy(com.eldavel.entity.DetectAccuracy).\n"
                  + " Expected:\n" + _infoDetectAccuracy + "\n"
                  + " Found:\n" + _existingDetectAccuracy);
        }
        final HashMap<String, e_2.a_2> _columnsDisasterPhoto = new HashMap<String, e_2.a_2>(3);
        _columnsDisasterPhoto.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsDisasterPhoto.put("path", new e_2.a_2("path", "TEXT", true, 0, null, 1));
        _columnsDisasterPhoto.put("uuid", new e_2.a_2("uuid", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysDisasterPhoto = new HashSet(0);
        final HashSet _indicesDisasterPhoto = new HashSet(0);
        final e_2 _infoDisasterPhoto = new e_2("disaster_photo", _columnsDisasterPhoto, _foreignKeysDisasterPhoto, _indicesDisasterPhoto);
        final e_2 _existingDisasterPhoto = e_2.a(db, "disaster_photo");
        if (!_infoDisasterPhoto.equals(_existingDisasterPhoto)) {
          return new s_2.c_2(false, "disaster_photo(com.eldavel.entity.DisasterPhoto).\n"
                  + " Expected:\n" + _infoDisasterPhoto + "\n"
                  + " Found:\n" + _existingDisasterPhoto);
        }
        final HashMap<String, e_2.a_2> _columnsTrackingPoint = new HashMap<String, e_2.a_2>(6);
        _columnsTrackingPoint.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsTrackingPoint.put("lat", new e_2.a_2("lat", "REAL", true, 0, null, 1));
        _columnsTrackingPoint.put("lng", new e_2.a_2("lng", "REAL", true, 0, null, 1));
        _columnsTrackingPoint.put("timestamp", new e_2.a_2("timestamp", "INTEGER", true, 0, null, 1));
        // speed and bearing are the only nullable columns of tracking_point. lat, lng and
        // timestamp must always be present.
        _columnsTrackingPoint.put("speed", new e_2.a_2("speed", "REAL", false, 0, null, 1));
        _columnsTrackingPoint.put("bearing", new e_2.a_2("bearing", "REAL", false, 0, null, 1));
        final HashSet _foreignKeysTrackingPoint = new HashSet(0);
        final HashSet _indicesTrackingPoint = new HashSet(0);
        final e_2 _infoTrackingPoint = new e_2("tracking_point", _columnsTrackingPoint, _foreignKeysTrackingPoint, _indicesTrackingPoint);
        final e_2 _existingTrackingPoint = e_2.a(db, "tracking_point");
        if (!_infoTrackingPoint.equals(_existingTrackingPoint)) {
          // This message names com.eldavel.tracking.TrackingPoint, outside the
          // com.eldavel.entity package the other messages use. Only the text differs, and the
          // comparison itself follows the same rules.
          return new s_2.c_2(false, "tracking_point(com.eldavel.tracking.TrackingPoint).\n"
                  + " Expected:\n" + _infoTrackingPoint + "\n"
                  + " Found:\n" + _existingTrackingPoint);
        }
        final HashMap<String, e_2.a_2> _columnsQuantityVillageRoad = new HashMap<String, e_2.a_2>(7);
        _columnsQuantityVillageRoad.put("uuid", new e_2.a_2("uuid", "TEXT", true, 1, null, 1));
        // These four INTEGER columns and remark have defaults but no NOT NULL, so they are
        // described as nullable (false). The default is compared as text: "0" for the integers,
        // and for remark "''", with the SQL quotes kept.
        _columnsQuantityVillageRoad.put("totalLength", new e_2.a_2("totalLength", "INTEGER", false, 0, "0", 1));
        _columnsQuantityVillageRoad.put("complainId", new e_2.a_2("complainId", "INTEGER", false, 0, "0", 1));
        _columnsQuantityVillageRoad.put("rehabId", new e_2.a_2("rehabId", "INTEGER", false, 0, "0", 1));
        _columnsQuantityVillageRoad.put("treatmentId", new e_2.a_2("treatmentId", "INTEGER", false, 0, "0", 1));
        _columnsQuantityVillageRoad.put("remark", new e_2.a_2("remark", "TEXT", false, 0, "''", 1));
        // defect is the only column of this table declared NOT NULL, hence true. Its default is
        // written as "'[]'", quotes included, exactly as the DEFAULT clause spells it. Writing
        // "[]" without the inner quotes would not match the CREATE statement.
        _columnsQuantityVillageRoad.put("defect", new e_2.a_2("defect", "TEXT", true, 0, "'[]'", 1));
        final HashSet _foreignKeysQuantityVillageRoad = new HashSet(0);
        final HashSet _indicesQuantityVillageRoad = new HashSet(0);
        final e_2 _infoQuantityVillageRoad = new e_2("quantity_village_road", _columnsQuantityVillageRoad, _foreignKeysQuantityVillageRoad, _indicesQuantityVillageRoad);
        final e_2 _existingQuantityVillageRoad = e_2.a(db, "quantity_village_road");
        if (!_infoQuantityVillageRoad.equals(_existingQuantityVillageRoad)) {
          return new s_2.c_2(false, "quantity_village_road(com.eldavel.entity.QuantityVillageRoad).\n"
                  + " Expected:\n" + _infoQuantityVillageRoad + "\n"
                  + " Found:\n" + _existingQuantityVillageRoad);
        }
        // key and value are plain NOT NULL columns. uuid is not unique, so scores for one uuid may
        // span many rows.
        final HashMap<String, e_2.a_2> _columnsDefectScore = new HashMap<String, e_2.a_2>(4);
        _columnsDefectScore.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsDefectScore.put("key", new e_2.a_2("key", "TEXT", true, 0, null, 1));
        _columnsDefectScore.put("value", new e_2.a_2("value", "INTEGER", true, 0, null, 1));
        _columnsDefectScore.put("uuid", new e_2.a_2("uuid", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysDefectScore = new HashSet(0);
        final HashSet _indicesDefectScore = new HashSet(0);
        final e_2 _infoDefectScore = new e_2("defect_score", _columnsDefectScore, _foreignKeysDefectScore, _indicesDefectScore);
        final e_2 _existingDefectScore = e_2.a(db, "defect_score");
        if (!_infoDefectScore.equals(_existingDefectScore)) {
          return new s_2.c_2(false, "defect_score(com.eldavel.entity.DefectScore).\n"
                  + " Expected:\n" + _infoDefectScore + "\n"
                  + " Found:\n" + _existingDefectScore);
        }
        final HashMap<String, e_2.a_2> _columnsInspectionReportAi = new HashMap<String, e_2.a_2>(6);
        _columnsInspectionReportAi.put("reportUuid", new e_2.a_2("reportUuid", "TEXT", true, 1, null, 1));
        _columnsInspectionReportAi.put("categoryId", new e_2.a_2("categoryId", "INTEGER", true, 0, null, 1));
        _columnsInspectionReportAi.put("categoryName", new e_2.a_2("categoryName", "TEXT", true, 0, null, 1));
        _columnsInspectionReportAi.put("createdAt", new e_2.a_2("createdAt", "INTEGER", true, 0, null, 1));
        _columnsInspectionReportAi.put("updatedAt", new e_2.a_2("updatedAt", "INTEGER", true, 0, null, 1));
        _columnsInspectionReportAi.put("photos", new e_2.a_2("photos", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysInspectionReportAi = new HashSet(0);
        final HashSet _indicesInspectionReportAi = new HashSet(0);
        final e_2 _infoInspectionReportAi = new e_2("InspectionReportAi", _columnsInspectionReportAi, _foreignKeysInspectionReportAi, _indicesInspectionReportAi);
        final e_2 _existingInspectionReportAi = e_2.a(db, "InspectionReportAi");
        if (!_infoInspectionReportAi.equals(_existingInspectionReportAi)) {
          return new s_2.c_2(false, "InspectionReportAi(com.eldavel.entity.InspectionReportAi).\n"
                  + " Expected:\n" + _infoInspectionReportAi + "\n"
                  + " Found:\n" + _existingInspectionReportAi);
        }
        // This point is reached only when every block above matched its table.
        return new s_2.c_2(true, null);
      }
    }, "38842039832ee1253821eddee77e7d70", "da0e68483c187e892358fe1b0dbcbe80");
    // The helper is built from configuration.a, configuration.b and the open callback above, then
    // obtained from configuration.c. The callback is the only part this class supplies.
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(configuration.a).d(configuration.b).c(_openCallback).b();
    final h_2 _helper = configuration.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected androidx.room.c_2 createInvalidationTracker() {
    // Both maps are empty because no table is declared with shadow tables and there are no views.
    // The 28 names after them follow createAllTables order. A table created above but left out of
    // this list is not passed to androidx.room.c_2.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.c_2(this, _shadowTablesMap, _viewTables, "State","District","Route","Category","Type","Form","Tools","Report","Photo","UserRole","Branch","R02QuantityItem","Contractor","WarningCheck","WarningCheckItem","InspectionReport","InspectionCategory","InspectionCategoryItem","Defect","InspectionQuantity","Notification","object_detection","detect_accuracy","disaster_photo","tracking_point","quantity_village_road","defect_score","InspectionReportAi");
  }

  // The getter uses double-checked lazy creation. The unlocked read returns the cached DAO on the
  // common path. The second null test inside synchronized(this) ensures that racing threads create
  // at most one StateDao_Impl per database object. Every DAO getter below follows this pattern and
  // locks on the same monitor, this.
  @Override
  public StateDao stateDao() {
    if (_stateDao != null) {
      return _stateDao;
    } else {
      // Every getter locks on this, so a first call to one getter waits on any other getter's
      // first call already in progress.
      synchronized(this) {
        if(_stateDao == null) {
          _stateDao = new StateDao_Impl(this);
        }
        return _stateDao;
      }
    }
  }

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

  // A new empty list is returned on every call, so no schema change here is handled by an
  // auto-migration.
  @Override
  public List<X2.b_2> getAutoMigrations(
      final Map<Class<? extends X2.a_2>, X2.a_2> autoMigrationSpecs) {
    return new ArrayList<X2.b_2>();
  }

  // The set is empty to match the empty auto-migration list, and each call returns a fresh set.
  @Override
  public Set<Class<? extends X2.a_2>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends X2.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends X2.a_2>>();
    return _autoMigrationSpecsSet;
  }

  // The keys are the DAO interfaces and the values come from each _Impl's getRequiredConverters.
  // The map lists 17 DAOs. InspectionCategoryItemDao and ObjectDetectionDao appear here but have
  // no cached getter in this class.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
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
