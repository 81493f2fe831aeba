/*
 * Holds two optional text fields and converts them to and from Thrift protocols and JSON objects.
 * Presence is purely nullness: there is no flag vector, so a field is set exactly when its string
 * is non-null. Readers fill only the fields they find. Writers emit each field only when it is
 * non-null, so a null field travels as an absent one. Comparison and equality both check presence
 * before content, penalty_doc first, then how_to_play_doc.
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

public class PkInfoBean implements TBase {

    private static final TStruct STRUCT_DESC = new TStruct("");

    /**
     * Both ids carry STRING, and read skips either id if the wire type differs. The names are also
     * the JSON keys.
     */
    public static final TField PENALTY_DOC_FIELD_DESC = new TField("penalty_doc", TType.STRING, (short) 1);
    public static final TField HOW_TO_PLAY_DOC_FIELD_DESC = new TField("how_to_play_doc", TType.STRING, (short) 2);
    private String penalty_doc;

    private String how_to_play_doc;

    public PkInfoBean() {
    }

    /**
     * Copies a string only when the source has one. Otherwise the field keeps its default null,
     * which matches what copying the null would give.
     */
    public PkInfoBean(PkInfoBean other) {
        if (other.isSetPenalty_doc()) {
            this.penalty_doc = other.penalty_doc;
        }
        if (other.isSetHow_to_play_doc()) {
            this.how_to_play_doc = other.how_to_play_doc;
        }
    }

    /**
     * Either argument may be null, which leaves that field unset.
     */
    public PkInfoBean(String penalty_doc, String how_to_play_doc) {
        this();
        this.penalty_doc = penalty_doc;
        this.how_to_play_doc = how_to_play_doc;
    }

    public void clear() {
        this.penalty_doc = null;
        this.how_to_play_doc = null;
    }

    /**
     * Example: this has penalty_doc "a" and the other has it null; presence compares true against
     * false and returns a positive result at once. When both are set, the strings compare in
     * natural String order, and how_to_play_doc is reached only on a tie.
     */
    public int compareTo(Object otherObject) {
        if (!PkInfoBean.class.equals(otherObject.getClass())) {
            return PkInfoBean.class.getName().compareTo(otherObject.getClass().getName());
        }

        int lastComparison = 0;
        PkInfoBean other = (PkInfoBean) otherObject;

        lastComparison = TBaseHelper.compareTo(isSetPenalty_doc(), other.isSetPenalty_doc());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPenalty_doc()) {
            lastComparison = TBaseHelper.compareTo(penalty_doc, other.penalty_doc);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetHow_to_play_doc(), other.isSetHow_to_play_doc());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetHow_to_play_doc()) {
            lastComparison = TBaseHelper.compareTo(how_to_play_doc, other.how_to_play_doc);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    public PkInfoBean deepCopy() {
        return new PkInfoBean(this);
    }

    /**
     * Two nulls count as equal for a field; one null and one non-null is a mismatch; otherwise
     * String.equals decides, so case matters.
     */
    public boolean equals(PkInfoBean that) {
        if (that == null) {
            return false;
        }

        boolean this_present_penalty_doc = true && this.isSetPenalty_doc();
        boolean that_present_penalty_doc = true && that.isSetPenalty_doc();
        if (this_present_penalty_doc || that_present_penalty_doc) {
            if (!(this_present_penalty_doc && that_present_penalty_doc)) {
                return false;
            }
            if (!this.penalty_doc.equals(that.penalty_doc)) {
                return false;
            }

        }

        boolean this_present_how_to_play_doc = true && this.isSetHow_to_play_doc();
        boolean that_present_how_to_play_doc = true && that.isSetHow_to_play_doc();
        if (this_present_how_to_play_doc || that_present_how_to_play_doc) {
            if (!(this_present_how_to_play_doc && that_present_how_to_play_doc)) {
                return false;
            }
            if (!this.how_to_play_doc.equals(that.how_to_play_doc)) {
                return false;
            }

        }

        return true;
    }

    public boolean equals(Object otherObject) {
        if (otherObject == null)
            return false;
        if (otherObject instanceof PkInfoBean)
            return equals((PkInfoBean) otherObject);
        return false;
    }

    public String getHow_to_play_doc() {
        return this.how_to_play_doc;
    }

    public String getPenalty_doc() {
        return this.penalty_doc;
    }

    public int hashCode() {
        return 0;
    }

    public boolean isSetHow_to_play_doc() {
        return this.how_to_play_doc != null;
    }

    public boolean isSetPenalty_doc() {
        return this.penalty_doc != null;
    }

    /**
     * Fields absent from the stream keep the object's earlier values, so reading into a new or
     * cleared instance leaves them null. validate runs only after the stop marker.
     */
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
                    if (field.type == TType.STRING) {
                        this.penalty_doc = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == TType.STRING) {
                        this.how_to_play_doc = iprot.readString();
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
     * validate runs before anything is copied. Missing keys leave the fields as they were.
     * optString turns a non-string entry into its text form, so a number stored under penalty_doc
     * arrives as its digits.
     */
    public void read(JSONObject json) throws TException {
        validate();
        try {
            if (json.has(PENALTY_DOC_FIELD_DESC.name())) {
                this.penalty_doc = json.optString(PENALTY_DOC_FIELD_DESC.name());
            }
            if (json.has(HOW_TO_PLAY_DOC_FIELD_DESC.name())) {
                this.how_to_play_doc = json.optString(HOW_TO_PLAY_DOC_FIELD_DESC.name());
            }
        } catch (Exception e) {
            throw new TException(e);
        }
    }

    public void setHow_to_play_doc(String how_to_play_doc) {
        this.how_to_play_doc = how_to_play_doc;
    }

    /**
     * Passing true does nothing, because presence only comes from assigning a non-null string
     * through the setter.
     */
    public void setHow_to_play_docIsSet(boolean value) {
        if (!value) {
            this.how_to_play_doc = null;
        }
    }

    public void setPenalty_doc(String penalty_doc) {
        this.penalty_doc = penalty_doc;
    }

    /**
     * Passing true does nothing; only false changes state, by nulling penalty_doc.
     */
    public void setPenalty_docIsSet(boolean value) {
        if (!value) {
            this.penalty_doc = null;
        }
    }

    public void unsetHow_to_play_doc() {
        this.how_to_play_doc = null;
    }

    public void unsetPenalty_doc() {
        this.penalty_doc = null;
    }

    public void validate() throws TException {
    }

    /**
     * Null fields are left out entirely, so a bean with both fields null writes just the struct
     * framing and the stop marker.
     */
    public void write(TProtocol oprot) throws TException {
        validate();
        oprot.writeStructBegin(STRUCT_DESC);
        if (this.penalty_doc != null) {
            oprot.writeFieldBegin(PENALTY_DOC_FIELD_DESC);
            oprot.writeString(this.penalty_doc);
            oprot.writeFieldEnd();
        }
        if (this.how_to_play_doc != null) {
            oprot.writeFieldBegin(HOW_TO_PLAY_DOC_FIELD_DESC);
            oprot.writeString(this.how_to_play_doc);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Adds a key only for non-null fields, so a bean with both fields null leaves json unchanged;
     * existing entries under these names are replaced by put.
     */
    public void write(JSONObject json) throws TException {
        validate();
        try {
            if (this.penalty_doc != null) {
                json.put(PENALTY_DOC_FIELD_DESC.name(), this.penalty_doc);
            }
            if (this.how_to_play_doc != null) {
                json.put(HOW_TO_PLAY_DOC_FIELD_DESC.name(), this.how_to_play_doc);
            }
        } catch (Exception e) {
            throw new TException(e);
        }
    }
}
