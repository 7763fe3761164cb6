/*
 * Immutable value carrying a refresh flag and an integer report type. equals, hashCode and
 * toString are all built from both fields, so two events with the same pair behave alike as map
 * keys or in comparisons.
 */
package com.eldavel.bus;

public final class ReportEvent {
    private final boolean refresh;
    private final int reportType;

    public ReportEvent(boolean refresh, int reportType) {
        this.refresh = refresh;
        this.reportType = reportType;
    }

    public final boolean getRefresh() { return this.refresh; }

    public final int getReportType() { return this.reportType; }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof ReportEvent)) return false;
        ReportEvent that = (ReportEvent) other;
        return this.refresh == that.refresh && this.reportType == that.reportType;
    }

    /**
     * Combines both fields as Boolean.hashCode(refresh) * 31 + reportType, so equal events hash
     * alike; for example, refresh=true (1231) with type 2 gives 1231 * 31 + 2 = 38163.
     */
    @Override
    public int hashCode() { return Boolean.hashCode(this.refresh) * 31 + this.reportType; }

    @Override
    public String toString() {
        return "ReportEvent(refresh=" + this.refresh + ", reportType=" + this.reportType + ")";
    }
}
