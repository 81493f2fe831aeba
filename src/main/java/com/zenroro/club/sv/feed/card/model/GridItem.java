/*
 * A grid tile that keeps its title, image URL, count, link, extra string and selection flag as
 * fields instead of a payload, so getData returns null. It always reports type GRID, and selected
 * is the only field that can change after construction.
 */
package com.zenroro.club.sv.feed.card.model;

public class GridItem extends CardItem{
    String title;
    String imageUrl;
    int count = -1;
    String link;
    String extra;
    boolean selected;
    public GridItem(String title, String imageurl, int count, boolean isSelected, String link, String extra) {
        super(ItemType.GRID, null);
        this.title = title;
        this.imageUrl = imageurl;
        this.count = count;
        this.selected = isSelected;
        this.link = link;
        this.extra = extra;
    }

    public int getCount() {
        return count;
    }

    public String getLink() {
        return link;
    }

    public String getExtra() {
        return extra;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
