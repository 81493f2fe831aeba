/*
 * Carries one user and live-room profile as a response type. ToUserRoomInfoResponse extends
 * HttpBaseResponse and adds a single data field holding a ToUserRoom. ToUserRoom is a wide, flat
 * record of identity, room, social-count, verification, balance and contact values, and each value
 * has its own getter and setter. Nested value types model the structured parts: ToUserRoom refers
 * to Trade, Photos, Answer and LiveLocation, TableTag groups a list of Table entries, and
 * UserImpression wraps one text so it can act as a FeaturesAdapter.FeatureItem. No method here
 * computes, validates, converts or copies anything, so a caller sees exactly what was last stored:
 * null for unset objects and lists, and zero for unset numbers.
 */
package com.zenroro.club.sv.bean.http.like;

import com.zenroro.club.sv.bean.GiftInfo;
import com.zenroro.club.sv.bean.Member;
import com.zenroro.club.sv.bean.RoomHonor;
import com.zenroro.club.sv.bean.Skill;
import com.zenroro.club.sv.bean.VoiceShowInfo;
import com.zenroro.club.sv.bean.http.UserChoiceResponse;
import com.zenroro.club.sv.bean.http.my.TagResponse;
import com.zenroro.club.sv.my.adapter.FeaturesAdapter;
import com.mt.http.bean.HttpBaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Adds no behaviour to HttpBaseResponse beyond holding the payload; nothing inherited is
 * overridden in this class.
 */
public class ToUserRoomInfoResponse extends HttpBaseResponse {

    /**
     * Stays null until setData is called, so a caller reading getData() on a response whose
     * payload was never set gets null and must check before dereferencing.
     */
    private ToUserRoom data;

    /**
     * Returns the stored ToUserRoom itself, not a copy, so changes made through it are visible to
     * every holder of this response.
     */
    public ToUserRoom getData() {
        return data;
    }

    /**
     * Replaces the payload reference outright; passing null clears it.
     */
    public void setData(ToUserRoom data) {
        this.data = data;
    }

    /**
     * Static, so it can be created without an enclosing ToUserRoomInfoResponse. Implementing
     * FeaturesAdapter.FeatureItem lets a list of these be handed to code that expects that
     * interface, with getContent supplying each item's text.
     */
    public static class UserImpression implements FeaturesAdapter.FeatureItem, Serializable{
        private String content;
        /**
         * The only constructor requires the text, so there is no no-argument form; null is
         * accepted and stored as is.
         */
        public UserImpression(String content) {
            this.content = content;
        }
        /**
         * Satisfies the FeatureItem contract by returning the stored text unchanged, including
         * null.
         */
        @Override
        public String getContent() {
            return content;
        }
        /**
         * The text stays mutable after construction, so an item already handed out can have it
         * replaced in place, and every holder of that item sees the new text.
         */
        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Not static, so each instance is bound to an enclosing ToUserRoomInfoResponse, and code
     * outside an instance must write outer.new LiveLocation(). Making it static would change that
     * construction rule. ToUserRoom keeps one in live_location.
     */
    public class LiveLocation implements Serializable {
        /**
         * Public fields with no accessors: country and city are read and written directly. Each is
         * null until assigned, independently of the other.
         */
        public UserChoiceResponse.ChoiceItem country;
        public UserChoiceResponse.ChoiceItem city;
    }

    /**
     * Inner and non-static like LiveLocation, so constructing one needs an enclosing response
     * instance; ToUserRoom holds one in its trade field.
     */
    public class Trade implements Serializable {
        private String name;
        /**
         * An int paired with the name; it defaults to 0 when never set, so a stored 0 cannot be
         * told apart from an absent value here.
         */
        private int trade_id;

        public String getName() {
            return name;
        }

        /**
         * The getter name keeps the field's underscore, so under JavaBeans naming the property is
         * trade_id rather than tradeId.
         */
        public int getTrade_id() {
            return trade_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTrade_id(int trade_id) {
            this.trade_id = trade_id;
        }
    }

    /**
     * Static wrapper around one image address. ToUserRoom keeps a list of these in photo, so each
     * list element carries exactly one img_url, which is null until set.
     */
    public static class Photos implements Serializable {
        private String img_url;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }

    /**
     * Inner, non-static holder of a query text, an answer text and an int query_id; ToUserRoom
     * keeps a list of them in answer. None of the three values is checked against the others.
     */
    public class Answer implements Serializable {
        private String answer;
        private String query;
        /**
         * Defaults to 0 when unset, like every int field in this file that is not given a value.
         */
        private int query_id;

        public String getAnswer() {
            return answer;
        }

        public String getQuery() {
            return query;
        }

        public int getQuery_id() {
            return query_id;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setQuery(String query) {
            this.query = query;
        }

        public void setQuery_id(int query_id) {
            this.query_id = query_id;
        }
    }

    /**
     * Static entry whose id is a String, while TableTag's id is an int, so ids of the two kinds
     * cannot be compared without a conversion.
     */
    public static class Table implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Static group that pairs its own int id and name with a list of Table entries.
     */
    public static class TableTag implements Serializable {
        private int id;
        private String name;
        /**
         * Null until setTags is called, so an empty list and a missing list are distinct states
         * that a caller must both handle.
         */
        private List<Table> tags;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Hands back the stored list itself, so adding or removing entries through the result
         * changes this TableTag.
         */
        public List<Table> getTags() {
            return tags;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTags(List<Table> tags) {
            this.tags = tags;
        }
    }

    /**
     * Static, so it can be created and stored in data without an enclosing response. Declaring
     * Serializable covers a full instance only if every object it references is serializable too,
     * which depends on the types actually stored in its object and list fields.
     */
    public static class ToUserRoom implements Serializable {
        /**
         * Held as a String, while uid and numid are ints, so room and user identifiers are not
         * interchangeable without conversion.
         */
        private String room_id;//直播间ID
        private String flag; //直播状态
        private String pullStream; //播源地址
        private RoomHonor honor;
        /**
         * An int flag rather than a boolean. This class imposes no range, so any int the caller
         * stores is kept and returned unchanged.
         */
        private int privateMsg;// 是否允许私聊
        private int chatFriendCount;//亲密对象数量
        private String skill;//技能标签ID
        private String starname;//是一句话介绍或者标题
        private String nickname;//昵称
        /**
         * Null until set, so a presence check on it has to treat null as well as an empty list.
         */
        private List<String> realtime;//判断是否有实时聊天请求
        private int realtime_status;//是否开启实时聊天
        private int anyous_realtime_status;//是否在免费匿名倒计时中
        private String homepage_video;
        /**
         * The only float field. It holds binary floating-point values, so a decimal such as 0.1 is
         * not stored exactly, and equality comparisons against literals can fail.
         */
        private float cashRate;
        private int viewnum;//浏览数
        private String appuser;//用于匿名私聊匹配
        private String appface;//用于匿名私聊
        private String chatRoomid;//聊天室id
        /**
         * A separate field from chatRoomid despite the near-identical name; each has its own
         * accessors, and setting one never updates the other.
         */
        private String chartRoom_id;//聊天室人数字符串
        private String verfy_video;//认证视频地址
        private int is_complete_info;//是否完善资料
        private int greet_flg;// 是否打招呼
        private int followCount;// 关注
        private int fansCount;// 粉丝
        private int friendCount;// 亲密数量
        private int myVerfy;
        private List<Skill> skills;
        private List<TagResponse.Tags> tag;
        private int knock_cost;
        private List<GiftInfo> gift_list;
        private int feedNum;// 作品数量
        private Trade trade;
        private int age;
        /**
         * Contact handles are plain strings, passed through with no formatting or validation.
         */
        private String wechat;// 微信
        private String qq;// qq
        private int online_num;
        /**
         * Independent of myZhima: getZhima never falls back to myZhima, and neither field is
         * derived from the other.
         */
        private String zhima;
        private String myZhima;// 获取自己的信息的时候取这个
        /**
         * price and knock_cost are plain ints with no unit or currency handled here; any
         * conversion or formatting happens in callers.
         */
        private int price;
        private int paring;//是否参于盲恋直播
        private Member member;
        private int onlineflg;
        private long bean;
        private VoiceShowInfo voiceintro;
        private int uid;//用户id
        private String roombg;//背景图
        private List<String> same_hobby;//喜好
        private int isFollow;//是否关注
        private String knock_reply_time;//回复时间
        private int isfriend;//是否有亲密
        private String intro;
        private List<Photos> photo;//图片
        private String original_name;
        private int invisible;
        private int realpersonverify;//是否真人认证
        private int realpersoncomplete;
        private int taskReward;
        /**
         * Stored as text, so numeric sorting or comparison needs parsing by the caller; compared
         * as strings, "10" sorts before "9".
         */
        private String distance;
        /**
         * Distinct from firstPay further down, which differs only in case. Each has its own getter
         * and setter, so a value written to one is never seen through the other.
         */
        private int firstpay;
        private long coin;
        private int sex;
        private String defaultIntro;
        private List<Answer> answer;
        private List<UserChoiceResponse.ChoiceItem> speak_lang;//语言
        private List<String> audienceList;
        private long gold;
        private String shareUrl;//分享地址
        /**
         * Like facescore and distance, this is a String, so any arithmetic on it needs the caller
         * to parse it and handle text that does not parse.
         */
        private String headerScore;//头部的分数
        private String location;//地址
        private UserChoiceResponse.ChoiceItem marriage;//婚姻状况
        private String facescore;//颜值捕捉分数
        private int wealthLevel;// 财富等级
        private int charmLevel;// 魅力等级
        private int bindphone;//是否绑定手机号
        private int sweetValue;//直播间甜心值
        /**
         * An int, unlike the long bean, coin and gold. Values above 2147483647 cannot be held
         * here: casting a bean of 3000000000 into it wraps to -1294967296.
         */
        private int histroy_bean;
        private int beforeSecond;
        private int isLive;
        private LiveLocation live_location;// 直播地址
        private String video_price_msg;
        private int firstPay;//是否首冲
        private String time;
        private int vshowNum;//朋友圈个数
        private int verifyLevel;//认证等级
        private String paylevel;//付费房间等级
        private String remark_name;//备注名
        private int videoNum;//视频板块的个数
        private int nickname_only;//是否开启只显示备注名
        private int numid;//直播间编号
        /**
         * The explicit 0 matches the int default, so getLive_type() returns 0 until setLive_type
         * is called, whether or not a type was ever supplied.
         */
        private int live_type = 0;//直播间类型
        private int isVerfy;//是否认证
        private int isMaster;//是否为居间人
        /**
         * Independent of age; age is never derived from birthday here, so the two can disagree.
         */
        private String birthday;
        private int isfeed;
        private String trait;
        /**
         * The accessor pairs below do not follow field order. Each pair reads or writes only its
         * named field, with no side effects and no defaults applied.
         */
        public int getVideoNum() {
            return videoNum;
        }

        public void setVideoNum(int videoNum) {
            this.videoNum = videoNum;
        }

        public RoomHonor getHonor() {
            return honor;
        }

        public void setHonor(RoomHonor honor) {
            this.honor = honor;
        }

        public int getNickname_only() {
            return nickname_only;
        }

        public void setNickname_only(int nickname_only) {
            this.nickname_only = nickname_only;
        }

        public int getNumid() {
            return numid;
        }

        public void setNumid(int numid) {
            this.numid = numid;
        }

        public int getLive_type() {
            return live_type;
        }

        public void setLive_type(int live_type) {
            this.live_type = live_type;
        }

        public int getIsVerfy() {
            return isVerfy;
        }

        public void setIsVerfy(int isVerfy) {
            this.isVerfy = isVerfy;
        }

        public String getRemark_name() {
            return remark_name;
        }

        public void setRemark_name(String remark_name) {
            this.remark_name = remark_name;
        }

        public String getPaylevel() {
            return paylevel;
        }

        public void setPaylevel(String paylevel) {
            this.paylevel = paylevel;
        }

        public int getVerifyLevel() {
            return verifyLevel;
        }

        public void setVerifyLevel(int verifyLevel) {
            this.verifyLevel = verifyLevel;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getTaskReward() {
            return taskReward;
        }

        public void setTaskReward(int taskReward) {
            this.taskReward = taskReward;
        }

        /**
         * Reads the lowercase-p firstpay field. getFirstPay, further down, reads the separate
         * firstPay field.
         */
        public int getFirstpay() {
            return firstpay;
        }

        public void setFirstpay(int firstpay) {
            this.firstpay = firstpay;
        }

        public int getVshowNum() {
            return vshowNum;
        }

        public void setVshowNum(int vshowNum) {
            this.vshowNum = vshowNum;
        }

        public List<UserChoiceResponse.ChoiceItem> getSpeak_lang() {
            return speak_lang;
        }

        public void setSpeak_lang(List<UserChoiceResponse.ChoiceItem> speak_lang) {
            this.speak_lang = speak_lang;
        }

        public UserChoiceResponse.ChoiceItem getMarriage() {
            return marriage;
        }

        public void setMarriage(UserChoiceResponse.ChoiceItem marriage) {
            this.marriage = marriage;
        }

        public String getVideo_price_msg() {
            return video_price_msg;
        }

        public void setVideo_price_msg(String video_price_msg) {
            this.video_price_msg = video_price_msg;
        }

        public String getRoom_id() {
            return room_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public String getPullStream() {
            return pullStream;
        }

        public void setPullStream(String pullStream) {
            this.pullStream = pullStream;
        }

        public int getPrivateMsg() {
            return privateMsg;
        }

        public void setPrivateMsg(int privateMsg) {
            this.privateMsg = privateMsg;
        }

        public int getRealpersoncomplete() {
            return realpersoncomplete;
        }

        public void setRealpersoncomplete(int realpersoncomplete) {
            this.realpersoncomplete = realpersoncomplete;
        }

        public int getRealpersonverify() {
            return realpersonverify;
        }

        public void setRealpersonverify(int realpersonverify) {
            this.realpersonverify = realpersonverify;
        }

        public String getMyZhima() {
            return myZhima;
        }

        public void setMyZhima(String myZhima) {
            this.myZhima = myZhima;
        }

        public VoiceShowInfo getVoiceintro() {
            return voiceintro;
        }

        public void setVoiceintro(VoiceShowInfo voiceintro) {
            this.voiceintro = voiceintro;
        }

        public int getChatFriendCount() {
            return chatFriendCount;
        }

        public void setChatFriendCount(int chatFriendCount) {
            this.chatFriendCount = chatFriendCount;
        }

        public String getSkill() {
            return skill;
        }

        public void setSkill(String skill) {
            this.skill = skill;
        }

        public String getStarname() {
            return starname;
        }

        public void setStarname(String starname) {
            this.starname = starname;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        /**
         * Returns the stored list reference, so callers that modify it change this record's data.
         */
        public List<String> getRealtime() {
            return realtime;
        }

        public void setRealtime(List<String> realtime) {
            this.realtime = realtime;
        }

        public int getRealtime_status() {
            return realtime_status;
        }

        public void setRealtime_status(int realtime_status) {
            this.realtime_status = realtime_status;
        }

        public String getHomepage_video() {
            return homepage_video;
        }

        public void setHomepage_video(String homepage_video) {
            this.homepage_video = homepage_video;
        }

        public int getViewnum() {
            return viewnum;
        }

        public void setViewnum(int viewnum) {
            this.viewnum = viewnum;
        }

        public String getAppuser() {
            return appuser;
        }

        public void setAppuser(String appuser) {
            this.appuser = appuser;
        }

        public String getAppface() {
            return appface;
        }

        public void setAppface(String appface) {
            this.appface = appface;
        }

        public String getChatRoomid() {
            return chatRoomid;
        }

        public void setChatRoomid(String chatRoomid) {
            this.chatRoomid = chatRoomid;
        }

        public String getChartRoom_id() {
            return chartRoom_id;
        }

        public void setChartRoom_id(String chartRoom_id) {
            this.chartRoom_id = chartRoom_id;
        }

        public String getVerfy_video() {
            return verfy_video;
        }

        public void setVerfy_video(String verfy_video) {
            this.verfy_video = verfy_video;
        }

        public int getIs_complete_info() {
            return is_complete_info;
        }

        public void setIs_complete_info(int is_complete_info) {
            this.is_complete_info = is_complete_info;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        /**
         * Null until set; the elements are bare strings, with no id attached to them.
         */
        public List<String> getSame_hobby() {
            return same_hobby;
        }

        public void setSame_hobby(List<String> same_hobby) {
            this.same_hobby = same_hobby;
        }

        public String getKnock_reply_time() {
            return knock_reply_time;
        }

        public void setKnock_reply_time(String knock_reply_time) {
            this.knock_reply_time = knock_reply_time;
        }

        public int getIsfriend() {
            return isfriend;
        }

        public void setIsfriend(int isfriend) {
            this.isfriend = isfriend;
        }

        /**
         * Holds Skill objects, while the skill field above is a single String, and the two are not
         * kept in sync.
         */
        public List<Skill> getSkills() {
            return skills;
        }

        public void setSkills(List<Skill> skills) {
            this.skills = skills;
        }

        public int getKnock_cost() {
            return knock_cost;
        }

        public void setKnock_cost(int knock_cost) {
            this.knock_cost = knock_cost;
        }

        public int getOnlineflg() {
            return onlineflg;
        }

        public void setOnlineflg(int onlineflg) {
            this.onlineflg = onlineflg;
        }

        public long getBean() {
            return bean;
        }

        public void setBean(long bean) {
            this.bean = bean;
        }

        public String getZhima() {
            return zhima;
        }

        public void setZhima(String zhima) {
            this.zhima = zhima;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getAnyous_realtime_status() {
            return anyous_realtime_status;
        }

        public void setAnyous_realtime_status(int anyous_realtime_status) {
            this.anyous_realtime_status = anyous_realtime_status;
        }

        public String getHeaderScore() {
            return headerScore;
        }

        public void setHeaderScore(String headerScore) {
            this.headerScore = headerScore;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public int getFollowCount() {
            return followCount;
        }

        public void setFollowCount(int followCount) {
            this.followCount = followCount;
        }

        public int getFansCount() {
            return fansCount;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }

        public int getFriendCount() {
            return friendCount;
        }

        public void setFriendCount(int friendCount) {
            this.friendCount = friendCount;
        }

        public int getBeforeSecond() {
            return beforeSecond;
        }

        public void setBeforeSecond(int beforeSecond) {
            this.beforeSecond = beforeSecond;
        }

        /**
         * Returns whatever was stored; nothing here computes it from birthday.
         */
        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public int getOnline_num() {
            return online_num;
        }

        public void setOnline_num(int online_num) {
            this.online_num = online_num;
        }

        public int getBindphone() {
            return bindphone;
        }

        public void setBindphone(int bindphone) {
            this.bindphone = bindphone;
        }

        /**
         * Elements are inner Answer instances, each tied to an enclosing response object.
         */
        public List<Answer> getAnswer() {
            return answer;
        }

        public void setAnswer(List<Answer> answer) {
            this.answer = answer;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        /**
         * Each element carries one img_url; an element whose address was never set returns null
         * from getImg_url.
         */
        public List<Photos> getPhoto() {
            return photo;
        }

        public void setPhoto(List<Photos> photo) {
            this.photo = photo;
        }

        public int getIsLive() {
            return isLive;
        }

        public void setIsLive(int isLive) {
            this.isLive = isLive;
        }

        public String getOriginal_name() {
            return original_name;
        }

        public void setOriginal_name(String original_name) {
            this.original_name = original_name;
        }

        public int getInvisible() {
            return invisible;
        }

        public void setInvisible(int invisible) {
            this.invisible = invisible;
        }

        public int getHistroy_bean() {
            return histroy_bean;
        }

        public void setHistroy_bean(int histroy_bean) {
            this.histroy_bean = histroy_bean;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        /**
         * Returns the stored list of GiftInfo directly, and null if none was set.
         */
        public List<GiftInfo> getGift_list() {
            return gift_list;
        }

        public void setGift_list(List<GiftInfo> gift_list) {
            this.gift_list = gift_list;
        }

        public String getTrait() {
            return trait;
        }

        public void setTrait(String trait) {
            this.trait = trait;
        }

        public Trade getTrade() {
            return trade;
        }

        public void setTrade(Trade trade) {
            this.trade = trade;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public float getCashRate() {
            return cashRate;
        }

        /**
         * Stores the float as given, with no rounding or range check.
         */
        public void setCashRate(float cashRate) {
            this.cashRate = cashRate;
        }

        public String getDefaultIntro() {
            return defaultIntro;
        }

        public void setDefaultIntro(String defaultIntro) {
            this.defaultIntro = defaultIntro;
        }

        public List<String> getAudienceList() {
            return audienceList;
        }

        public void setAudienceList(List<String> audienceList) {
            this.audienceList = audienceList;
        }

        /**
         * coin, gold and bean are all longs with independent accessors, and none is derived from
         * another.
         */
        public long getCoin() {
            return coin;
        }

        public void setCoin(long coin) {
            this.coin = coin;
        }

        public long getGold() {
            return gold;
        }

        public void setGold(long gold) {
            this.gold = gold;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getRoombg() {
            return roombg;
        }

        public void setRoombg(String roombg) {
            this.roombg = roombg;
        }

        /**
         * Reads firstPay, not the firstpay field read by getFirstpay, so callers must pick the one
         * that was actually populated.
         */
        public int getFirstPay() {
            return firstPay;
        }

        public void setFirstPay(int firstPay) {
            this.firstPay = firstPay;
        }

        /**
         * Null until set, and its country and city can be null on their own, so reading a city
         * name needs a null check at both levels.
         */
        public LiveLocation getLive_location() {
            return live_location;
        }

        public void setLive_location(LiveLocation live_location) {
            this.live_location = live_location;
        }

        public String getFacescore() {
            return facescore;
        }

        public void setFacescore(String facescore) {
            this.facescore = facescore;
        }

        public int getCharmLevel() {
            return charmLevel;
        }

        public void setCharmLevel(int charmLevel) {
            this.charmLevel = charmLevel;
        }

        public int getWealthLevel() {
            return wealthLevel;
        }

        public void setWealthLevel(int wealthLevel) {
            this.wealthLevel = wealthLevel;
        }

        public int getGreet_flg() {
            return greet_flg;
        }

        public void setGreet_flg(int greet_flg) {
            this.greet_flg = greet_flg;
        }

        public int getMyVerfy() {
            return myVerfy;
        }

        public void setMyVerfy(int myVerfy) {
            this.myVerfy = myVerfy;
        }

        public int getIsfeed() {
            return isfeed;
        }

        public void setIsfeed(int isfeed) {
            this.isfeed = isfeed;
        }

        public int getFeedNum() {
            return feedNum;
        }

        public void setFeedNum(int feedNum) {
            this.feedNum = feedNum;
        }

        public int getSweetValue() {
            return sweetValue;
        }

        public void setSweetValue(int sweetValue) {
            this.sweetValue = sweetValue;
        }

        public int getParing() {
            return paring;
        }

        public void setParing(int paring) {
            this.paring = paring;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        /**
         * Holds TagResponse.Tags items, a different type from this file's Table and TableTag.
         */
        public List<TagResponse.Tags> getTag() {
            return tag;
        }

        public void setTag(List<TagResponse.Tags> tag) {
            this.tag = tag;
        }

        /**
         * Returns the stored Member reference, or null if it was never set.
         */
        public Member getMember() {
            return member;
        }

        public void setMember(Member member) {
            this.member = member;
        }

        /**
         * Last accessor pair; like all the others, it returns 0 when the value was never set.
         */
        public int getIsMaster() {
            return isMaster;
        }

        public void setIsMaster(int isMaster) {
            this.isMaster = isMaster;
        }
    }
}
