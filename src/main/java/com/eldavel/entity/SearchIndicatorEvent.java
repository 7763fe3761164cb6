/*
 * Mutable event with one show flag, which stays false until setShow is called; events are compared
 * by that flag.
 */
package com.eldavel.entity;

public final class SearchIndicatorEvent {
    /**
     * Feeds both equals and hashCode, so calling setShow changes both results.
     */
    private boolean show;

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SearchIndicatorEvent) && this.show == ((SearchIndicatorEvent) obj).show;
    }

    public int hashCode() {
        return Boolean.hashCode(this.show);
    }

    public String toString() {
        return "SearchIndicatorEvent(show=" + this.show + ')';
    }
}
