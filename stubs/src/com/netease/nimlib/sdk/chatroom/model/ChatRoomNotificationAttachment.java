// Stands in for the NetEase IM SDK: payload of a chat room notification (members entering, leaving, changing role).
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * Holds only type, targets and extension, while the SDK's class also carries the operator and the
 * targets' nicknames.
 */
public class ChatRoomNotificationAttachment implements MsgAttachment {
    private final NotificationType type;
    private final List<String> targets;
    private final Map<String, Object> extension;

    public ChatRoomNotificationAttachment(NotificationType type, List<String> targets, Map<String, Object> extension) {
        this.type = type;
        this.targets = targets;
        this.extension = extension;
    }

    public NotificationType getType() {
        return type;
    }

    public List<String> getTargets() {
        return targets;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }

    @Override
    public String toJson(boolean send) {
        try {
            return new JSONObject().put("type", type.name()).put("targets", new JSONArray(targets))
                    .put("ext", extension == null ? null : new JSONObject(extension)).toString();
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
