/*
 * Lets a subclass implement only afterChange, which is called with the edited text after every
 * change; the two earlier callbacks are left empty.
 */
package com.brarevex.ee.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher that reports only the text after each change.
 */
public abstract class TxtWatchListener implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A null Editable becomes "", so afterChange never gets null.
        afterChange(s == null ? "" : s.toString());
    }

    public abstract void afterChange(String text);
}
