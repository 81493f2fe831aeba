/*
 * Holds three string fields (type, id, msg) and converts them to and from a Thrift protocol stream
 * and a JSON object; GreetData's lists carry these items. A field counts as set exactly when it is
 * non-null, and copy, compare, equals and both writers only act on set fields. Binary read and
 * write use field ids 1 to 3 and the JSON form uses the descriptor names as keys.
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

public class GreetItem implements TBase {
	private static final TStruct STRUCT_DESC = new TStruct("");
	/**
	 * These ids are matched in read's switch and written by write, so they must agree with
	 * whatever peer reads or writes this struct.
	 */
	public static final TField TYPE_FIELD_DESC = new TField("type",
			TType.STRING, (short) 1);
	public static final TField ID_FIELD_DESC = new TField("id", TType.STRING,
			(short) 2);
	public static final TField MSG_FIELD_DESC = new TField("msg", TType.STRING,
			(short) 3);

	private String type;
	private String id;
	private String msg;

	public GreetItem() {
	}

	/**
	 * Copies the three references; since they are Strings, the copy is independent of the source.
	 */
	public GreetItem(GreetItem other) {
		if (other.isSetType()) {
			this.type = other.type;
		}
		if (other.isSetId()) {
			this.id = other.id;
		}
		if (other.isSetMsg()) {
			this.msg = other.msg;
		}
	}

	public GreetItem(String type, String id, String msg) {
		this();
		this.type = type;
		this.id = id;
		this.msg = msg;
	}

	public void clear() {
		this.type = null;
		this.id = null;
		this.msg = null;
	}

	/**
	 * Orders by class name when classes differ, otherwise by type, then id, then msg, checking
	 * presence before each value.
	 */
	public int compareTo(Object other) {
		if (!GreetItem.class.equals(other.getClass())) {
			return GreetItem.class.getName().compareTo(
					other.getClass().getName());
		}

		GreetItem typedOther = (GreetItem) other;

		int lastComparison = 0;

		lastComparison = TBaseHelper.compareTo(isSetType(),
				typedOther.isSetType());
		if (lastComparison != 0)
			return lastComparison;
		if (isSetType()) {
			lastComparison = TBaseHelper.compareTo(this.type, typedOther.type);
			if (lastComparison != 0)
				return lastComparison;
		}
		lastComparison = TBaseHelper
				.compareTo(isSetId(), typedOther.isSetId());
		if (lastComparison != 0)
			return lastComparison;
		if (isSetId()) {
			lastComparison = TBaseHelper.compareTo(this.id, typedOther.id);
			if (lastComparison != 0)
				return lastComparison;
		}
		lastComparison = TBaseHelper
				.compareTo(isSetMsg(), typedOther.isSetMsg());
		if (lastComparison != 0)
			return lastComparison;

		if (isSetMsg()) {
			lastComparison = TBaseHelper.compareTo(this.msg, typedOther.msg);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		return 0;
	}

	/**
	 * Loops until the STOP marker; fields not in the stream keep their current values, and
	 * wrong-typed or unknown fields are skipped to keep the stream aligned.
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
					this.type = iprot.readString();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 2:
				if (field.type == TType.STRING) {
					this.id = iprot.readString();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 3:
				if (field.type == TType.STRING) {
					this.msg = iprot.readString();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			// Skipping unknown ids lets an item written with extra fields still be read.
			default:
				TProtocolUtil.skip(iprot, field.type);
			}

			iprot.readFieldEnd();
		}
		iprot.readStructEnd();

		validate();
	}

	/**
	 * Omits null fields, so a read of the output leaves those fields untouched on the receiving
	 * object.
	 */
	public void write(TProtocol oprot) throws TException {
		validate();

		oprot.writeStructBegin(STRUCT_DESC);
		if (this.type != null) {
			oprot.writeFieldBegin(TYPE_FIELD_DESC);
			oprot.writeString(this.type);
			oprot.writeFieldEnd();
		}
		if (this.id != null) {
			oprot.writeFieldBegin(ID_FIELD_DESC);
			oprot.writeString(this.id);
			oprot.writeFieldEnd();
		}
		if (this.msg != null) {
			oprot.writeFieldBegin(MSG_FIELD_DESC);
			oprot.writeString(this.msg);
			oprot.writeFieldEnd();
		}

		oprot.writeFieldStop();
		oprot.writeStructEnd();
	}

	public GreetItem deepCopy() {
		return new GreetItem(this);
	}

	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void unsetType() {
		this.type = null;
	}

	/**
	 * Only false does anything, since presence is just whether the string is non-null.
	 */
	public void setTypeIsSet(boolean value) {
		if (!value)
			this.type = null;
	}

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void unsetId() {
		this.id = null;
	}

	public void setIdIsSet(boolean value) {
		if (!value)
			this.id = null;
	}

	public String getMsg() {
		return this.msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void unsetMsg() {
		this.msg = null;
	}

	public void setMsgIsSet(boolean value) {
		if (!value)
			this.msg = null;
	}

	public boolean isSetType() {
		return (this.type != null);
	}

	public boolean isSetId() {
		return (this.id != null);
	}

	public boolean isSetMsg() {
		return (this.msg != null);
	}

	public boolean equals(Object that) {
		if (that == null)
			return false;
		if (that instanceof GreetItem)
			return equals((GreetItem) that);
		return false;
	}

	/**
	 * Fields must be set on both sides or neither, and set values must be equal as strings.
	 */
	public boolean equals(GreetItem that) {
		if (that == null)
			return false;

		boolean this_present_type = isSetType();
		boolean that_present_type = that.isSetType();
		if ((this_present_type || that_present_type)
				&& !(this_present_type && that_present_type))
			return false;
		if (this_present_type || that_present_type) {
			if (!this.type.equals(that.type))
				return false;
		}
		boolean this_present_id = isSetId();
		boolean that_present_id = that.isSetId();
		if ((this_present_id || that_present_id)
				&& !(this_present_id && that_present_id))
			return false;
		if (this_present_id || that_present_id) {
			if (!this.id.equals(that.id))
				return false;
		}
		boolean this_present_msg = isSetMsg();
		boolean that_present_msg = that.isSetMsg();
		if ((this_present_msg || that_present_msg)
				&& !(this_present_msg && that_present_msg))
			return false;
		if (this_present_msg || that_present_msg) {
			if (!this.msg.equals(that.msg))
				return false;
		}

		return true;
	}

	/**
	 * Every instance hashes the same, which stays consistent with equals.
	 */
	public int hashCode() {
		return 0;
	}

	public void validate() throws TException {
	}

	/**
	 * Puts only set fields under the descriptor names, such as "msg"; unset fields produce no key
	 * at all.
	 */
	public void write(JSONObject obj) throws TException {
		validate();
		try {
			if (this.type != null) {
				String type = this.type;
				obj.put(TYPE_FIELD_DESC.name(), type);
			}
			if (this.id != null) {
				String id = this.id;
				obj.put(ID_FIELD_DESC.name(), id);
			}
			if (this.msg != null) {
				String msg = this.msg;
				obj.put(MSG_FIELD_DESC.name(), msg);
			}
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * Applies only keys present in obj, leaving the others as they were.
	 */
	public void read(JSONObject obj) throws TException {
		validate();
		try {
			if (obj.has(TYPE_FIELD_DESC.name())) {
				this.type = obj.optString(TYPE_FIELD_DESC.name());
			}
			if (obj.has(ID_FIELD_DESC.name())) {
				this.id = obj.optString(ID_FIELD_DESC.name());
			}
			if (obj.has(MSG_FIELD_DESC.name())) {
				this.msg = obj.optString(MSG_FIELD_DESC.name());
			}
		} catch (Exception e) {
			// JSON library failures are rethrown as TException, matching the binary read's
			// exception type.
			throw new TException(e);
		}
	}
}
