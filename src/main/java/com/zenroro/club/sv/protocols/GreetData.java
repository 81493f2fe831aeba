/*
 * Holds two lists of GreetItem records and one string reply flag, and converts them to and from
 * both a Thrift protocol stream and a JSON object. A field is set exactly when its reference is
 * non-null, and every path (copy, compare, equals, binary and JSON read and write) checks that
 * presence before touching the value. The list readers and writers hand each element to
 * GreetItem's own read or write, so the item format is defined there. Field ids 1 to 3 and the
 * descriptor names are shared by the binary and JSON forms.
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

public class GreetData implements TBase {
	private static final TStruct STRUCT_DESC = new TStruct("");
	/**
	 * The numeric ids in these descriptors are what read's switch matches on and what write emits,
	 * so changing one breaks exchange with peers using the old id.
	 */
	public static final TField RECOMLIST_FIELD_DESC = new TField("recomlist",
			TType.LIST, (short) 1);
	public static final TField USERLIST_FIELD_DESC = new TField("userlist",
			TType.LIST, (short) 2);
	public static final TField ISADD_REPLY_FIELD_DESC = new TField("isaddReply",
			TType.STRING, (short) 3);

	/**
	 * Raw Vectors whose elements are cast to GreetItem everywhere, so any other element type fails
	 * with ClassCastException on copy or write.
	 */
	private Vector recomlist;
	private Vector userlist;
	private String isaddReply;

	public GreetData() {
	}

	/**
	 * Deep copy: each list is rebuilt with new GreetItem copies, so edits to the copy's items
	 * never reach the source; unset fields stay null.
	 */
	public GreetData(GreetData other) {
		if (other.isSetRecomlist()) {
			Vector recomlistCopy = new Vector();
			Enumeration recomlistElements = other.recomlist.elements();
			while (recomlistElements.hasMoreElements()) {
				GreetItem other_element = (GreetItem) recomlistElements
						.nextElement();
				recomlistCopy.addElement(new GreetItem(other_element));
			}
			this.recomlist = recomlistCopy;
		}
		if (other.isSetUserlist()) {
			Vector userlistCopy = new Vector();
			Enumeration userlistElements = other.userlist.elements();
			while (userlistElements.hasMoreElements()) {
				GreetItem other_element = (GreetItem) userlistElements
						.nextElement();
				userlistCopy.addElement(new GreetItem(other_element));
			}
			this.userlist = userlistCopy;
		}
		if (other.isSetIsaddReply()) {
			// Strings are immutable, so sharing the reference is enough here.
			this.isaddReply = other.isaddReply;
		}
	}

	/**
	 * Stores the given Vectors directly, so later changes made by the caller to those Vectors show
	 * through this object.
	 */
	public GreetData(Vector recomlist, Vector userlist, String isaddReply) {
		this();
		this.recomlist = recomlist;
		this.userlist = userlist;
		this.isaddReply = isaddReply;
	}

	/**
	 * Creates the list on first use, which also makes isSetRecomlist true from then on.
	 */
	public void addToRecomlist(GreetItem elem) {
		if (this.recomlist == null) {
			this.recomlist = new Vector();
		}
		this.recomlist.addElement(elem);
	}

	public void addToUserlist(GreetItem elem) {
		if (this.userlist == null) {
			this.userlist = new Vector();
		}
		this.userlist.addElement(elem);
	}

	/**
	 * Returns every field to unset; write then emits a struct holding only the stop marker.
	 */
	public void clear() {
		this.recomlist = null;
		this.userlist = null;
		this.isaddReply = null;
	}

	/**
	 * Different classes are ordered by class name; for the same class, fields are compared in id
	 * order and the first difference decides.
	 */
	public int compareTo(Object other) {
		if (!GreetData.class.equals(other.getClass())) {
			return GreetData.class.getName().compareTo(
					other.getClass().getName());
		}

		GreetData typedOther = (GreetData) other;

		int lastComparison = 0;

		// Presence is compared before the value, so values are only compared when both sides have
		// the field.
		lastComparison = TBaseHelper.compareTo(isSetRecomlist(),
				typedOther.isSetRecomlist());
		if (lastComparison != 0)
			return lastComparison;
		if (isSetRecomlist()) {
			lastComparison = TBaseHelper.compareTo(this.recomlist,
					typedOther.recomlist);
			if (lastComparison != 0)
				return lastComparison;
		}
		lastComparison = TBaseHelper.compareTo(isSetUserlist(),
				typedOther.isSetUserlist());
		if (lastComparison != 0)
			return lastComparison;
		if (isSetUserlist()) {
			lastComparison = TBaseHelper.compareTo(this.userlist,
					typedOther.userlist);
			if (lastComparison != 0)
				return lastComparison;
		}
		lastComparison = TBaseHelper.compareTo(isSetIsaddReply(),
				typedOther.isSetIsaddReply());
		if (lastComparison != 0)
			return lastComparison;

		if (isSetIsaddReply()) {
			lastComparison = TBaseHelper.compareTo(this.isaddReply,
					typedOther.isaddReply);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		return 0;
	}

	/**
	 * Reads fields until the STOP marker; fields absent from the stream keep whatever value this
	 * object already held.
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
				if (field.type == TType.LIST) {
					TList list = iprot.readListBegin();
					// A list in the stream replaces any existing list rather than appending to it,
					// sized from the count in the list header.
					this.recomlist = new Vector(list.size);
					for (int i = 0; i < list.size; ++i) {
						GreetItem item = new GreetItem();
						item.read(iprot);
						this.recomlist.addElement(item);
					}
					iprot.readListEnd();
				} else {
					// A known id with an unexpected wire type is skipped, not rejected, so the
					// stream stays aligned for the next field.
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 2:
				if (field.type == TType.LIST) {
					TList list = iprot.readListBegin();
					this.userlist = new Vector(list.size);
					for (int i = 0; i < list.size; ++i) {
						GreetItem item = new GreetItem();
						item.read(iprot);
						this.userlist.addElement(item);
					}
					iprot.readListEnd();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 3:
				if (field.type == TType.STRING) {
					this.isaddReply = iprot.readString();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			// Unknown ids are skipped so data carrying extra fields can still be read.
			default:
				TProtocolUtil.skip(iprot, field.type);
			}

			iprot.readFieldEnd();
		}
		iprot.readStructEnd();

		validate();
	}

	/**
	 * Emits only set fields, in id order, then the stop marker that read's loop waits for.
	 */
	public void write(TProtocol oprot) throws TException {
		validate();

		oprot.writeStructBegin(STRUCT_DESC);
		if (this.recomlist != null) {
			oprot.writeFieldBegin(RECOMLIST_FIELD_DESC);

			// The header carries the element count, which the reader uses to know how many items
			// to read, so it must match the elements written next.
			TList list = new TList(TType.STRUCT, this.recomlist.size());
			oprot.writeListBegin(list);
			Enumeration elements = this.recomlist.elements();
			while (elements.hasMoreElements()) {
				((GreetItem) elements.nextElement()).write(oprot);
			}
			oprot.writeListEnd();

			oprot.writeFieldEnd();
		}
		if (this.userlist != null) {
			oprot.writeFieldBegin(USERLIST_FIELD_DESC);

			TList list = new TList(TType.STRUCT, this.userlist.size());
			oprot.writeListBegin(list);
			Enumeration elements = this.userlist.elements();
			while (elements.hasMoreElements()) {
				((GreetItem) elements.nextElement()).write(oprot);
			}
			oprot.writeListEnd();

			oprot.writeFieldEnd();
		}
		if (this.isaddReply != null) {
			oprot.writeFieldBegin(ISADD_REPLY_FIELD_DESC);
			oprot.writeString(this.isaddReply);
			oprot.writeFieldEnd();
		}

		oprot.writeFieldStop();
		oprot.writeStructEnd();
	}

	public GreetData deepCopy() {
		return new GreetData(this);
	}

	public int getRecomlistSize() {
		return (this.recomlist == null) ? 0 : this.recomlist.size();
	}

	public Enumeration getRecomlistEnumeration() {
		// Unlike getRecomlistSize, which gives 0 when unset, this returns null, so callers must
		// check before enumerating.
		return (this.recomlist == null) ? null : this.recomlist.elements();
	}

	public Vector getRecomlist() {
		return this.recomlist;
	}

	public void setRecomlist(Vector recomlist) {
		this.recomlist = recomlist;
	}

	public void unsetRecomlist() {
		this.recomlist = null;
	}

	/**
	 * Passing true has no effect because presence is the non-null reference itself; only false
	 * changes state by clearing the list.
	 */
	public void setRecomlistIsSet(boolean value) {
		if (!value)
			this.recomlist = null;
	}

	public int getUserlistSize() {
		return (this.userlist == null) ? 0 : this.userlist.size();
	}

	public Enumeration getUserlistEnumeration() {
		return (this.userlist == null) ? null : this.userlist.elements();
	}

	public Vector getUserlist() {
		return this.userlist;
	}

	public void setUserlist(Vector userlist) {
		this.userlist = userlist;
	}

	public void unsetUserlist() {
		this.userlist = null;
	}

	public void setUserlistIsSet(boolean value) {
		if (!value)
			this.userlist = null;
	}

	public String getIsaddReply() {
		return this.isaddReply;
	}

	public void setIsaddReply(String isaddReply) {
		this.isaddReply = isaddReply;
	}

	public void unsetIsaddReply() {
		this.isaddReply = null;
	}

	public void setIsaddReplyIsSet(boolean value) {
		if (!value)
			this.isaddReply = null;
	}

	public boolean isSetRecomlist() {
		return (this.recomlist != null);
	}

	public boolean isSetUserlist() {
		return (this.userlist != null);
	}

	public boolean isSetIsaddReply() {
		return (this.isaddReply != null);
	}

	public boolean equals(Object that) {
		if (that == null)
			return false;
		if (that instanceof GreetData)
			return equals((GreetData) that);
		return false;
	}

	/**
	 * Two objects are equal only if each field is set on both or on neither, and set values match.
	 */
	public boolean equals(GreetData that) {
		if (that == null)
			return false;

		boolean this_present_recomlist = isSetRecomlist();
		boolean that_present_recomlist = that.isSetRecomlist();
		if ((this_present_recomlist || that_present_recomlist)
				&& !(this_present_recomlist && that_present_recomlist))
			return false;
		if (this_present_recomlist || that_present_recomlist) {
			// Vector.equals compares element by element, which reaches GreetItem.equals for each
			// pair.
			if (!this.recomlist.equals(that.recomlist))
				return false;
		}
		boolean this_present_userlist = isSetUserlist();
		boolean that_present_userlist = that.isSetUserlist();
		if ((this_present_userlist || that_present_userlist)
				&& !(this_present_userlist && that_present_userlist))
			return false;
		if (this_present_userlist || that_present_userlist) {
			if (!this.userlist.equals(that.userlist))
				return false;
		}
		boolean this_present_isaddReply = isSetIsaddReply();
		boolean that_present_isaddReply = that.isSetIsaddReply();
		if ((this_present_isaddReply || that_present_isaddReply)
				&& !(this_present_isaddReply && that_present_isaddReply))
			return false;
		if (this_present_isaddReply || that_present_isaddReply) {
			if (!this.isaddReply.equals(that.isaddReply))
				return false;
		}

		return true;
	}

	/**
	 * Returns the same value for every instance, which stays consistent with equals.
	 */
	public int hashCode() {
		return 0;
	}

	public void validate() throws TException {
	}

	/**
	 * Writes set fields under the descriptor names as keys; each item becomes its own nested
	 * JSONObject filled by GreetItem.write.
	 */
	public void write(JSONObject obj) throws TException {
		validate();
		try {
			if (this.recomlist != null) {
				JSONArray array = new JSONArray();
				Enumeration elements = this.recomlist.elements();
				while (elements.hasMoreElements()) {
					GreetItem item = (GreetItem) elements.nextElement();
					JSONObject itemObject = new JSONObject();
					item.write(itemObject);
					array.put(itemObject);
				}
				obj.put(RECOMLIST_FIELD_DESC.name(), array);
			}
			if (this.userlist != null) {
				JSONArray array = new JSONArray();
				Enumeration elements = this.userlist.elements();
				while (elements.hasMoreElements()) {
					GreetItem item = (GreetItem) elements.nextElement();
					JSONObject itemObject = new JSONObject();
					item.write(itemObject);
					array.put(itemObject);
				}
				obj.put(USERLIST_FIELD_DESC.name(), array);
			}
			if (this.isaddReply != null) {
				String isaddReply = this.isaddReply;
				obj.put(ISADD_REPLY_FIELD_DESC.name(), isaddReply);
			}
		} catch (Exception e) {
			// Any failure from the JSON library is rethrown as TException so callers handle one
			// exception type.
			throw new TException(e);
		}
	}

	/**
	 * Only keys present in obj are applied; missing keys leave the current values unchanged,
	 * mirroring the binary read.
	 */
	public void read(JSONObject obj) throws TException {
		validate();
		try {
			if (obj.has(RECOMLIST_FIELD_DESC.name())) {
				JSONArray array = obj.optJSONArray(RECOMLIST_FIELD_DESC
						.name());
				// Each array entry is read into a new GreetItem and the list replaces any earlier
				// one.
				this.recomlist = new Vector(array.length());
				for (int i = 0; i < array.length(); ++i) {
					GreetItem item = new GreetItem();
					item.read(array.optJSONObject(i));
					this.recomlist.addElement(item);
				}
			}
			if (obj.has(USERLIST_FIELD_DESC.name())) {
				JSONArray array = obj.optJSONArray(USERLIST_FIELD_DESC
						.name());
				this.userlist = new Vector(array.length());
				for (int i = 0; i < array.length(); ++i) {
					GreetItem item = new GreetItem();
					item.read(array.optJSONObject(i));
					this.userlist.addElement(item);
				}
			}
			if (obj.has(ISADD_REPLY_FIELD_DESC.name())) {
				this.isaddReply = obj.optString(ISADD_REPLY_FIELD_DESC.name());
			}
		} catch (Exception e) {
			throw new TException(e);
		}
	}
}
