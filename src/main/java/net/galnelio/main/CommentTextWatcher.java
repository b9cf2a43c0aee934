/*
 * Copies the comment field's whole text into activity.remark after every edit. The other two
 * TextWatcher callbacks do nothing.
 */
package net.galnelio.main;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the typed comment in the activity's remark.
 */
final class CommentTextWatcher implements TextWatcher {
    final SendCommentActivity activity;

    CommentTextWatcher(SendCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The whole text replaces remark each time. Clearing the field sets remark to "".
        activity.remark = s.toString();
    }
}
