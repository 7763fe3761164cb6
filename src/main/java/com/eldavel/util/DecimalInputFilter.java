package com.eldavel.util;

import kotlin.text.Regex;

import android.text.InputFilter;
import android.text.Spanned;

public final class DecimalInputFilter implements InputFilter {
    // Passes the typed text through only when the digit pattern accepts it; otherwise drops it.
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        boolean accepted;
        // The whole source is tested, not only source[start, end).
        if (((new Regex("[0-9]*")).matches(String.valueOf(source))))
            accepted = true;
        else
            accepted = false;

        // String.valueOf drops any spans on source, and "" rejects the whole insertion.
        return accepted ? String.valueOf(source) : "";
    }
}
