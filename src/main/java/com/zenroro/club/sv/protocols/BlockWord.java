/*
 * Reads and writes one block-word row through Thrift's field-by-field protocol and through JSON,
 * with every path driven by the FIELDS table. Each entry in that table gives a field's name, type
 * and id, and the private get/set switch maps an id to its backing field. Copying, comparing and
 * both formats walk the same table in id order. To add a field you need a descriptor, a FIELDS
 * entry and a case in both get and set.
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
 * One blocked word with the country it applies to, its status and times; a row of the block-word
 * table. Null strings are "unset"; the numbers are always written.
 */
public class BlockWord implements TBase {
    private static final TStruct STRUCT_DESC = new TStruct("");
    /**
     * These ids are the wire ids, and get/set switch on the same numbers, so changing an id here
     * means changing the matching cases too.
     */
    public static final TField _ID_FIELD_DESC = new TField("_id", TType.I32, (short) 1);
    public static final TField WORDS_FIELD_DESC = new TField("words", TType.STRING, (short) 2);
    public static final TField COUNTRY_TYPE_FIELD_DESC = new TField("country_type", TType.I32, (short) 3);
    public static final TField STATUS_FIELD_DESC = new TField("status", TType.I32, (short) 4);
    public static final TField EXT_FIELD_DESC = new TField("ext", TType.STRING, (short) 5);
    public static final TField CREATE_TIME_FIELD_DESC = new TField("create_time", TType.I64, (short) 6);
    public static final TField UPDATE_TIME_FIELD_DESC = new TField("update_time", TType.I64, (short) 7);
    /**
     * The order here is the order fields are written and compared, so _id decides a comparison
     * before any other field.
     */
    private static final TField[] FIELDS = {_ID_FIELD_DESC, WORDS_FIELD_DESC, COUNTRY_TYPE_FIELD_DESC,
            STATUS_FIELD_DESC, EXT_FIELD_DESC, CREATE_TIME_FIELD_DESC, UPDATE_TIME_FIELD_DESC};

    private int _id;
    private String words;
    private int country_type;
    private int status;
    private String ext;
    private long create_time;
    private long update_time;

    public BlockWord() {
    }

    /**
     * Strings are immutable and numbers are boxed copies, so moving each value through get/set is
     * enough for a deep copy.
     */
    public BlockWord(BlockWord other) {
        for (TField f : FIELDS) {
            set(f.id, other.get(f.id));
        }
    }

    public int get_id() {
        return _id;
    }

    public String getWords() {
        return words;
    }

    public int getCountry_type() {
        return country_type;
    }

    public int getStatus() {
        return status;
    }

    public String getExt() {
        return ext;
    }

    public long getCreate_time() {
        return create_time;
    }

    public long getUpdate_time() {
        return update_time;
    }

    /**
     * Numbers come back boxed and so are never null. Any id other than 1 to 6 falls to
     * update_time, so callers pass only ids from FIELDS.
     */
    private Object get(short id) {
        switch (id) {
            case 1: return _id;
            case 2: return words;
            case 3: return country_type;
            case 4: return status;
            case 5: return ext;
            case 6: return create_time;
            default: return update_time;
        }
    }

    /**
     * The value must be the field's boxed type, Integer for i32 and Long for i64. Passing an
     * Integer for id 6 throws ClassCastException, and a null for a numeric id throws
     * NullPointerException on unboxing.
     */
    private void set(short id, Object value) {
        switch (id) {
            case 1: _id = (Integer) value; break;
            case 2: words = (String) value; break;
            case 3: country_type = (Integer) value; break;
            case 4: status = (Integer) value; break;
            case 5: ext = (String) value; break;
            case 6: create_time = (Long) value; break;
            default: update_time = (Long) value; break;
        }
    }

    /**
     * Returns null when the id is not part of this struct; read treats that as a field to skip.
     */
    private static TField field(short id) {
        for (TField f : FIELDS) {
            if (f.id == id) {
                return f;
            }
        }
        return null;
    }

    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            TField known = field(field.id);
            // An unknown id, or a known id arriving with another type, is skipped whole so the
            // stream stays in step. For example, field 3 sent as a STRING is skipped and
            // country_type keeps its value.
            if (known == null || known.type != field.type) {
                TProtocolUtil.skip(iprot, field.type);
            } else if (field.type == TType.STRING) {
                set(field.id, iprot.readString());
            } else if (field.type == TType.I64) {
                set(field.id, iprot.readI64());
            } else {
                set(field.id, iprot.readI32());
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
        validate();
    }

    public void write(TProtocol oprot) throws TException {
        validate();
        oprot.writeStructBegin(STRUCT_DESC);
        for (TField f : FIELDS) {
            Object value = get(f.id);
            // Only the two strings can be null, so they are left out when unset, while the numeric
            // fields are written even when 0.
            if (value == null) {
                continue;
            }
            oprot.writeFieldBegin(f);
            if (f.type == TType.STRING) {
                oprot.writeString((String) value);
            } else if (f.type == TType.I64) {
                oprot.writeI64((Long) value);
            } else {
                oprot.writeI32((Integer) value);
            }
            oprot.writeFieldEnd();
        }
        // The stop marker is what ends the field loop in read.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Only keys present in the JSON change a field; the others keep their current values, so
     * reading into a used object merges rather than replaces.
     */
    public void read(JSONObject json) throws TException {
        validate();
        for (TField f : FIELDS) {
            if (!json.has(f.name())) {
                continue;
            }
            if (f.type == TType.STRING) {
                set(f.id, json.optString(f.name()));
            } else if (f.type == TType.I64) {
                set(f.id, json.optLong(f.name()));
            } else {
                set(f.id, json.optInt(f.name()));
            }
        }
    }

    public void write(JSONObject json) throws TException {
        validate();
        try {
            for (TField f : FIELDS) {
                Object value = get(f.id);
                if (value != null) {
                    json.put(f.name(), value);
                }
            }
        } catch (Exception e) {
            // A JSONException is wrapped so callers handle only TException.
            throw new TException(e);
        }
    }

    public int compareTo(Object otherObject) {
        if (!BlockWord.class.equals(otherObject.getClass())) {
            return BlockWord.class.getName().compareTo(otherObject.getClass().getName());
        }
        BlockWord other = (BlockWord) otherObject;
        for (TField f : FIELDS) {
            Object a = get(f.id), b = other.get(f.id);
            // False sorts before true, so an unset string field orders before a set one. Values
            // are compared only when both are set.
            int c = TBaseHelper.compareTo(a != null, b != null);
            if (c == 0 && a != null) {
                c = TBaseHelper.compareTo(a, b);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    public void clear() {
        // Leaves the object as the no-arg constructor does.
        _id = country_type = status = 0;
        words = ext = null;
        create_time = update_time = 0;
    }

    public BlockWord deepCopy() {
        return new BlockWord(this);
    }

    public void validate() throws TException {
    }
}
