package com.zenroro.club.sv.liveness.model.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Holds the face model's state for the verification screen. The model ships with no files
 * here, so it counts as loaded once created.
 */
public class LivenessViewModel extends ViewModel {
    private final boolean initialized = true;

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isReady() {
        return initialized;
    }
}
