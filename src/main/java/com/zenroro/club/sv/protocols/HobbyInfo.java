/*
 * Holds one record of seven text fields and two integer fields, and converts it to and from the
 * Thrift wire form and a JSONObject. Each field has a fixed numeric id (1 to 9) used on the wire,
 * and its name doubles as the JSON key. A text field counts as present when it is non-null, while
 * the two integers track presence in a shared boolean vector. Both read methods raise the integer
 * flags when a value arrives. Both write methods emit only non-null text fields but always emit
 * both integers. The copy constructor, equals and compareTo all walk the fields in the same id
 * order.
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

/**
 * TBase is used raw here, so compareTo takes Object and must check the runtime class itself.
 */
public class HobbyInfo implements TBase
{
  private String appface;
  private String uid;
  private String nickname;
  /**
   * Primitive ints cannot be null, so whether sex and age hold a real value is kept in
   * __isset_vector instead of being read from the field.
   */
  private int sex;
  private int age;
  private String skill;
  private String isVerfy;
  private String tag;
  private String appface_webp;
  /**
   * Index of the sex flag in __isset_vector; __AGE_ISSET_ID is the age slot, and the vector length
   * of 2 must cover both.
   */
  private static final int __SEX_ISSET_ID = 0;
  private static final int __AGE_ISSET_ID = 1;
  /**
   * One slot per primitive field, all false on construction, so sex and age start out unset even
   * though both hold 0.
   */
  private boolean[] __isset_vector = new boolean[2];
  private static final TStruct STRUCT_DESC = new TStruct("");
  /**
   * The short id is what travels on the wire and must match the case labels in read(TProtocol).
   * The name string is the key used by both JSON methods.
   */
  public static final TField APPFACE_FIELD_DESC = new TField("appface", TType.STRING, (short)1);
  public static final TField UID_FIELD_DESC = new TField("uid", TType.STRING, (short)2);
  public static final TField NICKNAME_FIELD_DESC = new TField("nickname", TType.STRING, (short)3);
  public static final TField SEX_FIELD_DESC = new TField("sex", TType.I32, (short)4);
  public static final TField AGE_FIELD_DESC = new TField("age", TType.I32, (short)5);
  public static final TField SKILL_FIELD_DESC = new TField("skill", TType.STRING, (short)6);
  public static final TField IS_VERFY_FIELD_DESC = new TField("isVerfy", TType.STRING, (short)7);
  public static final TField TAG_FIELD_DESC = new TField("tag", TType.STRING, (short)8);
  public static final TField APPFACE_WEBP_FIELD_DESC = new TField("appface_webp", TType.STRING, (short)9);

  public HobbyInfo()
  {
  }

  public HobbyInfo(HobbyInfo other)
  {
    // The flags are copied first and by length, so the copy reports the same isSet state for sex
    // and age as the source.
    this.__isset_vector = new boolean[other.__isset_vector.length];
    System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
    // Strings are immutable, so sharing the reference gives an independent copy. A null source
    // field leaves this one null, which reads as unset.
    if (other.isSetAppface()) {
      this.appface = other.appface;
    }
    if (other.isSetUid()) {
      this.uid = other.uid;
    }
    if (other.isSetNickname()) {
      this.nickname = other.nickname;
    }
    // The integers are copied whether or not they are flagged. Their presence comes from the
    // vector copied above.
    this.sex = other.sex;
    this.age = other.age;
    if (other.isSetSkill()) {
      this.skill = other.skill;
    }
    if (other.isSetIsVerfy()) {
      this.isVerfy = other.isVerfy;
    }
    if (other.isSetTag()) {
      this.tag = other.tag;
    }
    if (other.isSetAppface_webp())
      this.appface_webp = other.appface_webp;
  }

  /**
   * Every text argument counts as set exactly when it is non-null, while sex and age are marked
   * set unconditionally.
   */
  public HobbyInfo(String appface, String uid, String nickname, int sex, int age, String skill, String isVerfy, String tag, String appface_webp)
  {
    this();
    this.appface = appface;
    this.uid = uid;
    this.nickname = nickname;
    this.sex = sex;
    setSexIsSet(true);
    this.age = age;
    setAgeIsSet(true);
    this.skill = skill;
    this.isVerfy = isVerfy;
    this.tag = tag;
    this.appface_webp = appface_webp;
  }

  /**
   * After clear every isSet* method returns false. write still emits 0 for sex and age because it
   * ignores their flags.
   */
  public void clear()
  {
    this.appface = null;
    this.uid = null;
    this.nickname = null;
    setSexIsSet(false);
    this.sex = 0;
    setAgeIsSet(false);
    this.age = 0;
    this.skill = null;
    this.isVerfy = null;
    this.tag = null;
    this.appface_webp = null;
  }

  public String getAppface()
  {
    return this.appface;
  }

  public void setAppface(String appface) {
    this.appface = appface;
  }

  public void unsetAppface()
  {
    this.appface = null;
  }

  public boolean isSetAppface()
  {
    return this.appface != null;
  }

  /**
   * Passing true does nothing, because a text field becomes set only by being given a non-null
   * value. Passing false nulls it. The other text fields' *IsSet methods behave the same way.
   */
  public void setAppfaceIsSet(boolean value)
  {
    if (!value)
      this.appface = null;
  }

  public String getUid()
  {
    return this.uid;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  public void unsetUid()
  {
    this.uid = null;
  }

  public boolean isSetUid()
  {
    return this.uid != null;
  }

  public void setUidIsSet(boolean value)
  {
    if (!value)
      this.uid = null;
  }

  public String getNickname()
  {
    return this.nickname;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public void unsetNickname()
  {
    this.nickname = null;
  }

  public boolean isSetNickname()
  {
    return this.nickname != null;
  }

  public void setNicknameIsSet(boolean value)
  {
    if (!value)
      this.nickname = null;
  }

  public int getSex()
  {
    return this.sex;
  }

  /**
   * Raises the flag along with the value, so a later compareTo takes the number into account.
   */
  public void setSex(int sex) {
    this.sex = sex;
    setSexIsSet(true);
  }

  /**
   * Only the flag is lowered; the stored number stays. getSex, equals and write still see the old
   * value, e.g. 3 after setSex(3) then unsetSex().
   */
  public void unsetSex()
  {
    this.__isset_vector[__SEX_ISSET_ID] = false;
  }

  public boolean isSetSex()
  {
    return this.__isset_vector[__SEX_ISSET_ID];
  }

  public void setSexIsSet(boolean value)
  {
    this.__isset_vector[__SEX_ISSET_ID] = value;
  }

  public int getAge()
  {
    return this.age;
  }

  public void setAge(int age) {
    this.age = age;
    setAgeIsSet(true);
  }

  /**
   * As with unsetSex, the previous age value remains in the field and is still written out.
   */
  public void unsetAge()
  {
    this.__isset_vector[__AGE_ISSET_ID] = false;
  }

  public boolean isSetAge()
  {
    return this.__isset_vector[__AGE_ISSET_ID];
  }

  public void setAgeIsSet(boolean value)
  {
    this.__isset_vector[__AGE_ISSET_ID] = value;
  }

  public String getSkill()
  {
    return this.skill;
  }

  public void setSkill(String skill) {
    this.skill = skill;
  }

  public void unsetSkill()
  {
    this.skill = null;
  }

  public boolean isSetSkill()
  {
    return this.skill != null;
  }

  public void setSkillIsSet(boolean value)
  {
    if (!value)
      this.skill = null;
  }

  public String getIsVerfy()
  {
    return this.isVerfy;
  }

  public void setIsVerfy(String isVerfy) {
    this.isVerfy = isVerfy;
  }

  public void unsetIsVerfy()
  {
    this.isVerfy = null;
  }

  public boolean isSetIsVerfy()
  {
    return this.isVerfy != null;
  }

  public void setIsVerfyIsSet(boolean value)
  {
    if (!value)
      this.isVerfy = null;
  }

  public String getTag()
  {
    return this.tag;
  }

  public void setTag(String tag) {
    this.tag = tag;
  }

  public void unsetTag()
  {
    this.tag = null;
  }

  public boolean isSetTag()
  {
    return this.tag != null;
  }

  public void setTagIsSet(boolean value)
  {
    if (!value)
      this.tag = null;
  }

  public String getAppface_webp()
  {
    return this.appface_webp;
  }

  public void setAppface_webp(String appface_webp) {
    this.appface_webp = appface_webp;
  }

  public void unsetAppface_webp()
  {
    this.appface_webp = null;
  }

  public boolean isSetAppface_webp()
  {
    return this.appface_webp != null;
  }

  public void setAppface_webpIsSet(boolean value)
  {
    if (!value)
      this.appface_webp = null;
  }

  /**
   * Fields missing from the stream keep whatever this object already held, so reading into a
   * reused instance merges the two. Call clear first to start fresh.
   */
  public void read(TProtocol iprot)
    throws TException
  {
    TField field = null;
    iprot.readStructBegin();
    while (true)
    {
      field = iprot.readFieldBegin();
      // The STOP marker ends the struct. It is checked before the switch, so an id is never looked
      // up for it.
      if (field.type == TType.STOP)
      {
        break;
      }
      // Ids 1 to 9 map to the fields in declaration order, matching the descriptor constants.
      switch (field.id)
      {
      case 1:
        // A field with a known id but a different wire type is skipped rather than misread, which
        // keeps parsing aligned with the stream.
        if (field.type == TType.STRING)
        {
          this.appface = iprot.readString();
        }
        else
        {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 2:
        if (field.type == TType.STRING)
        {
          this.uid = iprot.readString();
        }
        else
        {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 3:
        if (field.type == TType.STRING)
        {
          this.nickname = iprot.readString();
        }
        else
        {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 4:
        // The isset flag is raised only when a value was actually read, so a skipped or absent sex
        // stays unset.
        if (field.type == TType.I32)
        {
          this.sex = iprot.readI32();
          setSexIsSet(true);
        }
        else
        {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 5:
        if (field.type == TType.I32)
        {
          this.age = iprot.readI32();
          setAgeIsSet(true);
        }
        else
        {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 6:
        if (field.type == TType.STRING)
        {
          this.skill = iprot.readString();
        }
        else
        {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 7:
        if (field.type == TType.STRING)
        {
          this.isVerfy = iprot.readString();
        }
        else
        {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 8:
        if (field.type == TType.STRING)
        {
          this.tag = iprot.readString();
        }
        else
        {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 9:
        if (field.type == TType.STRING)
        {
          this.appface_webp = iprot.readString();
        }
        else
        {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      // Unknown ids are consumed and discarded, so a stream carrying extra fields still parses.
      default:
        TProtocolUtil.skip(iprot, field.type);
      }

      // Called after every field, read or skipped, so the protocol's field framing stays balanced.
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();

    validate();
  }

  /**
   * Fields go out in ascending id order. The text fields are written only when non-null, so a null
   * field is absent on the wire and a reader will leave its own value untouched.
   */
  public void write(TProtocol oprot)
    throws TException
  {
    validate();

    oprot.writeStructBegin(STRUCT_DESC);
    if (this.appface != null)
    {
      oprot.writeFieldBegin(APPFACE_FIELD_DESC);
      oprot.writeString(this.appface);
      oprot.writeFieldEnd();
    }
    if (this.uid != null)
    {
      oprot.writeFieldBegin(UID_FIELD_DESC);
      oprot.writeString(this.uid);
      oprot.writeFieldEnd();
    }
    if (this.nickname != null)
    {
      oprot.writeFieldBegin(NICKNAME_FIELD_DESC);
      oprot.writeString(this.nickname);
      oprot.writeFieldEnd();
    }
    // Sex and age are written regardless of isSetSex/isSetAge, so a receiver always gets both and
    // marks them set on read.
    oprot.writeFieldBegin(SEX_FIELD_DESC);
    oprot.writeI32(this.sex);
    oprot.writeFieldEnd();
    oprot.writeFieldBegin(AGE_FIELD_DESC);
    oprot.writeI32(this.age);
    oprot.writeFieldEnd();
    if (this.skill != null)
    {
      oprot.writeFieldBegin(SKILL_FIELD_DESC);
      oprot.writeString(this.skill);
      oprot.writeFieldEnd();
    }
    if (this.isVerfy != null)
    {
      oprot.writeFieldBegin(IS_VERFY_FIELD_DESC);
      oprot.writeString(this.isVerfy);
      oprot.writeFieldEnd();
    }
    if (this.tag != null)
    {
      oprot.writeFieldBegin(TAG_FIELD_DESC);
      oprot.writeString(this.tag);
      oprot.writeFieldEnd();
    }
    if (this.appface_webp != null)
    {
      oprot.writeFieldBegin(APPFACE_WEBP_FIELD_DESC);
      oprot.writeString(this.appface_webp);
      oprot.writeFieldEnd();
    }
    // The STOP marker is what ends the reader's loop in read(TProtocol).
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  public void validate()
    throws TException
  {
  }

  /**
   * Goes through the copy constructor, so the result has its own flag vector and shares the
   * immutable strings.
   */
  public HobbyInfo deepCopy()
  {
    return new HobbyInfo(this);
  }

  public boolean equals(Object that) {
    if (that == null)
      return false;
    if ((that instanceof HobbyInfo))
      return equals((HobbyInfo)that);
    return false;
  }

  /**
   * Each text field passes if both sides are null, fails if only one side is null, and otherwise
   * compares with String.equals. For example, a null appface against "" returns false.
   */
  public boolean equals(HobbyInfo that)
  {
    if (that == null)
      return false;


    boolean this_present_appface = isSetAppface();
    boolean that_present_appface = that.isSetAppface();
    if ((this_present_appface) || (that_present_appface)) {
      if (!(this_present_appface) || (!that_present_appface))
        return false;
      if (!this.appface.equals(that.appface))
        return false;
    }

    boolean this_present_uid = isSetUid();
    boolean that_present_uid = that.isSetUid();
    if ((this_present_uid) || (that_present_uid)) {
      if (!(this_present_uid) || (!that_present_uid))
        return false;
      if (!this.uid.equals(that.uid)) {
        return false;
      }
    }

    boolean this_present_nickname = isSetNickname();
    boolean that_present_nickname = that.isSetNickname();
    if ((this_present_nickname) || (that_present_nickname)) {
      if (!(this_present_nickname) || (!that_present_nickname))
        return false;
      if (!this.nickname.equals(that.nickname)) {
        return false;
      }
    }
    // The integers are compared by value alone, with their isset flags not consulted.
    if (this.sex != that.sex)
      return false;
    if (this.age != that.age) {
      return false;
    }

    boolean this_present_skill = isSetSkill();
    boolean that_present_skill = that.isSetSkill();
    if ((this_present_skill) || (that_present_skill)) {
      if (!(this_present_skill) || (!that_present_skill))
        return false;
      if (!this.skill.equals(that.skill)) {
        return false;
      }

    }

    boolean this_present_isVerfy = isSetIsVerfy();
    boolean that_present_isVerfy = that.isSetIsVerfy();
    if ((this_present_isVerfy) || (that_present_isVerfy)) {
      if (!(this_present_isVerfy) || (!that_present_isVerfy))
        return false;
      if (!this.isVerfy.equals(that.isVerfy)) {
        return false;
      }

    }

    boolean this_present_tag = isSetTag();
    boolean that_present_tag = that.isSetTag();
    if ((this_present_tag) || (that_present_tag)) {
      if (!(this_present_tag) || (!that_present_tag))
        return false;
      if (!this.tag.equals(that.tag)) {
        return false;
      }

    }

    boolean this_present_appface_webp = isSetAppface_webp();
    boolean that_present_appface_webp = that.isSetAppface_webp();
    if ((this_present_appface_webp) || (that_present_appface_webp)) {
      if (!(this_present_appface_webp) || (!that_present_appface_webp))
        return false;
      if (!this.appface_webp.equals(that.appface_webp)) {
        return false;
      }

    }

    return true;
  }

  public int hashCode()
  {
    return 0;
  }

  /**
   * The argument must be non-null because getClass is called on it. Fields are compared in id
   * order, and the first difference decides the result.
   */
  public int compareTo(Object o)
  {
    if (HobbyInfo.class.equals(o.getClass()))
    {
      HobbyInfo typedOther = (HobbyInfo)o;

      // Presence is compared before value, and an unset field sorts before a set one. So if this
      // has no appface and the other does, the result is negative and no later field is looked at.
      int lastComparison = TBaseHelper.compareTo(isSetAppface(), typedOther.isSetAppface());
      if (lastComparison != 0)
        return lastComparison;
      if (isSetAppface()) {
        lastComparison = TBaseHelper.compareTo(this.appface, typedOther.appface);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = TBaseHelper.compareTo(isSetUid(), typedOther.isSetUid());
      if (lastComparison != 0)
        return lastComparison;
      if (isSetUid()) {
        lastComparison = TBaseHelper.compareTo(this.uid, typedOther.uid);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = TBaseHelper.compareTo(isSetNickname(), typedOther.isSetNickname());
      if (lastComparison != 0)
        return lastComparison;
      if (isSetNickname()) {
        lastComparison = TBaseHelper.compareTo(this.nickname, typedOther.nickname);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      // The numbers are compared only when both sides flag them set. Two unset ages with different
      // stored values therefore compare as equal here.
      lastComparison = TBaseHelper.compareTo(isSetSex(), typedOther.isSetSex());
      if (lastComparison != 0)
        return lastComparison;
      if (isSetSex()) {
        lastComparison = TBaseHelper.compareTo(this.sex, typedOther.sex);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = TBaseHelper.compareTo(isSetAge(), typedOther.isSetAge());
      if (lastComparison != 0)
        return lastComparison;
      if (isSetAge()) {
        lastComparison = TBaseHelper.compareTo(this.age, typedOther.age);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = TBaseHelper.compareTo(isSetSkill(), typedOther.isSetSkill());
      if (lastComparison != 0)
        return lastComparison;
      if (isSetSkill()) {
        lastComparison = TBaseHelper.compareTo(this.skill, typedOther.skill);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = TBaseHelper.compareTo(isSetIsVerfy(), typedOther.isSetIsVerfy());
      if (lastComparison != 0)
        return lastComparison;
      if (isSetIsVerfy()) {
        lastComparison = TBaseHelper.compareTo(this.isVerfy, typedOther.isVerfy);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = TBaseHelper.compareTo(isSetTag(), typedOther.isSetTag());
      if (lastComparison != 0)
        return lastComparison;
      if (isSetTag()) {
        lastComparison = TBaseHelper.compareTo(this.tag, typedOther.tag);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = TBaseHelper.compareTo(isSetAppface_webp(), typedOther.isSetAppface_webp());
      if (lastComparison != 0)
        return lastComparison;
      if (isSetAppface_webp()) {
        lastComparison = TBaseHelper.compareTo(this.appface_webp, typedOther.appface_webp);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }
    // For an object of another class, ordering falls back to comparing the two class names as
    // strings.
    return HobbyInfo.class.getName().compareTo(o.getClass().getName());
  }

  /**
   * Keys are the descriptor names. Any exception from JSONObject.put is rethrown wrapped in a
   * TException, so callers handle a single exception type.
   */
  public void write(JSONObject json)
    throws TException
  {
    validate();
    try
    {
      if (this.appface != null) {
        Object obj = this.appface;

        json.put(APPFACE_FIELD_DESC.name(), obj);
      }
      if (this.uid != null) {
        Object obj = this.uid;

        json.put(UID_FIELD_DESC.name(), obj);
      }
      if (this.nickname != null) {
        Object obj = this.nickname;

        json.put(NICKNAME_FIELD_DESC.name(), obj);
      }
      // Sex and age are always put as Integer, mirroring write(TProtocol), and obj is then reused
      // for the remaining fields.
      Object obj = Integer.valueOf(this.sex);

      json.put(SEX_FIELD_DESC.name(), obj);
      obj = Integer.valueOf(this.age);

      json.put(AGE_FIELD_DESC.name(), obj);
      if (this.skill != null) {
        obj = this.skill;

        json.put(SKILL_FIELD_DESC.name(), obj);
      }
      if (this.isVerfy != null) {
        obj = this.isVerfy;

        json.put(IS_VERFY_FIELD_DESC.name(), obj);
      }
      if (this.tag != null) {
        obj = this.tag;

        json.put(TAG_FIELD_DESC.name(), obj);
      }
      if (this.appface_webp != null) {
        obj = this.appface_webp;

        json.put(APPFACE_WEBP_FIELD_DESC.name(), obj);
      }
    }
    catch (Exception ex) {
      throw new TException(ex);
    }
  }

  /**
   * Only keys present in the object overwrite fields, so missing keys keep their current values,
   * the same merge behaviour as read(TProtocol).
   */
  public void read(JSONObject json) throws TException {
    validate();
    try {
      if (json.has(APPFACE_FIELD_DESC.name())) {
        this.appface = json.optString(APPFACE_FIELD_DESC.name());
      }
      if (json.has(UID_FIELD_DESC.name())) {
        this.uid = json.optString(UID_FIELD_DESC.name());
      }
      if (json.has(NICKNAME_FIELD_DESC.name())) {
        this.nickname = json.optString(NICKNAME_FIELD_DESC.name());
      }
      // optInt yields 0 when the value cannot be read as a number, yet the flag is still raised
      // because the key exists.
      if (json.has(SEX_FIELD_DESC.name())) {
        this.sex = json.optInt(SEX_FIELD_DESC.name());
        setSexIsSet(true);
      }
      if (json.has(AGE_FIELD_DESC.name())) {
        this.age = json.optInt(AGE_FIELD_DESC.name());
        setAgeIsSet(true);
      }
      if (json.has(SKILL_FIELD_DESC.name())) {
        this.skill = json.optString(SKILL_FIELD_DESC.name());
      }
      if (json.has(IS_VERFY_FIELD_DESC.name())) {
        this.isVerfy = json.optString(IS_VERFY_FIELD_DESC.name());
      }
      if (json.has(TAG_FIELD_DESC.name())) {
        this.tag = json.optString(TAG_FIELD_DESC.name());
      }
      if (json.has(APPFACE_WEBP_FIELD_DESC.name()))
        this.appface_webp = json.optString(APPFACE_WEBP_FIELD_DESC.name());
    }
    catch (Exception ex) {
      throw new TException(ex);
    }
  }
}
