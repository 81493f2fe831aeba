/*
 * Holds one alarm's settings (id, hour, minute, repeat, three on/off switches and a title) and
 * moves them to and from Thrift protocols and org.json objects. Each of the seven primitive fields
 * has a presence flag in __isset_vector, which setters, the full constructor and both read methods
 * raise, while the title counts as present whenever it is non-null. compareTo consults those
 * flags, but equals and both write methods look only at the values, so the flags affect ordering
 * and not what is sent. Reading lays fields over whatever the object already holds, so fields
 * absent from the input keep their earlier values and flags.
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

public class AlarmClock implements TBase {
    private static final TStruct STRUCT_DESC = new TStruct("");
    /**
     * The field ids 1 to 8 and the type codes are the wire contract. Changing either stops existing
     * data from reading back.
     */
    public static final TField ID_FIELD_DESC = new TField("id", TType.I32, (short) 1);
    public static final TField HOUR_FIELD_DESC = new TField("hour", TType.I32, (short) 2);
    public static final TField MINUTE_FIELD_DESC = new TField("minute", TType.I32, (short) 3);
    public static final TField REPEAT_FIELD_DESC = new TField("repeat", TType.I32, (short) 4);
    public static final TField RING_FIELD_DESC = new TField("ring", TType.BOOL, (short) 5);
    public static final TField VIBRATE_FIELD_DESC = new TField("vibrate", TType.BOOL, (short) 6);
    public static final TField ON_OFF_FIELD_DESC = new TField("onOff", TType.BOOL, (short) 7);
    public static final TField TITLE_FIELD_DESC = new TField("title", TType.STRING, (short) 8);
    /**
     * Indices into __isset_vector, used by the isSet, set…IsSet and unset methods. The array holds
     * exactly 7 slots, indices 0 to 6.
     */
    private static final int __HOUR_ISSET_ID = 1;
    private static final int __ID_ISSET_ID = 0;
    private static final int __MINUTE_ISSET_ID = 2;
    private static final int __ONOFF_ISSET_ID = 6;
    private static final int __REPEAT_ISSET_ID = 3;
    private static final int __RING_ISSET_ID = 4;
    private static final int __VIBRATE_ISSET_ID = 5;
    private int hour;
    private int id;
    /**
     * Seven presence flags, one per primitive field, indexed by the __…_ISSET_ID constants; title
     * has no slot because its presence is tested as title != null. Every constructor allocates the
     * array with all flags false.
     */
    private boolean[] __isset_vector;
    private int minute;
    private boolean onOff;
    private int repeat;
    private boolean ring;
    private String title;
    private boolean vibrate;

    /**
     * Fills in default values but leaves every flag false, so a fresh instance reports isSetHour()
     * false while getHour() returns 20, and isSetTitle() true because the default title "Alarm" is
     * non-null.
     */
    public AlarmClock() {
        this.__isset_vector = new boolean[7];
        this.hour = 20;
        this.minute = 30;
        this.repeat = 0;
        this.ring = true;
        this.vibrate = true;
        this.onOff = true;
        this.title = "Alarm";
    }

    /**
     * Calls this() first so the flag array exists before the set…IsSet calls index into it; each
     * primitive is then stored with its flag raised. A null title leaves the title absent.
     */
    public AlarmClock(int id, int hour, int minute, int repeat, boolean ring, boolean vibrate, boolean onOff, String title) {
        this();
        this.id = id;
        setIdIsSet(true);
        this.hour = hour;
        setHourIsSet(true);
        this.minute = minute;
        setMinuteIsSet(true);
        this.repeat = repeat;
        setRepeatIsSet(true);
        this.ring = ring;
        setRingIsSet(true);
        this.vibrate = vibrate;
        setVibrateIsSet(true);
        this.onOff = onOff;
        setOnOffIsSet(true);
        this.title = title;
    }

    /**
     * Copies the flags with arraycopy over the source array's length, then the values; the title
     * reference is shared with the source, and Strings are immutable.
     */
    public AlarmClock(AlarmClock other) {
        this.__isset_vector = new boolean[7];
        System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
        this.id = other.id;
        this.hour = other.hour;
        this.minute = other.minute;
        this.repeat = other.repeat;
        this.ring = other.ring;
        this.vibrate = other.vibrate;
        this.onOff = other.onOff;
        if (other.isSetTitle()) {
            this.title = other.title;
        }
    }

    /**
     * Puts the values back to the constructor defaults with id 0. Of the flags only id's is
     * cleared here; hour, minute, repeat, ring, vibrate and onOff keep whatever flags they had,
     * and the title becomes present again as "Alarm".
     */
    public void clear() {
        setIdIsSet(false);
        this.id = 0;
        this.hour = 20;
        this.minute = 30;
        this.repeat = 0;
        this.ring = true;
        this.vibrate = true;
        this.onOff = true;
        this.title = "Alarm";
    }

    /**
     * Orders by class name when the other object is a different class, otherwise field by field in
     * id, hour, minute, repeat, ring, vibrate, onOff, title order. For each field the presence
     * flags are compared before the values, and values are compared only when both sides are set.
     * Example: a default instance and one after setHour(20) differ at the hour flag even though
     * both hours are 20, while equals treats them as equal. A null argument throws
     * NullPointerException from getClass().
     */
    public int compareTo(Object otherObject) {
        if (!AlarmClock.class.equals(otherObject.getClass())) {
            return AlarmClock.class.getName().compareTo(otherObject.getClass().getName());
        }
        AlarmClock that = (AlarmClock) otherObject;
        int lastComparison = TBaseHelper.compareTo(isSetId(), that.isSetId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetId()) {
            lastComparison = TBaseHelper.compareTo(this.id, that.id);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetHour(), that.isSetHour());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetHour()) {
            lastComparison = TBaseHelper.compareTo(this.hour, that.hour);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetMinute(), that.isSetMinute());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMinute()) {
            lastComparison = TBaseHelper.compareTo(this.minute, that.minute);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetRepeat(), that.isSetRepeat());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRepeat()) {
            lastComparison = TBaseHelper.compareTo(this.repeat, that.repeat);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetRing(), that.isSetRing());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRing()) {
            lastComparison = TBaseHelper.compareTo(this.ring, that.ring);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetVibrate(), that.isSetVibrate());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetVibrate()) {
            lastComparison = TBaseHelper.compareTo(this.vibrate, that.vibrate);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetOnOff(), that.isSetOnOff());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOnOff()) {
            lastComparison = TBaseHelper.compareTo(this.onOff, that.onOff);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetTitle(), that.isSetTitle());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Title presence is title != null, so two absent titles count as equal and
        // TBaseHelper.compareTo is only reached with two non-null strings.
        if (isSetTitle()) {
            lastComparison = TBaseHelper.compareTo(this.title, that.title);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    public AlarmClock deepCopy() {
        return new AlarmClock(this);
    }

    /**
     * Compares every primitive by value and ignores the presence flags; the title must be present
     * on both sides or neither and, when present, equal by String.equals.
     */
    public boolean equals(AlarmClock that) {
        if (that == null || this.id != that.id || this.hour != that.hour || this.minute != that.minute || this.repeat != that.repeat || this.ring != that.ring || this.vibrate != that.vibrate || this.onOff != that.onOff) {
            return false;
        }
        boolean this_present_title = isSetTitle();
        boolean that_present_title = that.isSetTitle();
        if (this_present_title || that_present_title) {
            if (!this_present_title || !that_present_title) {
                return false;
            }
            if (!this.title.equals(that.title)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Hands any AlarmClock, including a subclass instance, to the typed overload, whereas
     * compareTo treats a subclass as a different class.
     */
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof AlarmClock) {
            return equals((AlarmClock) that);
        }
        return false;
    }

    public int getHour() {
        return this.hour;
    }

    public int getId() {
        return this.id;
    }

    public int getMinute() {
        return this.minute;
    }

    public int getRepeat() {
        return this.repeat;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Returns the same constant for every instance, which keeps it consistent with equals whatever
     * the field values are.
     */
    public int hashCode() {
        return 0;
    }

    public boolean isOnOff() {
        return this.onOff;
    }

    public boolean isRing() {
        return this.ring;
    }

    public boolean isSetHour() {
        return this.__isset_vector[__HOUR_ISSET_ID];
    }

    public boolean isSetId() {
        return this.__isset_vector[__ID_ISSET_ID];
    }

    public boolean isSetMinute() {
        return this.__isset_vector[__MINUTE_ISSET_ID];
    }

    public boolean isSetOnOff() {
        return this.__isset_vector[__ONOFF_ISSET_ID];
    }

    public boolean isSetRepeat() {
        return this.__isset_vector[__REPEAT_ISSET_ID];
    }

    public boolean isSetRing() {
        return this.__isset_vector[__RING_ISSET_ID];
    }

    /**
     * Presence comes from the value rather than the flag array, so setTitle(null),
     * setTitleIsSet(false) and unsetTitle() all make the title absent.
     */
    public boolean isSetTitle() {
        return this.title != null;
    }

    public boolean isSetVibrate() {
        return this.__isset_vector[__VIBRATE_ISSET_ID];
    }

    public boolean isVibrate() {
        return this.vibrate;
    }

    /**
     * Reads field headers until the STOP marker, storing each known id whose wire type matches and
     * raising its flag. A known id with an unexpected type, or an unknown id, is passed to
     * TProtocolUtil.skip so the stream is left at the next header. Fields missing from the input
     * keep their current values and flags.
     */
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            // The STOP marker ends the field list.
            if (field.type == TType.STOP) {
                break;
            }
            switch (field.id) {
                case 1:
                    if (field.type != TType.I32) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                    this.id = iprot.readI32();
                    setIdIsSet(true);
                    break;
                case 2:
                    if (field.type != TType.I32) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                    this.hour = iprot.readI32();
                    setHourIsSet(true);
                    break;
                case 3:
                    if (field.type != TType.I32) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                    this.minute = iprot.readI32();
                    setMinuteIsSet(true);
                    break;
                case 4:
                    if (field.type != TType.I32) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                    this.repeat = iprot.readI32();
                    setRepeatIsSet(true);
                    break;
                case 5:
                    if (field.type != TType.BOOL) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                    this.ring = iprot.readBool();
                    setRingIsSet(true);
                    break;
                case 6:
                    if (field.type != TType.BOOL) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                    this.vibrate = iprot.readBool();
                    setVibrateIsSet(true);
                    break;
                case 7:
                    if (field.type != TType.BOOL) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                    this.onOff = iprot.readBool();
                    setOnOffIsSet(true);
                    break;
                case 8:
                    if (field.type != TType.STRING) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                    this.title = iprot.readString();
                    break;
                // Ids outside 1 to 8 are consumed and discarded instead of failing the read.
                default:
                    TProtocolUtil.skip(iprot, field.type);
                    break;
            }
            // Every field, including skipped ones, is closed with readFieldEnd before the next
            // header is read.
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
        // validate() has an empty body, so no combination of present or missing fields is
        // rejected.
        validate();
    }

    /**
     * Applies only the keys present in the JSON object, matched by the descriptor names, and
     * raises the matching flags. optInt and optBoolean return 0 or false when a value can't be
     * read as that type, so a malformed value becomes a default instead of an error. Any exception
     * inside the try, including the one from a null json argument, is rethrown as TException.
     */
    public void read(JSONObject json) throws TException {
        validate();
        try {
            if (json.has(ID_FIELD_DESC.name())) {
                this.id = json.optInt(ID_FIELD_DESC.name());
                setIdIsSet(true);
            }
            if (json.has(HOUR_FIELD_DESC.name())) {
                this.hour = json.optInt(HOUR_FIELD_DESC.name());
                setHourIsSet(true);
            }
            if (json.has(MINUTE_FIELD_DESC.name())) {
                this.minute = json.optInt(MINUTE_FIELD_DESC.name());
                setMinuteIsSet(true);
            }
            if (json.has(REPEAT_FIELD_DESC.name())) {
                this.repeat = json.optInt(REPEAT_FIELD_DESC.name());
                setRepeatIsSet(true);
            }
            if (json.has(RING_FIELD_DESC.name())) {
                this.ring = json.optBoolean(RING_FIELD_DESC.name());
                setRingIsSet(true);
            }
            if (json.has(VIBRATE_FIELD_DESC.name())) {
                this.vibrate = json.optBoolean(VIBRATE_FIELD_DESC.name());
                setVibrateIsSet(true);
            }
            if (json.has(ON_OFF_FIELD_DESC.name())) {
                this.onOff = json.optBoolean(ON_OFF_FIELD_DESC.name());
                setOnOffIsSet(true);
            }
            // Title has no flag, so its presence follows from the assigned string alone.
            if (json.has(TITLE_FIELD_DESC.name())) {
                this.title = json.optString(TITLE_FIELD_DESC.name());
            }
        } catch (Exception e) {
            throw new TException((Throwable) e);
        }
    }

    /**
     * Like each primitive setter, this raises the field's flag, so compareTo starts comparing the
     * hour value afterwards.
     */
    public void setHour(int hour) {
        this.hour = hour;
        setHourIsSet(true);
    }

    public void setHourIsSet(boolean value) {
        this.__isset_vector[__HOUR_ISSET_ID] = value;
    }

    public void setId(int id) {
        this.id = id;
        setIdIsSet(true);
    }

    public void setIdIsSet(boolean value) {
        this.__isset_vector[__ID_ISSET_ID] = value;
    }

    public void setMinute(int minute) {
        this.minute = minute;
        setMinuteIsSet(true);
    }

    public void setMinuteIsSet(boolean value) {
        this.__isset_vector[__MINUTE_ISSET_ID] = value;
    }

    public void setOnOff(boolean onOff) {
        this.onOff = onOff;
        setOnOffIsSet(true);
    }

    public void setOnOffIsSet(boolean value) {
        this.__isset_vector[__ONOFF_ISSET_ID] = value;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
        setRepeatIsSet(true);
    }

    public void setRepeatIsSet(boolean value) {
        this.__isset_vector[__REPEAT_ISSET_ID] = value;
    }

    public void setRing(boolean ring) {
        this.ring = ring;
        setRingIsSet(true);
    }

    public void setRingIsSet(boolean value) {
        this.__isset_vector[__RING_ISSET_ID] = value;
    }

    /**
     * There is no flag to raise here; passing null has the same effect as unsetTitle().
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Only false has an effect, nulling the title; true leaves it unchanged because presence is
     * derived from a non-null value.
     */
    public void setTitleIsSet(boolean value) {
        if (!value) {
            this.title = null;
        }
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
        setVibrateIsSet(true);
    }

    public void setVibrateIsSet(boolean value) {
        this.__isset_vector[__VIBRATE_ISSET_ID] = value;
    }

    /**
     * Clears the flag but keeps the stored hour, so getHour() still returns it and both write
     * methods still emit it; the other unset methods behave the same way for their fields.
     */
    public void unsetHour() {
        this.__isset_vector[__HOUR_ISSET_ID] = false;
    }

    public void unsetId() {
        this.__isset_vector[__ID_ISSET_ID] = false;
    }

    public void unsetMinute() {
        this.__isset_vector[__MINUTE_ISSET_ID] = false;
    }

    public void unsetOnOff() {
        this.__isset_vector[__ONOFF_ISSET_ID] = false;
    }

    public void unsetRepeat() {
        this.__isset_vector[__REPEAT_ISSET_ID] = false;
    }

    public void unsetRing() {
        this.__isset_vector[__RING_ISSET_ID] = false;
    }

    public void unsetTitle() {
        this.title = null;
    }

    public void unsetVibrate() {
        this.__isset_vector[__VIBRATE_ISSET_ID] = false;
    }

    /**
     * Empty body: both reads and both writes call it, and it checks nothing.
     */
    public void validate() throws TException {
    }

    /**
     * Writes the seven primitives in id order whatever their flags, the title only when non-null,
     * and then the STOP marker. Because read raises a flag for each field it receives, a round
     * trip gives an instance with all seven flags set; a default instance comes back with hour 20
     * and minute 30 and with isSetHour() now true.
     */
    public void write(TProtocol oprot) throws TException {
        validate();
        oprot.writeStructBegin(STRUCT_DESC);
        oprot.writeFieldBegin(ID_FIELD_DESC);
        oprot.writeI32(this.id);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(HOUR_FIELD_DESC);
        oprot.writeI32(this.hour);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(MINUTE_FIELD_DESC);
        oprot.writeI32(this.minute);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(REPEAT_FIELD_DESC);
        oprot.writeI32(this.repeat);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(RING_FIELD_DESC);
        oprot.writeBool(this.ring);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(VIBRATE_FIELD_DESC);
        oprot.writeBool(this.vibrate);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(ON_OFF_FIELD_DESC);
        oprot.writeBool(this.onOff);
        oprot.writeFieldEnd();
        if (this.title != null) {
            oprot.writeFieldBegin(TITLE_FIELD_DESC);
            oprot.writeString(this.title);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Mirrors write(TProtocol): every primitive is put under its descriptor name regardless of
     * flags, the title only when non-null, and any exception is rethrown as TException. Existing
     * keys with the same names in json are overwritten by put.
     */
    public void write(JSONObject json) throws TException {
        validate();
        try {
            json.put(ID_FIELD_DESC.name(), Integer.valueOf(this.id));
            json.put(HOUR_FIELD_DESC.name(), Integer.valueOf(this.hour));
            json.put(MINUTE_FIELD_DESC.name(), Integer.valueOf(this.minute));
            json.put(REPEAT_FIELD_DESC.name(), Integer.valueOf(this.repeat));
            json.put(RING_FIELD_DESC.name(), Boolean.valueOf(this.ring));
            json.put(VIBRATE_FIELD_DESC.name(), Boolean.valueOf(this.vibrate));
            json.put(ON_OFF_FIELD_DESC.name(), Boolean.valueOf(this.onOff));
            if (this.title != null) {
                json.put(TITLE_FIELD_DESC.name(), this.title);
            }
        } catch (Exception e) {
            throw new TException((Throwable) e);
        }
    }
}
