/*
 * Renders a question-and-answers bubble from a QuestionInfo attachment and sends the chosen answer
 * to the server. bindContentView first aligns the bubble, then renderTruth picks the question and
 * answer list, fills the question view and rebuilds one tappable row per non-empty answer. Tapping
 * a row calls submitAnswer with that answer's code and the question id from truthAttachment, so
 * renderTruth must have set that field before any tap. A successful reply updates the coin count
 * through the adapter's event listener.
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
import com.zenroro.club.sv.protocol.message.QuestionInfo;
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

public class MsgViewHolderTruthAnswer extends MsgViewHolderBase {
    private TextView truthText;
    private LinearLayout truthParent;
    private LinearLayout answerContainer;
    private LinearLayout answerList;
    private TextView tipsText;

    /**
     * Reassigned on every render and read later by submitAnswer, so a tap uses the attachment of
     * the message bound most recently.
     */
    private QuestionInfo truthAttachment;

    private void renderTruth() {
        // A null attachment returns early and leaves the views as an earlier bind of this holder
        // set them.
        truthAttachment = (QuestionInfo) message.getAttachment();
        if (truthAttachment == null) {
            return;
        }
        String question;
        List<PayloadInfo> answers;
        // The receiver sees the alternative texts when they are present
        if (isReceivedMessage() && !TextUtils.isEmpty(truthAttachment.getQuestion2()) && truthAttachment.getAnswers2() != null) {
            question = truthAttachment.getQuestion2();
            answers = truthAttachment.getAnswers2();
        } else {
            question = truthAttachment.getQuestion();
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
                // Empty answers get no row, but the index still counts them. With answers "",
                // "Yes" and "No", "Yes" is at index 1 and gets the top margin even though it is
                // the first row shown.
                if (!TextUtils.isEmpty(answer.getContent())) {
                    // Inflated with a null parent, so addView supplies default LinearLayout
                    // params, which the margin cast below relies on.
                    TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.msg_item_truth_answer_text, null);
                    answerList.addView(textView);
                    textView.setText(answer.getContent());
                    // Each row after index 0 gets a top margin of 10dp scaled by screen density,
                    // e.g. 30 px at density 3.0. Both branches submit the same answer code.
                    if (i == 0) {
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                submitAnswer(answer.getCode());
                            }
                        });
                    } else {
                        ((LinearLayout.LayoutParams) textView.getLayoutParams()).topMargin = (int) (ScreenUtil.density * 10);
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                submitAnswer(answer.getCode());
                            }
                        });
                    }
                }
            }
        }
    }

    private void submitAnswer(int answerId) {
        // Starts from the shared user request parameters and adds the question id and the answer
        // code, both as strings.
        Map params = UserViewUtils.buildUserParams();
        params.put("question_id", truthAttachment.getQuestionId() + "");
        params.put("answer_id", answerId + "");
        HttpApi.sendGet(DomainConfig.withApiHost("/social/trueordare/answer"), new RequestParams(params), new HttpResponseCallback(TruthApplyResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                TruthApplyResponse truthApplyResponse = (TruthApplyResponse) response;
                // Result 1 updates the coin count only when the data carries a value of 0 or more.
                // Result -5 opens the pay dialog, and any other result shows the server message as
                // a toast.
                if (response.getResult() == 1) {
                    if (truthApplyResponse.getData() != null) {
                        int mycoin = truthApplyResponse.getData().get_mycoin();
                        if (mycoin > -1) {
                            getAdapter().getEventListener().updateEnergyQMDBeanCoin(mycoin);
                        }
                    }
                } else {
                    if (response.getResult() == -5) {
                        Navigator.openPayDialog();
                    } else {
                        UserViewUtils.showToast(response.getMsg());
                    }
                }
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
     * the outer parent. The parent cast requires a FrameLayout container, while the other two sit
     * in a LinearLayout.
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

    /**
     * Ignores the side and pads the question text by 34dp horizontally and 26dp vertically.
     */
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
