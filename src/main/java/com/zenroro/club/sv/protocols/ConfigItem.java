/*
 * Wraps one optional list of ints, stored as a raw Vector of Integer, and converts it to and from
 * a Thrift list field and an org.json array. The list counts as present whenever the Vector is
 * non-null, so an empty Vector is still written as a zero-length list. Copying, binary writing and
 * JSON writing cast each element to Integer, so every element placed in the Vector must be an
 * Integer for them to succeed.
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

public class ConfigItem implements TBase {
    private static final TStruct STRUCT_DESC = new TStruct("");
    public static final TField POP_SECRET_LEVEL_FIELD_DESC = new TField("pop_secret_level", TType.LIST, (short) 1);
    /**
     * A raw Vector holding Integer elements; null means the field is unset.
     */
    private Vector pop_secret_level;

    public ConfigItem() {
    }

    /**
     * Builds a new Vector with the same elements, so later adds to either object do not affect the
     * other; the Integer objects themselves are shared.
     */
    public ConfigItem(ConfigItem from) {
        if (from.isSetPop_secret_level()) {
            Vector levels = new Vector();
            Enumeration elements = from.pop_secret_level.elements();
            while (elements.hasMoreElements()) {
                levels.addElement((Integer) elements.nextElement());
            }
            this.pop_secret_level = levels;
        }
    }

    /**
     * Stores the given Vector by reference, without copying it.
     */
    public ConfigItem(Vector pop_secret_level) {
        this();
        this.pop_secret_level = pop_secret_level;
    }

    public ConfigItem deepCopy() {
        return new ConfigItem(this);
    }

    /**
     * Returns 0 both when the list is unset and when it is empty.
     */
    public int getPop_secret_levelSize() {
        if (this.pop_secret_level == null) {
            return 0;
        }
        return this.pop_secret_level.size();
    }

    /**
     * Returns null, not an empty enumeration, when the list is unset, so callers must check before
     * iterating.
     */
    public Enumeration getPop_secret_levelEnumeration() {
        if (this.pop_secret_level == null) {
            return null;
        }
        return this.pop_secret_level.elements();
    }

    /**
     * Creates the Vector on first use, which also turns the field from unset to set. For example,
     * calls with 5 and then 9 on a fresh object give [5, 9].
     */
    public void addToPop_secret_level(int elem) {
        if (this.pop_secret_level == null) {
            this.pop_secret_level = new Vector();
        }
        this.pop_secret_level.addElement(new Integer(elem));
    }

    /**
     * Returns the live Vector, so changes made through it change this object.
     */
    public Vector getPop_secret_level() {
        return this.pop_secret_level;
    }

    public void setPop_secret_level(Vector pop_secret_level) {
        this.pop_secret_level = pop_secret_level;
    }

    public void unsetPop_secret_level() {
        this.pop_secret_level = null;
    }

    public boolean isSetPop_secret_level() {
        return this.pop_secret_level != null;
    }

    public void setPop_secret_levelIsSet(boolean value) {
        if (!value) {
            this.pop_secret_level = null;
        }
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof ConfigItem) {
            return equals((ConfigItem) that);
        }
        return false;
    }

    public boolean equals(ConfigItem that) {
        if (that == null) {
            return false;
        }
        boolean this_present_pop_secret_level = isSetPop_secret_level();
        boolean that_present_pop_secret_level = that.isSetPop_secret_level();
        // Vector.equals compares elements pairwise in order, so [1, 2] and [2, 1] are not equal.
        if ((this_present_pop_secret_level || that_present_pop_secret_level) && (!this_present_pop_secret_level || !that_present_pop_secret_level || !this.pop_secret_level.equals(that.pop_secret_level))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Orders an unset list before a set one, then compares the two lists through TBaseHelper.
     * Objects of other classes are ordered by class name.
     */
    public int compareTo(Object otherObject) {
        if (ConfigItem.class.equals(otherObject.getClass())) {
            ConfigItem other = (ConfigItem) otherObject;
            int lastComparison = TBaseHelper.compareTo(isSetPop_secret_level(), other.isSetPop_secret_level());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetPop_secret_level() && (lastComparison = TBaseHelper.compareTo(this.pop_secret_level, other.pop_secret_level)) != 0) {
                return lastComparison;
            }
            return 0;
        }
        return ConfigItem.class.getName().compareTo(otherObject.getClass().getName());
    }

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
                    if (field.type != TType.LIST) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        // The element type in the list header is not consulted. list.size values
                        // are read with readI32 into a Vector presized to that count, which
                        // replaces any previous list.
                        TList list = iprot.readListBegin();
                        this.pop_secret_level = new Vector(list.size);
                        for (int i = 0; i < list.size; i++) {
                            this.pop_secret_level.addElement(new Integer(iprot.readI32()));
                        }
                        iprot.readListEnd();
                        break;
                    }
                default:
                    TProtocolUtil.skip(iprot, field.type);
                    break;
            }
            iprot.readFieldEnd();
        }
    }

    public void validate() throws TException {
    }

    public void write(TProtocol oprot) throws TException {
        validate();
        oprot.writeStructBegin(STRUCT_DESC);
        if (this.pop_secret_level != null) {
            oprot.writeFieldBegin(POP_SECRET_LEVEL_FIELD_DESC);
            // The header declares the element type and a count of size(). This count must
            // match the number of writeI32 calls that follow, and every element must be an
            // Integer.
            oprot.writeListBegin(new TList(TType.I32, this.pop_secret_level.size()));
            Enumeration elements = this.pop_secret_level.elements();
            while (elements.hasMoreElements()) {
                oprot.writeI32(((Integer) elements.nextElement()).intValue());
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void clear() {
        this.pop_secret_level = null;
    }

    /**
     * If the key holds something other than an array, optJSONArray returns null and length()
     * throws; that exception is wrapped in TException and the existing list is left untouched.
     * Elements that optInt cannot convert become 0, so [3, "x"] reads as [3, 0].
     */
    public void read(JSONObject inputObject) throws TException {
        validate();
        try {
            if (inputObject.has(POP_SECRET_LEVEL_FIELD_DESC.name())) {
                JSONArray array = inputObject.optJSONArray(POP_SECRET_LEVEL_FIELD_DESC.name());
                this.pop_secret_level = new Vector(array.length());
                for (int i = 0; i < array.length(); i++) {
                    this.pop_secret_level.addElement(new Integer(array.optInt(i)));
                }
            }
        } catch (Exception e) {
            throw new TException((Throwable) e);
        }
    }

    /**
     * Writes the key only when the list is set; an empty Vector produces an empty array.
     */
    public void write(JSONObject outputObject) throws TException {
        validate();
        try {
            if (this.pop_secret_level != null) {
                JSONArray array = new JSONArray();
                Enumeration elements = this.pop_secret_level.elements();
                while (elements.hasMoreElements()) {
                    array.put((Integer) elements.nextElement());
                }
                outputObject.put(POP_SECRET_LEVEL_FIELD_DESC.name(), array);
            }
        } catch (Exception e) {
            throw new TException((Throwable) e);
        }
    }
}
