/*
 * Carries the list of block words through Thrift and JSON. Reading builds a new list element by
 * element through BlockWord's own read, and writing emits a struct-typed list field only when the
 * list is set. A null list means the field is absent, while an empty list is written as a
 * zero-length list.
 */
package com.zenroro.club.sv.protocols;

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

import java.util.ArrayList;
import java.util.List;

/**
 * The block words the server sends (field 1, a list of BlockWord); null is "unset".
 */
public class BlowWordsData implements TBase {
    private static final TStruct STRUCT_DESC = new TStruct("");
    public static final TField WORDS_FIELD_DESC = new TField("words", TType.LIST, (short) 1);
    private List<BlockWord> words;

    public BlowWordsData() {
    }

    /**
     * Builds a new list and deep-copies each element, so the copy shares no BlockWord with the
     * source.
     */
    public BlowWordsData(BlowWordsData other) {
        if (other.words != null) {
            words = new ArrayList<>();
            for (BlockWord w : other.words) {
                words.add(w.deepCopy());
            }
        }
    }

    /**
     * Returns the live list, so changes made by the caller show in this object and in what it
     * writes.
     */
    public List<BlockWord> getWords() {
        return words;
    }

    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            // Any other id, or field 1 with a type other than LIST, is skipped.
            if (field.id == 1 && field.type == TType.LIST) {
                TList list = iprot.readListBegin();
                // Replaces any earlier list rather than appending to it; the capacity comes from
                // the size the wire declares.
                words = new ArrayList<>(list.size);
                for (int i = 0; i < list.size; i++) {
                    BlockWord w = new BlockWord();
                    w.read(iprot);
                    words.add(w);
                }
                iprot.readListEnd();
            } else {
                TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
        validate();
    }

    public void write(TProtocol oprot) throws TException {
        validate();
        oprot.writeStructBegin(STRUCT_DESC);
        if (words != null) {
            oprot.writeFieldBegin(WORDS_FIELD_DESC);
            oprot.writeListBegin(new TList(TType.STRUCT, words.size()));
            for (BlockWord w : words) {
                w.write(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void read(JSONObject json) throws TException {
        validate();
        // Null when the key is missing or not an array, which leaves words as it was.
        JSONArray array = json.optJSONArray(WORDS_FIELD_DESC.name());
        if (array != null) {
            words = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                BlockWord w = new BlockWord();
                JSONObject o = array.optJSONObject(i);
                // An entry that is not an object still adds a default BlockWord, so positions
                // match the array. For example, [{"_id":3}, 5] gives two elements, the second all
                // zeros and nulls.
                if (o != null) {
                    w.read(o);
                }
                words.add(w);
            }
        }
    }

    public void write(JSONObject json) throws TException {
        validate();
        // An unset list adds no key, which keeps it distinct from an empty array.
        if (words == null) {
            return;
        }
        try {
            JSONArray array = new JSONArray();
            for (BlockWord w : words) {
                JSONObject o = new JSONObject();
                w.write(o);
                array.put(o);
            }
            json.put(WORDS_FIELD_DESC.name(), array);
        } catch (Exception e) {
            throw new TException(e);
        }
    }

    public int compareTo(Object otherObject) {
        if (!BlowWordsData.class.equals(otherObject.getClass())) {
            return BlowWordsData.class.getName().compareTo(otherObject.getClass().getName());
        }
        BlowWordsData other = (BlowWordsData) otherObject;
        int c = TBaseHelper.compareTo(words != null, other.words != null);
        // Set-ness decides first. Two unset lists are equal, and two set lists go to TBaseHelper's
        // list comparison, which uses each BlockWord's compareTo.
        return c != 0 || words == null ? c : TBaseHelper.compareTo(words, other.words);
    }

    public void clear() {
        // Returns to unset, not to an empty list.
        words = null;
    }

    public BlowWordsData deepCopy() {
        return new BlowWordsData(this);
    }

    public void validate() throws TException {
    }
}
