/*
 * Holds a four-field reply made of two ints, a string and a nested BlowWordsData, and converts it
 * to and from a Thrift protocol stream and an org.json object. The two ints record presence in a
 * boolean array, while the string and the nested struct count as present whenever they are
 * non-null. read(TProtocol) and read(JSONObject) fill fields in place on an existing instance, and
 * the matching write methods emit them. All four of these call validate(). equals, compareTo and
 * deepCopy walk the same four fields in id order.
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

public class BlowWordsResponse implements TBase {
    /**
     * Indexes into __isset_vector; the array length of 2 must stay equal to the number of
     * primitive fields tracked this way.
     */
    private static final int __RESULT_ISSET_ID = 0;
    private static final int __CODE_ISSET_ID = 1;
    private static final TStruct STRUCT_DESC = new TStruct("");
    /**
     * Field ids 1 to 4 are the values read() switches on, and the descriptor names are the keys
     * used by the JSON methods.
     */
    public static final TField RESULT_FIELD_DESC = new TField("result", TType.I32, (short) 1);
    public static final TField CODE_FIELD_DESC = new TField("code", TType.I32, (short) 2);
    public static final TField MSG_FIELD_DESC = new TField("msg", TType.STRING, (short) 3);
    public static final TField DATA_FIELD_DESC = new TField("data", TType.STRUCT, (short) 4);
    /**
     * Presence flags for result and code, needed because an int cannot be null; msg and data need
     * no flag.
     */
    private boolean[] __isset_vector = new boolean[2];
    private BlowWordsData data;
    private int result;
    private String msg;
    private int code;

    public BlowWordsResponse() {
    }

    /**
     * Marks both ints as set even when they are 0, while msg and data stay unset if passed as
     * null.
     */
    public BlowWordsResponse(int result, int code, String msg, BlowWordsData data) {
        this();
        this.result = result;
        setResultIsSet(true);
        this.code = code;
        setCodeIsSet(true);
        this.msg = msg;
        this.data = data;
    }

    /**
     * Copies the flag array so the copy and the source do not share it. msg is shared because
     * String is immutable, and data is rebuilt through BlowWordsData's own copy constructor.
     */
    public BlowWordsResponse(BlowWordsResponse from) {
        this.__isset_vector = new boolean[2];
        System.arraycopy(from.__isset_vector, 0, this.__isset_vector, 0, from.__isset_vector.length);
        this.result = from.result;
        this.code = from.code;
        if (from.isSetMsg()) {
            this.msg = from.msg;
        }
        if (from.isSetData()) {
            this.data = new BlowWordsData(from.data);
        }
    }

    public BlowWordsResponse deepCopy() {
        return new BlowWordsResponse(this);
    }

    public boolean isSetResult() {
        return this.__isset_vector[__RESULT_ISSET_ID];
    }

    public void setResultIsSet(boolean value) {
        this.__isset_vector[__RESULT_ISSET_ID] = value;
    }

    public int getResult() {
        return this.result;
    }

    public void setResult(int result) {
        this.result = result;
        setResultIsSet(true);
    }

    /**
     * Clears only the flag; the stored int keeps its value, so getResult() still returns it.
     */
    public void unsetResult() {
        this.__isset_vector[__RESULT_ISSET_ID] = false;
    }

    public boolean isSetCode() {
        return this.__isset_vector[__CODE_ISSET_ID];
    }

    public void setCodeIsSet(boolean value) {
        this.__isset_vector[__CODE_ISSET_ID] = value;
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
        setCodeIsSet(true);
    }

    public void unsetCode() {
        this.__isset_vector[__CODE_ISSET_ID] = false;
    }

    public boolean isSetMsg() {
        return this.msg != null;
    }

    /**
     * Passing true does nothing, because presence follows from msg being non-null; only setMsg can
     * make it set.
     */
    public void setMsgIsSet(boolean value) {
        if (!value) {
            this.msg = null;
        }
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

    public boolean isSetData() {
        return this.data != null;
    }

    public void setDataIsSet(boolean value) {
        if (!value) {
            this.data = null;
        }
    }

    public BlowWordsData getData() {
        return this.data;
    }

    public void setData(BlowWordsData data) {
        this.data = data;
    }

    public void unsetData() {
        this.data = null;
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof BlowWordsResponse) {
            return equals((BlowWordsResponse) that);
        }
        return false;
    }

    /**
     * Compares result and code by value without looking at their flags, so an unset 0 equals a set
     * 0. msg and data must be either absent on both sides, or present on both and equal.
     */
    public boolean equals(BlowWordsResponse that) {
        if (that == null) {
            return false;
        }
        if (this.result != that.result) {
            return false;
        }
        if (this.code != that.code) {
            return false;
        }
        boolean this_present_msg = isSetMsg();
        boolean that_present_msg = that.isSetMsg();
        if ((this_present_msg || that_present_msg) && (!this_present_msg || !that_present_msg || !this.msg.equals(that.msg))) {
            return false;
        }
        boolean this_present_data = isSetData();
        boolean that_present_data = that.isSetData();
        if ((this_present_data || that_present_data) && (!this_present_data || !that_present_data || !this.data.equals(that.data))) {
            return false;
        }
        return true;
    }

    /**
     * Returns the same constant for every instance, which stays consistent with equals.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Orders the fields in id order, first by whether each side is set and then by value when set,
     * and the first nonzero step decides. An object of another class is ordered by class name, and
     * a null argument throws from getClass().
     */
    public int compareTo(Object otherObject) {
        if (BlowWordsResponse.class.equals(otherObject.getClass())) {
            BlowWordsResponse other = (BlowWordsResponse) otherObject;
            int lastComparison = TBaseHelper.compareTo(isSetResult(), other.isSetResult());
            if (lastComparison != 0) {
                return lastComparison;
            }
            // The value is compared only when this side is set, which after the flag check means
            // both sides are.
            if (isSetResult() && (lastComparison = TBaseHelper.compareTo(this.result, other.result)) != 0) {
                return lastComparison;
            }
            int lastComparison2 = TBaseHelper.compareTo(isSetCode(), other.isSetCode());
            if (lastComparison2 != 0) {
                return lastComparison2;
            }
            if (isSetCode() && (lastComparison2 = TBaseHelper.compareTo(this.code, other.code)) != 0) {
                return lastComparison2;
            }
            int lastComparison3 = TBaseHelper.compareTo(isSetMsg(), other.isSetMsg());
            if (lastComparison3 != 0) {
                return lastComparison3;
            }
            if (isSetMsg() && (lastComparison3 = TBaseHelper.compareTo(this.msg, other.msg)) != 0) {
                return lastComparison3;
            }
            int lastComparison4 = TBaseHelper.compareTo(isSetData(), other.isSetData());
            if (lastComparison4 != 0) {
                return lastComparison4;
            }
            // Delegates the nested struct to BlowWordsData.compareTo.
            if (isSetData() && (lastComparison4 = this.data.compareTo(other.data)) != 0) {
                return lastComparison4;
            }
            return 0;
        }
        return BlowWordsResponse.class.getName().compareTo(otherObject.getClass().getName());
    }

    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            // The STOP marker ends the struct; validate() runs only after all fields are
            // consumed.
            if (field.type == TType.STOP) {
                iprot.readStructEnd();
                validate();
                return;
            }
            switch (field.id) {
                case 1:
                    // A field whose type does not match is skipped and keeps its previous value, as
                    // do unknown ids in the default branch.
                    if (field.type != TType.I32) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.result = iprot.readI32();
                        setResultIsSet(true);
                        break;
                    }
                case 2:
                    if (field.type != TType.I32) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.code = iprot.readI32();
                        setCodeIsSet(true);
                        break;
                    }
                case 3:
                    if (field.type != TType.STRING) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.msg = iprot.readString();
                        break;
                    }
                case 4:
                    if (field.type != TType.STRUCT) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        // Each occurrence of field 4 replaces data with a fresh instance before
                        // reading into it, so if the id repeats only the last one is kept.
                        this.data = new BlowWordsData();
                        this.data.read(iprot);
                        break;
                    }
                default:
                    TProtocolUtil.skip(iprot, field.type);
                    break;
            }
            // Called for every field, including skipped ones, so the loop stays aligned with the
            // stream.
            iprot.readFieldEnd();
        }
    }

    /**
     * Has an empty body, so the calls to it from read and write never throw.
     */
    public void validate() throws TException {
    }

    /**
     * Writes result and code without checking their flags, and writes msg and data only when
     * non-null. For example, new BlowWordsResponse(0, 7, null, null) emits fields 1 and 2 and then
     * STOP.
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
            this.data.write(oprot);
            oprot.writeFieldEnd();
        }
        // read() loops until it meets this marker.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Resets both flags, sets both ints to 0 and drops msg and data, which matches the state left
     * by the no-arg constructor.
     */
    public void clear() {
        setResultIsSet(false);
        this.result = 0;
        setCodeIsSet(false);
        this.code = 0;
        this.msg = null;
        this.data = null;
    }

    /**
     * Only keys present in the object are applied, and absent keys leave fields as they were.
     * optInt turns a value it cannot convert into 0. Any exception is rethrown as TException, and
     * fields assigned before it stay changed.
     */
    public void read(JSONObject inputObject) throws TException {
        validate();
        try {
            if (inputObject.has(RESULT_FIELD_DESC.name())) {
                this.result = inputObject.optInt(RESULT_FIELD_DESC.name());
                setResultIsSet(true);
            }
            if (inputObject.has(CODE_FIELD_DESC.name())) {
                this.code = inputObject.optInt(CODE_FIELD_DESC.name());
                setCodeIsSet(true);
            }
            if (inputObject.has(MSG_FIELD_DESC.name())) {
                this.msg = inputObject.optString(MSG_FIELD_DESC.name());
            }
            if (inputObject.has(DATA_FIELD_DESC.name())) {
                this.data = new BlowWordsData();
                this.data.read(inputObject.optJSONObject(DATA_FIELD_DESC.name()));
            }
        } catch (Exception e) {
            throw new TException((Throwable) e);
        }
    }

    /**
     * Adds keys to the caller's object rather than creating a new one. result and code are always
     * put; msg and data are put only when non-null, with data serialized into its own nested
     * JSONObject.
     */
    public void write(JSONObject outputObject) throws TException {
        validate();
        try {
            outputObject.put(RESULT_FIELD_DESC.name(), Integer.valueOf(this.result));
            outputObject.put(CODE_FIELD_DESC.name(), Integer.valueOf(this.code));
            if (this.msg != null) {
                outputObject.put(MSG_FIELD_DESC.name(), this.msg);
            }
            if (this.data != null) {
                JSONObject obj = new JSONObject();
                this.data.write(obj);
                outputObject.put(DATA_FIELD_DESC.name(), obj);
            }
        } catch (Exception e) {
            throw new TException((Throwable) e);
        }
    }
}
