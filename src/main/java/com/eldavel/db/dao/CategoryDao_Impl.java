/*
 * Stores and loads Category rows in a SQLite table through Room, turning each Category into one
 * table row and back again. The constructor ties an insert-or-replace adapter and a shared delete
 * statement to the database. Every read acquires a pooled query, runs it through DBUtil and maps
 * each cursor row back into a Category. In that mapping, integer flags become booleans and four
 * text columns are rebuilt into lists by the converter fields, which the insert path also uses to
 * flatten those lists. The insert and delete calls each run inside their own transaction, and
 * every method refuses to run while a suspending transaction is active.
 */
package com.eldavel.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import com.eldavel.db.converter.FormListConverter;
import com.eldavel.db.converter.ToolsListConverter;
import com.eldavel.db.converter.TypeListConverter;
import com.eldavel.db.converter.WarningCheckListConverter;
import com.eldavel.entity.Category;
import com.eldavel.entity.Form;
import com.eldavel.entity.Tools;
import com.eldavel.entity.Type;
import com.eldavel.entity.WarningCheck;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CategoryDao_Impl implements CategoryDao {
  /**
   * Database that all queries, statements and transactions in this class go through; it is fixed
   * at construction.
   */
  private final RoomDatabase __db;

  /**
   * Binds a Category into the thirteen placeholders of the insert SQL; insert() is its only caller
   * here.
   */
  private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

  /**
   * Reusable DELETE statement that Room hands out through acquire() and takes back through
   * release(), so it is prepared once rather than on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategory;

  /**
   * Converter between a list of Type and the text kept in the types column; bind() and every read
   * path use this same instance.
   */
  private final TypeListConverter __typeListConverter = new TypeListConverter();

  /**
   * Converter for the tools column, used in both directions like the type converter.
   */
  private final ToolsListConverter __toolsListConverter = new ToolsListConverter();

  /**
   * Converter for the checklist column, which holds WarningCheck lists as text.
   */
  private final WarningCheckListConverter __warningCheckListConverter = new WarningCheckListConverter();

  /**
   * Converter for the programField column, which holds Form lists as text.
   */
  private final FormListConverter __formListConverter = new FormListConverter();

  /**
   * Builds the insert adapter and the delete statement against the given database, so the instance
   * can only serve that one database.
   */
  public CategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter whose createQuery and bind must agree on column order, because
    // placeholders are filled by position from 1 to 13.
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
      @Override
      protected String createQuery() {
        // Because of OR REPLACE, a row that clashes on a unique or primary key constraint is
        // removed and the new row is written in its place, so inserting an existing category
        // overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `Category` (`categoryId`,`categoryName`,`showSectionPerkeja`,`isArahanCategory`,`isProgramCategory`,`isAmaranCategory`,`userCategory`,`types`,`tools`,`checklist`,`programField`,`checked`,`imageTpm`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Category value) {
        // The id is bound as a long at position 1, matching the first column in the insert list.
        stmt.bindLong(1, value.getCategoryId());
        // A null name is bound as SQL NULL, which is why the read paths check isNull before
        // getString.
        if (value.getCategoryName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryName());
        }
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0, because SQLite has no
        // separate boolean type; the WHERE clauses in the read queries compare against 1.
        _tmp = value.getShowSectionPerkeja() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isArahanCategory() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isProgramCategory() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isAmaranCategory() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getUserCategory() ? 1 : 0;
        stmt.bindLong(7, _tmp_4);
        // The types list is flattened to text by the converter; if the converter returns null, the
        // column gets SQL NULL instead of a string.
        final String _tmp_5 = __typeListConverter.objectListToString(value.getTypes());
        if (_tmp_5 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_5);
        }
        // The tools list follows the same rule as types: converter text when it is not null,
        // otherwise SQL NULL.
        final String _tmp_6 = __toolsListConverter.objectListToString(value.getTools());
        if (_tmp_6 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_6);
        }
        // The checklist goes into column 10 using the WarningCheck converter, with the same null
        // handling.
        final String _tmp_7 = __warningCheckListConverter.objectListToString(value.getChecklist());
        if (_tmp_7 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_7);
        }
        // programField is the last list column; its converter output goes to position 11.
        final String _tmp_8 = __formListConverter.objectListToString(value.getProgramField());
        if (_tmp_8 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_8);
        }
        final int _tmp_9;
        // checked is stored at position 12 as 1 or 0, in the same way as the other flags.
        _tmp_9 = value.getChecked() ? 1 : 0;
        stmt.bindLong(12, _tmp_9);
        // A null imageTpm is stored as SQL NULL at the final position, 13.
        if (value.getImageTpm() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getImageTpm());
        }
      }
    };
    // Shared statement that deletes every row; deleteAllCategory() acquires it, runs it and then
    // releases it.
    this.__preparedStmtOfDeleteAllCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement has no WHERE clause, so it empties the whole table.
        final String _query = "DELETE FROM category";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because this class creates its four converters itself as fields, so none
   * has to be supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Loads every row with no filter; the other list queries repeat this same mapping and only their
   * WHERE clause differs.
   */
  @Override
  public List<Category> allCategoryWithoutCondition() {
    final String _sql = "SELECT * FROM category";
    // Takes a pooled query object sized for zero bind arguments; it has to be handed back with
    // release() in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if a suspending transaction is active on this thread, because this blocking read must
    // not run inside one.
    __db.assertNotSuspendingTransaction();
    // Runs the query with no copying of the cursor and no cancellation signal, so the caller
    // blocks until the cursor is returned.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once, before the loop. If a column is missing from the
      // result, this throws instead of reading the wrong column.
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
      // The list is sized to the row count up front; for an empty table the count is 0 and an
      // empty list is returned.
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      // The cursor starts before the first row, so each moveToNext call moves to the next row
      // until it returns false.
      while (_cursor.moveToNext()) {
        final Category _item;
        final int _tmpCategoryId;
        // categoryId is read with getInt, so it comes back as an int even though bind() wrote it
        // as a long.
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpCategoryName;
        // Checking isNull first keeps a stored NULL as Java null rather than whatever getString
        // would produce.
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final boolean _tmpShowSectionPerkeja;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShowSectionPerkeja);
        // Any stored value other than 0 counts as true; for example, 1 gives true, 2 also gives
        // true and 0 gives false.
        _tmpShowSectionPerkeja = _tmp != 0;
        final boolean _tmpIsArahanCategory;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsArahanCategory);
        _tmpIsArahanCategory = _tmp_1 != 0;
        final boolean _tmpIsProgramCategory;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsProgramCategory);
        _tmpIsProgramCategory = _tmp_2 != 0;
        final boolean _tmpIsAmaranCategory;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAmaranCategory);
        _tmpIsAmaranCategory = _tmp_3 != 0;
        final boolean _tmpUserCategory;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfUserCategory);
        _tmpUserCategory = _tmp_4 != 0;
        final List<Type> _tmpTypes;
        final String _tmp_5;
        // A NULL types column is passed to the converter as null, so how an absent list is rebuilt
        // is up to the converter.
        if (_cursor.isNull(_cursorIndexOfTypes)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfTypes);
        }
        _tmpTypes = __typeListConverter.stringToObjectList(_tmp_5);
        final List<Tools> _tmpTools;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTools)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfTools);
        }
        // Tools text is rebuilt into a list in the same way as types.
        _tmpTools = __toolsListConverter.stringToObjectList(_tmp_6);
        final List<WarningCheck> _tmpChecklist;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfChecklist)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfChecklist);
        }
        // Checklist text is turned back into WarningCheck objects.
        _tmpChecklist = __warningCheckListConverter.stringToObjectList(_tmp_7);
        final List<Form> _tmpProgramField;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfProgramField)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfProgramField);
        }
        // programField text is turned back into Form objects.
        _tmpProgramField = __formListConverter.stringToObjectList(_tmp_8);
        final boolean _tmpChecked;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfChecked);
        // The checked flag is decoded with the same non-zero rule as the other flags.
        _tmpChecked = _tmp_9 != 0;
        final String _tmpImageTpm;
        if (_cursor.isNull(_cursorIndexOfImageTpm)) {
          _tmpImageTpm = null;
        } else {
          _tmpImageTpm = _cursor.getString(_cursorIndexOfImageTpm);
        }
        // The constructor arguments must stay in this order, which matches the column order used
        // in bind().
        _item = new Category(_tmpCategoryId,_tmpCategoryName,_tmpShowSectionPerkeja,_tmpIsArahanCategory,_tmpIsProgramCategory,_tmpIsAmaranCategory,_tmpUserCategory,_tmpTypes,_tmpTools,_tmpChecklist,_tmpProgramField,_tmpChecked,_tmpImageTpm);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally frees both even if a column
      // lookup or a converter throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns only rows whose isArahanCategory column stores exactly 1, mapped the same way as in
   * allCategoryWithoutCondition.
   */
  @Override
  public List<Category> allInstructionCategory() {
    // The filter compares with 1, so only rows written by bind() from a true flag match; a row
    // holding 2 is not returned here, although the mapper would read 2 as true.
    final String _sql = "SELECT * FROM category WHERE isArahanCategory=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if a suspending transaction is active on this thread, as every method here does.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      // If no row has the flag set, the list is empty rather than null.
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Category _item;
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final boolean _tmpShowSectionPerkeja;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShowSectionPerkeja);
        _tmpShowSectionPerkeja = _tmp != 0;
        final boolean _tmpIsArahanCategory;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsArahanCategory);
        // The filtered flag is still read from the row, so every returned item has
        // isArahanCategory set to true.
        _tmpIsArahanCategory = _tmp_1 != 0;
        final boolean _tmpIsProgramCategory;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsProgramCategory);
        _tmpIsProgramCategory = _tmp_2 != 0;
        final boolean _tmpIsAmaranCategory;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAmaranCategory);
        _tmpIsAmaranCategory = _tmp_3 != 0;
        final boolean _tmpUserCategory;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfUserCategory);
        _tmpUserCategory = _tmp_4 != 0;
        final List<Type> _tmpTypes;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfTypes)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfTypes);
        }
        _tmpTypes = __typeListConverter.stringToObjectList(_tmp_5);
        final List<Tools> _tmpTools;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTools)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfTools);
        }
        _tmpTools = __toolsListConverter.stringToObjectList(_tmp_6);
        final List<WarningCheck> _tmpChecklist;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfChecklist)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfChecklist);
        }
        _tmpChecklist = __warningCheckListConverter.stringToObjectList(_tmp_7);
        final List<Form> _tmpProgramField;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfProgramField)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfProgramField);
        }
        _tmpProgramField = __formListConverter.stringToObjectList(_tmp_8);
        final boolean _tmpChecked;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfChecked);
        _tmpChecked = _tmp_9 != 0;
        final String _tmpImageTpm;
        if (_cursor.isNull(_cursorIndexOfImageTpm)) {
          _tmpImageTpm = null;
        } else {
          _tmpImageTpm = _cursor.getString(_cursorIndexOfImageTpm);
        }
        // The row is mapped into a Category the same way as in the unfiltered query.
        _item = new Category(_tmpCategoryId,_tmpCategoryName,_tmpShowSectionPerkeja,_tmpIsArahanCategory,_tmpIsProgramCategory,_tmpIsAmaranCategory,_tmpUserCategory,_tmpTypes,_tmpTools,_tmpChecklist,_tmpProgramField,_tmpChecked,_tmpImageTpm);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are released on every exit path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose isProgramCategory column is 1; apart from the WHERE clause it matches
   * allInstructionCategory.
   */
  @Override
  public List<Category> allProgramCategory() {
    // The filter is on the program flag only; a row may also have other flags set and then appears
    // in several of these lists.
    final String _sql = "SELECT * FROM category WHERE isProgramCategory=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      // The list is sized from the row count that matched the filter.
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Category _item;
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final boolean _tmpShowSectionPerkeja;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShowSectionPerkeja);
        _tmpShowSectionPerkeja = _tmp != 0;
        final boolean _tmpIsArahanCategory;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsArahanCategory);
        _tmpIsArahanCategory = _tmp_1 != 0;
        final boolean _tmpIsProgramCategory;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsProgramCategory);
        // Because of the filter, every row returned here has isProgramCategory set to true.
        _tmpIsProgramCategory = _tmp_2 != 0;
        final boolean _tmpIsAmaranCategory;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAmaranCategory);
        _tmpIsAmaranCategory = _tmp_3 != 0;
        final boolean _tmpUserCategory;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfUserCategory);
        _tmpUserCategory = _tmp_4 != 0;
        final List<Type> _tmpTypes;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfTypes)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfTypes);
        }
        _tmpTypes = __typeListConverter.stringToObjectList(_tmp_5);
        final List<Tools> _tmpTools;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTools)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfTools);
        }
        _tmpTools = __toolsListConverter.stringToObjectList(_tmp_6);
        final List<WarningCheck> _tmpChecklist;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfChecklist)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfChecklist);
        }
        _tmpChecklist = __warningCheckListConverter.stringToObjectList(_tmp_7);
        final List<Form> _tmpProgramField;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfProgramField)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfProgramField);
        }
        // The Form list kept for program categories is rebuilt by the form converter.
        _tmpProgramField = __formListConverter.stringToObjectList(_tmp_8);
        final boolean _tmpChecked;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfChecked);
        _tmpChecked = _tmp_9 != 0;
        final String _tmpImageTpm;
        if (_cursor.isNull(_cursorIndexOfImageTpm)) {
          _tmpImageTpm = null;
        } else {
          _tmpImageTpm = _cursor.getString(_cursorIndexOfImageTpm);
        }
        _item = new Category(_tmpCategoryId,_tmpCategoryName,_tmpShowSectionPerkeja,_tmpIsArahanCategory,_tmpIsProgramCategory,_tmpIsAmaranCategory,_tmpUserCategory,_tmpTypes,_tmpTools,_tmpChecklist,_tmpProgramField,_tmpChecked,_tmpImageTpm);
        _result.add(_item);
      }
      // Returns an empty list when no row matches.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose userCategory column is 1, mapped like every other list query here.
   */
  @Override
  public List<Category> allUsersCategory() {
    // userCategory is bound from getUserCategory() in bind(), so this selects categories saved
    // with that flag set to true.
    final String _sql = "SELECT * FROM category WHERE userCategory=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      // The list is sized from the number of matched rows.
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Category _item;
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final boolean _tmpShowSectionPerkeja;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShowSectionPerkeja);
        _tmpShowSectionPerkeja = _tmp != 0;
        final boolean _tmpIsArahanCategory;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsArahanCategory);
        _tmpIsArahanCategory = _tmp_1 != 0;
        final boolean _tmpIsProgramCategory;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsProgramCategory);
        _tmpIsProgramCategory = _tmp_2 != 0;
        final boolean _tmpIsAmaranCategory;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAmaranCategory);
        _tmpIsAmaranCategory = _tmp_3 != 0;
        final boolean _tmpUserCategory;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfUserCategory);
        // Every returned item has userCategory set to true because of the filter.
        _tmpUserCategory = _tmp_4 != 0;
        final List<Type> _tmpTypes;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfTypes)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfTypes);
        }
        _tmpTypes = __typeListConverter.stringToObjectList(_tmp_5);
        final List<Tools> _tmpTools;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTools)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfTools);
        }
        _tmpTools = __toolsListConverter.stringToObjectList(_tmp_6);
        final List<WarningCheck> _tmpChecklist;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfChecklist)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfChecklist);
        }
        _tmpChecklist = __warningCheckListConverter.stringToObjectList(_tmp_7);
        final List<Form> _tmpProgramField;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfProgramField)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfProgramField);
        }
        _tmpProgramField = __formListConverter.stringToObjectList(_tmp_8);
        final boolean _tmpChecked;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfChecked);
        _tmpChecked = _tmp_9 != 0;
        final String _tmpImageTpm;
        if (_cursor.isNull(_cursorIndexOfImageTpm)) {
          _tmpImageTpm = null;
        } else {
          _tmpImageTpm = _cursor.getString(_cursorIndexOfImageTpm);
        }
        _item = new Category(_tmpCategoryId,_tmpCategoryName,_tmpShowSectionPerkeja,_tmpIsArahanCategory,_tmpIsProgramCategory,_tmpIsAmaranCategory,_tmpUserCategory,_tmpTypes,_tmpTools,_tmpChecklist,_tmpProgramField,_tmpChecked,_tmpImageTpm);
        _result.add(_item);
      }
      // The result is built fresh on each call, so changes to the table after this point do not
      // show up in it.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose isAmaranCategory column is 1, using the shared row mapping.
   */
  @Override
  public List<Category> allWarningCategory() {
    // This filter is on the column bound at position 6 by bind().
    final String _sql = "SELECT * FROM category WHERE isAmaranCategory=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      // The list is sized from the number of matched rows.
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Category _item;
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final boolean _tmpShowSectionPerkeja;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShowSectionPerkeja);
        _tmpShowSectionPerkeja = _tmp != 0;
        final boolean _tmpIsArahanCategory;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsArahanCategory);
        _tmpIsArahanCategory = _tmp_1 != 0;
        final boolean _tmpIsProgramCategory;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsProgramCategory);
        _tmpIsProgramCategory = _tmp_2 != 0;
        final boolean _tmpIsAmaranCategory;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAmaranCategory);
        // Every returned item has isAmaranCategory set to true because of the filter.
        _tmpIsAmaranCategory = _tmp_3 != 0;
        final boolean _tmpUserCategory;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfUserCategory);
        _tmpUserCategory = _tmp_4 != 0;
        final List<Type> _tmpTypes;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfTypes)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfTypes);
        }
        _tmpTypes = __typeListConverter.stringToObjectList(_tmp_5);
        final List<Tools> _tmpTools;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTools)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfTools);
        }
        _tmpTools = __toolsListConverter.stringToObjectList(_tmp_6);
        final List<WarningCheck> _tmpChecklist;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfChecklist)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfChecklist);
        }
        // The WarningCheck list for each row is rebuilt from the checklist column.
        _tmpChecklist = __warningCheckListConverter.stringToObjectList(_tmp_7);
        final List<Form> _tmpProgramField;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfProgramField)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfProgramField);
        }
        _tmpProgramField = __formListConverter.stringToObjectList(_tmp_8);
        final boolean _tmpChecked;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfChecked);
        _tmpChecked = _tmp_9 != 0;
        final String _tmpImageTpm;
        if (_cursor.isNull(_cursorIndexOfImageTpm)) {
          _tmpImageTpm = null;
        } else {
          _tmpImageTpm = _cursor.getString(_cursorIndexOfImageTpm);
        }
        _item = new Category(_tmpCategoryId,_tmpCategoryName,_tmpShowSectionPerkeja,_tmpIsArahanCategory,_tmpIsProgramCategory,_tmpIsAmaranCategory,_tmpUserCategory,_tmpTypes,_tmpTools,_tmpChecklist,_tmpProgramField,_tmpChecked,_tmpImageTpm);
        _result.add(_item);
      }
      // Returns an empty list when no row has the flag set.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Removes every category row inside one transaction, so other transactions see either all the
   * rows or none of them.
   */
  @Override
  public void deleteAllCategory() {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared prepared statement; the outer finally always gives it back, even if the
    // delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCategory.acquire();
    try {
      // The transaction begins after the statement is acquired, so failing to acquire leaves no
      // transaction open.
      __db.beginTransaction();
      try {
        // The number of deleted rows is returned by this call but not used.
        _stmt.executeUpdateDelete();
        // The transaction is marked successful only after the delete succeeds. If the delete
        // throws, endTransaction rolls it back.
        __db.setTransactionSuccessful();
      } finally {
        // Ends the transaction, committing it only if it was marked successful.
        __db.endTransaction();
      }
    } finally {
      // Returns the statement so a later call can reuse it.
      __preparedStmtOfDeleteAllCategory.release(_stmt);
    }
  }

  /**
   * Looks up one category by id and returns null when no row has that id.
   */
  @Override
  public Category getCategory(final int id) {
    final String _sql = "SELECT * FROM category WHERE categoryId=?";
    // The pooled query is sized for one bind argument, the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind positions start at 1, so the id fills the single placeholder; for id 5 the query
    // becomes categoryId=5.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      // Only the first row is read, so if several rows had the same id the others would be
      // ignored.
      final Category _result;
      // moveToFirst returns false on an empty result, and that case sends control to the null
      // branch.
      if (_cursor.moveToFirst()) {
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final boolean _tmpShowSectionPerkeja;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShowSectionPerkeja);
        _tmpShowSectionPerkeja = _tmp != 0;
        final boolean _tmpIsArahanCategory;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsArahanCategory);
        _tmpIsArahanCategory = _tmp_1 != 0;
        final boolean _tmpIsProgramCategory;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsProgramCategory);
        _tmpIsProgramCategory = _tmp_2 != 0;
        final boolean _tmpIsAmaranCategory;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAmaranCategory);
        _tmpIsAmaranCategory = _tmp_3 != 0;
        final boolean _tmpUserCategory;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfUserCategory);
        // The flags are decoded with the same non-zero rule as in the list queries.
        _tmpUserCategory = _tmp_4 != 0;
        final List<Type> _tmpTypes;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfTypes)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfTypes);
        }
        _tmpTypes = __typeListConverter.stringToObjectList(_tmp_5);
        final List<Tools> _tmpTools;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTools)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfTools);
        }
        _tmpTools = __toolsListConverter.stringToObjectList(_tmp_6);
        final List<WarningCheck> _tmpChecklist;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfChecklist)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfChecklist);
        }
        _tmpChecklist = __warningCheckListConverter.stringToObjectList(_tmp_7);
        final List<Form> _tmpProgramField;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfProgramField)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfProgramField);
        }
        _tmpProgramField = __formListConverter.stringToObjectList(_tmp_8);
        final boolean _tmpChecked;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfChecked);
        _tmpChecked = _tmp_9 != 0;
        final String _tmpImageTpm;
        if (_cursor.isNull(_cursorIndexOfImageTpm)) {
          _tmpImageTpm = null;
        } else {
          _tmpImageTpm = _cursor.getString(_cursorIndexOfImageTpm);
        }
        // Builds the single result with the same argument order as the list queries use.
        _result = new Category(_tmpCategoryId,_tmpCategoryName,_tmpShowSectionPerkeja,_tmpIsArahanCategory,_tmpIsProgramCategory,_tmpIsAmaranCategory,_tmpUserCategory,_tmpTypes,_tmpTools,_tmpChecklist,_tmpProgramField,_tmpChecked,_tmpImageTpm);
      } else {
        // A missing id gives null, so callers have to check for it before using the result.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and statement are released whether a row was found or not.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Writes all the given categories in one transaction, so either all of them are stored or none
   * are.
   */
  @Override
  public void insert(final List<Category> categories) {
    // Like the reads, this write refuses to run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds each Category in turn with bind(); each clash on a key replaces the old row because
      // of OR REPLACE.
      __insertionAdapterOfCategory.insert(categories);
      // Reached only if every row was written; an exception skips this line, so the transaction
      // rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Commits the rows if the transaction was marked successful, otherwise discards them.
      __db.endTransaction();
    }
  }
}
