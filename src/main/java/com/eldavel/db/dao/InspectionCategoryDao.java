/*
 * Declares no methods, so an implementation has nothing it must provide.
 */
package com.eldavel.db.dao;

public interface InspectionCategoryDao {
}
