/*
 * Holds a reply made of an int result, an int code, an optional message and an optional nested
 * SycInitConfigBean, and converts it to and from a Thrift protocol stream or an org.json
 * JSONObject. The two ints record presence in a boolean flag array because primitives cannot be
 * null, while msg and data count as present whenever they are non-null. Both readers set only the
 * fields they find, and both writers emit result and code unconditionally and the other two only
 * when non-null. Reading, writing, copying and comparing the nested bean are handed to the bean's
 * own methods.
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

public class SyncInitConfigResponse implements TBase {
    /**
     * Passed to writeStructBegin; the field descriptors below fix each field's JSON key, Thrift
     * type and wire id, and read(TProtocol) matches incoming ids 1 to 4 against these same
     * numbers.
     */
    private static final TStruct STRUCT_DESC = new TStruct("");
    public static final TField RESULT_FIELD_DESC = new TField("result", TType.I32, (short) 1);
    public static final TField CODE_FIELD_DESC = new TField("code", TType.I32, (short) 2);
    public static final TField MSG_FIELD_DESC = new TField("msg", TType.STRING, (short) 3);
    public static final TField DATA_FIELD_DESC = new TField("data", TType.STRUCT, (short) 4);
    private int code;
    private SycInitConfigBean data;
    private String msg;
    private int result;
    /**
     * Presence flags for the two primitive fields only, indexed by the constants below; since
     * result and code default to 0, the flag is what tells an explicit 0 from a value never set.
     */
    private boolean[] __isset_vector = new boolean[2];
    /**
     * Indexes into __isset_vector.
     */
    private static final int __RESULT_ISSET_ID = 0;
    private static final int __CODE_ISSET_ID = 1;

    /**
     * Marks result and code as set even when 0 is passed, while msg and data count as set only if
     * the arguments are non-null; the bean is stored by reference.
     */
    public SyncInitConfigResponse(int result, int code, String msg, SycInitConfigBean sycInitConfigBean) {
        this.result = result;
        this.__isset_vector[__RESULT_ISSET_ID] = true;
        this.code = code;
        this.__isset_vector[__CODE_ISSET_ID] = true;
        this.msg = msg;
        this.data = sycInitConfigBean;
    }

    /**
     * Backs deepCopy: the flags are copied into this object's own array, data is rebuilt through
     * SycInitConfigBean's copy constructor instead of sharing the reference, and msg keeps the
     * same String reference.
     */
    public SyncInitConfigResponse(SyncInitConfigResponse syncInitConfigResponse) {
        System.arraycopy(syncInitConfigResponse.__isset_vector, 0, this.__isset_vector, 0, syncInitConfigResponse.__isset_vector.length);
        this.result = syncInitConfigResponse.result;
        this.code = syncInitConfigResponse.code;
        if (syncInitConfigResponse.isSetMsg()) {
            this.msg = syncInitConfigResponse.msg;
        }
        if (syncInitConfigResponse.isSetData()) {
            this.data = new SycInitConfigBean(syncInitConfigResponse.data);
        }
    }

    public SyncInitConfigResponse() {
    }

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
        this.__isset_vector[__RESULT_ISSET_ID] = true;
    }

    /**
     * Clears only the flag: result keeps its old value, getResult still returns it, and both write
     * methods still emit it because they ignore the flags.
     */
    public void unsetResult() {
        this.__isset_vector[__RESULT_ISSET_ID] = false;
    }

    public boolean isSetResult() {
        return this.__isset_vector[__RESULT_ISSET_ID];
    }

    public void setResultIsSet(boolean value) {
        this.__isset_vector[__RESULT_ISSET_ID] = value;
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
        this.__isset_vector[__CODE_ISSET_ID] = true;
    }

    public void unsetCode() {
        this.__isset_vector[__CODE_ISSET_ID] = false;
    }

    public boolean isSetCode() {
        return this.__isset_vector[__CODE_ISSET_ID];
    }

    public void setCodeIsSet(boolean value) {
        this.__isset_vector[__CODE_ISSET_ID] = value;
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

    public boolean isSetMsg() {
        return this.msg != null;
    }

    /**
     * Passing true does nothing, because presence of msg means non-null; only false changes state,
     * by dropping the string.
     */
    public void setMsgIsSet(boolean value) {
        if (!value) {
            this.msg = null;
        }
    }

    public SycInitConfigBean getData() {
        return this.data;
    }

    public void setData(SycInitConfigBean sycInitConfigBean) {
        this.data = sycInitConfigBean;
    }

    public void unsetData() {
        this.data = null;
    }

    public boolean isSetData() {
        return this.data != null;
    }

    public void setDataIsSet(boolean value) {
        if (!value) {
            this.data = null;
        }
    }

    /**
     * Reads fields until a STOP marker, dispatching on field id; an unknown id, or a known id with
     * an unexpected wire type, is skipped with TProtocolUtil.skip so decoding carries on. Fields
     * absent from the stream keep their earlier values and flags, so call clear() before reusing
     * an instance.
     */
    @Override
    public void read(TProtocol tProtocol) throws TException {
        tProtocol.readStructBegin();
        while (true) {
            TField readFieldBegin = tProtocol.readFieldBegin();
            if (readFieldBegin.type == TType.STOP) {
                tProtocol.readStructEnd();
                validate();
                return;
            }
            // Example: id 1 arriving as TType.STRING is skipped, leaving result and its flag
            // untouched; if the same id arrives twice, the last value wins.
            switch (readFieldBegin.id) {
                case 1:
                    if (readFieldBegin.type == TType.I32) {
                        this.result = tProtocol.readI32();
                        this.__isset_vector[__RESULT_ISSET_ID] = true;
                        break;
                    } else {
                        TProtocolUtil.skip(tProtocol, readFieldBegin.type);
                        break;
                    }
                case 2:
                    if (readFieldBegin.type == TType.I32) {
                        this.code = tProtocol.readI32();
                        this.__isset_vector[__CODE_ISSET_ID] = true;
                        break;
                    } else {
                        TProtocolUtil.skip(tProtocol, readFieldBegin.type);
                        break;
                    }
                case 3:
                    if (readFieldBegin.type == TType.STRING) {
                        this.msg = tProtocol.readString();
                        break;
                    } else {
                        TProtocolUtil.skip(tProtocol, readFieldBegin.type);
                        break;
                    }
                case 4:
                    if (readFieldBegin.type == TType.STRUCT) {
                        this.data = new SycInitConfigBean();
                        this.data.read(tProtocol);
                        break;
                    } else {
                        TProtocolUtil.skip(tProtocol, readFieldBegin.type);
                        break;
                    }
                default:
                    TProtocolUtil.skip(tProtocol, readFieldBegin.type);
                    break;
            }
            // Runs after every field, whether handled or skipped, so each field is closed before
            // the next readFieldBegin.
            tProtocol.readFieldEnd();
        }
    }

    /**
     * Looks each field up by its descriptor name and assigns only keys that exist, so missing keys
     * leave current values and flags alone. optInt gives 0 for a non-numeric value, so
     * {"result":"x"} stores 0 and still marks result set. Any exception, including one from the
     * bean's read, is rethrown wrapped in a TException.
     */
    @Override
    public void read(JSONObject jSONObject) throws TException {
        validate();
        try {
            if (jSONObject.has(RESULT_FIELD_DESC.name())) {
                this.result = jSONObject.optInt(RESULT_FIELD_DESC.name());
                setResultIsSet(true);
            }
            if (jSONObject.has(CODE_FIELD_DESC.name())) {
                this.code = jSONObject.optInt(CODE_FIELD_DESC.name());
                setCodeIsSet(true);
            }
            if (jSONObject.has(MSG_FIELD_DESC.name())) {
                this.msg = jSONObject.optString(MSG_FIELD_DESC.name());
            }
            if (jSONObject.has(DATA_FIELD_DESC.name())) {
                this.data = new SycInitConfigBean();
                this.data.read(jSONObject.optJSONObject(DATA_FIELD_DESC.name()));
            }
        } catch (Exception e) {
            throw new TException(e);
        }
    }

    /**
     * writeFieldStop must come last so that a reader's loop, which ends on TType.STOP, terminates
     * after the optional fields.
     */
    @Override
    public void write(TProtocol tProtocol) throws TException {
        validate();
        tProtocol.writeStructBegin(STRUCT_DESC);
        tProtocol.writeFieldBegin(RESULT_FIELD_DESC);
        tProtocol.writeI32(this.result);
        tProtocol.writeFieldEnd();
        tProtocol.writeFieldBegin(CODE_FIELD_DESC);
        tProtocol.writeI32(this.code);
        tProtocol.writeFieldEnd();
        if (this.msg != null) {
            tProtocol.writeFieldBegin(MSG_FIELD_DESC);
            tProtocol.writeString(this.msg);
            tProtocol.writeFieldEnd();
        }
        if (this.data != null) {
            tProtocol.writeFieldBegin(DATA_FIELD_DESC);
            this.data.write(tProtocol);
            tProtocol.writeFieldEnd();
        }
        tProtocol.writeFieldStop();
        tProtocol.writeStructEnd();
    }

    /**
     * Mirrors the protocol writer; data is written into a fresh JSONObject that is then nested
     * under its key, and put overwrites any same-named keys already in the target.
     */
    @Override
    public void write(JSONObject jSONObject) throws TException {
        validate();
        try {
            jSONObject.put(RESULT_FIELD_DESC.name(), Integer.valueOf(this.result));
            jSONObject.put(CODE_FIELD_DESC.name(), Integer.valueOf(this.code));
            if (this.msg != null) {
                jSONObject.put(MSG_FIELD_DESC.name(), this.msg);
            }
            if (this.data != null) {
                JSONObject jSONObject2 = new JSONObject();
                this.data.write(jSONObject2);
                jSONObject.put(DATA_FIELD_DESC.name(), jSONObject2);
            }
        } catch (Exception e) {
            throw new TException(e);
        }
    }

    /**
     * Called by both writers and both readers; it has no checks, so no field is required.
     */
    public void validate() throws TException {
    }

    /**
     * Objects of another class are ordered by class name; otherwise fields are compared in id
     * order, first by presence (unset before set) and then by value, returning at the first
     * difference. Example: this with result set to 5 and the other with result unset gives a
     * positive value before any value is compared. A null argument throws NullPointerException
     * from getClass().
     */
    @Override
    public int compareTo(Object obj) {
        if (!SyncInitConfigResponse.class.equals(obj.getClass())) {
            return SyncInitConfigResponse.class.getName().compareTo(obj.getClass().getName());
        }
        SyncInitConfigResponse syncInitConfigResponse = (SyncInitConfigResponse) obj;
        int compareTo = TBaseHelper.compareTo(isSetResult(), syncInitConfigResponse.isSetResult());
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetResult()) {
            compareTo = TBaseHelper.compareTo(this.result, syncInitConfigResponse.result);
            if (compareTo != 0) {
                return compareTo;
            }
        }
        compareTo = TBaseHelper.compareTo(isSetCode(), syncInitConfigResponse.isSetCode());
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetCode()) {
            compareTo = TBaseHelper.compareTo(this.code, syncInitConfigResponse.code);
            if (compareTo != 0) {
                return compareTo;
            }
        }
        compareTo = TBaseHelper.compareTo(isSetMsg(), syncInitConfigResponse.isSetMsg());
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetMsg()) {
            compareTo = TBaseHelper.compareTo(this.msg, syncInitConfigResponse.msg);
            if (compareTo != 0) {
                return compareTo;
            }
        }
        compareTo = TBaseHelper.compareTo(isSetData(), syncInitConfigResponse.isSetData());
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetData()) {
            // Reached only when both sides have data, so neither bean is null here.
            compareTo = this.data.compareTo(syncInitConfigResponse.data);
            if (compareTo != 0) {
                return compareTo;
            }
        }
        return 0;
    }

    public SyncInitConfigResponse deepCopy() {
        return new SyncInitConfigResponse(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        return obj instanceof SyncInitConfigResponse ? equals((SyncInitConfigResponse) obj) : false;
    }

    /**
     * result and code are compared by raw value without their flags, so an unset 0 equals a set 0;
     * msg and data match when both are absent or both are present and equal.
     */
    public boolean equals(SyncInitConfigResponse syncInitConfigResponse) {
        if (syncInitConfigResponse == null) {
            return false;
        }
        if (this.result != syncInitConfigResponse.result) {
            return false;
        }
        if (this.code != syncInitConfigResponse.code) {
            return false;
        }
        boolean thisPresent = isSetMsg();
        boolean thatPresent = syncInitConfigResponse.isSetMsg();
        if ((thisPresent || thatPresent) && !(thisPresent && thatPresent && this.msg.equals(syncInitConfigResponse.msg))) {
            return false;
        }
        thisPresent = isSetData();
        thatPresent = syncInitConfigResponse.isSetData();
        if (thisPresent || thatPresent) {
            return thisPresent && thatPresent && this.data.equals(syncInitConfigResponse.data);
        } else {
            return true;
        }
    }

    /**
     * Returns the same value for every instance, which keeps it consistent with equals whatever
     * the fields hold.
     */
    @Override
    public int hashCode() {
        return 0;
    }
}
