/*
 * Wraps the payload of an HTTP response: the class extends HttpBaseResponse and adds one data
 * field of type SweetResData. SweetResData holds a level number, titles, nicknames, face strings,
 * honors and three lists whose element types are the other nested classes here. SweetPower stores
 * a min, a max and an index list, while SimpleText and SweetImgBean are title-and-content pairs,
 * the latter with two image strings. All nested classes are static, so each can be created without
 * an outer instance, and none holds logic beyond getters and setters.
 */
package com.netease.nim.uikit.bean;

import com.zenroro.club.sv.bean.RoomHonor;
import com.mt.http.bean.HttpBaseResponse;

import java.util.List;

public class SweetDataResponse extends HttpBaseResponse{


    /**
     * Null until setData is called, so callers of getData() must handle that case before touching
     * nested fields.
     */
    private SweetResData data;

    public SweetResData getData() {
        return data;
    }

    public void setData(SweetResData data) {
        this.data = data;
    }

    /**
     * Fields are package-private, so code in this package can bypass the accessors. frienddays is
     * stored as a String rather than a number, and nothing here parses or checks it.
     */
    public static class SweetResData{

        String frienddays;
        String imcontent;
        String giftcontent;
        String videocontent;
        /**
         * An int defaulting to 0, so an unset level and level 0 read the same.
         */
        int currentlevel;
        /**
         * The paired fields tappface and fappface, tnick and fnick, and t_user_honor and
         * user_honor are stored independently; no method keeps a pair consistent.
         */
        String tappface;
        String leveltitle;
        String fappface;
        String levelsubtitle;
        String tnick;
        String fnick;
        RoomHonor t_user_honor;
        RoomHonor user_honor;
        String befriend;
        /**
         * describe has a getter but no setter, unlike detaillist and sweetpower, so it can only be
         * filled by direct field access, which its package-private visibility allows.
         */
        List<SweetImgBean> describe;
        List<SimpleText> detaillist;
        List<SweetPower> sweetpower;

        public String getBefriend() {
            return befriend;
        }

        public int getCurrentlevel() {
            return currentlevel;
        }

        public List<SweetImgBean> getDescribe() {
            return describe;
        }

        public List<SimpleText> getDetaillist() {
            return detaillist;
        }

        public String getFappface() {
            return fappface;
        }

        public String getFnick() {
            return fnick;
        }

        public String getFrienddays() {
            return frienddays;
        }

        public String getGiftcontent() {
            return giftcontent;
        }

        public String getImcontent() {
            return imcontent;
        }

        public String getLevelsubtitle() {
            return levelsubtitle;
        }

        public String getLeveltitle() {
            return leveltitle;
        }

        public List<SweetPower> getSweetpower() {
            return sweetpower;
        }

        public RoomHonor getT_user_honor() {
            return t_user_honor;
        }

        public String getTappface() {
            return tappface;
        }

        public String getTnick() {
            return tnick;
        }

        public RoomHonor getUser_honor() {
            return user_honor;
        }

        public String getVideocontent() {
            return videocontent;
        }

        public void setBefriend(String befriend) {
            this.befriend = befriend;
        }

        public void setCurrentlevel(int currentlevel) {
            this.currentlevel = currentlevel;
        }

        public void setDetaillist(List<SimpleText> detaillist) {
            this.detaillist = detaillist;
        }

        public void setFappface(String fappface) {
            this.fappface = fappface;
        }

        public void setFnick(String fnick) {
            this.fnick = fnick;
        }

        public void setFrienddays(String frienddays) {
            this.frienddays = frienddays;
        }

        public void setGiftcontent(String giftcontent) {
            this.giftcontent = giftcontent;
        }

        public void setImcontent(String imcontent) {
            this.imcontent = imcontent;
        }

        public void setLevelsubtitle(String levelsubtitle) {
            this.levelsubtitle = levelsubtitle;
        }

        public void setLeveltitle(String leveltitle) {
            this.leveltitle = leveltitle;
        }

        public void setSweetpower(List<SweetPower> sweetpower) {
            this.sweetpower = sweetpower;
        }

        public void setT_user_honor(RoomHonor t_user_honor) {
            this.t_user_honor = t_user_honor;
        }

        public void setTappface(String tappface) {
            this.tappface = tappface;
        }

        public void setTnick(String tnick) {
            this.tnick = tnick;
        }

        public void setUser_honor(RoomHonor user_honor) {
            this.user_honor = user_honor;
        }

        public void setVideocontent(String videocontent) {
            this.videocontent = videocontent;
        }
    }

    /**
     * Nothing checks that min does not exceed max; for example, setMin(10) followed by setMax(5)
     * leaves min at 10 and max at 5.
     */
    public static class SweetPower{

        int max;
        int min;
        /**
         * getIndex returns this Integer list reference as is; its entries are boxed and may be
         * null.
         */
        List<Integer> index;

        public List<Integer> getIndex() {
            return index;
        }

        public int getMax() {
            return max;
        }

        public int getMin() {
            return min;
        }

        public void setIndex(List<Integer> index) {
            this.index = index;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public void setMin(int min) {
            this.min = min;
        }
    }

    /**
     * Has the same title-and-content shape as SweetImgBean's first two fields, but it is a
     * distinct type, so a list of one cannot be assigned to a variable typed as a list of the
     * other.
     */
    public static class SimpleText{

        String content;
        String title;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class SweetImgBean{

        String content;
        String title;
        String img;
        /**
         * Stored beside img; the class holds both strings and never chooses between them.
         */
        String img_selected;

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }

        public String getImg_selected() {
            return img_selected;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setImg_selected(String img_selected) {
            this.img_selected = img_selected;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
