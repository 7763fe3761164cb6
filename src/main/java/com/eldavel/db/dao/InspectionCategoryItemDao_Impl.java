/*
 * Abstract and with no instance members, so it adds nothing to InspectionCategoryItemDao beyond
 * reporting that no type converters are needed.
 */
package com.eldavel.db.dao;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class InspectionCategoryItemDao_Impl implements InspectionCategoryItemDao {
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
