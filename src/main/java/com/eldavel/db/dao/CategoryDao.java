/*
 * Declares the Category storage operations its implementation must provide: a list insert, a
 * lookup by id, several list queries that each return a differently selected set, and removal of
 * all categories.
 */
package com.eldavel.db.dao;

import com.eldavel.entity.Category;

import java.util.List;

public interface CategoryDao {
    void insert(List<Category> categories);

    Category getCategory(int categoryId);

    public List<Category> allUsersCategory();

    public List<Category> allProgramCategory();

    public List<Category> allInstructionCategory();

    public List<Category> allWarningCategory();

    public List<Category> allCategoryWithoutCondition();

    public void deleteAllCategory();

}
