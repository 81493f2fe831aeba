/*
 * Shows one post in a single-item list, refreshes it from the server, and lets the viewer send
 * gifts or open the comment page for it. onCreate reads the post, its list position and an action
 * type from the intent, builds the list, reloads the post, and may open the gift dialog or comment
 * page straight away. Gift sends and comment results change the post at list index 0 in place and
 * append comment rows after it. SVGA gift animations reported by the adapter go into a queue and
 * play one at a time. Leaving by back or the top button returns the updated post and its original
 * position to the caller.
 */
package com.zenroro.club.sv.dynamic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.core.UserSession;
import com.zenroro.club.sv.avchat.call.CallType;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.bean.dynamic.Dynamic;
import com.zenroro.club.sv.bean.dynamic.DynamicComment;
import com.zenroro.club.sv.bean.event.EventBusEntity;
import com.zenroro.club.sv.bean.http.CoinResponse;
import com.zenroro.club.sv.bean.http.dynamic.DynamicDetailResponse;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.ActivityTransitions;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.dynamic.adapter.DynamicListAdapter;
import com.zenroro.club.sv.session.msg.SessionHelper;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.app.AppContext;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.bean.IMSendGiftNewResponse;
import com.netease.nim.uikit.popuwindow.GiftDialog;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.config.HttpResponseCallback;

import org.greenrobot.eventbus.EventBus;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public class DynamicDetailActivity extends BaseActivity implements View.OnClickListener{

    private SmartRefreshLayout refreshLayout;
    /**
     * List position supplied by the caller, defaulting to 0; finishWithResult returns it unchanged
     * so the caller knows which row to update.
     */
    private int position;
    private DynamicListAdapter listAdapter;
    /**
     * Post being shown: seeded from the intent, replaced by the server copy in loadDynamic, and
     * read by the gift dialog, the comment page and the click handler.
     */
    private Dynamic dynamic;
    /**
     * Backing list given to the adapter: index 0 is the post, and later entries are comment rows
     * appended by sendGift2.
     */
    private List<MultiItemEntity> dynamicItems = new ArrayList<>();
    private GiftDialog giftDialog;
    private String dynamicId;
    /**
     * 动态来源标记，传入的动态带有来源时为1
     */
    private String sourceFlag;

    private SVGAImageView giftSvgaImage; // 动效
    /**
     * URLs of SVGA gift animations waiting to play, in arrival order; it is cleared on pause and
     * stop, and set to null on destroy.
     */
    private Queue<String> giftQueue = new LinkedList<>();
    /**
     * True only while an SVGA file is being decoded, which covers the gap before isAnimating()
     * turns true, so onSvgaUrl does not start a second decode meanwhile.
     */
    private boolean giftLoading;

    /**
     * Result type 0 plus the caller's position tells the list screen to refresh that row; the post
     * is attached only if adapter index 0 still holds a Dynamic.
     */
    private void finishWithResult(){
        Intent intent = new Intent();
        intent.putExtra("type", 0);
        intent.putExtra("position", position);
        if(listAdapter.getItem(0) instanceof Dynamic){
            intent.putExtra("dynamic", (Dynamic) listAdapter.getItem(0));
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Needs either a passed-in post or a non-empty dynamic_id; with neither it returns without a
     * request, and the list keeps whatever initView seeded.
     */
    private void loadDynamic(){
        Map<String, String> params = UserViewUtils.buildUserParams();
        if(dynamic != null){
            params.put("dynamic_id", dynamic.getDynamic_id());
            // A passed-in post with a source set is requested with source=2 and marks sourceFlag,
            // so that the refreshed copy can be tagged again.
            if (dynamic.getFrom() != null) {
                this.sourceFlag = "1";
                params.put("source", "2");
            }
        }else{
            if(TextUtils.isEmpty(dynamicId)){
                return;
            }
            params.put("dynamic_id", dynamicId);
        }
        HttpApi.sendGet(DomainConfig.withApiHost("/feed/dynamic/detail"), new RequestParams(params), new HttpResponseCallback(DynamicDetailResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                UserViewUtils.showToast(getString(R.string.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                Dynamic dynamicNew = ((DynamicDetailResponse) response).getData();
                // A null payload leaves the current list untouched; otherwise the list is rebuilt
                // to hold only the fresh post.
                if(dynamicNew != null){
                    dynamic = dynamicNew;
                    // Re-applies the source mark to the server copy, so a post that arrived with a
                    // source keeps from="1" after the reload.
                    if ("1".equals(sourceFlag)) {
                        dynamic.setFrom("1");
                    }
                    dynamicItems.clear();
                    dynamicItems.add(dynamic);
                    listAdapter.replaceData(dynamicItems);
                }

            }
        });
    }

    /**
     * Sends the gift for the given post; on success it updates the header post's counters and
     * appends a local gift row, without reloading the post.
     */
    private void sendGift2(Dynamic dy, String giftId, int giftNum, String giftName, boolean fromBag){
        Map<String, String> params = UserViewUtils.buildUserParams();
        params.put("dynamic_id", dy.getDynamic_id());
        params.put("giftid", giftId);
        params.put("giftnum", giftNum + "");
        if(fromBag){
            params.put("from", "bag");
        }
        HttpApi.sendGet(DomainConfig.withApiHost("/feed/social/sendgift"), new RequestParams(params), new HttpResponseCallback(IMSendGiftNewResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                UserViewUtils.showToast(UserViewUtils.getString4(R.string.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                // Result 1 is success and -5 opens the pay dialog; any other result shows the
                // server message.
                if(response.getResult() == 1){
                    UserViewUtils.showToastRes(R.string.gift_posted);
                    IMSendGiftNewResponse giftNewResponse = (IMSendGiftNewResponse) response;
                    Analytics.trackAction(5);
                    Dynamic dynamic = (Dynamic) listAdapter.getItem(0);
                    if(dynamic != null){
                        // A gift counts as both a gift and a comment, so sending 3 roses raises
                        // giftnum by 1 and commentnum by 1, not by 3.
                        dynamic.setGiftnum(dynamic.getGiftnum()+1);
                        dynamic.setCommentnum(dynamic.getCommentnum()+1);
                        listAdapter.notifyItemChanged(0);
                    }
                    DynamicComment dynamicComment = new DynamicComment();
                    dynamicComment.setType("gift");
                    dynamicComment.setAppface(UserLoginInfo.getInstance().getAppface());
                    dynamicComment.setUid(UserLoginInfo.getInstance().getUid()+"");
                    dynamicComment.setUname(UserLoginInfo.getInstance().getNickname());
                    dynamicComment.setGiftid(giftNewResponse.getData().getGiftID());
                    dynamicComment.setGiftname(giftName);
                    dynamicComment.setGiftnum(giftNum+"");
                    dynamicComment.setCtime(UserViewUtils.getString4(R.string.just_now));
                    dynamicComment.setSex(UserLoginInfo.getInstance().getSex());
                    // The level shown on the new row is the wealth level when the sender's sex is
                    // 1, and the charm level otherwise.
                    int userLevel = UserLoginInfo.getInstance().getSex() == 1 ? giftNewResponse.getData().getWealthLevel() : giftNewResponse.getData().getCharmLevel();
                    dynamicComment.setLevel(userLevel);
                    listAdapter.addData(dynamicComment);
                }else if(response.getResult() == -5){
                    Navigator.openPayDialog();
                }else{
                    UserViewUtils.showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * Opens the comment screen with request code 101; onActivityResult handles its result. It
     * reads dynamic without a null check, so callers must ensure it is set.
     */
    private void openCommentPage() {
        Intent intent = new Intent(this, DynamicCommentActivity.class);
        intent.putExtra("receiverId", dynamic.getUid());
        intent.putExtra("dynamic", dynamic);
        startActivityForResult(intent, 101);
        ActivityTransitions.slideInFromBottom(this);
    }

    /**
     * Plays one queued animation; the next one is started from the image view's onFinished
     * callback, which forms a chain that runs until the queue is empty.
     */
    private void playNextGift() {

        if (isGiftQueueEmpty()) {
            return;
        }

        String svgaUrl = giftQueue.poll();

        // An empty polled URL ends the chain, and any URLs still queued wait until onSvgaUrl
        // triggers another play.
        if (TextUtils.isEmpty(svgaUrl)) {
            return;
        }

        try {
            SVGAParser parser = new SVGAParser(AppContext.getContext());
            URL url = new URL(svgaUrl);
            giftLoading = true;
            parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                @Override
                public void onError() {
                    // A decode error starts no animation, so onFinished never fires; the chain
                    // stops here until a new URL arrives.
                    giftLoading = false;

                }

                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    giftLoading = false;
                    SVGADrawable svgaDrawable = new SVGADrawable(videoItem);
                    giftSvgaImage.setImageDrawable(svgaDrawable);
                    giftSvgaImage.startAnimation();
                    // Records a view of the gift animation, tagged with the viewer's sex.
                    Analytics.trackEvent("analy_dynamic_detail_show_flower", UserLoginInfo.getInstance().getSex()+"");
                }
            });
        } catch (MalformedURLException e) {
            // A malformed URL leaves giftLoading false and stops the chain, the same as a decode
            // error.
            LogUtil.getInstance().error(e);
        }

    }


    /**
     * Does nothing without a post; otherwise it shows the gift dialog for the post's author and
     * fetches the wallet to fill in balances.
     */
    private void showGiftDialog(){
        if(dynamic == null){
            return;
        }
        // The dialog is created once and reused, but its listener is set again on each call so it
        // always uses the current dynamic.
        if(giftDialog == null){
            giftDialog = new GiftDialog(this, true);
        }
        giftDialog.setListener(new GiftDialog.GiftItemClickListener() {

            @Override
            public void sendAVChatVideo() {
                SessionHelper.startP2pChatWithParams(DynamicDetailActivity.this, dynamic.getUid(), null, null, CallType.VIDEO);
            }

            @Override
            public void sendGift(String giftId, int giftNum, int p, String giftName, boolean fromBag) {
                if(giftDialog != null){
                    giftDialog.dismiss();
                }
                sendGift2(dynamic, giftId, giftNum, giftName, fromBag);
            }
        });
        giftDialog.showTop(dynamic.getUid(), dynamic.getAppface());
        giftDialog.show();

        Map<String, String> params = UserViewUtils.buildUserParams();
        // Wallet balances update both the shared session and the open dialog; a non-1 result or a
        // missing payload leaves both unchanged.
        HttpApi.sendGet(DomainConfig.withApiHost("/user/wallet"), new RequestParams(params), new HttpResponseCallback(CoinResponse.class){
            @Override
            public void onSuccess(HttpBaseResponse response) {
                if(response.getResult()== 1){
                    CoinResponse coinResponse = (CoinResponse) response;
                    if(coinResponse.getData()!=null && giftDialog!=null){
                        UserSession.getInstance().setCoin(coinResponse.getData().getCoin());
                        UserSession.getInstance().setGold(coinResponse.getData().getGold());
                        UserSession.getInstance().setBeanCount(coinResponse.getData().getBean());
                        giftDialog.updateCoin(coinResponse.getData().getCoin(), coinResponse.getData().getGold());
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list_page);
        // The instanceof check leaves dynamic null when the extra is missing or has another type,
        // and loadDynamic then falls back to dynamic_id.
        if(getIntent().getSerializableExtra("dynamic") instanceof Dynamic){
            dynamic = (Dynamic) getIntent().getSerializableExtra("dynamic");
        }
        position = getIntent().getIntExtra("position", 0);
        dynamicId = getIntent().getStringExtra("dynamic_id");
        // Action to run on open: 1 shows the gift dialog and 2 opens the comment page; any other
        // value does neither.
        int type = getIntent().getIntExtra("type", 0);

        // initView must run before loadDynamic, because it creates listAdapter, which the load
        // callback writes into.
        initView();
        loadDynamic();

        // Automatic actions run only when a full post was passed in and it belongs to someone
        // else; opening by dynamic_id alone never triggers them.
        if(dynamic != null && !UserLoginInfo.getInstance().isSelf(dynamic.getUid())){
            if(type == 1){
                showGiftDialog();
            }else if(type == 2){
                openCommentPage();
            }
        }
    }

    private void initView() {
        View button = findViewById(R.id.top_back);
        TextView title = (TextView) findViewById(R.id.top_title);
        String titleStr = UserViewUtils.getString4(R.string.moment_details);
        title.setText(titleStr);

        button.setOnClickListener(this);
        RecyclerView view = (RecyclerView) findViewById(R.id.list_view);
        view.setLayoutManager(new LinearLayoutManager(this));

        // Shows the passed-in post at once, before the server copy arrives.
        if(dynamic != null){
            dynamicItems.add(dynamic);
        }

        giftSvgaImage = findViewById(R.id.feed_gift_svga_image);
        // Clears the last frame when an animation stops, so a stopped or finished gift does not
        // stay on screen.
        giftSvgaImage.setClearsAfterStop(true);

        giftSvgaImage.setCallback(new SVGACallback() {

            @Override
            public void onFinished() {
                playNextGift();
            }

            @Override
            public void onStep(int i, double v) {

            }

            @Override
            public void onRepeat() {

            }

        });

        listAdapter = new DynamicListAdapter(this, dynamicItems, DynamicListAdapter.ListType.Detail, false);
        listAdapter.setSource(103);
        view.setAdapter(listAdapter);

        listAdapter.setSvgaListener(new DynamicListAdapter.SvgaUrlListener() {
            @Override
            public void onSvgaUrl(String url) {
                giftQueue.offer(url);
                // Starts playback only when nothing is decoding or animating; otherwise the URL
                // waits in the queue for onFinished.
                if (!giftLoading && (giftSvgaImage == null || (giftSvgaImage != null && !giftSvgaImage.isAnimating()))) {
                    playNextGift();
                }
            }
        });

        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(dynamic == null){
                    return;
                }
                // For the gift area, this handler only warns when the post is the viewer's own;
                // for another user's post it does nothing.
                if(view.getId() == R.id.dynamic_list_item_gift_parent){
                    if(UserLoginInfo.getInstance().isSelf(dynamic.getUid())){
                        UserViewUtils.showToastRes(R.string.do_not_support_gifting_to_yourself);
                    }
                }else if(view.getId() == R.id.dynamic_list_item_msg_parent){
                    if(UserLoginInfo.getInstance().isSelf(dynamic.getUid())){
                        UserViewUtils.showToastRes(R.string.do_not_support_commenting_to_yourself);
                    }else{
                        openCommentPage();
                    }
                }
            }
        });

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh_layout);
        // The screen holds a single post, so both pull-to-refresh and load-more are turned off.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

    }

    public boolean isGiftQueueEmpty() {
        // The null check covers calls made after onDestroy has set the queue to null.
        return giftQueue == null || giftQueue.size() == 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or empty results skip local handling but are still forwarded on the event bus
        // below.
        if(resultCode == RESULT_OK && data != null){
            switch (requestCode) {
                case  101:
                    Dynamic dynamic = (Dynamic) data.getSerializableExtra("dynamic");
                    DynamicComment comment = null;
                    if(data.getSerializableExtra("dynamicComment") instanceof DynamicComment){
                        comment = (DynamicComment) data.getSerializableExtra("dynamicComment");
                    }
                    // A non-null returned post only signals success; the local variable is then
                    // pointed at adapter item 0, and that item is what gets the new comment and
                    // the higher count.
                    if(dynamic != null){
                        dynamic = null;
                        if(listAdapter.getItem(0) instanceof Dynamic){
                            dynamic = (Dynamic) listAdapter.getItem(0);
                        }
                        if(dynamic != null){
                            dynamic.setCommentnum(dynamic.getCommentnum()+1);
                            dynamic.getComments().add(comment);
                            listAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }

        // Every activity result, whether handled or not, is posted as a LiveOnActForReustEvent for
        // other subscribers.
        EventBus.getDefault().post(new EventBusEntity.LiveOnActForReustEvent(requestCode, resultCode, data));

    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.top_back){
            finishWithResult();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops any running gift animation and drops the pending ones, so gifts are not played
        // after the screen leaves the foreground.
        if(this.giftSvgaImage != null && giftSvgaImage.isAnimating()) {
            this.giftSvgaImage.stopAnimation(true);
        }
        giftQueue.clear();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(this.giftSvgaImage != null && giftSvgaImage.isAnimating()) {
            this.giftSvgaImage.stopAnimation(true);
        }
        giftQueue.clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the queue means later calls must go through isGiftQueueEmpty or a null check.
        giftQueue = null;
    }
}
