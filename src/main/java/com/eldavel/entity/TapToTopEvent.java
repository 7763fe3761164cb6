/*
 * Immutable event that pairs a tab index with a scroll-to-top flag; two events are equal only when
 * both fields match.
 */
package com.eldavel.entity;

public final class TapToTopEvent {
    private final int activeTab;
    private final boolean scrollToTop;

    public TapToTopEvent(int activeTab, boolean scrollToTop) {
        this.activeTab = activeTab;
        this.scrollToTop = scrollToTop;
    }

    public final boolean getScrollToTop() {
        return this.scrollToTop;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TapToTopEvent)) {
            return false;
        }
        TapToTopEvent tapToTopEvent = (TapToTopEvent) obj;
        // The same tab with a different flag is unequal, and so is a different tab with the same
        // flag.
        return this.activeTab == tapToTopEvent.activeTab && this.scrollToTop == tapToTopEvent.scrollToTop;
    }

    public int hashCode() {
        // Example: activeTab 2 with scrollToTop true gives 2*31 + 1231 = 1293; with false it gives
        // 2*31 + 1237 = 1299.
        return this.activeTab * 31 + Boolean.hashCode(this.scrollToTop);
    }

    public String toString() {
        return "TapToTopEvent(activeTab=" + this.activeTab + ", scrollToTop=" + this.scrollToTop + ')';
    }
}
