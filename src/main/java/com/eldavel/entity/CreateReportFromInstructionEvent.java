/*
 * Immutable event carrying one flag, fromDetail; two events are equal exactly when their flags
 * match, and hashCode uses Boolean.hashCode, so equal events hash alike.
 */
package com.eldavel.entity;

public final class CreateReportFromInstructionEvent {
    private final boolean fromDetail;

    public CreateReportFromInstructionEvent(boolean fromDetail) {
        this.fromDetail = fromDetail;
    }

    public final boolean getFromDetail() {
        return this.fromDetail;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof CreateReportFromInstructionEvent) && this.fromDetail == ((CreateReportFromInstructionEvent) obj).fromDetail;
    }

    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.fromDetail);
    }

    public String toString() {
        return "CreateReportFromInstructionEvent(fromDetail=" + this.fromDetail + ')';
    }
}
