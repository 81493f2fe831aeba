/*
 * Carries three integer settings with defaults 20, 7 and 1 and converts them to and from Thrift
 * protocols and JSON objects. Each field's presence sits in its own slot of a three-slot boolean
 * vector indexed by the ISSET_ID constants, and readers, setters and the three-argument
 * constructor raise those flags. Writers send all three fields on every call, so after a write and
 * a read the receiving object has every flag set. Ordering compares presence, then value, field by
 * field in id order, while equality compares the raw values alone.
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

public class MsgDisturb implements TBase {

    private static final TStruct STRUCT_DESC = new TStruct("");

    /**
     * All three ids carry I32; read skips any of them that arrives with another type. The names
     * are also the JSON keys.
     */
    public static final TField UNREAD_MSG_FIELD_DESC = new TField("unread_msg", TType.I32, (short) 1);
    public static final TField REFUSE_REALTIME_FIELD_DESC = new TField("refuse_realtime", TType.I32, (short) 2);
    public static final TField POPUP_TIMES_FIELD_DESC = new TField("popup_times", TType.I32, (short) 3);
    private int unread_msg;

    /**
     * Slots 0, 1 and 2 must stay distinct and below the vector length of 3, or presence lookups
     * would collide or go out of bounds.
     */
    private static final int __UNREAD_MSG_ISSET_ID = 0;
    private int refuse_realtime;
    private static final int __REFUSE_REALTIME_ISSET_ID = 1;
    private int popup_times;
    private static final int __POPUP_TIMES_ISSET_ID = 2;

    /**
     * Every flag starts false, whatever values the constructors assign.
     */
    private boolean __isset_vector[] = new boolean[3];

    /**
     * The defaults are assigned without raising flags. On a fresh object, getUnread_msg returns 20
     * while isSetUnread_msg returns false.
     */
    public MsgDisturb() {
        this.unread_msg = 20;
        this.refuse_realtime = 7;
        this.popup_times = 1;
    }

    /**
     * Calls this() first, so the defaults are written and then replaced; all three flags end up
     * true.
     */
    public MsgDisturb(int unread_msg, int refuse_realtime, int popup_times) {
        this();
        this.unread_msg = unread_msg;
        setUnread_msgIsSet(true);
        this.refuse_realtime = refuse_realtime;
        setRefuse_realtimeIsSet(true);
        this.popup_times = popup_times;
        setPopup_timesIsSet(true);
    }

    /**
     * Copies the flags into a new array, so presence changes on either object do not reach the
     * other.
     */
    public MsgDisturb(MsgDisturb other) {
        __isset_vector = new boolean[other.__isset_vector.length];
        System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
        this.unread_msg = other.unread_msg;
        this.refuse_realtime = other.refuse_realtime;
        this.popup_times = other.popup_times;
    }

    /**
     * Restores the same three numbers the no-arg constructor assigns.
     */
    public void clear() {
        this.unread_msg = 20;
        this.refuse_realtime = 7;
        this.popup_times = 1;
    }

    /**
     * Example: this has unread_msg set to 5 and the other has it set to 9. Both flags are true, so
     * they tie, and 5 against 9 returns a negative result before refuse_realtime or popup_times
     * are examined.
     */
    public int compareTo(Object otherObject) {
        if (!MsgDisturb.class.equals(otherObject.getClass())) {
            return MsgDisturb.class.getName().compareTo(otherObject.getClass().getName());
        }

        int lastComparison = 0;
        MsgDisturb other = (MsgDisturb) otherObject;

        lastComparison = TBaseHelper.compareTo(isSetUnread_msg(), other.isSetUnread_msg());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUnread_msg()) {
            lastComparison = TBaseHelper.compareTo(unread_msg, other.unread_msg);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetRefuse_realtime(), other.isSetRefuse_realtime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRefuse_realtime()) {
            lastComparison = TBaseHelper.compareTo(refuse_realtime, other.refuse_realtime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetPopup_times(), other.isSetPopup_times());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPopup_times()) {
            lastComparison = TBaseHelper.compareTo(popup_times, other.popup_times);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    public MsgDisturb deepCopy() {
        return new MsgDisturb(this);
    }

    /**
     * Every presence local is fixed at true, so the checks reduce to comparing the three ints in
     * id order; the flags take no part, unlike in compareTo.
     */
    public boolean equals(MsgDisturb that) {
        if (that == null) {
            return false;
        }

        boolean this_present_unread_msg = true;
        boolean that_present_unread_msg = true;
        if (this_present_unread_msg || that_present_unread_msg) {
            if (!(this_present_unread_msg && that_present_unread_msg)) {
                return false;
            }
            if (this.unread_msg != that.unread_msg) {
                return false;
            }

        }

        boolean this_present_refuse_realtime = true;
        boolean that_present_refuse_realtime = true;
        if (this_present_refuse_realtime || that_present_refuse_realtime) {
            if (!(this_present_refuse_realtime && that_present_refuse_realtime)) {
                return false;
            }
            if (this.refuse_realtime != that.refuse_realtime) {
                return false;
            }

        }

        boolean this_present_popup_times = true;
        boolean that_present_popup_times = true;
        if (this_present_popup_times || that_present_popup_times) {
            if (!(this_present_popup_times && that_present_popup_times)) {
                return false;
            }
            if (this.popup_times != that.popup_times) {
                return false;
            }

        }

        return true;
    }

    /**
     * Delegates to the typed overload for any MsgDisturb instance and returns false for null or
     * other types.
     */
    public boolean equals(Object otherObject) {
        if (otherObject == null)
            return false;
        if (otherObject instanceof MsgDisturb)
            return equals((MsgDisturb) otherObject);
        return false;
    }

    public int getPopup_times() {
        return this.popup_times;
    }

    public int getRefuse_realtime() {
        return this.refuse_realtime;
    }

    public int getUnread_msg() {
        return this.unread_msg;
    }

    public int hashCode() {
        return 0;
    }

    public boolean isSetPopup_times() {
        return __isset_vector[__POPUP_TIMES_ISSET_ID];
    }

    public boolean isSetRefuse_realtime() {
        return __isset_vector[__REFUSE_REALTIME_ISSET_ID];
    }

    public boolean isSetUnread_msg() {
        return __isset_vector[__UNREAD_MSG_ISSET_ID];
    }

    /**
     * Each id is accepted only with type I32; a mismatched type is skipped and leaves that field's
     * value and flag as they were. Fields missing from the stream also keep their prior values, so
     * reading into a fresh object leaves them at 20, 7 or 1, unflagged.
     */
    public void read(TProtocol iprot) throws TException {
        TField field;
        iprot.readStructBegin();
        while (true) {
            field = iprot.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            switch (field.id) {
                case 1:
                    if (field.type == TType.I32) {
                        this.unread_msg = iprot.readI32();
                        setUnread_msgIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == TType.I32) {
                        this.refuse_realtime = iprot.readI32();
                        setRefuse_realtimeIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    if (field.type == TType.I32) {
                        this.popup_times = iprot.readI32();
                        setPopup_timesIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                // Unknown ids are skipped, so streams with additional fields still parse.
                default:
                    TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        validate();
    }

    /**
     * Only keys present in the object are applied and flagged. A present but non-numeric entry
     * becomes 0 through optInt and is still flagged as set. Absent keys leave the current number
     * and flag alone.
     */
    public void read(JSONObject json) throws TException {
        validate();
        try {
            if (json.has(UNREAD_MSG_FIELD_DESC.name())) {
                this.unread_msg = json.optInt(UNREAD_MSG_FIELD_DESC.name());
                setUnread_msgIsSet(true);
            }
            if (json.has(REFUSE_REALTIME_FIELD_DESC.name())) {
                this.refuse_realtime = json.optInt(REFUSE_REALTIME_FIELD_DESC.name());
                setRefuse_realtimeIsSet(true);
            }
            if (json.has(POPUP_TIMES_FIELD_DESC.name())) {
                this.popup_times = json.optInt(POPUP_TIMES_FIELD_DESC.name());
                setPopup_timesIsSet(true);
            }
        } catch (Exception e) {
            throw new TException(e);
        }
    }

    public void setPopup_times(int popup_times) {
        this.popup_times = popup_times;
        setPopup_timesIsSet(true);
    }

    public void setPopup_timesIsSet(boolean __value) {
        __isset_vector[__POPUP_TIMES_ISSET_ID] = __value;
    }

    public void setRefuse_realtime(int refuse_realtime) {
        this.refuse_realtime = refuse_realtime;
        setRefuse_realtimeIsSet(true);
    }

    public void setRefuse_realtimeIsSet(boolean __value) {
        __isset_vector[__REFUSE_REALTIME_ISSET_ID] = __value;
    }

    public void setUnread_msg(int unread_msg) {
        this.unread_msg = unread_msg;
        setUnread_msgIsSet(true);
    }

    public void setUnread_msgIsSet(boolean __value) {
        __isset_vector[__UNREAD_MSG_ISSET_ID] = __value;
    }

    /**
     * Lowers the flag only; the number stays, and write still sends it.
     */
    public void unsetPopup_times() {
        __isset_vector[__POPUP_TIMES_ISSET_ID] = false;
    }

    public void unsetRefuse_realtime() {
        __isset_vector[__REFUSE_REALTIME_ISSET_ID] = false;
    }

    public void unsetUnread_msg() {
        __isset_vector[__UNREAD_MSG_ISSET_ID] = false;
    }

    public void validate() throws TException {
    }

    /**
     * Writes all three fields unconditionally, in id order, without consulting the presence flags.
     */
    public void write(TProtocol oprot) throws TException {
        validate();
        oprot.writeStructBegin(STRUCT_DESC);
        oprot.writeFieldBegin(UNREAD_MSG_FIELD_DESC);
        oprot.writeI32(this.unread_msg);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(REFUSE_REALTIME_FIELD_DESC);
        oprot.writeI32(this.refuse_realtime);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(POPUP_TIMES_FIELD_DESC);
        oprot.writeI32(this.popup_times);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Puts all three numbers, so the output always gains these three keys whatever the flags say.
     */
    public void write(JSONObject json) throws TException {
        validate();
        try {
            json.put(UNREAD_MSG_FIELD_DESC.name(), this.unread_msg);
            json.put(REFUSE_REALTIME_FIELD_DESC.name(), this.refuse_realtime);
            json.put(POPUP_TIMES_FIELD_DESC.name(), this.popup_times);
        } catch (Exception e) {
            throw new TException(e);
        }
    }
}
