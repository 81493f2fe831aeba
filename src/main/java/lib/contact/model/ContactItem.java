/*
 * Holds one contact's cached list state under a fixed uid. The remark name can be replaced. The
 * pinned flag, unread count and update time start at zero until they are set.
 */
package lib.contact.model;

/** A contact as the message list caches it: remark name, pinned flag, unread count, last refresh. */
public class ContactItem {
    /**
     * This never changes, so it identifies the entry even after its other fields are updated.
     */
    private final String uid;
    private String remarkName;
    /**
     * Stored as an int. Nothing here gives its values a meaning beyond what callers set.
     */
    private int topFlag;
    private int unreadCount;
    private long updateTime;

    public ContactItem(String uid, String remarkName) {
        this.uid = uid;
        this.remarkName = remarkName;
    }

    public String getUid() { return uid; }

    public String getRemarkName() { return remarkName; }

    public void setRemarkName(String remarkName) { this.remarkName = remarkName; }

    public int getTopFlag() { return topFlag; }

    public void setTopFlag(int topFlag) { this.topFlag = topFlag; }

    public int getUnreadCount() { return unreadCount; }

    public void setUnreadCount(int unreadCount) { this.unreadCount = unreadCount; }

    public long getUpdateTime() { return updateTime; }

    public void setUpdateTime(long updateTime) { this.updateTime = updateTime; }
}
