/*
 * Abstract base for ObjectDetectionDao whose only code here reports that no type converters must
 * be supplied.
 */
package com.eldavel.db.dao;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public abstract class ObjectDetectionDao_Impl implements ObjectDetectionDao {
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
