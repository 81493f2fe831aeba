/*
 * Static helpers shared by the user and room screens: they turn a ToUserRoom profile into display
 * text or key lists, falling back to the to_be_perfected string when a field is missing. They load
 * images through Glide or Fresco, choose level, gender and sweet-level badge drawables from
 * numeric bands, and format counts, distances and quotients. Every string lookup goes through
 * getString4, which reads LoveClubApplication.currentActivity and falls back to AppContext, so
 * text resolves before any Activity exists. Request parameter maps are built from the
 * UserLoginInfo, AccountStore and RoomInfoCache singletons. Other helpers create a persistent
 * local id and compute SHA-1 or MD5 hex digests.
 */
package com.zenroro.club.sv.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenroro.club.core.LoveClubApplication;
import com.zenroro.club.sv.bean.RoomHonor;
import com.zenroro.club.sv.bean.Skill;
import com.zenroro.club.sv.bean.http.UserChoiceResponse;
import com.zenroro.club.sv.bean.http.like.ToUserRoomInfoResponse;
import com.zenroro.club.sv.bean.http.my.TagResponse;
import com.zenroro.club.sv.chat.limit.storage.AccountStore;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.image.FrescoLoader;
import com.zenroro.club.sv.image.ImageConfigBuilder;
import com.zenroro.club.sv.live.RoomInfoCache;
import com.zenroro.club.sv.state.StateLists;
import com.zenroro.club.sv.util.app.AppContext;
import com.luck.picture.lib.widget.toast.ToastDialog;
import com.beltetix.hila.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class UserViewUtils {

    /**
     * Builds an id from the current epoch milliseconds followed by a random number from 0 to 998,
     * with no padding, so ids differ in length.
     */
    private static String generateUserId(){
        Random random = new Random();
        return System.currentTimeMillis() + "" + random.nextInt(999);
    }

    /**
     * 拿到userid
     */
    public static String getOrCreateUserId(Context context){

        // Reads the id saved in a private preferences file, so every later call returns the same
        // value until app data is cleared.
        SharedPreferences sp = context.getSharedPreferences("PLDroidMediaStreamingxxx",Context.MODE_PRIVATE);
        String userId =  sp.getString("userId","");
        // An empty string means no id has been saved yet, so one is created and persisted.
        if("".equals(userId)){
            userId = generateUserId();

            SharedPreferences.Editor edit = sp.edit();
            edit.putString("userId",userId);
            // apply() writes to disk in the background, but the in-memory preferences already hold
            // the new id, so an immediate second call sees it.
            edit.apply();
        }
        return userId;
    }
    /**
     * Returns a 40-character lowercase hex SHA-1 of the string, encoded with the platform default
     * charset rather than the fixed UTF-8 used by md5.
     */
    public static String sha1(String value) {
        MessageDigest mDigest;
        try {
            mDigest = MessageDigest.getInstance("SHA-1");

        } catch (NoSuchAlgorithmException e) {
            // Converts the checked exception to an unchecked one, so callers need no try block.
            throw new RuntimeException("Huh, SHA-1 should be supported?", e);
        }

        mDigest.update(value.getBytes());

        byte[] sha1hash = mDigest.digest();

        return bytesToHex(sha1hash);
    }

    /**
     * 字节转hex，实则就是转成字符串
     */
    private static String bytesToHex(byte[] bytes) {
        // Masking with 0xFF turns a signed byte into 0–255, and single digits get a leading zero
        // so each byte is two characters; for example byte -1 gives "ff" and byte 10 gives "0a".
        String result = "";

        for (int i = 0;i < bytes.length;i++) {
            String hexString = Integer.toHexString(bytes[i] & 0xFF);

            if (hexString.length() == 1)
                result = result + "0" + hexString;
            else
                result = result + hexString;
        }

        return result;
    }

    /**
     * The duration is in milliseconds. Nothing happens when the device has no vibrator service.
     */
    public static void vibrate(Context context,long milliseconds) {
        Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vib != null){
            vib.vibrate(milliseconds);
        }
    }

    /**
     * Unlike showToast, this does not check for an empty string after the resource is resolved.
     * Both show for 1500.
     */
    public static  void showToastRes(int res){
        ToastDialog.createToastConfig().ToastShow(getString4(res),1500);
    }

    public static void showToast(String msg){
        // Null or empty messages are dropped, so no blank toast appears.
        if(TextUtils.isEmpty(msg))
            return;
        ToastDialog.createToastConfig().ToastShow(msg,1500);
    }


    /**
     * Returns the marriage choice's display value, or the to_be_perfected string when no choice is
     * set.
     */
    public static String getMarriageText(ToUserRoomInfoResponse.ToUserRoom toUserRoomInfo){

        String marriageText;
        if(toUserRoomInfo.getMarriage()!=null)
            marriageText = toUserRoomInfo.getMarriage().getValue() ;
        else
            marriageText = getString4(R.string.to_be_perfected);
        return marriageText;
    }

    public static String getLiveLocationText(ToUserRoomInfoResponse.ToUserRoom toUserRoomInfo){

        String liveLocationText;

        // The location only counts when a country is present; if the country is missing, the
        // fallback text is shown even when a city exists.
        if(toUserRoomInfo.getLive_location()!=null &&toUserRoomInfo.getLive_location().country!=null) {
            liveLocationText = toUserRoomInfo.getLive_location().country.getValue();

            // Appends the city after a comma with no space, for example "country,city", and only
            // when the city value is non-empty.
            if(toUserRoomInfo.getLive_location().city!=null && !TextUtils.isEmpty(toUserRoomInfo.getLive_location().city.getValue()))
                liveLocationText +=","+toUserRoomInfo.getLive_location().city.getValue();
        } else {
            liveLocationText = getString4(R.string.to_be_perfected);
        }
        return liveLocationText;
    }

    /**
     * Returns zero, one or two keys, country first. A city without a country is still added, so
     * index 0 is not always a country.
     */
    public static ArrayList<String> getLiveLocationKeys(ToUserRoomInfoResponse.ToUserRoom toUserRoomInfo){

        ArrayList<String> liveLocation = new ArrayList<String>();
        if(toUserRoomInfo.getLive_location()!=null){
            if(toUserRoomInfo.getLive_location().country!=null) {
                liveLocation.add(toUserRoomInfo.getLive_location().country.getKey());
            }
            if(toUserRoomInfo.getLive_location().city!=null)
                liveLocation.add(toUserRoomInfo.getLive_location().city.getKey());
        }
        return liveLocation;
    }

    /**
     * Holds at most one entry, the trade id converted to a string.
     */
    public static ArrayList<String> getTradeIds(ToUserRoomInfoResponse.ToUserRoom toUserRoomInfo){

        ArrayList<String> ids = new ArrayList<String>();
        if(toUserRoomInfo.getTrade()!=null)
            ids.add(""+toUserRoomInfo.getTrade().getTrade_id());
        return ids;
    }


    public static String getTradeName(ToUserRoomInfoResponse.ToUserRoom toUserRoomInfo){
        String tradeName;
        if(toUserRoomInfo.getTrade()!=null)
            tradeName = toUserRoomInfo.getTrade().getName();
        else
            tradeName = getString4(R.string.to_be_perfected);
        return tradeName;
    }

    /**
     * Keeps the order of the server's list. A null list gives an empty result.
     */
    public static ArrayList<String> getSpeakLangKeys(ToUserRoomInfoResponse.ToUserRoom toUserRoomInfo){
        ArrayList<String> speakLang = new ArrayList<String>();
        if(toUserRoomInfo.getSpeak_lang()!=null){
            for(UserChoiceResponse.ChoiceItem choiceItem:toUserRoomInfo.getSpeak_lang()){
                speakLang.add(choiceItem.getKey());
            }
        }
        return speakLang;
    }

    /**
     * Passes the child tag ids of groups 1, 2 and 3 to the icon, emotion and gender lists of
     * StateLists. Other group ids are ignored, and a group that is absent leaves the previous list
     * in StateLists unchanged.
     */
    public static void applyRoomTags(ToUserRoomInfoResponse.ToUserRoom toUserRoomInfo){
        List<TagResponse.Tags> tags = toUserRoomInfo.getTag();
        if (tags != null){
            for(TagResponse.Tags tag:tags){
                if(tag == null){
                    continue;
                }
                List<TagResponse.ChildTag> childTags = tag.getTags();
                if(childTags == null){
                    continue;
                }
                List<String> tagsList = new ArrayList<String>();
                for(TagResponse.ChildTag childTag:childTags){
                    tagsList.add(childTag.getId()+"");
                }
                if(tag.getId() == 1){
                    StateLists.getInstance().setIcons(tagsList);
                }else if(tag.getId() == 2){
                    StateLists.getInstance().setEmotions(tagsList);
                }else if(tag.getId() == 3){
                    StateLists.getInstance().setGenders(tagsList);
                }
            }
        }
    }

    public static String getSpeakLangText(ToUserRoomInfoResponse.ToUserRoom toUserRoomInfo){
        List<UserChoiceResponse.ChoiceItem> speakLangs = toUserRoomInfo.getSpeak_lang();
        StringBuilder speakLangText = new StringBuilder();
        // Joins the display values with commas and no spaces, for example "a,b,c". A null or empty
        // list shows the to_be_perfected string.
        if(speakLangs!=null && speakLangs.size()!=0){
            for(int i=0;i<toUserRoomInfo.getSpeak_lang().size();i++){
                speakLangText.append(toUserRoomInfo.getSpeak_lang().get(i).getValue());
                if(i!=toUserRoomInfo.getSpeak_lang().size()-1){
                    speakLangText.append(",");
                }
            }
        }else {
            speakLangText.append(getString4(R.string.to_be_perfected));
        }
        return speakLangText.toString();
    }

    /**
     * Returns the default intro for a null or empty intro, or for one that equals the input hint
     * text after trimming and ignoring case. Any other intro is returned untrimmed.
     */
    public static String getUserIntro(ToUserRoomInfoResponse.ToUserRoom toUserRoomInfo){
        String userIntro;
        if(TextUtils.isEmpty(toUserRoomInfo.getIntro()))
            return getString4(R.string.default_user_intro);
        if(toUserRoomInfo.getIntro().trim().equalsIgnoreCase(getString4(R.string.im_msg_input_hint))){
            userIntro = getString4(R.string.default_user_intro);
        }else{
            userIntro = toUserRoomInfo.getIntro();
        }
        return userIntro;
    }

    /**
     * Collects the skill keys in list order. A missing skill list gives an empty result.
     */
    public static ArrayList<String> getSkillKeys(ToUserRoomInfoResponse.ToUserRoom toUserRoomInfo){

        ArrayList<String> skillKeys = new ArrayList<>();
        List<Skill> skills = toUserRoomInfo.getSkills();
        if(skills!=null &&skills.size()>0){
            for(Skill skill:skills){
                skillKeys.add(skill.getKey());
            }
        }
        return skillKeys;
    }


    /**
     * Crops to a circle and uses defaultImage both while loading and on error.
     * DiskCacheStrategy.RESOURCE stores only the transformed result.
     */
    public static void loadCircleImage(final Context context,String url,int defaultImage,ImageView tv){
        RequestBuilder<Drawable> requestBuilder =Glide.with(context).load(url);
        requestBuilder.apply(new RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()).error(defaultImage).placeholder(defaultImage).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE));
        requestBuilder.into(tv);
    }

    /**
     * Despite the name, the only transformation applied is a blur with radius 40. The placeholder
     * and error image are both defaultImage.
     */
    public static void loadRoundedImage(Context context, String url, int defaultImage, ImageView tv){
        RequestBuilder<Drawable> requestBuilder =Glide.with(context).load(url);
        requestBuilder.apply(new RequestOptions().error(defaultImage)
                .placeholder(defaultImage).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE).transform(new jp.wasabeef.glide.transformations.BlurTransformation(40)));
        requestBuilder.into(tv);
    }

    public static void loadRoundedCornersImage(Context context, String url, int defaultImage, ImageView tv, int radius){
        RequestBuilder<Drawable> requestBuilder =Glide.with(context).load(url);
        // Rounds all four corners by radius pixels with a margin of 0, using defaultImage as both
        // placeholder and error image.
        requestBuilder.apply(RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.RoundedCornersTransformation(radius, 0, jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.ALL)).error(defaultImage)
                .placeholder(defaultImage).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE));
        requestBuilder.into(tv);
    }


    /**
     * Sets only a placeholder and no error image or transformation.
     */
    public static void loadPlaceholderImage(Context context,String url,int defaultImage,ImageView tv){
        RequestBuilder<Drawable> requestBuilder =Glide.with(context).load(url);
        requestBuilder.apply(new RequestOptions().placeholder(defaultImage).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE));
        requestBuilder.into(tv);
    }


    /**
     * 填充内容
     */
    public static void loadCenterCropImage(final Context context,String url,int defaultImage,ImageView tv){
        RequestBuilder<Drawable> requestBuilder =Glide.with(context).load(url);
        // Center-crops to fill the view and sets only a placeholder, with no error image.
        requestBuilder.apply(RequestOptions.centerCropTransform().placeholder(defaultImage).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE));
        requestBuilder.into(tv);
    }

    public static int getContextColor(Context context,int resId){
        return ContextCompat.getColor(context,resId);
    }


    /**
     * Returns a 32-character lowercase hex MD5 of the UTF-8 bytes, padding byte values below 0x10
     * with a leading zero so each byte takes two characters.
     */
    public static String md5(String string) {


        byte[] hash;

        try {
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));

        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }

        // Two hex characters per byte, so the capacity is exact.
        StringBuilder hex = new StringBuilder(hash.length * 2);

        for (byte b : hash) {
            if ((b & 0xFF) < 0x10)
                hex.append("0");
            hex.append(Integer.toHexString(b & 0xFF));
        }

        return hex.toString();
    }


    /**
     * Showing the keyboard first requests focus on the view, because the input method attaches to
     * the focused view. Hiding uses the view's window token, so that view does not need focus.
     */
    public static void toggleSoftInput(boolean show,Context context,View view){
        if(show){
            view.requestFocus();
            InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, 0);
            }
        }else{
            InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public static Bitmap decodeSampledBitmap(Resources res, int resId, int reqWidth, int reqHeight) {
        // Screens above 320 dpi decode at the resource's own density in RGB_565, which skips
        // density scaling; other screens use the default decode, which scales to the screen.
        int dpi = res.getDisplayMetrics().densityDpi;
        TypedValue value = new TypedValue();
        // Fills value with the resource's density, which is read later as inTargetDensity.
        res.openRawResource(resId,value);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = reqWidth;
        options.outHeight = reqHeight;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        if(dpi > 320) {
            options.inTargetDensity = value.density;
            return  BitmapFactory.decodeResource(res, resId, options);
        }
        return  BitmapFactory.decodeResource(res, resId);
    }


    /**
     * 精确的除法运算。当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     *
     * @param v1 被除数
     * @param v2    除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static double divideDouble(double v1, double v2, int scale) {
        // Rejects a negative scale before any BigDecimal is built.
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        // Going through Double.toString keeps the short decimal form, for example 0.1 stays 0.1
        // and not its long binary expansion. Dividing 1 by 3 at scale 2 gives 0.33, and a zero
        // divisor makes BigDecimal.divide throw ArithmeticException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale,BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static String formatQuotient(final double value, double valueNew, int scale) {

        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        // Divides in double first, then rounds half-even to scale; for example 10 / 4 at scale 0
        // is 2.5, which becomes 2, and 7 / 2 becomes 4. A zero divisor gives "Infinity" or "NaN",
        // and BigDecimal throws NumberFormatException on it.
        String day = Double.toString(value / valueNew);
        Double d1 = new BigDecimal(day).setScale(scale,BigDecimal.ROUND_HALF_EVEN).doubleValue();
        // Whole results drop the ".0", so 10 / 5 returns "2" rather than "2.0".
        if((d1 - d1.intValue()) == 0) {
            return String.valueOf(d1.intValue());
        }
        return d1.toString();
    }

    /**
     * 显示距离方式
     */
    public static String formatDistance(float value, String text) {

        // Zero or negative distances return the unknown-distance label.
        if (value <= 0)
            return "未知距离";
        if (value < 1000) {
            // Under 1000 metres the value is formatted with the default-locale NumberFormat, which
            // may add grouping or up to three fraction digits.
            return NumberFormat.getInstance().format(value) + "m";
        } else {
            // Rounds to tenths of a kilometre; for example 1234 gives 12.34, which rounds to 12
            // and then 1.2, so the result is "1.2Km". 59960 rounds to 60.0 and returns the
            // caller's text.
            float temp = Math.round(value / 1000 * 10);
            temp = temp / 10;
            if (temp >= 60)
                return text;
            else {
                double dd = new BigDecimal(temp).setScale(1,
                        BigDecimal.ROUND_HALF_UP).doubleValue();
                return NumberFormat.getInstance().format(dd) + "Km";
            }
        }
    }

    /**
     * Values under 1000, negatives included, are returned unchanged. Exact thousands give whole
     * numbers, for example 2000 gives "2k". Others are divided at scale 10, so 1500 gives "1.5k"
     * and 1234 gives "1.234k".
     */
    public static String formatCount(long count) {
        if (count < 1000)
            return "" + count;
        if (count % 1000 == 0)
            return String.valueOf(count / 1000) + "k";
        return String.valueOf(divideDouble(count, 1000.0, 10)) + "k";
    }

    public static String formatCountK(long count) {
        return formatCount(count);
    }

    /**
     * Gender 2 gets the girl background and any other value gets the boy background. The text is
     * white in both cases and shows genValue.
     */
    public static void setGenderBadge(TextView mTextGens,int gender,int genValue){
        if(gender == 2){
            mTextGens.setTextColor(getColorRes(mTextGens.getContext(), R.color.white));
            mTextGens.setBackgroundResource(R.drawable.user_sex_girl);
        }else{
            mTextGens.setTextColor(getColorRes(mTextGens.getContext(), R.color.white));
            mTextGens.setBackgroundResource(R.drawable.user_sex_boy);
        }
        mTextGens.setText(String.valueOf(genValue));
    }


    /**
     * Uses a strict greater-than and integer division, so 1000 shows "1000", 1500 shows "1k" and
     * 2999 shows "2k". formatCount gives different results for the same values.
     */
    public static void setFormattedCount(TextView mTextFens, long count) {
        if(count > 1000){
            mTextFens.setText(count / 1000 + "k");
        }else{
            mTextFens.setText(String.valueOf(count));
        }
    }

    public static int getColorRes(Context context, int colorId){
        return ContextCompat.getColor(context,colorId);
    }

    public static Drawable getDrawableRes(Context context, int iconId){
        return ContextCompat.getDrawable(context,iconId);
    }

    /**
     * Keeps the aspect ratio by multiplying before dividing; for example 400×300 at target 200
     * gives 150. A width of 0 throws ArithmeticException.
     */
    public static int getScaledHeight(int width, int height, int targetWidth){
        return targetWidth * height / width;
    }

    /**
     * Gender 2 uses bands of 20 levels with five icons (0–19, 20–39, up to 80 and above). Other
     * genders use bands of 10 with ten icons (0–9 up to 90 and above). Negative levels fall into
     * band 0.
     */
    public static int getLevelIconRes(int genders, int level){
        int drawableId = 0;
        if(genders == 2){
            int sex = level / 20;
            if(sex <= 0){
                drawableId = R.drawable.user_level_girl_0;
            }else if(sex <= 1){
                drawableId = R.drawable.user_level_girl_1;
            }else if(sex <= 2){
                drawableId = R.drawable.user_level_girl_2;
            }else if(sex <= 3){
                drawableId = R.drawable.user_level_girl_3;
            }else{
                drawableId = R.drawable.user_level_girl_4;
            }
        }else{
            int sex = level / 10;
            if(sex <= 0){
                drawableId = R.drawable.user_level_boy_0;
            }else if(sex <= 1){
                drawableId = R.drawable.user_level_boy_1;
            }else if(sex <= 2){
                drawableId = R.drawable.user_level_boy_2;
            }else if(sex <= 3){
                drawableId = R.drawable.user_level_boy_3;
            }else if(sex <= 4){
                drawableId = R.drawable.user_level_boy_4;
            }else if(sex <= 5){
                drawableId = R.drawable.user_level_boy_5;
            }else if(sex <= 6){
                drawableId = R.drawable.user_level_boy_6;
            }else if(sex <= 7){
                drawableId = R.drawable.user_level_boy_7;
            }else if(sex <= 8){
                drawableId = R.drawable.user_level_boy_8;
            }else{
                drawableId = R.drawable.user_level_boy_9;
            }
        }
        return drawableId;
    }
    /**
     * Starts from icon_level, which is returned only when a gender-2 level is 30 or more. Gender 2
     * uses bands of 5: 0–4, 5–9, 10–14 and 15–19, and 20–29 both map to girl_4_new. Other genders
     * use bands of 10 up to boy_9_new at 90 and above.
     */
    public static int getLevelIconNewRes(int genders, int level){
        int drawableId = R.drawable.icon_level;
        if(genders == 2){
            int sex = level / 5;
            if(sex <= 0){
                drawableId = R.drawable.user_level_girl_0_new;
            }else if(sex <= 1){
                drawableId = R.drawable.user_level_girl_1_new;
            }else if(sex <= 2){
                drawableId = R.drawable.user_level_girl_2_new;
            }else if(sex <= 3){
                drawableId = R.drawable.user_level_girl_3_new;
            }else if(sex <= 4){
                drawableId = R.drawable.user_level_girl_4_new;
            }else if(sex <= 5){
                drawableId =R.drawable.user_level_girl_4_new;
            }
        }else{
            int sex = level / 10;
            if(sex <= 0){
                drawableId = R.drawable.user_level_boy_0_new;
            }else if(sex <= 1){
                drawableId = R.drawable.user_level_boy_1_new;
            }else if(sex <= 2){
                drawableId = R.drawable.user_level_boy_2_new;
            }else if(sex <= 3){
                drawableId = R.drawable.user_level_boy_3_new;
            }else if(sex <= 4){
                drawableId = R.drawable.user_level_boy_4_new;
            }else if(sex <= 5){
                drawableId = R.drawable.user_level_boy_5_new;
            }else if(sex <= 6){
                drawableId = R.drawable.user_level_boy_6_new;
            }else if(sex <= 7){
                drawableId = R.drawable.user_level_boy_7_new;
            }else if(sex <= 8){
                drawableId = R.drawable.user_level_boy_8_new;
            }else{
                drawableId = R.drawable.user_level_boy_9_new;
            }
        }
        return drawableId;
    }

    /**
     * Prefers the current Activity and uses the application context only when no Activity is
     * recorded, so this works from non-UI code as well.
     */
    public static String getString4(int resId){
        Activity activity = LoveClubApplication.currentActivity;
        if(activity!=null)
            return activity.getString(resId);
        else
            return AppContext.getContext().getString(resId);
    }
    public static String getString(int resId){
        return getString4(resId);
    }

    /**
     * Resolves a format string with the same Activity-then-application order as getString4.
     */
    public static String getFormattedString(int resId, Object... formatArgs){

        Activity activity = LoveClubApplication.currentActivity;
        if(activity!=null)
            return activity.getString(resId,formatArgs);
        else
            return AppContext.getContext().getString(resId,formatArgs);
    }

    /**
     * The bands here are reversed compared with getLevelIconRes. Gender 2 uses bands of 10 (40 and
     * above gives girl_4), and other genders use bands of 5 (45 and above gives boy_9). The text
     * always shows the raw level.
     */
    public static void setLevelBadge(TextView mTextLevel,int gender,int level){
        if(gender == 2){
            int sex = level / 10;
            if(sex <= 0){
                mTextLevel.setBackgroundResource(R.drawable.user_level_girl_0);
            }else if(sex <= 1){
                mTextLevel.setBackgroundResource(R.drawable.user_level_girl_1);
            }else if(sex <= 2){
                mTextLevel.setBackgroundResource(R.drawable.user_level_girl_2);
            }else if(sex <= 3){
                mTextLevel.setBackgroundResource(R.drawable.user_level_girl_3);
            }else{
                mTextLevel.setBackgroundResource(R.drawable.user_level_girl_4);
            }
        }else{
            int sex = level / 5;
            if(sex <= 0){
                mTextLevel.setBackgroundResource(R.drawable.user_level_boy_0);
            }else if(sex <= 1){
                mTextLevel.setBackgroundResource(R.drawable.user_level_boy_1);
            }else if(sex <= 2){
                mTextLevel.setBackgroundResource(R.drawable.user_level_boy_2);
            }else if(sex <= 3){
                mTextLevel.setBackgroundResource(R.drawable.user_level_boy_3);
            }else if(sex <= 4){
                mTextLevel.setBackgroundResource(R.drawable.user_level_boy_4);
            }else if(sex <= 5){
                mTextLevel.setBackgroundResource(R.drawable.user_level_boy_5);
            }else if(sex <= 6){
                mTextLevel.setBackgroundResource(R.drawable.user_level_boy_6);
            }else if(sex <= 7){
                mTextLevel.setBackgroundResource(R.drawable.user_level_boy_7);
            }else if(sex <= 8){
                mTextLevel.setBackgroundResource(R.drawable.user_level_boy_8);
            }else{
                mTextLevel.setBackgroundResource(R.drawable.user_level_boy_9);
            }
        }
        mTextLevel.setText(String.valueOf(level));
    }
    /**
     * Gender 2 shows the charm level and every other gender shows the wealth level.
     */
    public static void setLevelBadgeByGender(TextView mTextLevel,int gender,int wealthLev,int charmLev){

        if(gender == 2){
            setLevelBadge(mTextLevel,gender,charmLev);

        }else{
            setLevelBadge(mTextLevel,gender,wealthLev);

        }
    }
    public static void setHonorIcon(ImageView mIconHonor, RoomHonor value){
        // Hides the icon when there is no honor data or an empty list, so an earlier honor on a
        // reused view is not left showing.
        if(value == null || value.getU() == null || value.getU().size() <= 0){
            mIconHonor.setVisibility(View.GONE);
            return;
        }
        mIconHonor.setVisibility(View.VISIBLE);
        // Only the first honor in the list is shown, through a URL that DomainConfig builds under
        // the "user" type.
        String url = DomainConfig.getHonorImageUrl("user", value.getU().get(0).getHid());
        ImageLoader.loadDefaultImage(mIconHonor, url);
    }

    public static void setSweetLevelIcon(ImageView mSweetLevel, int level){
        // A negative level leaves the image as it was. Levels 0–3 use icon 1, 4–9 use icon 2, and
        // 10 and above keep the icon 3 default.
        if(level < 0) return;
        int resId = R.drawable.im_sweet_level_3_icon;
        switch (level){
            case 0:
            case 1:
            case 2:
            case 3:
                resId = R.drawable.im_sweet_level_1_icon;
                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                resId = R.drawable.im_sweet_level_2_icon;
                break;
            default:
                break;
        }
        mSweetLevel.setImageResource(resId);
    }

    /**
     * Loads a drawable resource through FrescoLoader with a fade duration of 150.
     */
    public static void loadAvatarById(SimpleDraweeView avatar, int placehold){
        ImageConfigBuilder builder = FrescoLoader.fromResource(AppContext.getContext(), placehold).imageConfig();
        builder.setFadeDuration(150);
        builder.build().into(avatar);
    }

    public static void loadAvatar(SimpleDraweeView avatar, String url){
        // Same fade setting as loadAvatarById, but the image comes from a URL.
        ImageConfigBuilder builder = FrescoLoader.fromUrl(url).imageConfig();
        builder.setFadeDuration(150);
        builder.build().into(avatar);
    }
    /**
     * normUrl is the low-resolution request shown until tapUri's image arrives. Passing the old
     * controller lets Fresco reuse it rather than build a new one.
     */
    public  static void setControllerWithUris(SimpleDraweeView draweeView,String normUrl,String tapUri){
        Uri uri1 = Uri.parse(normUrl);
        Uri uri2 = Uri.parse(tapUri);
        com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder cn = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder();
        com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder builder = cn.setLowResImageRequest(com.facebook.imagepipeline.request.ImageRequest.fromUri(uri1));
        builder = builder.setImageRequest(com.facebook.imagepipeline.request.ImageRequest.fromUri(uri2));
        builder = builder.setOldController(draweeView.getController());
        draweeView.setController(builder.build());
    }

    /**
     * The roles are swapped compared with setControllerWithUris: nextUri is the low-resolution
     * image shown first and currentUri is the final image. Animated images start playing on their
     * own.
     */
    public static void setControllerWithFlip(SimpleDraweeView draweeView,String currentUri, String nextUri){
        Uri uri1 = Uri.parse(currentUri);
        Uri uri2 = Uri.parse(nextUri);
        com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder cn = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder();
        com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder builder = cn.setLowResImageRequest(com.facebook.imagepipeline.request.ImageRequest.fromUri(uri2));
        builder = builder.setImageRequest(com.facebook.imagepipeline.request.ImageRequest.fromUri(uri1));
        builder = builder.setOldController(draweeView.getController());
        builder = builder.setAutoPlayAnimations(true);
        draweeView.setController(builder.build());
    }

    /**
     * Produces "package|label" pairs joined by commas, with the trailing comma removed. An empty
     * package list returns "". The system-app flag is computed but never appended.
     */
    public static String getInstalledAppsInfo() {
        StringBuilder sb = new StringBuilder();

        Context context = AppContext.getContext();

        PackageManager pm = context.getPackageManager();
        List<PackageInfo> installedList = pm.getInstalledPackages(0);
        //查询这些app的信息
        for (PackageInfo info : installedList) {
            boolean flag = (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;//true：系统软件，false：用户软件
            sb.append(info.packageName).append("|");
            String appName = info.applicationInfo.loadLabel(pm).toString();
            sb.append(appName);
            sb.append(",");
        }
        String infos = "";
        if (sb.toString().length() > 0) {
            infos = sb.toString().substring(0, sb.length() - 1);
        }
        return infos;
    }

    public static String getDeviceId(Context context){
        return LoveClubApplication.getInstance().getAppDeviceId();
    }


    public static String getMacAddress2(Context context) {
        String mac = "";
        try{
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // Any exception here, including a null WifiManager or connection info, makes the
            // method return "".
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            mac = wifiInfo.getMacAddress();
        }catch (Exception e){
            return "";
        }
        return mac;
    }

    /**
     * Adds uid and token only when both are present, and adds the IM token only on top of those
     * two, so a logged-out user gets an empty map.
     */
    public static HashMap<String,String> buildUserParams(){
        HashMap<String,String> params = new HashMap<>();
        UserLoginInfo userLoginInfo = UserLoginInfo.getInstance();
        int uid = userLoginInfo.getUid();
        String token = userLoginInfo.getToken();
        String imToken = AccountStore.getToken();
        if(uid!=0 && !TextUtils.isEmpty(token)){
            params.put("uid",uid+"");
            params.put("token",token);
            if(!TextUtils.isEmpty(imToken))
                params.put("_imtoken",imToken);
        }

        return params;
    }
    public static HashMap<String,String> buildRoomParams(){
        HashMap<String,String> params = new HashMap<>();
        UserLoginInfo userLoginInfo = UserLoginInfo.getInstance();
        int uid = userLoginInfo.getUid();
        String token = userLoginInfo.getToken();
        String imToken = AccountStore.getToken();
        // The room ids from RoomInfoCache are added whether or not the user is logged in. The
        // login fields follow the same rule as buildUserParams.
        params.put("chatRoomid", RoomInfoCache.getInstance().getChatRoomid());
        params.put("roomid", RoomInfoCache.getInstance().getRoomid());
        if(uid!=0 && !TextUtils.isEmpty(token)){
            params.put("uid",uid+"");
            params.put("token",token);
            if(!TextUtils.isEmpty(imToken))
                params.put("_imtoken",imToken);
        }

        return params;
    }

    /**
     * A 50dp corner radius on a rectangle gives rounded pill ends for views up to 100dp tall. The
     * gradient runs left to right, and Color.parseColor throws IllegalArgumentException for a
     * colour string it cannot parse.
     */
    public static Drawable createGradientDrawable(String color,String endColor){
        int cornerRadius =ScreenUtil.dip2px(50);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(cornerRadius);
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);//tl_br, t_b, tr_bl, r_l, br_tl, b_t, bl_tr,
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setColors(new int[]{Color.parseColor(color), Color.parseColor(endColor)});
        return gradientDrawable;
    }

}
