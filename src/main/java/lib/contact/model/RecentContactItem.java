package lib.contact.model;

/** One hit of the recent-contact search: who, their avatar, name and remark name. */
public class RecentContactItem {
    private final String contactId, imgUrl, name, remark;

    public RecentContactItem(String contactId, String imgUrl, String name, String remark) {
        this.contactId = contactId;
        this.imgUrl = imgUrl;
        this.name = name;
        this.remark = remark;
    }

    public String getContactId() { return contactId; }

    public String getImgUrl() { return imgUrl; }

    public String getName() { return name; }

    public String getRemark() { return remark; }
}
