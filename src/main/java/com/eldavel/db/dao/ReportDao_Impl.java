/*
 * Stores Report objects in the report table of a Room database and reads them back. Each report's
 * nested State, District, Route and Category are flattened into plain columns, and every list
 * field is packed into one text column through eleven converter instances held as fields. Writes
 * go through three statement adapters built once in the constructor, and insert, delete and
 * updateReport each run their adapter inside a transaction of its own. Reads come in two kinds:
 * blocking calls that query once and then close the cursor and release the statement, and LiveData
 * queries that Room's invalidation tracker re-runs whenever the report table changes, which keep
 * their statement until the callable is finalized. Every reader decodes rows with the same
 * column-by-name steps, so a schema change must be copied into the bind code, the SQL strings and
 * all five read blocks together.
 */
package com.eldavel.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.eldavel.db.converter.ContractorListConverter;
import com.eldavel.db.converter.DistrictListConverter;
import com.eldavel.db.converter.FormListConverter;
import com.eldavel.db.converter.PhotoListConverter;
import com.eldavel.db.converter.QuantityListConverter;
import com.eldavel.db.converter.R02QuantityListConverter;
import com.eldavel.db.converter.RouteListConverter;
import com.eldavel.db.converter.StringListConverter;
import com.eldavel.db.converter.ToolsListConverter;
import com.eldavel.db.converter.TypeListConverter;
import com.eldavel.db.converter.WarningCheckListConverter;
import com.eldavel.entity.Category;
import com.eldavel.entity.Contractor;
import com.eldavel.entity.District;
import com.eldavel.entity.Form;
import com.eldavel.entity.Photo;
import com.eldavel.entity.Quantity;
import com.eldavel.entity.R02QuantityItem;
import com.eldavel.entity.Report;
import com.eldavel.entity.Route;
import com.eldavel.entity.State;
import com.eldavel.entity.Tools;
import com.eldavel.entity.Type;
import com.eldavel.entity.WarningCheck;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The suppression covers the whole class, so code added here later will not show unchecked,
 * deprecation or removal warnings either; check new additions by other means.
 */
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class ReportDao_Impl implements ReportDao {
  // The adapters write through this database and the queries run against it. Its transaction calls
  // wrap each write, and its invalidation tracker drives the three LiveData readers.
  private final RoomDatabase __db;

  // Fills all 55 column parameters of a Report and runs INSERT OR REPLACE. Only insert uses it.
  private final EntityInsertionAdapter<Report> __insertionAdapterOfReport;

  // Binds nothing but reportUuid and runs the DELETE. Only delete uses it.
  private final EntityDeletionOrUpdateAdapter<Report> __deletionAdapterOfReport;

  // Binds the 55 column values and then the key again as parameter 56 for UPDATE OR ABORT. Only
  // updateReport uses it.
  private final EntityDeletionOrUpdateAdapter<Report> __updateAdapterOfReport;

  // Each converter is created once with the DAO, and the bind code and every read block share it:
  // objectListToString produces the text bound into a column, and stringToObjectList rebuilds the
  // list from that column. Both directions of a field use the same converter, so rows already
  // stored must still be readable by stringToObjectList after any change to a converter's format.
  private final PhotoListConverter __photoListConverter = new PhotoListConverter();

  // Serves the quantities list, column 8 on write and the quantities column on read.
  private final QuantityListConverter __quantityListConverter = new QuantityListConverter();

  // Serves otherTools, a List<String> stored in column 13. The other converters handle lists of
  // entity objects.
  private final StringListConverter __stringListConverter = new StringListConverter();

  // Serves quantityDetail, a list of R02QuantityItem stored in column 19.
  private final R02QuantityListConverter __r02QuantityListConverter = new R02QuantityListConverter();

  // Serves the contractors list in column 21.
  private final ContractorListConverter __contractorListConverter = new ContractorListConverter();

  // Serves the State's own district list, column 31. A nested list is stored inside the parent's
  // flattened columns, not in a table of its own.
  private final DistrictListConverter __districtListConverter = new DistrictListConverter();

  // Serves the District's route list, column 36, one level deeper than the district list.
  private final RouteListConverter __routeListConverter = new RouteListConverter();

  // Serves the Category's types list, column 50.
  private final TypeListConverter __typeListConverter = new TypeListConverter();

  // Serves the Category's tools list, column 51. It is a different converter from the one for the
  // report's otherTools strings.
  private final ToolsListConverter __toolsListConverter = new ToolsListConverter();

  // Serves the Category's checklist of WarningCheck entries, column 52.
  private final WarningCheckListConverter __warningCheckListConverter = new WarningCheckListConverter();

  // Serves the Category's programField list of Form objects, column 53, the last packed list in
  // the row.
  private final FormListConverter __formListConverter = new FormListConverter();

  // Builds the three adapters around the given database. Each anonymous subclass supplies its SQL
  // through createQuery and its parameter filling through bind, and Room compiles that SQL into a
  // statement it keeps and reuses across calls. Nothing is read from or written to the database
  // here, so a schema mismatch does not show up until the first write or query.
  public ReportDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Parameter numbers in bind must match the position of each column in the list in createQuery:
    // position 1 is reportUuid, 28 is stateId and 55 is imageTpm. Adding a column means
    // renumbering every later bind call here and in the update adapter, and adding a question mark
    // to the VALUES list.
    this.__insertionAdapterOfReport = new EntityInsertionAdapter<Report>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Report entity) {
        // bindString does not accept null, so each nullable string is tested first and bound with
        // bindNull instead. On the way back the isNull checks in the query methods turn that NULL
        // into a Java null again.
        if (entity.getReportUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getReportUuid());
        }
        if (entity.getSection() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSection());
        }
        // Latitude and longitude come from primitive doubles, so they need no null check and the
        // column always receives a number.
        statement.bindDouble(3, entity.getLatitude());
        statement.bindDouble(4, entity.getLongitude());
        // createdAt and updatedAt are bound as the longs the Report holds. No unit conversion
        // happens here or on read, so whatever unit the caller uses is the unit stored.
        statement.bindLong(5, entity.getCreatedAt());
        statement.bindLong(6, entity.getUpdatedAt());
        // The photo list becomes one string before binding. When the converter returns null the
        // column gets NULL, and on read that null is passed back to stringToObjectList, so the
        // converter decides what the photos field becomes.
        final String _tmp = __photoListConverter.objectListToString(entity.getPhotos());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
        // Same pattern for quantities, column 8: the converter's text or NULL, never an empty
        // placeholder made up here.
        final String _tmp_1 = __quantityListConverter.objectListToString(entity.getQuantities());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_1);
        }
        // numberOfWorker is an int widened to long for bindLong without changing its value, so 7
        // is stored as 7 and getInt reads it back as 7.
        statement.bindLong(9, entity.getNumberOfWorker());
        if (entity.getPhotoMode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getPhotoMode());
        }
        // weather is an int code stored as a plain number. Its meaning is not interpreted anywhere
        // in this class.
        statement.bindLong(11, entity.getWeather());
        if (entity.getNotes() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getNotes());
        }
        // otherTools is a list of plain strings. It uses the string-list converter, not the
        // Category's tools converter.
        final String _tmp_2 = __stringListConverter.objectListToString(entity.getOtherTools());
        if (_tmp_2 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_2);
        }
        // docketNumber and docketQuantity are both nullable strings, columns 14 and 15.
        // docketQuantity is stored as text, not as a number.
        if (entity.getDocketNumber() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getDocketNumber());
        }
        if (entity.getDocketQuantity() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getDocketQuantity());
        }
        // typeId, direction and totalLength are ints stored directly in columns 16 to 18 with no
        // null case.
        statement.bindLong(16, entity.getTypeId());
        statement.bindLong(17, entity.getDirection());
        statement.bindLong(18, entity.getTotalLength());
        final String _tmp_3 = __r02QuantityListConverter.objectListToString(entity.getQuantityDetail());
        if (_tmp_3 == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, _tmp_3);
        }
        // reportType, column 20, is the value that loadReportCount and allReport filter on.
        statement.bindLong(20, entity.getReportType());
        final String _tmp_4 = __contractorListConverter.objectListToString(entity.getContractors());
        if (_tmp_4 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp_4);
        }
        // instructionId, column 22, is the value that getReportByInstructionId searches for.
        statement.bindLong(22, entity.getInstructionId());
        statement.bindLong(23, entity.getCompanyId());
        // programDateStart and programDateEnd are bound as longs, unchanged, in columns 24 and 25.
        statement.bindLong(24, entity.getProgramDateStart());
        statement.bindLong(25, entity.getProgramDateEnd());
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers treat any
        // nonzero value as true, so a row holding 2 in this column would also come back true.
        final int _tmp_5 = entity.isTipsShown() ? 1 : 0;
        statement.bindLong(26, _tmp_5);
        if (entity.getWarningNotes() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getWarningNotes());
        }
        // From here the embedded State, District, Route and Category fill columns 28 to 55. Their
        // getters are called without a null check, so all four objects must be set on a Report
        // before it is inserted, or bind throws a NullPointerException partway through.
        final State _tmpState = entity.getState();
        statement.bindLong(28, _tmpState.getStateId());
        if (_tmpState.getStateName() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, _tmpState.getStateName());
        }
        final int _tmp_6 = _tmpState.getUserState() ? 1 : 0;
        statement.bindLong(30, _tmp_6);
        // The state's whole district list is serialized into column 31 of this report's row, so
        // each report holding that state stores its own copy of those districts.
        final String _tmp_7 = __districtListConverter.objectListToString(_tmpState.getDistricts());
        if (_tmp_7 == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, _tmp_7);
        }
        // The district fills columns 32 to 36: two int ids, a nullable name, the userDistrict flag
        // and its own route list packed into column 36.
        final District _tmpDistrict = entity.getDistrict();
        statement.bindLong(32, _tmpDistrict.getDistrictId());
        statement.bindLong(33, _tmpDistrict.getBranchId());
        if (_tmpDistrict.getDistrictName() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, _tmpDistrict.getDistrictName());
        }
        final int _tmp_8 = _tmpDistrict.getUserDistrict() ? 1 : 0;
        statement.bindLong(35, _tmp_8);
        final String _tmp_9 = __routeListConverter.objectListToString(_tmpDistrict.getRoutes());
        if (_tmp_9 == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, _tmp_9);
        }
        // The route fills columns 37 to 42. Each of its four strings may be null on its own, and
        // its userRoute flag is stored as 1 or 0.
        final Route _tmpRoute = entity.getRoute();
        statement.bindLong(37, _tmpRoute.getRouteId());
        if (_tmpRoute.getRouteNumber() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, _tmpRoute.getRouteNumber());
        }
        if (_tmpRoute.getRouteName() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, _tmpRoute.getRouteName());
        }
        if (_tmpRoute.getFromSection() == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, _tmpRoute.getFromSection());
        }
        if (_tmpRoute.getToSection() == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, _tmpRoute.getToSection());
        }
        final int _tmp_10 = _tmpRoute.getUserRoute() ? 1 : 0;
        statement.bindLong(42, _tmp_10);
        // The category takes the last 13 columns, 43 to 55: an id, a nullable name, six flags,
        // four packed lists and imageTpm.
        final Category _tmpCategory = entity.getCategory();
        statement.bindLong(43, _tmpCategory.getCategoryId());
        if (_tmpCategory.getCategoryName() == null) {
          statement.bindNull(44);
        } else {
          statement.bindString(44, _tmpCategory.getCategoryName());
        }
        // showSectionPerkeja is the first of the category's flags, column 45. The flags are bound
        // one by one as 1 or 0.
        final int _tmp_11 = _tmpCategory.getShowSectionPerkeja() ? 1 : 0;
        statement.bindLong(45, _tmp_11);
        // The three category kind flags go into separate 0/1 columns, 46 to 48, so any combination
        // of them round-trips exactly as set.
        final int _tmp_12 = _tmpCategory.isArahanCategory() ? 1 : 0;
        statement.bindLong(46, _tmp_12);
        final int _tmp_13 = _tmpCategory.isProgramCategory() ? 1 : 0;
        statement.bindLong(47, _tmp_13);
        final int _tmp_14 = _tmpCategory.isAmaranCategory() ? 1 : 0;
        statement.bindLong(48, _tmp_14);
        final int _tmp_15 = _tmpCategory.getUserCategory() ? 1 : 0;
        statement.bindLong(49, _tmp_15);
        // types, tools, checklist and programField each go through their own converter into
        // columns 50 to 53. A null result from any of them binds NULL for that column only.
        final String _tmp_16 = __typeListConverter.objectListToString(_tmpCategory.getTypes());
        if (_tmp_16 == null) {
          statement.bindNull(50);
        } else {
          statement.bindString(50, _tmp_16);
        }
        final String _tmp_17 = __toolsListConverter.objectListToString(_tmpCategory.getTools());
        if (_tmp_17 == null) {
          statement.bindNull(51);
        } else {
          statement.bindString(51, _tmp_17);
        }
        final String _tmp_18 = __warningCheckListConverter.objectListToString(_tmpCategory.getChecklist());
        if (_tmp_18 == null) {
          statement.bindNull(52);
        } else {
          statement.bindString(52, _tmp_18);
        }
        // programField holds Form objects and is the last of the packed lists.
        final String _tmp_19 = __formListConverter.objectListToString(_tmpCategory.getProgramField());
        if (_tmp_19 == null) {
          statement.bindNull(53);
        } else {
          statement.bindString(53, _tmp_19);
        }
        // checked is a category flag at column 54. It is stored inside each report's row, so the
        // value saved for one report's category is independent of every other report.
        final int _tmp_20 = _tmpCategory.getChecked() ? 1 : 0;
        statement.bindLong(54, _tmp_20);
        // imageTpm is the final parameter, 55, matching the 55th column name and the 55th question
        // mark in createQuery.
        if (_tmpCategory.getImageTpm() == null) {
          statement.bindNull(55);
        } else {
          statement.bindString(55, _tmpCategory.getImageTpm());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE removes any existing row that clashes with the new one on the primary
        // key or a unique constraint, then writes the new row, so a clash never fails the insert.
        // If reportUuid is the clashing key and the stored row has notes "old", inserting a Report
        // with the same uuid and null notes leaves notes NULL: the old row's values do not
        // survive.
        return "INSERT OR REPLACE INTO `Report` (`reportUuid`,`section`,`latitude`,`longitude`,`createdAt`,`updatedAt`,`photos`,`quantities`,`numberOfWorker`,`photoMode`,`weather`,`notes`,`otherTools`,`docketNumber`,`docketQuantity`,`typeId`,`direction`,`totalLength`,`quantityDetail`,`reportType`,`contractors`,`instructionId`,`companyId`,`programDateStart`,`programDateEnd`,`isTipsShown`,`warningNotes`,`stateId`,`stateName`,`userState`,`districts`,`districtId`,`branchId`,`districtName`,`userDistrict`,`routes`,`routeId`,`routeNumber`,`routeName`,`fromSection`,`toSection`,`userRoute`,`categoryId`,`categoryName`,`showSectionPerkeja`,`isArahanCategory`,`isProgramCategory`,`isAmaranCategory`,`userCategory`,`types`,`tools`,`checklist`,`programField`,`checked`,`imageTpm`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Deletion needs only the key. Every other field of the Report passed in is ignored.
    this.__deletionAdapterOfReport = new EntityDeletionOrUpdateAdapter<Report>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Report entity) {
        // Only parameter 1 is bound, so any two Report objects with the same uuid delete the same
        // row no matter how their other fields differ.
        if (entity.getReportUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getReportUuid());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // If no row has that uuid the statement changes zero rows and does not fail. A null uuid
        // binds NULL, and reportUuid = NULL is never true in SQL, so nothing is deleted.
        return "DELETE FROM `Report` WHERE `reportUuid` = ?";
      }
    };
    // Writes every column rather than only the changed ones, so any field left unset on the Report
    // passed in overwrites the stored value with whatever the getter returns.
    this.__updateAdapterOfReport = new EntityDeletionOrUpdateAdapter<Report>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Report entity) {
        // Parameter 1 sets reportUuid itself. Because parameter 56 in the WHERE clause receives
        // the same value, the key is rewritten to the value it already had.
        if (entity.getReportUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getReportUuid());
        }
        // Parameters 2 to 55 repeat the insert adapter's binding step for step, so a column added
        // to one adapter must be added to the other at the same position.
        if (entity.getSection() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSection());
        }
        statement.bindDouble(3, entity.getLatitude());
        statement.bindDouble(4, entity.getLongitude());
        statement.bindLong(5, entity.getCreatedAt());
        statement.bindLong(6, entity.getUpdatedAt());
        final String _tmp = __photoListConverter.objectListToString(entity.getPhotos());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
        final String _tmp_1 = __quantityListConverter.objectListToString(entity.getQuantities());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_1);
        }
        statement.bindLong(9, entity.getNumberOfWorker());
        if (entity.getPhotoMode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getPhotoMode());
        }
        statement.bindLong(11, entity.getWeather());
        if (entity.getNotes() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getNotes());
        }
        final String _tmp_2 = __stringListConverter.objectListToString(entity.getOtherTools());
        if (_tmp_2 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_2);
        }
        if (entity.getDocketNumber() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getDocketNumber());
        }
        if (entity.getDocketQuantity() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getDocketQuantity());
        }
        statement.bindLong(16, entity.getTypeId());
        statement.bindLong(17, entity.getDirection());
        statement.bindLong(18, entity.getTotalLength());
        final String _tmp_3 = __r02QuantityListConverter.objectListToString(entity.getQuantityDetail());
        if (_tmp_3 == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, _tmp_3);
        }
        statement.bindLong(20, entity.getReportType());
        final String _tmp_4 = __contractorListConverter.objectListToString(entity.getContractors());
        if (_tmp_4 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp_4);
        }
        statement.bindLong(22, entity.getInstructionId());
        statement.bindLong(23, entity.getCompanyId());
        statement.bindLong(24, entity.getProgramDateStart());
        statement.bindLong(25, entity.getProgramDateEnd());
        final int _tmp_5 = entity.isTipsShown() ? 1 : 0;
        statement.bindLong(26, _tmp_5);
        if (entity.getWarningNotes() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getWarningNotes());
        }
        // The same rule as in the insert adapter applies here: state, district, route and category
        // must be set, or binding fails before the statement runs.
        final State _tmpState = entity.getState();
        statement.bindLong(28, _tmpState.getStateId());
        if (_tmpState.getStateName() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, _tmpState.getStateName());
        }
        final int _tmp_6 = _tmpState.getUserState() ? 1 : 0;
        statement.bindLong(30, _tmp_6);
        final String _tmp_7 = __districtListConverter.objectListToString(_tmpState.getDistricts());
        if (_tmp_7 == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, _tmp_7);
        }
        final District _tmpDistrict = entity.getDistrict();
        statement.bindLong(32, _tmpDistrict.getDistrictId());
        statement.bindLong(33, _tmpDistrict.getBranchId());
        if (_tmpDistrict.getDistrictName() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, _tmpDistrict.getDistrictName());
        }
        final int _tmp_8 = _tmpDistrict.getUserDistrict() ? 1 : 0;
        statement.bindLong(35, _tmp_8);
        final String _tmp_9 = __routeListConverter.objectListToString(_tmpDistrict.getRoutes());
        if (_tmp_9 == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, _tmp_9);
        }
        final Route _tmpRoute = entity.getRoute();
        statement.bindLong(37, _tmpRoute.getRouteId());
        if (_tmpRoute.getRouteNumber() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, _tmpRoute.getRouteNumber());
        }
        if (_tmpRoute.getRouteName() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, _tmpRoute.getRouteName());
        }
        if (_tmpRoute.getFromSection() == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, _tmpRoute.getFromSection());
        }
        if (_tmpRoute.getToSection() == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, _tmpRoute.getToSection());
        }
        final int _tmp_10 = _tmpRoute.getUserRoute() ? 1 : 0;
        statement.bindLong(42, _tmp_10);
        final Category _tmpCategory = entity.getCategory();
        statement.bindLong(43, _tmpCategory.getCategoryId());
        if (_tmpCategory.getCategoryName() == null) {
          statement.bindNull(44);
        } else {
          statement.bindString(44, _tmpCategory.getCategoryName());
        }
        final int _tmp_11 = _tmpCategory.getShowSectionPerkeja() ? 1 : 0;
        statement.bindLong(45, _tmp_11);
        final int _tmp_12 = _tmpCategory.isArahanCategory() ? 1 : 0;
        statement.bindLong(46, _tmp_12);
        final int _tmp_13 = _tmpCategory.isProgramCategory() ? 1 : 0;
        statement.bindLong(47, _tmp_13);
        final int _tmp_14 = _tmpCategory.isAmaranCategory() ? 1 : 0;
        statement.bindLong(48, _tmp_14);
        final int _tmp_15 = _tmpCategory.getUserCategory() ? 1 : 0;
        statement.bindLong(49, _tmp_15);
        final String _tmp_16 = __typeListConverter.objectListToString(_tmpCategory.getTypes());
        if (_tmp_16 == null) {
          statement.bindNull(50);
        } else {
          statement.bindString(50, _tmp_16);
        }
        final String _tmp_17 = __toolsListConverter.objectListToString(_tmpCategory.getTools());
        if (_tmp_17 == null) {
          statement.bindNull(51);
        } else {
          statement.bindString(51, _tmp_17);
        }
        final String _tmp_18 = __warningCheckListConverter.objectListToString(_tmpCategory.getChecklist());
        if (_tmp_18 == null) {
          statement.bindNull(52);
        } else {
          statement.bindString(52, _tmp_18);
        }
        final String _tmp_19 = __formListConverter.objectListToString(_tmpCategory.getProgramField());
        if (_tmp_19 == null) {
          statement.bindNull(53);
        } else {
          statement.bindString(53, _tmp_19);
        }
        final int _tmp_20 = _tmpCategory.getChecked() ? 1 : 0;
        statement.bindLong(54, _tmp_20);
        if (_tmpCategory.getImageTpm() == null) {
          statement.bindNull(55);
        } else {
          statement.bindString(55, _tmpCategory.getImageTpm());
        }
        // Parameter 56 fills the WHERE clause and comes after the 55 SET values. With uuid "r1",
        // parameters 1 and 56 are both "r1". A null uuid binds NULL and matches no row.
        if (entity.getReportUuid() == null) {
          statement.bindNull(56);
        } else {
          statement.bindString(56, entity.getReportUuid());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT makes a constraint violation abort this statement, undo its change and
        // throw. When no row matches the key, zero rows change and no exception is raised. Unlike
        // the insert statement, this one never creates a row.
        return "UPDATE OR ABORT `Report` SET `reportUuid` = ?,`section` = ?,`latitude` = ?,`longitude` = ?,`createdAt` = ?,`updatedAt` = ?,`photos` = ?,`quantities` = ?,`numberOfWorker` = ?,`photoMode` = ?,`weather` = ?,`notes` = ?,`otherTools` = ?,`docketNumber` = ?,`docketQuantity` = ?,`typeId` = ?,`direction` = ?,`totalLength` = ?,`quantityDetail` = ?,`reportType` = ?,`contractors` = ?,`instructionId` = ?,`companyId` = ?,`programDateStart` = ?,`programDateEnd` = ?,`isTipsShown` = ?,`warningNotes` = ?,`stateId` = ?,`stateName` = ?,`userState` = ?,`districts` = ?,`districtId` = ?,`branchId` = ?,`districtName` = ?,`userDistrict` = ?,`routes` = ?,`routeId` = ?,`routeNumber` = ?,`routeName` = ?,`fromSection` = ?,`toSection` = ?,`userRoute` = ?,`categoryId` = ?,`categoryName` = ?,`showSectionPerkeja` = ?,`isArahanCategory` = ?,`isProgramCategory` = ?,`isAmaranCategory` = ?,`userCategory` = ?,`types` = ?,`tools` = ?,`checklist` = ?,`programField` = ?,`checked` = ?,`imageTpm` = ? WHERE `reportUuid` = ?";
      }
    };
  }

  // Writes one report as a single transaction, replacing any row that clashes with it.
  @Override
  public void insert(final Report report) {
    // This blocking write may not run inside a transaction opened by a suspending Room call, and
    // the check throws before any work starts if it does.
    __db.assertNotSuspendingTransaction();
    // A transaction is opened even for one statement so that the write runs under the database's
    // transaction lock and commits as a unit.
    __db.beginTransaction();
    try {
      // The adapter binds the Report's values into its reused statement and executes it. An
      // exception here skips setTransactionSuccessful below.
      __insertionAdapterOfReport.insert(report);
      // Success is marked only after the adapter returns, so a thrown exception leaves the
      // transaction unmarked and endTransaction rolls it back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally, so the transaction always ends: it commits when marked successful and
      // rolls back otherwise.
      __db.endTransaction();
    }
  }

  // Removes the row keyed by the report's uuid. Deleting a report that is not stored changes
  // nothing and throws nothing.
  @Override
  public void delete(final Report report) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE and returns the number of rows removed. This method does not pass
      // that number on, so its caller cannot tell whether a row was there.
      __deletionAdapterOfReport.handle(report);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites every column of the stored row with this report's values, inside a transaction of its
  // own.
  @Override
  public void updateReport(final Report report) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row count from handle is dropped here as well, so updating a report that was never
      // inserted returns normally with zero rows changed.
      __updateAdapterOfReport.handle(report);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Counts stored reports of one reportType with a blocking query. COUNT(reportUuid) counts only
  // rows whose reportUuid is not NULL: with three rows of type 2, one of them with a NULL uuid,
  // loadReportCount(2) returns 2.
  @Override
  public int loadReportCount(final int reportType) {
    // acquire takes a query object from Room's pool, sized for one argument. It must be handed
    // back with release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(reportUuid) FROM report WHERE reportType=?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reportType);
    __db.assertNotSuspendingTransaction();
    // The false flag means the cursor is not copied into memory first, and null means no
    // cancellation signal, so the query runs on the caller's thread and blocks until the count is
    // read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate COUNT always returns exactly one row, so the else branch that returns 0 is
      // only a fallback.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, and both happen even if
      // reading the count throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a LiveData holding every stored report of every type. Room runs the callable on a
  // background executor when the LiveData becomes active, and again after each write to the report
  // table while it is observed. The return type is raw, so callers must treat the value as a
  // List<Report> themselves.
  @Override
  public LiveData allTypeOfReport() {
    final String _sql = "SELECT * FROM report";
    // No arguments are bound, so the same statement can serve every re-run without being bound
    // again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracked table is "report"; Room matches table names without regard to case, as SQLite
    // does, so the writes above to Report invalidate this LiveData. The false flag means each run
    // is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"report"}, false, new Callable<List<Report>>() {
      @Override
      @NonNull
      public List<Report> call() throws Exception {
        // Each re-run opens a new cursor over the same statement and closes it in finally, while
        // the statement itself stays alive between runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name once before the loop, so the column order of
          // SELECT * does not matter. getColumnIndexOrThrow throws when a column is missing, so a
          // table without, say, imageTpm fails the whole query instead of leaving one field empty.
          final int _cursorIndexOfReportUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "reportUuid");
          final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "section");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
          final int _cursorIndexOfQuantities = CursorUtil.getColumnIndexOrThrow(_cursor, "quantities");
          final int _cursorIndexOfNumberOfWorker = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfWorker");
          final int _cursorIndexOfPhotoMode = CursorUtil.getColumnIndexOrThrow(_cursor, "photoMode");
          final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfOtherTools = CursorUtil.getColumnIndexOrThrow(_cursor, "otherTools");
          final int _cursorIndexOfDocketNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "docketNumber");
          final int _cursorIndexOfDocketQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "docketQuantity");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLength");
          final int _cursorIndexOfQuantityDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "quantityDetail");
          final int _cursorIndexOfReportType = CursorUtil.getColumnIndexOrThrow(_cursor, "reportType");
          final int _cursorIndexOfContractors = CursorUtil.getColumnIndexOrThrow(_cursor, "contractors");
          final int _cursorIndexOfInstructionId = CursorUtil.getColumnIndexOrThrow(_cursor, "instructionId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfProgramDateStart = CursorUtil.getColumnIndexOrThrow(_cursor, "programDateStart");
          final int _cursorIndexOfProgramDateEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "programDateEnd");
          final int _cursorIndexOfIsTipsShown = CursorUtil.getColumnIndexOrThrow(_cursor, "isTipsShown");
          final int _cursorIndexOfWarningNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "warningNotes");
          // Columns of the embedded objects are looked up under their bare names, such as stateId
          // and districtId, matching the unprefixed names the adapters write.
          final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "stateId");
          final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "stateName");
          final int _cursorIndexOfUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "userState");
          final int _cursorIndexOfDistricts = CursorUtil.getColumnIndexOrThrow(_cursor, "districts");
          final int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "districtId");
          final int _cursorIndexOfBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchId");
          final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "districtName");
          final int _cursorIndexOfUserDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "userDistrict");
          final int _cursorIndexOfRoutes = CursorUtil.getColumnIndexOrThrow(_cursor, "routes");
          final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
          final int _cursorIndexOfRouteNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "routeNumber");
          final int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "routeName");
          final int _cursorIndexOfFromSection = CursorUtil.getColumnIndexOrThrow(_cursor, "fromSection");
          final int _cursorIndexOfToSection = CursorUtil.getColumnIndexOrThrow(_cursor, "toSection");
          final int _cursorIndexOfUserRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "userRoute");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfShowSectionPerkeja = CursorUtil.getColumnIndexOrThrow(_cursor, "showSectionPerkeja");
          final int _cursorIndexOfIsArahanCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "isArahanCategory");
          final int _cursorIndexOfIsProgramCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "isProgramCategory");
          final int _cursorIndexOfIsAmaranCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "isAmaranCategory");
          final int _cursorIndexOfUserCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "userCategory");
          final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "types");
          final int _cursorIndexOfTools = CursorUtil.getColumnIndexOrThrow(_cursor, "tools");
          final int _cursorIndexOfChecklist = CursorUtil.getColumnIndexOrThrow(_cursor, "checklist");
          final int _cursorIndexOfProgramField = CursorUtil.getColumnIndexOrThrow(_cursor, "programField");
          final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
          final int _cursorIndexOfImageTpm = CursorUtil.getColumnIndexOrThrow(_cursor, "imageTpm");
          // The list is sized to the cursor's row count before filling, so with 40 rows it is
          // created with capacity 40 and never grows.
          final List<Report> _result = new ArrayList<Report>(_cursor.getCount());
          // moveToNext starts before the first row and visits each row once. An empty table yields
          // an empty list, never null.
          while (_cursor.moveToNext()) {
            final Report _item;
            final String _tmpReportUuid;
            // Each nullable text column is checked with isNull first so that a stored NULL becomes
            // a Java null explicitly.
            if (_cursor.isNull(_cursorIndexOfReportUuid)) {
              _tmpReportUuid = null;
            } else {
              _tmpReportUuid = _cursor.getString(_cursorIndexOfReportUuid);
            }
            final String _tmpSection;
            if (_cursor.isNull(_cursorIndexOfSection)) {
              _tmpSection = null;
            } else {
              _tmpSection = _cursor.getString(_cursorIndexOfSection);
            }
            final double _tmpLatitude;
            // Latitude is read without a null check because the field is a primitive double; the
            // adapters always bind a number here.
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final List<Photo> _tmpPhotos;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPhotos)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPhotos);
            }
            // A NULL photos column reaches the converter as null, so whether photos ends up null
            // or empty is up to stringToObjectList.
            _tmpPhotos = __photoListConverter.stringToObjectList(_tmp);
            final List<Quantity> _tmpQuantities;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfQuantities)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfQuantities);
            }
            _tmpQuantities = __quantityListConverter.stringToObjectList(_tmp_1);
            final int _tmpNumberOfWorker;
            // Ints are read with getInt. Values written with bindLong from an int fit back without
            // loss.
            _tmpNumberOfWorker = _cursor.getInt(_cursorIndexOfNumberOfWorker);
            final String _tmpPhotoMode;
            if (_cursor.isNull(_cursorIndexOfPhotoMode)) {
              _tmpPhotoMode = null;
            } else {
              _tmpPhotoMode = _cursor.getString(_cursorIndexOfPhotoMode);
            }
            final int _tmpWeather;
            _tmpWeather = _cursor.getInt(_cursorIndexOfWeather);
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final List<String> _tmpOtherTools;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfOtherTools)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfOtherTools);
            }
            _tmpOtherTools = __stringListConverter.stringToObjectList(_tmp_2);
            final String _tmpDocketNumber;
            if (_cursor.isNull(_cursorIndexOfDocketNumber)) {
              _tmpDocketNumber = null;
            } else {
              _tmpDocketNumber = _cursor.getString(_cursorIndexOfDocketNumber);
            }
            final String _tmpDocketQuantity;
            if (_cursor.isNull(_cursorIndexOfDocketQuantity)) {
              _tmpDocketQuantity = null;
            } else {
              _tmpDocketQuantity = _cursor.getString(_cursorIndexOfDocketQuantity);
            }
            final int _tmpTypeId;
            _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            final int _tmpDirection;
            _tmpDirection = _cursor.getInt(_cursorIndexOfDirection);
            final int _tmpTotalLength;
            _tmpTotalLength = _cursor.getInt(_cursorIndexOfTotalLength);
            final List<R02QuantityItem> _tmpQuantityDetail;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfQuantityDetail)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfQuantityDetail);
            }
            // quantityDetail is rebuilt through the R02 converter, the same instance that wrote it
            // in column 19.
            _tmpQuantityDetail = __r02QuantityListConverter.stringToObjectList(_tmp_3);
            final int _tmpReportType;
            _tmpReportType = _cursor.getInt(_cursorIndexOfReportType);
            final List<Contractor> _tmpContractors;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfContractors)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfContractors);
            }
            _tmpContractors = __contractorListConverter.stringToObjectList(_tmp_4);
            final int _tmpInstructionId;
            _tmpInstructionId = _cursor.getInt(_cursorIndexOfInstructionId);
            final int _tmpCompanyId;
            _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
            final long _tmpProgramDateStart;
            _tmpProgramDateStart = _cursor.getLong(_cursorIndexOfProgramDateStart);
            final long _tmpProgramDateEnd;
            _tmpProgramDateEnd = _cursor.getLong(_cursorIndexOfProgramDateEnd);
            final boolean _tmpIsTipsShown;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsTipsShown);
            // Any nonzero stored value reads as true: 1 gives true, 0 gives false.
            _tmpIsTipsShown = _tmp_5 != 0;
            final String _tmpWarningNotes;
            if (_cursor.isNull(_cursorIndexOfWarningNotes)) {
              _tmpWarningNotes = null;
            } else {
              _tmpWarningNotes = _cursor.getString(_cursorIndexOfWarningNotes);
            }
            final State _tmpState;
            final int _tmpStateStateId;
            _tmpStateStateId = _cursor.getInt(_cursorIndexOfStateId);
            final String _tmpStateStateName;
            if (_cursor.isNull(_cursorIndexOfStateName)) {
              _tmpStateStateName = null;
            } else {
              _tmpStateStateName = _cursor.getString(_cursorIndexOfStateName);
            }
            final boolean _tmpStateUserState;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfUserState);
            _tmpStateUserState = _tmp_6 != 0;
            final List<District> _tmpStateDistricts;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfDistricts)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfDistricts);
            }
            _tmpStateDistricts = __districtListConverter.stringToObjectList(_tmp_7);
            // A new State is built for every row, so two reports saved with the same state come
            // back holding separate State objects, and changing one leaves the other untouched.
            _tmpState = new State(_tmpStateStateId,_tmpStateStateName,_tmpStateUserState,_tmpStateDistricts);
            final District _tmpDistrict;
            final int _tmpDistrictDistrictId;
            _tmpDistrictDistrictId = _cursor.getInt(_cursorIndexOfDistrictId);
            final int _tmpDistrictBranchId;
            _tmpDistrictBranchId = _cursor.getInt(_cursorIndexOfBranchId);
            final String _tmpDistrictDistrictName;
            if (_cursor.isNull(_cursorIndexOfDistrictName)) {
              _tmpDistrictDistrictName = null;
            } else {
              _tmpDistrictDistrictName = _cursor.getString(_cursorIndexOfDistrictName);
            }
            final boolean _tmpDistrictUserDistrict;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfUserDistrict);
            _tmpDistrictUserDistrict = _tmp_8 != 0;
            final List<Route> _tmpDistrictRoutes;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfRoutes)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfRoutes);
            }
            _tmpDistrictRoutes = __routeListConverter.stringToObjectList(_tmp_9);
            // The District is rebuilt from its five columns, including the route list decoded just
            // above.
            _tmpDistrict = new District(_tmpDistrictDistrictId,_tmpDistrictBranchId,_tmpDistrictDistrictName,_tmpDistrictUserDistrict,_tmpDistrictRoutes);
            final Route _tmpRoute;
            final int _tmpRouteRouteId;
            _tmpRouteRouteId = _cursor.getInt(_cursorIndexOfRouteId);
            final String _tmpRouteRouteNumber;
            if (_cursor.isNull(_cursorIndexOfRouteNumber)) {
              _tmpRouteRouteNumber = null;
            } else {
              _tmpRouteRouteNumber = _cursor.getString(_cursorIndexOfRouteNumber);
            }
            final String _tmpRouteRouteName;
            if (_cursor.isNull(_cursorIndexOfRouteName)) {
              _tmpRouteRouteName = null;
            } else {
              _tmpRouteRouteName = _cursor.getString(_cursorIndexOfRouteName);
            }
            final String _tmpRouteFromSection;
            if (_cursor.isNull(_cursorIndexOfFromSection)) {
              _tmpRouteFromSection = null;
            } else {
              _tmpRouteFromSection = _cursor.getString(_cursorIndexOfFromSection);
            }
            final String _tmpRouteToSection;
            if (_cursor.isNull(_cursorIndexOfToSection)) {
              _tmpRouteToSection = null;
            } else {
              _tmpRouteToSection = _cursor.getString(_cursorIndexOfToSection);
            }
            final boolean _tmpRouteUserRoute;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfUserRoute);
            _tmpRouteUserRoute = _tmp_10 != 0;
            // The Route is rebuilt from columns routeId through userRoute, with each of its four
            // strings possibly null.
            _tmpRoute = new Route(_tmpRouteRouteId,_tmpRouteRouteNumber,_tmpRouteRouteName,_tmpRouteFromSection,_tmpRouteToSection,_tmpRouteUserRoute);
            final Category _tmpCategory;
            final int _tmpCategoryCategoryId;
            _tmpCategoryCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            final String _tmpCategoryCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryCategoryName = null;
            } else {
              _tmpCategoryCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final boolean _tmpCategoryShowSectionPerkeja;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfShowSectionPerkeja);
            _tmpCategoryShowSectionPerkeja = _tmp_11 != 0;
            final boolean _tmpCategoryIsArahanCategory;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsArahanCategory);
            _tmpCategoryIsArahanCategory = _tmp_12 != 0;
            final boolean _tmpCategoryIsProgramCategory;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsProgramCategory);
            _tmpCategoryIsProgramCategory = _tmp_13 != 0;
            final boolean _tmpCategoryIsAmaranCategory;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsAmaranCategory);
            _tmpCategoryIsAmaranCategory = _tmp_14 != 0;
            final boolean _tmpCategoryUserCategory;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfUserCategory);
            _tmpCategoryUserCategory = _tmp_15 != 0;
            final List<Type> _tmpCategoryTypes;
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfTypes)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfTypes);
            }
            // The four category lists are decoded one by one, each through the converter that
            // packed it.
            _tmpCategoryTypes = __typeListConverter.stringToObjectList(_tmp_16);
            final List<Tools> _tmpCategoryTools;
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfTools)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfTools);
            }
            _tmpCategoryTools = __toolsListConverter.stringToObjectList(_tmp_17);
            final List<WarningCheck> _tmpCategoryChecklist;
            final String _tmp_18;
            if (_cursor.isNull(_cursorIndexOfChecklist)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getString(_cursorIndexOfChecklist);
            }
            _tmpCategoryChecklist = __warningCheckListConverter.stringToObjectList(_tmp_18);
            final List<Form> _tmpCategoryProgramField;
            final String _tmp_19;
            if (_cursor.isNull(_cursorIndexOfProgramField)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getString(_cursorIndexOfProgramField);
            }
            _tmpCategoryProgramField = __formListConverter.stringToObjectList(_tmp_19);
            final boolean _tmpCategoryChecked;
            final int _tmp_20;
            _tmp_20 = _cursor.getInt(_cursorIndexOfChecked);
            _tmpCategoryChecked = _tmp_20 != 0;
            final String _tmpCategoryImageTpm;
            if (_cursor.isNull(_cursorIndexOfImageTpm)) {
              _tmpCategoryImageTpm = null;
            } else {
              _tmpCategoryImageTpm = _cursor.getString(_cursorIndexOfImageTpm);
            }
            // Arguments are positional: id, name, five flags, the four lists, then checked and
            // imageTpm. Most of the flags are booleans in a row, so a swapped pair still compiles;
            // check this order against Category whenever either side changes.
            _tmpCategory = new Category(_tmpCategoryCategoryId,_tmpCategoryCategoryName,_tmpCategoryShowSectionPerkeja,_tmpCategoryIsArahanCategory,_tmpCategoryIsProgramCategory,_tmpCategoryIsAmaranCategory,_tmpCategoryUserCategory,_tmpCategoryTypes,_tmpCategoryTools,_tmpCategoryChecklist,_tmpCategoryProgramField,_tmpCategoryChecked,_tmpCategoryImageTpm);
            // The Report constructor takes the uuid, then the four embedded objects, then section
            // through warningNotes. That order differs from the column list in the insert SQL,
            // where the embedded fields come last.
            _item = new Report(_tmpReportUuid,_tmpState,_tmpDistrict,_tmpRoute,_tmpCategory,_tmpSection,_tmpLatitude,_tmpLongitude,_tmpCreatedAt,_tmpUpdatedAt,_tmpPhotos,_tmpQuantities,_tmpNumberOfWorker,_tmpPhotoMode,_tmpWeather,_tmpNotes,_tmpOtherTools,_tmpDocketNumber,_tmpDocketQuantity,_tmpTypeId,_tmpDirection,_tmpTotalLength,_tmpQuantityDetail,_tmpReportType,_tmpContractors,_tmpInstructionId,_tmpCompanyId,_tmpProgramDateStart,_tmpProgramDateEnd,_tmpIsTipsShown,_tmpWarningNotes);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because later runs of this callable reuse the
          // statement.
          _cursor.close();
        }
      }

      // The pooled statement is released only when the callable is garbage-collected, since the
      // LiveData may re-run the query at any time while it is alive.
      @Override
      protected void finalize() {
        // release hands the query object back to Room's shared pool for reuse.
        _statement.release();
      }
    });
  }

  // Blocking lookup of one report by uuid that returns null when no row matches. A null uuid binds
  // NULL, and reportUuid = NULL is never true, so that call always returns null.
  @Override
  public Report getLocalReport(final String reportUuid) {
    final String _sql = "SELECT * FROM report WHERE reportUuid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bindString does not accept null, hence the branch that binds NULL instead.
    if (reportUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reportUuid);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is read on the caller's thread, so this method blocks until the row is decoded.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved by name just as in the LiveData readers, so a missing column throws
      // here before any row is read.
      final int _cursorIndexOfReportUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "reportUuid");
      final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "section");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
      final int _cursorIndexOfQuantities = CursorUtil.getColumnIndexOrThrow(_cursor, "quantities");
      final int _cursorIndexOfNumberOfWorker = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfWorker");
      final int _cursorIndexOfPhotoMode = CursorUtil.getColumnIndexOrThrow(_cursor, "photoMode");
      final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfOtherTools = CursorUtil.getColumnIndexOrThrow(_cursor, "otherTools");
      final int _cursorIndexOfDocketNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "docketNumber");
      final int _cursorIndexOfDocketQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "docketQuantity");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLength");
      final int _cursorIndexOfQuantityDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "quantityDetail");
      final int _cursorIndexOfReportType = CursorUtil.getColumnIndexOrThrow(_cursor, "reportType");
      final int _cursorIndexOfContractors = CursorUtil.getColumnIndexOrThrow(_cursor, "contractors");
      final int _cursorIndexOfInstructionId = CursorUtil.getColumnIndexOrThrow(_cursor, "instructionId");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfProgramDateStart = CursorUtil.getColumnIndexOrThrow(_cursor, "programDateStart");
      final int _cursorIndexOfProgramDateEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "programDateEnd");
      final int _cursorIndexOfIsTipsShown = CursorUtil.getColumnIndexOrThrow(_cursor, "isTipsShown");
      final int _cursorIndexOfWarningNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "warningNotes");
      final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "stateId");
      final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "stateName");
      final int _cursorIndexOfUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "userState");
      final int _cursorIndexOfDistricts = CursorUtil.getColumnIndexOrThrow(_cursor, "districts");
      final int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "districtId");
      final int _cursorIndexOfBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchId");
      final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "districtName");
      final int _cursorIndexOfUserDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "userDistrict");
      final int _cursorIndexOfRoutes = CursorUtil.getColumnIndexOrThrow(_cursor, "routes");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfRouteNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "routeNumber");
      final int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "routeName");
      final int _cursorIndexOfFromSection = CursorUtil.getColumnIndexOrThrow(_cursor, "fromSection");
      final int _cursorIndexOfToSection = CursorUtil.getColumnIndexOrThrow(_cursor, "toSection");
      final int _cursorIndexOfUserRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "userRoute");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfShowSectionPerkeja = CursorUtil.getColumnIndexOrThrow(_cursor, "showSectionPerkeja");
      final int _cursorIndexOfIsArahanCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "isArahanCategory");
      final int _cursorIndexOfIsProgramCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "isProgramCategory");
      final int _cursorIndexOfIsAmaranCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "isAmaranCategory");
      final int _cursorIndexOfUserCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "userCategory");
      final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "types");
      final int _cursorIndexOfTools = CursorUtil.getColumnIndexOrThrow(_cursor, "tools");
      final int _cursorIndexOfChecklist = CursorUtil.getColumnIndexOrThrow(_cursor, "checklist");
      final int _cursorIndexOfProgramField = CursorUtil.getColumnIndexOrThrow(_cursor, "programField");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
      final int _cursorIndexOfImageTpm = CursorUtil.getColumnIndexOrThrow(_cursor, "imageTpm");
      final Report _result;
      // Only the first matching row is taken. If several rows shared a uuid, the others would be
      // ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpReportUuid;
        if (_cursor.isNull(_cursorIndexOfReportUuid)) {
          _tmpReportUuid = null;
        } else {
          _tmpReportUuid = _cursor.getString(_cursorIndexOfReportUuid);
        }
        final String _tmpSection;
        if (_cursor.isNull(_cursorIndexOfSection)) {
          _tmpSection = null;
        } else {
          _tmpSection = _cursor.getString(_cursorIndexOfSection);
        }
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        final List<Photo> _tmpPhotos;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPhotos)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPhotos);
        }
        // The photos list is decoded as in allTypeOfReport, through the same converter instance.
        _tmpPhotos = __photoListConverter.stringToObjectList(_tmp);
        final List<Quantity> _tmpQuantities;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfQuantities)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfQuantities);
        }
        _tmpQuantities = __quantityListConverter.stringToObjectList(_tmp_1);
        final int _tmpNumberOfWorker;
        _tmpNumberOfWorker = _cursor.getInt(_cursorIndexOfNumberOfWorker);
        final String _tmpPhotoMode;
        if (_cursor.isNull(_cursorIndexOfPhotoMode)) {
          _tmpPhotoMode = null;
        } else {
          _tmpPhotoMode = _cursor.getString(_cursorIndexOfPhotoMode);
        }
        final int _tmpWeather;
        _tmpWeather = _cursor.getInt(_cursorIndexOfWeather);
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final List<String> _tmpOtherTools;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfOtherTools)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfOtherTools);
        }
        _tmpOtherTools = __stringListConverter.stringToObjectList(_tmp_2);
        final String _tmpDocketNumber;
        if (_cursor.isNull(_cursorIndexOfDocketNumber)) {
          _tmpDocketNumber = null;
        } else {
          _tmpDocketNumber = _cursor.getString(_cursorIndexOfDocketNumber);
        }
        final String _tmpDocketQuantity;
        if (_cursor.isNull(_cursorIndexOfDocketQuantity)) {
          _tmpDocketQuantity = null;
        } else {
          _tmpDocketQuantity = _cursor.getString(_cursorIndexOfDocketQuantity);
        }
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        final int _tmpDirection;
        _tmpDirection = _cursor.getInt(_cursorIndexOfDirection);
        final int _tmpTotalLength;
        _tmpTotalLength = _cursor.getInt(_cursorIndexOfTotalLength);
        final List<R02QuantityItem> _tmpQuantityDetail;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfQuantityDetail)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfQuantityDetail);
        }
        _tmpQuantityDetail = __r02QuantityListConverter.stringToObjectList(_tmp_3);
        final int _tmpReportType;
        _tmpReportType = _cursor.getInt(_cursorIndexOfReportType);
        final List<Contractor> _tmpContractors;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfContractors)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfContractors);
        }
        _tmpContractors = __contractorListConverter.stringToObjectList(_tmp_4);
        final int _tmpInstructionId;
        _tmpInstructionId = _cursor.getInt(_cursorIndexOfInstructionId);
        final int _tmpCompanyId;
        _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
        final long _tmpProgramDateStart;
        _tmpProgramDateStart = _cursor.getLong(_cursorIndexOfProgramDateStart);
        final long _tmpProgramDateEnd;
        _tmpProgramDateEnd = _cursor.getLong(_cursorIndexOfProgramDateEnd);
        final boolean _tmpIsTipsShown;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsTipsShown);
        // isTipsShown comes back true for any nonzero stored value.
        _tmpIsTipsShown = _tmp_5 != 0;
        final String _tmpWarningNotes;
        if (_cursor.isNull(_cursorIndexOfWarningNotes)) {
          _tmpWarningNotes = null;
        } else {
          _tmpWarningNotes = _cursor.getString(_cursorIndexOfWarningNotes);
        }
        final State _tmpState;
        final int _tmpStateStateId;
        _tmpStateStateId = _cursor.getInt(_cursorIndexOfStateId);
        final String _tmpStateStateName;
        if (_cursor.isNull(_cursorIndexOfStateName)) {
          _tmpStateStateName = null;
        } else {
          _tmpStateStateName = _cursor.getString(_cursorIndexOfStateName);
        }
        final boolean _tmpStateUserState;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfUserState);
        _tmpStateUserState = _tmp_6 != 0;
        final List<District> _tmpStateDistricts;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDistricts)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfDistricts);
        }
        _tmpStateDistricts = __districtListConverter.stringToObjectList(_tmp_7);
        // The State is rebuilt with its district list from the single row found.
        _tmpState = new State(_tmpStateStateId,_tmpStateStateName,_tmpStateUserState,_tmpStateDistricts);
        final District _tmpDistrict;
        final int _tmpDistrictDistrictId;
        _tmpDistrictDistrictId = _cursor.getInt(_cursorIndexOfDistrictId);
        final int _tmpDistrictBranchId;
        _tmpDistrictBranchId = _cursor.getInt(_cursorIndexOfBranchId);
        final String _tmpDistrictDistrictName;
        if (_cursor.isNull(_cursorIndexOfDistrictName)) {
          _tmpDistrictDistrictName = null;
        } else {
          _tmpDistrictDistrictName = _cursor.getString(_cursorIndexOfDistrictName);
        }
        final boolean _tmpDistrictUserDistrict;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfUserDistrict);
        _tmpDistrictUserDistrict = _tmp_8 != 0;
        final List<Route> _tmpDistrictRoutes;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfRoutes)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfRoutes);
        }
        _tmpDistrictRoutes = __routeListConverter.stringToObjectList(_tmp_9);
        // District and Route are rebuilt from their own flattened columns of the same row.
        _tmpDistrict = new District(_tmpDistrictDistrictId,_tmpDistrictBranchId,_tmpDistrictDistrictName,_tmpDistrictUserDistrict,_tmpDistrictRoutes);
        final Route _tmpRoute;
        final int _tmpRouteRouteId;
        _tmpRouteRouteId = _cursor.getInt(_cursorIndexOfRouteId);
        final String _tmpRouteRouteNumber;
        if (_cursor.isNull(_cursorIndexOfRouteNumber)) {
          _tmpRouteRouteNumber = null;
        } else {
          _tmpRouteRouteNumber = _cursor.getString(_cursorIndexOfRouteNumber);
        }
        final String _tmpRouteRouteName;
        if (_cursor.isNull(_cursorIndexOfRouteName)) {
          _tmpRouteRouteName = null;
        } else {
          _tmpRouteRouteName = _cursor.getString(_cursorIndexOfRouteName);
        }
        final String _tmpRouteFromSection;
        if (_cursor.isNull(_cursorIndexOfFromSection)) {
          _tmpRouteFromSection = null;
        } else {
          _tmpRouteFromSection = _cursor.getString(_cursorIndexOfFromSection);
        }
        final String _tmpRouteToSection;
        if (_cursor.isNull(_cursorIndexOfToSection)) {
          _tmpRouteToSection = null;
        } else {
          _tmpRouteToSection = _cursor.getString(_cursorIndexOfToSection);
        }
        final boolean _tmpRouteUserRoute;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfUserRoute);
        _tmpRouteUserRoute = _tmp_10 != 0;
        _tmpRoute = new Route(_tmpRouteRouteId,_tmpRouteRouteNumber,_tmpRouteRouteName,_tmpRouteFromSection,_tmpRouteToSection,_tmpRouteUserRoute);
        final Category _tmpCategory;
        final int _tmpCategoryCategoryId;
        _tmpCategoryCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpCategoryCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryCategoryName = null;
        } else {
          _tmpCategoryCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final boolean _tmpCategoryShowSectionPerkeja;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfShowSectionPerkeja);
        _tmpCategoryShowSectionPerkeja = _tmp_11 != 0;
        final boolean _tmpCategoryIsArahanCategory;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsArahanCategory);
        _tmpCategoryIsArahanCategory = _tmp_12 != 0;
        final boolean _tmpCategoryIsProgramCategory;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsProgramCategory);
        _tmpCategoryIsProgramCategory = _tmp_13 != 0;
        final boolean _tmpCategoryIsAmaranCategory;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsAmaranCategory);
        _tmpCategoryIsAmaranCategory = _tmp_14 != 0;
        final boolean _tmpCategoryUserCategory;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfUserCategory);
        _tmpCategoryUserCategory = _tmp_15 != 0;
        final List<Type> _tmpCategoryTypes;
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfTypes)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfTypes);
        }
        _tmpCategoryTypes = __typeListConverter.stringToObjectList(_tmp_16);
        final List<Tools> _tmpCategoryTools;
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfTools)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfTools);
        }
        _tmpCategoryTools = __toolsListConverter.stringToObjectList(_tmp_17);
        final List<WarningCheck> _tmpCategoryChecklist;
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfChecklist)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfChecklist);
        }
        _tmpCategoryChecklist = __warningCheckListConverter.stringToObjectList(_tmp_18);
        final List<Form> _tmpCategoryProgramField;
        final String _tmp_19;
        if (_cursor.isNull(_cursorIndexOfProgramField)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getString(_cursorIndexOfProgramField);
        }
        _tmpCategoryProgramField = __formListConverter.stringToObjectList(_tmp_19);
        final boolean _tmpCategoryChecked;
        final int _tmp_20;
        _tmp_20 = _cursor.getInt(_cursorIndexOfChecked);
        _tmpCategoryChecked = _tmp_20 != 0;
        final String _tmpCategoryImageTpm;
        if (_cursor.isNull(_cursorIndexOfImageTpm)) {
          _tmpCategoryImageTpm = null;
        } else {
          _tmpCategoryImageTpm = _cursor.getString(_cursorIndexOfImageTpm);
        }
        // The Category is rebuilt in the same positional order as in the list readers.
        _tmpCategory = new Category(_tmpCategoryCategoryId,_tmpCategoryCategoryName,_tmpCategoryShowSectionPerkeja,_tmpCategoryIsArahanCategory,_tmpCategoryIsProgramCategory,_tmpCategoryIsAmaranCategory,_tmpCategoryUserCategory,_tmpCategoryTypes,_tmpCategoryTools,_tmpCategoryChecklist,_tmpCategoryProgramField,_tmpCategoryChecked,_tmpCategoryImageTpm);
        // One Report is built from the row. The constructor order differs from the column order,
        // as in the list readers.
        _result = new Report(_tmpReportUuid,_tmpState,_tmpDistrict,_tmpRoute,_tmpCategory,_tmpSection,_tmpLatitude,_tmpLongitude,_tmpCreatedAt,_tmpUpdatedAt,_tmpPhotos,_tmpQuantities,_tmpNumberOfWorker,_tmpPhotoMode,_tmpWeather,_tmpNotes,_tmpOtherTools,_tmpDocketNumber,_tmpDocketQuantity,_tmpTypeId,_tmpDirection,_tmpTotalLength,_tmpQuantityDetail,_tmpReportType,_tmpContractors,_tmpInstructionId,_tmpCompanyId,_tmpProgramDateStart,_tmpProgramDateEnd,_tmpIsTipsShown,_tmpWarningNotes);
      } else {
        // With no matching row the result is null, not an exception.
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled statement are released here, unlike in the LiveData
      // readers, because this statement is used only once.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a LiveData of the reports with the given reportType, re-queried after each write to
  // the report table while observed.
  @Override
  public LiveData allReport(final int reportType) {
    final String _sql = "SELECT * FROM report WHERE reportType=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // reportType is bound once, when the LiveData is created. Every re-run reuses that bound
    // value, so watching another type needs a new call.
    _statement.bindLong(_argIndex, reportType);
    // The whole report table is tracked, so any insert, update or delete re-runs this query, even
    // a write to rows of another type.
    return __db.getInvalidationTracker().createLiveData(new String[] {"report"}, false, new Callable<List<Report>>() {
      @Override
      @NonNull
      public List<Report> call() throws Exception {
        // Each run reads through the statement bound when the LiveData was made.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are recomputed on every run, since each run opens a new cursor.
          final int _cursorIndexOfReportUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "reportUuid");
          final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "section");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
          final int _cursorIndexOfQuantities = CursorUtil.getColumnIndexOrThrow(_cursor, "quantities");
          final int _cursorIndexOfNumberOfWorker = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfWorker");
          final int _cursorIndexOfPhotoMode = CursorUtil.getColumnIndexOrThrow(_cursor, "photoMode");
          final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfOtherTools = CursorUtil.getColumnIndexOrThrow(_cursor, "otherTools");
          final int _cursorIndexOfDocketNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "docketNumber");
          final int _cursorIndexOfDocketQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "docketQuantity");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLength");
          final int _cursorIndexOfQuantityDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "quantityDetail");
          final int _cursorIndexOfReportType = CursorUtil.getColumnIndexOrThrow(_cursor, "reportType");
          final int _cursorIndexOfContractors = CursorUtil.getColumnIndexOrThrow(_cursor, "contractors");
          final int _cursorIndexOfInstructionId = CursorUtil.getColumnIndexOrThrow(_cursor, "instructionId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfProgramDateStart = CursorUtil.getColumnIndexOrThrow(_cursor, "programDateStart");
          final int _cursorIndexOfProgramDateEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "programDateEnd");
          final int _cursorIndexOfIsTipsShown = CursorUtil.getColumnIndexOrThrow(_cursor, "isTipsShown");
          final int _cursorIndexOfWarningNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "warningNotes");
          final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "stateId");
          final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "stateName");
          final int _cursorIndexOfUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "userState");
          final int _cursorIndexOfDistricts = CursorUtil.getColumnIndexOrThrow(_cursor, "districts");
          final int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "districtId");
          final int _cursorIndexOfBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchId");
          final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "districtName");
          final int _cursorIndexOfUserDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "userDistrict");
          final int _cursorIndexOfRoutes = CursorUtil.getColumnIndexOrThrow(_cursor, "routes");
          final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
          final int _cursorIndexOfRouteNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "routeNumber");
          final int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "routeName");
          final int _cursorIndexOfFromSection = CursorUtil.getColumnIndexOrThrow(_cursor, "fromSection");
          final int _cursorIndexOfToSection = CursorUtil.getColumnIndexOrThrow(_cursor, "toSection");
          final int _cursorIndexOfUserRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "userRoute");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfShowSectionPerkeja = CursorUtil.getColumnIndexOrThrow(_cursor, "showSectionPerkeja");
          final int _cursorIndexOfIsArahanCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "isArahanCategory");
          final int _cursorIndexOfIsProgramCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "isProgramCategory");
          final int _cursorIndexOfIsAmaranCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "isAmaranCategory");
          final int _cursorIndexOfUserCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "userCategory");
          final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "types");
          final int _cursorIndexOfTools = CursorUtil.getColumnIndexOrThrow(_cursor, "tools");
          final int _cursorIndexOfChecklist = CursorUtil.getColumnIndexOrThrow(_cursor, "checklist");
          final int _cursorIndexOfProgramField = CursorUtil.getColumnIndexOrThrow(_cursor, "programField");
          final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
          final int _cursorIndexOfImageTpm = CursorUtil.getColumnIndexOrThrow(_cursor, "imageTpm");
          // The list holds only rows of the bound type. The SQL has no ORDER BY, so row order is
          // whatever SQLite returns.
          final List<Report> _result = new ArrayList<Report>(_cursor.getCount());
          // No matching rows give an empty list, not null.
          while (_cursor.moveToNext()) {
            final Report _item;
            final String _tmpReportUuid;
            if (_cursor.isNull(_cursorIndexOfReportUuid)) {
              _tmpReportUuid = null;
            } else {
              _tmpReportUuid = _cursor.getString(_cursorIndexOfReportUuid);
            }
            final String _tmpSection;
            if (_cursor.isNull(_cursorIndexOfSection)) {
              _tmpSection = null;
            } else {
              _tmpSection = _cursor.getString(_cursorIndexOfSection);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final List<Photo> _tmpPhotos;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPhotos)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPhotos);
            }
            _tmpPhotos = __photoListConverter.stringToObjectList(_tmp);
            final List<Quantity> _tmpQuantities;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfQuantities)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfQuantities);
            }
            _tmpQuantities = __quantityListConverter.stringToObjectList(_tmp_1);
            final int _tmpNumberOfWorker;
            _tmpNumberOfWorker = _cursor.getInt(_cursorIndexOfNumberOfWorker);
            final String _tmpPhotoMode;
            if (_cursor.isNull(_cursorIndexOfPhotoMode)) {
              _tmpPhotoMode = null;
            } else {
              _tmpPhotoMode = _cursor.getString(_cursorIndexOfPhotoMode);
            }
            final int _tmpWeather;
            _tmpWeather = _cursor.getInt(_cursorIndexOfWeather);
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final List<String> _tmpOtherTools;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfOtherTools)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfOtherTools);
            }
            _tmpOtherTools = __stringListConverter.stringToObjectList(_tmp_2);
            final String _tmpDocketNumber;
            if (_cursor.isNull(_cursorIndexOfDocketNumber)) {
              _tmpDocketNumber = null;
            } else {
              _tmpDocketNumber = _cursor.getString(_cursorIndexOfDocketNumber);
            }
            final String _tmpDocketQuantity;
            if (_cursor.isNull(_cursorIndexOfDocketQuantity)) {
              _tmpDocketQuantity = null;
            } else {
              _tmpDocketQuantity = _cursor.getString(_cursorIndexOfDocketQuantity);
            }
            final int _tmpTypeId;
            _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            final int _tmpDirection;
            _tmpDirection = _cursor.getInt(_cursorIndexOfDirection);
            final int _tmpTotalLength;
            _tmpTotalLength = _cursor.getInt(_cursorIndexOfTotalLength);
            final List<R02QuantityItem> _tmpQuantityDetail;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfQuantityDetail)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfQuantityDetail);
            }
            // quantityDetail is decoded through the same R02 converter that wrote it.
            _tmpQuantityDetail = __r02QuantityListConverter.stringToObjectList(_tmp_3);
            final int _tmpReportType;
            _tmpReportType = _cursor.getInt(_cursorIndexOfReportType);
            final List<Contractor> _tmpContractors;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfContractors)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfContractors);
            }
            _tmpContractors = __contractorListConverter.stringToObjectList(_tmp_4);
            final int _tmpInstructionId;
            _tmpInstructionId = _cursor.getInt(_cursorIndexOfInstructionId);
            final int _tmpCompanyId;
            _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
            final long _tmpProgramDateStart;
            _tmpProgramDateStart = _cursor.getLong(_cursorIndexOfProgramDateStart);
            final long _tmpProgramDateEnd;
            _tmpProgramDateEnd = _cursor.getLong(_cursorIndexOfProgramDateEnd);
            final boolean _tmpIsTipsShown;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsTipsShown);
            // The flag reads true for any nonzero value.
            _tmpIsTipsShown = _tmp_5 != 0;
            final String _tmpWarningNotes;
            if (_cursor.isNull(_cursorIndexOfWarningNotes)) {
              _tmpWarningNotes = null;
            } else {
              _tmpWarningNotes = _cursor.getString(_cursorIndexOfWarningNotes);
            }
            final State _tmpState;
            final int _tmpStateStateId;
            _tmpStateStateId = _cursor.getInt(_cursorIndexOfStateId);
            final String _tmpStateStateName;
            if (_cursor.isNull(_cursorIndexOfStateName)) {
              _tmpStateStateName = null;
            } else {
              _tmpStateStateName = _cursor.getString(_cursorIndexOfStateName);
            }
            final boolean _tmpStateUserState;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfUserState);
            _tmpStateUserState = _tmp_6 != 0;
            final List<District> _tmpStateDistricts;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfDistricts)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfDistricts);
            }
            _tmpStateDistricts = __districtListConverter.stringToObjectList(_tmp_7);
            // A fresh State per row, built from columns stateId to districts.
            _tmpState = new State(_tmpStateStateId,_tmpStateStateName,_tmpStateUserState,_tmpStateDistricts);
            final District _tmpDistrict;
            final int _tmpDistrictDistrictId;
            _tmpDistrictDistrictId = _cursor.getInt(_cursorIndexOfDistrictId);
            final int _tmpDistrictBranchId;
            _tmpDistrictBranchId = _cursor.getInt(_cursorIndexOfBranchId);
            final String _tmpDistrictDistrictName;
            if (_cursor.isNull(_cursorIndexOfDistrictName)) {
              _tmpDistrictDistrictName = null;
            } else {
              _tmpDistrictDistrictName = _cursor.getString(_cursorIndexOfDistrictName);
            }
            final boolean _tmpDistrictUserDistrict;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfUserDistrict);
            _tmpDistrictUserDistrict = _tmp_8 != 0;
            final List<Route> _tmpDistrictRoutes;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfRoutes)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfRoutes);
            }
            _tmpDistrictRoutes = __routeListConverter.stringToObjectList(_tmp_9);
            // A fresh District per row, including its decoded route list.
            _tmpDistrict = new District(_tmpDistrictDistrictId,_tmpDistrictBranchId,_tmpDistrictDistrictName,_tmpDistrictUserDistrict,_tmpDistrictRoutes);
            final Route _tmpRoute;
            final int _tmpRouteRouteId;
            _tmpRouteRouteId = _cursor.getInt(_cursorIndexOfRouteId);
            final String _tmpRouteRouteNumber;
            if (_cursor.isNull(_cursorIndexOfRouteNumber)) {
              _tmpRouteRouteNumber = null;
            } else {
              _tmpRouteRouteNumber = _cursor.getString(_cursorIndexOfRouteNumber);
            }
            final String _tmpRouteRouteName;
            if (_cursor.isNull(_cursorIndexOfRouteName)) {
              _tmpRouteRouteName = null;
            } else {
              _tmpRouteRouteName = _cursor.getString(_cursorIndexOfRouteName);
            }
            final String _tmpRouteFromSection;
            if (_cursor.isNull(_cursorIndexOfFromSection)) {
              _tmpRouteFromSection = null;
            } else {
              _tmpRouteFromSection = _cursor.getString(_cursorIndexOfFromSection);
            }
            final String _tmpRouteToSection;
            if (_cursor.isNull(_cursorIndexOfToSection)) {
              _tmpRouteToSection = null;
            } else {
              _tmpRouteToSection = _cursor.getString(_cursorIndexOfToSection);
            }
            final boolean _tmpRouteUserRoute;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfUserRoute);
            _tmpRouteUserRoute = _tmp_10 != 0;
            _tmpRoute = new Route(_tmpRouteRouteId,_tmpRouteRouteNumber,_tmpRouteRouteName,_tmpRouteFromSection,_tmpRouteToSection,_tmpRouteUserRoute);
            final Category _tmpCategory;
            final int _tmpCategoryCategoryId;
            _tmpCategoryCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            final String _tmpCategoryCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryCategoryName = null;
            } else {
              _tmpCategoryCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final boolean _tmpCategoryShowSectionPerkeja;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfShowSectionPerkeja);
            _tmpCategoryShowSectionPerkeja = _tmp_11 != 0;
            final boolean _tmpCategoryIsArahanCategory;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsArahanCategory);
            _tmpCategoryIsArahanCategory = _tmp_12 != 0;
            final boolean _tmpCategoryIsProgramCategory;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsProgramCategory);
            _tmpCategoryIsProgramCategory = _tmp_13 != 0;
            final boolean _tmpCategoryIsAmaranCategory;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsAmaranCategory);
            _tmpCategoryIsAmaranCategory = _tmp_14 != 0;
            final boolean _tmpCategoryUserCategory;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfUserCategory);
            _tmpCategoryUserCategory = _tmp_15 != 0;
            final List<Type> _tmpCategoryTypes;
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfTypes)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfTypes);
            }
            _tmpCategoryTypes = __typeListConverter.stringToObjectList(_tmp_16);
            final List<Tools> _tmpCategoryTools;
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfTools)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfTools);
            }
            _tmpCategoryTools = __toolsListConverter.stringToObjectList(_tmp_17);
            final List<WarningCheck> _tmpCategoryChecklist;
            final String _tmp_18;
            if (_cursor.isNull(_cursorIndexOfChecklist)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getString(_cursorIndexOfChecklist);
            }
            _tmpCategoryChecklist = __warningCheckListConverter.stringToObjectList(_tmp_18);
            final List<Form> _tmpCategoryProgramField;
            final String _tmp_19;
            if (_cursor.isNull(_cursorIndexOfProgramField)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getString(_cursorIndexOfProgramField);
            }
            _tmpCategoryProgramField = __formListConverter.stringToObjectList(_tmp_19);
            final boolean _tmpCategoryChecked;
            final int _tmp_20;
            _tmp_20 = _cursor.getInt(_cursorIndexOfChecked);
            _tmpCategoryChecked = _tmp_20 != 0;
            final String _tmpCategoryImageTpm;
            if (_cursor.isNull(_cursorIndexOfImageTpm)) {
              _tmpCategoryImageTpm = null;
            } else {
              _tmpCategoryImageTpm = _cursor.getString(_cursorIndexOfImageTpm);
            }
            // Category arguments follow the constructor's positional order, as in allTypeOfReport.
            _tmpCategory = new Category(_tmpCategoryCategoryId,_tmpCategoryCategoryName,_tmpCategoryShowSectionPerkeja,_tmpCategoryIsArahanCategory,_tmpCategoryIsProgramCategory,_tmpCategoryIsAmaranCategory,_tmpCategoryUserCategory,_tmpCategoryTypes,_tmpCategoryTools,_tmpCategoryChecklist,_tmpCategoryProgramField,_tmpCategoryChecked,_tmpCategoryImageTpm);
            // Each decoded report is appended in cursor order.
            _item = new Report(_tmpReportUuid,_tmpState,_tmpDistrict,_tmpRoute,_tmpCategory,_tmpSection,_tmpLatitude,_tmpLongitude,_tmpCreatedAt,_tmpUpdatedAt,_tmpPhotos,_tmpQuantities,_tmpNumberOfWorker,_tmpPhotoMode,_tmpWeather,_tmpNotes,_tmpOtherTools,_tmpDocketNumber,_tmpDocketQuantity,_tmpTypeId,_tmpDirection,_tmpTotalLength,_tmpQuantityDetail,_tmpReportType,_tmpContractors,_tmpInstructionId,_tmpCompanyId,_tmpProgramDateStart,_tmpProgramDateEnd,_tmpIsTipsShown,_tmpWarningNotes);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor closes per run, and the statement stays open for the next run.
          _cursor.close();
        }
      }

      // Releases the pooled statement once the callable is garbage-collected, as in
      // allTypeOfReport.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking lookup by instructionId. Nothing shown here makes instructionId unique, so several
  // reports may match; only the first row the cursor yields is returned, and no ORDER BY decides
  // which one that is.
  @Override
  public Report getReportByInstructionId(final int instructionId) {
    final String _sql = "SELECT * FROM report WHERE instructionId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is bound as a long with the same value.
    _statement.bindLong(_argIndex, instructionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are found by name, so this lookup is not affected by the table's column order.
      final int _cursorIndexOfReportUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "reportUuid");
      final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "section");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
      final int _cursorIndexOfQuantities = CursorUtil.getColumnIndexOrThrow(_cursor, "quantities");
      final int _cursorIndexOfNumberOfWorker = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfWorker");
      final int _cursorIndexOfPhotoMode = CursorUtil.getColumnIndexOrThrow(_cursor, "photoMode");
      final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfOtherTools = CursorUtil.getColumnIndexOrThrow(_cursor, "otherTools");
      final int _cursorIndexOfDocketNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "docketNumber");
      final int _cursorIndexOfDocketQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "docketQuantity");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLength");
      final int _cursorIndexOfQuantityDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "quantityDetail");
      final int _cursorIndexOfReportType = CursorUtil.getColumnIndexOrThrow(_cursor, "reportType");
      final int _cursorIndexOfContractors = CursorUtil.getColumnIndexOrThrow(_cursor, "contractors");
      final int _cursorIndexOfInstructionId = CursorUtil.getColumnIndexOrThrow(_cursor, "instructionId");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfProgramDateStart = CursorUtil.getColumnIndexOrThrow(_cursor, "programDateStart");
      final int _cursorIndexOfProgramDateEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "programDateEnd");
      final int _cursorIndexOfIsTipsShown = CursorUtil.getColumnIndexOrThrow(_cursor, "isTipsShown");
      final int _cursorIndexOfWarningNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "warningNotes");
      final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "stateId");
      final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "stateName");
      final int _cursorIndexOfUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "userState");
      final int _cursorIndexOfDistricts = CursorUtil.getColumnIndexOrThrow(_cursor, "districts");
      final int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "districtId");
      final int _cursorIndexOfBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchId");
      final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "districtName");
      final int _cursorIndexOfUserDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "userDistrict");
      final int _cursorIndexOfRoutes = CursorUtil.getColumnIndexOrThrow(_cursor, "routes");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfRouteNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "routeNumber");
      final int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "routeName");
      final int _cursorIndexOfFromSection = CursorUtil.getColumnIndexOrThrow(_cursor, "fromSection");
      final int _cursorIndexOfToSection = CursorUtil.getColumnIndexOrThrow(_cursor, "toSection");
      final int _cursorIndexOfUserRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "userRoute");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfShowSectionPerkeja = CursorUtil.getColumnIndexOrThrow(_cursor, "showSectionPerkeja");
      final int _cursorIndexOfIsArahanCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "isArahanCategory");
      final int _cursorIndexOfIsProgramCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "isProgramCategory");
      final int _cursorIndexOfIsAmaranCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "isAmaranCategory");
      final int _cursorIndexOfUserCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "userCategory");
      final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "types");
      final int _cursorIndexOfTools = CursorUtil.getColumnIndexOrThrow(_cursor, "tools");
      final int _cursorIndexOfChecklist = CursorUtil.getColumnIndexOrThrow(_cursor, "checklist");
      final int _cursorIndexOfProgramField = CursorUtil.getColumnIndexOrThrow(_cursor, "programField");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
      final int _cursorIndexOfImageTpm = CursorUtil.getColumnIndexOrThrow(_cursor, "imageTpm");
      final Report _result;
      // If no row matches, the else branch gives null.
      if (_cursor.moveToFirst()) {
        final String _tmpReportUuid;
        if (_cursor.isNull(_cursorIndexOfReportUuid)) {
          _tmpReportUuid = null;
        } else {
          _tmpReportUuid = _cursor.getString(_cursorIndexOfReportUuid);
        }
        final String _tmpSection;
        if (_cursor.isNull(_cursorIndexOfSection)) {
          _tmpSection = null;
        } else {
          _tmpSection = _cursor.getString(_cursorIndexOfSection);
        }
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        final List<Photo> _tmpPhotos;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPhotos)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPhotos);
        }
        // Each packed list is decoded through its own converter, as in the other readers.
        _tmpPhotos = __photoListConverter.stringToObjectList(_tmp);
        final List<Quantity> _tmpQuantities;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfQuantities)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfQuantities);
        }
        _tmpQuantities = __quantityListConverter.stringToObjectList(_tmp_1);
        final int _tmpNumberOfWorker;
        _tmpNumberOfWorker = _cursor.getInt(_cursorIndexOfNumberOfWorker);
        final String _tmpPhotoMode;
        if (_cursor.isNull(_cursorIndexOfPhotoMode)) {
          _tmpPhotoMode = null;
        } else {
          _tmpPhotoMode = _cursor.getString(_cursorIndexOfPhotoMode);
        }
        final int _tmpWeather;
        _tmpWeather = _cursor.getInt(_cursorIndexOfWeather);
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final List<String> _tmpOtherTools;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfOtherTools)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfOtherTools);
        }
        _tmpOtherTools = __stringListConverter.stringToObjectList(_tmp_2);
        final String _tmpDocketNumber;
        if (_cursor.isNull(_cursorIndexOfDocketNumber)) {
          _tmpDocketNumber = null;
        } else {
          _tmpDocketNumber = _cursor.getString(_cursorIndexOfDocketNumber);
        }
        final String _tmpDocketQuantity;
        if (_cursor.isNull(_cursorIndexOfDocketQuantity)) {
          _tmpDocketQuantity = null;
        } else {
          _tmpDocketQuantity = _cursor.getString(_cursorIndexOfDocketQuantity);
        }
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        final int _tmpDirection;
        _tmpDirection = _cursor.getInt(_cursorIndexOfDirection);
        final int _tmpTotalLength;
        _tmpTotalLength = _cursor.getInt(_cursorIndexOfTotalLength);
        final List<R02QuantityItem> _tmpQuantityDetail;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfQuantityDetail)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfQuantityDetail);
        }
        _tmpQuantityDetail = __r02QuantityListConverter.stringToObjectList(_tmp_3);
        final int _tmpReportType;
        _tmpReportType = _cursor.getInt(_cursorIndexOfReportType);
        final List<Contractor> _tmpContractors;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfContractors)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfContractors);
        }
        _tmpContractors = __contractorListConverter.stringToObjectList(_tmp_4);
        final int _tmpInstructionId;
        // instructionId is read back too, and it equals the searched value.
        _tmpInstructionId = _cursor.getInt(_cursorIndexOfInstructionId);
        final int _tmpCompanyId;
        _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
        final long _tmpProgramDateStart;
        _tmpProgramDateStart = _cursor.getLong(_cursorIndexOfProgramDateStart);
        final long _tmpProgramDateEnd;
        _tmpProgramDateEnd = _cursor.getLong(_cursorIndexOfProgramDateEnd);
        final boolean _tmpIsTipsShown;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsTipsShown);
        _tmpIsTipsShown = _tmp_5 != 0;
        final String _tmpWarningNotes;
        if (_cursor.isNull(_cursorIndexOfWarningNotes)) {
          _tmpWarningNotes = null;
        } else {
          _tmpWarningNotes = _cursor.getString(_cursorIndexOfWarningNotes);
        }
        final State _tmpState;
        final int _tmpStateStateId;
        _tmpStateStateId = _cursor.getInt(_cursorIndexOfStateId);
        final String _tmpStateStateName;
        if (_cursor.isNull(_cursorIndexOfStateName)) {
          _tmpStateStateName = null;
        } else {
          _tmpStateStateName = _cursor.getString(_cursorIndexOfStateName);
        }
        final boolean _tmpStateUserState;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfUserState);
        _tmpStateUserState = _tmp_6 != 0;
        final List<District> _tmpStateDistricts;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDistricts)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfDistricts);
        }
        _tmpStateDistricts = __districtListConverter.stringToObjectList(_tmp_7);
        // The state and its district list are rebuilt from the one row chosen.
        _tmpState = new State(_tmpStateStateId,_tmpStateStateName,_tmpStateUserState,_tmpStateDistricts);
        final District _tmpDistrict;
        final int _tmpDistrictDistrictId;
        _tmpDistrictDistrictId = _cursor.getInt(_cursorIndexOfDistrictId);
        final int _tmpDistrictBranchId;
        _tmpDistrictBranchId = _cursor.getInt(_cursorIndexOfBranchId);
        final String _tmpDistrictDistrictName;
        if (_cursor.isNull(_cursorIndexOfDistrictName)) {
          _tmpDistrictDistrictName = null;
        } else {
          _tmpDistrictDistrictName = _cursor.getString(_cursorIndexOfDistrictName);
        }
        final boolean _tmpDistrictUserDistrict;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfUserDistrict);
        _tmpDistrictUserDistrict = _tmp_8 != 0;
        final List<Route> _tmpDistrictRoutes;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfRoutes)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfRoutes);
        }
        _tmpDistrictRoutes = __routeListConverter.stringToObjectList(_tmp_9);
        _tmpDistrict = new District(_tmpDistrictDistrictId,_tmpDistrictBranchId,_tmpDistrictDistrictName,_tmpDistrictUserDistrict,_tmpDistrictRoutes);
        final Route _tmpRoute;
        final int _tmpRouteRouteId;
        _tmpRouteRouteId = _cursor.getInt(_cursorIndexOfRouteId);
        final String _tmpRouteRouteNumber;
        if (_cursor.isNull(_cursorIndexOfRouteNumber)) {
          _tmpRouteRouteNumber = null;
        } else {
          _tmpRouteRouteNumber = _cursor.getString(_cursorIndexOfRouteNumber);
        }
        final String _tmpRouteRouteName;
        if (_cursor.isNull(_cursorIndexOfRouteName)) {
          _tmpRouteRouteName = null;
        } else {
          _tmpRouteRouteName = _cursor.getString(_cursorIndexOfRouteName);
        }
        final String _tmpRouteFromSection;
        if (_cursor.isNull(_cursorIndexOfFromSection)) {
          _tmpRouteFromSection = null;
        } else {
          _tmpRouteFromSection = _cursor.getString(_cursorIndexOfFromSection);
        }
        final String _tmpRouteToSection;
        if (_cursor.isNull(_cursorIndexOfToSection)) {
          _tmpRouteToSection = null;
        } else {
          _tmpRouteToSection = _cursor.getString(_cursorIndexOfToSection);
        }
        final boolean _tmpRouteUserRoute;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfUserRoute);
        _tmpRouteUserRoute = _tmp_10 != 0;
        _tmpRoute = new Route(_tmpRouteRouteId,_tmpRouteRouteNumber,_tmpRouteRouteName,_tmpRouteFromSection,_tmpRouteToSection,_tmpRouteUserRoute);
        final Category _tmpCategory;
        final int _tmpCategoryCategoryId;
        _tmpCategoryCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpCategoryCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryCategoryName = null;
        } else {
          _tmpCategoryCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final boolean _tmpCategoryShowSectionPerkeja;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfShowSectionPerkeja);
        _tmpCategoryShowSectionPerkeja = _tmp_11 != 0;
        final boolean _tmpCategoryIsArahanCategory;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsArahanCategory);
        _tmpCategoryIsArahanCategory = _tmp_12 != 0;
        final boolean _tmpCategoryIsProgramCategory;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsProgramCategory);
        _tmpCategoryIsProgramCategory = _tmp_13 != 0;
        final boolean _tmpCategoryIsAmaranCategory;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsAmaranCategory);
        _tmpCategoryIsAmaranCategory = _tmp_14 != 0;
        final boolean _tmpCategoryUserCategory;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfUserCategory);
        _tmpCategoryUserCategory = _tmp_15 != 0;
        final List<Type> _tmpCategoryTypes;
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfTypes)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfTypes);
        }
        _tmpCategoryTypes = __typeListConverter.stringToObjectList(_tmp_16);
        final List<Tools> _tmpCategoryTools;
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfTools)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfTools);
        }
        _tmpCategoryTools = __toolsListConverter.stringToObjectList(_tmp_17);
        final List<WarningCheck> _tmpCategoryChecklist;
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfChecklist)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfChecklist);
        }
        _tmpCategoryChecklist = __warningCheckListConverter.stringToObjectList(_tmp_18);
        final List<Form> _tmpCategoryProgramField;
        final String _tmp_19;
        if (_cursor.isNull(_cursorIndexOfProgramField)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getString(_cursorIndexOfProgramField);
        }
        _tmpCategoryProgramField = __formListConverter.stringToObjectList(_tmp_19);
        final boolean _tmpCategoryChecked;
        final int _tmp_20;
        _tmp_20 = _cursor.getInt(_cursorIndexOfChecked);
        _tmpCategoryChecked = _tmp_20 != 0;
        final String _tmpCategoryImageTpm;
        if (_cursor.isNull(_cursorIndexOfImageTpm)) {
          _tmpCategoryImageTpm = null;
        } else {
          _tmpCategoryImageTpm = _cursor.getString(_cursorIndexOfImageTpm);
        }
        // The Category constructor order here must stay the same as in the other four read blocks.
        _tmpCategory = new Category(_tmpCategoryCategoryId,_tmpCategoryCategoryName,_tmpCategoryShowSectionPerkeja,_tmpCategoryIsArahanCategory,_tmpCategoryIsProgramCategory,_tmpCategoryIsAmaranCategory,_tmpCategoryUserCategory,_tmpCategoryTypes,_tmpCategoryTools,_tmpCategoryChecklist,_tmpCategoryProgramField,_tmpCategoryChecked,_tmpCategoryImageTpm);
        // A single Report is built from the first matching row.
        _result = new Report(_tmpReportUuid,_tmpState,_tmpDistrict,_tmpRoute,_tmpCategory,_tmpSection,_tmpLatitude,_tmpLongitude,_tmpCreatedAt,_tmpUpdatedAt,_tmpPhotos,_tmpQuantities,_tmpNumberOfWorker,_tmpPhotoMode,_tmpWeather,_tmpNotes,_tmpOtherTools,_tmpDocketNumber,_tmpDocketQuantity,_tmpTypeId,_tmpDirection,_tmpTotalLength,_tmpQuantityDetail,_tmpReportType,_tmpContractors,_tmpInstructionId,_tmpCompanyId,_tmpProgramDateStart,_tmpProgramDateEnd,_tmpIsTipsShown,_tmpWarningNotes);
      } else {
        // No matching instructionId gives null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the statement are released even when decoding throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a LiveData of one report by uuid. It delivers null while no row matches and the
  // freshly read Report after each write to the report table.
  @Override
  public LiveData getReport(final String reportUuid) {
    final String _sql = "SELECT * FROM report WHERE reportUuid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid binds NULL, which never matches, so this LiveData only ever delivers null.
    if (reportUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reportUuid);
    }
    // The uuid is bound once here, and every re-run watches that same uuid.
    return __db.getInvalidationTracker().createLiveData(new String[] {"report"}, false, new Callable<Report>() {
      // The callable is marked nullable because an empty result yields null rather than throwing.
      @Override
      @Nullable
      public Report call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are recomputed on each run over a new cursor.
          final int _cursorIndexOfReportUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "reportUuid");
          final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "section");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
          final int _cursorIndexOfQuantities = CursorUtil.getColumnIndexOrThrow(_cursor, "quantities");
          final int _cursorIndexOfNumberOfWorker = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfWorker");
          final int _cursorIndexOfPhotoMode = CursorUtil.getColumnIndexOrThrow(_cursor, "photoMode");
          final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfOtherTools = CursorUtil.getColumnIndexOrThrow(_cursor, "otherTools");
          final int _cursorIndexOfDocketNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "docketNumber");
          final int _cursorIndexOfDocketQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "docketQuantity");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLength");
          final int _cursorIndexOfQuantityDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "quantityDetail");
          final int _cursorIndexOfReportType = CursorUtil.getColumnIndexOrThrow(_cursor, "reportType");
          final int _cursorIndexOfContractors = CursorUtil.getColumnIndexOrThrow(_cursor, "contractors");
          final int _cursorIndexOfInstructionId = CursorUtil.getColumnIndexOrThrow(_cursor, "instructionId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfProgramDateStart = CursorUtil.getColumnIndexOrThrow(_cursor, "programDateStart");
          final int _cursorIndexOfProgramDateEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "programDateEnd");
          final int _cursorIndexOfIsTipsShown = CursorUtil.getColumnIndexOrThrow(_cursor, "isTipsShown");
          final int _cursorIndexOfWarningNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "warningNotes");
          final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "stateId");
          final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "stateName");
          final int _cursorIndexOfUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "userState");
          final int _cursorIndexOfDistricts = CursorUtil.getColumnIndexOrThrow(_cursor, "districts");
          final int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "districtId");
          final int _cursorIndexOfBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchId");
          final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "districtName");
          final int _cursorIndexOfUserDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "userDistrict");
          final int _cursorIndexOfRoutes = CursorUtil.getColumnIndexOrThrow(_cursor, "routes");
          final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
          final int _cursorIndexOfRouteNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "routeNumber");
          final int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "routeName");
          final int _cursorIndexOfFromSection = CursorUtil.getColumnIndexOrThrow(_cursor, "fromSection");
          final int _cursorIndexOfToSection = CursorUtil.getColumnIndexOrThrow(_cursor, "toSection");
          final int _cursorIndexOfUserRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "userRoute");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfShowSectionPerkeja = CursorUtil.getColumnIndexOrThrow(_cursor, "showSectionPerkeja");
          final int _cursorIndexOfIsArahanCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "isArahanCategory");
          final int _cursorIndexOfIsProgramCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "isProgramCategory");
          final int _cursorIndexOfIsAmaranCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "isAmaranCategory");
          final int _cursorIndexOfUserCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "userCategory");
          final int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "types");
          final int _cursorIndexOfTools = CursorUtil.getColumnIndexOrThrow(_cursor, "tools");
          final int _cursorIndexOfChecklist = CursorUtil.getColumnIndexOrThrow(_cursor, "checklist");
          final int _cursorIndexOfProgramField = CursorUtil.getColumnIndexOrThrow(_cursor, "programField");
          final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
          final int _cursorIndexOfImageTpm = CursorUtil.getColumnIndexOrThrow(_cursor, "imageTpm");
          final Report _result;
          // Only the first matching row is decoded.
          if (_cursor.moveToFirst()) {
            final String _tmpReportUuid;
            if (_cursor.isNull(_cursorIndexOfReportUuid)) {
              _tmpReportUuid = null;
            } else {
              _tmpReportUuid = _cursor.getString(_cursorIndexOfReportUuid);
            }
            final String _tmpSection;
            if (_cursor.isNull(_cursorIndexOfSection)) {
              _tmpSection = null;
            } else {
              _tmpSection = _cursor.getString(_cursorIndexOfSection);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final List<Photo> _tmpPhotos;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPhotos)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPhotos);
            }
            // The photos list is decoded through the shared photo converter.
            _tmpPhotos = __photoListConverter.stringToObjectList(_tmp);
            final List<Quantity> _tmpQuantities;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfQuantities)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfQuantities);
            }
            _tmpQuantities = __quantityListConverter.stringToObjectList(_tmp_1);
            final int _tmpNumberOfWorker;
            _tmpNumberOfWorker = _cursor.getInt(_cursorIndexOfNumberOfWorker);
            final String _tmpPhotoMode;
            if (_cursor.isNull(_cursorIndexOfPhotoMode)) {
              _tmpPhotoMode = null;
            } else {
              _tmpPhotoMode = _cursor.getString(_cursorIndexOfPhotoMode);
            }
            final int _tmpWeather;
            _tmpWeather = _cursor.getInt(_cursorIndexOfWeather);
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final List<String> _tmpOtherTools;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfOtherTools)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfOtherTools);
            }
            _tmpOtherTools = __stringListConverter.stringToObjectList(_tmp_2);
            final String _tmpDocketNumber;
            if (_cursor.isNull(_cursorIndexOfDocketNumber)) {
              _tmpDocketNumber = null;
            } else {
              _tmpDocketNumber = _cursor.getString(_cursorIndexOfDocketNumber);
            }
            final String _tmpDocketQuantity;
            if (_cursor.isNull(_cursorIndexOfDocketQuantity)) {
              _tmpDocketQuantity = null;
            } else {
              _tmpDocketQuantity = _cursor.getString(_cursorIndexOfDocketQuantity);
            }
            final int _tmpTypeId;
            _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            final int _tmpDirection;
            _tmpDirection = _cursor.getInt(_cursorIndexOfDirection);
            final int _tmpTotalLength;
            _tmpTotalLength = _cursor.getInt(_cursorIndexOfTotalLength);
            final List<R02QuantityItem> _tmpQuantityDetail;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfQuantityDetail)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfQuantityDetail);
            }
            // quantityDetail is decoded through the R02 converter.
            _tmpQuantityDetail = __r02QuantityListConverter.stringToObjectList(_tmp_3);
            final int _tmpReportType;
            _tmpReportType = _cursor.getInt(_cursorIndexOfReportType);
            final List<Contractor> _tmpContractors;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfContractors)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfContractors);
            }
            _tmpContractors = __contractorListConverter.stringToObjectList(_tmp_4);
            final int _tmpInstructionId;
            _tmpInstructionId = _cursor.getInt(_cursorIndexOfInstructionId);
            final int _tmpCompanyId;
            _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
            final long _tmpProgramDateStart;
            _tmpProgramDateStart = _cursor.getLong(_cursorIndexOfProgramDateStart);
            final long _tmpProgramDateEnd;
            _tmpProgramDateEnd = _cursor.getLong(_cursorIndexOfProgramDateEnd);
            final boolean _tmpIsTipsShown;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsTipsShown);
            _tmpIsTipsShown = _tmp_5 != 0;
            final String _tmpWarningNotes;
            if (_cursor.isNull(_cursorIndexOfWarningNotes)) {
              _tmpWarningNotes = null;
            } else {
              _tmpWarningNotes = _cursor.getString(_cursorIndexOfWarningNotes);
            }
            final State _tmpState;
            final int _tmpStateStateId;
            _tmpStateStateId = _cursor.getInt(_cursorIndexOfStateId);
            final String _tmpStateStateName;
            if (_cursor.isNull(_cursorIndexOfStateName)) {
              _tmpStateStateName = null;
            } else {
              _tmpStateStateName = _cursor.getString(_cursorIndexOfStateName);
            }
            final boolean _tmpStateUserState;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfUserState);
            _tmpStateUserState = _tmp_6 != 0;
            final List<District> _tmpStateDistricts;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfDistricts)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfDistricts);
            }
            _tmpStateDistricts = __districtListConverter.stringToObjectList(_tmp_7);
            // The State is rebuilt from its four columns.
            _tmpState = new State(_tmpStateStateId,_tmpStateStateName,_tmpStateUserState,_tmpStateDistricts);
            final District _tmpDistrict;
            final int _tmpDistrictDistrictId;
            _tmpDistrictDistrictId = _cursor.getInt(_cursorIndexOfDistrictId);
            final int _tmpDistrictBranchId;
            _tmpDistrictBranchId = _cursor.getInt(_cursorIndexOfBranchId);
            final String _tmpDistrictDistrictName;
            if (_cursor.isNull(_cursorIndexOfDistrictName)) {
              _tmpDistrictDistrictName = null;
            } else {
              _tmpDistrictDistrictName = _cursor.getString(_cursorIndexOfDistrictName);
            }
            final boolean _tmpDistrictUserDistrict;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfUserDistrict);
            _tmpDistrictUserDistrict = _tmp_8 != 0;
            final List<Route> _tmpDistrictRoutes;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfRoutes)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfRoutes);
            }
            _tmpDistrictRoutes = __routeListConverter.stringToObjectList(_tmp_9);
            _tmpDistrict = new District(_tmpDistrictDistrictId,_tmpDistrictBranchId,_tmpDistrictDistrictName,_tmpDistrictUserDistrict,_tmpDistrictRoutes);
            final Route _tmpRoute;
            final int _tmpRouteRouteId;
            _tmpRouteRouteId = _cursor.getInt(_cursorIndexOfRouteId);
            final String _tmpRouteRouteNumber;
            if (_cursor.isNull(_cursorIndexOfRouteNumber)) {
              _tmpRouteRouteNumber = null;
            } else {
              _tmpRouteRouteNumber = _cursor.getString(_cursorIndexOfRouteNumber);
            }
            final String _tmpRouteRouteName;
            if (_cursor.isNull(_cursorIndexOfRouteName)) {
              _tmpRouteRouteName = null;
            } else {
              _tmpRouteRouteName = _cursor.getString(_cursorIndexOfRouteName);
            }
            final String _tmpRouteFromSection;
            if (_cursor.isNull(_cursorIndexOfFromSection)) {
              _tmpRouteFromSection = null;
            } else {
              _tmpRouteFromSection = _cursor.getString(_cursorIndexOfFromSection);
            }
            final String _tmpRouteToSection;
            if (_cursor.isNull(_cursorIndexOfToSection)) {
              _tmpRouteToSection = null;
            } else {
              _tmpRouteToSection = _cursor.getString(_cursorIndexOfToSection);
            }
            final boolean _tmpRouteUserRoute;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfUserRoute);
            _tmpRouteUserRoute = _tmp_10 != 0;
            _tmpRoute = new Route(_tmpRouteRouteId,_tmpRouteRouteNumber,_tmpRouteRouteName,_tmpRouteFromSection,_tmpRouteToSection,_tmpRouteUserRoute);
            final Category _tmpCategory;
            final int _tmpCategoryCategoryId;
            _tmpCategoryCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            final String _tmpCategoryCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryCategoryName = null;
            } else {
              _tmpCategoryCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final boolean _tmpCategoryShowSectionPerkeja;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfShowSectionPerkeja);
            _tmpCategoryShowSectionPerkeja = _tmp_11 != 0;
            final boolean _tmpCategoryIsArahanCategory;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsArahanCategory);
            _tmpCategoryIsArahanCategory = _tmp_12 != 0;
            final boolean _tmpCategoryIsProgramCategory;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsProgramCategory);
            _tmpCategoryIsProgramCategory = _tmp_13 != 0;
            final boolean _tmpCategoryIsAmaranCategory;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsAmaranCategory);
            _tmpCategoryIsAmaranCategory = _tmp_14 != 0;
            final boolean _tmpCategoryUserCategory;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfUserCategory);
            _tmpCategoryUserCategory = _tmp_15 != 0;
            final List<Type> _tmpCategoryTypes;
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfTypes)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfTypes);
            }
            _tmpCategoryTypes = __typeListConverter.stringToObjectList(_tmp_16);
            final List<Tools> _tmpCategoryTools;
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfTools)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfTools);
            }
            _tmpCategoryTools = __toolsListConverter.stringToObjectList(_tmp_17);
            final List<WarningCheck> _tmpCategoryChecklist;
            final String _tmp_18;
            if (_cursor.isNull(_cursorIndexOfChecklist)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getString(_cursorIndexOfChecklist);
            }
            _tmpCategoryChecklist = __warningCheckListConverter.stringToObjectList(_tmp_18);
            final List<Form> _tmpCategoryProgramField;
            final String _tmp_19;
            if (_cursor.isNull(_cursorIndexOfProgramField)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getString(_cursorIndexOfProgramField);
            }
            _tmpCategoryProgramField = __formListConverter.stringToObjectList(_tmp_19);
            final boolean _tmpCategoryChecked;
            final int _tmp_20;
            _tmp_20 = _cursor.getInt(_cursorIndexOfChecked);
            _tmpCategoryChecked = _tmp_20 != 0;
            final String _tmpCategoryImageTpm;
            if (_cursor.isNull(_cursorIndexOfImageTpm)) {
              _tmpCategoryImageTpm = null;
            } else {
              _tmpCategoryImageTpm = _cursor.getString(_cursorIndexOfImageTpm);
            }
            // Category arguments are in the same positional order as in the other readers.
            _tmpCategory = new Category(_tmpCategoryCategoryId,_tmpCategoryCategoryName,_tmpCategoryShowSectionPerkeja,_tmpCategoryIsArahanCategory,_tmpCategoryIsProgramCategory,_tmpCategoryIsAmaranCategory,_tmpCategoryUserCategory,_tmpCategoryTypes,_tmpCategoryTools,_tmpCategoryChecklist,_tmpCategoryProgramField,_tmpCategoryChecked,_tmpCategoryImageTpm);
            _result = new Report(_tmpReportUuid,_tmpState,_tmpDistrict,_tmpRoute,_tmpCategory,_tmpSection,_tmpLatitude,_tmpLongitude,_tmpCreatedAt,_tmpUpdatedAt,_tmpPhotos,_tmpQuantities,_tmpNumberOfWorker,_tmpPhotoMode,_tmpWeather,_tmpNotes,_tmpOtherTools,_tmpDocketNumber,_tmpDocketQuantity,_tmpTypeId,_tmpDirection,_tmpTotalLength,_tmpQuantityDetail,_tmpReportType,_tmpContractors,_tmpInstructionId,_tmpCompanyId,_tmpProgramDateStart,_tmpProgramDateEnd,_tmpIsTipsShown,_tmpWarningNotes);
          } else {
            // No row gives null, and the LiveData delivers that null to its observers.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed, because the statement serves later runs.
          _cursor.close();
        }
      }

      // The statement goes back to the pool only when this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list, meaning no converter instance has to be handed to Room from outside:
  // each converter this class uses is built by its own field initializer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
