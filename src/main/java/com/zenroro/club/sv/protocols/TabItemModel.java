/*
 * Holds a tab's title, image resource number and extra text. It reads and writes them either as a
 * Thrift struct with field ids 1 to 3 or as a JSON object keyed by the field names. The two
 * strings count as set when non-null, while the int uses bit 0 of __isset_vector because it cannot
 * be null. compareTo orders field by field by set flag and then by value, and equals checks
 * presence and value. Both wire formats use the same field descriptors, so ids and names stay in
 * step.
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

public class TabItemModel implements TBase {

	private String tabTitle;
	private int tabImgResd;
	private String extraInfo;

	private static final int __TABIMGRESD_ISSET_ID = 0;
	/**
	 * One flag per primitive field; only tabImgResd, at index __TABIMGRESD_ISSET_ID, needs one.
	 */
	private boolean __isset_vector[] = new boolean[1];

	private static final TStruct STRUCT_DESC = new TStruct("");
	public static final TField TAB_TITLE_FIELD_DESC = new TField("tabTitle", TType.STRING, (short)1);
	public static final TField TAB_IMG_RESD_FIELD_DESC = new TField("tabImgResd", TType.I32, (short)2);
	public static final TField EXTRA_INFO_FIELD_DESC = new TField("extraInfo", TType.STRING, (short)3);

	public TabItemModel() {
	}

	public TabItemModel(TabItemModel other) {
		// Copies the set flags first, then the fields; the strings are shared, which is harmless
		// since String is immutable.
		System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
		if (other.isSetTabTitle()) {
			this.tabTitle = other.tabTitle;
		}
		this.tabImgResd = other.tabImgResd;
		if (other.isSetExtraInfo()) {
			this.extraInfo = other.extraInfo;
		}
	}

	/**
	 * Marks tabImgResd set even when it is 0, unlike the strings, whose set state follows from
	 * being non-null.
	 */
	public TabItemModel(
			String tabTitle,
			int tabImgResd,
			String extraInfo)
	{
		this();
		this.tabTitle = tabTitle;
		this.tabImgResd = tabImgResd;
		setTabImgResdIsSet(true);
		this.extraInfo = extraInfo;
	}

	public void clear() {
		this.tabTitle = null;
		setTabImgResdIsSet(false);
		this.tabImgResd = 0;
		this.extraInfo = null;
	}

	@Override
	public int compareTo(Object otherObject) {
		// Objects of other classes are ordered by class name rather than rejected; a null argument
		// throws NullPointerException here.
		if (!TabItemModel.class.equals(otherObject.getClass())) {
			return TabItemModel.class.getName().compareTo(otherObject.getClass().getName());
		}

		TabItemModel other = (TabItemModel)otherObject;
		Integer lastComparison;

		// For each field, an unset value sorts before a set one (false before true). Values are
		// compared only when both are set; e.g. titles "A" and "B" give a negative result before
		// later fields are looked at.
		lastComparison = TBaseHelper.compareTo(isSetTabTitle(), other.isSetTabTitle());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetTabTitle()) {
			lastComparison = TBaseHelper.compareTo(this.tabTitle, other.tabTitle);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(isSetTabImgResd(), other.isSetTabImgResd());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetTabImgResd()) {
			lastComparison = TBaseHelper.compareTo(this.tabImgResd, other.tabImgResd);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(isSetExtraInfo(), other.isSetExtraInfo());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetExtraInfo()) {
			lastComparison = TBaseHelper.compareTo(this.extraInfo, other.extraInfo);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		return 0;
	}

	public TabItemModel deepCopy() {
		return new TabItemModel(this);
	}

	public boolean equals(TabItemModel other) {
		if (other == null) {
			return false;
		}

		boolean this_present_tabTitle = isSetTabTitle();
		boolean that_present_tabTitle = other.isSetTabTitle();
		if (this_present_tabTitle || that_present_tabTitle) {
			if (!(this_present_tabTitle && that_present_tabTitle)) {
				return false;
			}
			if (!this.tabTitle.equals(other.tabTitle)) {
				return false;
			}
		}

		// The int is compared by value alone, so two objects with tabImgResd 0, one flagged set
		// and one not, are equal here while compareTo gives a non-zero result.
		if (this.tabImgResd != other.tabImgResd) {
			return false;
		}

		boolean this_present_extraInfo = isSetExtraInfo();
		boolean that_present_extraInfo = other.isSetExtraInfo();
		if (this_present_extraInfo || that_present_extraInfo) {
			if (!(this_present_extraInfo && that_present_extraInfo)) {
				return false;
			}
			if (!this.extraInfo.equals(other.extraInfo)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean equals(Object other) {
		if (other == null) {
			return false;
		}
		if (other instanceof TabItemModel) {
			return equals((TabItemModel)other);
		}
		return false;
	}

	public String getExtraInfo() {
		return this.extraInfo;
	}

	public int getTabImgResd() {
		return this.tabImgResd;
	}

	public String getTabTitle() {
		return this.tabTitle;
	}

	@Override
	public int hashCode() {
		// Constant, so equal objects always share a hash code whatever their fields hold.
		return 0;
	}

	public boolean isSetExtraInfo() {
		return this.extraInfo != null;
	}

	public boolean isSetTabImgResd() {
		return this.__isset_vector[__TABIMGRESD_ISSET_ID];
	}

	public boolean isSetTabTitle() {
		return this.tabTitle != null;
	}

	@Override
	public void read(TProtocol iprot) throws TException {
		TField field;
		iprot.readStructBegin();
		// Reads until the STOP marker; unknown ids and fields with an unexpected type are skipped.
		// Fields absent from the input keep whatever value the object already had.
		while (true) {
			field = iprot.readFieldBegin();
			if (field.type == TType.STOP) { 
				break;
			}
			switch (field.id) {
				case 1: // TAB_TITLE
					if (field.type == TType.STRING) {
						this.tabTitle = iprot.readString();
					} else { 
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 2: // TAB_IMG_RESD
					if (field.type == TType.I32) {
						this.tabImgResd = iprot.readI32();
						setTabImgResdIsSet(true);
					} else { 
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 3: // EXTRA_INFO
					if (field.type == TType.STRING) {
						this.extraInfo = iprot.readString();
					} else { 
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				default:
					TProtocolUtil.skip(iprot, field.type);
			}
			iprot.readFieldEnd();
		}
		iprot.readStructEnd();
		validate();
	}

	@Override
	public void read(JSONObject json) throws TException {
		this.validate();
		try {
			// Only keys present in the JSON are applied; optInt yields 0 for a value that is not a
			// number.
			if (json.has(TAB_TITLE_FIELD_DESC.name())) {
				this.setTabTitle(json.optString(TAB_TITLE_FIELD_DESC.name()));
			}
			if (json.has(TAB_IMG_RESD_FIELD_DESC.name())) {
				this.setTabImgResd(json.optInt(TAB_IMG_RESD_FIELD_DESC.name()));
			}
			if (json.has(EXTRA_INFO_FIELD_DESC.name())) {
				this.setExtraInfo(json.optString(EXTRA_INFO_FIELD_DESC.name()));
			}
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}

	public void setExtraInfoIsSet(boolean value) {
		// Passing true does nothing; a string becomes set only by assigning a non-null value.
		if (!value) {
			this.extraInfo = null;
		}
	}

	public void setTabImgResd(int tabImgResd) {
		this.tabImgResd = tabImgResd;
		setTabImgResdIsSet(true);
	}

	public void setTabImgResdIsSet(boolean value) {
		this.__isset_vector[__TABIMGRESD_ISSET_ID] = value;
	}

	public void setTabTitle(String tabTitle) {
		this.tabTitle = tabTitle;
	}

	public void setTabTitleIsSet(boolean value) {
		if (!value) {
			this.tabTitle = null;
		}
	}

	public void unsetExtraInfo() {
		this.extraInfo = null;
	}

	public void unsetTabImgResd() {
		// Clears the flag but keeps the stored number, which write still sends.
		this.__isset_vector[__TABIMGRESD_ISSET_ID] = false;
	}

	public void unsetTabTitle() {
		this.tabTitle = null;
	}

	/**
	 * Performs no checks; write calls it before output, and each read calls it too.
	 */
	public void validate() throws TException {
	}

	@Override
	public void write(TProtocol oprot) throws TException {
		validate();
		oprot.writeStructBegin(STRUCT_DESC);
		if (this.tabTitle != null) {
			oprot.writeFieldBegin(TAB_TITLE_FIELD_DESC);
			oprot.writeString(this.tabTitle);
			oprot.writeFieldEnd();
		}
		// The int is always written, set or not, whereas each string is written only when
		// non-null.
		oprot.writeFieldBegin(TAB_IMG_RESD_FIELD_DESC);
		oprot.writeI32(this.tabImgResd);
		oprot.writeFieldEnd();
		if (this.extraInfo != null) {
			oprot.writeFieldBegin(EXTRA_INFO_FIELD_DESC);
			oprot.writeString(this.extraInfo);
			oprot.writeFieldEnd();
		}
		oprot.writeFieldStop();
		oprot.writeStructEnd();
	}

	@Override
	public void write(JSONObject json) throws TException {
		validate();
		try {
			if (this.tabTitle != null) {
				String tabTitle = this.tabTitle;
				json.put(TAB_TITLE_FIELD_DESC.name(), tabTitle);
			}
			// Boxed and stored as a number under its field name, whether flagged set or not.
			Integer tabImgResd = this.tabImgResd;
			json.put(TAB_IMG_RESD_FIELD_DESC.name(), tabImgResd);
			if (this.extraInfo != null) {
				String extraInfo = this.extraInfo;
				json.put(EXTRA_INFO_FIELD_DESC.name(), extraInfo);
			}
		} catch (Exception e) {
			throw new TException(e);
		}
	}

}
