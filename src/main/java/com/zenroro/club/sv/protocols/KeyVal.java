/*
 * Holds one integer key paired with an optional string value and moves it to and from Thrift
 * protocols and JSON objects. The key's presence is tracked in a one-slot boolean vector, while
 * the value counts as present whenever it is non-null. Readers loop over tagged fields until a
 * stop marker, skipping unknown ids or mismatched types. Writers always emit the key but emit the
 * value only when it is non-null. Copying, ordering and equality all walk the fields in id order,
 * key first, then value.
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

public class KeyVal implements TBase {

    /**
     * Used only by write as the argument to writeStructBegin; its name is empty.
     */
    private static final TStruct STRUCT_DESC = new TStruct("");

    /**
     * Ids 1 and 2 and the types I32 and STRING must match the cases in read, or incoming fields
     * get skipped; the names double as the keys used by the JSON reader and writer.
     */
    public static final TField KEY_FIELD_DESC = new TField("key", TType.I32, (short) 1);
    public static final TField VAL_FIELD_DESC = new TField("val", TType.STRING, (short) 2);
    /**
     * Being a primitive, the key cannot show absence by itself, so its presence lives in slot
     * __KEY_ISSET_ID of __isset_vector.
     */
    private int key;

    private static final int __KEY_ISSET_ID = 0;
    private boolean __isset_vector[] = new boolean[1];
    private String val;

    public KeyVal() {
    }

    /**
     * Marks the key as set; val's presence follows only from its nullness, so passing null leaves
     * it unset.
     */
    public KeyVal(int key, String val) {
        this();
        this.key = key;
        setKeyIsSet(true);
        this.val = val;
    }

    /**
     * The flag vector is reallocated and copied rather than shared, so a later setKeyIsSet on the
     * copy leaves the source's flag untouched.
     */
    public KeyVal(KeyVal other) {
        __isset_vector = new boolean[other.__isset_vector.length];
        System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
        this.key = other.key;
        if (other.isSetVal()) {
            this.val = other.val;
        }
    }

    /**
     * Returns the object to the state of the no-arg constructor: key 0 with its flag down, val
     * null.
     */
    public void clear() {
        setKeyIsSet(false);
        this.key = 0;
        this.val = null;
    }

    /**
     * Another class is ordered by class name. Otherwise each field compares presence first, where
     * unset sorts before set, and values only when both are set. Example: key unset here and set
     * to 5 on the other side gives a negative result without looking at val.
     */
    public int compareTo(Object otherObject) {
        if (!KeyVal.class.equals(otherObject.getClass())) {
            return KeyVal.class.getName().compareTo(otherObject.getClass().getName());
        }

        int lastComparison = 0;
        KeyVal other = (KeyVal) otherObject;

        lastComparison = TBaseHelper.compareTo(isSetKey(), other.isSetKey());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetKey()) {
            lastComparison = TBaseHelper.compareTo(key, other.key);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetVal(), other.isSetVal());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetVal()) {
            lastComparison = TBaseHelper.compareTo(val, other.val);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    public KeyVal deepCopy() {
        return new KeyVal(this);
    }

    /**
     * The key presence locals are fixed at true, so the key is compared by value alone; val must
     * be null on both sides or equal by String.equals.
     */
    public boolean equals(KeyVal that) {
        if (that == null) {
            return false;
        }

        boolean this_present_key = true;
        boolean that_present_key = true;
        if (this_present_key || that_present_key) {
            if (!(this_present_key && that_present_key)) {
                return false;
            }
            if (this.key != that.key) {
                return false;
            }

        }

        boolean this_present_val = true && this.isSetVal();
        boolean that_present_val = true && that.isSetVal();
        if (this_present_val || that_present_val) {
            if (!(this_present_val && that_present_val)) {
                return false;
            }
            if (!this.val.equals(that.val)) {
                return false;
            }

        }

        return true;
    }

    public boolean equals(Object otherObject) {
        if (otherObject == null)
            return false;
        if (otherObject instanceof KeyVal)
            return equals((KeyVal) otherObject);
        return false;
    }

    public int getKey() {
        return this.key;
    }

    public String getVal() {
        return this.val;
    }

    public int hashCode() {
        return 0;
    }

    public boolean isSetKey() {
        return __isset_vector[__KEY_ISSET_ID];
    }

    public boolean isSetVal() {
        return this.val != null;
    }

    /**
     * Fields may arrive in any order, and a repeated id overwrites the earlier value; validate
     * runs only after the stop marker and readStructEnd.
     */
    @Override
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
                        this.key = iprot.readI32();
                        setKeyIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == TType.STRING) {
                        this.val = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                // Unknown ids are skipped, so a stream with extra fields still parses.
                default:
                    TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        validate();
    }

    /**
     * validate runs before any field is copied. A key missing from the object leaves the current
     * value as it is; a present key that is not numeric becomes optInt's fallback of 0 yet is
     * still marked set.
     */
    public void read(JSONObject json) throws TException {
        validate();
        try {
            if (json.has(KEY_FIELD_DESC.name())) {
                this.key = json.optInt(KEY_FIELD_DESC.name());
                setKeyIsSet(true);
            }
            if (json.has(VAL_FIELD_DESC.name())) {
                this.val = json.optString(VAL_FIELD_DESC.name());
            }
        } catch (Exception e) {
            throw new TException(e);
        }
    }

    public void setKey(int key) {
        this.key = key;
        setKeyIsSet(true);
    }

    public void setKeyIsSet(boolean __value) {
        __isset_vector[__KEY_ISSET_ID] = __value;
    }

    public void setVal(String val) {
        this.val = val;
    }

    /**
     * Passing true does nothing; val can only become present by assigning a non-null string.
     */
    public void setValIsSet(boolean __value) {
        if (!__value) {
            this.val = null;
        }
    }

    /**
     * Lowers the flag only; the number stays, and write still sends it.
     */
    public void unsetKey() {
        __isset_vector[__KEY_ISSET_ID] = false;
    }

    public void unsetVal() {
        this.val = null;
    }

    public void validate() throws TException {
    }

    /**
     * The key goes out on every call, even when its flag is down, so the reading side will mark it
     * set; val is omitted when null.
     */
    public void write(TProtocol oprot) throws TException {
        validate();
        oprot.writeStructBegin(STRUCT_DESC);
        oprot.writeFieldBegin(KEY_FIELD_DESC);
        oprot.writeI32(this.key);
        oprot.writeFieldEnd();
        if (this.val != null) {
            oprot.writeFieldBegin(VAL_FIELD_DESC);
            oprot.writeString(this.val);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Follows the same presence rule as the protocol write: the key always, val only when
     * non-null, with put replacing any existing entry under those names.
     */
    public void write(JSONObject json) throws TException {
        validate();
        try {
            json.put(KEY_FIELD_DESC.name(), this.key);
            if (this.val != null) {
                json.put(VAL_FIELD_DESC.name(), this.val);
            }
        } catch (Exception e) {
            throw new TException(e);
        }
    }
}
