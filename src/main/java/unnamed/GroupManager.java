/*
 * Static helpers over TIMGroupServer that each add the signed-in user id, read from preferences on
 * every call. Inviting and removing members both go through changeMembers and differ only in the
 * boolean flag passed.
 */
package unnamed;

import com.tencent.TIMCallBack;
import com.tencent.TIMGroupMemberResult;
import com.tencent.TIMGroupServer;
import com.tencent.TIMValueCallBack;

import java.util.List;

public class GroupManager {

    public static void createGroup(String groupId, String name, String type, List<String> members, TIMValueCallBack<String> callBack) {
        TIMGroupServer.createGroup(ApiCredentials.getUserid(), groupId, members, callBack);
    }

    public static void deleteGroup(String groupId, TIMCallBack callBack) {
        TIMGroupServer.deleteGroup(ApiCredentials.getUserid(), groupId, callBack);
    }

    public static void quitGroup(String groupId, TIMCallBack callBack) {
        TIMGroupServer.quitGroup(ApiCredentials.getUserid(), groupId, callBack);
    }

    public static void applyJoinGroup(String groupId, String reason, TIMCallBack callBack) {
        TIMGroupServer.applyJoinGroup(ApiCredentials.getUserid(), groupId, callBack);
    }

    public static void inviteGroupMember(String groupId, List<String> ids, TIMValueCallBack<List<TIMGroupMemberResult>> callBack) {
        // Invite passes true to changeMembers.
        TIMGroupServer.changeMembers(ApiCredentials.getUserid(), groupId, ids, true, callBack);
    }

    public static void deleteGroupMember(String groupId, List<String> ids, TIMValueCallBack<List<TIMGroupMemberResult>> callBack) {
        // Delete passes false to the same call that inviteGroupMember uses.
        TIMGroupServer.changeMembers(ApiCredentials.getUserid(), groupId, ids, false, callBack);
    }
}
