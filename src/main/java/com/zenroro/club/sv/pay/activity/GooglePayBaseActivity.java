/*
 * Declares an abstract activity that adds nothing to PayBaseActivity; PayActivity extends it.
 */
package com.zenroro.club.sv.pay.activity;

public abstract class GooglePayBaseActivity extends PayBaseActivity {}
