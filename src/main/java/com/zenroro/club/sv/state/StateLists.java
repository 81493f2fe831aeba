/*
 * Holds the app's option lists, such as names, tags, cities and emotions, in one shared instance.
 * Any code can set a list on it and other code can read it back. Each getter returns null until
 * its setter has been called.
 */
package com.zenroro.club.sv.state;

import java.util.List;

public class StateLists {

    private List<String> names;
    private List<String> tags;
    private List<String> genders;
    private List<String> cities;
    private List<String> labels;
    private List<String> icons;
    private List<String> emotions;

    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static StateLists instance;

    private StateLists() {}

    /**
     * Checks for null once outside the lock and again inside it, so only the first callers pay for
     * the lock and just one instance is created.
     */
    public static StateLists getInstance() {
        if (null == instance) {
            synchronized (StateLists.class) {
                if (null == instance) {
                    instance = new StateLists();
                }
            }
        }
        return instance;
    }

    public List<String> getEmotions() {
        return emotions;
    }

    public List<String> getNames() {
        return names;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<String> getGenders() {
        return genders;
    }

    public List<String> getCities() {
        return cities;
    }

    public List<String> getLabels() {
        return labels;
    }

    public List<String> getIcons() {
        return icons;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show up
     * through the getter too.
     */
    public void setEmotions(List<String> emotions) {
        this.emotions = emotions;
    }

    public void setNames(List<String> names) {
        this.names = names;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setGenders(List<String> genders) {
        this.genders = genders;
    }

    public void setCities(List<String> cities) {
        this.cities = cities;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public void setIcons(List<String> icons) {
        this.icons = icons;
    }
}
