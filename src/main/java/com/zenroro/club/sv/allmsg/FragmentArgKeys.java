package com.zenroro.club.sv.allmsg;

/**
 * Argument keys of the messages fragments.
 */
public class FragmentArgKeys {
    public static String isLiveKey() {
        return BaseLiveFragment.ARG_KEY;
    }
}
