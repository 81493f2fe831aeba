/*
 * Wraps strings in a fixed-prefix Base64 form and masks sensitive words in text through
 * SensitiveWordFilter. That filter must have had its words loaded for masking to find anything.
 */
package com.zenroro.club.sv.filter;

import android.util.Base64;

import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.common.utils.LogUtil;

/**
 * 字符串相关编码
 *
 */
public class ContentCodec {
    /**
     * 编码前缀
     */
    private static String prefix = "YXhpYW9kaWFv";

    /**
     * 字符串解码
     *
     * @param data
     * @return 解码后的字符串
     */
    public static String decode(String data) {
        try {
            // Android Base64.DEFAULT tolerates the line breaks that encode's DEFAULT output adds.
            String value = new String(Base64.decode(data, Base64.DEFAULT));
            // Text that decodes but lacks the prefix marker falls through and is returned
            // undecoded.
            if (value.startsWith(prefix + "|")) {
                // The limit of 2 splits only at the first bar, so bars inside the payload survive.
                // Decoding "prefix|a|b" yields "a|b".
                String[] list = value.split("\\|", 2);
                if (list.length == 2) {
                    return list[1];
                }
            }
        } catch (Exception e) {
            LogUtil.getInstance().error(e);
        }
        // Malformed Base64 and unmarked text both come back exactly as passed in.
        return data;
    }

    /**
     * 字符串编码
     *
     * @param data
     * @return 编码后的字符串
     */
    public static String encode(String data) {
        String encodeString = Base64.encodeToString((prefix + "|" + data).getBytes(), Base64.DEFAULT);
        return encodeString;
    }

    /**
     * 按用户是否为好友，对敏感词进行过滤
     *
     * @param context 要过滤的字符串
     * @param uid     用户uid
     * @return 过滤后的字符串
     */
    public static String maskForUser(String context, String uid) {
        //过滤
        if (SensitiveWordFilter.getInstance().containsSensitive(context, SensitiveWordFilter.MODE_FUZZY)) {
            // Friends see the text unmasked, and everyone else gets each matched character
            // replaced by "*".
            if (!UserLoginInfo.getInstance().isFriend(uid)) {
                context = SensitiveWordFilter.getInstance().replaceSensitive(context, SensitiveWordFilter.MODE_FUZZY, "*");
            }
        }
        return context;
    }

    /**
     * 判断字符串是否需要过滤
     *
     * @param context 输入字符串
     * @return 需要过滤返回true，否则返回false
     */
    public static boolean needsMasking(String context) {
        //性别为1的用户不过滤
        if (UserLoginInfo.getInstance().getSex() == 1) {
            return false;
        } else if (SensitiveWordFilter.getInstance().containsSensitive(context, SensitiveWordFilter.MODE_FUZZY)) {//过滤
            return true;
        }

        return false;
    }
}
