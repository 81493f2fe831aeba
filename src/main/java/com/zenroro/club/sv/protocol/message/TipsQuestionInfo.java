/*
 * Parses a question with answer choices and a tip, plus an optional second question with its own
 * choices and tip, from a JSON object under type code 4. Each element of answers and answers2
 * becomes a PayloadInfo with answer_id as its code and content as its text. buildData writes the
 * id, the first question, the first answer list and the first tip.
 */
package com.zenroro.club.sv.protocol.message;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.session.msg.model.PayloadInfo;

import java.util.ArrayList;
import java.util.List;

public class TipsQuestionInfo extends BaseAttachment {

    private int questionId;
    private String question;
    /**
     * Null when answers is absent from the incoming object, and an empty list when it is an empty
     * array.
     */
    private List<PayloadInfo> answers;
    private String tips;
    private String question2;
    private List<PayloadInfo> answers2;
    private String tips2;

    public TipsQuestionInfo() {
        super(4);
    }

    @Override
    protected JSONObject buildData() {
        JSONObject data = new JSONObject();
        data.put("question_id",questionId);
        data.put("question",question);
        data.put("answers",answers);
        data.put("tips",tips);
        return data;
    }

    @Override
    protected void readData(JSONObject data) {
        // One try guards the parse in key order question_id, question, answers, tips, question2,
        // answers2, tips2, so a failure at any step is logged and every later field keeps its
        // previous value. For example, an answers element that is a string rather than an object
        // throws ClassCastException and leaves tips, question2, answers2 and tips2 unread.
        try {
            questionId = data.getInteger("question_id");
            question = data.getString("question");
            JSONArray answersInfoData = data.getJSONArray("answers");
            if (answersInfoData != null) {
                answers = new ArrayList<PayloadInfo>();
                JSONObject answerInfoData;
                PayloadInfo payloadInfo;
                for (int i = 0; i < answersInfoData.size(); i++) {
                    answerInfoData = (JSONObject) answersInfoData.get(i);
                    payloadInfo = new PayloadInfo();
                    payloadInfo.setCode(answerInfoData.getInteger("answer_id"));
                    payloadInfo.setContent(answerInfoData.getString("content"));
                    answers.add(payloadInfo);
                }
            }
            tips = data.getString("tips");
            question2 = data.getString("question2");
            JSONArray answers2InfoData = data.getJSONArray("answers2");
            if (answers2InfoData != null) {
                answers2 = new ArrayList<PayloadInfo>();
                JSONObject answer2InfoData;
                PayloadInfo payloadInfo;
                for (int i = 0; i < answers2InfoData.size(); i++) {
                    answer2InfoData = (JSONObject) answers2InfoData.get(i);
                    payloadInfo = new PayloadInfo();
                    payloadInfo.setCode(answer2InfoData.getInteger("answer_id"));
                    payloadInfo.setContent(answer2InfoData.getString("content"));
                    answers2.add(payloadInfo);
                }
            }
            // tips2 is read last, so it is set only when both answer arrays parsed without error.
            tips2 = data.getString("tips2");
        } catch (Exception e) {
            LogUtil.getInstance().error(e);
        }
    }

    public List<PayloadInfo> getAnswers() {
        return answers;
    }

    public List<PayloadInfo> getAnswers2() {
        return answers2;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestion2() {
        return question2;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getTips() {
        return tips;
    }

    public String getTips2() {
        return tips2;
    }
}
