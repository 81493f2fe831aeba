/*
 * Shows the secret space shared with the friend whose uid comes in the "uid" extra. onCreate sets
 * up a vertical list backed by items, then requests the sweet detail for that friend. The
 * request's callback is given this activity, the response class and the url. updateView then
 * rebuilds items from sweetData as one level card, one grid card per level picture and one subtext
 * card per detail line. The main-thread handler is emptied when the activity is destroyed.
 */
package com.zenroro.club.sv.base.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.hila.R;
import com.loopj.android.http.RequestParams;
import com.netease.nim.uikit.bean.SweetDataResponse;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.feed.card.model.CardItem;
import com.zenroro.club.sv.feed.card.model.GridItem;
import com.zenroro.club.sv.feed.card.model.SimpleSubtextItem;
import com.zenroro.club.sv.feed.card.model.SweetLevelItem;
import com.zenroro.club.sv.find.adapter.ItemAdapter;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.util.UserViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The secret space shared with one friend: the sweet level, the level's pictures and the details
 * of the relation, as cards.
 */
public class SecretSpaceActivity extends BaseActivity {
    int retryCount;
    Handler handler = new Handler(Looper.getMainLooper());
    SweetDataResponse.SweetResData sweetData;
    private String friendUid;
    private final List<CardItem> items = new ArrayList<>();
    private ItemAdapter adapter;

    public static void start(Context context, String uid) {
        Intent intent = new Intent(context, SecretSpaceActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secret_space);
        // Null when the activity was started without the "uid" extra.
        friendUid = getIntent().getStringExtra("uid");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds this same list, so updateView changes it in place and then only needs
        // notifyDataSetChanged.
        adapter = new ItemAdapter(this, items);
        recyclerView.setAdapter(adapter);
        loadData(DomainConfig.withApiHost("/social/sweet/detail"));
    }

    void loadData(String url) {
        // Starts from the parameters built by UserViewUtils.buildUserParams and adds the friend's
        // uid as touid.
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("touid", friendUid);
        // The url is handed to the callback as well as used for the request.
        HttpApi.sendGet(url, new RequestParams(params), new SweetDataCallback(this, SweetDataResponse.class, url));
    }

    void updateView() {
        // Needs sweetData to be set first, since it is read without a null check; the level card
        // always comes first, then the pictures, then the details.
        items.clear();
        items.add(new SweetLevelItem(sweetData.getCurrentlevel()));
        // describe and detaillist may each be null, and then add no cards.
        if (sweetData.getDescribe() != null) {
            for (SweetDataResponse.SweetImgBean img : sweetData.getDescribe()) {
                items.add(new GridItem(img.getTitle(), img.getContent(), -1, false, img.getImg(), img.getImg_selected()));
            }
        }
        if (sweetData.getDetaillist() != null) {
            for (SweetDataResponse.SimpleText text : sweetData.getDetaillist()) {
                items.add(new SimpleSubtextItem(text));
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Drops every pending callback and message so that none runs after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        super.onDestroy();
    }
}
