/*
 * Finishes itself right after BaseActivity's onCreate work, so it never stays on screen.
 */
package com.zenroro.club.sv.base.ui.activity;

import android.os.Bundle;

public class EmptyActivity extends BaseActivity {

    public EmptyActivity() {
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.finish();
    }
}
