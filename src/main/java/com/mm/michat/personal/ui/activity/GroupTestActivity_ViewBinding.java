/*
 * Binds GroupTestActivity's eight SuperTextView buttons and eleven EditText fields by id. Each
 * button goes through bindClick, which finds the view, records it, attaches a debouncing listener
 * that forwards to target.onViewClicked, and only then casts it to SuperTextView. Text fields go
 * through bindEdit, a plain typed lookup. unbind nulls every field, removes the listeners from the
 * recorded views, empties the record and drops the target, after which a further unbind throws.
 */
package com.mm.michat.personal.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.framework.widget.SuperTextView;
import com.mm.michat.R;

import java.util.ArrayList;
import java.util.List;

public class GroupTestActivity_ViewBinding<T extends GroupTestActivity> implements Unbinder {

    protected T target;

    /**
     * Holds only the views that got a listener in bindClick, so unbind detaches exactly those.
     */
    private final List<View> clickViews = new ArrayList<>();

    public GroupTestActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.stvCreategroup = bindClick(finder, source, R.id.stv_creategroup, "stvCreategroup");
        target.stvJoingroup = bindClick(finder, source, R.id.stv_joingroup, "stvJoingroup");
        target.stvExitgroup = bindClick(finder, source, R.id.stv_exitgroup, "stvExitgroup");
        target.stvGetmessage = bindClick(finder, source, R.id.stv_getmessage, "stvGetmessage");
        target.stvSendgroupmessage = bindClick(finder, source, R.id.stv_sendgroupmessage, "stvSendgroupmessage");
        target.stvDeletegroup = bindClick(finder, source, R.id.stv_deletegroup, "stvDeletegroup");
        target.stvInvitegroup = bindClick(finder, source, R.id.stv_invitegroup, "stvInvitegroup");
        target.stvTichugroup = bindClick(finder, source, R.id.stv_tichugroup, "stvTichugroup");
        target.editGroupid = bindEdit(finder, source, R.id.edit_groupid, "editGroupid");
        target.editCreatgroupid = bindEdit(finder, source, R.id.edit_creatgroupid, "editCreatgroupid");
        target.editCreatgrouptype = bindEdit(finder, source, R.id.edit_creatgrouptype, "editCreatgrouptype");
        target.editDeletegroupid = bindEdit(finder, source, R.id.edit_deletegroupid, "editDeletegroupid");
        target.editExitgroupid = bindEdit(finder, source, R.id.edit_exitgroupid, "editExitgroupid");
        target.editGroupmessage = bindEdit(finder, source, R.id.edit_groupmessage, "editGroupmessage");
        target.editSendgroupid = bindEdit(finder, source, R.id.edit_sendgroupid, "editSendgroupid");
        target.editInvitegroup = bindEdit(finder, source, R.id.edit_invitegroup, "editInvitegroup");
        target.editInvitegroupid = bindEdit(finder, source, R.id.edit_invitegroupid, "editInvitegroupid");
        target.editTichugroupuserid = bindEdit(finder, source, R.id.edit_tichugroupuserid, "editTichugroupuserid");
        target.editTichuegroupid = bindEdit(finder, source, R.id.edit_tichuegroupid, "editTichuegroupid");
    }

    private EditText bindEdit(Finder finder, Object source, int id, String field) {
        return finder.findRequiredViewAsType(source, id, "field '" + field + "'", EditText.class);
    }

    private SuperTextView bindClick(Finder finder, Object source, int id, String field) {
        // Looked up untyped first, because the listener goes on the plain View; the failure
        // message names both the field and onViewClicked.
        View view = finder.findRequiredView(source, id, "field '" + field + "' and method 'onViewClicked'");
        clickViews.add(view);
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a
        // fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Reads the binding's target field when the click happens, not when binding;
                // unbind removes these listeners before it nulls that field.
                target.onViewClicked(v);
            }
        });
        // castView checks the view already found against SuperTextView, so a wrong class fails
        // here, after the listener is set.
        return finder.castView(view, id, "field '" + field + "'", SuperTextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.stvCreategroup = null;
        target.stvJoingroup = null;
        target.stvExitgroup = null;
        target.stvGetmessage = null;
        target.stvSendgroupmessage = null;
        target.stvDeletegroup = null;
        target.stvInvitegroup = null;
        target.stvTichugroup = null;
        target.editGroupid = null;
        target.editCreatgroupid = null;
        target.editCreatgrouptype = null;
        target.editDeletegroupid = null;
        target.editExitgroupid = null;
        target.editGroupmessage = null;
        target.editSendgroupid = null;
        target.editInvitegroup = null;
        target.editInvitegroupid = null;
        target.editTichugroupuserid = null;
        target.editTichuegroupid = null;

        // Detached before target is cleared, so no recorded view can call back into the unbound
        // activity.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        // Emptying the list drops the binding's references to the views.
        clickViews.clear();
        this.target = null;
    }
}
