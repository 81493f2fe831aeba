/*
 * Carries an app configuration made of a nested ConfigItem named defaults and an earback switch,
 * and converts it to and from Thrift protocols and org.json objects. Defaults counts as present
 * when its reference is non-null, while earback has a single flag in __isset_vector that its
 * setter, the two-argument constructor and both read methods raise. compareTo checks presence
 * before values, whereas equals compares earback by value alone and both writes always emit it, so
 * the flag changes ordering but not output. The nested ConfigItem handles its own reading,
 * writing, comparing and copying.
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

public class AppconfigBean implements TBase {
    private static final TStruct STRUCT_DESC = new TStruct("");
    public static final TField DEFAULTS_FIELD_DESC = new TField("defaults", TType.STRUCT, (short) 1);
    public static final TField EARBACK_FIELD_DESC = new TField("earback", TType.BOOL, (short) 2);
    private static final int __EARBACK_ISSET_ID = 0;
    private ConfigItem defaults;
    private boolean earback;
    private boolean[] __isset_vector;

    public AppconfigBean() {
        this.__isset_vector = new boolean[1];
    }

    /**
     * Copies the flag array and earback, and builds a new ConfigItem from the source's defaults
     * through ConfigItem's copy constructor instead of sharing the reference; an absent defaults
     * stays null.
     */
    public AppconfigBean(AppconfigBean other) {
        this.__isset_vector = new boolean[1];
        System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
        if (other.isSetDefaults()) {
            this.defaults = new ConfigItem(other.defaults);
        }
        this.earback = other.earback;
    }

    /**
     * Keeps the given ConfigItem reference as is, without copying; a null defaults leaves it
     * absent, while earback is always marked set.
     */
    public AppconfigBean(ConfigItem defaults, boolean earback) {
        this();
        this.defaults = defaults;
        this.earback = earback;
        setEarbackIsSet(true);
    }

    /**
     * Returns to the state of a new instance: no defaults, and earback false with its flag
     * cleared.
     */
    public void clear() {
        this.defaults = null;
        setEarbackIsSet(false);
        this.earback = false;
    }

    /**
     * Orders by class name for mismatched classes, then by defaults presence and
     * ConfigItem.compareTo, then by earback presence and value. Example: two beans with equal
     * defaults where only one called setEarback(false) differ at the earback flag, yet equals
     * finds them equal because both values are false.
     */
    public int compareTo(Object otherObject) {
        if (!AppconfigBean.class.equals(otherObject.getClass())) {
            return AppconfigBean.class.getName().compareTo(otherObject.getClass().getName());
        }
        AppconfigBean that = (AppconfigBean) otherObject;
        int lastComparison = TBaseHelper.compareTo(isSetDefaults(), that.isSetDefaults());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDefaults()) {
            lastComparison = this.defaults.compareTo(that.defaults);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetEarback(), that.isSetEarback());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetEarback()) {
            lastComparison = TBaseHelper.compareTo(this.earback, that.earback);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    public AppconfigBean deepCopy() {
        return new AppconfigBean(this);
    }

    /**
     * Defaults must be present on both sides or neither and, when present, equal by
     * ConfigItem.equals; earback is compared by value with its flag ignored.
     */
    public boolean equals(AppconfigBean that) {
        if (that == null) {
            return false;
        }
        boolean this_present_defaults = isSetDefaults();
        boolean that_present_defaults = that.isSetDefaults();
        if (this_present_defaults || that_present_defaults) {
            if (!this_present_defaults || !that_present_defaults) {
                return false;
            }
            if (!this.defaults.equals(that.defaults)) {
                return false;
            }
        }
        if (this.earback != that.earback) {
            return false;
        }
        return true;
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof AppconfigBean) {
            return equals((AppconfigBean) that);
        }
        return false;
    }

    public ConfigItem getDefaults() {
        return this.defaults;
    }

    /**
     * Constant for every instance, so it stays consistent with equals however defaults and earback
     * differ.
     */
    public int hashCode() {
        return 0;
    }

    public boolean isEarback() {
        return this.earback;
    }

    public boolean isSetDefaults() {
        return this.defaults != null;
    }

    public boolean isSetEarback() {
        return this.__isset_vector[__EARBACK_ISSET_ID];
    }

    /**
     * The STOP branch ends the struct, runs validate and returns from inside the loop. Fields not
     * in the input keep their current values and flags.
     */
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == TType.STOP) {
                iprot.readStructEnd();
                validate();
                return;
            }
            switch (field.id) {
                case 1:
                    if (field.type != TType.STRUCT) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                    // A fresh ConfigItem reads its nested struct from the same stream and replaces
                    // any defaults held before; a field 1 of another wire type is skipped, and the
                    // old defaults are kept.
                    this.defaults = new ConfigItem();
                    this.defaults.read(iprot);
                    break;
                case 2:
                    if (field.type != TType.BOOL) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                    this.earback = iprot.readBool();
                    setEarbackIsSet(true);
                    break;
                default:
                    TProtocolUtil.skip(iprot, field.type);
                    break;
            }
            iprot.readFieldEnd();
        }
    }

    /**
     * Applies only the keys present: a defaults key gets a new ConfigItem filled from
     * optJSONObject, and earback uses optBoolean, which yields false for a value that isn't a
     * boolean. Exceptions, including the one from a null json, are rethrown as TException.
     */
    public void read(JSONObject json) throws TException {
        validate();
        try {
            if (json.has(DEFAULTS_FIELD_DESC.name())) {
                this.defaults = new ConfigItem();
                this.defaults.read(json.optJSONObject(DEFAULTS_FIELD_DESC.name()));
            }
            if (json.has(EARBACK_FIELD_DESC.name())) {
                this.earback = json.optBoolean(EARBACK_FIELD_DESC.name());
                setEarbackIsSet(true);
            }
        } catch (Exception e) {
            throw new TException((Throwable) e);
        }
    }

    public void setDefaults(ConfigItem defaults) {
        this.defaults = defaults;
    }

    /**
     * Only false acts, nulling defaults; true cannot create a ConfigItem, so it changes nothing.
     */
    public void setDefaultsIsSet(boolean value) {
        if (!value) {
            this.defaults = null;
        }
    }

    public void setEarback(boolean earback) {
        this.earback = earback;
        setEarbackIsSet(true);
    }

    public void setEarbackIsSet(boolean value) {
        this.__isset_vector[__EARBACK_ISSET_ID] = value;
    }

    public void unsetDefaults() {
        this.defaults = null;
    }

    /**
     * Clears the flag only; isEarback() and both write methods still use the stored value.
     */
    public void unsetEarback() {
        this.__isset_vector[__EARBACK_ISSET_ID] = false;
    }

    public void validate() throws TException {
    }

    /**
     * Defaults is written only when non-null, with the ConfigItem writing itself inside the field;
     * earback is always written whatever its flag, so reading this output back always leaves
     * earback flagged.
     */
    public void write(TProtocol oprot) throws TException {
        validate();
        oprot.writeStructBegin(STRUCT_DESC);
        if (this.defaults != null) {
            oprot.writeFieldBegin(DEFAULTS_FIELD_DESC);
            this.defaults.write(oprot);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(EARBACK_FIELD_DESC);
        oprot.writeBool(this.earback);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Nests defaults as its own JSON object filled by ConfigItem.write, and always puts earback.
     */
    public void write(JSONObject json) throws TException {
        validate();
        try {
            if (this.defaults != null) {
                JSONObject defaultsObj = new JSONObject();
                this.defaults.write(defaultsObj);
                json.put(DEFAULTS_FIELD_DESC.name(), defaultsObj);
            }
            json.put(EARBACK_FIELD_DESC.name(), Boolean.valueOf(this.earback));
        } catch (Exception e) {
            throw new TException((Throwable) e);
        }
    }
}
