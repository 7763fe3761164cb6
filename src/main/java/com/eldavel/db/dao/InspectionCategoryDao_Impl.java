package com.eldavel.db.dao;

import W2.i_2;
import W2.q_2;

import a3.k_2;

import com.eldavel.db.converter.InspectionCategoryItemListConverter;
import com.eldavel.entity.InspectionCategory;

import java.util.Collections;
import java.util.List;

/**
 * Writes InspectionCategory rows through a single insert adapter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InspectionCategoryDao_Impl implements InspectionCategoryDao {
  private final q_2 __db;

  private final i_2 __insertionAdapterOfInspectionCategory;

  private final InspectionCategoryItemListConverter __inspectionCategoryItemListConverter = new InspectionCategoryItemListConverter();

  public InspectionCategoryDao_Impl(q_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfInspectionCategory = new i_2(__db) {
      @Override
      protected void bind(k_2 stmt, Object value) {
        bind(stmt, (InspectionCategory) value);
      }

      @Override
      protected String createQuery() {
        // inspectionId has no nullif, so 0 is stored as a real key. OR REPLACE overwrites any
        // category with the same id.
        return "INSERT OR REPLACE INTO `InspectionCategory` (`inspectionId`,`inspectionName`,`inspectionCategoryItems`) VALUES (?,?,?)";
      }

      protected void bind(k_2 stmt, InspectionCategory value) {
        stmt.b0(1, value.getInspectionId());
        if (value.getInspectionName() == null) {
          stmt.C0(2);
        } else {
          stmt.E(2, value.getInspectionName());
        }
        final String _tmp;
        // The item list is stored as a single string in column 3, and it is checked for null
        // before binding.
        _tmp = __inspectionCategoryItemListConverter.objectListToString(value.getInspectionCategoryItems());
        if (_tmp == null) {
          stmt.C0(3);
        } else {
          stmt.E(3, _tmp);
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
