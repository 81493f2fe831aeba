/*
 * Shows a bottom-anchored dialog in which the user rates a voice chat (session type 3) or video
 * chat (session type 4) with a star bar and picks tags from a two-column grid, then sends the
 * score and tag keys to the rate endpoint. The constructor inflates the layout and calls initViews
 * before loadRealtimeComment, because loading the tag sets needs evaluationAdapter to exist.
 * Rating changes go through updateScoreList, which swaps between the positive and negative tag
 * sets. Tag taps collect keys in selectedKeys. Submitting is refused until at least one tag is
 * selected.
 */
package com.zenroro.club.sv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import net.config.HttpResponseCallback;
import com.loopj.android.http.RequestParams;
import com.zenroro.club.core.UserSession;
import com.zenroro.club.sv.base.ui.view.GridSpaceItemDecoration;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.msg.adapter.ChatEvaluationAdapter;
import com.zenroro.club.sv.msg.view.RatingBar;
import com.zenroro.club.sv.protocols.KeyVal;
import com.zenroro.club.sv.protocols.RealTimeCommentBean;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.analytics.Analytics;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChatEvaluationDialog extends Dialog {

    private RatingBar ratingBar;
    private RecyclerView contentList;
    private ChatEvaluationAdapter evaluationAdapter;
    private TextView informView;
    private Button submitButton;

    /**
     * Tag list the grid was built from; loadRealtimeComment and the item click handler both
     * reassign it, so it can point at a config list rather than this initial empty one.
     */
    private List<KeyVal> keyVals = new ArrayList<>();
    /**
     * Keys of the tags currently selected, in tap order; emptied whenever the grid switches
     * between positive and negative tags so stale keys are never sent.
     */
    private List<Integer> selectedKeys = new ArrayList<>();
    private int mode = 0;//默认显示好评的TAG:0代表好评，1代表差评
    /**
     * Latest star rating; starts at the config default in initViews and is sent unchanged as the
     * "score" parameter.
     */
    private int score;

    private int targetUid;
    private String rtId;
    private RealTimeCommentBean realtimeComment;

    // 3为语音聊天，4为视频聊天
    private int sessionType = 3;

    /**
     * The show event is logged even when no window exists, but views, listeners and tags are set
     * up only when getWindow returns a window.
     */
    public ChatEvaluationDialog(Context context, int sessionType, int targetuid, String rtId) {
        super(context, R.style.DefaultLoadingDialogStyle);
        this.sessionType = sessionType;
        this.targetUid = targetuid;
        this.rtId = rtId;
        Window window = getWindow();
        Analytics.onEvent("analy_commit_chat_evaluation_show");
        if (window != null) {
            window.setContentView(R.layout.dialog_chat_evaluation);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.BOTTOM);
            window.setAttributes(lp);
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            initViews();
            loadRealtimeComment();
        }
    }

	/**
	 * Splits ratings at 3. For example, moving to 4 while mode is 1 switches to the positive set
	 * and hides the report link, and moving to 2 while mode is 0 switches to the negative set and
	 * shows it. A rating on the same side returns early, so selections survive. For session types
	 * other than 3 or 4, only the score is stored.
	 */
	private void updateScoreList(int score) {
		this.score = score;
		if (sessionType == 3) {
			if (score >= 3 && mode != 0) {//好评
				mode = 0;
				selectedKeys.clear();
				// Without tag sets the list stays empty, but the report link still follows the score.
				if (realtimeComment != null) evaluationAdapter.replaceData(realtimeComment.getVoice_positive());
				informView.setVisibility(View.INVISIBLE);
			} else if (score < 3 && mode != 1) {//差评
				mode = 1;
				selectedKeys.clear();
				if (realtimeComment != null) evaluationAdapter.replaceData(realtimeComment.getVoice_negative());
				informView.setVisibility(View.VISIBLE);
			} else {
				return;
			}
			// The selection was just cleared, so the submit button goes back to its unselected
			// look.
			submitButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.dialog_btn_no_select_bg_));
		} else if (sessionType == 4) {
			if (score >= 3 && mode != 0) {//好评
				mode = 0;
				selectedKeys.clear();
				if (realtimeComment != null) evaluationAdapter.replaceData(realtimeComment.getVideo_positive());
				informView.setVisibility(View.INVISIBLE);
			} else if (score < 3 && mode != 1) {//差评
				mode = 1;
				selectedKeys.clear();
				if (realtimeComment != null) evaluationAdapter.replaceData(realtimeComment.getVideo_negative());
				informView.setVisibility(View.VISIBLE);
			} else {
				return;
			}
			submitButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.dialog_btn_no_select_bg_));
		}
	}


    /**
     * Sends the rating as a GET request. The tag keys are joined with commas and the trailing
     * comma is dropped, so keys [2, 5] give "2,5,", which becomes "2,5".
     */
    private void submitEvaluation() {
        HashMap<String, String> params = UserViewUtils.buildUserParams();
        params.put("tuid", targetUid + "");
        params.put("rt_id", rtId + "");
        params.put("score", String.valueOf(score));
        if (selectedKeys.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (Integer key : selectedKeys) {
                stringBuilder.append(key);
                stringBuilder.append(",");
            }
            params.put("rate", stringBuilder.toString().length() == 0 ? "" : stringBuilder.toString()
                    .substring(0, stringBuilder.toString().length() - 1));
        }

        HttpApi.sendGet(DomainConfig.withApiHost("/social/im/rate"), new RequestParams(params), new HttpResponseCallback<HttpBaseResponse>(HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                // On network failure the dialog stays open, so the user can submit again.
                UserViewUtils.showToast(UserViewUtils.getString4(R.string.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse httpResponse) {
                // A result of 1 counts as success and closes the dialog; any other result shows
                // the server message and keeps the dialog open.
                if (httpResponse.getResult() == 1) {
                    UserViewUtils.showToastRes(R.string.commit_success2);
                    Analytics.onEvent("analy_commit_chat_evaluation");
                    dismiss();
                } else {
                    UserViewUtils.showToast(httpResponse.getMsg());
                }
            }
        });
    }

    private void loadRealtimeComment() {
        // Tag sets come from the cached session config. If they are null, the grid keeps its empty
        // initial list.
        realtimeComment = UserSession.getInstance().getConfig().getRealtime_comment();
        if (realtimeComment != null) {
            if (sessionType == 3) {
                keyVals = realtimeComment.getVoice_positive();
            } else if (sessionType == 4) {
                keyVals = realtimeComment.getVideo_positive();
            }
            // Only types 3 and 4 pick a list; any other type hands the adapter the current keyVals
            // unchanged.
            evaluationAdapter.replaceData(keyVals);
        }
    }

    private void initViews() {
        ratingBar = findViewById(R.id.rating_bar);
        contentList = findViewById(R.id.rclv_content);
        contentList.setHasFixedSize(true);
        contentList.setLayoutManager(new GridLayoutManager(getContext(), 2));

        informView = findViewById(R.id.tv_inform);
        informView.setOnClickListener(v -> {
            Navigator.dispatchJump(new WeakReference<Context>(getContext()), "report", targetUid + "");
            Analytics.onEvent("analy_report_chat_object");
        });

        // The rating bar starts from the configured default score, and that same value is
        // submitted if the user never touches the stars.
        score = UserSession.getInstance().getConfig().getRealtime_default_score();
        ratingBar.setDefaultRating(score);
        ratingBar.setRatingChangeListener((v, progress) -> updateScoreList(progress));
        findViewById(R.id.iv_cancel).setOnClickListener((View v) -> {
            Analytics.onEvent("analy_ignore_chat_evaluation");
            dismiss();
        });

        submitButton = findViewById(R.id.bt_push);
        submitButton.setOnClickListener((v) -> {
            // Guard that keeps untagged ratings from being submitted.
            if (selectedKeys.size() == 0) {
                UserViewUtils.showToastRes(R.string.no_select_item);
                return;
            }
            submitEvaluation();
        });

        evaluationAdapter = new ChatEvaluationAdapter(R.layout.evaluation_list_item_layout, keyVals);
        evaluationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each grid item's root view must be a TextView for this cast; its selected flag
                // is the only record of whether the tag is on.
                TextView textView = (TextView) view;
                boolean textViewIsSelected = !textView.isSelected();
                // Re-read from the adapter, because updateScoreList may have replaced the
                // adapter's data since keyVals was last set.
                keyVals = adapter.getData();
                if (textViewIsSelected) {
                    textView.setSelected(true);
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_yellow_FF7F05));
                    textView.setBackgroundResource(R.drawable.shape_evaluation_select);
                    selectedKeys.add(Integer.valueOf(keyVals.get(position).getKey()));
                } else {
                    textView.setSelected(false);
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.black_light_333333));
                    textView.setBackgroundResource(R.drawable.shape_evaluation_no_select);
                    // The boxed Integer makes List.remove(Object) delete the key by value rather
                    // than the element at that index.
                    selectedKeys.remove(Integer.valueOf(keyVals.get(position).getKey()));
                }
                // The submit button's look follows whether any tag is selected.
                if (selectedKeys.size() == 0) {
                    submitButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.dialog_btn_no_select_bg_));
                } else {
                    submitButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.dialog_btn_select_bg_));
                }
            }
        });
        contentList.addItemDecoration(new GridSpaceItemDecoration(2,
                com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(15.0f), false));
        contentList.setAdapter(evaluationAdapter);
    }
}
