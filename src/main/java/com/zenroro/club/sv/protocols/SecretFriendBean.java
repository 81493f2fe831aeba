/*
 * Holds six fields and converts them to and from a Thrift protocol stream and an org.json
 * JSONObject. The four strings count as set when non-null, while the two int fields, level and
 * is_top, keep their set state in a shared two-slot flag array that the full and copy
 * constructors, setters, unset methods, readers and clear all update. Both read methods fill
 * fields by descriptor id or name; both write methods emit the strings only when non-null and the
 * two ints on every call. validate is called by every read and write and has an empty body.
 */
package com.zenroro.club.sv.protocols;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.json.JSONObject;

/**
 * 秘密朋友信息
 */
public class SecretFriendBean implements TBase{
    private static final TStruct STRUCT_DESC = new TStruct("");
    /**
     * Each descriptor pairs a wire id with a type and a name: the id must match the case label in
     * read(TProtocol) and the id peers use, and the name doubles as the JSON key in
     * read(JSONObject) and write(JSONObject), so renaming or renumbering changes both formats.
     */
    public static final TField UID_FIELD_DESC = new TField("uid", TType.STRING, (short)1);
    public static final TField APPFACE_FIELD_DESC = new TField("appface", TType.STRING, (short)2);
    public static final TField LEVEL_FIELD_DESC = new TField("level", TType.I32, (short)3);
    public static final TField SUBCONTENT_FIELD_DESC = new TField("subcontent", TType.STRING, (short)4);
    public static final TField TITLE_FIELD_DESC = new TField("title", TType.STRING, (short)5);
    public static final TField IS_TOP_FIELD_DESC = new TField("is_top", TType.I32, (short)6);

    /**
     * The string fields have no separate flag; null means unset, so assigning null through a
     * setter is the same as calling the matching unset method.
     */
    private String uid;
    private String appface;
    private int level;
    private String subcontent;
    private String title;
    private int is_top;

    // isset id assignments
    private static final int __LEVEL_ISSET_ID = 0;
    /**
     * Slot of is_top in __isset_vector, with level in slot 0; the int fields need these flags
     * because a primitive can't be null, so 0 alone can't show whether a value was given.
     */
    private static final int __IS_TOP_ISSET_ID = 1;
    /**
     * Size 2 matches the two slot ids; a new primitive field would need its own id and a longer
     * array, or writing its flag would throw ArrayIndexOutOfBoundsException.
     */
    private boolean[] __isset_vector = new boolean[2];

    public SecretFriendBean() {
    }

    /**
     * Marks level and is_top as set even when they are passed as 0, while each string counts as
     * set only if the argument given is non-null.
     */
    public SecretFriendBean(
            String uid,
            String appface,
            int level,
            String subcontent,
            String title,
            int is_top)
    {
        this();
        this.uid = uid;
        this.appface = appface;
        this.level = level;
        setLevelIsSet(true);
        this.subcontent = subcontent;
        this.title = title;
        this.is_top = is_top;
        setIs_topIsSet(true);
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public SecretFriendBean(SecretFriendBean other) {
        // The flags are copied first so the two int fields keep the set state of other; Strings
        // are immutable, so copying the references is enough for the copy to be independent.
        System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
        if (other.isSetUid()) {
            this.uid = other.uid;
        }
        if (other.isSetAppface()) {
            this.appface = other.appface;
        }
        // Copied without a check, since an unset int still holds a value and its set state already
        // came across with the flag array.
        this.level = other.level;
        if (other.isSetSubcontent()) {
            this.subcontent = other.subcontent;
        }
        if (other.isSetTitle()) {
            this.title = other.title;
        }
        this.is_top = other.is_top;
    }

    public SecretFriendBean deepCopy() {
        return new SecretFriendBean(this);
    }

    /**
     * Brings the object back to the state of the no-arg constructor: strings null, ints 0 and both
     * flags false.
     */
    public void clear() {
        this.uid = null;
        this.appface = null;
        setLevelIsSet(false);
        this.level = 0;
        this.subcontent = null;
        this.title = null;
        setIs_topIsSet(false);
        this.is_top = 0;
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void unsetUid() {
        this.uid = null;
    }

    // Returns true if field uid is set (has been asigned a value) and false otherwise
    public boolean isSetUid() {
        return this.uid != null;
    }

    /**
     * Passing true has no effect; a string field becomes set only by assigning it a non-null
     * value.
     */
    public void setUidIsSet(boolean value) {
        if (!value) {
            this.uid = null;
        }
    }

    public String getAppface() {
        return this.appface;
    }

    public void setAppface(String appface) {
        this.appface = appface;
    }

    public void unsetAppface() {
        this.appface = null;
    }

    // Returns true if field appface is set (has been asigned a value) and false otherwise
    public boolean isSetAppface() {
        return this.appface != null;
    }

    public void setAppfaceIsSet(boolean value) {
        if (!value) {
            this.appface = null;
        }
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
        setLevelIsSet(true);
    }

    /**
     * Clears only the flag: level keeps its value, getLevel still returns it and both write
     * methods still emit it.
     */
    public void unsetLevel() {
        __isset_vector[__LEVEL_ISSET_ID] = false;
    }

    // Returns true if field level is set (has been asigned a value) and false otherwise
    public boolean isSetLevel() {
        return __isset_vector[__LEVEL_ISSET_ID];
    }

    public void setLevelIsSet(boolean value) {
        __isset_vector[__LEVEL_ISSET_ID] = value;
    }

    public String getSubcontent() {
        return this.subcontent;
    }

    public void setSubcontent(String subcontent) {
        this.subcontent = subcontent;
    }

    public void unsetSubcontent() {
        this.subcontent = null;
    }

    // Returns true if field subcontent is set (has been asigned a value) and false otherwise
    public boolean isSetSubcontent() {
        return this.subcontent != null;
    }

    public void setSubcontentIsSet(boolean value) {
        if (!value) {
            this.subcontent = null;
        }
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void unsetTitle() {
        this.title = null;
    }

    // Returns true if field title is set (has been asigned a value) and false otherwise
    public boolean isSetTitle() {
        return this.title != null;
    }

    public void setTitleIsSet(boolean value) {
        if (!value) {
            this.title = null;
        }
    }

    public int getIs_top() {
        return this.is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
        setIs_topIsSet(true);
    }

    public void unsetIs_top() {
        __isset_vector[__IS_TOP_ISSET_ID] = false;
    }

    // Returns true if field is_top is set (has been asigned a value) and false otherwise
    public boolean isSetIs_top() {
        return __isset_vector[__IS_TOP_ISSET_ID];
    }

    public void setIs_topIsSet(boolean value) {
        __isset_vector[__IS_TOP_ISSET_ID] = value;
    }

    /**
     * Null and objects of other classes give false; a SecretFriendBean goes to the typed overload
     * below.
     */
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof SecretFriendBean)
            return this.equals((SecretFriendBean)that);
        return false;
    }

    public boolean equals(SecretFriendBean that) {
        if (that == null)
            return false;

        // Each string field follows the same rule: both null counts as equal, only one null is
        // unequal, and two non-null values are compared with String.equals, so uid null against
        // uid "a" gives false.
        boolean this_present_UID = true && this.isSetUid();
        boolean that_present_UID = true && that.isSetUid();
        if (this_present_UID || that_present_UID) {
            if (!(this_present_UID && that_present_UID))
                return false;
            if (!this.uid.equals(that.uid))
                return false;
        }

        boolean this_present_APPFACE = true && this.isSetAppface();
        boolean that_present_APPFACE = true && that.isSetAppface();
        if (this_present_APPFACE || that_present_APPFACE) {
            if (!(this_present_APPFACE && that_present_APPFACE))
                return false;
            if (!this.appface.equals(that.appface))
                return false;
        }

        // The presence of level is fixed to true, so the two values are compared directly and the
        // set flags play no part; a level of 0 that was never set equals one set to 0.
        boolean this_present_LEVEL = true;
        boolean that_present_LEVEL = true;
        if (this_present_LEVEL || that_present_LEVEL) {
            if (!(this_present_LEVEL && that_present_LEVEL))
                return false;
            if (this.level != that.level)
                return false;
        }

        boolean this_present_SUBCONTENT = true && this.isSetSubcontent();
        boolean that_present_SUBCONTENT = true && that.isSetSubcontent();
        if (this_present_SUBCONTENT || that_present_SUBCONTENT) {
            if (!(this_present_SUBCONTENT && that_present_SUBCONTENT))
                return false;
            if (!this.subcontent.equals(that.subcontent))
                return false;
        }

        boolean this_present_TITLE = true && this.isSetTitle();
        boolean that_present_TITLE = true && that.isSetTitle();
        if (this_present_TITLE || that_present_TITLE) {
            if (!(this_present_TITLE && that_present_TITLE))
                return false;
            if (!this.title.equals(that.title))
                return false;
        }

        // Like level, is_top is compared by value alone, without looking at __isset_vector.
        boolean this_present_IS_TOP = true;
        boolean that_present_IS_TOP = true;
        if (this_present_IS_TOP || that_present_IS_TOP) {
            if (!(this_present_IS_TOP && that_present_IS_TOP))
                return false;
            if (this.is_top != that.is_top)
                return false;
        }

        return true;
    }

    public int hashCode() {
        return 0;
    }

    /**
     * An object of another class is ordered by comparing class names; a null argument throws
     * NullPointerException at getClass.
     */
    public int compareTo(Object otherObject) {
        if (!SecretFriendBean.class.equals(otherObject.getClass())) {
            return SecretFriendBean.class.getName().compareTo(otherObject.getClass().getName());
        }

        SecretFriendBean typedOther = (SecretFriendBean)otherObject;

        int lastComparison = 0;
        // Fields are compared in id order, each first by set state and then, when set in this
        // object, by value; the first nonzero result wins. With Boolean ordering an unset field
        // sorts before a set one, so uid null against uid "x" returns a negative number without
        // looking further.
        lastComparison = TBaseHelper.compareTo(isSetUid(), typedOther.isSetUid());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUid()) {
            lastComparison = TBaseHelper.compareTo(this.uid, typedOther.uid);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetAppface(), typedOther.isSetAppface());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAppface()) {
            lastComparison = TBaseHelper.compareTo(this.appface, typedOther.appface);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetLevel(), typedOther.isSetLevel());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // For the int fields the set state comes from __isset_vector, so two objects whose levels
        // are both unset compare equal here even if the stored values differ.
        if (isSetLevel()) {
            lastComparison = TBaseHelper.compareTo(this.level, typedOther.level);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetSubcontent(), typedOther.isSetSubcontent());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSubcontent()) {
            lastComparison = TBaseHelper.compareTo(this.subcontent, typedOther.subcontent);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetTitle(), typedOther.isSetTitle());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTitle()) {
            lastComparison = TBaseHelper.compareTo(this.title, typedOther.title);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetIs_top(), typedOther.isSetIs_top());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIs_top()) {
            lastComparison = TBaseHelper.compareTo(this.is_top, typedOther.is_top);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Reads fields in whatever order they arrive until the STOP marker; a repeated id overwrites
     * the earlier value, and fields not seen keep what this object already held.
     */
    public void read(TProtocol iprot) throws TException {
        TField field;
        iprot.readStructBegin();
        while (true)
        {
            field = iprot.readFieldBegin();
            // STOP is tested before the switch because a STOP marker carries no id or value and is
            // not followed by readFieldEnd.
            if (field.type == TType.STOP) {
                break;
            }
            switch (field.id)
            {
                case 1: // UID
                    if (field.type == TType.STRING) {
                        this.uid = iprot.readString();
                    } else {
                        // A known id with the wrong wire type is skipped rather than read, which
                        // keeps the stream aligned and leaves the field unchanged.
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2: // APPFACE
                    if (field.type == TType.STRING) {
                        this.appface = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3: // LEVEL
                    if (field.type == TType.I32) {
                        this.level = iprot.readI32();
                        // Only the int fields need an explicit flag; a string read here becomes
                        // set simply by being non-null.
                        setLevelIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 4: // SUBCONTENT
                    if (field.type == TType.STRING) {
                        this.subcontent = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 5: // TITLE
                    if (field.type == TType.STRING) {
                        this.title = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 6: // IS_TOP
                    if (field.type == TType.I32) {
                        this.is_top = iprot.readI32();
                        setIs_topIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    // Unknown ids are skipped by their type, so a stream carrying extra fields
                    // still reads.
                    TProtocolUtil.skip(iprot, field.type);
                    break;
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        validate();
    }

    /**
     * Only keys present in iobj are applied; missing keys leave fields as they were. optInt gives
     * 0 for a value it can't read as a number and the field is still marked set, and any exception
     * from the JSON calls is rethrown wrapped in TException.
     */
    public void read(JSONObject iobj) throws TException {
        validate();
        try{
            if(iobj.has(UID_FIELD_DESC.name())) {
                this.uid = iobj.optString(UID_FIELD_DESC.name());
            }
            if(iobj.has(APPFACE_FIELD_DESC.name())) {
                this.appface = iobj.optString(APPFACE_FIELD_DESC.name());
            }
            if(iobj.has(LEVEL_FIELD_DESC.name())) {
                this.level = iobj.optInt(LEVEL_FIELD_DESC.name());
                setLevelIsSet(true);
            }
            if(iobj.has(SUBCONTENT_FIELD_DESC.name())) {
                this.subcontent = iobj.optString(SUBCONTENT_FIELD_DESC.name());
            }
            if(iobj.has(TITLE_FIELD_DESC.name())) {
                this.title = iobj.optString(TITLE_FIELD_DESC.name());
            }
            if(iobj.has(IS_TOP_FIELD_DESC.name())) {
                this.is_top = iobj.optInt(IS_TOP_FIELD_DESC.name());
                setIs_topIsSet(true);
            }
        }
        catch (Exception e){
            throw new TException(e);
        }
    }

    /**
     * Writes fields in id order and ends with a stop marker; null strings are omitted, while level
     * and is_top are written on every call whatever their set flags say, so read(TProtocol) on the
     * receiving side marks them set.
     */
    public void write(TProtocol oprot) throws TException {
        validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (this.uid != null) {
            oprot.writeFieldBegin(UID_FIELD_DESC);
            oprot.writeString(this.uid);
            oprot.writeFieldEnd();
        }
        if (this.appface != null) {
            oprot.writeFieldBegin(APPFACE_FIELD_DESC);
            oprot.writeString(this.appface);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(LEVEL_FIELD_DESC);
        oprot.writeI32(this.level);
        oprot.writeFieldEnd();
        if (this.subcontent != null) {
            oprot.writeFieldBegin(SUBCONTENT_FIELD_DESC);
            oprot.writeString(this.subcontent);
            oprot.writeFieldEnd();
        }
        if (this.title != null) {
            oprot.writeFieldBegin(TITLE_FIELD_DESC);
            oprot.writeString(this.title);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(IS_TOP_FIELD_DESC);
        oprot.writeI32(this.is_top);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Adds entries to the given object, replacing any existing keys of the same names; null
     * strings are left out and both ints are always put, boxed as Integer.
     */
    public void write(JSONObject oobj) throws TException {
        validate();
        try{
            if (null != this.uid){
                String uidValue=this.uid;
                oobj.put(UID_FIELD_DESC.name(),uidValue);

            }
            if (null != this.appface){
                String appfaceValue=this.appface;
                oobj.put(APPFACE_FIELD_DESC.name(),appfaceValue);

            }
            Integer levelValue=this.level;
            oobj.put(LEVEL_FIELD_DESC.name(),levelValue);
            if (null != this.subcontent){
                String subcontentValue=this.subcontent;
                oobj.put(SUBCONTENT_FIELD_DESC.name(),subcontentValue);

            }
            if (null != this.title){
                String titleValue=this.title;
                oobj.put(TITLE_FIELD_DESC.name(),titleValue);

            }
            Integer isTopValue=this.is_top;
            oobj.put(IS_TOP_FIELD_DESC.name(),isTopValue);
        }
        catch (Exception e){
            throw new TException(e);
        }
    }

    /**
     * Empty; every read and write calls it, so checks added here apply to all four.
     */
    public void validate() throws TException {
    }
}
