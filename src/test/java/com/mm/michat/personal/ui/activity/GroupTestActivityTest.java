/*
 * Drives GroupTestActivity under Robolectric: each test stores a user id, builds the activity,
 * types into its fields, clicks its buttons and compares the log lines each click adds. Error
 * replies are matched by TIMGroupServer's codes, and each test creates its own group id. A field
 * that is not retyped keeps its earlier text, which several clicks rely on.
 */
package com.mm.michat.personal.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import unnamed.PrefFiles;

@RunWith(RobolectricTestRunner.class)
public class GroupTestActivityTest {

    private static GroupTestActivity start(String user) {
        // commit writes at once, so the id is stored before setup() takes the activity through
        // onCreate to onResume.
        RuntimeEnvironment.getApplication().getSharedPreferences(PrefFiles.PRIMARY_FILE, 0).edit().putString("userid", user).commit();
        return Robolectric.buildActivity(GroupTestActivity.class).setup().get();
    }

    /** Types the texts into the fields, clicks, and gives what was logged. */
    private static String click(View button, Object... fieldsAndTexts) {
        // Arguments come in field, text pairs; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fieldsAndTexts.length; i += 2) {
            ((EditText) fieldsAndTexts[i]).setText((String) fieldsAndTexts[i + 1]);
        }
        // Only entries added after this count are returned, e.g. 5 before and 6 after gives
        // subList(5, 6).
        int before = ShadowLog.getLogs().size();
        button.performClick();
        // Runs work posted to the main looper so the click's log lines exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder logs = new StringBuilder();
        List<ShadowLog.LogItem> items = ShadowLog.getLogs();
        for (ShadowLog.LogItem item : items.subList(before, items.size())) {
            logs.append(item.msg).append('\n');
        }
        return logs.toString();
    }

    private static String create(GroupTestActivity a, String groupId) {
        return click(a.stvCreategroup, a.editCreatgroupid, groupId, a.editCreatgrouptype, "Public");
    }

    @Test
    public void titleBarAndBack() {
        GroupTestActivity a = start("u1");
        // The content view's first child is the title bar; within its first child, child 1 holds
        // the back view at 0 and the title at 1.
        ViewGroup titleBar = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup bar = (ViewGroup) ((ViewGroup) titleBar.getChildAt(0)).getChildAt(1);
        assertTrue(((ViewGroup) titleBar.getChildAt(0)).getChildAt(0).getLayoutParams().height > 0);
        assertEquals("群组测试", ((TextView) bar.getChildAt(1)).getText());
        bar.getChildAt(0).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void createGroup() {
        GroupTestActivity a = start("u1");
        assertEquals("创建群成功 = g1\n", create(a, "g1"));
        // Reusing an id fails with ERR_GROUP_EXISTS, an empty id with ERR_EMPTY_ID.
        assertTrue(create(a, "g1").contains("= 10002 "));
        assertTrue(create(a, "").contains("= 10001 "));
    }

    @Test
    public void dismissAndQuitGroup() {
        GroupTestActivity a = start("u1");
        create(a, "g2");
        // The owner cannot quit its own group and gets ERR_OWNER.
        assertTrue(click(a.stvExitgroup, a.editExitgroupid, "g2").contains("= 10005 "));
        assertEquals("解散群成功\n", click(a.stvDeletegroup, a.editDeletegroupid, "g2"));
        // The field still holds the dismissed g2, so the reply is ERR_NO_GROUP.
        assertTrue(click(a.stvDeletegroup).contains("= 10003 "));
    }

    @Test
    public void applyToJoinThenQuit() {
        create(start("u1"), "g3");
        GroupTestActivity a = start("u2");
        assertEquals("", click(a.stvJoingroup, a.editGroupid, ""));
        assertEquals("申请加入成功\n", click(a.stvJoingroup, a.editGroupid, "g3"));
        // With g3 kept, u2 is already a member, and as a non-owner may neither dismiss nor remove
        // (ERR_NOT_OWNER).
        assertTrue(click(a.stvJoingroup).contains("= 10007 "));
        assertTrue(click(a.stvDeletegroup, a.editDeletegroupid, "g3").contains("= 10004 "));
        assertTrue(click(a.stvTichugroup, a.editTichuegroupid, "g3", a.editTichugroupuserid, "u1").contains("= 10004 "));
        assertEquals("退出群成功\n", click(a.stvExitgroup, a.editExitgroupid, "g3"));
        assertTrue(click(a.stvExitgroup).contains("= 10006 "));
    }

    @Test
    public void inviteAndRemoveMember() {
        GroupTestActivity a = start("u1");
        create(a, "g4");
        // An empty invitee logs nothing; the next click reuses g4.
        assertEquals("", click(a.stvInvitegroup, a.editInvitegroupid, "g4", a.editInvitegroup, ""));
        assertEquals("邀请加入成功\n", click(a.stvInvitegroup, a.editInvitegroup, "u2"));
        assertEquals("", click(a.stvTichugroup, a.editTichuegroupid, "", a.editTichugroupuserid, "u2"));
        // The user field still holds u2.
        assertEquals("踢出成功\n", click(a.stvTichugroup, a.editTichuegroupid, "g4"));
    }

    @Test
    public void sendAndFetchGroupMessages() {
        GroupTestActivity a = start("u1");
        create(a, "fst123456");
        click(a.stvSendgroupmessage, a.editSendgroupid, "fst123456", a.editGroupmessage, "hi");
        click(a.stvSendgroupmessage, a.editGroupmessage, "");
        // Only the first message comes back; the empty one sent above was not stored.
        assertEquals("fst123456 u1: hi\n", click(a.stvGetmessage));
        // u2 never joined, so fetching fails as not a member.
        assertTrue(click(start("u2").stvGetmessage).contains(" 10006 "));
    }
}
