/*
 * Click handler that cancels the task request held in TaskManager.current, doing nothing when none
 * is set or it is already cancelled.
 */
package com.android.inputmethod.latin;

import android.view.View;

import manager.TaskManager;
import task.TaskRequest;

public final class DismissClickListener implements View.OnClickListener {
    @Override
    public final void onClick(final View v) {
        final TaskRequest request = TaskManager.current;
        if (request != null && !request.cancelled) {
            request.cancel();
        }
    }
}
