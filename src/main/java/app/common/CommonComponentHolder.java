package app.common;

import app.delegate.CommonDelegate;

import com.google.android.gms.internal.mlkit_common.zzsh;
import com.google.android.gms.internal.mlkit_common.zzss;

public final class CommonComponentHolder {

    private final CommonDelegate delegate;

    /**
     * Initialised once per instance, before the constructor body runs.
     */
    private final zzsh commonLogger = zzss.zzb("common");

    public CommonComponentHolder(CommonDelegate delegate) {
        this.delegate = delegate;
    }
}
