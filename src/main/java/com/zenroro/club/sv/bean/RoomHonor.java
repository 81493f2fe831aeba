/*
 * Serializable bundle of nested objects, lists, an int array, a colour string and two long values,
 * exposed only through plain getters and setters with no logic.
 */
package com.zenroro.club.sv.bean;

import com.zenroro.club.sv.bean.http.pay.PayProportionResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class is Serializable, the runtime type of every field must be Serializable too, or
 * writing an instance throws NotSerializableException.
 */
public class RoomHonor implements Serializable {
    /**
     * The lists and the array stay null until they are set. The getters return them as stored,
     * with no empty default.
     */
    private List<HonorRoom> u;
    private HonorRoom room;
    // 勋章列表
    private List<HonorTag> medal;
    /**
     * The array is stored and returned by reference, so a caller that changes its elements changes
     * this object.
     */
    private int[] user;
    private LiveWelBubble name_plade;
    private PartyTheme party_theme_background;
    private DriverRoom driver_room;
    /**
     * The type of party_bubble is the ProductsBean nested in PayProportionResponse.HonourProDucts,
     * so changes to that response class reach this one.
     */
    private PayProportionResponse.HonourProDucts.ProductsBean party_bubble;
    private MessageBubble message_bubble;
    private String color;
    private UserCard card;
    private Head head;
    private List<Integer> tags;
    private long time;
    private long second;

    public List<Integer> getTags() {
        return tags;
    }

    public List<HonorTag> getMedal() {
        return this.medal;
    }

    public int[] getUser() {
        return this.user;
    }

    public void setMedal(List<HonorTag> medal) {
        this.medal = medal;
    }

    public void setUser(int[] user) {
        this.user = user;
    }

    public long getSecond() {
        return second;
    }

    /**
     * The field is a long, but this setter takes an int, so values set through it stay between
     * Integer.MIN_VALUE and Integer.MAX_VALUE, widened on assignment.
     */
    public void setSecond(int second) {
        this.second = second;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public DriverRoom getDriver_room() {
        return driver_room;
    }

    public void setDriver_room(DriverRoom driver_room) {
        this.driver_room = driver_room;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public LiveWelBubble getName_plade() {
        return name_plade;
    }

    public void setName_plade(LiveWelBubble name_plade) {
        this.name_plade = name_plade;
    }

    public PartyTheme getParty_theme_background() {
        return party_theme_background;
    }

    public void setParty_theme_background(PartyTheme party_theme_background) {
        this.party_theme_background = party_theme_background;
    }

    public PayProportionResponse.HonourProDucts.ProductsBean getParty_bubble() {
        return party_bubble;
    }

    public void setParty_bubble(PayProportionResponse.HonourProDucts.ProductsBean party_bubble) {
        this.party_bubble = party_bubble;
    }

    public MessageBubble getMessage_bubble() {
        return message_bubble;
    }

    public void setMessage_bubble(MessageBubble message_bubble) {
        this.message_bubble = message_bubble;
    }

    public List<HonorRoom> getU() {
        return u;
    }

    public Head getHead() {
        return head;
    }

    public void setHead(Head head) {
        this.head = head;
    }

    public void setU(List<HonorRoom> u) {
        this.u = u;
    }

    public HonorRoom getRoom() {
        return room;
    }

    public void setRoom(HonorRoom room) {
        this.room = room;
    }

    public UserCard getCard() {
        return card;
    }

    public void setCard(UserCard card) {
        this.card = card;
    }

    public void setTags(List<Integer> tags) {
        this.tags = tags;
    }
}
