/*
 * Gathers the ShareSDK platform name constants in one place, so both dialogs tag share items with
 * the same strings ShareManager compares against when choosing a platform branch. Each value is
 * read from its ShareSDK platform class when this class is initialized.
 */
package com.zenroro.club.sv.share.dialog;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.instagram.Instagram;
import cn.sharesdk.line.Line;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.sharesdk.whatsapp.WhatsApp;

public class PlatformNames {

    public final static String WECHAT = Wechat.NAME;
    public final static String WECHAT_MOMENTS = WechatMoments.NAME;
    public final static String LINE = Line.NAME;
    public final static String FACEBOOK = Facebook.NAME;
    public final static String TWITTER = Twitter.NAME;
    public final static String WHATSAPP = WhatsApp.NAME;
    public final static String INSTAGRAM = Instagram.NAME;

}
