/*
 * Holds four optional lists of KeyVal entries, a positive and a negative list each for video and
 * for voice, and moves them between memory and either a Thrift protocol stream or a JSON object. A
 * list counts as set when its field is non-null. The binary and JSON read and write methods carry
 * only set lists, so a null list and an empty list stay distinct across a round trip. The binary
 * form tags the lists with field ids 1, 2, 4 and 5, while the JSON form keys them by the names in
 * the field descriptors. Copying, equality and ordering walk the four lists in the same fixed
 * order and check presence before contents.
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

/**
 * Implements Thrift's TBase contract by hand over raw Vectors. The copy constructor and both write
 * methods cast each element to KeyVal, so an element of any other type added through a setter
 * fails there with ClassCastException.
 */
public class RealTimeCommentBean implements TBase {
    private static final TStruct STRUCT_DESC = new TStruct("");
    /**
     * Field descriptors are shared by both formats: the id is the tag that write puts on the wire
     * and that read switches on, and the name is the JSON key. Id 3 is not used, so a stream
     * carrying it lands in read's default branch and is skipped.
     */
    public static final TField VIDEO_POSITIVE_FIELD_DESC = new TField("video_positive", TType.LIST, (short)1);
    public static final TField VIDEO_NEGATIVE_FIELD_DESC = new TField("video_negative", TType.LIST, (short)2);
    public static final TField VOICE_POSITIVE_FIELD_DESC = new TField("voice_positive", TType.LIST, (short)4);
    public static final TField VOICE_NEGATIVE_FIELD_DESC = new TField("voice_negative", TType.LIST, (short)5);
    /**
     * Null means unset. Every accessor, isSet check and serializer keys off that null test, so
     * there is no separate presence flag.
     */
    private Vector video_positive;
    private Vector video_negative;
    private Vector voice_positive;
    private Vector voice_negative;

    /**
     * Leaves all four lists unset.
     */
    public RealTimeCommentBean() {
    }

    /**
     * Copy constructor behind deepCopy. Each set list in other is rebuilt as a new Vector whose
     * entries come from KeyVal's copy constructor, so adding to or removing from a list of the
     * copy leaves other's lists untouched. Lists that are unset in other stay null here.
     */
    public RealTimeCommentBean(RealTimeCommentBean other) {
        Enumeration enumeration;
        // Only set lists are copied, and each copy keeps the element order of the source.
        if (other.isSetVideo_positive()) {
            Vector copy = new Vector();
            enumeration = other.video_positive.elements();

            while(enumeration.hasMoreElements()) {
                KeyVal elem = (KeyVal)enumeration.nextElement();
                copy.addElement(new KeyVal(elem));
            }

            this.video_positive = copy;
        }

        if (other.isSetVideo_negative()) {
            Vector copy = new Vector();
            enumeration = other.video_negative.elements();

            while(enumeration.hasMoreElements()) {
                KeyVal elem = (KeyVal)enumeration.nextElement();
                copy.addElement(new KeyVal(elem));
            }

            this.video_negative = copy;
        }

        if (other.isSetVoice_positive()) {
            Vector copy = new Vector();
            enumeration = other.voice_positive.elements();

            while(enumeration.hasMoreElements()) {
                KeyVal elem = (KeyVal)enumeration.nextElement();
                copy.addElement(new KeyVal(elem));
            }

            this.voice_positive = copy;
        }

        if (other.isSetVoice_negative()) {
            Vector copy = new Vector();
            enumeration = other.voice_negative.elements();

            while(enumeration.hasMoreElements()) {
                KeyVal elem = (KeyVal)enumeration.nextElement();
                copy.addElement(new KeyVal(elem));
            }

            this.voice_negative = copy;
        }
    }

    /**
     * Stores the four vectors by reference without copying them, so later changes the caller makes
     * to those vectors show through this object. Passing null for any of them leaves that list
     * unset.
     */
    public RealTimeCommentBean(Vector video_positive, Vector video_negative, Vector voice_positive, Vector voice_negative) {
        this();
        this.video_positive = video_positive;
        this.video_negative = video_negative;
        this.voice_positive = voice_positive;
        this.voice_negative = voice_negative;
    }

    /**
     * Creates the list on the first add, which also turns it from unset into set. For example, on
     * a fresh bean one call leaves getVideo_negativeSize() at 1 and isSetVideo_negative() true.
     * The other three addTo methods work the same way.
     */
    public void addToVideo_negative(KeyVal elem) {
        if (this.video_negative == null) {
            this.video_negative = new Vector();
        }

        this.video_negative.addElement(elem);
    }

    public void addToVideo_positive(KeyVal elem) {
        if (this.video_positive == null) {
            this.video_positive = new Vector();
        }

        this.video_positive.addElement(elem);
    }

    public void addToVoice_negative(KeyVal elem) {
        if (this.voice_negative == null) {
            this.voice_negative = new Vector();
        }

        this.voice_negative.addElement(elem);
    }

    public void addToVoice_positive(KeyVal elem) {
        if (this.voice_positive == null) {
            this.voice_positive = new Vector();
        }

        this.voice_positive.addElement(elem);
    }

    /**
     * Returns the bean to its freshly constructed state, with all four lists unset.
     */
    public void clear() {
        this.video_positive = null;
        this.video_negative = null;
        this.voice_positive = null;
        this.voice_negative = null;
    }

    /**
     * Orders first by class: an object of another class compares by class name, and a null
     * argument throws NullPointerException from getClass. Within this class the lists are compared
     * in the order video_positive, video_negative, voice_positive, voice_negative, and the first
     * nonzero result is returned.
     */
    public int compareTo(Object otherObj) {
        if (!RealTimeCommentBean.class.equals(otherObj.getClass())) {
            return RealTimeCommentBean.class.getName().compareTo(otherObj.getClass().getName());
        } else {
            RealTimeCommentBean other = (RealTimeCommentBean)otherObj;
            int lastComparison = 0;
            // Presence is compared before contents, and under Thrift's boolean comparison an unset
            // list sorts ahead of a set one. Contents are compared only when this side is set,
            // which after the presence check means both sides are.
            lastComparison = TBaseHelper.compareTo(this.isSetVideo_positive(), other.isSetVideo_positive());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (this.isSetVideo_positive()) {
                lastComparison = TBaseHelper.compareTo(this.video_positive, other.video_positive);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = TBaseHelper.compareTo(this.isSetVideo_negative(), other.isSetVideo_negative());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (this.isSetVideo_negative()) {
                lastComparison = TBaseHelper.compareTo(this.video_negative, other.video_negative);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = TBaseHelper.compareTo(this.isSetVoice_positive(), other.isSetVoice_positive());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (this.isSetVoice_positive()) {
                lastComparison = TBaseHelper.compareTo(this.voice_positive, other.voice_positive);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = TBaseHelper.compareTo(this.isSetVoice_negative(), other.isSetVoice_negative());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (this.isSetVoice_negative()) {
                lastComparison = TBaseHelper.compareTo(this.voice_negative, other.voice_negative);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            // Reached only when every list matches in presence and, where set, in contents.
            return 0;
        }
    }

    /**
     * Goes through the copy constructor, so the result shares no Vector with this bean.
     */
    public RealTimeCommentBean deepCopy() {
        return new RealTimeCommentBean(this);
    }

    /**
     * Typed equality: each pair of lists must be either both unset, or both set and equal by
     * Vector.equals, which compares element by element through KeyVal.equals. An unset list and a
     * set empty list are therefore not equal.
     */
    public boolean equals(RealTimeCommentBean that) {
        if (that == null) {
            return false;
        } else {
            boolean this_present_video_positive = this.isSetVideo_positive();
            boolean that_present_video_positive = that.isSetVideo_positive();
            // The nested conditions short-circuit, so later lists are not examined once an earlier
            // pair differs.
            if (!this_present_video_positive && !that_present_video_positive || this_present_video_positive && that_present_video_positive && this.video_positive.equals(that.video_positive)) {
                boolean this_present_video_negative = this.isSetVideo_negative();
                boolean that_present_video_negative = that.isSetVideo_negative();
                if (!this_present_video_negative && !that_present_video_negative || this_present_video_negative && that_present_video_negative && this.video_negative.equals(that.video_negative)) {
                    boolean this_present_voice_positive = this.isSetVoice_positive();
                    boolean that_present_voice_positive = that.isSetVoice_positive();
                    if (!this_present_voice_positive && !that_present_voice_positive || this_present_voice_positive && that_present_voice_positive && this.voice_positive.equals(that.voice_positive)) {
                        boolean this_present_voice_negative = this.isSetVoice_negative();
                        boolean that_present_voice_negative = that.isSetVoice_negative();
                        return !this_present_voice_negative && !that_present_voice_negative || this_present_voice_negative && that_present_voice_negative && this.voice_negative.equals(that.voice_negative);
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Routes any RealTimeCommentBean to the typed overload. Null and objects of other types give
     * false.
     */
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        } else {
            return that instanceof RealTimeCommentBean ? this.equals((RealTimeCommentBean)that) : false;
        }
    }

    /**
     * Returns the internal Vector itself, so edits to it change this bean, and returns null when
     * the list is unset.
     */
    public Vector getVideo_negative() {
        return this.video_negative;
    }

    /**
     * Returns null rather than an empty enumeration when the list is unset, so callers must test
     * for null. The Size methods instead report 0 for an unset list.
     */
    public Enumeration getVideo_negativeEnumeration() {
        return this.video_negative == null ? null : this.video_negative.elements();
    }

    public int getVideo_negativeSize() {
        return this.video_negative == null ? 0 : this.video_negative.size();
    }

    public Vector getVideo_positive() {
        return this.video_positive;
    }

    public Enumeration getVideo_positiveEnumeration() {
        return this.video_positive == null ? null : this.video_positive.elements();
    }

    public int getVideo_positiveSize() {
        return this.video_positive == null ? 0 : this.video_positive.size();
    }

    public Vector getVoice_negative() {
        return this.voice_negative;
    }

    public Enumeration getVoice_negativeEnumeration() {
        return this.voice_negative == null ? null : this.voice_negative.elements();
    }

    public int getVoice_negativeSize() {
        return this.voice_negative == null ? 0 : this.voice_negative.size();
    }

    public Vector getVoice_positive() {
        return this.voice_positive;
    }

    public Enumeration getVoice_positiveEnumeration() {
        return this.voice_positive == null ? null : this.voice_positive.elements();
    }

    public int getVoice_positiveSize() {
        return this.voice_positive == null ? 0 : this.voice_positive.size();
    }

    /**
     * Returns 0 for every bean, which is consistent with equals because equal beans share that
     * value.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Presence test used by the copy constructor, equals and compareTo.
     */
    public boolean isSetVideo_negative() {
        return this.video_negative != null;
    }

    public boolean isSetVideo_positive() {
        return this.video_positive != null;
    }

    public boolean isSetVoice_negative() {
        return this.voice_negative != null;
    }

    public boolean isSetVoice_positive() {
        return this.voice_positive != null;
    }

    /**
     * Reads one struct from the protocol field by field until the STOP marker. Only lists present
     * in the stream are replaced. A list absent from the stream keeps the value it held before the
     * call, so reading into a reused bean merges with its earlier state unless clear is called
     * first.
     */
    public void read(TProtocol iprot) throws TException {
        TField field = null;
        iprot.readStructBegin();

        while(true) {
            field = iprot.readFieldBegin();
            // STOP is the marker that write emits through writeFieldStop. Reaching
            // it ends the struct, and validate runs only after the whole struct has been consumed.
            if (field.type == TType.STOP) {
                iprot.readStructEnd();
                this.validate();
                return;
            }

            TList list;
            int i;
            KeyVal elem;
            // Dispatch is by field id, not by name. Ids 1, 2, 4 and 5 map to the four lists, and
            // any other id, including 3, goes to the default branch.
            switch (field.id) {
            case 1:
                // A known id that arrives with a type other than LIST is skipped instead of read,
                // so a mistyped field leaves that list as it was.
                if (field.type == TType.LIST) {
                    list = iprot.readListBegin();
                    // The declared element count sizes the Vector and bounds the loop. Each KeyVal
                    // reads its own struct from the same protocol, so entries are consumed
                    // strictly in order. For example, a header with size 2 reads exactly two
                    // KeyVal structs before readListEnd.
                    this.video_positive = new Vector(list.size);

                    for(i = 0; i < list.size; ++i) {
                        elem = new KeyVal();
                        elem.read(iprot);
                        this.video_positive.addElement(elem);
                    }

                    iprot.readListEnd();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 2:
                if (field.type == TType.LIST) {
                    list = iprot.readListBegin();
                    this.video_negative = new Vector(list.size);

                    for(i = 0; i < list.size; ++i) {
                        elem = new KeyVal();
                        elem.read(iprot);
                        this.video_negative.addElement(elem);
                    }

                    iprot.readListEnd();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 4:
                if (field.type == TType.LIST) {
                    list = iprot.readListBegin();
                    this.voice_positive = new Vector(list.size);

                    for(i = 0; i < list.size; ++i) {
                        elem = new KeyVal();
                        elem.read(iprot);
                        this.voice_positive.addElement(elem);
                    }

                    iprot.readListEnd();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 5:
                if (field.type == TType.LIST) {
                    list = iprot.readListBegin();
                    this.voice_negative = new Vector(list.size);

                    for(i = 0; i < list.size; ++i) {
                        elem = new KeyVal();
                        elem.read(iprot);
                        this.voice_negative.addElement(elem);
                    }

                    iprot.readListEnd();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            // TProtocolUtil.skip consumes the whole value of the given type, which keeps the
            // stream aligned on the next field header.
            default:
                TProtocolUtil.skip(iprot, field.type);
            }

            // Closes each field, whether it was read or skipped, before the next readFieldBegin.
            iprot.readFieldEnd();
        }
    }

    /**
     * Fills the lists from a JSON object keyed by the field names. As with the binary read, an
     * absent key leaves its list unchanged and a present key replaces the list outright.
     */
    public void read(JSONObject oprot) throws TException {
        // Here validate runs before any key is read, whereas the binary read calls it after the
        // struct ends.
        this.validate();

        int i;
        JSONArray array;
        JSONObject obj;
        KeyVal elem;
        try {
            if (oprot.has(VIDEO_POSITIVE_FIELD_DESC.name())) {
                // optJSONArray yields null when the value is not an array, and the length call
                // that follows then throws; the catch below wraps that as a TException. An empty
                // array gives a set list of size 0.
                array = oprot.optJSONArray(VIDEO_POSITIVE_FIELD_DESC.name());
                this.video_positive = new Vector(array.length());

                for(i = 0; i < array.length(); ++i) {
                    elem = new KeyVal();
                    // optJSONObject returns null for an element that is not a JSON object, and
                    // that null is what KeyVal.read receives.
                    obj = array.optJSONObject(i);
                    elem.read(obj);
                    this.video_positive.addElement(elem);
                }
            }

            if (oprot.has(VIDEO_NEGATIVE_FIELD_DESC.name())) {
                array = oprot.optJSONArray(VIDEO_NEGATIVE_FIELD_DESC.name());
                this.video_negative = new Vector(array.length());

                for(i = 0; i < array.length(); ++i) {
                    elem = new KeyVal();
                    obj = array.optJSONObject(i);
                    elem.read(obj);
                    this.video_negative.addElement(elem);
                }
            }

            if (oprot.has(VOICE_POSITIVE_FIELD_DESC.name())) {
                array = oprot.optJSONArray(VOICE_POSITIVE_FIELD_DESC.name());
                this.voice_positive = new Vector(array.length());

                for(i = 0; i < array.length(); ++i) {
                    elem = new KeyVal();
                    obj = array.optJSONObject(i);
                    elem.read(obj);
                    this.voice_positive.addElement(elem);
                }
            }

            if (oprot.has(VOICE_NEGATIVE_FIELD_DESC.name())) {
                array = oprot.optJSONArray(VOICE_NEGATIVE_FIELD_DESC.name());
                this.voice_negative = new Vector(array.length());

                for(i = 0; i < array.length(); ++i) {
                    elem = new KeyVal();
                    obj = array.optJSONObject(i);
                    elem.read(obj);
                    this.voice_negative.addElement(elem);
                }
            }

        } catch (Exception e) {
            // A failure anywhere in the block, whether from the JSON library or from KeyVal.read,
            // surfaces as a TException with the original exception as its cause.
            throw new TException(e);
        }
    }

    /**
     * Stores the vector by reference, and null unsets the list.
     */
    public void setVideo_negative(Vector video_negative) {
        this.video_negative = video_negative;
    }

    /**
     * Only false has an effect, unsetting the list. True leaves the field as it is, because
     * presence is the non-null reference itself. The other three IsSet setters behave the same
     * way.
     */
    public void setVideo_negativeIsSet(boolean value) {
        if (!value) {
            this.video_negative = null;
        }

    }

    public void setVideo_positive(Vector video_positive) {
        this.video_positive = video_positive;
    }

    public void setVideo_positiveIsSet(boolean value) {
        if (!value) {
            this.video_positive = null;
        }

    }

    public void setVoice_negative(Vector voice_negative) {
        this.voice_negative = voice_negative;
    }

    public void setVoice_negativeIsSet(boolean value) {
        if (!value) {
            this.voice_negative = null;
        }

    }

    public void setVoice_positive(Vector voice_positive) {
        this.voice_positive = voice_positive;
    }

    public void setVoice_positiveIsSet(boolean value) {
        if (!value) {
            this.voice_positive = null;
        }

    }

    /**
     * Same effect as setVideo_negativeIsSet(false).
     */
    public void unsetVideo_negative() {
        this.video_negative = null;
    }

    public void unsetVideo_positive() {
        this.video_positive = null;
    }

    public void unsetVoice_negative() {
        this.voice_negative = null;
    }

    public void unsetVoice_positive() {
        this.voice_positive = null;
    }

    /**
     * Has no required fields to check, so it accepts every state. Both write methods and both read
     * methods call it.
     */
    public void validate() throws TException {
    }

    /**
     * Writes the struct as field headers, each followed by a list of KeyVal structs, and ends with
     * the STOP marker that read looks for. Set lists are written in id order 1, 2, 4, 5, and unset
     * lists produce no field at all.
     */
    public void write(TProtocol oprot) throws TException {
        this.validate();
        oprot.writeStructBegin(STRUCT_DESC);
        Enumeration enumeration;
        KeyVal elem;
        if (this.video_positive != null) {
            oprot.writeFieldBegin(VIDEO_POSITIVE_FIELD_DESC);
            // The list header declares STRUCT elements and the current size. For example, a set
            // but empty video_positive is written as field 1 with a count of 0, and read turns
            // that back into an empty, set list.
            oprot.writeListBegin(new TList(TType.STRUCT, this.video_positive.size()));
            enumeration = this.video_positive.elements();

            while(enumeration.hasMoreElements()) {
                elem = (KeyVal)enumeration.nextElement();
                elem.write(oprot);
            }

            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }

        if (this.video_negative != null) {
            oprot.writeFieldBegin(VIDEO_NEGATIVE_FIELD_DESC);
            oprot.writeListBegin(new TList(TType.STRUCT, this.video_negative.size()));
            enumeration = this.video_negative.elements();

            while(enumeration.hasMoreElements()) {
                elem = (KeyVal)enumeration.nextElement();
                elem.write(oprot);
            }

            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }

        if (this.voice_positive != null) {
            oprot.writeFieldBegin(VOICE_POSITIVE_FIELD_DESC);
            oprot.writeListBegin(new TList(TType.STRUCT, this.voice_positive.size()));
            enumeration = this.voice_positive.elements();

            while(enumeration.hasMoreElements()) {
                elem = (KeyVal)enumeration.nextElement();
                elem.write(oprot);
            }

            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }

        if (this.voice_negative != null) {
            oprot.writeFieldBegin(VOICE_NEGATIVE_FIELD_DESC);
            oprot.writeListBegin(new TList(TType.STRUCT, this.voice_negative.size()));
            enumeration = this.voice_negative.elements();

            while(enumeration.hasMoreElements()) {
                elem = (KeyVal)enumeration.nextElement();
                elem.write(oprot);
            }

            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }

        // The STOP marker is written even when all four lists are unset, so an empty bean becomes
        // a struct with no fields.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Puts one JSON array per set list into the caller's object under that list's field name, with
     * each KeyVal written into its own fresh JSONObject. Unset lists add no key, so any key of the
     * same name already in oprot stays as it was.
     */
    public void write(JSONObject oprot) throws TException {
        this.validate();

        Enumeration enumeration;
        KeyVal elem;
        JSONObject obj;
        try {
            JSONArray array;
            if (this.video_positive != null) {
                array = new JSONArray();
                enumeration = this.video_positive.elements();

                while(enumeration.hasMoreElements()) {
                    elem = (KeyVal)enumeration.nextElement();
                    obj = new JSONObject();
                    elem.write(obj);
                    array.put(obj);
                }

                // put replaces any value already held under this key in oprot.
                oprot.put(VIDEO_POSITIVE_FIELD_DESC.name(), array);
            }

            if (this.video_negative != null) {
                array = new JSONArray();
                enumeration = this.video_negative.elements();

                while(enumeration.hasMoreElements()) {
                    elem = (KeyVal)enumeration.nextElement();
                    obj = new JSONObject();
                    elem.write(obj);
                    array.put(obj);
                }

                oprot.put(VIDEO_NEGATIVE_FIELD_DESC.name(), array);
            }

            if (this.voice_positive != null) {
                array = new JSONArray();
                enumeration = this.voice_positive.elements();

                while(enumeration.hasMoreElements()) {
                    elem = (KeyVal)enumeration.nextElement();
                    obj = new JSONObject();
                    elem.write(obj);
                    array.put(obj);
                }

                oprot.put(VOICE_POSITIVE_FIELD_DESC.name(), array);
            }

            if (this.voice_negative != null) {
                array = new JSONArray();
                enumeration = this.voice_negative.elements();

                while(enumeration.hasMoreElements()) {
                    elem = (KeyVal)enumeration.nextElement();
                    obj = new JSONObject();
                    elem.write(obj);
                    array.put(obj);
                }

                oprot.put(VOICE_NEGATIVE_FIELD_DESC.name(), array);
            }

        } catch (Exception e) {
            // Wraps exceptions from the JSON library or from KeyVal.write as a TException.
            throw new TException(e);
        }
    }
}
