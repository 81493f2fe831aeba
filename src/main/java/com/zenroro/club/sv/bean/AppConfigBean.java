/*
 * Carries one package-private list of integers, pop_secret_level, and declares no methods.
 */
package com.zenroro.club.sv.bean;

import java.util.List;

public class AppConfigBean {

    List<Integer> pop_secret_level;
}
