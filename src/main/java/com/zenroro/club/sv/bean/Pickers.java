/*
 * An immutable-by-API pair of display text and id: fields are set only through the two-argument
 * constructor and read through getters. There are no setters.
 */
package com.zenroro.club.sv.bean;

import java.io.Serializable;

public class Pickers implements Serializable
    {
	/**
	 * The fixed serialVersionUID keeps serialized data readable as long as the field layout stays
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	    private String showContent;  //text to show
    private String showId; //the id of text

	public Pickers(String showContent, String showId) {
		super();
		this.showContent = showContent;
		this.showId = showId;
	}

	/**
	 * Leaves both fields null, and no setter exists to fill them later.
	 */
	public Pickers() {
		super();
	}

	public String getShowContent() {
		return showContent;
	}

	public String getShowId() {
		return showId;
	}
}
