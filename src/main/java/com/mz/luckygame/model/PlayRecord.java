/*
 * An empty class with no fields or methods, so instances carry no state.
 */
package com.mz.luckygame.model;

public class PlayRecord {

}
