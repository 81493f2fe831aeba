/*
 * Keeps three string lists (nopush, friends, up) that the isNoPush, isFriend and isUp checks
 * search. It also exposes greeting lists and remark names without any logic. setData takes another
 * instance's lists, setNopush and setUp replace a single list, and clear empties the three. Each
 * of these setters stores a new ArrayList and turns a null argument into an empty list.
 */
package com.zenroro.club.sv.bean.cache;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lib.contact.model.ContactItem;

/**
 * The logged-in user's message lists: users whose pushes are muted, friends, and users followed
 * ("up") for the message screens.
 */
public class MsgUserCache implements Serializable {
    private List<String> nopush = new ArrayList<>();
    private List<String> friends = new ArrayList<>();
    private List<String> up = new ArrayList<>();
    private List<String> greet_list;
    private List<String> send_greet_list;
    private List<ContactItem> remarkname;

    /** Takes the other cache's lists (from the server's answer); null keeps these. */
    public void setData(MsgUserCache other) {
        if (other == null) {
            return;
        }
        // Copies instead of sharing, so later edits to the other object's lists don't reach this
        // cache. A null list becomes empty, not null.
        nopush = other.nopush != null ? new ArrayList<>(other.nopush) : new ArrayList<String>();
        friends = other.friends != null ? new ArrayList<>(other.friends) : new ArrayList<String>();
        // Goes through setUp so up gets the same copy-or-empty rule. greet_list, send_greet_list
        // and remarkname are not taken over.
        setUp(other.up);
    }

    public void setNopush(List<String> nopush) {
        this.nopush = nopush != null ? new ArrayList<>(nopush) : new ArrayList<String>();
    }

    public void setUp(List<String> up) {
        this.up = up != null ? new ArrayList<>(up) : new ArrayList<String>();
    }

    /** The followed users. */
    public List<String> getList() {
        // Returns the same list object as getUp, not a copy, so a caller's edits change this
        // cache.
        return up;
    }

    public List<String> getGreet_list() {
        return greet_list;
    }

    public List<String> getSend_greet_list() {
        return send_greet_list;
    }

    public List<String> getNopush() {
        return nopush;
    }

    public List<String> getUp() {
        return up;
    }

    public List<ContactItem> getRemarkname() {
        return remarkname;
    }

    public boolean isNoPush(String targetId) {
        // A linear search over the list, so cost grows with its length. A null targetId matches
        // only if a null entry is stored.
        return nopush.contains(targetId);
    }

    public boolean isFriend(String targetId) {
        return friends.contains(targetId);
    }

    public boolean isUp(String targetId) {
        return up.contains(targetId);
    }

    /**
     * Empties the lists in place, so any list obtained earlier from getNopush or getUp becomes
     * empty too. The greeting lists and remarkname are left as they are.
     */
    public void clear() {
        nopush.clear();
        friends.clear();
        up.clear();
    }
}
