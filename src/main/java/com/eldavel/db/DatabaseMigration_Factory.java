/*
 * Supplies DatabaseMigration objects: get and newInstance each build a fresh one with the
 * no-argument constructor, while create returns one shared factory.
 */
package com.eldavel.db;

import Pa.c_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class DatabaseMigration_Factory implements c_2<DatabaseMigration> {
  @Override
  public DatabaseMigration get() {
    return newInstance();
  }

  public static DatabaseMigration_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DatabaseMigration newInstance() {
    return new DatabaseMigration();
  }

  private abstract static class InstanceHolder {
    /**
     * The nested holder is initialized on first access, which creates INSTANCE once, lazily and
     * thread-safely.
     */
    private static final DatabaseMigration_Factory INSTANCE = new DatabaseMigration_Factory();
  }
}
