/*
 * Holds one update-check record of ten numbered fields and converts it between Java objects,
 * Thrift protocol streams and org.json objects. The five primitive fields track assignment in the
 * __isset_vector flags, while strings and Vectors count as set whenever they are non-null.
 * read(TProtocol) and read(JSONObject) fill fields in place and leave absent fields as they were.
 * write(TProtocol) and write(JSONObject) emit the primitives every time and the nullable fields
 * only when non-null. The static TField descriptors supply both the wire id and type and the JSON
 * key, so changing one descriptor changes both formats at once.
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
 * Implements the raw TBase interface, so the Thrift runtime drives it through read, write,
 * compareTo and deepCopy; the three Vectors are raw and rely on element casts when they are copied
 * or written.
 */
public class UpdateInfo implements TBase {
   private boolean islive;
   private int newestVersion;
   private String updateUrl;
   private String updateMessage;
   /**
    * Holds Integer elements only; the copy constructor and write(TProtocol) cast each element to
    * Integer, so anything else stored through setChecked_version_list throws ClassCastException
    * there.
    */
   private Vector checked_version_list;
   private int isForce;
   private int daily_limit;
   /**
    * Holds Long elements only; the copy constructor and write(TProtocol) cast each element to
    * Long, so an Integer added through setDaily_intervals fails with ClassCastException.
    */
   private Vector daily_intervals;
   private int total_limit;
   /**
    * Same Long-only rule as daily_intervals, enforced by the same casts in the copy constructor
    * and write(TProtocol).
    */
   private Vector total_intervals;
   // isSet id assignments
   private static final int __ISLIVE_ISSET_ID = 0;
   private static final int __NEWESTVERSION_ISSET_ID = 1;
   private static final int __ISFORCE_ISSET_ID = 2;
   private static final int __DAILY_LIMIT_ISSET_ID = 3;
   private static final int __TOTAL_LIMIT_ISSET_ID = 4;
   /**
    * One flag per primitive field, indexed by the __*_ISSET_ID constants above; the length 5 must
    * equal the number of ids. Strings and Vectors have no flag because null alone marks them
    * unset.
    */
   private boolean[] __isset_vector = new boolean[5];
   private static final TStruct STRUCT_DESC = new TStruct("");
   /**
    * Each descriptor pairs a JSON key with a wire type and id; read(TProtocol) switches on the
    * same ids 1 to 10 and checks the same types, so a descriptor and its case there must change
    * together.
    */
   public static final TField ISLIVE_FIELD_DESC = new TField("islive", TType.BOOL, (short)1);
   public static final TField NEWEST_VERSION_FIELD_DESC = new TField("newestVersion", TType.I32, (short)2);
   public static final TField UPDATE_URL_FIELD_DESC = new TField("updateUrl", TType.STRING, (short)3);
   public static final TField UPDATE_MESSAGE_FIELD_DESC = new TField("updateMessage", TType.STRING, (short)4);
   public static final TField CHECKED_VERSION_LIST_FIELD_DESC = new TField("checked_version_list", TType.LIST, (short)5);
   public static final TField IS_FORCE_FIELD_DESC = new TField("isForce", TType.I32, (short)6);
   public static final TField DAILY_LIMIT_FIELD_DESC = new TField("daily_limit", TType.I32, (short)7);
   public static final TField DAILY_INTERVALS_FIELD_DESC = new TField("daily_intervals", TType.LIST, (short)8);
   public static final TField TOTAL_LIMIT_FIELD_DESC = new TField("total_limit", TType.I32, (short)9);
   public static final TField TOTAL_INTERVALS_FIELD_DESC = new TField("total_intervals", TType.LIST, (short)10);

   /**
    * Sets defaults but no isset flag, so islive, isForce, daily_limit and total_limit hold values
    * yet report unset until assigned; newestVersion keeps Java's default of 0.
    */
   public UpdateInfo() {
      this.islive = false;
      this.isForce = 0;
      this.daily_limit = 1;
      this.total_limit = 2;

   }

   public UpdateInfo(
      boolean islive,
      int newestVersion,
      String updateUrl,
      String updateMessage,
      Vector checked_version_list,
      int isForce,
      int daily_limit,
      Vector daily_intervals,
      int total_limit,
      Vector total_intervals)
   {
      // this() runs first so the defaults are in place; the assignments below then overwrite every
      // field and mark all five primitives as set. The three reference arguments are stored as
      // given: a null one stays unset, and a passed Vector is shared with the caller rather than
      // copied.
      this();
      this.islive = islive;
      this.setIsliveIsSet(true);
      this.newestVersion = newestVersion;
      this.setNewestVersionIsSet(true);
      this.updateUrl = updateUrl;
      this.updateMessage = updateMessage;
      this.checked_version_list = checked_version_list;
      this.isForce = isForce;
      this.setIsForceIsSet(true);
      this.daily_limit = daily_limit;
      this.setDaily_limitIsSet(true);
      this.daily_intervals = daily_intervals;
      this.total_limit = total_limit;
      this.setTotal_limitIsSet(true);
      this.total_intervals = total_intervals;
   }

   /**
    * Performs a deep copy on <i>other</i>.
    */
   public UpdateInfo(UpdateInfo other) {
      // Flags are copied first so each primitive keeps the source's set or unset state; both
      // arrays have the fixed length 5.
      System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
      this.islive = other.islive;
      this.newestVersion = other.newestVersion;
      if (other.isSetUpdateUrl()) {
         this.updateUrl = other.updateUrl;
      }
      if (other.isSetUpdateMessage()) {
         this.updateMessage = other.updateMessage;
      }
      // Each list is rebuilt into a new Vector so later adds to one object do not appear in the
      // other; the boxed elements themselves are immutable and are shared.
      if (other.isSetChecked_version_list()) {
         Vector __this__checked_version_list = new Vector();
         for (Enumeration other_element_enum = other.checked_version_list.elements();
            other_element_enum.hasMoreElements(); ) {
            // Throws ClassCastException if the source list holds anything but Integer.
            Integer other_element = (Integer)other_element_enum.nextElement();
            __this__checked_version_list.addElement(other_element);
         }
         this.checked_version_list = __this__checked_version_list;
      }
      this.isForce = other.isForce;
      this.daily_limit = other.daily_limit;
      if (other.isSetDaily_intervals()) {
         Vector __this__daily_intervals = new Vector();
         for (Enumeration other_element_enum = other.daily_intervals.elements();
            other_element_enum.hasMoreElements(); ) {
            // Throws ClassCastException if the source list holds anything but Long; the same holds
            // for total_intervals below.
            Long other_element = (Long)other_element_enum.nextElement();
            __this__daily_intervals.addElement(other_element);
         }
         this.daily_intervals = __this__daily_intervals;
      }
      this.total_limit = other.total_limit;
      if (other.isSetTotal_intervals()) {
         Vector __this__total_intervals = new Vector();
         for (Enumeration other_element_enum = other.total_intervals.elements();
            other_element_enum.hasMoreElements(); ) {
            Long other_element = (Long)other_element_enum.nextElement();
            __this__total_intervals.addElement(other_element);
         }
         this.total_intervals = __this__total_intervals;
      }
   }

   public UpdateInfo deepCopy() {
      // Delegates to the copy constructor, so the result has its own Vectors but the same flag
      // states.
      return new UpdateInfo(this);
   }

   /**
    * Restores the constructor defaults and nulls every reference field. Only the newestVersion
    * flag is cleared here; the flags of islive, isForce, daily_limit and total_limit keep whatever
    * state they had before.
    */
   public void clear() {
      this.islive = false;
      this.setNewestVersionIsSet(false);
      this.newestVersion = 0;
      this.updateUrl = null;
      this.updateMessage = null;
      this.checked_version_list = null;
      this.isForce = 0;
      this.daily_limit = 1;
      this.daily_intervals = null;
      this.total_limit = 2;
      this.total_intervals = null;

   }

   public boolean isIslive() {
      return this.islive;
   }

   public void setIslive(boolean islive) {
      // Assigning through the setter is what marks the field set; writing the field directly, as
      // read does, needs its own setIsliveIsSet call.
      this.islive = islive;
      this.setIsliveIsSet(true);
   }

   public void unsetIslive() {
      // Clears only the flag; the value stays, and both write methods still emit it.
      this.__isset_vector[__ISLIVE_ISSET_ID] = false;
   }

   /** Returns true if field islive is set (has been asigned a value) and false otherwise */
   public boolean isSetIslive() {
      return this.__isset_vector[__ISLIVE_ISSET_ID];
   }

   public void setIsliveIsSet(boolean value) {
      // Sets the flag directly without touching the value, so a true here makes the current value
      // count as assigned.
      this.__isset_vector[__ISLIVE_ISSET_ID] = value;
   }

   public int getNewestVersion() {
      return this.newestVersion;
   }

   public void setNewestVersion(int newestVersion) {
      this.newestVersion = newestVersion;
      this.setNewestVersionIsSet(true);
   }

   public void unsetNewestVersion() {
      this.__isset_vector[__NEWESTVERSION_ISSET_ID] = false;
   }

   /** Returns true if field newestVersion is set (has been asigned a value) and false otherwise */
   public boolean isSetNewestVersion() {
      return this.__isset_vector[__NEWESTVERSION_ISSET_ID];
   }

   public void setNewestVersionIsSet(boolean value) {
      this.__isset_vector[__NEWESTVERSION_ISSET_ID] = value;
   }

   public String getUpdateUrl() {
      return this.updateUrl;
   }

   public void setUpdateUrl(String updateUrl) {
      // Passing null here is the same as unsetUpdateUrl, since presence is just non-null.
      this.updateUrl = updateUrl;
   }

   public void unsetUpdateUrl() {
      this.updateUrl = null;
   }

   /** Returns true if field updateUrl is set (has been asigned a value) and false otherwise */
   public boolean isSetUpdateUrl() {
      return this.updateUrl != null;
   }

   /**
    * Only false has an effect; true cannot mark the field set, which happens only by assigning a
    * non-null string.
    */
   public void setUpdateUrlIsSet(boolean value) {
      if (!value) {
         this.updateUrl = null;
      }
   }

   public String getUpdateMessage() {
      return this.updateMessage;
   }

   public void setUpdateMessage(String updateMessage) {
      this.updateMessage = updateMessage;
   }

   public void unsetUpdateMessage() {
      this.updateMessage = null;
   }

   /** Returns true if field updateMessage is set (has been asigned a value) and false otherwise */
   public boolean isSetUpdateMessage() {
      return this.updateMessage != null;
   }

   /**
    * As with updateUrl, true is ignored and false nulls the message.
    */
   public void setUpdateMessageIsSet(boolean value) {
      if (!value) {
         this.updateMessage = null;
      }
   }

   public int getChecked_version_listSize() {
      // Reports 0 for an unset list, so a size of 0 does not tell an unset list from an empty one.
      return (null == this.checked_version_list) ? 0 : this.checked_version_list.size();
   }

   public Enumeration getChecked_version_listEnumeration() {
      // Returns null rather than an empty enumeration when the list is unset, so callers must
      // check before iterating.
      return (null == this.checked_version_list) ? null : this.checked_version_list.elements();
   }

   public void addToChecked_version_list(int elem) {
      // Creates the Vector on first use, so adding one element also makes the field set; the int
      // is boxed to match the Integer-only rule.
      if (null == this.checked_version_list) {
         this.checked_version_list = new Vector();
      }
      this.checked_version_list.addElement(new Integer(elem));
   }

   public Vector getChecked_version_list() {
      return this.checked_version_list;
   }

   public void setChecked_version_list(Vector checked_version_list) {
      // Stores the caller's Vector itself, so later changes to it show here and in anything
      // written afterwards.
      this.checked_version_list = checked_version_list;
   }

   public void unsetChecked_version_list() {
      this.checked_version_list = null;
   }

   /** Returns true if field checked_version_list is set (has been asigned a value) and false otherwise */
   public boolean isSetChecked_version_list() {
      return this.checked_version_list != null;
   }

   public void setChecked_version_listIsSet(boolean value) {
      // Only false has an effect; a list becomes set by assigning or adding to it.
      if (!value) {
         this.checked_version_list = null;
      }
   }

   public int getIsForce() {
      return this.isForce;
   }

   public void setIsForce(int isForce) {
      this.isForce = isForce;
      this.setIsForceIsSet(true);
   }

   public void unsetIsForce() {
      // Clears only the flag; isForce keeps its value and is still written.
      this.__isset_vector[__ISFORCE_ISSET_ID] = false;
   }

   /** Returns true if field isForce is set (has been asigned a value) and false otherwise */
   public boolean isSetIsForce() {
      return this.__isset_vector[__ISFORCE_ISSET_ID];
   }

   public void setIsForceIsSet(boolean value) {
      this.__isset_vector[__ISFORCE_ISSET_ID] = value;
   }

   public int getDaily_limit() {
      return this.daily_limit;
   }

   public void setDaily_limit(int daily_limit) {
      this.daily_limit = daily_limit;
      this.setDaily_limitIsSet(true);
   }

   public void unsetDaily_limit() {
      // Clears only the flag; daily_limit keeps its value, which after construction is 1.
      this.__isset_vector[__DAILY_LIMIT_ISSET_ID] = false;
   }

   /** Returns true if field daily_limit is set (has been asigned a value) and false otherwise */
   public boolean isSetDaily_limit() {
      return this.__isset_vector[__DAILY_LIMIT_ISSET_ID];
   }

   public void setDaily_limitIsSet(boolean value) {
      this.__isset_vector[__DAILY_LIMIT_ISSET_ID] = value;
   }

   public int getDaily_intervalsSize() {
      return (null == this.daily_intervals) ? 0 : this.daily_intervals.size();
   }

   public Enumeration getDaily_intervalsEnumeration() {
      return (null == this.daily_intervals) ? null : this.daily_intervals.elements();
   }

   public void addToDaily_intervals(long elem) {
      // Creates the Vector on first add, which also makes daily_intervals set; the long is boxed
      // to Long for the casts in copy and write.
      if (null == this.daily_intervals) {
         this.daily_intervals = new Vector();
      }
      this.daily_intervals.addElement(new Long(elem));
   }

   public Vector getDaily_intervals() {
      return this.daily_intervals;
   }

   public void setDaily_intervals(Vector daily_intervals) {
      // Stores the given Vector without copying; it must hold only Long elements.
      this.daily_intervals = daily_intervals;
   }

   public void unsetDaily_intervals() {
      this.daily_intervals = null;
   }

   /** Returns true if field daily_intervals is set (has been asigned a value) and false otherwise */
   public boolean isSetDaily_intervals() {
      return this.daily_intervals != null;
   }

   public void setDaily_intervalsIsSet(boolean value) {
      if (!value) {
         this.daily_intervals = null;
      }
   }

   public int getTotal_limit() {
      return this.total_limit;
   }

   public void setTotal_limit(int total_limit) {
      this.total_limit = total_limit;
      this.setTotal_limitIsSet(true);
   }

   public void unsetTotal_limit() {
      // Clears only the flag; total_limit keeps its value, which after construction is 2.
      this.__isset_vector[__TOTAL_LIMIT_ISSET_ID] = false;
   }

   /** Returns true if field total_limit is set (has been asigned a value) and false otherwise */
   public boolean isSetTotal_limit() {
      return this.__isset_vector[__TOTAL_LIMIT_ISSET_ID];
   }

   public void setTotal_limitIsSet(boolean value) {
      this.__isset_vector[__TOTAL_LIMIT_ISSET_ID] = value;
   }

   public int getTotal_intervalsSize() {
      return (null == this.total_intervals) ? 0 : this.total_intervals.size();
   }

   public Enumeration getTotal_intervalsEnumeration() {
      return (null == this.total_intervals) ? null : this.total_intervals.elements();
   }

   public void addToTotal_intervals(long elem) {
      // Creates the Vector on first add, making total_intervals set; elements are boxed as Long.
      if (null == this.total_intervals) {
         this.total_intervals = new Vector();
      }
      this.total_intervals.addElement(new Long(elem));
   }

   public Vector getTotal_intervals() {
      return this.total_intervals;
   }

   public void setTotal_intervals(Vector total_intervals) {
      // Stores the given Vector without copying; it must hold only Long elements.
      this.total_intervals = total_intervals;
   }

   public void unsetTotal_intervals() {
      this.total_intervals = null;
   }

   /** Returns true if field total_intervals is set (has been asigned a value) and false otherwise */
   public boolean isSetTotal_intervals() {
      return this.total_intervals != null;
   }

   public void setTotal_intervalsIsSet(boolean value) {
      if (!value) {
         this.total_intervals = null;
      }
   }

   public boolean equals(Object that) {
      if (that == null)
         return false;
      // Dispatches to the typed overload, which subclasses also reach through instanceof; any
      // other type is unequal.
      if (that instanceof UpdateInfo)
         return this.equals((UpdateInfo)that);
      return false;
   }

   /**
    * Primitive fields count as always present, so their values are compared whatever their flags
    * say. Reference fields match when both are null, or both are non-null and equal. For example,
    * two freshly constructed objects are equal: all primitives hold the same defaults and all
    * references are null.
    */
   public boolean equals(UpdateInfo that) {
      if (that == null)
         return false;

      boolean this_present_islive = true;
      boolean that_present_islive = true;
      if (this_present_islive || that_present_islive) {
         if (!(this_present_islive && that_present_islive))
            return false;
         if (this.islive != that.islive)
            return false;
      }

      boolean this_present_newestVersion = true;
      boolean that_present_newestVersion = true;
      if (this_present_newestVersion || that_present_newestVersion) {
         if (!(this_present_newestVersion && that_present_newestVersion))
            return false;
         if (this.newestVersion != that.newestVersion)
            return false;
      }

      // Presence here is non-null, so one null and one non-null URL make the objects unequal
      // before equals is ever called on a null.
      boolean this_present_updateUrl = true && this.isSetUpdateUrl();
      boolean that_present_updateUrl = true && that.isSetUpdateUrl();
      if (this_present_updateUrl || that_present_updateUrl) {
         if (!(this_present_updateUrl && that_present_updateUrl))
            return false;
         if (!this.updateUrl.equals(that.updateUrl))
            return false;
      }

      boolean this_present_updateMessage = true && this.isSetUpdateMessage();
      boolean that_present_updateMessage = true && that.isSetUpdateMessage();
      if (this_present_updateMessage || that_present_updateMessage) {
         if (!(this_present_updateMessage && that_present_updateMessage))
            return false;
         if (!this.updateMessage.equals(that.updateMessage))
            return false;
      }

      boolean this_present_checked_version_list = true && this.isSetChecked_version_list();
      boolean that_present_checked_version_list = true && that.isSetChecked_version_list();
      if (this_present_checked_version_list || that_present_checked_version_list) {
         if (!(this_present_checked_version_list && that_present_checked_version_list))
            return false;
         // Vector.equals compares sizes and then elements in order, so [1,2] and [2,1] are
         // unequal.
         if (!this.checked_version_list.equals(that.checked_version_list))
            return false;
      }

      boolean this_present_isForce = true;
      boolean that_present_isForce = true;
      if (this_present_isForce || that_present_isForce) {
         if (!(this_present_isForce && that_present_isForce))
            return false;
         if (this.isForce != that.isForce)
            return false;
      }

      boolean this_present_daily_limit = true;
      boolean that_present_daily_limit = true;
      if (this_present_daily_limit || that_present_daily_limit) {
         if (!(this_present_daily_limit && that_present_daily_limit))
            return false;
         if (this.daily_limit != that.daily_limit)
            return false;
      }

      boolean this_present_daily_intervals = true && this.isSetDaily_intervals();
      boolean that_present_daily_intervals = true && that.isSetDaily_intervals();
      if (this_present_daily_intervals || that_present_daily_intervals) {
         if (!(this_present_daily_intervals && that_present_daily_intervals))
            return false;
         if (!this.daily_intervals.equals(that.daily_intervals))
            return false;
      }

      boolean this_present_total_limit = true;
      boolean that_present_total_limit = true;
      if (this_present_total_limit || that_present_total_limit) {
         if (!(this_present_total_limit && that_present_total_limit))
            return false;
         if (this.total_limit != that.total_limit)
            return false;
      }

      boolean this_present_total_intervals = true && this.isSetTotal_intervals();
      boolean that_present_total_intervals = true && that.isSetTotal_intervals();
      if (this_present_total_intervals || that_present_total_intervals) {
         if (!(this_present_total_intervals && that_present_total_intervals))
            return false;
         if (!this.total_intervals.equals(that.total_intervals))
            return false;
      }

      return true;
   }

   public int hashCode() {
      // Every instance hashes to 0, so objects that equals reports equal always share a hash.
      return 0;
   }

   public int compareTo(Object other) {
      // Objects of another class are ordered by class name; a null argument throws
      // NullPointerException at getClass.
      if (!UpdateInfo.class.equals(other.getClass())) {
         return UpdateInfo.class.getName().compareTo(other.getClass().getName());
      }

      // Fields are compared in id order, each first by its set state and then, only if set, by
      // value; the first nonzero result is returned. The primitive isset flags take part here.
      int lastComparison = 0;
      UpdateInfo typedOther = (UpdateInfo)other;

      // TBaseHelper compares the booleans with false before true, so an unset field sorts before a
      // set one. For example, this unset and other set gives a negative result, returned at once.
      lastComparison = TBaseHelper.compareTo(isSetIslive(), typedOther.isSetIslive());
      if (lastComparison != 0) {
         return lastComparison;
      }
      if (isSetIslive()) {
         lastComparison = TBaseHelper.compareTo(islive, typedOther.islive);
         if (lastComparison != 0) {
            return lastComparison;
         }
      }
      lastComparison = TBaseHelper.compareTo(isSetNewestVersion(), typedOther.isSetNewestVersion());
      if (lastComparison != 0) {
         return lastComparison;
      }
      if (isSetNewestVersion()) {
         lastComparison = TBaseHelper.compareTo(newestVersion, typedOther.newestVersion);
         if (lastComparison != 0) {
            return lastComparison;
         }
      }
      lastComparison = TBaseHelper.compareTo(isSetUpdateUrl(), typedOther.isSetUpdateUrl());
      if (lastComparison != 0) {
         return lastComparison;
      }
      if (isSetUpdateUrl()) {
         lastComparison = TBaseHelper.compareTo(updateUrl, typedOther.updateUrl);
         if (lastComparison != 0) {
            return lastComparison;
         }
      }
      lastComparison = TBaseHelper.compareTo(isSetUpdateMessage(), typedOther.isSetUpdateMessage());
      if (lastComparison != 0) {
         return lastComparison;
      }
      if (isSetUpdateMessage()) {
         lastComparison = TBaseHelper.compareTo(updateMessage, typedOther.updateMessage);
         if (lastComparison != 0) {
            return lastComparison;
         }
      }
      lastComparison = TBaseHelper.compareTo(isSetChecked_version_list(), typedOther.isSetChecked_version_list());
      if (lastComparison != 0) {
         return lastComparison;
      }
      if (isSetChecked_version_list()) {
         // TBaseHelper compares the two lists here; later fields matter only when this gives 0.
         lastComparison = TBaseHelper.compareTo(checked_version_list, typedOther.checked_version_list);
         if (lastComparison != 0) {
            return lastComparison;
         }
      }
      lastComparison = TBaseHelper.compareTo(isSetIsForce(), typedOther.isSetIsForce());
      if (lastComparison != 0) {
         return lastComparison;
      }
      if (isSetIsForce()) {
         lastComparison = TBaseHelper.compareTo(isForce, typedOther.isForce);
         if (lastComparison != 0) {
            return lastComparison;
         }
      }
      lastComparison = TBaseHelper.compareTo(isSetDaily_limit(), typedOther.isSetDaily_limit());
      if (lastComparison != 0) {
         return lastComparison;
      }
      if (isSetDaily_limit()) {
         lastComparison = TBaseHelper.compareTo(daily_limit, typedOther.daily_limit);
         if (lastComparison != 0) {
            return lastComparison;
         }
      }
      lastComparison = TBaseHelper.compareTo(isSetDaily_intervals(), typedOther.isSetDaily_intervals());
      if (lastComparison != 0) {
         return lastComparison;
      }
      if (isSetDaily_intervals()) {
         lastComparison = TBaseHelper.compareTo(daily_intervals, typedOther.daily_intervals);
         if (lastComparison != 0) {
            return lastComparison;
         }
      }
      lastComparison = TBaseHelper.compareTo(isSetTotal_limit(), typedOther.isSetTotal_limit());
      if (lastComparison != 0) {
         return lastComparison;
      }
      if (isSetTotal_limit()) {
         lastComparison = TBaseHelper.compareTo(total_limit, typedOther.total_limit);
         if (lastComparison != 0) {
            return lastComparison;
         }
      }
      lastComparison = TBaseHelper.compareTo(isSetTotal_intervals(), typedOther.isSetTotal_intervals());
      if (lastComparison != 0) {
         return lastComparison;
      }
      if (isSetTotal_intervals()) {
         lastComparison = TBaseHelper.compareTo(total_intervals, typedOther.total_intervals);
         if (lastComparison != 0) {
            return lastComparison;
         }
      }
      return 0;
   }


   /**
    * Reads fields until the STOP marker and assigns each known one in place; fields absent from
    * the stream keep their current values, so a reused object mixes old and new data unless
    * cleared first. An id outside 1 to 10, or a known id arriving with an unexpected wire type, is
    * skipped with TProtocolUtil.skip so parsing can continue. validate runs only after the whole
    * struct has been consumed.
    */
   public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true)
      {
         field = iprot.readFieldBegin();
         if (field.type == TType.STOP) { 
            break;
         }

         switch (field.id)
         {
            case 1:
               if (field.type == TType.BOOL) {
                  this.islive = iprot.readBool();
                  // Fields read off the wire are marked set so compareTo treats them as assigned;
                  // the string and list cases need no flag.
                  this.setIsliveIsSet(true);
               } else { 
                  TProtocolUtil.skip(iprot, field.type);
               }
               break;
            case 2:
               if (field.type == TType.I32) {
                  this.newestVersion = iprot.readI32();
                  this.setNewestVersionIsSet(true);
               } else { 
                  TProtocolUtil.skip(iprot, field.type);
               }
               break;
            case 3:
               if (field.type == TType.STRING) {
                  this.updateUrl = iprot.readString();
               } else { 
                  TProtocolUtil.skip(iprot, field.type);
               }
               break;
            case 4:
               if (field.type == TType.STRING) {
                  this.updateMessage = iprot.readString();
               } else { 
                  TProtocolUtil.skip(iprot, field.type);
               }
               break;
            case 5:
               if (field.type == TType.LIST) {
                  TList list = iprot.readListBegin();
                  // The Vector is presized from the list header and replaces any earlier list, so
                  // if the same id appears twice only the last list is kept.
                  this.checked_version_list = new Vector(list.size);
                  for (int i = 0; i < list.size; ++i)
                  {
                     int element;
                     element = iprot.readI32();
                     this.checked_version_list.addElement(new Integer(element));
                  }
                  iprot.readListEnd();
               } else { 
                  TProtocolUtil.skip(iprot, field.type);
               }
               break;
            case 6:
               if (field.type == TType.I32) {
                  this.isForce = iprot.readI32();
                  this.setIsForceIsSet(true);
               } else { 
                  TProtocolUtil.skip(iprot, field.type);
               }
               break;
            case 7:
               if (field.type == TType.I32) {
                  this.daily_limit = iprot.readI32();
                  this.setDaily_limitIsSet(true);
               } else { 
                  TProtocolUtil.skip(iprot, field.type);
               }
               break;
            case 8:
               if (field.type == TType.LIST) {
                  TList list = iprot.readListBegin();
                  this.daily_intervals = new Vector(list.size);
                  for (int i = 0; i < list.size; ++i)
                  {
                     long element;
                     element = iprot.readI64();
                     this.daily_intervals.addElement(new Long(element));
                  }
                  iprot.readListEnd();
               } else { 
                  TProtocolUtil.skip(iprot, field.type);
               }
               break;
            case 9:
               if (field.type == TType.I32) {
                  this.total_limit = iprot.readI32();
                  this.setTotal_limitIsSet(true);
               } else { 
                  TProtocolUtil.skip(iprot, field.type);
               }
               break;
            case 10:
               if (field.type == TType.LIST) {
                  TList list = iprot.readListBegin();
                  this.total_intervals = new Vector(list.size);
                  for (int i = 0; i < list.size; ++i)
                  {
                     long element;
                     element = iprot.readI64();
                     this.total_intervals.addElement(new Long(element));
                  }
                  iprot.readListEnd();
               } else { 
                  TProtocolUtil.skip(iprot, field.type);
               }
               break;
            default:
               TProtocolUtil.skip(iprot, field.type);
               break;
         }
         // Runs after every field, skipped or not, so the protocol stays aligned for the next
         // readFieldBegin.
         iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      validate();
   }

   /**
    * validate runs before any key is read. Keys are the descriptor names, and a missing key leaves
    * that field unchanged. optBoolean and optInt fall back to false and 0 when the value cannot be
    * converted, and the field is still marked set. If a list key maps to something other than an
    * array, optJSONArray yields null and the length call throws. The catch then rethrows it as
    * TException, with the fields before it already assigned.
    */
   public void read(JSONObject jsonObj) throws TException {
      validate();
      try {
         if ( jsonObj.has(ISLIVE_FIELD_DESC.name() ) ){
            this.islive = jsonObj.optBoolean(ISLIVE_FIELD_DESC.name());
            this.setIsliveIsSet(true);
         }
         if ( jsonObj.has(NEWEST_VERSION_FIELD_DESC.name() ) ){
            this.newestVersion = jsonObj.optInt(NEWEST_VERSION_FIELD_DESC.name());
            this.setNewestVersionIsSet(true);
         }
         if ( jsonObj.has(UPDATE_URL_FIELD_DESC.name() ) ){
            this.updateUrl = jsonObj.optString(UPDATE_URL_FIELD_DESC.name());
         }
         if ( jsonObj.has(UPDATE_MESSAGE_FIELD_DESC.name() ) ){
            this.updateMessage = jsonObj.optString(UPDATE_MESSAGE_FIELD_DESC.name());
         }
         if ( jsonObj.has(CHECKED_VERSION_LIST_FIELD_DESC.name() ) ) {
            JSONArray jsonArray = jsonObj.optJSONArray(CHECKED_VERSION_LIST_FIELD_DESC.name());
            this.checked_version_list = new Vector( jsonArray.length() );
            for (int i = 0; i < jsonArray.length(); ++i)
            {
               Integer _elem;
               // optInt gives 0 for elements that are not numbers, so ["a", 3] is read as [0, 3].
               _elem =jsonArray.optInt( i );
               this.checked_version_list.addElement( new Integer( _elem) );
            }
         }

         if ( jsonObj.has(IS_FORCE_FIELD_DESC.name() ) ){
            this.isForce = jsonObj.optInt(IS_FORCE_FIELD_DESC.name());
            this.setIsForceIsSet(true);
         }
         if ( jsonObj.has(DAILY_LIMIT_FIELD_DESC.name() ) ){
            this.daily_limit = jsonObj.optInt(DAILY_LIMIT_FIELD_DESC.name());
            this.setDaily_limitIsSet(true);
         }
         if ( jsonObj.has(DAILY_INTERVALS_FIELD_DESC.name() ) ) {
            JSONArray jsonArray = jsonObj.optJSONArray(DAILY_INTERVALS_FIELD_DESC.name());
            this.daily_intervals = new Vector( jsonArray.length() );
            for (int i = 0; i < jsonArray.length(); ++i)
            {
               Long _elem;
               // optLong likewise gives 0 for non-numeric elements; the same holds for
               // total_intervals below.
               _elem =jsonArray.optLong( i );
               this.daily_intervals.addElement( new Long( _elem) );
            }
         }

         if ( jsonObj.has(TOTAL_LIMIT_FIELD_DESC.name() ) ){
            this.total_limit = jsonObj.optInt(TOTAL_LIMIT_FIELD_DESC.name());
            this.setTotal_limitIsSet(true);
         }
         if ( jsonObj.has(TOTAL_INTERVALS_FIELD_DESC.name() ) ) {
            JSONArray jsonArray = jsonObj.optJSONArray(TOTAL_INTERVALS_FIELD_DESC.name());
            this.total_intervals = new Vector( jsonArray.length() );
            for (int i = 0; i < jsonArray.length(); ++i)
            {
               Long _elem;
               _elem =jsonArray.optLong( i );
               this.total_intervals.addElement( new Long( _elem) );
            }
         }

      } catch ( Exception e ) {
         // Wraps any failure, including runtime exceptions such as the null-array case, in
         // TException with the original as cause.
         throw new TException( e );
      }
   }

   /**
    * Emits fields in id order. islive, newestVersion, isForce, daily_limit and total_limit are
    * written every time, even when their flags are false. Strings and lists are written only when
    * non-null. The stream ends with writeFieldStop, which read(TProtocol) relies on to leave its
    * loop.
    */
   public void write(TProtocol oprot) throws TException {
      validate();

      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(ISLIVE_FIELD_DESC);
      oprot.writeBool(this.islive);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(NEWEST_VERSION_FIELD_DESC);
      oprot.writeI32(this.newestVersion);
      oprot.writeFieldEnd();
      if (this.updateUrl != null) {
         oprot.writeFieldBegin(UPDATE_URL_FIELD_DESC);
         oprot.writeString(this.updateUrl);
         oprot.writeFieldEnd();
      }
      if (this.updateMessage != null) {
         oprot.writeFieldBegin(UPDATE_MESSAGE_FIELD_DESC);
         oprot.writeString(this.updateMessage);
         oprot.writeFieldEnd();
      }
      if (this.checked_version_list != null) {
         oprot.writeFieldBegin(CHECKED_VERSION_LIST_FIELD_DESC);
         // The header carries the element type and the count from size(); exactly that many
         // elements must follow, so the Vector must not change while it is being written.
         oprot.writeListBegin(new TList(TType.I32, this.checked_version_list.size()));
         for (Enumeration element_enum = this.checked_version_list.elements();
            element_enum.hasMoreElements(); ) {
            // Throws ClassCastException if the list holds anything but Integer; the interval lists
            // below cast to Long the same way.
            Integer element = (Integer)element_enum.nextElement();
            oprot.writeI32( element.intValue());
         }
         oprot.writeListEnd();
         oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(IS_FORCE_FIELD_DESC);
      oprot.writeI32(this.isForce);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(DAILY_LIMIT_FIELD_DESC);
      oprot.writeI32(this.daily_limit);
      oprot.writeFieldEnd();
      if (this.daily_intervals != null) {
         oprot.writeFieldBegin(DAILY_INTERVALS_FIELD_DESC);
         oprot.writeListBegin(new TList(TType.I64, this.daily_intervals.size()));
         for (Enumeration element_enum = this.daily_intervals.elements();
            element_enum.hasMoreElements(); ) {
            Long element = (Long)element_enum.nextElement();
            oprot.writeI64( element.longValue());
         }
         oprot.writeListEnd();
         oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(TOTAL_LIMIT_FIELD_DESC);
      oprot.writeI32(this.total_limit);
      oprot.writeFieldEnd();
      if (this.total_intervals != null) {
         oprot.writeFieldBegin(TOTAL_INTERVALS_FIELD_DESC);
         oprot.writeListBegin(new TList(TType.I64, this.total_intervals.size()));
         for (Enumeration element_enum = this.total_intervals.elements();
            element_enum.hasMoreElements(); ) {
            Long element = (Long)element_enum.nextElement();
            oprot.writeI64( element.longValue());
         }
         oprot.writeListEnd();
         oprot.writeFieldEnd();
      }
      // The STOP marker is what ends the field loop in read(TProtocol).
      oprot.writeFieldStop();
      oprot.writeStructEnd();
   }

   /**
    * Applies the same presence rules as write(TProtocol): an unset primitive still appears with
    * its current value, so a fresh object yields islive false, newestVersion 0, isForce 0,
    * daily_limit 1 and total_limit 2, with no string or list keys. Existing keys of the same names
    * in jsonObj are overwritten.
    */
   public void write(JSONObject jsonObj) throws TException {
      validate();
      try {
         Boolean _islive = this.islive;
         jsonObj.put(ISLIVE_FIELD_DESC.name(), _islive);
         Integer _newestVersion = this.newestVersion;
         jsonObj.put(NEWEST_VERSION_FIELD_DESC.name(), _newestVersion);
         if ( this.updateUrl != null) {
            String _updateUrl = this.updateUrl;
            jsonObj.put(UPDATE_URL_FIELD_DESC.name(), _updateUrl);
         }
         if ( this.updateMessage != null) {
            String _updateMessage = this.updateMessage;
            jsonObj.put(UPDATE_MESSAGE_FIELD_DESC.name(), _updateMessage);
         }
         if ( this.checked_version_list != null) {
            JSONArray checked_version_listJsonArray = new JSONArray();
            for (Enumeration element_enum = this.checked_version_list.elements();
               element_enum.hasMoreElements(); ) {
               Integer element = (Integer)element_enum.nextElement();
               // Elements go in as boxed Integer values, which read(JSONObject) reads back through
               // optInt.
               checked_version_listJsonArray.put(  element );
            }
            jsonObj.put(CHECKED_VERSION_LIST_FIELD_DESC.name(), checked_version_listJsonArray);
         }
         Integer _isForce = this.isForce;
         jsonObj.put(IS_FORCE_FIELD_DESC.name(), _isForce);
         Integer _daily_limit = this.daily_limit;
         jsonObj.put(DAILY_LIMIT_FIELD_DESC.name(), _daily_limit);
         if ( this.daily_intervals != null) {
            JSONArray daily_intervalsJsonArray = new JSONArray();
            for (Enumeration element_enum = this.daily_intervals.elements();
               element_enum.hasMoreElements(); ) {
               Long element = (Long)element_enum.nextElement();
               daily_intervalsJsonArray.put(  element );
            }
            jsonObj.put(DAILY_INTERVALS_FIELD_DESC.name(), daily_intervalsJsonArray);
         }
         Integer _total_limit = this.total_limit;
         jsonObj.put(TOTAL_LIMIT_FIELD_DESC.name(), _total_limit);
         if ( this.total_intervals != null) {
            JSONArray total_intervalsJsonArray = new JSONArray();
            for (Enumeration element_enum = this.total_intervals.elements();
               element_enum.hasMoreElements(); ) {
               Long element = (Long)element_enum.nextElement();
               // Each Long element is put as is and read back through optLong.
               total_intervalsJsonArray.put(  element );
            }
            jsonObj.put(TOTAL_INTERVALS_FIELD_DESC.name(), total_intervalsJsonArray);
         }

      } catch (Exception e) {
         // Any failure while filling jsonObj is rethrown as TException with the original as cause;
         // keys put before the failure remain in jsonObj.
         throw new TException( e );
      }
   }

   /**
    * Has an empty body, so the read and write methods accept any mix of set and unset fields.
    */
   public void validate() throws TException {
   }

}
