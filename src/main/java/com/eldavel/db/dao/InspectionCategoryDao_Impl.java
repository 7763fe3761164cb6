/*
 * Writes InspectionCategory rows into the InspectionCategory table. The constructor builds an
 * insert-or-replace adapter that stores the category's item list as one string column via
 * InspectionCategoryItemListConverter.
 */
package com.eldavel.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.eldavel.db.converter.InspectionCategoryItemListConverter;
import com.eldavel.entity.InspectionCategory;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InspectionCategoryDao_Impl implements InspectionCategoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfInspectionCategory;

  // A single converter instance is held by the DAO and reused on every bind.
  private final InspectionCategoryItemListConverter __inspectionCategoryItemListConverter = new InspectionCategoryItemListConverter();

  public InspectionCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInspectionCategory = new EntityInsertionAdapter(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, Object value) {
        bind(stmt, (InspectionCategory) value);
      }

      @Override
      protected String createQuery() {
        // inspectionId is bound as given, with no nullif. A row with the same key is replaced, so
        // a category written twice keeps only the last copy.
        return "INSERT OR REPLACE INTO `InspectionCategory` (`inspectionId`,`inspectionName`,`inspectionCategoryItems`) VALUES (?,?,?)";
      }

      protected void bind(SupportSQLiteStatement stmt, InspectionCategory value) {
        stmt.bindLong(1, value.getInspectionId());
        if (value.getInspectionName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInspectionName());
        }
        final String _tmp;
        // The item list is serialized to a string. A null result is stored as SQL NULL.
        _tmp = __inspectionCategoryItemListConverter.objectListToString(value.getInspectionCategoryItems());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
