package com.mm.michat.personal.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.ActivityUnbinder2;

/**
 * Binds the activity's views by handing the finder, target and source to ActivityUnbinder2.
 */
public final class GroupTestActivity_ViewBinder implements ViewBinder<GroupTestActivity> {

    @Override
    public Unbinder bind(Finder finder, GroupTestActivity target, Object source) {
        // Both methods return the same new unbinder, so callers may use either one.
        return createUnbinder(finder, target, source);
    }

    /** Creates an unbinder for {@code target}. */
    public Unbinder createUnbinder(Finder finder, GroupTestActivity target, Object source) {
        return new ActivityUnbinder2<>(target, finder, source);
    }
}
