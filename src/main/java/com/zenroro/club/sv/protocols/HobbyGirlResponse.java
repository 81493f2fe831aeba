/*
 * Holds a response struct with an int result, an int code, an optional string msg and a Vector of
 * HobbyInfo records, and converts it to and from a Thrift TProtocol stream and a JSONObject. The
 * list travels as a Thrift list of structs on the wire and as a JSONArray of objects in JSON. The
 * two ints track presence in a boolean flag array, and msg and data count as present when
 * non-null. Writers always emit result and code and emit msg and data only when non-null, while
 * readers accept fields in any order and skip unknown ids. addToData, getDataSize and
 * getDataEnumeration let callers build and walk the list without handling a null Vector
 * themselves.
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

@SuppressWarnings("all")
public class HobbyGirlResponse implements TBase{
    private int result;
    private int code;
    private String msg;
    /**
     * The raw Vector is expected to hold only HobbyInfo elements; the copy constructor, the binary
     * write and the JSON write cast each element to HobbyInfo, so any other type causes a
     * ClassCastException there.
     */
    private Vector data;

    /**
     * Slot 0 flags result and slot 1 flags code, indexed by the ISSET_ID constants below.
     */
    private boolean[] __isset_vector = new boolean[2];
    private static final int __CODE_ISSET_ID = 1;
    private static final int __RESULT_ISSET_ID = 0;

    public void setResult(int result){
        this.result = result;
        setResultIsSet(true);
    }

    public int getResult(){
        return this.result;
    }

    public boolean isSetResult(){
        return __isset_vector[__RESULT_ISSET_ID];
    }

    /**
     * Only the flag changes, so getResult keeps returning the old value after
     * setResultIsSet(false).
     */
    public void setResultIsSet(boolean value){
        __isset_vector[__RESULT_ISSET_ID] = value;
    }

    public void unsetResult(){
        __isset_vector[__RESULT_ISSET_ID] = false;
    }

    public void setCode(int code){
        this.code = code;
        setCodeIsSet(true);
    }

    public int getCode(){
        return this.code;
    }

    public boolean isSetCode(){
        return __isset_vector[__CODE_ISSET_ID];
    }

    public void setCodeIsSet(boolean value){
        __isset_vector[__CODE_ISSET_ID] = value;
    }

    public void unsetCode(){
        __isset_vector[__CODE_ISSET_ID] = false;
    }

    public void setMsg(String msg){
        this.msg = msg;
    }

    public String getMsg(){
        return this.msg;
    }

    public boolean isSetMsg(){
        return this.msg != null;
    }

    /**
     * true is ignored, since presence of msg is derived from non-null.
     */
    public void setMsgIsSet(boolean value){
        if(!value) {
            this.msg = null;
        }
    }

    public void unsetMsg(){
        this.msg = null;
    }

    public void setData(Vector data){
        this.data = data;
    }

    public Vector getData(){
        return this.data;
    }

    /**
     * Creates the Vector on first use, so after one call isSetData is true and getDataSize returns
     * 1.
     */
    public void addToData(HobbyInfo val){
        if (this.data == null) {
            this.data = new Vector();
        }
        this.data.addElement(val);
    }

    public boolean isSetData(){
        return this.data != null;
    }

    public void setDataIsSet(boolean value){
        if(!value) {
            this.data = null;
        }
    }

    public void unsetData(){
        this.data = null;
    }

    /**
     * Returns 0 both when data is absent and when it is an empty Vector; use isSetData to tell the
     * two apart.
     */
    public int getDataSize(){
        return this.data == null ? 0 : this.data.size();
    }

    /**
     * Returns null rather than an empty enumeration when data is absent, so callers must check
     * before iterating.
     */
    public Enumeration getDataEnumeration(){
        return this.data == null ? null : this.data.elements();
    }

    public boolean equals(Object inst) {
        if (inst == null) return false;
        return inst instanceof HobbyGirlResponse ? equals((HobbyGirlResponse) inst) : false;
    }

    /**
     * result and code are compared by value even when their flags are false. For data,
     * Vector.equals compares the elements pairwise in order using HobbyInfo's equals.
     */
    public boolean equals(HobbyGirlResponse inst) {
        if (inst == null) return false;
        if (this.result != inst.result) return false;
        if (this.code != inst.code) return false;
        boolean thisSetMsg = isSetMsg();
        boolean otherSetMsg = inst.isSetMsg();
        if (thisSetMsg || otherSetMsg) {
            if (!thisSetMsg || !otherSetMsg) return false;
            if (!this.msg.equals(inst.msg)) return false;
        }
        boolean thisSetData = isSetData();
        boolean otherSetData = inst.isSetData();
        if (thisSetData || otherSetData) {
            if (!thisSetData || !otherSetData) return false;
            if (!this.data.equals(inst.data)) return false;
        }
        return true;
    }

    public HobbyGirlResponse() {
    }

    public HobbyGirlResponse(int result, int code, String msg, Vector data) {
        this();
        this.result = result;
        setResultIsSet(true);
        this.code = code;
        setCodeIsSet(true);
        this.msg = msg;
        this.data = data;
    }

    public HobbyGirlResponse(HobbyGirlResponse inst) {
        super();
        // The presence flags are copied first so the copy reports the same set fields as the
        // source.
        System.arraycopy(inst.__isset_vector, 0, __isset_vector, 0, inst.__isset_vector.length);
        this.result = inst.result;
        this.code = inst.code;

        if (inst.isSetMsg()) {
            this.msg = inst.msg;
        }

        // Each element is rebuilt through HobbyInfo's copy constructor into a new Vector, so
        // neither the list nor its elements are shared with the source.
        if (inst.isSetData()) {
            Vector container = new Vector();
            Enumeration array = inst.data.elements();
            for (;array.hasMoreElements();) {
                HobbyInfo value = (HobbyInfo) array.nextElement();
                container.addElement(new HobbyInfo(value));
            }
            this.data = container;
        }
    }

    public HobbyGirlResponse deepCopy() {
        return new HobbyGirlResponse(this);
    }

    public void clear() {
        setResultIsSet(false);
        this.result = 0;
        setCodeIsSet(false);
        this.code = 0;
        this.msg = null;
        this.data = null;
    }

    /**
     * Reads field headers until STOP. Known ids with the wrong wire type are skipped, leaving the
     * field and its flag unchanged, and fields absent from the stream keep prior values.
     */
    public void read(TProtocol iprot) throws TException {
        TField __field;
        iprot.readStructBegin();
        while(true){
            __field = iprot.readFieldBegin();
            if(__field.type == TType.STOP) {
                break;
            }
            // field ids: 1 result, 2 code, 3 msg, 4 data
            switch (__field.id) {
                case 1:
                    if(__field.type == TType.I32){
                        this.result = iprot.readI32();
                        this.setResultIsSet(true);
                    }else{
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 2:
                    if(__field.type == TType.I32){
                        this.code = iprot.readI32();
                        this.setCodeIsSet(true);
                    }else{
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 3:
                    if(__field.type == TType.STRING){
                        this.msg = iprot.readString();
                    }else{
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                case 4:
                    if(__field.type == TType.LIST){
                        {
                            // The list header's size sets the Vector's initial capacity and the
                            // exact loop count. The element type in the header is not checked, and
                            // every element is read as a HobbyInfo struct. For example, a header
                            // of size 3 reads three HobbyInfo structs and then calls readListEnd.
                            TList  list = iprot.readListBegin();
                            this.data  = new Vector(list.size);
                            HobbyInfo info ;
                            for(int i = 0; i < list.size ; ++i) {
                                info= new HobbyInfo();
                                info.read(iprot);
                                this.data.addElement(info);
                            }
                            iprot.readListEnd();
                        }
                    }else{
                        TProtocolUtil.skip(iprot, __field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, __field.type);
            }
            // Called for every field, including skipped ones, to keep field framing balanced.
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        validate();
    }

    public void write(TProtocol oprot) throws TException {
        // result and code are written regardless of their flags.
        validate();

        oprot.writeStructBegin(STRUCT_DESC);
        oprot.writeFieldBegin(RESULT_FIELD_DESC);
        oprot.writeI32(this.result);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(CODE_FIELD_DESC);
        oprot.writeI32(this.code);
        oprot.writeFieldEnd();
        if(this.msg != null){
            oprot.writeFieldBegin(MSG_FIELD_DESC);
            oprot.writeString(this.msg);
            oprot.writeFieldEnd();
        }
        if(this.data != null){
            oprot.writeFieldBegin(DATA_FIELD_DESC);
            // The header declares STRUCT elements and the current size. The reader loops by that
            // count, so the number of elements written must match it.
            oprot.writeListBegin(new TList(TType.STRUCT, this.data.size() ));
            for (Enumeration enumeration = this.data.elements(); enumeration.hasMoreElements();){
                HobbyInfo info = (HobbyInfo)enumeration.nextElement();
                info.write(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        // The stop marker ends the reader's field loop.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void validate() throws TException {
    }

    public int hashCode() {
        return 0;
    }

    /**
     * An argument of another class is ordered by class name; otherwise fields are compared in id
     * order, presence before value, and the first non-zero result decides.
     */
    public int compareTo(Object inst) {
    	if (!HobbyGirlResponse.class.equals(inst.getClass())) {
            return HobbyGirlResponse.class.getName().compareTo(inst.getClass().getName());
    	}
        HobbyGirlResponse typedOther = (HobbyGirlResponse)inst;

        int lastComparison = 0;

        lastComparison = TBaseHelper.compareTo(isSetResult(), typedOther.isSetResult());
        if(lastComparison != 0){
            return lastComparison;
        }
        if (isSetResult()) {
            lastComparison = TBaseHelper.compareTo(this.result, typedOther.result);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetCode(), typedOther.isSetCode());
        if(lastComparison != 0){
            return lastComparison;
        }
        if (isSetCode()) {
            lastComparison = TBaseHelper.compareTo(this.code, typedOther.code);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetMsg(), typedOther.isSetMsg());
        if(lastComparison != 0){
            return lastComparison;
        }
        if (isSetMsg()) {
            lastComparison = TBaseHelper.compareTo(this.msg, typedOther.msg);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetData(), typedOther.isSetData());
        if(lastComparison != 0){
            return lastComparison;
        }
        if (isSetData()) {
            lastComparison = TBaseHelper.compareTo(this.data, typedOther.data);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Keys come from the FIELD_DESC names, and optInt gives 0 for a non-numeric value while still
     * setting the flag. If "data" is present but not an array, optJSONArray returns null and the
     * length call throws, which the catch rethrows as a TException like any other failure.
     */
    public void read(JSONObject jsonObject) throws TException {

        this.validate();

        try {
            if (jsonObject.has(RESULT_FIELD_DESC.name())) {
                this.result = jsonObject.optInt(RESULT_FIELD_DESC.name());
                this.setResultIsSet(true);
            }
            if (jsonObject.has(CODE_FIELD_DESC.name())) {
                this.code = jsonObject.optInt(CODE_FIELD_DESC.name());
                this.setCodeIsSet(true);
            }
            if (jsonObject.has(MSG_FIELD_DESC.name())) {
                this.msg = jsonObject.optString(MSG_FIELD_DESC.name());
            }
            if (jsonObject.has(DATA_FIELD_DESC.name())) {
                    JSONArray array = jsonObject.optJSONArray(DATA_FIELD_DESC.name());
                    this.data = new Vector(array.length());

                    HobbyInfo info;
                    // One HobbyInfo is built per array index in order, so the Vector keeps the
                    // JSON array's element order.
                    for (int i = 0; i < array.length(); i++) {
                        info = new HobbyInfo();
                        info.read(array.optJSONObject(i));
                        this.data.addElement(info);
                    }
            }
        }  catch (Exception e) {
            throw new TException(e);
        }
    }
    /**
     * Mirrors the binary write: result and code are always put, and msg and data only when
     * non-null. Each HobbyInfo is written into its own JSONObject and appended in Vector order, so
     * a later JSON read restores the same order.
     */
    public void write(JSONObject jsonObject) throws TException {

        this.validate();
        try {
            Integer result = this.result;
            jsonObject.put(RESULT_FIELD_DESC.name(), result);
            Integer code = this.code;
            jsonObject.put(CODE_FIELD_DESC.name(), code);
            if (this.msg != null) {
                String msg = this.msg;
                jsonObject.put(MSG_FIELD_DESC.name(), msg);
            }
            if (this.data != null) {
                JSONArray data = new JSONArray();
                for (Enumeration enumeration = this.data.elements(); enumeration.hasMoreElements();){
                    HobbyInfo info = (HobbyInfo)enumeration.nextElement();
                    JSONObject infoObject = new JSONObject();
                        info.write(infoObject);
                    data.put(infoObject);
                }
                jsonObject.put(DATA_FIELD_DESC.name(), data);
            }
        }  catch (Exception e) {
            throw new TException(e);
        }
    }

    /**
     * The descriptor names serve as the JSON keys and the ids as wire field ids. data is declared
     * as LIST because its elements are written as a list of structs.
     */
    private static final TStruct STRUCT_DESC = new TStruct("");
    public static final TField RESULT_FIELD_DESC = new TField("result", TType.I32, (short)1);
    public static final TField CODE_FIELD_DESC = new TField("code", TType.I32, (short)2);
    public static final TField MSG_FIELD_DESC = new TField("msg", TType.STRING, (short)3);
    public static final TField DATA_FIELD_DESC = new TField("data", TType.LIST, (short)4);

}
