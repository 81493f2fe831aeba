/*
 * Declares the data-holder types for a chat-room HTTP reply. The reply wraps one ChatBaseRoomInfo,
 * which extends RoomUserInfo with room, stream, ranking, PK, banner and reward fields. Several
 * nested types give structure to parts of that payload: rich entry text, fan-rank tabs,
 * daily-lottery links, the wheel gift, the effect rank and tag banners. The classes do not
 * validate or compute anything; the only logic is the isFirstRecharged flag test. Every value is
 * read and written through plain accessors, so callers see exactly what was last stored.
 */
package com.zenroro.club.sv.bean.http.chatroom;

import com.zenroro.club.sv.bean.Event;
import com.zenroro.club.sv.bean.RedBagMsg;
import com.zenroro.club.sv.bean.RichMessage;
import com.zenroro.club.sv.bean.RoomHistoryTextMsg;
import com.zenroro.club.sv.bean.RoomUserInfo;
import com.zenroro.club.sv.bean.http.RoomPKStartResponse;
import com.zenroro.club.sv.bean.http.pay.ChatConfig;
import com.zenroro.club.sv.bean.livebean.BaseRoomMsg;
import com.zenroro.club.sv.bean.pk.RoomPKInfo;
import com.zenroro.club.sv.beannew.RoomRankBean;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.bean.ActivityGuide;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Adds one payload field, data, to the fields inherited from HttpBaseResponse. data stays null
 * until setData runs or a deserializer fills it, so callers must null-check getData before reading
 * room fields.
 */
public class ChatRoomUserInfoResponse extends HttpBaseResponse {
	private ChatBaseRoomInfo data;

	public ChatBaseRoomInfo getData() {
		return data;
	}

	public void setData(ChatBaseRoomInfo data) {
		this.data = data;
	}

	/**
	 * Each ChatBaseRoomInfo is also a RoomUserInfo, so it can be passed wherever the base user
	 * type is expected. It adds the room-wide fields on top of the per-user fields it inherits.
	 */
	public static class ChatBaseRoomInfo extends RoomUserInfo {
		private String rank_url;
		private int car;
		private String car_svg;
		/**
		 * Holds the list object exactly as stored; getAdmins returns this same reference, so a
		 * change made through the getter changes this object.
		 */
		private List<String> admins;
		private int broadcast_err;
		/**
		 * Elements use the same base type that ChatBaseRoomInfo extends, so each broadcast user
		 * carries the full RoomUserInfo field set.
		 */
		private List<RoomUserInfo> broadcast_users;
		private String chatRoomid;
		private String roombg;
		private List<RoomHistoryTextMsg> broad_msg;
		/**
		 * Starts at 1 rather than 0 and keeps that value unless setHigh_px or a deserializer
		 * writes a different one.
		 */
		private int high_px = 1;
		private String pushStream;
		private long coin;
		private String roomname;
		private int code_rate_min;
		private int code_rate_max;
		/**
		 * Width and height start at 480 and 360, so a reply that never sets them still reports a
		 * 480 by 360 size; one field can be replaced without changing the other.
		 */
		private int px_width = 480;
		private int px_height = 360;
		/**
		 * Set explicitly to 0, which is also the Java default for an int field, so leaving this
		 * initializer out would not change behavior.
		 */
		private int rate_level = 0;
		private String radiobg;
		private int ignore_realtime;
		private ChatConfig chat_conf;
		private ExtRichText ext_richtext;
		/**
		 * Kept as a String, unlike coin, which is a long; callers needing a number must parse it
		 * and handle text that is not numeric.
		 */
		private String historyBeanNum;
		private List<Event> event;
		private List<RoomRankBean> fans_rank_top3;
		private List<FansRank> fans_rank_list;
		private String room_tag;
		private long gift_up_time;
		private int gift_up_id;
		private String pushMsg;

		private int islive;
		private int invite_auth;

		private int isMember;
		private RedBagMsg.RedBagInfo redbag;
		private int rocketExpire;
		private String levelBgColor;
		private String masterIcon;
		private String masterName;
		private List<ActivityGuide> activity;
		private PartNetInfo daily_lottery;

		private List<String> dayGirlGod;

		private List<TagBanner> tag_banners;

		private int royal_num;

		private int royal_version;
		private  int live_type;
		/**
		 * Unlike the other fields, this one is public, so code can read or assign it directly as
		 * well as through getPk_config and setPk_config; both routes share one field.
		 */
		public RoomPKStartResponse.RelayConfig pk_config;
		private RoomPKInfo  pkinfo;
		private WheelSurfBao wheel_bao;//转盘巴。

		private Map<Integer,String> seat_values;//麦位相关。

		private EffectRank effectRank;
		private int likeFlag;

		private int effect;

		private int is_first_recharge;

		/**
		 * True only when is_first_recharge is exactly 1. For example, 0 gives false and 2 also
		 * gives false, so any value other than 1 counts as not recharged.
		 */
		public boolean isFirstRecharged() {
			return is_first_recharge == 1;
		}

		public WheelSurfBao getWheel_bao() {
			return wheel_bao;
		}

		public void setWheel_bao(WheelSurfBao wheel_bao) {
			this.wheel_bao = wheel_bao;
		}

		public String getHistoryBeanNum() {
			return historyBeanNum;
		}

		public void setHistoryBeanNum(String historyBeanNum) {
			this.historyBeanNum = historyBeanNum;
		}

		public String getPushMsg() {
			return pushMsg;
		}

		public void setPushMsg(String pushMsg) {
			this.pushMsg = pushMsg;
		}

		/**
		 * Overrides the inherited accessor but reads and writes the inherited sort field directly,
		 * so it needs sort to be visible from this subclass.
		 */
		@Override
		public long getSort() {
			return sort;
		}

		@Override
		public void setSort(long sort) {
			this.sort = sort;
		}

		public List<String> getAdmins() {
			return admins;
		}

		public void setAdmins(List<String> admins) {
			this.admins = admins;
		}

		public int getBroadcast_err() {
			return broadcast_err;
		}

		public void setBroadcast_err(int broadcast_err) {
			this.broadcast_err = broadcast_err;
		}

		public String getChatRoomid() {
			return chatRoomid;
		}

		public void setChatRoomid(String chatRoomid) {
			this.chatRoomid = chatRoomid;
		}

		public String getRoombg() {
			return roombg;
		}

		public void setRoombg(String roombg) {
			this.roombg = roombg;
		}

		public List<RoomUserInfo> getBroadcast_users() {
			return broadcast_users;
		}

		public void setBroadcast_users(List<RoomUserInfo> broadcast_users) {
			this.broadcast_users = broadcast_users;
		}

		public List<RoomHistoryTextMsg> getBroad_msg() {
			return broad_msg;
		}

		public void setBroad_msg(List<RoomHistoryTextMsg> broad_msg) {
			this.broad_msg = broad_msg;
		}

		public int getHigh_px() {
			return high_px;
		}

		public void setHigh_px(int high_px) {
			this.high_px = high_px;
		}

		public long getCoin() {
			return coin;
		}

		public void setCoin(long coin) {
			this.coin = coin;
		}

		public int getIslive() {
			return islive;
		}

		public void setIslive(int islive) {
			this.islive = islive;
		}

		public int getCode_rate_min() {
			return code_rate_min;
		}

		public void setCode_rate_min(int code_rate_min) {
			this.code_rate_min = code_rate_min;
		}

		public int getCode_rate_max() {
			return code_rate_max;
		}

		public void setCode_rate_max(int code_rate_max) {
			this.code_rate_max = code_rate_max;
		}

		public int getRate_level() {
			return rate_level;
		}

		public void setRate_level(int rate_level) {
			this.rate_level = rate_level;
		}

		public int getPx_width() {
			return px_width;
		}

		public void setPx_width(int px_width) {
			this.px_width = px_width;
		}

		public int getPx_height() {
			return px_height;
		}

		public void setPx_height(int px_height) {
			this.px_height = px_height;
		}

		public String getRoomname() {
			return roomname;
		}

		public void setRoomname(String roomname) {
			this.roomname = roomname;
		}

		public String getRadiobg() {
			return radiobg;
		}

		public void setRadiobg(String radiobg) {
			this.radiobg = radiobg;
		}

		/**
		 * Like getSort, this override works on the inherited role_type field, so both the base
		 * type and this subclass store the value in one place.
		 */
		@Override
		public int getRole_type() {
			return role_type;
		}

		@Override
		public void setRole_type(int role_type) {
			this.role_type = role_type;
		}

		public String getRank_url() {
			return rank_url;
		}

		public void setRank_url(String rank_url) {
			this.rank_url = rank_url;
		}

		public int getCar() {
			return car;
		}

		public void setCar(int car) {
			this.car = car;
		}

		public String getCar_svg() {
			return car_svg;
		}

		public void setCar_svg(String car_svg) {
			this.car_svg = car_svg;
		}

		public String getPushStream() {
			return pushStream;
		}

		public void setPushStream(String pushStream) {
			this.pushStream = pushStream;
		}

		public int getIgnore_realtime() {
			return ignore_realtime;
		}

		public void setIgnore_realtime(int ignore_realtime) {
			this.ignore_realtime = ignore_realtime;
		}

		public ChatConfig getChat_conf() {
			return chat_conf;
		}

		public void setChat_conf(ChatConfig chat_conf) {
			this.chat_conf = chat_conf;
		}

		public ExtRichText getExt_richtext() {
			return ext_richtext;
		}

		public void setExt_richtext(ExtRichText ext_richtext) {
			this.ext_richtext = ext_richtext;
		}

		public List<RoomRankBean> getFans_rank_top3() {
			return fans_rank_top3;
		}

		public void setFans_rank_top3(List<RoomRankBean> fans_rank_top3) {
			this.fans_rank_top3 = fans_rank_top3;
		}

		public List<FansRank> getFans_rank_list() {
			return fans_rank_list;
		}

		public void setFans_rank_list(List<FansRank> fans_rank_list) {
			this.fans_rank_list = fans_rank_list;
		}


		public List<Event> getEvent() {
			return event;
		}

		public void setEvent(List<Event> event) {
			this.event = event;
		}

		public int getRoyal_version() {
			return royal_version;
		}

		public void setRoyal_version(int royal_version) {
			this.royal_version = royal_version;
		}

		public String getRoom_tag() {
			return room_tag;
		}

		public void setRoom_tag(String room_tag) {
			this.room_tag = room_tag;
		}

		public long getGift_up_time() {
			return gift_up_time;
		}

		public void setGift_up_time(long gift_up_time) {
			this.gift_up_time = gift_up_time;
		}

		public int getGift_up_id() {
			return gift_up_id;
		}

		public void setGift_up_id(int gift_up_id) {
			this.gift_up_id = gift_up_id;
		}

		public int getIs_first_recharge() {
			return is_first_recharge;
		}

		public void setIs_first_recharge(int is_first_recharge) {
			this.is_first_recharge = is_first_recharge;
		}

		public int getRoyal_num() {
			return royal_num;
		}

		public void setRoyal_num(int royal_num) {
			this.royal_num = royal_num;
		}

		public int getLive_type() {
			return live_type;
		}

		public void setLive_type(int live_type) {
			this.live_type = live_type;
		}

		public RoomPKStartResponse.RelayConfig getPk_config() {
			return pk_config;
		}

		public void setPk_config(RoomPKStartResponse.RelayConfig pk_config) {
			this.pk_config = pk_config;
		}

		/**
		 * Returns the stored map itself, keyed by Integer, so an int lookup is autoboxed. If the
		 * map is null, callers get null rather than an empty map.
		 */
		public Map<Integer,String> getSeat_values() {
			return seat_values;
		}

		public void setSeat_values(Map<Integer,String> seat_values) {
			this.seat_values = seat_values;
		}

		public RoomPKInfo getPkinfo() {
			return pkinfo;
		}

		public void setPkinfo(RoomPKInfo pkinfo) {
			this.pkinfo = pkinfo;
		}

		public EffectRank getEffectRank() {
			return effectRank;
		}

		public void setEffectRank(EffectRank effectRank) {
			this.effectRank = effectRank;
		}

		public int getEffect() {
			return effect;
		}

		public void setEffect(int effect) {
			this.effect = effect;
		}


		public int getIsMember() {
			return isMember;
		}

		public void setIsMember(int isMember) {
			this.isMember = isMember;
		}

		public int getRocketExpire() {
			return rocketExpire;
		}

		public void setRocketExpire(int rocketExpire) {
			this.rocketExpire = rocketExpire;
		}

		public RedBagMsg.RedBagInfo getRedbag() {
			return redbag;
		}

		public void setRedbag(RedBagMsg.RedBagInfo redbag) {
			this.redbag = redbag;
		}

		public String getLevelBgColor() {
			return levelBgColor;
		}

		public void setLevelBgColor(String levelBgColor) {
			this.levelBgColor = levelBgColor;
		}

		public PartNetInfo getDaily_lottery() {
			return daily_lottery;
		}

		public void setDaily_lottery(PartNetInfo daily_lottery) {
			this.daily_lottery = daily_lottery;
		}

		public List<ActivityGuide> getActivity() {
			return activity;
		}

		public void setActivity(List<ActivityGuide> activity) {
			this.activity = activity;
		}

		public List<String> getDayGirlGod() {
			return dayGirlGod;
		}

		public void setDayGirlGod(List<String> dayGirlGod) {
			this.dayGirlGod = dayGirlGod;
		}

		public List<TagBanner> getTag_banners() {
			return tag_banners;
		}

		public void setTag_banners(List<TagBanner> tag_banners) {
			this.tag_banners = tag_banners;
		}

		public String getMasterIcon() {
			return masterIcon;
		}

		public void setMasterIcon(String masterIcon) {
			this.masterIcon = masterIcon;
		}

		public String getMasterName() {
			return masterName;
		}

		public void setMasterName(String masterName) {
			this.masterName = masterName;
		}

		/**
		 * Overrides the inherited member accessors and reads the inherited member field directly,
		 * so no separate copy exists in this subclass.
		 */
		@Override
		public String getMember() {
			return member;
		}

		@Override
		public void setMember(String member) {
			this.member = member;
		}

		public int getInvite_auth() {
			return invite_auth;
		}

		public void setInvite_auth(int invite_auth) {
			this.invite_auth = invite_auth;
		}

		public int getLikeFlag() {
			return likeFlag;
		}

		public void setLikeFlag(int likeFlag) {
			this.likeFlag = likeFlag;
		}
	}

	/**
	 * Groups the text shown on room entry: two int type codes, a plain content string, a
	 * background type code, and a list of RichMessage parts. Nothing here ties the codes to one
	 * another.
	 */
	public static class ExtRichText {
		private int type;
		private int ctype;
		private String roomin_content;
		private int roomin_bg_type;
		/**
		 * The getter returns this list reference unchanged, so a null stored here reaches callers
		 * as null.
		 */
		private List<RichMessage> richText;

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

		public int getCtype() {
			return ctype;
		}

		public void setCtype(int ctype) {
			this.ctype = ctype;
		}

		public String getRoomin_content() {
			return roomin_content;
		}

		public void setRoomin_content(String roomin_content) {
			this.roomin_content = roomin_content;
		}

		public int getRoomin_bg_type() {
			return roomin_bg_type;
		}

		public void setRoomin_bg_type(int roomin_bg_type) {
			this.roomin_bg_type = roomin_bg_type;
		}

		public List<RichMessage> getRichText() {
			return richText;
		}

		public void setRichText(List<RichMessage> richText) {
			this.richText = richText;
		}
	}

	/**
	 * Each element of fans_rank_list is a title paired with a date-type string. It implements
	 * Serializable and holds only String fields, so its full state is written when the object is
	 * serialized.
	 */
	public static class FansRank implements Serializable {
		private String data_title;
		private String date_type;

		public String getData_title() {
			return data_title;
		}

		public void setData_title(String data_title) {
			this.data_title = data_title;
		}

		public String getDate_type() {
			return date_type;
		}

		public void setDate_type(String date_type) {
			this.date_type = date_type;
		}

	}

	/**
	 * Pairs a content string with an int status. No field of ChatBaseRoomInfo uses this type, so
	 * it is filled only by code that builds it directly.
	 */
	public static class StreamInfo {
		private String content;
		private int status;

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public int getStatus() {
			return status;
		}

		public void setStatus(int status) {
			this.status = status;
		}

	}

	/**
	 * Backs the daily_lottery field with a url and an int flag. The flag is stored as an int, and
	 * no method here turns it into a boolean.
	 */
	public static class PartNetInfo implements Serializable {
		private String url;
		private int is_daily_point;

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public int getIs_daily_point() {
			return is_daily_point;
		}

		public void setIs_daily_point(int is_daily_point) {
			this.is_daily_point = is_daily_point;
		}

	}
	/**
	 * Adds a gift id and a countdown to the fields inherited from BaseRoomMsg. The countdown is
	 * only stored; nothing in this class decrements it.
	 */
	public static class WheelSurfBao extends BaseRoomMsg{
		private int giftid;
		private int countdown;

		public int getGiftid() {
			return giftid;
		}

		public void setGiftid(int giftid) {
			this.giftid = giftid;
		}

		public int getCountdown() {
			return countdown;
		}

		public void setCountdown(int countdown) {
			this.countdown = countdown;
		}
	}

	/**
	 * Backs the effectRank field with a background type code, an int rank and a tips string. It
	 * does not implement Serializable, unlike FansRank, PartNetInfo and TagBanner.
	 */
	public static class EffectRank {
		private int bgType;
		private int rank;
		private String tips;

		public int getBgType() {
			return bgType;
		}

		public void setBgType(int bgType) {
			this.bgType = bgType;
		}

		public int getRank() {
			return rank;
		}

		public void setRank(int rank) {
			this.rank = rank;
		}

		public String getTips() {
			return tips;
		}

		public void setTips(String tips) {
			this.tips = tips;
		}
	}

	/**
	 * Describes one entry in tag_banners. Every field is a String, including page_type and
	 * uri_type, so callers compare them as text rather than as numbers. It implements
	 * Serializable, so the whole entry can be written out.
	 */
	public static class TagBanner implements Serializable {
		private String identification;
		private String title;
		private String icon;
		private String tips;
		private String page_type;
		private String uri_type;
		private String uri_page;
		/**
		 * uri_type, uri_page and uri_param are stored separately; nothing in this class joins them
		 * into one link, so any caller that builds a target must combine them itself.
		 */
		private String uri_param;

		public String getIdentification() {
			return identification;
		}

		public void setIdentification(String identification) {
			this.identification = identification;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getIcon() {
			return icon;
		}

		public void setIcon(String icon) {
			this.icon = icon;
		}

		public String getTips() {
			return tips;
		}

		public void setTips(String tips) {
			this.tips = tips;
		}

		public String getPage_type() {
			return page_type;
		}

		public void setPage_type(String page_type) {
			this.page_type = page_type;
		}

		public String getUri_type() {
			return uri_type;
		}

		public void setUri_type(String uri_type) {
			this.uri_type = uri_type;
		}

		public String getUri_page() {
			return uri_page;
		}

		public void setUri_page(String uri_page) {
			this.uri_page = uri_page;
		}

		public String getUri_param() {
			return uri_param;
		}

		public void setUri_param(String uri_param) {
			this.uri_param = uri_param;
		}

	}

}
