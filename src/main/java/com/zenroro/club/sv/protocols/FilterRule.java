/*
 * Carries three optional strings and moves them to and from a Thrift protocol stream and an
 * org.json object. Each field is present exactly when it is non-null, so an empty string still
 * counts as set and is written. The strings are stored and transferred as given, without being
 * parsed or checked. Binary and JSON reading both overwrite only the fields that appear in the
 * input.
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

public class FilterRule implements TBase {
    private static final TStruct STRUCT_DESC = new TStruct("");
    public static final TField FILTER_REGEX_FIELD_DESC = new TField("filter_regex", TType.STRING, (short) 1);
    public static final TField WHITE_WORDS_FIELD_DESC = new TField("white_words", TType.STRING, (short) 2);
    public static final TField REPLACE_WORDS_FIELD_DESC = new TField("replace_words", TType.STRING, (short) 3);
    /**
     * Each of these three fields is unset when null; there is no separate flag.
     */
    private String filter_regex;
    private String white_words;
    private String replace_words;

    public FilterRule() {
    }

    /**
     * Copies references, which is enough because String is immutable; a null field in the source
     * stays null in the copy.
     */
    public FilterRule(FilterRule from) {
        if (from.isSetFilter_regex()) {
            this.filter_regex = from.filter_regex;
        }
        if (from.isSetWhite_words()) {
            this.white_words = from.white_words;
        }
        if (from.isSetReplace_words()) {
            this.replace_words = from.replace_words;
        }
    }

    /**
     * Any argument may be null, which leaves that field unset.
     */
    public FilterRule(String filter_regex, String white_words, String replace_words) {
        this();
        this.filter_regex = filter_regex;
        this.white_words = white_words;
        this.replace_words = replace_words;
    }

    public FilterRule deepCopy() {
        return new FilterRule(this);
    }

    public String getFilter_regex() {
        return this.filter_regex;
    }

    public void setFilter_regex(String filter_regex) {
        this.filter_regex = filter_regex;
    }

    public void unsetFilter_regex() {
        this.filter_regex = null;
    }

    public boolean isSetFilter_regex() {
        return this.filter_regex != null;
    }

    /**
     * Only false has an effect, and it clears the field; true cannot mark a null string as set.
     */
    public void setFilter_regexIsSet(boolean value) {
        if (!value) {
            this.filter_regex = null;
        }
    }

    public String getWhite_words() {
        return this.white_words;
    }

    public void setWhite_words(String white_words) {
        this.white_words = white_words;
    }

    public void unsetWhite_words() {
        this.white_words = null;
    }

    public boolean isSetWhite_words() {
        return this.white_words != null;
    }

    public void setWhite_wordsIsSet(boolean value) {
        if (!value) {
            this.white_words = null;
        }
    }

    public String getReplace_words() {
        return this.replace_words;
    }

    public void setReplace_words(String replace_words) {
        this.replace_words = replace_words;
    }

    public void unsetReplace_words() {
        this.replace_words = null;
    }

    public boolean isSetReplace_words() {
        return this.replace_words != null;
    }

    public void setReplace_wordsIsSet(boolean value) {
        if (!value) {
            this.replace_words = null;
        }
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof FilterRule) {
            return equals((FilterRule) that);
        }
        return false;
    }

    /**
     * Each string must be absent on both sides, or present on both and equal by String.equals,
     * which is case-sensitive. An empty string and null are not equal.
     */
    public boolean equals(FilterRule that) {
        if (that == null) {
            return false;
        }
        boolean this_present_filter_regex = isSetFilter_regex();
        boolean that_present_filter_regex = that.isSetFilter_regex();
        if ((this_present_filter_regex || that_present_filter_regex) && (!this_present_filter_regex || !that_present_filter_regex || !this.filter_regex.equals(that.filter_regex))) {
            return false;
        }
        boolean this_present_white_words = isSetWhite_words();
        boolean that_present_white_words = that.isSetWhite_words();
        if ((this_present_white_words || that_present_white_words) && (!this_present_white_words || !that_present_white_words || !this.white_words.equals(that.white_words))) {
            return false;
        }
        boolean this_present_replace_words = isSetReplace_words();
        boolean that_present_replace_words = that.isSetReplace_words();
        if ((this_present_replace_words || that_present_replace_words) && (!this_present_replace_words || !that_present_replace_words || !this.replace_words.equals(that.replace_words))) {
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
     * Compares filter_regex, then white_words, then replace_words. For each field, an unset side
     * sorts before a set one, and two set values are compared as strings. The first difference
     * decides: rules ("a", null, "x") and ("a", "b", "x") differ at white_words, where the unset
     * one sorts first. An object of a different class is ordered by class name.
     */
    public int compareTo(Object otherObject) {
        if (FilterRule.class.equals(otherObject.getClass())) {
            FilterRule other = (FilterRule) otherObject;
            int lastComparison = TBaseHelper.compareTo(isSetFilter_regex(), other.isSetFilter_regex());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetFilter_regex() && (lastComparison = TBaseHelper.compareTo(this.filter_regex, other.filter_regex)) != 0) {
                return lastComparison;
            }
            int lastComparison2 = TBaseHelper.compareTo(isSetWhite_words(), other.isSetWhite_words());
            if (lastComparison2 != 0) {
                return lastComparison2;
            }
            if (isSetWhite_words() && (lastComparison2 = TBaseHelper.compareTo(this.white_words, other.white_words)) != 0) {
                return lastComparison2;
            }
            int lastComparison3 = TBaseHelper.compareTo(isSetReplace_words(), other.isSetReplace_words());
            if (lastComparison3 != 0) {
                return lastComparison3;
            }
            if (isSetReplace_words() && (lastComparison3 = TBaseHelper.compareTo(this.replace_words, other.replace_words)) != 0) {
                return lastComparison3;
            }
            return 0;
        }
        return FilterRule.class.getName().compareTo(otherObject.getClass().getName());
    }

    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            // STOP marks the end of the struct; validate() runs only after all fields have been
            // read.
            if (field.type == TType.STOP) {
                iprot.readStructEnd();
                validate();
                return;
            }
            // Ids 1 to 3 all expect STRING. A mismatched type or an unknown id is skipped, and the
            // field keeps its earlier value.
            switch (field.id) {
                case 1:
                    if (field.type != TType.STRING) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.filter_regex = iprot.readString();
                        break;
                    }
                case 2:
                    if (field.type != TType.STRING) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.white_words = iprot.readString();
                        break;
                    }
                case 3:
                    if (field.type != TType.STRING) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.replace_words = iprot.readString();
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

    public void validate() throws TException {
    }

    /**
     * Writes the fields in id order and only when non-null. For example, new FilterRule("a", null,
     * "") emits fields 1 and 3, then STOP.
     */
    public void write(TProtocol oprot) throws TException {
        validate();
        oprot.writeStructBegin(STRUCT_DESC);
        if (this.filter_regex != null) {
            oprot.writeFieldBegin(FILTER_REGEX_FIELD_DESC);
            oprot.writeString(this.filter_regex);
            oprot.writeFieldEnd();
        }
        if (this.white_words != null) {
            oprot.writeFieldBegin(WHITE_WORDS_FIELD_DESC);
            oprot.writeString(this.white_words);
            oprot.writeFieldEnd();
        }
        if (this.replace_words != null) {
            oprot.writeFieldBegin(REPLACE_WORDS_FIELD_DESC);
            oprot.writeString(this.replace_words);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Returns all three fields to unset, matching a fresh instance.
     */
    public void clear() {
        this.filter_regex = null;
        this.white_words = null;
        this.replace_words = null;
    }

    /**
     * Only keys present in the object overwrite fields, and missing keys keep their current
     * values. Any exception is wrapped in TException, and fields assigned before it stay changed.
     */
    public void read(JSONObject inputObject) throws TException {
        validate();
        try {
            if (inputObject.has(FILTER_REGEX_FIELD_DESC.name())) {
                this.filter_regex = inputObject.optString(FILTER_REGEX_FIELD_DESC.name());
            }
            if (inputObject.has(WHITE_WORDS_FIELD_DESC.name())) {
                this.white_words = inputObject.optString(WHITE_WORDS_FIELD_DESC.name());
            }
            if (inputObject.has(REPLACE_WORDS_FIELD_DESC.name())) {
                this.replace_words = inputObject.optString(REPLACE_WORDS_FIELD_DESC.name());
            }
        } catch (Exception e) {
            throw new TException((Throwable) e);
        }
    }

    /**
     * Adds only non-null fields to the caller's object, so a rule with all three fields unset adds
     * no keys.
     */
    public void write(JSONObject outputObject) throws TException {
        validate();
        try {
            if (this.filter_regex != null) {
                outputObject.put(FILTER_REGEX_FIELD_DESC.name(), this.filter_regex);
            }
            if (this.white_words != null) {
                outputObject.put(WHITE_WORDS_FIELD_DESC.name(), this.white_words);
            }
            if (this.replace_words != null) {
                outputObject.put(REPLACE_WORDS_FIELD_DESC.name(), this.replace_words);
            }
        } catch (Exception e) {
            throw new TException((Throwable) e);
        }
    }
}
