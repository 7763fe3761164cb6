/*
 * Keeps the CommonDelegate given at construction alongside a per-instance GmsLogger created with
 * the tag "common".
 */
package app.common;

import app.delegate.CommonDelegate;

import com.google.android.gms.common.internal.GmsLogger;

public final class CommonComponentHolder {

    private final CommonDelegate delegate;

    private final GmsLogger commonLogger = new GmsLogger("common");

    public CommonComponentHolder(CommonDelegate delegate) {
        this.delegate = delegate;
    }
}
