/*
 * Describes a ranking reply as a tree of plain accessor beans under one data payload added to
 * HttpBaseResponse. The payload carries a date_type string, a countdown kept in both milliseconds
 * and seconds, a tab title with child labels, one RankUserInfo for a single user, and a list of
 * RankItemInfo rows. Each row holds a type, a RankUserInfo and a further list of RankUserInfo.
 * Every method only stores or returns a field, so no call order is needed and nothing is
 * validated, derived or copied. Unset objects and lists read as null and unset numbers as 0, so
 * readers must check each level before descending.
 */
package com.zenroro.club.sv.bean.live;

import com.zenroro.club.sv.bean.RoomHonor;
import com.mt.http.bean.HttpBaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Extends HttpBaseResponse with a single data field. data stays null until setData is called, so
 * callers must check it before reading any nested value.
 */
public class LiveFansRankResponse extends HttpBaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Implements Serializable, so the payload can go through Java serialization. That only
     * succeeds when every reachable field value is serializable at runtime, including the
     * RoomHonor held in each RankUserInfo; otherwise writeObject throws NotSerializableException.
     */
    public static class DataBean implements Serializable{

        /**
         * Kept as a raw String with no parsing or check, so null or any text is stored and
         * returned as given.
         */
        private String date_type;
        private CountdownBean countdown;
        private TabTitleBean tab_title;
        /**
         * Uses the same RankUserInfo type as each row's user_info and top3_list entries, so code
         * written to read one of them reads all of them.
         */
        private RankUserInfo user_info;
        /**
         * Null until setList is called. getList returns the stored reference rather than a copy,
         * so changes made through it alter this payload.
         */
        private List<RankItemInfo> list;

        public CountdownBean getCountdown() {
            return countdown;
        }

        public String getDate_type() {
            return date_type;
        }

        public List<RankItemInfo> getList() {
            return list;
        }

        public TabTitleBean getTab_title() {
            return tab_title;
        }

        public RankUserInfo getUser_info() {
            return user_info;
        }

        public void setCountdown(CountdownBean countdown) {
            this.countdown = countdown;
        }

        public void setDate_type(String date_type) {
            this.date_type = date_type;
        }

        public void setList(List<RankItemInfo> list) {
            this.list = list;
        }

        public void setTab_title(TabTitleBean tab_title) {
            this.tab_title = tab_title;
        }

        public void setUser_info(RankUserInfo user_info) {
            this.user_info = user_info;
        }

        /**
         * Holds two independent counters. Neither setter updates the other, so milli_second and
         * second can disagree and a reader must pick one.
         */
        public static class CountdownBean implements Serializable{

            /**
             * As a long it can hold spans past the int limit of 2,147,483,647 ms, about 24.8 days,
             * while the int second field reaches about 68 years.
             */
            private long milli_second;
            private int second;

            public long getMilli_second() {
                return milli_second;
            }

            public int getSecond() {
                return second;
            }

            public void setMilli_second(long milli_second) {
                this.milli_second = milli_second;
            }

            public void setSecond(int second) {
                this.second = second;
            }
        }

        /**
         * Pairs a title string with a list of child_node strings. child_node is null until set,
         * and an empty list is stored as given.
         */
        public static class TabTitleBean implements Serializable{

            private String title;
            private List<String> child_node;

            public List<String> getChild_node() {
                return child_node;
            }

            public String getTitle() {
                return title;
            }

            public void setChild_node(List<String> child_node) {
                this.child_node = child_node;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Serializable like the other beans in DataBean. Every field is a plain value set and read
         * through accessors, with no range checks on age, level, rank, score, sex or uid.
         */
        public static class RankUserInfo implements Serializable{

            private int age;
            private String appface;
            /**
             * format_rank and rank are stored separately with nothing linking them, so setting
             * rank to 3 leaves format_rank unchanged. The same holds for score and score_format.
             */
            private String format_rank;
            private int level;
            private String nickname;
            private int paycount;
            private int rank;
            private int score;
            private String score_format;
            private int sex;
            /**
             * An int, so ids above 2,147,483,647 cannot be stored here.
             */
            private int uid;
            /**
             * Typed as RoomHonor, unlike the Object honor fields of the two classes nested in
             * RankItemInfo, so callers get typed access without casting.
             */
            private RoomHonor honor;

            public int getAge() {
                return age;
            }

            public String getAppface() {
                return appface;
            }

            public String getFormat_rank() {
                return format_rank;
            }

            public RoomHonor getHonor() {
                return honor;
            }

            public int getLevel() {
                return level;
            }

            public String getNickname() {
                return nickname;
            }

            public int getPaycount() {
                return paycount;
            }

            public int getRank() {
                return rank;
            }

            public int getScore() {
                return score;
            }

            public String getScore_format() {
                return score_format;
            }

            public int getSex() {
                return sex;
            }

            public int getUid() {
                return uid;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public void setAppface(String appface) {
                this.appface = appface;
            }

            public void setFormat_rank(String format_rank) {
                this.format_rank = format_rank;
            }

            public void setHonor(RoomHonor honor) {
                this.honor = honor;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setPaycount(int paycount) {
                this.paycount = paycount;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public void setScore_format(String score_format) {
                this.score_format = score_format;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }
        }

        /**
         * One row of the ranking list, combining a numeric type with a single user and a list of
         * users, all set independently.
         */
        public static class RankItemInfo implements Serializable{

            /**
             * A plain int with no meaning attached in this class. Any branching on its values
             * happens in the code that reads the row, and an unset value reads 0.
             */
            private int type;
            private RankUserInfo user_info;
            /**
             * Nothing limits its size despite the name: the setter stores any list, empty or
             * longer than three, and the field stays null until set.
             */
            private List<RankUserInfo> top3_list;


            public List<RankUserInfo> getTop3_list() {
                return top3_list;
            }

            public int getType() {
                return type;
            }

            public RankUserInfo getUser_info() {
                return user_info;
            }

            public void setTop3_list(List<RankUserInfo> top3_list) {
                this.top3_list = top3_list;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUser_info(RankUserInfo user_info) {
                this.user_info = user_info;
            }

            /**
             * Carries the fields of RankUserInfo except format_rank, with honor typed as Object
             * instead of RoomHonor and without implementing Serializable.
             */
            public static class UserInfoBeanX {

                private int age;
                private String appface;
                private int level;
                private String nickname;
                private int paycount;
                private int rank;
                private int score;
                private String score_format;
                private int sex;
                private int uid;
                /**
                 * As an Object the value gives no type information, so a caller must test it with
                 * instanceof before casting.
                 */
                private Object honor;

                public int getAge() {
                    return age;
                }

                public String getAppface() {
                    return appface;
                }

                public Object getHonor() {
                    return honor;
                }

                public int getLevel() {
                    return level;
                }

                public String getNickname() {
                    return nickname;
                }

                public int getPaycount() {
                    return paycount;
                }

                public int getRank() {
                    return rank;
                }

                public int getScore() {
                    return score;
                }

                public String getScore_format() {
                    return score_format;
                }

                public int getSex() {
                    return sex;
                }

                public int getUid() {
                    return uid;
                }

                public void setAge(int age) {
                    this.age = age;
                }

                public void setAppface(String appface) {
                    this.appface = appface;
                }

                public void setHonor(Object honor) {
                    this.honor = honor;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public void setPaycount(int paycount) {
                    this.paycount = paycount;
                }

                public void setRank(int rank) {
                    this.rank = rank;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                public void setScore_format(String score_format) {
                    this.score_format = score_format;
                }

                public void setSex(int sex) {
                    this.sex = sex;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }
            }

            /**
             * Has exactly the same fields and accessors as UserInfoBeanX, yet the two are distinct
             * classes, so an instance of one cannot be assigned to the other.
             */
            public static class Top3ListBean {

                private int age;
                private String appface;
                private int level;
                private String nickname;
                private int paycount;
                private int rank;
                private int score;
                private String score_format;
                private int sex;
                private int uid;
                private Object honor;

                public int getAge() {
                    return age;
                }

                public String getAppface() {
                    return appface;
                }

                public Object getHonor() {
                    return honor;
                }

                public int getLevel() {
                    return level;
                }

                public String getNickname() {
                    return nickname;
                }

                public int getPaycount() {
                    return paycount;
                }

                public int getRank() {
                    return rank;
                }

                public int getScore() {
                    return score;
                }

                public String getScore_format() {
                    return score_format;
                }

                public int getSex() {
                    return sex;
                }

                public int getUid() {
                    return uid;
                }

                public void setAge(int age) {
                    this.age = age;
                }

                public void setAppface(String appface) {
                    this.appface = appface;
                }

                public void setHonor(Object honor) {
                    this.honor = honor;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public void setPaycount(int paycount) {
                    this.paycount = paycount;
                }

                public void setRank(int rank) {
                    this.rank = rank;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                public void setScore_format(String score_format) {
                    this.score_format = score_format;
                }

                public void setSex(int sex) {
                    this.sex = sex;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }
            }
        }
    }

}
