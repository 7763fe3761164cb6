/*
 * Daily report screen response. Reports come in the inherited data list alongside paging fields, a
 * separate programs list, warning sites, a statistics menu, news, a month calendar, two Filter
 * objects and many boolean flags named for menus and buttons. Gson fills every field from JSON.
 * Afterwards only instruction and three menu flags can be changed, through setters. Initial values
 * hold for absent keys only if the object is built through its constructor so the field
 * initializers run.
 */
package com.eldavel.rest.response;

import com.google.gson.annotations.SerializedName;
import com.eldavel.entity.CalendarItem;
import com.eldavel.entity.Filter;
import com.eldavel.entity.Instruction;
import com.eldavel.entity.News;
import com.eldavel.entity.RemoteReport;
import com.eldavel.entity.StatisticMenu;
import com.eldavel.entity.WarningSite;

import java.util.ArrayList;
import java.util.List;

import java.util.Collections;

public class DailyReportDataResponse extends BaseDataResponse<RemoteReport> {
    /**
     * total is a long here, so counts beyond the int range still parse.
     */
    @SerializedName("total")
    private long total;
    @SerializedName("have_next_page")
    private boolean haveNextPage;
    @SerializedName("per_page")
    private int perPage;
    /**
     * programs uses the same RemoteReport type as data but is filled from its own programs key.
     */
    @SerializedName("programs")
    private List<RemoteReport> programs = new ArrayList<>();
    @SerializedName("warning_site")
    private List<WarningSite> warningSites = new ArrayList<>();
    @SerializedName("statistics_menu")
    private List<StatisticMenu> statisticMenu = new ArrayList<>();
    /**
     * The key work_program sets showWorkProgram. Several flags below differ from their keys, so
     * match server fields by the annotation value, not the field name.
     */
    @SerializedName("work_program")
    private boolean showWorkProgram;
    @SerializedName("show_tracking_page")
    private boolean showTrackingPage;
    /**
     * The key claim_tracking is stored as trackingClaim and read by getTrackingClaim.
     */
    @SerializedName("claim_tracking")
    private boolean trackingClaim;
    /**
     * The key jkr maps to showJKRMenu, which also has a public setter.
     */
    @SerializedName("jkr")
    private boolean showJKRMenu;
    @SerializedName("mof")
    private boolean showMofMenu;
    @SerializedName("periodic")
    private boolean showPeriodicMenu;
    @SerializedName("disaster")
    private boolean showDisasterMenu;
    @SerializedName("inspection")
    private boolean showInspectionMenu;
    @SerializedName("toolbox")
    private boolean showToolboxMenu;
    @SerializedName("instruction")
    private Instruction instruction;
    @SerializedName("news")
    private List<News> news = new ArrayList<>();
    @SerializedName("monthly_report")
    private boolean showMonthlyReportMenu;
    /**
     * The key show_button_map is stored as mapReport and read by getMapReport.
     */
    @SerializedName("show_button_map")
    private boolean mapReport;
    @SerializedName("shortcut_menu")
    private boolean showShortcutMenu;
    /**
     * Starts as Collections.emptyList(), which is immutable. Adding to the list returned by
     * getMonthList before Gson replaces it throws UnsupportedOperationException, unlike the
     * ArrayList defaults above.
     */
    @SerializedName("month")
    private List<CalendarItem> monthList = Collections.emptyList();
    /**
     * Two Filter fields are read from different keys: search_filter here and filter below. Each
     * has its own getter.
     */
    @SerializedName("search_filter")
    private Filter searchFilter;
    /**
     * Defaults to true, so getCreateReportButton returns true when create_report_button is missing
     * and the initializer ran. Every other boolean here defaults to false.
     */
    @SerializedName("create_report_button")
    private boolean createReportButton = true;
    @SerializedName("filter")
    private Filter filter;

    public final boolean getCreateReportButton() {
        return this.createReportButton;
    }

    public final Filter getFilter() {
        return this.filter;
    }

    public final boolean getHaveNextPage() {
        return this.haveNextPage;
    }

    public final Instruction getInstruction() {
        return this.instruction;
    }

    public final boolean getMapReport() {
        return this.mapReport;
    }

    public final List<CalendarItem> getMonthList() {
        return this.monthList;
    }

    public final List<News> getNews() {
        return this.news;
    }

    public final List<RemoteReport> getPrograms() {
        return this.programs;
    }

    public final Filter getSearchFilter() {
        return this.searchFilter;
    }

    public final boolean getShowDisasterMenu() {
        return this.showDisasterMenu;
    }

    public final boolean getShowInspectionMenu() {
        return this.showInspectionMenu;
    }

    public final boolean getShowJKRMenu() {
        return this.showJKRMenu;
    }

    public final boolean getShowMofMenu() {
        return this.showMofMenu;
    }

    public final boolean getShowMonthlyReportMenu() {
        return this.showMonthlyReportMenu;
    }

    public final boolean getShowPeriodicMenu() {
        return this.showPeriodicMenu;
    }

    public final boolean getShowShortcutMenu() {
        return this.showShortcutMenu;
    }

    public final boolean getShowToolboxMenu() {
        return this.showToolboxMenu;
    }

    public final boolean getShowTrackingPage() {
        return this.showTrackingPage;
    }

    public final boolean getShowWorkProgram() {
        return this.showWorkProgram;
    }

    public final List<StatisticMenu> getStatisticMenu() {
        return this.statisticMenu;
    }

    public final long getTotal() {
        return this.total;
    }

    public final boolean getTrackingClaim() {
        return this.trackingClaim;
    }

    public final List<WarningSite> getWarningSites() {
        return this.warningSites;
    }

    /**
     * These four setters are the only way to change parsed values in place. Every other field
     * stays as Gson left it.
     */
    public final void setInstruction(Instruction instruction) {
        this.instruction = instruction;
    }

    public final void setShowInspectionMenu(boolean showInspectionMenu) {
        this.showInspectionMenu = showInspectionMenu;
    }

    public final void setShowJKRMenu(boolean showJKRMenu) {
        this.showJKRMenu = showJKRMenu;
    }

    public final void setShowMonthlyReportMenu(boolean showMonthlyReportMenu) {
        this.showMonthlyReportMenu = showMonthlyReportMenu;
    }
}
