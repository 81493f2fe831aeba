/*
 * Models a live listing payload with three lists: LiveCfgItem entries, region filters and tag
 * filters, each filter holding an int selected, a title and a value. ListBean describes another
 * entry shape: a type, banners carrying an image url and a roominfo param and url, a
 * MasterDataBean of room and user fields, and audience strings. Every method only stores or
 * returns a field, so values are never checked, converted or derived. Unset lists and objects read
 * as null, numbers as 0. LiveListBean, RegionsBean and TagsBean implement Serializable, while
 * ListBean and its nested types do not.
 */
package com.zenroro.club.sv.bean.live;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this bean also writes all three lists, so every element in them must be
 * Serializable at runtime or writeObject throws NotSerializableException.
 */
public class LiveListBean implements Serializable {

    /**
     * Null until setList is called. getList hands back the stored reference, not a copy, so edits
     * through it change this bean; regions and tags behave the same way.
     */
    private List<LiveCfgItem> list;
    private List<RegionsBean> regions;
    private List<TagsBean> tags;

    public List<LiveCfgItem> getList() {
        return list;
    }

    public List<RegionsBean> getRegions() {
        return regions;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public void setList(List<LiveCfgItem> list) {
        this.list = list;
    }

    public void setRegions(List<RegionsBean> regions) {
        this.regions = regions;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    /**
     * One region filter entry. flag and tag are extra strings stored beside title and value, with
     * nothing linking them.
     */
    public static class RegionsBean implements Serializable {

        private String flag;
        /**
         * An int rather than a boolean, so any number is stored as given and an unset entry reads
         * 0. TagsBean.selected works the same way.
         */
        private int selected;
        private String tag;
        private String title;
        /**
         * title and value are independent strings. Setting one never changes the other, so both
         * must be read from the same entry to stay matched.
         */
        private String value;

        public String getFlag() {
            return flag;
        }

        public int getSelected() {
            return selected;
        }

        public String getTag() {
            return tag;
        }

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * A tag filter entry shaped like RegionsBean without flag and tag: just selected, title and
     * value.
     */
    public static class TagsBean implements Serializable {

        private int selected;
        private String title;
        private String value;

        public int getSelected() {
            return selected;
        }

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Groups an int type with banners, a MasterDataBean and audience strings. Unlike the outer
     * class it does not implement Serializable, so Java serialization of an instance throws
     * NotSerializableException.
     */
    public static class ListBean {
        /**
         * A plain int code stored as given. This class gives its values no meaning, and an unset
         * value reads 0.
         */
        private int type;
        private List<BannerBean> banner;
        private MasterDataBean masterData;
        /**
         * Plain strings, null until set. The class neither trims nor deduplicates them, so
         * repeated values stay as they came.
         */
        private List<String> audienceList;

        public List<String> getAudienceList() {
            return audienceList;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public MasterDataBean getMasterData() {
            return masterData;
        }

        public int getType() {
            return type;
        }

        public void setAudienceList(List<String> audienceList) {
            this.audienceList = audienceList;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public void setMasterData(MasterDataBean masterData) {
            this.masterData = masterData;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * type and ctype are two separate int codes, and app and imgUrl two separate strings. No
         * setter touches another field.
         */
        public static class BannerBean {
            private String app;
            private int ctype;
            private String imgUrl;
            private int type;
            /**
             * Null until set, so a banner without a room record must be handled before calling
             * getParam or getUrl on it.
             */
            private RoominfoBean roominfo;

            public String getApp() {
                return app;
            }

            public int getCtype() {
                return ctype;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public RoominfoBean getRoominfo() {
                return roominfo;
            }

            public int getType() {
                return type;
            }

            public void setApp(String app) {
                this.app = app;
            }

            public void setCtype(int ctype) {
                this.ctype = ctype;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setRoominfo(RoominfoBean roominfo) {
                this.roominfo = roominfo;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * Holds a param and a url as two raw strings; nothing here joins, encodes or validates
             * them.
             */
            public static class RoominfoBean {
                private String param;
                private String url;

                public String getParam() {
                    return param;
                }

                public String getUrl() {
                    return url;
                }

                public void setParam(String param) {
                    this.param = param;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }

        /**
         * Flat record of room and user fields set one by one. The only nested types are HonorBean
         * and the LiveTagsBean list.
         */
        public static class MasterDataBean {

            private String appface;
            /**
             * chatRoomid, roomid and numid are three separate String fields with nothing keeping
             * them in step, so setting roomid leaves the other two unchanged.
             */
            private String chatRoomid;
            /**
             * close_time and create_time are kept as unparsed strings, so any time arithmetic
             * needs parsing first. Comparing them as strings follows time order only for a
             * fixed-width format: "09" sorts before "10", but "9" sorts after "10".
             */
            private String close_time;
            private String create_time;
            private String flag;
            private HonorBean honor;
            /**
             * An int rather than a boolean, so values other than 0 and 1 are stored unchanged and
             * an unset record reads 0.
             */
            private int is_online;
            /**
             * An int, so an amount above 2,147,483,647 cannot be held. online_num, slot, live_type
             * and charmLevel share that limit.
             */
            private int last_month_income;
            /**
             * lat and lng are strings, so they must be parsed before any distance math, and an
             * empty or malformed value only fails at that point.
             */
            private String lat;
            private String live_timeline;
            private int live_type;
            private String lng;
            private String location;
            private String nickname;
            private String numid;
            private int online_num;
            /**
             * Typed as Object, so the getter carries no type information and callers must check
             * with instanceof before casting.
             */
            private Object region;
            private String roombg;
            private String roomid;
            private String roomname;
            private String shumei_request_id;
            private int slot;
            private String tag;
            /**
             * Spelled in camelCase like chatRoomid, unlike the snake_case fields around it, so any
             * name-based mapping has to use this exact spelling.
             */
            private int charmLevel;
            /**
             * Null until setLive_tags is called. Each entry pairs a tag with a type code and a
             * StyleBean that may be null.
             */
            private List<LiveTagsBean> live_tags;

            public String getAppface() {
                return appface;
            }

            public String getChatRoomid() {
                return chatRoomid;
            }

            public String getClose_time() {
                return close_time;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getFlag() {
                return flag;
            }

            public HonorBean getHonor() {
                return honor;
            }

            public int getIs_online() {
                return is_online;
            }

            public int getLast_month_income() {
                return last_month_income;
            }

            public String getLat() {
                return lat;
            }

            public String getLive_timeline() {
                return live_timeline;
            }

            public int getLive_type() {
                return live_type;
            }

            public String getLng() {
                return lng;
            }

            public String getLocation() {
                return location;
            }

            public String getNickname() {
                return nickname;
            }

            public String getNumid() {
                return numid;
            }

            public int getOnline_num() {
                return online_num;
            }

            public Object getRegion() {
                return region;
            }

            public String getRoombg() {
                return roombg;
            }

            public String getRoomid() {
                return roomid;
            }

            public String getRoomname() {
                return roomname;
            }

            public String getShumei_request_id() {
                return shumei_request_id;
            }

            public int getSlot() {
                return slot;
            }

            public String getTag() {
                return tag;
            }

            public int getCharmLevel() {
                return charmLevel;
            }

            public void setCharmLevel(int charmLevel) {
                this.charmLevel = charmLevel;
            }

            public void setAppface(String appface) {
                this.appface = appface;
            }

            public void setChatRoomid(String chatRoomid) {
                this.chatRoomid = chatRoomid;
            }

            public void setClose_time(String close_time) {
                this.close_time = close_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public void setHonor(HonorBean honor) {
                this.honor = honor;
            }

            public void setIs_online(int is_online) {
                this.is_online = is_online;
            }

            public void setLast_month_income(int last_month_income) {
                this.last_month_income = last_month_income;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public void setLive_timeline(String live_timeline) {
                this.live_timeline = live_timeline;
            }

            public void setLive_type(int live_type) {
                this.live_type = live_type;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setNumid(String numid) {
                this.numid = numid;
            }

            public void setOnline_num(int online_num) {
                this.online_num = online_num;
            }

            public void setRegion(Object region) {
                this.region = region;
            }

            public void setRoombg(String roombg) {
                this.roombg = roombg;
            }

            public void setRoomid(String roomid) {
                this.roomid = roomid;
            }

            public void setRoomname(String roomname) {
                this.roomname = roomname;
            }

            public void setShumei_request_id(String shumei_request_id) {
                this.shumei_request_id = shumei_request_id;
            }

            public void setSlot(int slot) {
                this.slot = slot;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public List<LiveTagsBean> getLive_tags() {
                return live_tags;
            }

            public void setLive_tags(List<LiveTagsBean> live_tags) {
                this.live_tags = live_tags;
            }

            /**
             * Holds tags as an untyped Object and time as an int. time is a raw number whose unit
             * this class does not fix.
             */
            public static class HonorBean {

                private Object tags;
                private int time;

                public Object getTags() {
                    return tags;
                }

                public int getTime() {
                    return time;
                }

                public void setTags(Object tags) {
                    this.tags = tags;
                }

                public void setTime(int time) {
                    this.time = time;
                }
            }

            /**
             * Its accessors come before its field declarations, which Java allows. tag_type reads
             * 0 and style null until set.
             */
            public static class LiveTagsBean {
                public StyleBean getStyle() {
                    return style;
                }

                public void setStyle(StyleBean style) {
                    this.style = style;
                }

                public String getTag() {
                    return tag;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }

                public int getTag_type() {
                    return tag_type;
                }

                public void setTag_type(int tag_type) {
                    this.tag_type = tag_type;
                }

                private StyleBean style;
                private String tag;
                private int tag_type;

                /**
                 * Stores background_color and color as raw strings. Nothing parses them, so a
                 * malformed value only surfaces where it is turned into a color.
                 */
                public static class StyleBean {
                    public String getBackground_color() {
                        return background_color;
                    }

                    public void setBackground_color(String background_color) {
                        this.background_color = background_color;
                    }

                    public String getColor() {
                        return color;
                    }

                    public void setColor(String color) {
                        this.color = color;
                    }

                    private String background_color;
                    private String color;
                }
            }
        }
    }
}
