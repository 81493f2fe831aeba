/*
 * Models a response whose data is one MissionData. A MissionData holds title and content texts, an
 * appface, novideo and novoice flags, two int arrays, tips, video and voice texts, and a list of
 * MissionGirlFace entries with appface, intro and city. Both nested classes implement Serializable
 * but are non-static inner classes, so each instance holds a hidden reference to an enclosing
 * MissionResponse. Java serialization of such an instance writes that enclosing object as well.
 */
package com.zenroro.club.sv.bean.http;

import com.mt.http.bean.HttpBaseResponse;

import java.io.Serializable;
import java.util.List;

public class MissionResponse extends HttpBaseResponse {

    private MissionData data;

    public MissionData getData() {
        return data;
    }

    public void setData(MissionData data) {
        this.data = data;
    }

    public class MissionData implements Serializable {

        private String main_content;
        private String main_title;
        /**
         * A list of MissionGirlFace, a non-static inner class, so each element is tied to a
         * MissionResponse instance.
         */
        private List<MissionGirlFace> girl_face;
        private String appface;
        /**
         * novideo and novoice are primitive ints and read 0 when unset.
         */
        private int novideo;
        private int novoice;
        /**
         * online and type are arrays stored and returned by reference, so a caller that writes
         * into the returned array changes this object. Either is null until set, so checking its
         * length needs a null check first.
         */
        private int[] online;
        private int[] type;
        private String tips;
        private String video_txt;
        private String  voice_txt;

        public String getAppface() {
            return appface;
        }

        public void setAppface(String appface) {
            this.appface = appface;
        }

        public String getMain_content() {
            return main_content;
        }

        public void setMain_content(String main_content) {
            this.main_content = main_content;
        }

        public String getMain_title() {
            return main_title;
        }

        public void setMain_title(String main_title) {
            this.main_title = main_title;
        }

        public List<MissionGirlFace> getGirl_face() {
            return girl_face;
        }

        public void setGirl_face(List<MissionGirlFace> girl_face) {
            this.girl_face = girl_face;
        }

        public int getNovideo() {
            return novideo;
        }

        public void setNovideo(int novideo) {
            this.novideo = novideo;
        }

        public int getNovoice() {
            return novoice;
        }

        public void setNovoice(int novoice) {
            this.novoice = novoice;
        }

        public int[] getOnline() {
            return online;
        }

        public void setOnline(int[] online) {
            this.online = online;
        }

        public int[] getType() {
            return type;
        }

        public void setType(int[] type) {
            this.type = type;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String getVideo_txt() {
            return video_txt;
        }

        public void setVideo_txt(String video_txt) {
            this.video_txt = video_txt;
        }

        public String getVoice_txt() {
            return voice_txt;
        }

        public void setVoice_txt(String voice_txt) {
            this.voice_txt = voice_txt;
        }
    }

    /**
     * Holds only strings, and each may be null when not set.
     */
    public class MissionGirlFace implements Serializable{

        private String appface;
        private String intro;
        private String city;

        public String getAppface() {
            return appface;
        }

        public void setAppface(String appface) {
            this.appface = appface;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }

}
