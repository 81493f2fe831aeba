/*
 * Empty implementation of FileUploader.UploadCallback, so callers override only the events they
 * need; it adds onReset, which AvatarUploader calls after a successful photo update.
 */
package com.zenroro.club.sv.core.ui.upload;

import java.util.List;

public class UploadListener implements FileUploader.UploadCallback {
    @Override
    public void onError(int errorCode) {

    }

    @Override
    public void onDone(String url) {

    }

    @Override
    public void onAllDone(List<String> urls) {

    }

    @Override
    public void onUploadProcess(int process) {

    }

    public void onReset() {}
}
