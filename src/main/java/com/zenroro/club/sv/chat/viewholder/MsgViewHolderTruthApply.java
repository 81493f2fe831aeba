/*
 * Renders a question-and-answers bubble from a TipsQuestionInfo attachment and lets only the
 * receiving side agree to one of the answers. bindContentView aligns the bubble, then renderTruth
 * chooses the texts, fills the question, rebuilds the answer rows and shows a tips line for
 * received messages. Tapping a row calls agreeAnswer with the answer's code and the attachment's
 * question id. The reply can update the coin count even when it reports a non-success result.
 */
package com.zenroro.club.sv.chat.viewholder;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.bean.http.TruthApplyResponse;
import com.zenroro.club.sv.protocol.message.TipsQuestionInfo;
import com.zenroro.club.sv.session.msg.model.PayloadInfo;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import net.config.HttpResponseCallback;

import java.util.List;
import java.util.Map;

public class MsgViewHolderTruthApply extends MsgViewHolderBase {
    private TextView truthText;
    private LinearLayout truthParent;
    private LinearLayout answerContainer;
    private LinearLayout answerList;
    private TextView tipsText;

    /**
     * Reassigned on every render and read later by agreeAnswer, so a tap uses the attachment of
     * the message bound most recently.
     */
    private TipsQuestionInfo truthAttachment;

    private void renderTruth() {
        // A null attachment returns early and leaves every view as the previous bind left it.
        truthAttachment = (TipsQuestionInfo) message.getAttachment();
        if (truthAttachment == null) {
            return;
        }
        String question;
        String tips;
        List<PayloadInfo> answers;
        // The receiver sees the alternative texts when all of them are present
        if (isReceivedMessage() && !TextUtils.isEmpty(truthAttachment.getTips2()) && !TextUtils.isEmpty(truthAttachment.getQuestion2()) && truthAttachment.getAnswers2() != null) {
            question = truthAttachment.getQuestion2();
            tips = truthAttachment.getTips2();
            answers = truthAttachment.getAnswers2();
        } else {
            question = truthAttachment.getQuestion();
            tips = truthAttachment.getTips();
            answers = truthAttachment.getAnswers();
        }
        if (!TextUtils.isEmpty(question)) {
            truthText.setVisibility(View.VISIBLE);
            truthText.setText(question);
            truthText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClick();
                }
            });
            // Replaces the plain text with emoji-parsed text, and LinkMovementMethod lets link
            // spans in it respond to taps.
            MoonUtil.identifyFaceExpression(NimUIKit.getContext(), truthText, question, 0);
            truthText.setMovementMethod(LinkMovementMethod.getInstance());
            truthText.setOnLongClickListener(longClickListener);
        } else {
            truthText.setVisibility(View.GONE);
        }
        // Rows are rebuilt on each render, so a recycled holder does not keep the previous
        // message's answers.
        answerList.removeAllViews();
        if (answers != null && answers.size() > 0) {
            for (int i = 0; i < answers.size(); i++) {
                PayloadInfo answer = answers.get(i);
                // Empty answers get no row, but the index still counts them. With answers "", "A"
                // and "B", "A" is at index 1 and gets the top margin even though it is the first
                // row shown.
                if (!TextUtils.isEmpty(answer.getContent())) {
                    // Inflated with a null parent, so addView supplies default LinearLayout
                    // params, which the margin cast below relies on.
                    TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.msg_item_truth_answer_text, null);
                    answerList.addView(textView);
                    textView.setText(answer.getContent());
                    // Each row after index 0 gets a 10dp top margin scaled by density. Only
                    // received messages get a click listener, so on the sender's side the freshly
                    // inflated rows have no listener and are display-only.
                    if (i == 0) {
                        if (isReceivedMessage()) {
                            textView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    agreeAnswer(answer.getCode());
                                }
                            });
                        }
                    } else {
                        ((LinearLayout.LayoutParams) textView.getLayoutParams()).topMargin = (int) (ScreenUtil.density * 10);
                        if (isReceivedMessage()) {
                            textView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    agreeAnswer(answer.getCode());
                                }
                            });
                        }
                    }
                }
            }
        }
        // The tips line appears only for a received message with non-empty tips; outgoing messages
        // hide it in every case.
        if (isReceivedMessage() && !TextUtils.isEmpty(tips)) {
            tipsText.setVisibility(View.VISIBLE);
            tipsText.setText(tips);
        } else {
            tipsText.setVisibility(View.GONE);
        }
    }

    private void agreeAnswer(int answerId) {
        Map params = UserViewUtils.buildUserParams();
        // The question id goes out under agree_id, paired with the chosen answer code.
        params.put("agree_id", truthAttachment.getQuestionId() + "");
        params.put("answer_id", answerId + "");
        HttpApi.sendGet(DomainConfig.withApiHost("/social/trueordare/agree"), new RequestParams(params), new HttpResponseCallback(TruthApplyResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                TruthApplyResponse truthApplyResponse = (TruthApplyResponse) response;
                // For a result other than 1, -5 opens the pay dialog and any other value shows the
                // server message. Processing then continues, so the coin update below runs for any
                // result whose data carries a value of 0 or more.
                if (response.getResult() != 1) {
                    if (response.getResult() == -5) {
                        Navigator.openPayDialog();
                    } else {
                        UserViewUtils.showToast(response.getMsg());
                    }
                }
                if (truthApplyResponse.getData() != null) {
                    int mycoin = truthApplyResponse.getData().get_mycoin();
                    if (mycoin > -1) {
                        getAdapter().getEventListener().updateEnergyQMDBeanCoin(mycoin);
                    }
                }
            }

            // A network failure shows a fixed string resource because no server message is
            // available.
            @Override
            public void onFailure(Throwable error) {
                UserViewUtils.showToastRes(R.string.fail_to_net);
            }
        });
    }

    @Override
    protected int getContentResId() {
        return R.layout.msg_item_truth;
    }

    @Override
    protected void inflateContentView() {
        truthText = (TextView) findView(R.id.message_item_truth_text);
        truthParent = (LinearLayout) findView(R.id.message_item_truth_parent);
        answerContainer = (LinearLayout) findView(R.id.message_item_truth_answer);
        answerList = (LinearLayout) findView(R.id.message_item_truth_answer_layout);
        tipsText = (TextView) findView(R.id.message_item_truth_tips);
    }

    /**
     * Received bubbles align left and sent ones right for the question, the answer container and
     * the outer parent. The parent cast requires a FrameLayout container.
     */
    private void layoutDirection() {
        int gravity;
        if (isReceivedMessage()) {
            gravity = Gravity.LEFT;
            ((LinearLayout.LayoutParams) truthText.getLayoutParams()).gravity = gravity;
            ((LinearLayout.LayoutParams) answerContainer.getLayoutParams()).gravity = gravity;
            ((FrameLayout.LayoutParams) truthParent.getLayoutParams()).gravity = gravity;
        } else {
            gravity = Gravity.RIGHT;
            ((LinearLayout.LayoutParams) truthText.getLayoutParams()).gravity = gravity;
            ((LinearLayout.LayoutParams) answerContainer.getLayoutParams()).gravity = gravity;
            ((FrameLayout.LayoutParams) truthParent.getLayoutParams()).gravity = gravity;
        }
        getBubbleInfo(truthText, truthText);
    }

    @Override
    protected void bindContentView() {
        layoutDirection();
        renderTruth();
    }

    @Override
    protected void setBubbleCallback(boolean isLeft) {
        truthText.setPadding(ScreenUtil.dip2px(34), ScreenUtil.dip2px(26), ScreenUtil.dip2px(34), ScreenUtil.dip2px(26));
    }

    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }

    @Override
    protected void onItemClick() {
        super.onItemClick();
    }
}
