/*
 * Carries a reply of two int fields, result and code, and two strings, msg and data, converting it
 * to and from a Thrift protocol stream and an org.json JSONObject. msg and data count as set when
 * non-null, while result and code keep their set state in a two-slot flag array that the full and
 * copy constructors, setters, unset methods, readers and clear update. Both read methods fill
 * fields by descriptor id or name; both write methods emit the two ints on every call and the
 * strings only when non-null. validate is called by every read and write and has an empty body.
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
 * 通用协议返回包
 */
public class SimpleMsgResponse implements TBase{
    private static final TStruct STRUCT_DESC = new TStruct("");
    /**
     * The short id must match the case label in read(TProtocol) and the id used by the other end,
     * and the name is also the JSON key, so changing either alters the wire or JSON format.
     */
    public static final TField RESULT_FIELD_DESC = new TField("result", TType.I32, (short)1);
    public static final TField CODE_FIELD_DESC = new TField("code", TType.I32, (short)2);
    public static final TField MSG_FIELD_DESC = new TField("msg", TType.STRING, (short)3);
    public static final TField DATA_FIELD_DESC = new TField("data", TType.STRING, (short)4);

    /**
     * Primitive, so it can't be null; whether it was given is tracked in __isset_vector instead.
     */
    private int result;
    private int code;
    private String msg;
    private String data;

    // isset id assignments
    private static final int __RESULT_ISSET_ID = 0;
    /**
     * Slot of code in __isset_vector, with result in slot 0; each new primitive field needs a new
     * slot and a longer array below.
     */
    private static final int __CODE_ISSET_ID = 1;
    private boolean[] __isset_vector = new boolean[2];

    public SimpleMsgResponse() {
    }

    /**
     * Both ints are marked set even when passed as 0; msg and data count as set only when the
     * arguments are non-null.
     */
    public SimpleMsgResponse(
            int result,
            int code,
            String msg,
            String data)
    {
        this();
        this.result = result;
        setResultIsSet(true);
        this.code = code;
        setCodeIsSet(true);
        this.msg = msg;
        this.data = data;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public SimpleMsgResponse(SimpleMsgResponse other) {
        // Flags are copied before the values so result and code keep the set state of other; the
        // strings are immutable, so sharing the references keeps the copy independent.
        System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
        // Copied without a check because an unset int still holds a value; its flag came across
        // with the array.
        this.result = other.result;
        this.code = other.code;
        if (other.isSetMsg()) {
            this.msg = other.msg;
        }
        if (other.isSetData()) {
            this.data = other.data;
        }
    }

    public SimpleMsgResponse deepCopy() {
        return new SimpleMsgResponse(this);
    }

    /**
     * Returns to the state of the no-arg constructor: both flags false, ints 0 and strings null.
     */
    public void clear() {
        setResultIsSet(false);
        this.result = 0;
        setCodeIsSet(false);
        this.code = 0;
        this.msg = null;
        this.data = null;
    }

    public int getResult() {
        return this.result;
    }

    public void setResult(int result) {
        this.result = result;
        setResultIsSet(true);
    }

    /**
     * Clears only the flag; result keeps its value and is still written by both write methods.
     */
    public void unsetResult() {
        __isset_vector[__RESULT_ISSET_ID] = false;
    }

    // Returns true if field result is set (has been asigned a value) and false otherwise
    public boolean isSetResult() {
        return __isset_vector[__RESULT_ISSET_ID];
    }

    public void setResultIsSet(boolean value) {
        __isset_vector[__RESULT_ISSET_ID] = value;
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
        setCodeIsSet(true);
    }

    public void unsetCode() {
        __isset_vector[__CODE_ISSET_ID] = false;
    }

    // Returns true if field code is set (has been asigned a value) and false otherwise
    public boolean isSetCode() {
        return __isset_vector[__CODE_ISSET_ID];
    }

    public void setCodeIsSet(boolean value) {
        __isset_vector[__CODE_ISSET_ID] = value;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void unsetMsg() {
        this.msg = null;
    }

    // Returns true if field msg is set (has been asigned a value) and false otherwise
    public boolean isSetMsg() {
        return this.msg != null;
    }

    /**
     * Passing true does nothing here; msg becomes set only by assigning a non-null value.
     */
    public void setMsgIsSet(boolean value) {
        if (!value) {
            this.msg = null;
        }
    }

    public String getData() {
        return this.data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void unsetData() {
        this.data = null;
    }

    // Returns true if field data is set (has been asigned a value) and false otherwise
    public boolean isSetData() {
        return this.data != null;
    }

    public void setDataIsSet(boolean value) {
        if (!value) {
            this.data = null;
        }
    }

    /**
     * Null and objects of other classes give false; a SimpleMsgResponse goes to the typed
     * overload.
     */
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof SimpleMsgResponse)
            return this.equals((SimpleMsgResponse)that);
        return false;
    }

    public boolean equals(SimpleMsgResponse that) {
        if (that == null)
            return false;

        // Presence of result and code is fixed to true, so they are compared by value and their
        // set flags are ignored; an unset result of 0 equals a set result of 0.
        boolean this_present_RESULT = true;
        boolean that_present_RESULT = true;
        if (this_present_RESULT || that_present_RESULT) {
            if (!(this_present_RESULT && that_present_RESULT))
                return false;
            if (this.result != that.result)
                return false;
        }

        boolean this_present_CODE = true;
        boolean that_present_CODE = true;
        if (this_present_CODE || that_present_CODE) {
            if (!(this_present_CODE && that_present_CODE))
                return false;
            if (this.code != that.code)
                return false;
        }

        // For the strings, both null is equal, only one null is unequal, and otherwise
        // String.equals decides.
        boolean this_present_MSG = true && this.isSetMsg();
        boolean that_present_MSG = true && that.isSetMsg();
        if (this_present_MSG || that_present_MSG) {
            if (!(this_present_MSG && that_present_MSG))
                return false;
            if (!this.msg.equals(that.msg))
                return false;
        }

        boolean this_present_DATA = true && this.isSetData();
        boolean that_present_DATA = true && that.isSetData();
        if (this_present_DATA || that_present_DATA) {
            if (!(this_present_DATA && that_present_DATA))
                return false;
            if (!this.data.equals(that.data))
                return false;
        }

        return true;
    }

    public int hashCode() {
        return 0;
    }

    /**
     * An object of another class is ordered by class name, and a null argument throws
     * NullPointerException at getClass.
     */
    public int compareTo(Object otherObject) {
        if (!SimpleMsgResponse.class.equals(otherObject.getClass())) {
            return SimpleMsgResponse.class.getName().compareTo(otherObject.getClass().getName());
        }

        SimpleMsgResponse typedOther = (SimpleMsgResponse)otherObject;

        int lastComparison = 0;
        // Fields are compared in id order, set state first and then value when set; the first
        // nonzero result is returned. Unset sorts before set, so a response without result comes
        // before one with result 5 whatever the other fields hold, and two unset results are not
        // compared by value.
        lastComparison = TBaseHelper.compareTo(isSetResult(), typedOther.isSetResult());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetResult()) {
            lastComparison = TBaseHelper.compareTo(this.result, typedOther.result);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetCode(), typedOther.isSetCode());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCode()) {
            lastComparison = TBaseHelper.compareTo(this.code, typedOther.code);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetMsg(), typedOther.isSetMsg());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMsg()) {
            lastComparison = TBaseHelper.compareTo(this.msg, typedOther.msg);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetData(), typedOther.isSetData());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetData()) {
            lastComparison = TBaseHelper.compareTo(this.data, typedOther.data);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Fields may arrive in any order until STOP; a repeated id keeps the last value, ids not seen
     * keep the current value, and a known id with an unexpected type is skipped so the stream
     * stays aligned.
     */
    public void read(TProtocol iprot) throws TException {
        TField field;
        iprot.readStructBegin();
        while (true)
        {
            field = iprot.readFieldBegin();
            // Checked before the switch because a STOP marker has no id or value and needs no
            // readFieldEnd.
            if (field.type == TType.STOP) {
                break;
            }
            switch (field.id)
            {
                case 1: // RESULT
                    if (field.type == TType.I32) {
                        this.result = iprot.readI32();
                        // Setting the flag here is what makes result count as set after a read;
                        // msg and data need no flag.
                        setResultIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2: // CODE
                    if (field.type == TType.I32) {
                        this.code = iprot.readI32();
                        setCodeIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3: // MSG
                    if (field.type == TType.STRING) {
                        this.msg = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 4: // DATA
                    if (field.type == TType.STRING) {
                        this.data = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    // Unknown ids are skipped by their type, so extra fields from the sender don't
                    // stop the read.
                    TProtocolUtil.skip(iprot, field.type);
                    break;
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        validate();
    }

    /**
     * Applies only the keys present in iobj and leaves the rest as they were. optInt returns 0 for
     * a value it can't read as a number and still marks the field set; exceptions from the JSON
     * calls are wrapped in TException.
     */
    public void read(JSONObject iobj) throws TException {
        validate();
        try{
            if(iobj.has(RESULT_FIELD_DESC.name())) {
                this.result = iobj.optInt(RESULT_FIELD_DESC.name());
                setResultIsSet(true);
            }
            if(iobj.has(CODE_FIELD_DESC.name())) {
                this.code = iobj.optInt(CODE_FIELD_DESC.name());
                setCodeIsSet(true);
            }
            if(iobj.has(MSG_FIELD_DESC.name())) {
                this.msg = iobj.optString(MSG_FIELD_DESC.name());
            }
            if(iobj.has(DATA_FIELD_DESC.name())) {
                this.data = iobj.optString(DATA_FIELD_DESC.name());
            }
        }
        catch (Exception e){
            throw new TException(e);
        }
    }

    /**
     * Writes result and code on every call, whatever their flags, then msg and data only if
     * non-null, and closes with a stop marker; a zero result therefore still appears on the wire.
     */
    public void write(TProtocol oprot) throws TException {
        validate();

        oprot.writeStructBegin(STRUCT_DESC);
        oprot.writeFieldBegin(RESULT_FIELD_DESC);
        oprot.writeI32(this.result);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(CODE_FIELD_DESC);
        oprot.writeI32(this.code);
        oprot.writeFieldEnd();
        if (this.msg != null) {
            oprot.writeFieldBegin(MSG_FIELD_DESC);
            oprot.writeString(this.msg);
            oprot.writeFieldEnd();
        }
        if (this.data != null) {
            oprot.writeFieldBegin(DATA_FIELD_DESC);
            oprot.writeString(this.data);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Puts entries into the given object, replacing keys of the same names; both ints are always
     * added as Integer, and null strings are left out rather than written as JSON null.
     */
    public void write(JSONObject oobj) throws TException {
        validate();
        try{
            Integer resultValue=this.result;
            oobj.put(RESULT_FIELD_DESC.name(),resultValue);
            Integer codeValue=this.code;
            oobj.put(CODE_FIELD_DESC.name(),codeValue);
            if (null != this.msg){
                String msgValue=this.msg;
                oobj.put(MSG_FIELD_DESC.name(),msgValue);

            }
            if (null != this.data){
                String dataValue=this.data;
                oobj.put(DATA_FIELD_DESC.name(),dataValue);

            }
        }
        catch (Exception e){
            throw new TException(e);
        }
    }

    /**
     * Empty; the two read and two write methods all call it, so any check added here runs for
     * each.
     */
    public void validate() throws TException {
    }
}
