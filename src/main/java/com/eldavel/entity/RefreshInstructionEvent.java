/*
 * Immutable event holding one refresh flag; two events are equal exactly when their flags match.
 */
package com.eldavel.entity;

public final class RefreshInstructionEvent {
    private final boolean refresh;

    public RefreshInstructionEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public final boolean getRefresh() {
        return this.refresh;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument fails instanceof, so equals(null) is false.
        return (obj instanceof RefreshInstructionEvent) && this.refresh == ((RefreshInstructionEvent) obj).refresh;
    }

    public int hashCode() {
        // Gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.refresh);
    }

    public String toString() {
        return "RefreshInstructionEvent(refresh=" + this.refresh + ')';
    }
}
