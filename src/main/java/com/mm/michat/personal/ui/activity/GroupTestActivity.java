/*
 * Screen of buttons and text fields for trying group operations one at a time. Each click on a
 * bound button reads the matching text fields, builds ids or a message from them, and hands them
 * to a GroupManager or ChatConversation call. ButterKnife.bind in onCreate fills the view fields
 * and wires onViewClicked, so nothing here responds before that call. Results come back through
 * callbacks that mostly pass an error code and message, or a success note, to Logger.d under the
 * tag GROUPTEST; the screen itself shows nothing. Apart from the views, the only state is the
 * groupid field, which the create button overwrites.
 */
package com.mm.michat.personal.ui.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mm.framework.widget.SuperTextView;
import com.mm.michat.R;
import com.mm.michat.chat.entity.ChatMessage;
import com.mm.michat.common.base.MichatBaseActivity;
import com.tencent.TIMCallBack;
import com.tencent.TIMConversationType;
import com.tencent.TIMGroupMemberResult;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCredentials;
import unnamed.ChatConversation;
import unnamed.GroupManager;
import unnamed.Logger;
import unnamed.SendCallback;
import unnamed.StringUtil;
import unnamed.TextMessage;

/**
 * Of the MichatBaseActivity hooks overridden here, only initView and getLayoutResId do any work.
 */
public class GroupTestActivity extends MichatBaseActivity {


    @BindView(R.id.stv_creategroup)
    public SuperTextView stvCreategroup;
    @BindView(R.id.stv_joingroup)
    public SuperTextView stvJoingroup;
    @BindView(R.id.stv_exitgroup)
    public SuperTextView stvExitgroup;
    @BindView(R.id.stv_getmessage)
    public SuperTextView stvGetmessage;
    @BindView(R.id.stv_sendgroupmessage)
    public SuperTextView stvSendgroupmessage;
    @BindView(R.id.edit_groupid)
    public EditText editGroupid;
    @BindView(R.id.edit_creatgroupid)
    public EditText editCreatgroupid;
    @BindView(R.id.edit_creatgrouptype)
    public EditText editCreatgrouptype;
    @BindView(R.id.stv_deletegroup)
    public SuperTextView stvDeletegroup;
    @BindView(R.id.edit_deletegroupid)
    public EditText editDeletegroupid;
    @BindView(R.id.edit_exitgroupid)
    public EditText editExitgroupid;
    @BindView(R.id.edit_groupmessage)
    public EditText editGroupmessage;
    @BindView(R.id.edit_sendgroupid)
    public EditText editSendgroupid;
    @BindView(R.id.stv_invitegroup)
    public SuperTextView stvInvitegroup;
    @BindView(R.id.edit_invitegroup)
    public EditText editInvitegroup;
    @BindView(R.id.edit_invitegroupid)
    public EditText editInvitegroupid;
    /**
     * The remove button pairs with two inputs below: the user id to remove and the group id.
     */
    @BindView(R.id.stv_tichugroup)
    public SuperTextView stvTichugroup;
    @BindView(R.id.edit_tichugroupuserid)
    public EditText editTichugroupuserid;
    @BindView(R.id.edit_tichuegroupid)
    public EditText editTichuegroupid;


    @Override
    protected void initData() {

    }

    /**
     * Set when the activity instance is constructed, so ApiCredentials.getUserid() is read then,
     * before onCreate. The create button later replaces it with the typed id.
     */
    String groupid = "FST#" + ApiCredentials.getUserid();

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void initView() {
        // titleBar is inherited from the base activity. Status bar and title bar styling come from
        // drawable resources, and the centred title uses the primary title text colour.
        titleBar.setStatusBarEnabled(this);
        titleBar.setStatusBarResource(this, R.drawable.tpv_statusbar_background);
        titleBar.setBackgroundResource(R.drawable.tpv_titlebar_background);
        titleBar.setCenterText("\u7fa4\u7ec4\u6d4b\u8bd5", R.color.TitleBarTextColorPrimary);
        titleBar.setLeftImage(R.drawable.ic_top_back);
        // Registers this activity as the title bar's callback target; left_1_click below only
        // defers to the base class.
        titleBar.setTitleBarCall(this);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_grouptest;
    }


    @Override
    protected void initTopTitleBar() {

    }

    @Override
    public void left_1_click(boolean DoubleClick) {
        super.left_1_click(DoubleClick);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and hooks onViewClicked from views in the activity's current
        // content view. It sits after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * One handler for all eight buttons, chosen by the clicked view's id. Cases that find required
     * input empty return early, which equals break because nothing follows the switch. Locals
     * declared in one case are in scope for the whole switch, hence the distinct names in each
     * case.
     */
    @OnClick({R.id.stv_creategroup, R.id.stv_deletegroup, R.id.stv_exitgroup, R.id.stv_getmessage, R.id.stv_invitegroup, R.id.stv_joingroup, R.id.stv_sendgroupmessage, R.id.stv_tichugroup})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_creategroup:
                // The initial member list holds only the current user's id.
                List<String> memberlist = new ArrayList<>();
                memberlist.add(ApiCredentials.getUserid());
                // Neither the id nor the type is checked for empty, so whatever was typed goes to
                // createGroup together with a fixed group name.
                groupid = editCreatgroupid.getText().toString();
                String type = editCreatgrouptype.getText().toString();
                // onError logs the int code and message; onSuccess logs the returned string.
                GroupManager.createGroup(groupid, "\u7c89\u4e1d\u7fa4", type, memberlist, new TIMValueCallBack<String>() {
                    @Override
                    public void onError(int i, String s) {
                        Logger.d("GROUPTEST", "\u521b\u5efa\u7fa4\u5931\u8d25 \u9519\u8bef= " + i + " \u9519\u8bef\u4fe1\u606f=" + s);
                    }

                    @Override
                    public void onSuccess(String s) {
                        Logger.d("GROUPTEST", "\u521b\u5efa\u7fa4\u6210\u529f = " + s);

                    }
                });
                break;


            case R.id.stv_deletegroup:
                // The typed id is passed without an empty check, unlike the invite, join, send and
                // remove cases.
                String deletegroupid = editDeletegroupid.getText().toString();
                GroupManager.deleteGroup(deletegroupid, new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        Logger.d("GROUPTEST", "\u89e3\u6563\u7fa4\u5931\u8d25 \u9519\u8bef= " + i + " \u9519\u8bef\u4fe1\u606f=" + s);
                    }

                    @Override
                    public void onSuccess() {
                        Logger.d("GROUPTEST", "\u89e3\u6563\u7fa4\u6210\u529f");
                    }
                });

                break;
            case R.id.stv_exitgroup:
                // Like delete, the typed id is passed as-is, and both callbacks only log.
                String quitgroupid = editExitgroupid.getText().toString();
                GroupManager.quitGroup(quitgroupid, new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        Logger.d("GROUPTEST", "\u9000\u51fa\u7fa4\u5931\u8d25 \u9519\u8bef= " + i + " \u9519\u8bef\u4fe1\u606f=" + s);
                    }

                    @Override
                    public void onSuccess() {
                        Logger.d("GROUPTEST", "\u9000\u51fa\u7fa4\u6210\u529f");
                    }
                });


                break;
            case R.id.stv_getmessage:
                // Uses a fixed conversation identifier of Group type rather than any typed field.
                // getMessages is called and nothing from it is kept here.
                ChatConversation chatConversation = new ChatConversation("fst123456", TIMConversationType.Group);
                chatConversation.getMessages();
                break;
            case R.id.stv_invitegroup:
                String invitegroupid= editInvitegroupid.getText().toString();
                String id = editInvitegroup.getText().toString();
                // Only the invitee id is checked. For example, group "g1" with an empty invitee
                // returns before any call, while an empty group with invitee "u1" still calls
                // inviteGroupMember with a one-element list ["u1"].
                if (StringUtil.isEmpty(id)){
                    return;
                }
                List<String> idlist = new ArrayList<>();
                idlist.add(id);
                // Success logs a note without looking at the per-member result list.
                GroupManager.inviteGroupMember(invitegroupid, idlist, new TIMValueCallBack<List<TIMGroupMemberResult>>() {
                    @Override
                    public void onError(int i, String s) {
                        Logger.d("GROUPTEST", "\u9080\u8bf7\u52a0\u5165\u5931\u8d25 \u9519\u8bef= " + i + " \u9519\u8bef\u4fe1\u606f=" + s);

                    }

                    @Override
                    public void onSuccess(List<TIMGroupMemberResult> timGroupMemberResults) {
                        Logger.d("GROUPTEST", "\u9080\u8bf7\u52a0\u5165\u6210\u529f");
                    }
                });
                break;
            case R.id.stv_joingroup:
                String joingroupid = editGroupid.getText().toString();
                // A blank group id stops here, so applyJoinGroup is only reached with typed text.
                if (StringUtil.isEmpty(joingroupid)){
                    return;
                }
                // The second argument is always an empty string, and both callbacks only log.
                GroupManager.applyJoinGroup(joingroupid, "", new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        Logger.d("GROUPTEST", "\u7533\u8bf7\u52a0\u5165\u5931\u8d25 \u9519\u8bef= " + i + " \u9519\u8bef\u4fe1\u606f=" + s);
                    }

                    @Override
                    public void onSuccess() {
                        Logger.d("GROUPTEST", "\u7533\u8bf7\u52a0\u5165\u6210\u529f");


                    }
                });
                break;
            case R.id.stv_sendgroupmessage:


                String content = editGroupmessage.getText().toString();
                String sendgroupid = editSendgroupid.getText().toString();
                // Only the message text is checked, so an empty group id is still used to build
                // the conversation.
                if (StringUtil.isEmpty(content)){
                    return;
                }
                TextMessage textMessage = new TextMessage(content);

               ChatConversation sendConversation = new ChatConversation(sendgroupid, TIMConversationType.Group);

                // On success the result is cast to ChatMessage, so any other type throws
                // ClassCastException. onChatMessage is declared inside this anonymous callback and
                // can only be reached from it.
                sendConversation.sendMessage(textMessage, new SendCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        onChatMessage((ChatMessage) o);
                    }

                    @Override
                    public void onFail(int code, String desc) {
                        // Failures log the code and description under the same tag as the other
                        // cases.
                        Logger.d("GROUPTEST", "\u53d1\u9001\u5931\u8d25 \u9519\u8bef= " + code + " \u9519\u8bef\u4fe1\u606f=" + desc);
                    }

                    public void onChatMessage(ChatMessage message) {

                    }
                });

                break;

            case R.id.stv_tichugroup:
                String   tichugroupid= editTichuegroupid.getText().toString();
                String funid = editTichugroupuserid.getText().toString();
                // Checks the group id, not the user id. Group "g1" with an empty user field still
                // calls deleteGroupMember with a one-element list holding an empty string.
                if (StringUtil.isEmpty(tichugroupid)){
                    return;
                }
                List<String> ids = new ArrayList<>();
                ids.add(funid);
                GroupManager.deleteGroupMember(tichugroupid, ids, new TIMValueCallBack<List<TIMGroupMemberResult>>() {
                    @Override
                    public void onError(int i, String s) {
                        Logger.d("GROUPTEST", "\u8e22\u51fa\u5931\u8d25 \u9519\u8bef= " + i + " \u9519\u8bef\u4fe1\u606f=" + s);
                    }

                    @Override
                    public void onSuccess(List<TIMGroupMemberResult> timGroupMemberResults) {
                        Logger.d("GROUPTEST", "\u8e22\u51fa\u6210\u529f");
                    }
                });
                break;
        }
    }

}
