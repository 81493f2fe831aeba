package com.zenroro.club.sv.shopping.mygoods;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.zenroro.club.sv.home.HomeTestServer;
import com.zenroro.club.sv.shopping.bean.ShopListResponse;
import com.zenroro.club.sv.shopping.shop.adapter.ShopButtonStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyShopActivityTest {

    /** My goods lists what the user owns; Use wears the item, whose button then offers taking it off (7). */
    @Test
    public void listsOwnedGoodsAndWearsOne() throws Exception {
        HomeTestServer.start();
        MyShopActivity activity = Robolectric.buildActivity(MyShopActivity.class).setup().get();
        HomeTestServer.waitFor(() -> activity.findViewById(R.id.shop_list) != null
                && ((RecyclerView) activity.findViewById(R.id.shop_list)).getAdapter().getItemCount() == 1);
        RecyclerView list = activity.findViewById(R.id.shop_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        list.getChildAt(0).findViewById(R.id.status_btn).performClick();
        ShopListResponse.DataBean.ShopInfo item = (ShopListResponse.DataBean.ShopInfo) ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getItem(0);
        assertEquals(ShopButtonStatus.UPLOAD.getType(), item.getBuy_entity().getStatus());
    }
}
