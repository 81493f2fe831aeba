/*
 * Declares an empty package-private class that has no members.
 */
package com.zenroro.club.sv.bean.live;

class test {
}
