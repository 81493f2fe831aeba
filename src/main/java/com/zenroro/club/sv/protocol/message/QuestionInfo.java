/*
 * Parses a question with its numbered answer choices, and an optional second question with its own
 * choices, from a JSON object under type code 5. readData turns each element of the answers and
 * answers2 arrays into a PayloadInfo, with answer_id as its code and content as its text. The
 * getters expose the parsed values, and buildData writes the id, the first question and the first
 * answer list.
 */
package com.zenroro.club.sv.protocol.message;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.session.msg.model.PayloadInfo;

import java.util.ArrayList;
import java.util.List;

public class QuestionInfo extends BaseAttachment {

    private int questionId;
    private String question;
    /**
     * Null when the incoming object has no answers array; an empty list when the array is present
     * but empty.
     */
    private List<PayloadInfo> answers;
    private String question2;
    private List<PayloadInfo> answers2;

    public QuestionInfo() {
        super(5);
    }

    @Override
    protected JSONObject buildData() {
        JSONObject data = new JSONObject();
        data.put("question_id",questionId);
        data.put("question",question);
        data.put("answers",answers);
        return data;
    }

    @Override
    protected void readData(JSONObject data) {
        // A single try covers the whole parse, so the first failure stops it and is logged. A
        // missing question_id unboxes null into the int and throws before anything else is read. A
        // non-object element in answers throws at the cast, which leaves answers partly filled and
        // question2 and answers2 unread.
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
}
