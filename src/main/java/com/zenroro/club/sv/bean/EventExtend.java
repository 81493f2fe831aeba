/*
 * Groups a gift_url string with two EventPkTeam values, teamBlue and teamRed. Every field stays
 * null until it is set, and no method checks or links them.
 */
package com.zenroro.club.sv.bean;

public class EventExtend {

    private String gift_url;
    private EventPkTeam teamBlue;
    private EventPkTeam teamRed;

    public String getGift_url() {
        return gift_url;
    }

    public EventPkTeam getTeamBlue() {
        return teamBlue;
    }

    public EventPkTeam getTeamRed() {
        return teamRed;
    }

    public void setGift_url(String gift_url) {
        this.gift_url = gift_url;
    }

    public void setTeamBlue(EventPkTeam teamBlue) {
        this.teamBlue = teamBlue;
    }

    public void setTeamRed(EventPkTeam teamRed) {
        this.teamRed = teamRed;
    }
}
