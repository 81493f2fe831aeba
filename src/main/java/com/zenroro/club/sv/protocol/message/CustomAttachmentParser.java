/*
 * Converts custom-message JSON to attachment objects and back. packAttachment builds the envelope
 * {"type": n, "data": {...}} that every BaseAttachment emits through toJson. parse reads the same
 * envelope, picks an attachment class from the type number, and passes the "data" object to that
 * attachment's load method. A type with no branch of its own falls through to JsonAttachment,
 * which keeps the data as text.
 */
package com.zenroro.club.sv.protocol.message;

import com.zenroro.club.sv.common.utils.LogUtil;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 *
 * 自定义消息的解析器
 */
public class CustomAttachmentParser implements MsgAttachmentParser {
    public static final String KEY_TYPE = "type";
    public static final String KEY_DATA = "data";

    public static String packAttachment(int type, JSONObject data) {
        JSONObject attJson = new JSONObject();
        attJson.put(KEY_TYPE, type);
        // When data is null, as from a JsonAttachment whose stored text no longer parses, the
        // envelope holds only the type.
        if (data != null) {
            attJson.put(KEY_DATA, data);
        }
        return attJson.toJSONString();
    }

    @Override
    public MsgAttachment parse(String json) {
        // If the JSON cannot be parsed before a class is chosen, this stays null and null is
        // returned.
        BaseAttachment attachment = null;
        try {
            JSONObject jsonObject = JSON.parseObject(json);
            JSONObject dataObj = null;
            // A missing "type" reads as 0, which matches no branch and yields a JsonAttachment.
            int type = jsonObject.getIntValue(KEY_TYPE);
			if (type == 4) {
				attachment = new TipsQuestionInfo();
			}else if (type == 5) {
				attachment = new QuestionInfo();
			} else if (type == 999) {
                attachment = new GuideTipsMessage();
            } else if (type == 10) {
                attachment = new NoPayloadMessage();
            } else if (type == 11) {
                attachment = new NoPayloadAckMessage();
            } else if (type == 12) {
                attachment = new TextMessage();
            } else if (type == 13) {
                attachment = new EmptyAttachment();
			}else if (type == 222) {    
				attachment = new AvCallAttachment();
			}else if (type == 2) {    
				attachment = new GiftAttachment();
			}else if (type == 401) {
				attachment = new FeedAttachment();
			}else if (type == 100) {
				attachment = new BqmmAttachment();
			}else if (type == 400) {
				attachment = new BqmmFeedAttachment();
			}else if (type == 300) {
				attachment = new TipsAttachment();
			}else if (type == 404) {
				attachment = new TopNotifyAttachment();
			}else if (type == 405) {
				attachment = new DialogInfoAttachment();
			}
			else if (type == 198 || type == 199) {
				// This branch and the long list below both construct SystemTipsAttachment with the
				// received number, so that number is kept on the object.
				attachment = new SystemTipsAttachment(type);
			}else if (type == 16 || type == 32 || type == 33 || type == 40 || type == 41 || type == 44
					|| type == 201 || type == 202 || type == 203
					|| type == 205 || type == 206 || type == 207 || type == 208 || type == 209 || type == 210
					|| type == 212 || type == 213 || type == 214 || type == 215 || type == 216
					|| type == 217 || type == 218 || type == 219 || type == 220 || type == 221
					|| type == 223 || type == 224 || type == 225 || type == 226
					|| type == 228 || type == 229 || type == 231 || type == 232 || type == 234
					|| type == 240 || type == 241 || type == 243 || type == 403 || type == 1227) {
				attachment = new SystemTipsAttachment(type);
			}else {
                attachment = new JsonAttachment();
            }
            // A missing "data" key gives null here. BaseAttachment.load then skips readData and
            // leaves the attachment at its defaults.
            dataObj = jsonObject.getJSONObject(KEY_DATA);
            attachment.load(dataObj);
        } catch (Exception e) {
            // If load throws after a class was chosen, that partly filled attachment is still
            // returned. Both the raw JSON and the exception are logged.
            LogUtil.getInstance().error(json);
            LogUtil.getInstance().error(e);
        }

        return attachment;
    }

}
