/*
 * Carries an int result, an int code, an optional message and an optional nested UpdateInfo, and
 * serializes it both through a Thrift TProtocol and into or out of an org.json JSONObject.
 * Presence of the two ints is kept in a two-slot boolean array, because their default 0 cannot
 * signal absence; msg and data are present exactly when non-null. The readers only assign what
 * they find, the writers always emit result and code and add msg and data when non-null, and
 * copying, comparison and equality apply the same presence rules. All work on the nested
 * UpdateInfo is passed to its own read, write, copy, compareTo and equals.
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

public class SyncInitUpdateResponse implements TBase {
    /**
     * Given to writeStructBegin; the four field descriptors supply the JSON key names and the ids
     * and types that read(TProtocol) checks before accepting a value.
     */
    private static final TStruct STRUCT_DESC = new TStruct("");
    public static final TField RESULT_FIELD_DESC = new TField("result", TType.I32, (short) 1);
    public static final TField CODE_FIELD_DESC = new TField("code", TType.I32, (short) 2);
    public static final TField MSG_FIELD_DESC = new TField("msg", TType.STRING, (short) 3);
    public static final TField DATA_FIELD_DESC = new TField("data", TType.STRUCT, (short) 4);
    private int code;
    private String msg;
    private int result;
    private UpdateInfo data;
    /**
     * One flag per primitive field, reached through the two index constants; msg and data need no
     * slot since null already marks them absent.
     */
    private boolean[] __isset_vector = new boolean[2];
    /**
     * Indexes into __isset_vector.
     */
    private static final int __RESULT_ISSET_ID = 0;
    private static final int __CODE_ISSET_ID = 1;

    /**
     * Sets both int flags regardless of the values given; updateInfo is kept as the same
     * reference, and a null msg or updateInfo simply leaves that field unset.
     */
    public SyncInitUpdateResponse(int result, int code, String msg, UpdateInfo updateInfo) {
        this.result = result;
        this.__isset_vector[__RESULT_ISSET_ID] = true;
        this.code = code;
        this.__isset_vector[__CODE_ISSET_ID] = true;
        this.msg = msg;
        this.data = updateInfo;
    }

    /**
     * Flags are copied into this object's own array, a set data becomes a new UpdateInfo built
     * from the source's, and msg is taken as the same String reference.
     */
    public SyncInitUpdateResponse(SyncInitUpdateResponse syncInitUpdateResponse) {
        System.arraycopy(syncInitUpdateResponse.__isset_vector, 0, this.__isset_vector, 0, syncInitUpdateResponse.__isset_vector.length);
        this.result = syncInitUpdateResponse.result;
        this.code = syncInitUpdateResponse.code;
        if (syncInitUpdateResponse.isSetMsg()) {
            this.msg = syncInitUpdateResponse.msg;
        }
        if (syncInitUpdateResponse.isSetData()) {
            this.data = new UpdateInfo(syncInitUpdateResponse.data);
        }
    }

    public SyncInitUpdateResponse() {
    }

    /**
     * Puts the object back into its no-argument-constructor state: flags off, ints 0, references
     * null.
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
        this.__isset_vector[__RESULT_ISSET_ID] = true;
    }

    /**
     * The stored code stays unchanged, so getResult and both writers still see the old value after
     * this call.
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
     * true is ignored because msg counts as present whenever it is non-null; false nulls it out.
     */
    public void setMsgIsSet(boolean value) {
        if (!value) {
            this.msg = null;
        }
    }

    public UpdateInfo getData() {
        return this.data;
    }

    public void setData(UpdateInfo updateInfo) {
        this.data = updateInfo;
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
     * Loops field by field until TType.STOP, then closes the struct and runs validate. A field is
     * taken only when both its id and its wire type match; otherwise TProtocolUtil.skip consumes
     * it, so one malformed field does not stop the read. Values not on the wire are left as they
     * were.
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
            // Example: id 2 sent as TType.I64 is skipped, so code and its flag keep their earlier
            // state; id 7 falls to default and is skipped as well.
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
                        // Each occurrence builds a new UpdateInfo, so any previous data object is
                        // replaced rather than merged into.
                        this.data = new UpdateInfo();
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
            tProtocol.readFieldEnd();
        }
    }

    /**
     * Each key is read only if present, so absent keys leave values and flags unchanged. A present
     * but non-numeric result or code becomes 0 through optInt and is still flagged as set.
     * Failures, including those from UpdateInfo's read, come back as a TException.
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
                this.data = new UpdateInfo();
                this.data.read(jSONObject.optJSONObject(DATA_FIELD_DESC.name()));
            }
        } catch (Exception e) {
            throw new TException(e);
        }
    }

    /**
     * result and code are written whatever their flags say; writeFieldStop closes the field list
     * so a reader looping until TType.STOP finishes.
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
     * The nested UpdateInfo writes into its own new JSONObject, which is then placed under the
     * data key; put replaces any same-named keys already in the target.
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
     * Every read and write calls this; it checks nothing, so any mix of set and unset fields
     * passes.
     */
    public void validate() throws TException {
    }

    /**
     * Another class sorts by class name. For this class, each field in id order is compared first
     * by its presence, with unset sorting before set, then by value, and the first nonzero result
     * is returned. Example: code 2 against code 9 with equal results yields a negative value and
     * msg and data are skipped. A null argument fails in getClass().
     */
    @Override
    public int compareTo(Object obj) {
        if (!SyncInitUpdateResponse.class.equals(obj.getClass())) {
            return SyncInitUpdateResponse.class.getName().compareTo(obj.getClass().getName());
        }
        SyncInitUpdateResponse syncInitUpdateResponse = (SyncInitUpdateResponse) obj;
        int compareTo = TBaseHelper.compareTo(isSetResult(), syncInitUpdateResponse.isSetResult());
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetResult()) {
            compareTo = TBaseHelper.compareTo(this.result, syncInitUpdateResponse.result);
            if (compareTo != 0) {
                return compareTo;
            }
        }
        compareTo = TBaseHelper.compareTo(isSetCode(), syncInitUpdateResponse.isSetCode());
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetCode()) {
            compareTo = TBaseHelper.compareTo(this.code, syncInitUpdateResponse.code);
            if (compareTo != 0) {
                return compareTo;
            }
        }
        compareTo = TBaseHelper.compareTo(isSetMsg(), syncInitUpdateResponse.isSetMsg());
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetMsg()) {
            compareTo = TBaseHelper.compareTo(this.msg, syncInitUpdateResponse.msg);
            if (compareTo != 0) {
                return compareTo;
            }
        }
        compareTo = TBaseHelper.compareTo(isSetData(), syncInitUpdateResponse.isSetData());
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetData()) {
            // Both sides hold data at this point, so the call cannot hit a null bean.
            compareTo = this.data.compareTo(syncInitUpdateResponse.data);
            if (compareTo != 0) {
                return compareTo;
            }
        }
        return 0;
    }

    public SyncInitUpdateResponse deepCopy() {
        return new SyncInitUpdateResponse(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        return obj instanceof SyncInitUpdateResponse ? equals((SyncInitUpdateResponse) obj) : false;
    }

    /**
     * Unlike compareTo, result and code are matched by raw value alone, ignoring their flags; msg
     * and data are equal when both are missing or both exist and are equal.
     */
    public boolean equals(SyncInitUpdateResponse syncInitUpdateResponse) {
        if (syncInitUpdateResponse == null) {
            return false;
        }
        if (this.result != syncInitUpdateResponse.result) {
            return false;
        }
        if (this.code != syncInitUpdateResponse.code) {
            return false;
        }
        boolean thisPresent = isSetMsg();
        boolean thatPresent = syncInitUpdateResponse.isSetMsg();
        if ((thisPresent || thatPresent) && !(thisPresent && thatPresent && this.msg.equals(syncInitUpdateResponse.msg))) {
            return false;
        }
        thisPresent = isSetData();
        thatPresent = syncInitUpdateResponse.isSetData();
        if (thisPresent || thatPresent) {
            return thisPresent && thatPresent && this.data.equals(syncInitUpdateResponse.data);
        } else {
            return true;
        }
    }

    /**
     * A constant for all instances, so objects that are equal always share a hash code.
     */
    @Override
    public int hashCode() {
        return 0;
    }
}
