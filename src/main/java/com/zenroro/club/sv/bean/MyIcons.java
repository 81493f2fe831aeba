/*
 * Groups MyIcon entries into two lists plus two single entries, task and invite. Getters and
 * setters pass references through unchanged, so a returned list is the same object this class
 * holds.
 */
package com.zenroro.club.sv.bean;

import java.util.List;

public class MyIcons {
    private List<MyIcon> boy;
    private List<MyIcon> girl;
    /**
     * task and invite are declared together and are null until set.
     */
    private MyIcon task,invite;

    public List<MyIcon> getBoy() {
        return boy;
    }

    public void setBoy(List<MyIcon> boy) {
        this.boy = boy;
    }

    public List<MyIcon> getGirl() {
        return girl;
    }

    public void setGirl(List<MyIcon> girl) {
        this.girl = girl;
    }

    public MyIcon getTask() {
        return task;
    }

    public void setTask(MyIcon task) {
        this.task = task;
    }

    public MyIcon getInvite() {
        return invite;
    }

    public void setInvite(MyIcon invite) {
        this.invite = invite;
    }
}
