/*
 * Immutable event holding one needRelogin flag, with equality based only on that flag.
 */
package com.eldavel.entity;

public final class LogoutEvent {
    private final boolean needRelogin;

    public LogoutEvent(boolean needRelogin) {
        this.needRelogin = needRelogin;
    }

    public final boolean getNeedRelogin() {
        return this.needRelogin;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument fails the instanceof test, so equals(null) returns false.
        return (obj instanceof LogoutEvent) && this.needRelogin == ((LogoutEvent) obj).needRelogin;
    }

    public int hashCode() {
        // Yields 1231 for true and 1237 for false, which keeps it consistent with equals.
        return Boolean.hashCode(this.needRelogin);
    }

    public String toString() {
        return "LogoutEvent(needRelogin=" + this.needRelogin + ')';
    }
}
