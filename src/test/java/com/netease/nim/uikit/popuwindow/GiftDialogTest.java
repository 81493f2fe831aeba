package com.netease.nim.uikit.popuwindow;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltetix.hila.R;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivityTest;
import com.netease.nim.uikit.impl.cache.GiftCache;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.room.view.gift.GiftConfirmDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The chat's gift dialog shows the wallet; a confirmed gift is paid on the server and the balance follows. */
@RunWith(RobolectricTestRunner.class)
public class GiftDialogTest {
    @Test
    public void confirmedGiftIsPaidAndBalanceFollows() throws Exception {
        P2PMessageActivity chat = P2PMessageActivityTest.openChat("10004");
        HomeTestServer.waitFor(() -> GiftCache.getInstance().getGiftList() != null);
        chat.findViewById(R.id.im_bottom_gift_btn).performClick();
        Dialog gifts = ShadowDialog.getLatestDialog();
        TextView coin = gifts.findViewById(R.id.im_gift_bottom_coin);
        View decor = gifts.getWindow().getDecorView();
        HomeTestServer.waitFor(() -> "1000".equals(coin.getText().toString()) && find(decor, GridView.class) != null); // the account's coins
        decor.measure(0, 0);
        decor.layout(0, 0, 1080, 2000);
        GridView grid = find(decor, GridView.class);
        grid.performItemClick(grid.getChildAt(0), 0, 0); // Rose, 10 coins
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof GiftConfirmDialog);
        ((ViewGroup) find(confirm.getWindow().getDecorView(), LinearLayout.class)).getChildAt(2).performClick();
        HomeTestServer.waitFor(() -> "990".equals(coin.getText().toString())); // what the server left
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
