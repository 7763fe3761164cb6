/*
 * Stores InspectionReport objects as rows of one SQLite table through Room and rebuilds them on
 * read. Each report's nested State, District, Route, InspectionCategory and InspectionCategoryItem
 * are flattened into 38 columns, and every list-valued field passes through a converter that turns
 * it into one string and back. Writes use three adapters built once in the constructor:
 * insert-or-replace, delete by reportUuid and update by reportUuid, each run in its own
 * transaction. Reads return LiveData that re-runs its SELECT when the table is invalidated, so
 * column positions in the binders and column names in the readers must stay in step with the
 * schema and with each other.
 */
package com.eldavel.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.eldavel.db.converter.ContractorListConverter;
import com.eldavel.db.converter.DefectListConverter;
import com.eldavel.db.converter.DistrictListConverter;
import com.eldavel.db.converter.InspectionCategoryItemListConverter;
import com.eldavel.db.converter.InspectionQuantityListConverter;
import com.eldavel.db.converter.PhotoListConverter;
import com.eldavel.db.converter.RouteListConverter;
import com.eldavel.db.converter.StringListConverter;
import com.eldavel.entity.District;
import com.eldavel.entity.InspectionCategory;
import com.eldavel.entity.InspectionCategoryItem;
import com.eldavel.entity.InspectionReport;
import com.eldavel.entity.Route;
import com.eldavel.entity.State;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The unchecked suppression covers the raw List values that several converters return, which are
 * passed straight into typed entity constructors on the read paths.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InspectionReportDao_Impl implements InspectionReportDao {
  // The one database every adapter and query runs against; it also supplies the transactions
  // around each write and the invalidation tracker that drives both LiveData reads.
  private final RoomDatabase __db;

  // Prepared INSERT OR REPLACE adapter, reused by every call to insert. When the new row breaks a
  // uniqueness constraint, SQLite removes the conflicting row and writes the new one instead of
  // failing, so inserting a report again overwrites the stored copy rather than throwing.
  private final EntityInsertionAdapter<InspectionReport> __insertionAdapterOfInspectionReport;

  // Each converter instance is shared by the binders and the readers, so a list written with
  // objectListToString is read back with stringToObjectList of the same instance; changing one
  // side's string format without the other breaks reading of rows already stored.
  private final PhotoListConverter __photoListConverter = new PhotoListConverter();

  private final ContractorListConverter __contractorListConverter = new ContractorListConverter();

  // Turns the quantity list into the single text value of the quantityList column and back again.
  private final InspectionQuantityListConverter __inspectionQuantityListConverter = new InspectionQuantityListConverter();

  // Used only for the districts list nested inside State, stored in the districts column.
  private final DistrictListConverter __districtListConverter = new DistrictListConverter();

  // Used only for the routes list nested inside District, stored in the routes column.
  private final RouteListConverter __routeListConverter = new RouteListConverter();

  // Used only for the item list nested inside InspectionCategory, stored in the
  // inspectionCategoryItems column.
  private final InspectionCategoryItemListConverter __inspectionCategoryItemListConverter = new InspectionCategoryItemListConverter();

  // Serves two columns, directions and measurementUnit, both lists of strings held on
  // InspectionCategoryItem.
  private final StringListConverter __stringListConverter = new StringListConverter();

  // Used only for the defect list held on InspectionCategoryItem, stored in the defectList column.
  private final DefectListConverter __defectListConverter = new DefectListConverter();

  // Delete adapter; it matches rows on reportUuid alone, so every other field of the report passed
  // to delete is ignored.
  private final EntityDeletionOrUpdateAdapter<InspectionReport> __deletionAdapterOfInspectionReport;

  // Update adapter; it rewrites all 38 columns of the row whose reportUuid equals the report's own
  // reportUuid, bound as a 39th parameter.
  private final EntityDeletionOrUpdateAdapter<InspectionReport> __updateAdapterOfInspectionReport;

  // Builds the three write adapters once; they keep the database reference and are reused by every
  // insert, delete and updateReport call on this instance.
  public InspectionReportDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter pairs the SQL from createQuery with the bind method below; each insert
    // call binds the report's values and executes the statement once.
    this.__insertionAdapterOfInspectionReport = new EntityInsertionAdapter<InspectionReport>(__db) {
      @Override
      protected String createQuery() {
        // This column list fixes the meaning of every placeholder index used in bind; adding,
        // removing or reordering a column means changing both this list and each bind index, and
        // the placeholder count must stay equal to the column count.
        return "INSERT OR REPLACE INTO `InspectionReport` (`reportUuid`,`startSection`,`endSection`,`latitude`,`longitude`,`createdAt`,`updatedAt`,`photos`,`contractors`,`quantityList`,`inspectionMode`,`stateId`,`stateName`,`userState`,`districts`,`districtId`,`branchId`,`districtName`,`userDistrict`,`routes`,`routeId`,`routeNumber`,`routeName`,`fromSection`,`toSection`,`userRoute`,`inspectionId`,`inspectionName`,`inspectionCategoryItems`,`categoryId`,`categoryName`,`categoryCode`,`maximumPhoto`,`maximumQuantity`,`requiredCompany`,`directions`,`measurementUnit`,`defectList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final InspectionReport value) {
        // reportUuid goes to index 1; when it is null, the row is stored with a NULL identifier.
        if (value.getReportUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getReportUuid());
        }
        if (value.getStartSection() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStartSection());
        }
        if (value.getEndSection() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEndSection());
        }
        // Latitude, longitude and the two timestamps are primitives, so they are bound directly
        // and can never be NULL in the stored row.
        stmt.bindDouble(4, value.getLatitude());
        stmt.bindDouble(5, value.getLongitude());
        stmt.bindLong(6, value.getCreatedAt());
        stmt.bindLong(7, value.getUpdatedAt());
        // The converter turns the photo list into one string; a null result is stored as NULL, and
        // the read paths hand that null back to the same converter.
        final String _tmp = __photoListConverter.objectListToString(value.getPhotos());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        // Contractors follow the same convert-then-null-check pattern into column 9.
        final String _tmp_1 = __contractorListConverter.objectListToString(value.getContractors());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        // The quantity list goes to column 10 through its own converter.
        final String _tmp_2 = __inspectionQuantityListConverter.objectListToString(value.getQuantityList());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        // inspectionMode is an int on the entity and is stored as an integer column.
        stmt.bindLong(11, value.getInspectionMode());
        // State is flattened into columns 12 to 15. getState() is dereferenced without a check, so
        // a report must carry a non-null state; the same holds for district, route, category and
        // categoryItem below.
        final State _tmpState = value.getState();
        stmt.bindLong(12, _tmpState.getStateId());
        if (_tmpState.getStateName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmpState.getStateName());
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the readers turn any
        // non-zero value back into true.
        final int _tmp_3 = _tmpState.getUserState() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        // The districts list nested inside State is stored as one string in column 15.
        final String _tmp_4 = __districtListConverter.objectListToString(_tmpState.getDistricts());
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_4);
        }
        // District is flattened into columns 16 to 20: ids, name, flag and its routes list.
        final District _tmpDistrict = value.getDistrict();
        stmt.bindLong(16, _tmpDistrict.getDistrictId());
        stmt.bindLong(17, _tmpDistrict.getBranchId());
        if (_tmpDistrict.getDistrictName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmpDistrict.getDistrictName());
        }
        final int _tmp_5 = _tmpDistrict.getUserDistrict() ? 1 : 0;
        stmt.bindLong(19, _tmp_5);
        // The routes list nested inside District is stored as one string in column 20.
        final String _tmp_6 = __routeListConverter.objectListToString(_tmpDistrict.getRoutes());
        if (_tmp_6 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_6);
        }
        // Route is flattened into columns 21 to 26; its four text fields each get their own null
        // check.
        final Route _tmpRoute = value.getRoute();
        stmt.bindLong(21, _tmpRoute.getRouteId());
        if (_tmpRoute.getRouteNumber() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmpRoute.getRouteNumber());
        }
        if (_tmpRoute.getRouteName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmpRoute.getRouteName());
        }
        if (_tmpRoute.getFromSection() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmpRoute.getFromSection());
        }
        if (_tmpRoute.getToSection() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmpRoute.getToSection());
        }
        // The route flag is stored as 1 or 0 in column 26.
        final int _tmp_7 = _tmpRoute.getUserRoute() ? 1 : 0;
        stmt.bindLong(26, _tmp_7);
        // InspectionCategory is flattened into columns 27 to 29, its item list converted to one
        // string.
        final InspectionCategory _tmpCategory = value.getCategory();
        stmt.bindLong(27, _tmpCategory.getInspectionId());
        if (_tmpCategory.getInspectionName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmpCategory.getInspectionName());
        }
        final String _tmp_8 = __inspectionCategoryItemListConverter.objectListToString(_tmpCategory.getInspectionCategoryItems());
        if (_tmp_8 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_8);
        }
        // InspectionCategoryItem fills the last nine columns, 30 to 38, including its three list
        // fields.
        final InspectionCategoryItem _tmpCategoryItem = value.getCategoryItem();
        stmt.bindLong(30, _tmpCategoryItem.getCategoryId());
        if (_tmpCategoryItem.getCategoryName() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmpCategoryItem.getCategoryName());
        }
        if (_tmpCategoryItem.getCategoryCode() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmpCategoryItem.getCategoryCode());
        }
        // The two limits are ints bound directly as integers in columns 33 and 34.
        stmt.bindLong(33, _tmpCategoryItem.getMaximumPhoto());
        stmt.bindLong(34, _tmpCategoryItem.getMaximumQuantity());
        // requiredCompany is stored as 1 or 0 in column 35.
        final int _tmp_9 = _tmpCategoryItem.getRequiredCompany() ? 1 : 0;
        stmt.bindLong(35, _tmp_9);
        // directions and measurementUnit use the same string-list converter but go to separate
        // columns, 36 and 37.
        final String _tmp_10 = __stringListConverter.objectListToString(_tmpCategoryItem.getDirections());
        if (_tmp_10 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, _tmp_10);
        }
        final String _tmp_11 = __stringListConverter.objectListToString(_tmpCategoryItem.getMeasurementUnit());
        if (_tmp_11 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, _tmp_11);
        }
        // The defect list goes to the last column, 38, matching the end of the column list in
        // createQuery.
        final String _tmp_12 = __defectListConverter.objectListToString(_tmpCategoryItem.getDefectList());
        if (_tmp_12 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, _tmp_12);
        }
      }
    };
    // The deletion adapter binds only the key; handle runs the DELETE once for the given report.
    this.__deletionAdapterOfInspectionReport = new EntityDeletionOrUpdateAdapter<InspectionReport>(__db) {
      @Override
      protected String createQuery() {
        // Deletes by reportUuid alone; when no row has that value, nothing is removed and no error
        // is raised.
        return "DELETE FROM `InspectionReport` WHERE `reportUuid` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final InspectionReport value) {
        // A null reportUuid binds NULL, and in SQL a comparison with NULL is never true, so such a
        // report deletes no row.
        if (value.getReportUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getReportUuid());
        }
      }
    };
    // The update adapter's statement and binder run together through handle in updateReport.
    this.__updateAdapterOfInspectionReport = new EntityDeletionOrUpdateAdapter<InspectionReport>(__db) {
      @Override
      protected String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint violation and undoes its changes;
        // the exception then escapes updateReport, whose transaction is never marked successful
        // and is rolled back.
        return "UPDATE OR ABORT `InspectionReport` SET `reportUuid` = ?,`startSection` = ?,`endSection` = ?,`latitude` = ?,`longitude` = ?,`createdAt` = ?,`updatedAt` = ?,`photos` = ?,`contractors` = ?,`quantityList` = ?,`inspectionMode` = ?,`stateId` = ?,`stateName` = ?,`userState` = ?,`districts` = ?,`districtId` = ?,`branchId` = ?,`districtName` = ?,`userDistrict` = ?,`routes` = ?,`routeId` = ?,`routeNumber` = ?,`routeName` = ?,`fromSection` = ?,`toSection` = ?,`userRoute` = ?,`inspectionId` = ?,`inspectionName` = ?,`inspectionCategoryItems` = ?,`categoryId` = ?,`categoryName` = ?,`categoryCode` = ?,`maximumPhoto` = ?,`maximumQuantity` = ?,`requiredCompany` = ?,`directions` = ?,`measurementUnit` = ?,`defectList` = ? WHERE `reportUuid` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final InspectionReport value) {
        // Index 1 sets reportUuid to the same value the WHERE clause matches, so an update never
        // changes a row's identifier.
        if (value.getReportUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getReportUuid());
        }
        if (value.getStartSection() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStartSection());
        }
        if (value.getEndSection() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEndSection());
        }
        // Primitives are bound directly here as well, at positions 4 to 7.
        stmt.bindDouble(4, value.getLatitude());
        stmt.bindDouble(5, value.getLongitude());
        stmt.bindLong(6, value.getCreatedAt());
        stmt.bindLong(7, value.getUpdatedAt());
        final String _tmp = __photoListConverter.objectListToString(value.getPhotos());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        final String _tmp_1 = __contractorListConverter.objectListToString(value.getContractors());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final String _tmp_2 = __inspectionQuantityListConverter.objectListToString(value.getQuantityList());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        stmt.bindLong(11, value.getInspectionMode());
        // The same non-null requirement applies: state, district, route, category and categoryItem
        // are all dereferenced directly.
        final State _tmpState = value.getState();
        stmt.bindLong(12, _tmpState.getStateId());
        if (_tmpState.getStateName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmpState.getStateName());
        }
        // Flags are again stored as 1 or 0, here for the state at column 14.
        final int _tmp_3 = _tmpState.getUserState() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        final String _tmp_4 = __districtListConverter.objectListToString(_tmpState.getDistricts());
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_4);
        }
        final District _tmpDistrict = value.getDistrict();
        stmt.bindLong(16, _tmpDistrict.getDistrictId());
        stmt.bindLong(17, _tmpDistrict.getBranchId());
        if (_tmpDistrict.getDistrictName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmpDistrict.getDistrictName());
        }
        final int _tmp_5 = _tmpDistrict.getUserDistrict() ? 1 : 0;
        stmt.bindLong(19, _tmp_5);
        // The routes list of the district goes to column 20, as in the insert binder.
        final String _tmp_6 = __routeListConverter.objectListToString(_tmpDistrict.getRoutes());
        if (_tmp_6 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_6);
        }
        final Route _tmpRoute = value.getRoute();
        stmt.bindLong(21, _tmpRoute.getRouteId());
        if (_tmpRoute.getRouteNumber() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmpRoute.getRouteNumber());
        }
        if (_tmpRoute.getRouteName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmpRoute.getRouteName());
        }
        if (_tmpRoute.getFromSection() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmpRoute.getFromSection());
        }
        if (_tmpRoute.getToSection() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmpRoute.getToSection());
        }
        final int _tmp_7 = _tmpRoute.getUserRoute() ? 1 : 0;
        stmt.bindLong(26, _tmp_7);
        final InspectionCategory _tmpCategory = value.getCategory();
        stmt.bindLong(27, _tmpCategory.getInspectionId());
        if (_tmpCategory.getInspectionName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmpCategory.getInspectionName());
        }
        final String _tmp_8 = __inspectionCategoryItemListConverter.objectListToString(_tmpCategory.getInspectionCategoryItems());
        if (_tmp_8 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_8);
        }
        // The category item fills columns 30 to 38 exactly as in the insert binder.
        final InspectionCategoryItem _tmpCategoryItem = value.getCategoryItem();
        stmt.bindLong(30, _tmpCategoryItem.getCategoryId());
        if (_tmpCategoryItem.getCategoryName() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmpCategoryItem.getCategoryName());
        }
        if (_tmpCategoryItem.getCategoryCode() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmpCategoryItem.getCategoryCode());
        }
        stmt.bindLong(33, _tmpCategoryItem.getMaximumPhoto());
        stmt.bindLong(34, _tmpCategoryItem.getMaximumQuantity());
        final int _tmp_9 = _tmpCategoryItem.getRequiredCompany() ? 1 : 0;
        stmt.bindLong(35, _tmp_9);
        final String _tmp_10 = __stringListConverter.objectListToString(_tmpCategoryItem.getDirections());
        if (_tmp_10 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, _tmp_10);
        }
        final String _tmp_11 = __stringListConverter.objectListToString(_tmpCategoryItem.getMeasurementUnit());
        if (_tmp_11 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, _tmp_11);
        }
        final String _tmp_12 = __defectListConverter.objectListToString(_tmpCategoryItem.getDefectList());
        if (_tmp_12 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, _tmp_12);
        }
        // The 39th parameter is the WHERE key. For example, a report whose reportUuid is "r1"
        // rewrites only the row whose reportUuid is "r1"; if no such row exists, the update
        // changes nothing and raises no error.
        if (value.getReportUuid() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getReportUuid());
        }
      }
    };
  }

  // Returns an empty list because this class creates its own converter instances as fields instead
  // of asking for any.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final InspectionReport report) {
    // Checks for a suspending transaction before starting a plain blocking one on this thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInspectionReport.insert(report);
      // Reached only if the insert returned normally; if it threw, the transaction is ended
      // without this mark and rolled back.
      __db.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally commits when it was marked successful and rolls back
      // otherwise; either way the table change notifies the LiveData queries below.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final InspectionReport report) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the key, runs the DELETE and returns the number of rows removed, which is
      // discarded here, so callers cannot tell whether a row existed.
      __deletionAdapterOfInspectionReport.handle(report);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateReport(final InspectionReport report) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is discarded here as well.
      __updateAdapterOfInspectionReport.handle(report);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<InspectionReport>> allTypeOfReport() {
    // No WHERE and no ORDER BY, so every row is returned in whatever order SQLite yields; callers
    // that need an order must sort the list themselves.
    final String _sql = "SELECT * FROM inspectionreport";
    // Takes a pooled query with zero bind arguments; it is handed back to the pool only by
    // finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker re-runs the callable when the inspectionreport table is invalidated by a write.
    // SQLite matches table names without regard to case, so this reads the same table the adapters
    // write as InspectionReport. The false argument means the query does not run inside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"inspectionreport"}, false, new Callable<List<InspectionReport>>() {
      @Override
      public List<InspectionReport> call() throws Exception {
        // Runs the pooled statement and returns a cursor over every row; the cursor is closed in
        // the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run rather than once per row.
          // getColumnIndexOrThrow throws if a name is missing from the result, so renaming a
          // column without updating it here fails at read time.
          final int _cursorIndexOfReportUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "reportUuid");
          final int _cursorIndexOfStartSection = CursorUtil.getColumnIndexOrThrow(_cursor, "startSection");
          final int _cursorIndexOfEndSection = CursorUtil.getColumnIndexOrThrow(_cursor, "endSection");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
          final int _cursorIndexOfContractors = CursorUtil.getColumnIndexOrThrow(_cursor, "contractors");
          final int _cursorIndexOfQuantityList = CursorUtil.getColumnIndexOrThrow(_cursor, "quantityList");
          final int _cursorIndexOfInspectionMode = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionMode");
          final int _cursorIndexOfStateStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "stateId");
          final int _cursorIndexOfStateStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "stateName");
          final int _cursorIndexOfStateUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "userState");
          final int _cursorIndexOfStateDistricts = CursorUtil.getColumnIndexOrThrow(_cursor, "districts");
          final int _cursorIndexOfDistrictDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "districtId");
          final int _cursorIndexOfDistrictBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchId");
          final int _cursorIndexOfDistrictDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "districtName");
          final int _cursorIndexOfDistrictUserDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "userDistrict");
          final int _cursorIndexOfDistrictRoutes = CursorUtil.getColumnIndexOrThrow(_cursor, "routes");
          final int _cursorIndexOfRouteRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
          final int _cursorIndexOfRouteRouteNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "routeNumber");
          final int _cursorIndexOfRouteRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "routeName");
          final int _cursorIndexOfRouteFromSection = CursorUtil.getColumnIndexOrThrow(_cursor, "fromSection");
          final int _cursorIndexOfRouteToSection = CursorUtil.getColumnIndexOrThrow(_cursor, "toSection");
          final int _cursorIndexOfRouteUserRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "userRoute");
          final int _cursorIndexOfCategoryInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionId");
          final int _cursorIndexOfCategoryInspectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionName");
          final int _cursorIndexOfCategoryInspectionCategoryItems = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionCategoryItems");
          final int _cursorIndexOfCategoryItemCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryItemCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfCategoryItemCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCode");
          final int _cursorIndexOfCategoryItemMaximumPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "maximumPhoto");
          final int _cursorIndexOfCategoryItemMaximumQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "maximumQuantity");
          final int _cursorIndexOfCategoryItemRequiredCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "requiredCompany");
          final int _cursorIndexOfCategoryItemDirections = CursorUtil.getColumnIndexOrThrow(_cursor, "directions");
          final int _cursorIndexOfCategoryItemMeasurementUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementUnit");
          final int _cursorIndexOfCategoryItemDefectList = CursorUtil.getColumnIndexOrThrow(_cursor, "defectList");
          // The list is sized from the row count up front; an empty table gives an empty list,
          // never null.
          final List<InspectionReport> _result = new ArrayList<InspectionReport>(_cursor.getCount());
          // Each row is rebuilt in the reverse of binding: scalar columns first, then each nested
          // object from its own columns, and finally the report itself.
          while (_cursor.moveToNext()) {
            final InspectionReport _item;
            final String _tmpReportUuid;
            // Text columns are checked for NULL before reading, so a stored NULL comes back as a
            // null field instead of a string.
            if (_cursor.isNull(_cursorIndexOfReportUuid)) {
              _tmpReportUuid = null;
            } else {
              _tmpReportUuid = _cursor.getString(_cursorIndexOfReportUuid);
            }
            final String _tmpStartSection;
            if (_cursor.isNull(_cursorIndexOfStartSection)) {
              _tmpStartSection = null;
            } else {
              _tmpStartSection = _cursor.getString(_cursorIndexOfStartSection);
            }
            final String _tmpEndSection;
            if (_cursor.isNull(_cursorIndexOfEndSection)) {
              _tmpEndSection = null;
            } else {
              _tmpEndSection = _cursor.getString(_cursorIndexOfEndSection);
            }
            // Numeric columns are read without a NULL check, matching how the binders always store
            // them as numbers.
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpPhotos;
            if (_cursor.isNull(_cursorIndexOfPhotos)) {
              _tmpPhotos = null;
            } else {
              _tmpPhotos = _cursor.getString(_cursorIndexOfPhotos);
            }
            // The stored string, possibly null, goes back through the same converter that wrote
            // it; what a null or malformed string becomes is decided by the converter.
            final List _tmpPhotos_1 = __photoListConverter.stringToObjectList(_tmpPhotos);
            final String _tmpContractors;
            if (_cursor.isNull(_cursorIndexOfContractors)) {
              _tmpContractors = null;
            } else {
              _tmpContractors = _cursor.getString(_cursorIndexOfContractors);
            }
            final List _tmpContractors_1 = __contractorListConverter.stringToObjectList(_tmpContractors);
            final String _tmpQuantityList;
            if (_cursor.isNull(_cursorIndexOfQuantityList)) {
              _tmpQuantityList = null;
            } else {
              _tmpQuantityList = _cursor.getString(_cursorIndexOfQuantityList);
            }
            final List _tmpQuantityList_1 = __inspectionQuantityListConverter.stringToObjectList(_tmpQuantityList);
            final int _tmpInspectionMode;
            _tmpInspectionMode = _cursor.getInt(_cursorIndexOfInspectionMode);
            // State is rebuilt from columns 12 to 15 and passed whole to the report constructor.
            final State _tmpState;
            final int _tmpStateId;
            _tmpStateId = _cursor.getInt(_cursorIndexOfStateStateId);
            final String _tmpStateName;
            if (_cursor.isNull(_cursorIndexOfStateStateName)) {
              _tmpStateName = null;
            } else {
              _tmpStateName = _cursor.getString(_cursorIndexOfStateStateName);
            }
            final boolean _tmpUserState;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfStateUserState);
            // Any non-zero value counts as true: a stored 1 gives true and a stored 0 gives false.
            _tmpUserState = _tmp != 0;
            final String _tmpDistricts;
            if (_cursor.isNull(_cursorIndexOfStateDistricts)) {
              _tmpDistricts = null;
            } else {
              _tmpDistricts = _cursor.getString(_cursorIndexOfStateDistricts);
            }
            final List<District> _tmpDistricts_1 = __districtListConverter.stringToObjectList(_tmpDistricts);
            // The State constructor takes id, name, flag and districts in this order, which
            // differs from no other column group but must match the entity's constructor.
            _tmpState = new State(_tmpStateId,_tmpStateName,_tmpUserState,_tmpDistricts_1);
            final District _tmpDistrict;
            final int _tmpDistrictId;
            _tmpDistrictId = _cursor.getInt(_cursorIndexOfDistrictDistrictId);
            final int _tmpBranchId;
            _tmpBranchId = _cursor.getInt(_cursorIndexOfDistrictBranchId);
            final String _tmpDistrictName;
            if (_cursor.isNull(_cursorIndexOfDistrictDistrictName)) {
              _tmpDistrictName = null;
            } else {
              _tmpDistrictName = _cursor.getString(_cursorIndexOfDistrictDistrictName);
            }
            final boolean _tmpUserDistrict;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDistrictUserDistrict);
            _tmpUserDistrict = _tmp_1 != 0;
            final String _tmpRoutes;
            if (_cursor.isNull(_cursorIndexOfDistrictRoutes)) {
              _tmpRoutes = null;
            } else {
              _tmpRoutes = _cursor.getString(_cursorIndexOfDistrictRoutes);
            }
            final List<Route> _tmpRoutes_1 = __routeListConverter.stringToObjectList(_tmpRoutes);
            // District is rebuilt from columns 16 to 20 in the order id, branch id, name, flag,
            // routes.
            _tmpDistrict = new District(_tmpDistrictId,_tmpBranchId,_tmpDistrictName,_tmpUserDistrict,_tmpRoutes_1);
            final Route _tmpRoute;
            final int _tmpRouteId;
            _tmpRouteId = _cursor.getInt(_cursorIndexOfRouteRouteId);
            final String _tmpRouteNumber;
            if (_cursor.isNull(_cursorIndexOfRouteRouteNumber)) {
              _tmpRouteNumber = null;
            } else {
              _tmpRouteNumber = _cursor.getString(_cursorIndexOfRouteRouteNumber);
            }
            final String _tmpRouteName;
            if (_cursor.isNull(_cursorIndexOfRouteRouteName)) {
              _tmpRouteName = null;
            } else {
              _tmpRouteName = _cursor.getString(_cursorIndexOfRouteRouteName);
            }
            final String _tmpFromSection;
            if (_cursor.isNull(_cursorIndexOfRouteFromSection)) {
              _tmpFromSection = null;
            } else {
              _tmpFromSection = _cursor.getString(_cursorIndexOfRouteFromSection);
            }
            final String _tmpToSection;
            if (_cursor.isNull(_cursorIndexOfRouteToSection)) {
              _tmpToSection = null;
            } else {
              _tmpToSection = _cursor.getString(_cursorIndexOfRouteToSection);
            }
            final boolean _tmpUserRoute;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfRouteUserRoute);
            _tmpUserRoute = _tmp_2 != 0;
            // Route is rebuilt from columns 21 to 26; its text fields may be null if they were
            // stored as NULL.
            _tmpRoute = new Route(_tmpRouteId,_tmpRouteNumber,_tmpRouteName,_tmpFromSection,_tmpToSection,_tmpUserRoute);
            final InspectionCategory _tmpCategory;
            final int _tmpInspectionId;
            _tmpInspectionId = _cursor.getInt(_cursorIndexOfCategoryInspectionId);
            final String _tmpInspectionName;
            if (_cursor.isNull(_cursorIndexOfCategoryInspectionName)) {
              _tmpInspectionName = null;
            } else {
              _tmpInspectionName = _cursor.getString(_cursorIndexOfCategoryInspectionName);
            }
            final String _tmpInspectionCategoryItems;
            if (_cursor.isNull(_cursorIndexOfCategoryInspectionCategoryItems)) {
              _tmpInspectionCategoryItems = null;
            } else {
              _tmpInspectionCategoryItems = _cursor.getString(_cursorIndexOfCategoryInspectionCategoryItems);
            }
            final List<InspectionCategoryItem> _tmpInspectionCategoryItems_1 = __inspectionCategoryItemListConverter.stringToObjectList(_tmpInspectionCategoryItems);
            // InspectionCategory is rebuilt from columns 27 to 29, with its item list decoded from
            // one string.
            _tmpCategory = new InspectionCategory(_tmpInspectionId,_tmpInspectionName,_tmpInspectionCategoryItems_1);
            final InspectionCategoryItem _tmpCategoryItem;
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryItemCategoryId);
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryItemCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryItemCategoryName);
            }
            final String _tmpCategoryCode;
            if (_cursor.isNull(_cursorIndexOfCategoryItemCategoryCode)) {
              _tmpCategoryCode = null;
            } else {
              _tmpCategoryCode = _cursor.getString(_cursorIndexOfCategoryItemCategoryCode);
            }
            final int _tmpMaximumPhoto;
            _tmpMaximumPhoto = _cursor.getInt(_cursorIndexOfCategoryItemMaximumPhoto);
            final int _tmpMaximumQuantity;
            _tmpMaximumQuantity = _cursor.getInt(_cursorIndexOfCategoryItemMaximumQuantity);
            final boolean _tmpRequiredCompany;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfCategoryItemRequiredCompany);
            _tmpRequiredCompany = _tmp_3 != 0;
            final String _tmpDirections;
            if (_cursor.isNull(_cursorIndexOfCategoryItemDirections)) {
              _tmpDirections = null;
            } else {
              _tmpDirections = _cursor.getString(_cursorIndexOfCategoryItemDirections);
            }
            // directions and measurementUnit are decoded with the same string-list converter that
            // encoded both of them.
            final List<String> _tmpDirections_1 = __stringListConverter.stringToObjectList(_tmpDirections);
            final String _tmpMeasurementUnit;
            if (_cursor.isNull(_cursorIndexOfCategoryItemMeasurementUnit)) {
              _tmpMeasurementUnit = null;
            } else {
              _tmpMeasurementUnit = _cursor.getString(_cursorIndexOfCategoryItemMeasurementUnit);
            }
            final List<String> _tmpMeasurementUnit_1 = __stringListConverter.stringToObjectList(_tmpMeasurementUnit);
            final String _tmpDefectList;
            if (_cursor.isNull(_cursorIndexOfCategoryItemDefectList)) {
              _tmpDefectList = null;
            } else {
              _tmpDefectList = _cursor.getString(_cursorIndexOfCategoryItemDefectList);
            }
            final List _tmpDefectList_1 = __defectListConverter.stringToObjectList(_tmpDefectList);
            // InspectionCategoryItem is rebuilt from the last nine columns; the defect list
            // arrives as a raw List from its converter.
            _tmpCategoryItem = new InspectionCategoryItem(_tmpCategoryId,_tmpCategoryName,_tmpCategoryCode,_tmpMaximumPhoto,_tmpMaximumQuantity,_tmpRequiredCompany,_tmpDirections_1,_tmpMeasurementUnit_1,_tmpDefectList_1);
            // The constructor takes the nested objects right after reportUuid and the scalar
            // fields after them, an order unlike the column order, so changing the entity's
            // constructor means changing this call too.
            _item = new InspectionReport(_tmpReportUuid,_tmpState,_tmpDistrict,_tmpRoute,_tmpCategory,_tmpCategoryItem,_tmpStartSection,_tmpEndSection,_tmpLatitude,_tmpLongitude,_tmpCreatedAt,_tmpUpdatedAt,_tmpPhotos_1,_tmpContractors_1,_tmpQuantityList_1,_tmpInspectionMode);
            _result.add(_item);
          }
          // Returned to the tracker, which posts the list to active observers.
          return _result;
        } finally {
          // The cursor is closed even when a converter or constructor throws while a row is being
          // built.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<InspectionReport> getReport(final String reportUuid) {
    // Filters on reportUuid with one bound parameter rather than building the SQL string from the
    // argument.
    final String _sql = "SELECT * FROM inspectionreport WHERE reportUuid=?";
    // Takes a pooled query with one bind argument; it is bound once here and reused on every
    // re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and reportUuid=NULL is never true in SQL, so the LiveData then
    // always holds null.
    if (reportUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reportUuid);
    }
    // The whole table is observed, so a write to any row, not only the requested one, re-runs this
    // query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"inspectionreport"}, false, new Callable<InspectionReport>() {
      @Override
      public InspectionReport call() throws Exception {
        // Each run reads with the bound uuid captured above; the argument cannot change after the
        // LiveData is created.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Same name-to-index lookup as the list query; a missing column throws here too.
          final int _cursorIndexOfReportUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "reportUuid");
          final int _cursorIndexOfStartSection = CursorUtil.getColumnIndexOrThrow(_cursor, "startSection");
          final int _cursorIndexOfEndSection = CursorUtil.getColumnIndexOrThrow(_cursor, "endSection");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
          final int _cursorIndexOfContractors = CursorUtil.getColumnIndexOrThrow(_cursor, "contractors");
          final int _cursorIndexOfQuantityList = CursorUtil.getColumnIndexOrThrow(_cursor, "quantityList");
          final int _cursorIndexOfInspectionMode = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionMode");
          final int _cursorIndexOfStateStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "stateId");
          final int _cursorIndexOfStateStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "stateName");
          final int _cursorIndexOfStateUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "userState");
          final int _cursorIndexOfStateDistricts = CursorUtil.getColumnIndexOrThrow(_cursor, "districts");
          final int _cursorIndexOfDistrictDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "districtId");
          final int _cursorIndexOfDistrictBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchId");
          final int _cursorIndexOfDistrictDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "districtName");
          final int _cursorIndexOfDistrictUserDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "userDistrict");
          final int _cursorIndexOfDistrictRoutes = CursorUtil.getColumnIndexOrThrow(_cursor, "routes");
          final int _cursorIndexOfRouteRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
          final int _cursorIndexOfRouteRouteNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "routeNumber");
          final int _cursorIndexOfRouteRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "routeName");
          final int _cursorIndexOfRouteFromSection = CursorUtil.getColumnIndexOrThrow(_cursor, "fromSection");
          final int _cursorIndexOfRouteToSection = CursorUtil.getColumnIndexOrThrow(_cursor, "toSection");
          final int _cursorIndexOfRouteUserRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "userRoute");
          final int _cursorIndexOfCategoryInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionId");
          final int _cursorIndexOfCategoryInspectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionName");
          final int _cursorIndexOfCategoryInspectionCategoryItems = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionCategoryItems");
          final int _cursorIndexOfCategoryItemCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryItemCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfCategoryItemCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCode");
          final int _cursorIndexOfCategoryItemMaximumPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "maximumPhoto");
          final int _cursorIndexOfCategoryItemMaximumQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "maximumQuantity");
          final int _cursorIndexOfCategoryItemRequiredCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "requiredCompany");
          final int _cursorIndexOfCategoryItemDirections = CursorUtil.getColumnIndexOrThrow(_cursor, "directions");
          final int _cursorIndexOfCategoryItemMeasurementUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "measurementUnit");
          final int _cursorIndexOfCategoryItemDefectList = CursorUtil.getColumnIndexOrThrow(_cursor, "defectList");
          final InspectionReport _result;
          // Only the first row is read; if several rows share the same reportUuid, the rest are
          // ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpReportUuid;
            if (_cursor.isNull(_cursorIndexOfReportUuid)) {
              _tmpReportUuid = null;
            } else {
              _tmpReportUuid = _cursor.getString(_cursorIndexOfReportUuid);
            }
            final String _tmpStartSection;
            if (_cursor.isNull(_cursorIndexOfStartSection)) {
              _tmpStartSection = null;
            } else {
              _tmpStartSection = _cursor.getString(_cursorIndexOfStartSection);
            }
            final String _tmpEndSection;
            if (_cursor.isNull(_cursorIndexOfEndSection)) {
              _tmpEndSection = null;
            } else {
              _tmpEndSection = _cursor.getString(_cursorIndexOfEndSection);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpPhotos;
            if (_cursor.isNull(_cursorIndexOfPhotos)) {
              _tmpPhotos = null;
            } else {
              _tmpPhotos = _cursor.getString(_cursorIndexOfPhotos);
            }
            final List _tmpPhotos_1 = __photoListConverter.stringToObjectList(_tmpPhotos);
            final String _tmpContractors;
            if (_cursor.isNull(_cursorIndexOfContractors)) {
              _tmpContractors = null;
            } else {
              _tmpContractors = _cursor.getString(_cursorIndexOfContractors);
            }
            final List _tmpContractors_1 = __contractorListConverter.stringToObjectList(_tmpContractors);
            final String _tmpQuantityList;
            if (_cursor.isNull(_cursorIndexOfQuantityList)) {
              _tmpQuantityList = null;
            } else {
              _tmpQuantityList = _cursor.getString(_cursorIndexOfQuantityList);
            }
            final List _tmpQuantityList_1 = __inspectionQuantityListConverter.stringToObjectList(_tmpQuantityList);
            final int _tmpInspectionMode;
            _tmpInspectionMode = _cursor.getInt(_cursorIndexOfInspectionMode);
            // The nested objects are rebuilt exactly as in the list query; a change to the row
            // mapping must be made in both places.
            final State _tmpState;
            final int _tmpStateId;
            _tmpStateId = _cursor.getInt(_cursorIndexOfStateStateId);
            final String _tmpStateName;
            if (_cursor.isNull(_cursorIndexOfStateStateName)) {
              _tmpStateName = null;
            } else {
              _tmpStateName = _cursor.getString(_cursorIndexOfStateStateName);
            }
            final boolean _tmpUserState;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfStateUserState);
            _tmpUserState = _tmp != 0;
            final String _tmpDistricts;
            if (_cursor.isNull(_cursorIndexOfStateDistricts)) {
              _tmpDistricts = null;
            } else {
              _tmpDistricts = _cursor.getString(_cursorIndexOfStateDistricts);
            }
            final List<District> _tmpDistricts_1 = __districtListConverter.stringToObjectList(_tmpDistricts);
            // State again comes from columns 12 to 15, with its districts decoded by the same
            // converter.
            _tmpState = new State(_tmpStateId,_tmpStateName,_tmpUserState,_tmpDistricts_1);
            final District _tmpDistrict;
            final int _tmpDistrictId;
            _tmpDistrictId = _cursor.getInt(_cursorIndexOfDistrictDistrictId);
            final int _tmpBranchId;
            _tmpBranchId = _cursor.getInt(_cursorIndexOfDistrictBranchId);
            final String _tmpDistrictName;
            if (_cursor.isNull(_cursorIndexOfDistrictDistrictName)) {
              _tmpDistrictName = null;
            } else {
              _tmpDistrictName = _cursor.getString(_cursorIndexOfDistrictDistrictName);
            }
            final boolean _tmpUserDistrict;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDistrictUserDistrict);
            _tmpUserDistrict = _tmp_1 != 0;
            final String _tmpRoutes;
            if (_cursor.isNull(_cursorIndexOfDistrictRoutes)) {
              _tmpRoutes = null;
            } else {
              _tmpRoutes = _cursor.getString(_cursorIndexOfDistrictRoutes);
            }
            final List<Route> _tmpRoutes_1 = __routeListConverter.stringToObjectList(_tmpRoutes);
            // District again comes from columns 16 to 20.
            _tmpDistrict = new District(_tmpDistrictId,_tmpBranchId,_tmpDistrictName,_tmpUserDistrict,_tmpRoutes_1);
            final Route _tmpRoute;
            final int _tmpRouteId;
            _tmpRouteId = _cursor.getInt(_cursorIndexOfRouteRouteId);
            final String _tmpRouteNumber;
            if (_cursor.isNull(_cursorIndexOfRouteRouteNumber)) {
              _tmpRouteNumber = null;
            } else {
              _tmpRouteNumber = _cursor.getString(_cursorIndexOfRouteRouteNumber);
            }
            final String _tmpRouteName;
            if (_cursor.isNull(_cursorIndexOfRouteRouteName)) {
              _tmpRouteName = null;
            } else {
              _tmpRouteName = _cursor.getString(_cursorIndexOfRouteRouteName);
            }
            final String _tmpFromSection;
            if (_cursor.isNull(_cursorIndexOfRouteFromSection)) {
              _tmpFromSection = null;
            } else {
              _tmpFromSection = _cursor.getString(_cursorIndexOfRouteFromSection);
            }
            final String _tmpToSection;
            if (_cursor.isNull(_cursorIndexOfRouteToSection)) {
              _tmpToSection = null;
            } else {
              _tmpToSection = _cursor.getString(_cursorIndexOfRouteToSection);
            }
            final boolean _tmpUserRoute;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfRouteUserRoute);
            _tmpUserRoute = _tmp_2 != 0;
            // Route again comes from columns 21 to 26.
            _tmpRoute = new Route(_tmpRouteId,_tmpRouteNumber,_tmpRouteName,_tmpFromSection,_tmpToSection,_tmpUserRoute);
            final InspectionCategory _tmpCategory;
            final int _tmpInspectionId;
            _tmpInspectionId = _cursor.getInt(_cursorIndexOfCategoryInspectionId);
            final String _tmpInspectionName;
            if (_cursor.isNull(_cursorIndexOfCategoryInspectionName)) {
              _tmpInspectionName = null;
            } else {
              _tmpInspectionName = _cursor.getString(_cursorIndexOfCategoryInspectionName);
            }
            final String _tmpInspectionCategoryItems;
            if (_cursor.isNull(_cursorIndexOfCategoryInspectionCategoryItems)) {
              _tmpInspectionCategoryItems = null;
            } else {
              _tmpInspectionCategoryItems = _cursor.getString(_cursorIndexOfCategoryInspectionCategoryItems);
            }
            final List<InspectionCategoryItem> _tmpInspectionCategoryItems_1 = __inspectionCategoryItemListConverter.stringToObjectList(_tmpInspectionCategoryItems);
            // InspectionCategory again comes from columns 27 to 29.
            _tmpCategory = new InspectionCategory(_tmpInspectionId,_tmpInspectionName,_tmpInspectionCategoryItems_1);
            final InspectionCategoryItem _tmpCategoryItem;
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryItemCategoryId);
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryItemCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryItemCategoryName);
            }
            final String _tmpCategoryCode;
            if (_cursor.isNull(_cursorIndexOfCategoryItemCategoryCode)) {
              _tmpCategoryCode = null;
            } else {
              _tmpCategoryCode = _cursor.getString(_cursorIndexOfCategoryItemCategoryCode);
            }
            final int _tmpMaximumPhoto;
            _tmpMaximumPhoto = _cursor.getInt(_cursorIndexOfCategoryItemMaximumPhoto);
            final int _tmpMaximumQuantity;
            _tmpMaximumQuantity = _cursor.getInt(_cursorIndexOfCategoryItemMaximumQuantity);
            final boolean _tmpRequiredCompany;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfCategoryItemRequiredCompany);
            _tmpRequiredCompany = _tmp_3 != 0;
            final String _tmpDirections;
            if (_cursor.isNull(_cursorIndexOfCategoryItemDirections)) {
              _tmpDirections = null;
            } else {
              _tmpDirections = _cursor.getString(_cursorIndexOfCategoryItemDirections);
            }
            final List<String> _tmpDirections_1 = __stringListConverter.stringToObjectList(_tmpDirections);
            final String _tmpMeasurementUnit;
            if (_cursor.isNull(_cursorIndexOfCategoryItemMeasurementUnit)) {
              _tmpMeasurementUnit = null;
            } else {
              _tmpMeasurementUnit = _cursor.getString(_cursorIndexOfCategoryItemMeasurementUnit);
            }
            final List<String> _tmpMeasurementUnit_1 = __stringListConverter.stringToObjectList(_tmpMeasurementUnit);
            final String _tmpDefectList;
            if (_cursor.isNull(_cursorIndexOfCategoryItemDefectList)) {
              _tmpDefectList = null;
            } else {
              _tmpDefectList = _cursor.getString(_cursorIndexOfCategoryItemDefectList);
            }
            final List _tmpDefectList_1 = __defectListConverter.stringToObjectList(_tmpDefectList);
            // InspectionCategoryItem again comes from columns 30 to 38.
            _tmpCategoryItem = new InspectionCategoryItem(_tmpCategoryId,_tmpCategoryName,_tmpCategoryCode,_tmpMaximumPhoto,_tmpMaximumQuantity,_tmpRequiredCompany,_tmpDirections_1,_tmpMeasurementUnit_1,_tmpDefectList_1);
            // Same constructor order as the list query: reportUuid, the five nested objects, then
            // the scalar and list fields.
            _result = new InspectionReport(_tmpReportUuid,_tmpState,_tmpDistrict,_tmpRoute,_tmpCategory,_tmpCategoryItem,_tmpStartSection,_tmpEndSection,_tmpLatitude,_tmpLongitude,_tmpCreatedAt,_tmpUpdatedAt,_tmpPhotos_1,_tmpContractors_1,_tmpQuantityList_1,_tmpInspectionMode);
          } else {
            // No matching row yields null, which observers receive as the LiveData value.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when no row matched.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
