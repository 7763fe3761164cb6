/*
 * Binds Photo objects to the Photo table through three adapters built in the constructor: an
 * insert-or-replace, a delete by id, and an update that rewrites every column of the row with a
 * matching id. Each adapter binds the Photo fields in the exact order of its SQL column list.
 */
package com.eldavel.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.eldavel.entity.Photo;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ImageDao_Impl implements ImageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfPhoto;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPhoto;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPhoto;

  public ImageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhoto = new EntityInsertionAdapter(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, Object value) {
        bind(stmt, (Photo) value);
      }

      @Override
      protected String createQuery() {
        // There are eight slots, and nullif(?, 0) stores an id of 0 as NULL so a new photo gets
        // its key from the table. A nonzero id replaces any row it collides with.
        return "INSERT OR REPLACE INTO `Photo` (`id`,`type`,`latitude`,`longitude`,`path`,`createdAt`,`uuid`,`extraType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      protected void bind(SupportSQLiteStatement stmt, Photo value) {
        stmt.bindLong(1, value.getId());
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        // Latitude and longitude are bound as REAL doubles. createdAt and extraType go in as
        // integers.
        stmt.bindDouble(3, value.getLatitude());
        stmt.bindDouble(4, value.getLongitude());
        if (value.getPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPath());
        }
        stmt.bindLong(6, value.getCreatedAt());
        if (value.getUuid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUuid());
        }
        stmt.bindLong(8, value.getExtraType());
      }
    };
    this.__deletionAdapterOfPhoto = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, Object value) {
        bind(stmt, (Photo) value);
      }

      @Override
      protected String createQuery() {
        // Only the id selects the row to delete. Every other Photo field is ignored.
        return "DELETE FROM `Photo` WHERE `id` = ?";
      }

      protected void bind(SupportSQLiteStatement stmt, Photo value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPhoto = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, Object value) {
        bind(stmt, (Photo) value);
      }

      @Override
      protected String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint conflict instead of replacing rows.
        // The id fills both slot 1 and slot 9, so the key itself stays the same. A Photo with no
        // matching row updates nothing.
        return "UPDATE OR ABORT `Photo` SET `id` = ?,`type` = ?,`latitude` = ?,`longitude` = ?,`path` = ?,`createdAt` = ?,`uuid` = ?,`extraType` = ? WHERE `id` = ?";
      }

      protected void bind(SupportSQLiteStatement stmt, Photo value) {
        stmt.bindLong(1, value.getId());
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        stmt.bindDouble(3, value.getLatitude());
        stmt.bindDouble(4, value.getLongitude());
        if (value.getPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPath());
        }
        stmt.bindLong(6, value.getCreatedAt());
        if (value.getUuid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUuid());
        }
        stmt.bindLong(8, value.getExtraType());
        // Slot 9 is the WHERE key. It must hold the same id as slot 1, or the row would be
        // re-keyed.
        stmt.bindLong(9, value.getId());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
