/*
 * Renders a live room's chat list. Each RoomMsgBean maps to one of five row layouts by its item
 * type, and convert fills that row's NetTextView with styled span text. Most message kinds go
 * through buildMessage, which picks colors and trailing images by the message's ChatMessageType.
 * buildMessage hands the shared prefix (honor icons, level badge, clickable nickname and body) to
 * buildSpanText. Clickable spans and tags set on the text view (uid, mystery flag, nickname, or a
 * fixed key string) give the shared SpanClickListener what it needs to handle a tap. Bubble rows
 * load a remote nine-patch background through Glide, and a url tag on the root layout lets a late
 * result for a recycled row be dropped.
 */
package com.zenroro.club.sv.live.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.iwgang.simplifyspan.view.NetTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenroro.club.core.LoveClubApplication;
import com.zenroro.club.sv.base.ui.view.ninepatch.NinePatchUtil;
import com.zenroro.club.sv.bean.Gift;
import com.zenroro.club.sv.bean.HonorRoom;
import com.zenroro.club.sv.bean.live.RoomMsgBean;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.common.utils.LogUtil;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.products.ProductCache;
import com.zenroro.club.sv.room.view.chat.ChatMessageType;
import com.zenroro.club.sv.util.ImageLoader;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.locale.LocaleManager;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.beltetix.hila.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.other.SpanClickListener;
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;
import cn.iwgang.simplifyspan.unit.SpecialImageUnit;
import cn.iwgang.simplifyspan.unit.SpecialNetImageUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import java.util.List;

public class RoomMsgAdapterNew extends BaseMultiItemQuickAdapter<RoomMsgBean, BaseViewHolder> {
    private Context context;
    private Resources resources;
    /**
     * Text size in sp, applied to the text view on every bind in convert; a change through
     * setTextSize reaches only rows bound after it.
     */
    private int textSize = 13;
    /**
     * Read on every bind to choose a bold or normal default typeface for the whole row text.
     */
    private boolean bold = false;
    /**
     * Shared by every clickable unit and every tip click listener this adapter creates, so one
     * listener receives taps from all rows.
     */
    private SpanClickListener callback;

    /**
     * The item type numbers registered here (0 to 4) are the values the item-type branches in
     * convert and buildSpanText test; a bean whose getItemType returns any other number has no
     * layout registered here. Resources are cached once for bitmap decoding.
     */
    public RoomMsgAdapterNew(Context context, List<RoomMsgBean> msglist, SpanClickListener callback) {
        super(msglist);
        addItemType(0, R.layout.room_msg_item);
        addItemType(1, R.layout.room_msg_item_red_bg);
        addItemType(2, R.layout.room_msg_item_guid);
        addItemType(3, R.layout.room_msg_item_guid_follow);
        addItemType(4, R.layout.room_msg_item_bubble);

        this.context = context;
        resources = this.context.getResources();
        this.callback = callback;
    }


    /**
     * Returns the span builder for an item-type 0 or bubble row. Normal and Danmu get only the
     * common prefix and a white body, with no background change here. Every other type gets a
     * type-specific builder and, when hasPadding is true, the right-side message background. The
     * helper parameter is not read.
     */
    private SimplifySpanBuild buildMessage(BaseViewHolder helper, RoomMsgBean item, final NetTextView textView, boolean hasPadding) {
        SimplifySpanBuild ssb;
        if (item.getType() == ChatMessageType.Normal || item.getType() == ChatMessageType.Danmu) {
            ssb = buildSpanText(textView, item, item.getMsg(), 0xffffffff);
        } else {
            String message = "";
            if (item.getType() == ChatMessageType.Win) {
                message = UserViewUtils.getString4(R.string.win_award)
                        + UserViewUtils.formatCountK(item.getWinCoin())
                        + UserViewUtils.getString4(R.string.get_energe);
                ssb = buildSpanText(textView, item, message, 0xff98ecd6);
            } else if (item.getType() == ChatMessageType.Follow) {
                message = UserViewUtils.getString4(R.string.flowed_ta);
                ssb = buildSpanText(textView, item, message, 0xff98ecd6);
            } else if (item.getType() == ChatMessageType.Gift) {
                ssb = buildSpanText(textView, item, item.getMsg(), 0xfff8d996);
                // Gifts whose bao gift id equals their gift id get a white text unit per revealed
                // gift appended. Any other gift gets its emoticon image appended instead.
                if (item.getBaoGiftId() == item.getGiftId()) {
                    // With the chest flag set to 1, results are grouped per recipient, and only
                    // groups whose to_nickname equals the item's to nickname are appended.
                    // Example: groups for A and B on an item sent to B append only B's gifts.
                    if (item.getIs_chest_flag() == 1) {
                        if (item != null && item.getMagic_ball_list_chest() != null && item.getMagic_ball_list_chest().size() > 0) {
                            for (int i = 0; i < item.getMagic_ball_list_chest().size(); i++) {
                                List<Gift> magic_ball_list = item.getMagic_ball_list_chest().get(i).getMagic_ball_list_single();
                                if (item.getMagic_ball_list_chest().get(i).getTo_nickname().equals(item.getToNickName())) {
                                    for (int j = 0; j < magic_ball_list.size(); j++) {
                                        // Each gift adds one unit made of a comma and Chinese
                                        // prefix, the count, a measure word and the gift name; a
                                        // count of 3 and a name X give ",爆出:3个X".
                                        message = ",爆出:" + magic_ball_list.get(j).getGiftNum() + "个" + magic_ball_list.get(j).getGiftName();
                                        ssb.append(new SpecialTextUnit("" + message, 0xffffffff));
                                    }
                                }
                            }
                        }
                    } else {
                        if (item != null && item.getMagic_ball_list() != null && item.getMagic_ball_list().size() > 0) {
                            for (int j = 0; j < item.getMagic_ball_list().size(); j++) {
                                message = ",爆出:" + item.getMagic_ball_list().get(j).getGiftNum() + "个" + item.getMagic_ball_list().get(j).getGiftName();
                                ssb.append(new SpecialTextUnit("" + message, 0xffffffff));
                            }
                        }
                    }
                } else {
                    // The emoticon is a 20 dp square network image with 2 dp of left padding, the
                    // same size used by the Emoticon branch below.
                    SpecialNetImageUnit emoticonSpan =
                            new SpecialNetImageUnit(textView, item.getEmoticon_img_url(), ScreenUtil.dip2px(20), ScreenUtil.dip2px(20));
                    emoticonSpan.setPaddingLeft(ScreenUtil.dip2px(2));
                    emoticonSpan.setGravity(2);
                    ssb.append(emoticonSpan);
                }
            } else if (item.getType() == ChatMessageType.Thumbsup) {
                message = UserViewUtils.getString4(R.string.live_like_msg);
                ssb = buildSpanText(textView, item, message, 0xff98ecd6);
                // The like icon is a local drawable decoded at 10 by 10 dp and shown at that size
                // after the body text.
                SpecialImageUnit span = new SpecialImageUnit(context,
                        UserViewUtils.decodeSampledBitmap(resources, R.drawable.room_like_icon, ScreenUtil.dip2px(10), ScreenUtil.dip2px(10)),
                        ScreenUtil.dip2px(10), ScreenUtil.dip2px(10));
                span.setPaddingLeft(ScreenUtil.dip2px(2));
                span.setGravity(2);
                ssb.append(span);
            } else if (item.getType() == ChatMessageType.Sign) {
                message = item.getMsg();
                ssb = buildSpanText(textView, item, message, 0xffffffff);
                // When the logged-in user's uid, as a string, is the current live, the method
                // returns here without the clickable suffix. That early return also skips the
                // background set at the end of the method.
                if (RoomInfoCache.getInstance().isCurrentLive(UserLoginInfo.getInstance().getUid() + "")) {
                    return ssb;
                }

                SpecialTextUnit spanSign = new SpecialTextUnit("，我也去打卡>");
                // The tag span_task_sign lets the shared callback tell this tap apart from
                // nickname and content taps.
                SpecialClickableUnit signClick = new SpecialClickableUnit(textView, callback);
                signClick.setTag("span_task_sign");
                signClick.setNormalTextColor(0xffffffff);
                spanSign.setClickableUnit(signClick);
                spanSign.setTextColor(0xffffffff);
                ssb.append(spanSign);
            } else if (item.getType() == ChatMessageType.Emoticon) {
                message = item.getMsg();
                ssb = buildSpanText(textView, item, message, 0xffffffff);
                SpecialNetImageUnit emoticonSpan =
                        new SpecialNetImageUnit(textView, item.getEmoticon_img_url(), ScreenUtil.dip2px(20), ScreenUtil.dip2px(20));
                emoticonSpan.setPaddingLeft(ScreenUtil.dip2px(2));
                emoticonSpan.setGravity(2);
                ssb.append(emoticonSpan);
            } else if (item.getType() == ChatMessageType.System || item.getType() == ChatMessageType.Master
                    || item.getType() == ChatMessageType.InRoom) {
                // System, Master and InRoom rows skip honors and badges: the nickname, a colon and
                // the message are all in the same gold color.
                ssb = new SimplifySpanBuild();
                SpecialTextUnit name = new SpecialTextUnit(item.getNickname() + ": ", 0xfff8d996);
                ssb.append(name);

                SpecialTextUnit span = new SpecialTextUnit(item.getMsg(), 0xfff8d996);
                ssb.append(span);
                // The uid tag is cleared because row views are reused, and a uid left from a
                // previous message would otherwise reach the click handler.
                textView.setTag(R.id.span_tag_uid, "");
            } else if (item.getType() == ChatMessageType.SystemNoTitle) {
                // Same as the branch above but with no colon between the nickname and the message.
                ssb = new SimplifySpanBuild();
                SpecialTextUnit name = new SpecialTextUnit(item.getNickname(), 0xfff8d996);
                ssb.append(name);

                SpecialTextUnit span = new SpecialTextUnit(item.getMsg(), 0xfff8d996);
                ssb.append(span);
                textView.setTag(R.id.span_tag_uid, "");
            } else if (item.getType() == ChatMessageType.SystemNoble) {
                // The nickname color is parsed from the bean's color string with Color.parseColor,
                // falling back to light grey when empty. A string it cannot parse throws, and the
                // catch in convert logs it.
                int nicknameColor = 0xffc0c0c0;
                if (TextUtils.isEmpty(item.getNicknameColor())) {
                    nicknameColor = 0xffc0c0c0;
                } else {
                    nicknameColor = Color.parseColor(item.getNicknameColor());
                }

                ssb = new SimplifySpanBuild();
                message = UserViewUtils.getString4(R.string.room_system_title) + ": ";
                SpecialTextUnit spanTitle = new SpecialTextUnit(message, 0xfff8d996);
                // Each of the four units gets its own untagged clickable unit, so a tap anywhere
                // on the line reaches the callback.
                spanTitle.setClickableUnit(new SpecialClickableUnit(textView, callback));
                ssb.append(spanTitle);

                // The room title comes from getRoom(), so a SystemNoble item needs a room object.
                SpecialTextUnit spanRoom = new SpecialTextUnit(item.getRoom().getTitle(), 0xfff8d996);
                spanRoom.setClickableUnit(new SpecialClickableUnit(textView, callback));
                ssb.append(spanRoom);

                SpecialTextUnit spanNickname = new SpecialTextUnit(item.getNickname(), nicknameColor);
                spanNickname.setClickableUnit(new SpecialClickableUnit(textView, callback));
                ssb.append(spanNickname);

                SpecialTextUnit spanMsg = new SpecialTextUnit(item.getMsg(), 0xfff8d996);
                spanMsg.setClickableUnit(new SpecialClickableUnit(textView, callback));
                ssb.append(spanMsg);

                // These three tags are what the callback reads to find the user behind the line.
                textView.setTag(R.id.span_tag_uid, item.getUid());
                textView.setTag(R.id.span_tag_mystery, item.getMystery());
                textView.setTag(R.id.span_tag_nickname, item.getNickname());
            } else if (item.getType() == ChatMessageType.PKMsg) {
                ssb = new SimplifySpanBuild();
                SpecialTextUnit name = new SpecialTextUnit(item.getMsg(), 0xfff8d996);
                ssb.append(name);
                textView.setTag(R.id.span_tag_uid, "");
            } else if (item.getType() == ChatMessageType.PKStart) {
                ssb = new SimplifySpanBuild();
                // Outside a live house only the message is shown. Inside one, a locale-chosen 40.5
                // by 15 dp image follows it, and a tap on the whole text view calls onTipClick
                // with the unit_pk_intro tag set.
                if (!RoomInfoCache.getInstance().isLiveHouse()) {
                    SpecialTextUnit name = new SpecialTextUnit(item.getMsg(), 0xfff8d996);
                    ssb.append(name);
                } else {
                    SpecialTextUnit name = new SpecialTextUnit(item.getMsg(), 0xfff8d996);
                    ssb.append(name);
                    SpecialImageUnit span = new SpecialImageUnit(context,
                            UserViewUtils.decodeSampledBitmap(resources, LocaleManager.getInstance().isChinese() ? R.drawable.room_msg_item_to_pk : R.drawable.room_msg_item_to_pk_en, ScreenUtil.dip2px(40.5f), ScreenUtil.dip2px(15)),
                            ScreenUtil.dip2px(40.5f), ScreenUtil.dip2px(15));
                    span.setGravity(2);
                    span.setPaddingLeft(ScreenUtil.dip2px(2));
                    ssb.append(span);
                    textView.setTag(R.id.span_tag_uid, "unit_pk_intro");
                    // convert clears the text view's click listener at the start of every bind, so
                    // this listener does not stay on a reused row that shows another message.
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callback.onTipClick(textView);
                        }
                    });
                }

            } else if (item.getType() == ChatMessageType.WheelSurfAward) {
                //转轮抽奖，中奖的信息
                ssb = new SimplifySpanBuild();
                // Built the same way as the PK entry: the message, a locale-chosen 40.5 by 15 dp
                // image, and a whole-view tap sent to onTipClick, here with the
                // unit_wheel_surf_award key.
                SpecialTextUnit name = new SpecialTextUnit(item.getMsg(), 0xfff8d996);
                name.setGravity(textView, 2);
                ssb.append(name);
                SpecialImageUnit span = new SpecialImageUnit(context, UserViewUtils.decodeSampledBitmap(resources, LocaleManager.getInstance().isChinese() ? R.drawable.room_msg_item_to_award : R.drawable.room_msg_item_to_award_en, ScreenUtil.dip2px(40.5f), ScreenUtil.dip2px(15)),
                        ScreenUtil.dip2px(40.5f), ScreenUtil.dip2px(15));
                span.setGravity(2);
                span.setPaddingLeft(ScreenUtil.dip2px(2));
                span.setClickable(true);
                ssb.append(span);
                textView.setTag(R.id.span_tag_uid, "unit_wheel_surf_award");
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.onTipClick(textView);
                    }
                });

            } else if (item.getType() == ChatMessageType.LuckNumGameAward) {
                //幸运数字，中奖的信息
                ssb = new SimplifySpanBuild();
                // Same pattern as the wheel award above, with a different image pair and the
                // unit_luck_game_award key.
                SpecialTextUnit name = new SpecialTextUnit(item.getMsg(), 0xfff8d996);
                name.setGravity(textView, 2);
                ssb.append(name);
                SpecialImageUnit span = new SpecialImageUnit(context, UserViewUtils.decodeSampledBitmap(resources, LocaleManager.getInstance().isChinese() ? R.drawable.room_msg_to_luck_num_zh : R.drawable.room_msg_to_luck_num_en, ScreenUtil.dip2px(40.5f), ScreenUtil.dip2px(15)),
                        ScreenUtil.dip2px(40.5f), ScreenUtil.dip2px(15));
                span.setGravity(2);
                span.setPaddingLeft(ScreenUtil.dip2px(2));
                span.setClickable(true);
                ssb.append(span);
                textView.setTag(R.id.span_tag_uid, "unit_luck_game_award");
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.onTipClick(textView);
                    }
                });

            } else {
                // Any message type not handled above yields a null builder, which convert passes
                // straight to build().
                ssb = null;
            }
            // hasPadding is true for item-type 0 rows and false for bubble rows, so the bubble
            // background set in convert is not replaced here.
            if (hasPadding) {
                textView.setBackgroundResource(R.drawable.message_item_right);
            }
        }
        return ssb;
    }

    /**
     * Builds the shared prefix in this order: honor icons, level badge, clickable nickname, then
     * the clickable body. For Follow it adds a second nickname after the body. It also sets the
     * uid, mystery and nickname tags and puts the text on the view at once. It returns the builder
     * so buildMessage can append more, and convert sets the text again.
     */
    private SimplifySpanBuild buildSpanText(NetTextView textView, RoomMsgBean item, String message, int textColor) {
        SimplifySpanBuild ssb = new SimplifySpanBuild();
        if (item.getHonor() != null && item.getHonor().size() > 0) {
            for (HonorRoom honor : item.getHonor()) {
                // Each honor icon is 14 dp high and its width is scaled from a 30-unit base; an
                // honor width of 60 gives 14 * 60 / 30 = 28 dp.
                SpecialNetImageUnit span = new SpecialNetImageUnit(textView, DomainConfig.getHonorImageUrl("user", honor.getHid()), ScreenUtil.dip2px(14 * honor.getWidth() / 30f), ScreenUtil.dip2px(14));
                span.setGravity(2);
                span.setPaddingRight(ScreenUtil.dip2px(4));
                span.setGravity(2);
                ssb.append(span);
            }
        }
        int nicknameColor = 0;
        int noblecolor = 0;
        // Bubble rows take one color from the product cache by product id and use it for both
        // nickname and body. With no color, noblecolor stays 0 and the callers' colors and white
        // badge text apply.
        if (item.getItemType() == 4) {
            String color = ProductCache.getInstance().getTextColor(item.getProductsBean().getId());
            if (!TextUtils.isEmpty(color)) {
                noblecolor = Color.parseColor(color);
                nicknameColor = noblecolor;
            }
        } else {
            // Other rows parse the bean's nickname color string, defaulting to light grey
            // 0xffc0c0c0 when it is empty.
            if (TextUtils.isEmpty(item.getNicknameColor())) {
                nicknameColor = 0xffc0c0c0;
            } else {
                nicknameColor = Color.parseColor(item.getNicknameColor());
            }
        }
        // Level badges are only shown when mystery is not 1. Sex 1 uses costlevel with badge type
        // 1, sex 2 uses rcostlevel with type 2, and any other sex value gets no badge.
        if (item.getMystery() != 1) {
            if (item.getSex() == 1) {
                //等级
                cn.iwgang.simplifyspan.unit.SpecialLabelUnit span = buildLevelBadge(1, item.getCostlevel(),
                        noblecolor);
                ssb.append(span);
            } else if (item.getSex() == 2) {
                cn.iwgang.simplifyspan.unit.SpecialLabelUnit span = buildLevelBadge(2, item.getRcostlevel(),
                        noblecolor);
                ssb.append(span);
            }
        }

        // Bubble rows are skipped so the background convert loaded for them stays in place.
        if (item.getItemType() != 4) {
            textView.setBackgroundResource(R.drawable.message_item_right);
        }
        String nicknameRight = null;
        // For Follow the nickname holds two names joined by a comma. The first becomes the prefix
        // and the second is appended after the body; "Ann,Bob" gives "Ann: " + message + "Bob".
        // With no comma, the whole nickname is the prefix and nothing follows the body.
        if (item.getType() == ChatMessageType.Follow) {
            String[] strings = item.getNickname().split(",");
            if (strings.length >= 2) {
                nicknameRight = strings[1];
            }
            SpecialTextUnit name = new SpecialTextUnit(strings[0] + ": ", nicknameColor);
            name.setGravity(textView, 2);
            SpecialClickableUnit nameClick = new SpecialClickableUnit(textView, callback);
            nameClick.setTag("commonmes_nickname");
            name.setClickableUnit(nameClick);
            ssb.append(name);
        } else {
            SpecialTextUnit name = new SpecialTextUnit(item.getNickname() + ": ", nicknameColor);
            name.setGravity(textView, 2);
            SpecialClickableUnit nameClick = new SpecialClickableUnit(textView, callback);
            nameClick.setTag("commonmes_nickname");
            name.setClickableUnit(nameClick);
            ssb.append(name);
        }

        // A product color, when found, overrides the color the caller asked for.
        SpecialTextUnit span = new SpecialTextUnit(message, noblecolor == 0 ? textColor : noblecolor);
        SpecialClickableUnit messageClick = new SpecialClickableUnit(textView, callback);
        messageClick.setTag("commonmes_content");
        span.setClickableUnit(messageClick);
        span.setGravity(textView, 2);
        ssb.append(span);

        if (item.getType() == ChatMessageType.Follow && !TextUtils.isEmpty(nicknameRight)) {
            SpecialTextUnit nameRight = new SpecialTextUnit(nicknameRight, nicknameColor);
            nameRight.setGravity(textView, 2);
            SpecialClickableUnit nameRightClick = new SpecialClickableUnit(textView, callback);
            nameRightClick.setTag("commonmes_nickname");
            nameRight.setClickableUnit(nameRightClick);
            ssb.append(nameRight);
        }


        // The nickname tag keeps the full string, so for Follow it still holds both comma-joined
        // names.
        textView.setTag(R.id.span_tag_uid, item.getUid());
        textView.setTag(R.id.span_tag_mystery, item.getMystery());
        textView.setTag(R.id.span_tag_nickname, item.getNickname());

        // Setting the text here shows the prefix even when the caller appends nothing. convert's
        // later setText replaces it with the full builder.
        textView.setText(ssb.build());
        return ssb;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomMsgBean item) {
        try {
            final NetTextView textView = helper.getView(R.id.room_msg_item_text);
            textView.setOnClickListener(null);
            helper.itemView.setAlpha(1f);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            textView.setTypeface(bold ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
            FrameLayout layout = helper.getView(R.id.msg_root);
            SimplifySpanBuild ssb = null;
            // Item type 3 is the follow-room guide. Only FollowMaster content is built; any other
            // type leaves an empty builder and so an empty text.
            if (item.getItemType() == 3) {
                //关注房间
                ssb = new SimplifySpanBuild();
                ImageView imageLeft = helper.getView(R.id.left_icon);
                ImageView circleImageView = helper.getView(R.id.right_icon);
                if (item.getType() == ChatMessageType.FollowMaster) {
                    // The uid tag becomes the type's ordinal plus "_guid", so an ordinal of 5
                    // gives "5_guid" for the callback to match on.
                    textView.setTag(R.id.span_tag_uid, item.getType().ordinal() + "_guid");
                    String imageUrl = item.getAppface();
                    if (!TextUtils.isEmpty(imageUrl)) {
                        ImageLoader.loadCircleImage(circleImageView, imageUrl);
                    }

                    // btnStatus 0 shows the add icon at full alpha; any other value shows the
                    // added icon and dims the whole row to half alpha.
                    if (item.getBtnStatus() == 0) {
                        imageLeft.setImageResource(R.drawable.icon_party_follow_add);
                    } else {
                        helper.itemView.setAlpha(0.5f);
                        imageLeft.setImageResource(R.drawable.icon_party_follow_added);
                    }
                    SpecialTextUnit spanSign = new SpecialTextUnit(item.getMsg(), 0xffffffff);
                    SpecialClickableUnit signClick = new SpecialClickableUnit(textView, callback);
                    spanSign.setClickableUnit(signClick);
                    ssb.append(spanSign);
                }
            } else if (item.getItemType() == 2) {
                // Item type 2 rows fill only INVITE and APPLY; other types get an empty builder,
                // but the ordinal-based guide tag is still set.
                textView.setTag(R.id.span_tag_uid, item.getType().ordinal() + "_guid");
                ssb = new SimplifySpanBuild();
                if (item.getType() == ChatMessageType.INVITE) {
                    SpecialTextUnit spanSign = new SpecialTextUnit(item.getMsg(), 0xffffffff);
                    SpecialClickableUnit signClick = new SpecialClickableUnit(textView, callback);
                    spanSign.setClickableUnit(signClick);
                    ssb.append(spanSign);
                } else if (item.getType() == ChatMessageType.APPLY) {
                    //要控制透明度

                    if (item.getBtnStatus() == 0) {
                        // Alpha is set on both branches, because the row view may come from a
                        // dimmed APPLY message.
                        helper.itemView.setAlpha(1f);
                    } else {
                        helper.itemView.setAlpha(0.5f);
                    }
                    SpecialTextUnit spanSign = new SpecialTextUnit(item.getMsg(), 0xffffffff);
                    SpecialClickableUnit signClick = new SpecialClickableUnit(textView, callback);
                    spanSign.setClickableUnit(signClick);
                    ssb.append(spanSign);
                }
            } else if (item.getItemType() == 0) {
                //普通消息
                ssb = buildMessage(helper, item, textView, true);
            } else if (item.getItemType() == 4) {
                //气泡消息
                String url = ProductCache.getInstance().getProductImage(item.getProductsBean().getId(), 1);
                // The bubble image and its padding are applied only when the product has an image
                // URL. Otherwise the layout gets the fallback drawable.
                if (!TextUtils.isEmpty(url)) {
                    // Item type 4 has its own view type in this adapter, so this text padding only
                    // carries over between reused bubble rows.
                    loadBackground(layout, url, R.drawable.nim_message_item_right);
                    textView.setPadding(ScreenUtil.dip2px(30), ScreenUtil.dip2px(27),
                            ScreenUtil.dip2px(30), ScreenUtil.dip2px(26));
                } else {
                    // Clearing the url tag makes a pending load for an earlier url on this reused
                    // layout fail its tag check, so it cannot replace the fallback background.
                    layout.setTag(R.id.msg_root, null);
                    layout.setBackgroundResource(R.drawable.nim_message_item_right);
                }
                ssb = buildMessage(helper, item, textView, false);
            } else {
                //分享，红包，转轮抽奖等消息
                if (item.getType() == ChatMessageType.Share) {
                    //分享
                    ssb = new SimplifySpanBuild();
                    // The share line is the nickname followed by a fixed Chinese sentence, all in
                    // white and clickable, with the unit_share key for the callback.
                    SpecialTextUnit spanSign = new SpecialTextUnit(item.getNickname() + "  分享了直播间成功助力主播，还有机会赢取6万元奖励 >", 0xffffffff);
                    SpecialClickableUnit signClick = new SpecialClickableUnit(textView, callback);
                    spanSign.setClickableUnit(signClick);
                    ssb.append(spanSign);
                    textView.setTag(R.id.span_tag_uid, "unit_share");
                } else {
                    // Remaining rows, in practice item type 1, show the message alone in white.
                    // The uid tag carries a key for red bag and wheel-egg messages and is cleared
                    // for all others.
                    ssb = new SimplifySpanBuild();
                    SpecialTextUnit spanSign = new SpecialTextUnit(item.getMsg(), 0xffffffff);
                    SpecialClickableUnit signClick = new SpecialClickableUnit(textView, callback);
                    spanSign.setClickableUnit(signClick);
                    ssb.append(spanSign);
                    //红包某人抢到了红包的状态
                    if (item.getType() == ChatMessageType.RedBagSended) {
                        textView.setTag(R.id.span_tag_uid, "unit_red_bag_get");
                    } else if (item.getType() == ChatMessageType.WheelSurfBao) {
                        //转轮抽奖砸蛋
                        textView.setTag(R.id.span_tag_uid, "unit_wheel_surf_bao");
                    } else {
                        textView.setTag(R.id.span_tag_uid, "");
                    }
                }
            }
            textView.setText(ssb.build());
        } catch (Exception e) {
            // Any exception while binding is only logged, and the row keeps whatever text and tags
            // it already had.
            LogUtil.getInstance().error(e);
        }
    }

    /**
     * Sets the url as the layout tag before starting the request. Both callbacks check that tag
     * and ignore results for a url the layout no longer shows. On success the bitmap is turned
     * into a nine-patch background; a null result or an exception falls back to resId, as does a
     * failed load.
     */
    private void loadBackground(final View layout, final String url, final int resId) {
        layout.setTag(R.id.msg_root, url);
        // Glide is tied to the application's current activity rather than this adapter's context.
        // The RESOURCE disk strategy caches the decoded bitmap, not the original data.
        RequestBuilder<Bitmap> imageRequestBuilder = Glide.with(LoveClubApplication.currentActivity).asBitmap();
        imageRequestBuilder.load(url);
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        imageRequestBuilder.apply(options);
        imageRequestBuilder.into(new SimpleTarget<Bitmap>() {

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (!url.equals(layout.getTag(R.id.msg_root))) {
                    return;
                }
                layout.setBackgroundResource(resId);
            }

            @Override
            public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                if (!url.equals(layout.getTag(R.id.msg_root))) {
                    return;
                }
                try {
                    // The bitmap goes through NinePatchUtil with no name argument, and the
                    // fallback resId is used whenever it yields no drawable.
                    NinePatchDrawable bg = NinePatchUtil.createNinePatchDrawable(context.getResources(), resource, null);
                    if (bg != null) {
                        layout.setBackground(bg);
                    } else {
                        layout.setBackgroundResource(resId);
                    }
                } catch (Exception e) {
                    layout.setBackgroundResource(resId);
                }
            }
        });
    }

    /**
     * Returns the same value as getItemCount.
     */
    public int getCount() {
        return getItemCount();
    }


    /**
     * Builds the level label: a background icon chosen by type and level, decoded at 32 by 14 dp,
     * with the level drawn in bold 8 sp text. Single-digit levels get a leading space, so 7
     * becomes " 7" and 12 stays "12". A text color of 0 becomes white.
     */
    private cn.iwgang.simplifyspan.unit.SpecialLabelUnit buildLevelBadge(int type, int level, int textColor) {
        String levelString;
        if (level < 10) {
            levelString = " " + level;
        } else {
            levelString = level + "";
        }
        if (textColor == 0) {
            textColor = 0xffffffff;
        }

        cn.iwgang.simplifyspan.unit.SpecialLabelUnit span = new cn.iwgang.simplifyspan.unit.SpecialLabelUnit(levelString, textColor, ScreenUtil.sp2px(8),
                UserViewUtils.decodeSampledBitmap(resources, UserViewUtils.getLevelIconNewRes(type, level), ScreenUtil.dip2px(32), ScreenUtil.dip2px(14)));
        span.useTextBold();
        span.setGravity(2);
        span.setLabelBgSize(ScreenUtil.dip2px(32), ScreenUtil.dip2px(14));
        // The 15 dp left padding pushes the number past the left part of the badge image.
        span.setPaddingLeft(ScreenUtil.dip2px(15));
        span.setPaddingRight(ScreenUtil.dip2px(4));
        span.setGravity(2);

        return span;

    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
