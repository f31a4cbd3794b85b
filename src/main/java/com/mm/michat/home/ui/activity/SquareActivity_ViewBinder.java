/*
 * Butter Knife binder that creates a SquareActivity_ViewBinding for the activity, which fills its
 * @BindView fields.
 */
package com.mm.michat.home.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class SquareActivity_ViewBinder implements ViewBinder<SquareActivity> {
  @Override
  public Unbinder bind(Finder finder, SquareActivity target, Object source) {
    return new SquareActivity_ViewBinding<>(target, finder, source);
  }
}
