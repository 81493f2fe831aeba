// Stands in for the Dongtu sticker store's keyboard (com.dongtu.store.widget.DTStoreKeyboard): a row
// of the stickers that the store lists, each tap handing that sticker on as a DTImage with its text.
// The store here is the stand-in server that the app's custom host setting names (stubs.link.ServerLink);
// its list is cdn/dongtu/stickers.json of the server's data folder.
package com.dongtu.store.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dongtu.sdk.model.DTImage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubs.link.ServerLink;

public class DTStoreKeyboard extends LinearLayout {

    public interface SendListener {
        void onSendDTImage(DTImage image, String text);
    }

    private SendListener listener;

    public DTStoreKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        String store = ServerLink.host();
        if (store == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = new URL(store + "/cdn/dongtu/stickers.json").openStream()) {
                JSONArray stickers = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                main.post(() -> show(stickers));
            } catch (IOException | JSONException e) {
                // the store can't be reached: no stickers to offer
            }
        }, "sticker-store").start();
    }

    public void setSendListener(SendListener listener) {
        this.listener = listener;
    }

    private void show(JSONArray stickers) {
        for (int i = 0; i < stickers.length(); i++) {
            JSONObject sticker = stickers.optJSONObject(i);
            DTImage image = new DTImage(sticker.optString("id"), sticker.optInt("width"), sticker.optInt("height"),
                    sticker.optBoolean("animated"));
            String text = sticker.optString("text");
            TextView item = new TextView(getContext());
            item.setText(text);
            item.setPadding(24, 24, 24, 24);
            item.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSendDTImage(image, text);
                }
            });
            addView(item);
        }
    }
}
