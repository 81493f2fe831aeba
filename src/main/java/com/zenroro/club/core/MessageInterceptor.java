package com.zenroro.club.core;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.zenroro.club.sv.bean.ImConditions;
import com.zenroro.club.sv.bean.ImLimit;
import com.zenroro.club.sv.bean.http.pay.PayProportionResponse;

/**
 * Private-chat limits from the pay config: a kind of message may be sent once the sender meets
 * every "and" condition of its kind (sweet level, coins, energy).
 */
public class MessageInterceptor {
    private ImLimit limit;

    public void onPayProportion(PayProportionResponse.PayBean bean) {
        limit = bean == null ? null : bean.getIm_limit();
    }

    /** True when the message kind is limited for a sender with these values. */
    public boolean checkLimit(MsgTypeEnum type, int sweetLevel, long coin, long energy) {
        if (limit == null || type == null) {
            return false;
        }
        ImConditions conditions;
        switch (type) {
            case text:
                conditions = limit.getTxt();
                break;
            case audio:
                conditions = limit.getVoice();
                break;
            case video:
                conditions = limit.getVideo();
                break;
            case image:
                conditions = limit.getImg();
                break;
            default:
                return false;
        }
        if (conditions == null || conditions.getAnd() == null) {
            return false;
        }
        ImConditions.ImAndCondition and = conditions.getAnd();
        return sweetLevel < and.getSweet_level() || coin < and.getCoin() || energy < and.getEnergy();
    }
}
