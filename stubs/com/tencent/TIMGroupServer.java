package com.tencent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the IM SDK and its server, which cannot be had here: an in-memory group server. It
 * keeps groups with their owner, members and messages, acts for the user that each call names and
 * answers at once through the callback, failures with a code and a description.
 */
public class TIMGroupServer {

    public static final int ERR_EMPTY_ID = 10001;
    public static final int ERR_GROUP_EXISTS = 10002;
    public static final int ERR_NO_GROUP = 10003;
    public static final int ERR_NOT_OWNER = 10004;
    public static final int ERR_OWNER = 10005;
    public static final int ERR_NOT_MEMBER = 10006;
    public static final int ERR_ALREADY_MEMBER = 10007;

    private static final Map<String, Group> groups = new HashMap<>();

    private static class Group {
        final String owner;
        final Set<String> members = new LinkedHashSet<>();
        final List<TIMMessage> messages = new ArrayList<>();

        Group(String owner) {
            this.owner = owner;
        }
    }

    private static class Refusal extends Exception {
        final int code;

        Refusal(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    private static Group find(String groupId) throws Refusal {
        Group group = groups.get(groupId);
        if (group == null) {
            throw new Refusal(ERR_NO_GROUP, "no group " + groupId);
        }
        return group;
    }

    private static Group member(String groupId, String user) throws Refusal {
        Group group = find(groupId);
        if (!group.members.contains(user)) {
            throw new Refusal(ERR_NOT_MEMBER, user + " is not a member of " + groupId);
        }
        return group;
    }

    private static Group owned(String groupId, String user) throws Refusal {
        Group group = member(groupId, user);
        if (!group.owner.equals(user)) {
            throw new Refusal(ERR_NOT_OWNER, user + " does not own " + groupId);
        }
        return group;
    }

    public static synchronized void createGroup(String user, String groupId, List<String> members, TIMValueCallBack<String> cb) {
        if (groupId.isEmpty()) {
            cb.onError(ERR_EMPTY_ID, "empty group id");
        } else if (groups.containsKey(groupId)) {
            cb.onError(ERR_GROUP_EXISTS, "group " + groupId + " exists");
        } else {
            Group group = new Group(user);
            group.members.add(user);
            group.members.addAll(members);
            groups.put(groupId, group);
            cb.onSuccess(groupId);
        }
    }

    public static synchronized void deleteGroup(String user, String groupId, TIMCallBack cb) {
        try {
            owned(groupId, user);
            groups.remove(groupId);
            cb.onSuccess();
        } catch (Refusal r) {
            cb.onError(r.code, r.getMessage());
        }
    }

    public static synchronized void quitGroup(String user, String groupId, TIMCallBack cb) {
        try {
            Group group = member(groupId, user);
            if (group.owner.equals(user)) {
                throw new Refusal(ERR_OWNER, "the owner dismisses " + groupId + " instead");
            }
            group.members.remove(user);
            cb.onSuccess();
        } catch (Refusal r) {
            cb.onError(r.code, r.getMessage());
        }
    }

    public static synchronized void applyJoinGroup(String user, String groupId, TIMCallBack cb) {
        try {
            if (!find(groupId).members.add(user)) {
                throw new Refusal(ERR_ALREADY_MEMBER, user + " is in " + groupId);
            }
            cb.onSuccess();
        } catch (Refusal r) {
            cb.onError(r.code, r.getMessage());
        }
    }

    public static synchronized void inviteGroupMember(String user, String groupId, List<String> ids,
                                                      TIMValueCallBack<List<TIMGroupMemberResult>> cb) {
        try {
            Group group = member(groupId, user);
            List<TIMGroupMemberResult> results = new ArrayList<>();
            for (String id : ids) {
                results.add(new TIMGroupMemberResult(id, group.members.add(id) ? 0 : ERR_ALREADY_MEMBER));
            }
            cb.onSuccess(results);
        } catch (Refusal r) {
            cb.onError(r.code, r.getMessage());
        }
    }

    public static synchronized void deleteGroupMember(String user, String groupId, List<String> ids,
                                                      TIMValueCallBack<List<TIMGroupMemberResult>> cb) {
        try {
            Group group = owned(groupId, user);
            List<TIMGroupMemberResult> results = new ArrayList<>();
            for (String id : ids) {
                int result = id.equals(group.owner) ? ERR_OWNER : group.members.remove(id) ? 0 : ERR_NOT_MEMBER;
                results.add(new TIMGroupMemberResult(id, result));
            }
            cb.onSuccess(results);
        } catch (Refusal r) {
            cb.onError(r.code, r.getMessage());
        }
    }

    public static synchronized void sendMessage(String user, String groupId, String text, TIMValueCallBack<TIMMessage> cb) {
        try {
            TIMMessage message = new TIMMessage(user, text, System.currentTimeMillis());
            member(groupId, user).messages.add(message);
            cb.onSuccess(message);
        } catch (Refusal r) {
            cb.onError(r.code, r.getMessage());
        }
    }

    public static synchronized void getMessages(String user, String groupId, TIMValueCallBack<List<TIMMessage>> cb) {
        try {
            cb.onSuccess(new ArrayList<>(member(groupId, user).messages));
        } catch (Refusal r) {
            cb.onError(r.code, r.getMessage());
        }
    }
}
