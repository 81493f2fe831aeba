/*
 * Gives the size of a collection, treating null as empty.
 */
package com.zenroro.club.sv.util;

import java.util.Collection;

public class CollectionUtils {
	public static int sizeOf(Collection<?> list) {
		return list == null ? 0 : list.size();
	}
}
