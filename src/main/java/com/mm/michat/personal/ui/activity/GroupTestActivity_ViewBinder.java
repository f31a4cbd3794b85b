package com.mm.michat.personal.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds the activity's views by handing the finder, target and source to GroupTestActivity_ViewBinding.
 */
public final class GroupTestActivity_ViewBinder implements ViewBinder<GroupTestActivity> {

    @Override
    public Unbinder bind(Finder finder, GroupTestActivity target, Object source) {
        // Both methods return the same new unbinder, so callers may use either one.
        return createUnbinder(finder, target, source);
    }

    /** Creates an unbinder for {@code target}. */
    public Unbinder createUnbinder(Finder finder, GroupTestActivity target, Object source) {
        return new GroupTestActivity_ViewBinding<>(target, finder, source);
    }
}
