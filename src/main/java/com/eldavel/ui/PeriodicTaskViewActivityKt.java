/*
 * Holds string keys for other classes to share. There are two intent-extra names, for a category
 * id and a periodic id, and a set of type tags for items such as work title, dates, status,
 * method, price, contractors, photos, route and fund program.
 */
package com.eldavel.ui;

public final class PeriodicTaskViewActivityKt {
    /**
     * Each field is a compile-time constant. Java callers get the literal inlined, so changing a
     * value requires recompiling those callers.
     */
    public static final String EXTRA_CATEGORY_ID = "extra-category-id";
    public static final String EXTRA_PERIODIC_ID = "extra-periodic-id";
    public static final String PERIODIC_TYPE_WORK_TITLE = "title_work";
    public static final String PERIODIC_TYPE_WORK_DATE = "work_start_end";
    public static final String PERIODIC_TYPE_WORK_STATUS = "work_status";
    public static final String PERIODIC_TYPE_WORK_METHOD = "work_method";
    public static final String PERIODIC_TYPE_WORK_END_DATE = "work_end";
    public static final String PERIODIC_TYPE_WORK_START_DATE = "work_start";
    public static final String PERIODIC_TYPE_PRICE = "price";
    public static final String PERIODIC_TYPE_CONTRACTOR = "contractors";
    public static final String PERIODIC_TYPE_PHOTOS = "photos";
    public static final String PERIODIC_TYPE_ROUTE = "route";
    public static final String PERIODIC_TYPE_FUND_PROGRAM = "fund_program";
}
