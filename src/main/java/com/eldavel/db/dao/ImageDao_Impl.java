package com.eldavel.db.dao;

import W2.h_2;
import W2.i_2;
import W2.q_2;

import a3.k_2;

import com.eldavel.entity.Photo;

import java.util.Collections;
import java.util.List;

/**
 * Builds the insert, delete and update statements for the Photo table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ImageDao_Impl implements ImageDao {
  private final q_2 __db;

  private final i_2 __insertionAdapterOfPhoto;

  private final h_2 __deletionAdapterOfPhoto;

  private final h_2 __updateAdapterOfPhoto;

  public ImageDao_Impl(q_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhoto = new i_2(__db) {
      @Override
      protected void bind(k_2 stmt, Object value) {
        bind(stmt, (Photo) value);
      }

      @Override
      protected String createQuery() {
        // nullif sends an id of 0 as NULL, and any other id is kept. A conflicting row is replaced
        // rather than rejected.
        return "INSERT OR REPLACE INTO `Photo` (`id`,`type`,`latitude`,`longitude`,`path`,`createdAt`,`uuid`,`extraType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      protected void bind(k_2 stmt, Photo value) {
        stmt.b0(1, value.getId());
        if (value.getType() == null) {
          stmt.C0(2);
        } else {
          stmt.E(2, value.getType());
        }
        // Latitude and longitude go to positions 3 and 4, matching the column list.
        stmt.P(3, value.getLatitude());
        stmt.P(4, value.getLongitude());
        if (value.getPath() == null) {
          stmt.C0(5);
        } else {
          stmt.E(5, value.getPath());
        }
        stmt.b0(6, value.getCreatedAt());
        if (value.getUuid() == null) {
          stmt.C0(7);
        } else {
          stmt.E(7, value.getUuid());
        }
        stmt.b0(8, value.getExtraType());
      }
    };
    this.__deletionAdapterOfPhoto = new h_2(__db) {
      @Override
      protected void bind(k_2 stmt, Object value) {
        bind(stmt, (Photo) value);
      }

      @Override
      protected String createQuery() {
        // Only the id is matched. No other field of the photo affects which row is removed.
        return "DELETE FROM `Photo` WHERE `id` = ?";
      }

      protected void bind(k_2 stmt, Photo value) {
        stmt.b0(1, value.getId());
      }
    };
    this.__updateAdapterOfPhoto = new h_2(__db) {
      @Override
      protected void bind(k_2 stmt, Object value) {
        bind(stmt, (Photo) value);
      }

      @Override
      protected String createQuery() {
        // OR ABORT stops this statement on a constraint violation. A photo whose id matches no row
        // changes nothing and is not inserted.
        return "UPDATE OR ABORT `Photo` SET `id` = ?,`type` = ?,`latitude` = ?,`longitude` = ?,`path` = ?,`createdAt` = ?,`uuid` = ?,`extraType` = ? WHERE `id` = ?";
      }

      protected void bind(k_2 stmt, Photo value) {
        stmt.b0(1, value.getId());
        if (value.getType() == null) {
          stmt.C0(2);
        } else {
          stmt.E(2, value.getType());
        }
        stmt.P(3, value.getLatitude());
        stmt.P(4, value.getLongitude());
        if (value.getPath() == null) {
          stmt.C0(5);
        } else {
          stmt.E(5, value.getPath());
        }
        stmt.b0(6, value.getCreatedAt());
        if (value.getUuid() == null) {
          stmt.C0(7);
        } else {
          stmt.E(7, value.getUuid());
        }
        stmt.b0(8, value.getExtraType());
        // Position 9 repeats the id for the WHERE clause. Because SET writes that same id back, a
        // row is never moved to a new key.
        stmt.b0(9, value.getId());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
