/*
 * Holds a configuration record of eight optional fields and converts it to and from Thrift
 * protocols and org.json objects. The fields are a reply type string, a disturb setting, a default
 * score that starts at 5, a comment setting, a user level, a list of strings, a list of FilterRule
 * entries and a PK info struct. Object-valued fields count as present when non-null, while the two
 * int fields track presence in a two-slot boolean array. The read methods fill fields from input,
 * and the write methods emit them, always including both int fields. compareTo, equals and the
 * copy constructor walk the fields in field-id order and hand nested structs to their own classes.
 */
package com.zenroro.club.sv.protocols;

import java.util.Enumeration;
import java.util.Vector;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Instances are mutable, and getters return the stored Vectors and nested objects themselves, so
 * changes made through them change this bean.
 */
public class SycInitConfigBean implements TBase
{
    /**
     * Struct descriptor passed to writeStructBegin when writing to a protocol.
     */
    private static final TStruct STRUCT_DESC = new TStruct("");
    /**
     * Each field descriptor supplies the wire id matched by read's switch, the wire type checked
     * there, and, through name(), the JSON key used by both JSON methods.
     */
    public static final TField REPLY_TYPE_FIELD_DESC = new TField("reply_type", TType.STRING, (short) 1);
    public static final TField MESSAGE_DIRTURB_FIELD_DESC = new TField("message_dirturb", TType.STRUCT, (short) 2);
    public static final TField REALTIME_DEFAULT_SCORE_FIELD_DESC = new TField("realtime_default_score", TType.I32, (short) 3);
    public static final TField REALTIME_COMMENT_FIELD_DESC = new TField("realtime_comment", TType.STRUCT, (short) 4);
    public static final TField USER_LEVEL_FIELD_DESC = new TField("user_level", TType.I32, (short) 5);
    public static final TField BLOCK_MISSION_VIEW_FIELD_DESC = new TField("block_mission_view", TType.LIST, (short) 6);
    public static final TField FILTERS_FIELD_DESC = new TField("filters", TType.LIST, (short) 7);
    public static final TField PK_INFO_FIELD_DESC = new TField("pk_info", TType.STRUCT, (short) 8);
    /**
     * Slots in __isset_vector, one per int field, because an int cannot be null to signal that it
     * is absent.
     */
    private static final int __REALTIME_DEFAULT_SCORE_ISSET_ID = 0;
    private static final int __USER_LEVEL_ISSET_ID = 1;
    private boolean[] __isset_vector = new boolean[2];
    private String reply_type;
    private MsgDisturb message_dirturb;
    /**
     * Holds 5 after the no-arg constructor and after clear(), but that default does not by itself
     * mark the field as set.
     */
    private int realtime_default_score;
    private RealTimeCommentBean realtime_comment;
    private int user_level;
    /**
     * Raw Vector whose elements are expected to be Strings; every writer casts each element to
     * String.
     */
    private Vector block_mission_view;
    /**
     * Raw Vector whose elements are expected to be FilterRule instances, cast the same way when
     * written or copied.
     */
    private Vector filters;
    private PkInfoBean pk_info;

    /**
     * Creates the vector on the first add, so isSetBlock_mission_view() returns true afterwards;
     * duplicates are kept and a null element is appended as is.
     */
    public void addToBlock_mission_view( String elem )
    {
        if (this.block_mission_view == null)
        {
            this.block_mission_view = new Vector();
        }
        this.block_mission_view.addElement(elem);
    }

    /**
     * Same lazy creation as the string list, so one added rule is enough to make the filters field
     * count as set.
     */
    public void addToFilters( FilterRule rule )
    {
        if (this.filters == null)
        {
            this.filters = new Vector();
        }
        this.filters.addElement(rule);
    }

    /**
     * Returns fields to their constructor-time values, with the score back to 5 and the user level
     * cleared along with its flag. The score's isset flag is not touched, so a bean that had read
     * a score still reports it as set after this call.
     */
    public void clear()
    {
        this.reply_type = null;
        this.message_dirturb = null;
        this.realtime_default_score = 5;
        this.realtime_comment = null;
        setUser_levelIsSet(false);
        this.user_level = 0;
        this.block_mission_view = null;
        this.filters = null;
        this.pk_info = null;
    }

    /**
     * If other is a different class, ordering is by class name. Otherwise fields are checked in id
     * order: an unset field sorts before a set one, values are compared only when both sides are
     * set, and the first nonzero result wins. For example, if this bean has reply_type unset and
     * other has it set, compareTo(false, true) is negative and no later field is examined. A null
     * other throws NullPointerException from getClass().
     */
    public int compareTo( Object other )
    {
        if (!SycInitConfigBean.class.equals(other.getClass()))
        {
            return SycInitConfigBean.class.getName().compareTo(other.getClass().getName());
        }
        SycInitConfigBean typedOther = (SycInitConfigBean) other;
        int i = TBaseHelper.compareTo(isSetReply_type(), typedOther.isSetReply_type());
        if (i != 0)
        {
            return i;
        }
        if (isSetReply_type())
        {
            i = TBaseHelper.compareTo(this.reply_type, typedOther.reply_type);
            if (i != 0)
            {
                return i;
            }
        }
        i = TBaseHelper.compareTo(isSetMessage_dirturb(), typedOther.isSetMessage_dirturb());
        if (i != 0)
        {
            return i;
        }
        if (isSetMessage_dirturb())
        {
            // Nested structs decide their own order through their compareTo.
            i = this.message_dirturb.compareTo(typedOther.message_dirturb);
            if (i != 0)
            {
                return i;
            }
        }
        i = TBaseHelper.compareTo(isSetRealtime_default_score(), typedOther.isSetRealtime_default_score());
        if (i != 0)
        {
            return i;
        }
        if (isSetRealtime_default_score())
        {
            // Int fields are compared only when both flags are set, so differing values hidden
            // behind unset flags compare as equal here.
            i = TBaseHelper.compareTo(this.realtime_default_score, typedOther.realtime_default_score);
            if (i != 0)
            {
                return i;
            }
        }
        i = TBaseHelper.compareTo(isSetRealtime_comment(), typedOther.isSetRealtime_comment());
        if (i != 0)
        {
            return i;
        }
        if (isSetRealtime_comment())
        {
            i = this.realtime_comment.compareTo(typedOther.realtime_comment);
            if (i != 0)
            {
                return i;
            }
        }
        i = TBaseHelper.compareTo(isSetUser_level(), typedOther.isSetUser_level());
        if (i != 0)
        {
            return i;
        }
        if (isSetUser_level())
        {
            i = TBaseHelper.compareTo(this.user_level, typedOther.user_level);
            if (i != 0)
            {
                return i;
            }
        }
        i = TBaseHelper.compareTo(isSetBlock_mission_view(), typedOther.isSetBlock_mission_view());
        if (i != 0)
        {
            return i;
        }
        if (isSetBlock_mission_view())
        {
            // TBaseHelper's list comparison compares the two sizes first, then the elements
            // pairwise.
            i = TBaseHelper.compareTo(this.block_mission_view, typedOther.block_mission_view);
            if (i != 0)
            {
                return i;
            }
        }
        i = TBaseHelper.compareTo(isSetFilters(), typedOther.isSetFilters());
        if (i != 0)
        {
            return i;
        }
        if (isSetFilters())
        {
            i = TBaseHelper.compareTo(this.filters, typedOther.filters);
            if (i != 0)
            {
                return i;
            }
        }
        i = TBaseHelper.compareTo(isSetPk_info(), typedOther.isSetPk_info());
        if (i != 0)
        {
            return i;
        }
        if (isSetPk_info())
        {
            i = this.pk_info.compareTo(typedOther.pk_info);
            if (i != 0)
            {
                return i;
            }
        }
        return 0;
    }

    /**
     * Relies on the copy constructor, which builds new nested structs and FilterRule entries;
     * String elements are shared, which is harmless because Strings are immutable.
     */
    public SycInitConfigBean deepCopy()
    {
        return new SycInitConfigBean(this);
    }

    /**
     * Object fields must be either both absent or both present and equal. The two int fields are
     * compared by value alone, ignoring their isset flags. For example, a new bean whose score is
     * 5 but unset equals one where setRealtime_default_score(5) was called.
     */
    public boolean equals( SycInitConfigBean that )
    {
        if (that == null)
        {
            return false;
        }
        int i;
        int j;
        // The inner i/j test repeats the outer condition. Only the both-set-and-equal path
        // continues, and every other combination returns false.
        if ((isSetReply_type()) || (that.isSetReply_type()))
        {
            i = isSetReply_type() ? 1 : 0;
            j = that.isSetReply_type() ? 1 : 0;
            if ((i != 0) || (j != 0))
            {
                if ((i != 0) && (j != 0) && (this.reply_type.equals(that.reply_type)))
                {
                }
                else
                {
                    return false;
                }
            }
        }
        if ((isSetMessage_dirturb()) || (that.isSetMessage_dirturb()))
        {
            i = isSetMessage_dirturb() ? 1 : 0;
            j = that.isSetMessage_dirturb() ? 1 : 0;
            if ((i != 0) || (j != 0))
            {
                if ((i != 0) && (j != 0) && (this.message_dirturb.equals(that.message_dirturb)))
                {
                }
                else
                {
                    return false;
                }
            }
        }
        // Raw values are compared, so fields left at their defaults match no matter what the flags
        // say.
        i = this.realtime_default_score;
        j = that.realtime_default_score;
        if (i != j)
        {
            return false;
        }
        if ((isSetRealtime_comment()) || (that.isSetRealtime_comment()))
        {
            i = isSetRealtime_comment() ? 1 : 0;
            j = that.isSetRealtime_comment() ? 1 : 0;
            if ((i != 0) || (j != 0))
            {
                if ((i != 0) && (j != 0) && (this.realtime_comment.equals(that.realtime_comment)))
                {
                }
                else
                {
                    return false;
                }
            }
        }
        i = this.user_level;
        j = that.user_level;
        if (i != j)
        {
            return false;
        }
        if ((isSetBlock_mission_view()) || (that.isSetBlock_mission_view()))
        {
            i = isSetBlock_mission_view() ? 1 : 0;
            j = that.isSetBlock_mission_view() ? 1 : 0;
            if ((i != 0) || (j != 0))
            {
                // Vector.equals compares elements position by position, so the same strings in a
                // different order are not equal.
                if ((i != 0) && (j != 0) && (this.block_mission_view.equals(that.block_mission_view)))
                {
                }
                else
                {
                    return false;
                }
            }
        }
        if ((isSetFilters()) || (that.isSetFilters()))
        {
            i = isSetFilters() ? 1 : 0;
            j = that.isSetFilters() ? 1 : 0;
            if ((i != 0) || (j != 0))
            {
                if ((i != 0) && (j != 0) && (this.filters.equals(that.filters)))
                {
                }
                else
                {
                    return false;
                }
            }
        }
        if ((isSetPk_info()) || (that.isSetPk_info()))
        {
            i = isSetPk_info() ? 1 : 0;
            j = that.isSetPk_info() ? 1 : 0;
            if ((i != 0) || (j != 0))
            {
                if ((i != 0) && (j != 0) && (this.pk_info.equals(that.pk_info)))
                {
                }
                else
                {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Null or any non-bean object gives false rather than an exception; beans go through the
     * field-by-field overload.
     */
    public boolean equals( Object that )
    {
        if (that == null)
        {
            return false;
        }
        if ((that instanceof SycInitConfigBean))
        {
            return equals((SycInitConfigBean) that);
        }
        return false;
    }

    /**
     * Returns the stored vector itself, or null when unset.
     */
    public Vector<String> getBlock_mission_view()
    {
        return this.block_mission_view;
    }

    /**
     * Returns null instead of an empty enumeration when the list is unset, so callers must check
     * for null before iterating.
     */
    public Enumeration getBlock_mission_viewEnumeration()
    {
        if (this.block_mission_view == null)
        {
            return null;
        }
        return this.block_mission_view.elements();
    }

    /**
     * An unset list reports size 0 just like an empty one; only isSetBlock_mission_view() tells
     * the two apart.
     */
    public int getBlock_mission_viewSize()
    {
        return this.block_mission_view == null ? 0 : this.block_mission_view.size();
    }

    public Vector getFilters()
    {
        return this.filters;
    }

    public Enumeration getFiltersEnumeration()
    {
        if (this.filters == null)
        {
            return null;
        }
        return this.filters.elements();
    }

    /**
     * As with the string list, 0 covers both an unset and an empty filters list.
     */
    public int getFiltersSize()
    {
        return this.filters == null ? 0 : this.filters.size();
    }

    public MsgDisturb getMessage_dirturb()
    {
        return this.message_dirturb;
    }

    public PkInfoBean getPk_info()
    {
        return this.pk_info;
    }

    public RealTimeCommentBean getRealtime_comment()
    {
        return this.realtime_comment;
    }

    public int getRealtime_default_score()
    {
        return this.realtime_default_score;
    }

    public String getReply_type()
    {
        return this.reply_type;
    }

    public int getUser_level()
    {
        return this.user_level;
    }

    /**
     * Every instance gets the same hash, which stays consistent with equals whatever the fields
     * hold. Hash-based collections still work, but every bean lands in one bucket.
     */
    public int hashCode()
    {
        return 0;
    }

    /**
     * For object fields, presence simply means non-null, so passing null to a setter unsets the
     * field.
     */
    public boolean isSetBlock_mission_view()
    {
        return this.block_mission_view != null;
    }

    public boolean isSetFilters()
    {
        return this.filters != null;
    }

    public boolean isSetMessage_dirturb()
    {
        return this.message_dirturb != null;
    }

    public boolean isSetPk_info()
    {
        return this.pk_info != null;
    }

    public boolean isSetRealtime_comment()
    {
        return this.realtime_comment != null;
    }

    /**
     * The int fields need a separate flag because 0 or 5 are ordinary values and cannot mark
     * absence.
     */
    public boolean isSetRealtime_default_score()
    {
        return this.__isset_vector[__REALTIME_DEFAULT_SCORE_ISSET_ID];
    }

    public boolean isSetReply_type()
    {
        return this.reply_type != null;
    }

    public boolean isSetUser_level()
    {
        return this.__isset_vector[__USER_LEVEL_ISSET_ID];
    }

    /**
     * Reads fields until a STOP marker, in any order. An unknown id, or a known id arriving with
     * an unexpected wire type, is skipped and leaves the field unchanged. Fields missing from the
     * input keep whatever this object already held, so reading into a reused bean mixes old and
     * new values unless clear() runs first. validate() runs only after the struct end.
     */
    public void read( TProtocol protocol ) throws TException
    {
        protocol.readStructBegin();
        while (true)
        {
            Object field = protocol.readFieldBegin();
            if (((TField) field).type == TType.STOP)
            {
                break;
            }
            int i = 0;
            int j;
            Object list;
            // Each case checks the wire type before reading, so a mismatched value is consumed by
            // skip and the stream stays aligned for the next field header.
            switch (((TField) field).id)
            {
                case 1:
                    if (((TField) field).type == TType.STRING)
                    {
                        this.reply_type = protocol.readString();
                    }
                    else
                    {
                        TProtocolUtil.skip(protocol, ((TField) field).type);
                    }
                    break;
                case 2:
                    if (((TField) field).type == TType.STRUCT)
                    {
                        this.message_dirturb = new MsgDisturb();
                        this.message_dirturb.read(protocol);
                    }
                    else
                    {
                        TProtocolUtil.skip(protocol, ((TField) field).type);
                    }
                    break;
                case 3:
                    if (((TField) field).type == TType.I32)
                    {
                        // The flag is set together with the value; without it, compareTo would
                        // treat the score as unset.
                        this.realtime_default_score = protocol.readI32();
                        setRealtime_default_scoreIsSet(true);
                    }
                    else
                    {
                        TProtocolUtil.skip(protocol, ((TField) field).type);
                    }
                    break;
                case 4:
                    if (((TField) field).type == TType.STRUCT)
                    {
                        this.realtime_comment = new RealTimeCommentBean();
                        this.realtime_comment.read(protocol);
                    }
                    else
                    {
                        TProtocolUtil.skip(protocol, ((TField) field).type);
                    }
                    break;
                case 5:
                    if (((TField) field).type == TType.I32)
                    {
                        this.user_level = protocol.readI32();
                        setUser_levelIsSet(true);
                    }
                    else
                    {
                        TProtocolUtil.skip(protocol, ((TField) field).type);
                    }
                    break;
                case 6:
                    if (((TField) field).type == TType.LIST)
                    {
                        list = protocol.readListBegin();
                        // The vector is pre-sized from the list header, and because i is 0 the
                        // loop reads exactly size strings. Any list held before is replaced, not
                        // appended to.
                        this.block_mission_view = new Vector(((TList) list).size);
                        for (j = i; j < ((TList) list).size; j++)
                        {
                            String elem = protocol.readString();
                            this.block_mission_view.addElement(elem);
                        }
                        protocol.readListEnd();
                    }
                    else
                    {
                        TProtocolUtil.skip(protocol, ((TField) field).type);
                    }
                    break;
                case 7:
                    if (((TField) field).type == TType.LIST)
                    {
                        list = protocol.readListBegin();
                        // Each element is a new FilterRule that reads its own nested struct from
                        // the same protocol before the next element begins.
                        this.filters = new Vector(((TList) list).size);
                        for (j = i; j < ((TList) list).size; j++)
                        {
                            FilterRule rule = new FilterRule();
                            rule.read(protocol);
                            this.filters.addElement(rule);
                        }
                        protocol.readListEnd();
                    }
                    else
                    {
                        TProtocolUtil.skip(protocol, ((TField) field).type);
                    }
                    break;
                case 8:
                    if (((TField) field).type == TType.STRUCT)
                    {
                        this.pk_info = new PkInfoBean();
                        this.pk_info.read(protocol);
                    }
                    else
                    {
                        TProtocolUtil.skip(protocol, ((TField) field).type);
                    }
                    break;
                // Ids outside 1 to 8 are consumed and ignored.
                default:
                    TProtocolUtil.skip(protocol, ((TField) field).type);
            }
            // readFieldEnd must follow every field, whether it was read or skipped, to keep the
            // protocol's framing in step.
            protocol.readFieldEnd();
        }
        protocol.readStructEnd();
        validate();
    }

    /**
     * Only keys present in the JSON change fields; every other field keeps its current value.
     * Unlike the protocol read, validate() runs before anything is read. optInt returns 0 rather
     * than throwing when a value cannot be read as an int, so a score given as "abc" becomes 0 and
     * is still marked set.
     */
    public void read( JSONObject json ) throws TException
    {
        validate();
        try
        {
            if (json.has(REPLY_TYPE_FIELD_DESC.name()))
            {
                this.reply_type = json.optString(REPLY_TYPE_FIELD_DESC.name());
            }
            if (json.has(MESSAGE_DIRTURB_FIELD_DESC.name()))
            {
                this.message_dirturb = new MsgDisturb();
                // If the key holds something other than an object, optJSONObject yields null and
                // that null is handed on to MsgDisturb.read.
                this.message_dirturb.read(json.optJSONObject(MESSAGE_DIRTURB_FIELD_DESC.name()));
            }
            if (json.has(REALTIME_DEFAULT_SCORE_FIELD_DESC.name()))
            {
                this.realtime_default_score = json.optInt(REALTIME_DEFAULT_SCORE_FIELD_DESC.name());
                setRealtime_default_scoreIsSet(true);
            }
            if (json.has(REALTIME_COMMENT_FIELD_DESC.name()))
            {
                this.realtime_comment = new RealTimeCommentBean();
                this.realtime_comment.read(json.optJSONObject(REALTIME_COMMENT_FIELD_DESC.name()));
            }
            if (json.has(USER_LEVEL_FIELD_DESC.name()))
            {
                this.user_level = json.optInt(USER_LEVEL_FIELD_DESC.name());
                setUser_levelIsSet(true);
            }
            if (json.has(BLOCK_MISSION_VIEW_FIELD_DESC.name()))
            {
                // If the key holds something other than an array, optJSONArray yields null, and
                // array.length() then throws NullPointerException, which the catch below rethrows
                // as TException.
                JSONArray array = json.optJSONArray(BLOCK_MISSION_VIEW_FIELD_DESC.name());
                this.block_mission_view = new Vector(array.length());
                for (int i = 0; i < array.length(); i++)
                {
                    String elem = array.optString(i);
                    this.block_mission_view.addElement(elem);
                }
            }
            if (json.has(FILTERS_FIELD_DESC.name()))
            {
                JSONArray array = json.optJSONArray(FILTERS_FIELD_DESC.name());
                this.filters = new Vector(array.length());
                for (int i = 0; i < array.length(); i++)
                {
                    FilterRule rule = new FilterRule();
                    // Each array entry is taken as an object; an entry of any other kind reaches
                    // FilterRule.read as null.
                    rule.read(array.optJSONObject(i));
                    this.filters.addElement(rule);
                }
            }
            if (json.has(PK_INFO_FIELD_DESC.name()))
            {
                this.pk_info = new PkInfoBean();
                this.pk_info.read(json.optJSONObject(PK_INFO_FIELD_DESC.name()));
            }
        }
        catch (Exception e)
        {
            // Any failure while reading, including errors from nested reads, surfaces as a
            // TException wrapping the cause. Fields assigned before the failure stay assigned.
            throw new TException(e);
        }
    }

    /**
     * Stores the caller's vector by reference, so the caller and this bean share it, and null
     * unsets the field.
     */
    public void setBlock_mission_view( Vector block_mission_view )
    {
        this.block_mission_view = block_mission_view;
    }

    /**
     * Passing true does nothing; only false has an effect, clearing the list, because presence is
     * just the list being non-null.
     */
    public void setBlock_mission_viewIsSet( boolean value )
    {
        if (!value)
        {
            this.block_mission_view = null;
        }
    }

    public void setFilters( Vector filters )
    {
        this.filters = filters;
    }

    public void setFiltersIsSet( boolean value )
    {
        if (!value)
        {
            this.filters = null;
        }
    }

    public void setMessage_dirturb( MsgDisturb message_dirturb )
    {
        this.message_dirturb = message_dirturb;
    }

    public void setMessage_dirturbIsSet( boolean value )
    {
        if (!value)
        {
            this.message_dirturb = null;
        }
    }

    public void setPk_info( PkInfoBean pk_info )
    {
        this.pk_info = pk_info;
    }

    public void setPk_infoIsSet( boolean value )
    {
        if (!value)
        {
            this.pk_info = null;
        }
    }

    public void setRealtime_comment( RealTimeCommentBean realtime_comment )
    {
        this.realtime_comment = realtime_comment;
    }

    public void setRealtime_commentIsSet( boolean value )
    {
        if (!value)
        {
            this.realtime_comment = null;
        }
    }

    /**
     * Marks the field as set along with the value, so compareTo then takes the score into account.
     */
    public void setRealtime_default_score( int realtime_default_score )
    {
        this.realtime_default_score = realtime_default_score;
        setRealtime_default_scoreIsSet(true);
    }

    /**
     * Changes only the flag and keeps the stored number, so unsetting and then setting the flag
     * again restores the old value.
     */
    public void setRealtime_default_scoreIsSet( boolean value )
    {
        this.__isset_vector[__REALTIME_DEFAULT_SCORE_ISSET_ID] = value;
    }

    public void setReply_type( String reply_type )
    {
        this.reply_type = reply_type;
    }

    public void setReply_typeIsSet( boolean value )
    {
        if (!value)
        {
            this.reply_type = null;
        }
    }

    /**
     * Like the score setter, this both stores the value and raises the flag that equals ignores
     * and compareTo uses.
     */
    public void setUser_level( int user_level )
    {
        this.user_level = user_level;
        setUser_levelIsSet(true);
    }

    public void setUser_levelIsSet( boolean value )
    {
        this.__isset_vector[__USER_LEVEL_ISSET_ID] = value;
    }

    public void unsetBlock_mission_view()
    {
        this.block_mission_view = null;
    }

    public void unsetFilters()
    {
        this.filters = null;
    }

    public void unsetMessage_dirturb()
    {
        this.message_dirturb = null;
    }

    public void unsetPk_info()
    {
        this.pk_info = null;
    }

    public void unsetRealtime_comment()
    {
        this.realtime_comment = null;
    }

    /**
     * Clears only the flag; the value remains, and write() still emits it.
     */
    public void unsetRealtime_default_score()
    {
        this.__isset_vector[__REALTIME_DEFAULT_SCORE_ISSET_ID] = false;
    }

    public void unsetReply_type()
    {
        this.reply_type = null;
    }

    public void unsetUser_level()
    {
        this.__isset_vector[__USER_LEVEL_ISSET_ID] = false;
    }

    /**
     * Starts with a score of 5 while both isset flags are false, so isSetRealtime_default_score()
     * stays false until a setter or a read assigns it.
     */
    public SycInitConfigBean()
    {
        this.realtime_default_score = 5;
    }

    /**
     * Marks both int fields set even when the values passed are the defaults. Object arguments,
     * including the vectors, are stored by reference, and a null argument leaves that field unset.
     */
    public SycInitConfigBean( String reply_type, MsgDisturb message_dirturb, int realtime_default_score, RealTimeCommentBean realtime_comment, int user_level, Vector block_mission_view, Vector filters, PkInfoBean pk_info )
    {
        this();
        this.reply_type = reply_type;
        this.message_dirturb = message_dirturb;
        this.realtime_default_score = realtime_default_score;
        setRealtime_default_scoreIsSet(true);
        this.realtime_comment = realtime_comment;
        this.user_level = user_level;
        setUser_levelIsSet(true);
        this.block_mission_view = block_mission_view;
        this.filters = filters;
        this.pk_info = pk_info;
    }

    /**
     * Copies the isset flags first so the int fields keep their presence, then builds new nested
     * structs and a new FilterRule for each list entry. The string list gets a new vector holding
     * the same strings. A null other throws NullPointerException on the first line.
     */
    public SycInitConfigBean( SycInitConfigBean other )
    {
        boolean[] otherIsset = other.__isset_vector;
        System.arraycopy(otherIsset, 0, this.__isset_vector, 0, otherIsset.length);
        if (other.isSetReply_type())
        {
            this.reply_type = other.reply_type;
        }
        if (other.isSetMessage_dirturb())
        {
            this.message_dirturb = new MsgDisturb(other.message_dirturb);
        }
        this.realtime_default_score = other.realtime_default_score;
        if (other.isSetRealtime_comment())
        {
            this.realtime_comment = new RealTimeCommentBean(other.realtime_comment);
        }
        this.user_level = other.user_level;
        Vector vector;
        Enumeration elements;
        if (other.isSetBlock_mission_view())
        {
            Vector blockCopy = new Vector();
            vector = other.block_mission_view;
            for (elements = vector.elements(); elements.hasMoreElements(); )
            {
                String elem = (String) elements.nextElement();
                blockCopy.addElement(elem);
            }
            this.block_mission_view = blockCopy;
        }
        if (other.isSetFilters())
        {
            vector = new Vector();
            Enumeration filterElements = other.filters.elements();
            while (filterElements.hasMoreElements())
            {
                FilterRule rule = (FilterRule) filterElements.nextElement();
                vector.addElement(new FilterRule(rule));
            }
            this.filters = vector;
        }
        if (other.isSetPk_info())
        {
            this.pk_info = new PkInfoBean(other.pk_info);
        }
    }

    /**
     * Performs no checks, so every combination of set and unset fields passes through both reads
     * and both writes.
     */
    public void validate() throws TException
    {
    }

    /**
     * Writes fields in id order. Object fields appear only when non-null, but the score and user
     * level are written every time whatever their flags say, so a reader of this output always
     * marks both as set.
     */
    public void write( TProtocol protocol ) throws TException
    {
        validate();
        protocol.writeStructBegin(STRUCT_DESC);
        if (this.reply_type != null)
        {
            protocol.writeFieldBegin(REPLY_TYPE_FIELD_DESC);
            protocol.writeString(this.reply_type);
            protocol.writeFieldEnd();
        }
        if (this.message_dirturb != null)
        {
            protocol.writeFieldBegin(MESSAGE_DIRTURB_FIELD_DESC);
            this.message_dirturb.write(protocol);
            protocol.writeFieldEnd();
        }
        // The score's isset flag is not consulted, so an unset score still goes out with its
        // stored value, 5 on a fresh bean.
        protocol.writeFieldBegin(REALTIME_DEFAULT_SCORE_FIELD_DESC);
        protocol.writeI32(this.realtime_default_score);
        protocol.writeFieldEnd();
        if (this.realtime_comment != null)
        {
            protocol.writeFieldBegin(REALTIME_COMMENT_FIELD_DESC);
            this.realtime_comment.write(protocol);
            protocol.writeFieldEnd();
        }
        protocol.writeFieldBegin(USER_LEVEL_FIELD_DESC);
        protocol.writeI32(this.user_level);
        protocol.writeFieldEnd();
        Object list;
        Object elem;
        if (this.block_mission_view != null)
        {
            protocol.writeFieldBegin(BLOCK_MISSION_VIEW_FIELD_DESC);
            // The list header carries the vector's size at this moment, so the vector must not
            // change while it is being written. An element that is not a String causes a
            // ClassCastException partway through the list.
            list = new TList(TType.STRING, this.block_mission_view.size());
            protocol.writeListBegin((TList) list);
            Enumeration elements = this.block_mission_view.elements();
            while (elements.hasMoreElements())
            {
                elem = (String) elements.nextElement();
                protocol.writeString((String) elem);
            }
            protocol.writeListEnd();
            protocol.writeFieldEnd();
        }
        if (this.filters != null)
        {
            protocol.writeFieldBegin(FILTERS_FIELD_DESC);
            // Each FilterRule writes its own nested fields.
            list = new TList(TType.STRUCT, this.filters.size());
            protocol.writeListBegin((TList) list);
            Enumeration filterElements = this.filters.elements();
            while (filterElements.hasMoreElements())
            {
                // A non-FilterRule element throws ClassCastException here, after the list header
                // has already been written.
                elem = (FilterRule) filterElements.nextElement();
                ((FilterRule) elem).write(protocol);
            }
            protocol.writeListEnd();
            protocol.writeFieldEnd();
        }
        if (this.pk_info != null)
        {
            protocol.writeFieldBegin(PK_INFO_FIELD_DESC);
            this.pk_info.write(protocol);
            protocol.writeFieldEnd();
        }
        // The STOP marker is what ends the while(true) loop in read(TProtocol).
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    /**
     * Adds keys to the object passed in rather than making a new one, so keys with the same names
     * are overwritten and any other keys are left alone. The keys are the same names that
     * read(JSONObject) looks up.
     */
    public void write( JSONObject json ) throws TException
    {
        validate();
        try
        {
            if (this.reply_type != null)
            {
                Object replyType = this.reply_type;
                String key = REPLY_TYPE_FIELD_DESC.name();
                json.put(key, replyType);
            }
            if (this.message_dirturb != null)
            {
                JSONObject disturbJson = new JSONObject();
                this.message_dirturb.write(disturbJson);
                String key = MESSAGE_DIRTURB_FIELD_DESC.name();
                json.put(key, disturbJson);
            }
            // Both int fields are emitted every time, as in the protocol write, so their isset
            // flags have no effect on the JSON output.
            Integer score = Integer.valueOf(this.realtime_default_score);
            String scoreKey = REALTIME_DEFAULT_SCORE_FIELD_DESC.name();
            json.put(scoreKey, score);
            if (this.realtime_comment != null)
            {
                JSONObject commentJson = new JSONObject();
                this.realtime_comment.write(commentJson);
                String commentKey = REALTIME_COMMENT_FIELD_DESC.name();
                json.put(commentKey, commentJson);
            }
            Integer level = Integer.valueOf(this.user_level);
            String levelKey = USER_LEVEL_FIELD_DESC.name();
            json.put(levelKey, level);
            JSONArray array;
            if (this.block_mission_view != null)
            {
                array = new JSONArray();
                Enumeration elements = this.block_mission_view.elements();
                while (elements.hasMoreElements())
                {
                    // A non-String element throws ClassCastException here, which the catch below
                    // wraps as TException.
                    String elem = (String) elements.nextElement();
                    array.put(elem);
                }
                String blockKey = BLOCK_MISSION_VIEW_FIELD_DESC.name();
                json.put(blockKey, array);
            }
            if (this.filters != null)
            {
                array = new JSONArray();
                Enumeration filterElements = this.filters.elements();
                while (filterElements.hasMoreElements())
                {
                    FilterRule rule = (FilterRule) filterElements.nextElement();
                    // Each rule fills its own new JSONObject, which becomes one entry of the
                    // array.
                    JSONObject ruleJson = new JSONObject();
                    rule.write(ruleJson);
                    array.put(ruleJson);
                }
                String filtersKey = FILTERS_FIELD_DESC.name();
                json.put(filtersKey, array);
            }
            if (this.pk_info != null)
            {
                JSONObject pkJson = new JSONObject();
                this.pk_info.write(pkJson);
                String pkKey = PK_INFO_FIELD_DESC.name();
                json.put(pkKey, pkJson);
            }
        }
        catch (Exception e)
        {
            // Failures from nested writes or casts become a TException with the cause attached,
            // and keys already put into json stay there.
            throw new TException(e);
        }
    }
}
