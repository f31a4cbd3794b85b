/*
 * Keeps every group in one static map for the whole JVM, each with an owner, ordered members and
 * messages. Each method looks the group up, checks the caller, changes state only when the error
 * is 0 and answers its callback before returning. A code becomes its description by subtracting
 * ERR_EMPTY_ID to index DESCRIPTIONS.
 */
package com.tencent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the IM SDK's server, which cannot be had: an in-memory group server. Each call acts
 * for the user it names and answers at once, a failure with a code and a description.
 */
public class TIMGroupServer {

    public static final int ERR_EMPTY_ID = 10001, ERR_GROUP_EXISTS = 10002, ERR_NO_GROUP = 10003,
            ERR_NOT_OWNER = 10004, ERR_OWNER = 10005, ERR_NOT_MEMBER = 10006, ERR_ALREADY_MEMBER = 10007;

    private static final String[] DESCRIPTIONS = {"empty group id", "group id taken", "no such group",
            "only the owner may", "the owner dismisses the group instead", "not a member", "already a member"};

    private static final Map<String, Group> groups = new HashMap<>();

    private static class Group {
        final String owner;
        final Set<String> members = new LinkedHashSet<>();
        final List<TIMMessage> messages = new ArrayList<>();

        Group(String owner) {
            this.owner = owner;
            members.add(owner);
        }
    }

    /** The first rule that the user breaks on the group, or 0. */
    private static int check(Group group, String user, boolean ownerOnly) {
        if (group == null) return ERR_NO_GROUP;
        if (!group.members.contains(user)) return ERR_NOT_MEMBER;
        return ownerOnly && !group.owner.equals(user) ? ERR_NOT_OWNER : 0;
    }

    private static void answer(TIMCallBack cb, int error) {
        if (error == 0) cb.onSuccess();
        else cb.onError(error, DESCRIPTIONS[error - ERR_EMPTY_ID]);
    }

    private static <T> void answer(TIMValueCallBack<T> cb, int error, T value) {
        if (error == 0) cb.onSuccess(value);
        else cb.onError(error, DESCRIPTIONS[error - ERR_EMPTY_ID]);
    }

    public static void createGroup(String user, String groupId, List<String> members, TIMValueCallBack<String> cb) {
        int error = groupId.isEmpty() ? ERR_EMPTY_ID : groups.containsKey(groupId) ? ERR_GROUP_EXISTS : 0;
        if (error == 0) {
            Group group = new Group(user);
            group.members.addAll(members);
            groups.put(groupId, group);
        }
        answer(cb, error, groupId);
    }

    public static void deleteGroup(String user, String groupId, TIMCallBack cb) {
        int error = check(groups.get(groupId), user, true);
        if (error == 0) groups.remove(groupId);
        answer(cb, error);
    }

    public static void quitGroup(String user, String groupId, TIMCallBack cb) {
        Group group = groups.get(groupId);
        int error = check(group, user, false);
        if (error == 0 && group.owner.equals(user)) error = ERR_OWNER;
        if (error == 0) group.members.remove(user);
        answer(cb, error);
    }

    public static void applyJoinGroup(String user, String groupId, TIMCallBack cb) {
        Group group = groups.get(groupId);
        answer(cb, group == null ? ERR_NO_GROUP : group.members.add(user) ? 0 : ERR_ALREADY_MEMBER);
    }

    /** A member invites, the owner removes; each id gets its own result. */
    public static void changeMembers(String user, String groupId, List<String> ids, boolean invite,
                                     TIMValueCallBack<List<TIMGroupMemberResult>> cb) {
        Group group = groups.get(groupId);
        int error = check(group, user, !invite);
        List<TIMGroupMemberResult> results = new ArrayList<>();
        for (int i = 0; error == 0 && i < ids.size(); i++) {
            String id = ids.get(i);
            boolean done = invite ? group.members.add(id) : group.members.remove(id);
            results.add(new TIMGroupMemberResult(id, done ? 0 : invite ? ERR_ALREADY_MEMBER : ERR_NOT_MEMBER));
        }
        answer(cb, error, results);
    }

    public static void sendMessage(String user, String groupId, String text, TIMValueCallBack<TIMMessage> cb) {
        Group group = groups.get(groupId);
        int error = check(group, user, false);
        TIMMessage message = new TIMMessage(user, text, System.currentTimeMillis());
        if (error == 0) group.messages.add(message);
        answer(cb, error, message);
    }

    public static void getMessages(String user, String groupId, TIMValueCallBack<List<TIMMessage>> cb) {
        Group group = groups.get(groupId);
        int error = check(group, user, false);
        answer(cb, error, error == 0 ? new ArrayList<>(group.messages) : null);
    }
}
