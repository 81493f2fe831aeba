/*
 * Static helpers that turn game values into Android view resources and apply them. Three lookup
 * methods map a number from 0 to 27 and a focus flag to one of two drawable families, falling back
 * to a fixed drawable for other numbers. setGenderView, dp2px, sp2px and getColor style or measure
 * a view from its own Resources and Context. Two loaders hand a URL to Glide, which fills an
 * ImageView asynchronously, showing a placeholder while loading and an error image on failure. No
 * state is kept between calls.
 */
package app.ui.helper;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.mz.luckygame.view.LuckyKeyboardNumberView;

import game.core.R;

/**
 * Declared final with only static members; each helper takes the view it works on, so callers need
 * no Context of their own.
 */
public final class KeyboardDrawables {

    /**
     * Resolves resId through the view's Resources, so the string follows the locale and
     * configuration the view was inflated with; an unknown id throws Resources.NotFoundException.
     */
    public static final String getString(View view, int resId) {
        String string = view.getResources().getString(resId);
        return string;
    }

    /**
     * Returns a drawable id for num: focus false picks the _nor image and focus true the _dis
     * image. Only 0 to 27 have entries; for example num 5 with focus true gives icon_number_5_dis,
     * while num 28 or -1 in either branch drops out of its switch to the fallback below.
     */
    public static final int queryDisImg(LuckyKeyboardNumberView view, boolean focus, int num) {
        // Both switches share one case list; a number added to the range must go into both
        // branches, and into the matching switches in queryImgFromNum and queryWinImgFromNum, or
        // it falls to the fallback.
        if (!focus) {
            switch(num) {
                case 0:
                    return R.drawable.icon_number_0_nor;
                case 1:
                    return R.drawable.icon_number_1_nor;
                case 2:
                    return R.drawable.icon_number_2_nor;
                case 3:
                    return R.drawable.icon_number_3_nor;
                case 4:
                    return R.drawable.icon_number_4_nor;
                case 5:
                    return R.drawable.icon_number_5_nor;
                case 6:
                    return R.drawable.icon_number_6_nor;
                case 7:
                    return R.drawable.icon_number_7_nor;
                case 8:
                    return R.drawable.icon_number_8_nor;
                case 9:
                    return R.drawable.icon_number_9_nor;
                case 10:
                    return R.drawable.icon_number_10_nor;
                case 11:
                    return R.drawable.icon_number_11_nor;
                case 12:
                    return R.drawable.icon_number_12_nor;
                case 13:
                    return R.drawable.icon_number_13_nor;
                case 14:
                    return R.drawable.icon_number_14_nor;
                case 15:
                    return R.drawable.icon_number_15_nor;
                case 16:
                    return R.drawable.icon_number_16_nor;
                case 17:
                    return R.drawable.icon_number_17_nor;
                case 18:
                    return R.drawable.icon_number_18_nor;
                case 19:
                    return R.drawable.icon_number_19_nor;
                case 20:
                    return R.drawable.icon_number_20_nor;
                case 21:
                    return R.drawable.icon_number_21_nor;
                case 22:
                    return R.drawable.icon_number_22_nor;
                case 23:
                    return R.drawable.icon_number_23_nor;
                case 24:
                    return R.drawable.icon_number_24_nor;
                case 25:
                    return R.drawable.icon_number_25_nor;
                case 26:
                    return R.drawable.icon_number_26_nor;
                case 27:
                    return R.drawable.icon_number_27_nor;
            }
        } else {
            switch(num) {
                case 0:
                    return R.drawable.icon_number_0_dis;
                case 1:
                    return R.drawable.icon_number_1_dis;
                case 2:
                    return R.drawable.icon_number_2_dis;
                case 3:
                    return R.drawable.icon_number_3_dis;
                case 4:
                    return R.drawable.icon_number_4_dis;
                case 5:
                    return R.drawable.icon_number_5_dis;
                case 6:
                    return R.drawable.icon_number_6_dis;
                case 7:
                    return R.drawable.icon_number_7_dis;
                case 8:
                    return R.drawable.icon_number_8_dis;
                case 9:
                    return R.drawable.icon_number_9_dis;
                case 10:
                    return R.drawable.icon_number_10_dis;
                case 11:
                    return R.drawable.icon_number_11_dis;
                case 12:
                    return R.drawable.icon_number_12_dis;
                case 13:
                    return R.drawable.icon_number_13_dis;
                case 14:
                    return R.drawable.icon_number_14_dis;
                case 15:
                    return R.drawable.icon_number_15_dis;
                case 16:
                    return R.drawable.icon_number_16_dis;
                case 17:
                    return R.drawable.icon_number_17_dis;
                case 18:
                    return R.drawable.icon_number_18_dis;
                case 19:
                    return R.drawable.icon_number_19_dis;
                case 20:
                    return R.drawable.icon_number_20_dis;
                case 21:
                    return R.drawable.icon_number_21_dis;
                case 22:
                    return R.drawable.icon_number_22_dis;
                case 23:
                    return R.drawable.icon_number_23_dis;
                case 24:
                    return R.drawable.icon_number_24_dis;
                case 25:
                    return R.drawable.icon_number_25_dis;
                case 26:
                    return R.drawable.icon_number_26_dis;
                case 27:
                    return R.drawable.icon_number_27_dis;
            }
        }

        // Reached only when num lies outside 0 to 27; both branches then show the unfocused 0
        // image, so an out-of-range number looks like a 0 rather than failing.
        return R.drawable.icon_number_0_nor;
    }

    /**
     * Same lookup as queryDisImg, but a focused number uses the _sel family instead of _dis, while
     * an unfocused one gets the same _nor image; num 12 gives icon_number_12_nor when focus is
     * false and icon_number_12_sel when true.
     */
    public static final int queryImgFromNum(LuckyKeyboardNumberView view, boolean focus, int num) {
        if (!focus) {
            switch(num) {
                case 0:
                    return R.drawable.icon_number_0_nor;
                case 1:
                    return R.drawable.icon_number_1_nor;
                case 2:
                    return R.drawable.icon_number_2_nor;
                case 3:
                    return R.drawable.icon_number_3_nor;
                case 4:
                    return R.drawable.icon_number_4_nor;
                case 5:
                    return R.drawable.icon_number_5_nor;
                case 6:
                    return R.drawable.icon_number_6_nor;
                case 7:
                    return R.drawable.icon_number_7_nor;
                case 8:
                    return R.drawable.icon_number_8_nor;
                case 9:
                    return R.drawable.icon_number_9_nor;
                case 10:
                    return R.drawable.icon_number_10_nor;
                case 11:
                    return R.drawable.icon_number_11_nor;
                case 12:
                    return R.drawable.icon_number_12_nor;
                case 13:
                    return R.drawable.icon_number_13_nor;
                case 14:
                    return R.drawable.icon_number_14_nor;
                case 15:
                    return R.drawable.icon_number_15_nor;
                case 16:
                    return R.drawable.icon_number_16_nor;
                case 17:
                    return R.drawable.icon_number_17_nor;
                case 18:
                    return R.drawable.icon_number_18_nor;
                case 19:
                    return R.drawable.icon_number_19_nor;
                case 20:
                    return R.drawable.icon_number_20_nor;
                case 21:
                    return R.drawable.icon_number_21_nor;
                case 22:
                    return R.drawable.icon_number_22_nor;
                case 23:
                    return R.drawable.icon_number_23_nor;
                case 24:
                    return R.drawable.icon_number_24_nor;
                case 25:
                    return R.drawable.icon_number_25_nor;
                case 26:
                    return R.drawable.icon_number_26_nor;
                case 27:
                    return R.drawable.icon_number_27_nor;
            }
        } else {
            // Focused branch: _sel images for 0 to 27; other values leave the switch without a
            // match.
            switch(num) {
                case 0:
                    return R.drawable.icon_number_0_sel;
                case 1:
                    return R.drawable.icon_number_1_sel;
                case 2:
                    return R.drawable.icon_number_2_sel;
                case 3:
                    return R.drawable.icon_number_3_sel;
                case 4:
                    return R.drawable.icon_number_4_sel;
                case 5:
                    return R.drawable.icon_number_5_sel;
                case 6:
                    return R.drawable.icon_number_6_sel;
                case 7:
                    return R.drawable.icon_number_7_sel;
                case 8:
                    return R.drawable.icon_number_8_sel;
                case 9:
                    return R.drawable.icon_number_9_sel;
                case 10:
                    return R.drawable.icon_number_10_sel;
                case 11:
                    return R.drawable.icon_number_11_sel;
                case 12:
                    return R.drawable.icon_number_12_sel;
                case 13:
                    return R.drawable.icon_number_13_sel;
                case 14:
                    return R.drawable.icon_number_14_sel;
                case 15:
                    return R.drawable.icon_number_15_sel;
                case 16:
                    return R.drawable.icon_number_16_sel;
                case 17:
                    return R.drawable.icon_number_17_sel;
                case 18:
                    return R.drawable.icon_number_18_sel;
                case 19:
                    return R.drawable.icon_number_19_sel;
                case 20:
                    return R.drawable.icon_number_20_sel;
                case 21:
                    return R.drawable.icon_number_21_sel;
                case 22:
                    return R.drawable.icon_number_22_sel;
                case 23:
                    return R.drawable.icon_number_23_sel;
                case 24:
                    return R.drawable.icon_number_24_sel;
                case 25:
                    return R.drawable.icon_number_25_sel;
                case 26:
                    return R.drawable.icon_number_26_sel;
                case 27:
                    return R.drawable.icon_number_27_sel;
            }
        }

        // Same fallback as queryDisImg: any number outside 0 to 27, focused or not, shows the
        // unfocused 0 image.
        return R.drawable.icon_number_0_nor;
    }

    /**
     * Picks from two highlight families: focus false gives the _foc_g image and focus true the
     * _foc image, so num 3 maps to icon_number_3_foc_g or icon_number_3_foc. Unlike the other two
     * lookups, the focused switch has its own default, so the fallback is decided per branch.
     */
    public static final int queryWinImgFromNum(LuckyKeyboardNumberView view, boolean focus, int num) {
        if (!focus) {
            // This branch has no default; a num outside 0 to 27 leaves the switch and reaches the
            // return at the end of the method.
            switch(num) {
                case 0:
                    return R.drawable.icon_number_0_foc_g;
                case 1:
                    return R.drawable.icon_number_1_foc_g;
                case 2:
                    return R.drawable.icon_number_2_foc_g;
                case 3:
                    return R.drawable.icon_number_3_foc_g;
                case 4:
                    return R.drawable.icon_number_4_foc_g;
                case 5:
                    return R.drawable.icon_number_5_foc_g;
                case 6:
                    return R.drawable.icon_number_6_foc_g;
                case 7:
                    return R.drawable.icon_number_7_foc_g;
                case 8:
                    return R.drawable.icon_number_8_foc_g;
                case 9:
                    return R.drawable.icon_number_9_foc_g;
                case 10:
                    return R.drawable.icon_number_10_foc_g;
                case 11:
                    return R.drawable.icon_number_11_foc_g;
                case 12:
                    return R.drawable.icon_number_12_foc_g;
                case 13:
                    return R.drawable.icon_number_13_foc_g;
                case 14:
                    return R.drawable.icon_number_14_foc_g;
                case 15:
                    return R.drawable.icon_number_15_foc_g;
                case 16:
                    return R.drawable.icon_number_16_foc_g;
                case 17:
                    return R.drawable.icon_number_17_foc_g;
                case 18:
                    return R.drawable.icon_number_18_foc_g;
                case 19:
                    return R.drawable.icon_number_19_foc_g;
                case 20:
                    return R.drawable.icon_number_20_foc_g;
                case 21:
                    return R.drawable.icon_number_21_foc_g;
                case 22:
                    return R.drawable.icon_number_22_foc_g;
                case 23:
                    return R.drawable.icon_number_23_foc_g;
                case 24:
                    return R.drawable.icon_number_24_foc_g;
                case 25:
                    return R.drawable.icon_number_25_foc_g;
                case 26:
                    return R.drawable.icon_number_26_foc_g;
                case 27:
                    return R.drawable.icon_number_27_foc_g;
            }
        } else {
            switch(num) {
                case 0:
                    return R.drawable.icon_number_0_foc;
                case 1:
                    return R.drawable.icon_number_1_foc;
                case 2:
                    return R.drawable.icon_number_2_foc;
                case 3:
                    return R.drawable.icon_number_3_foc;
                case 4:
                    return R.drawable.icon_number_4_foc;
                case 5:
                    return R.drawable.icon_number_5_foc;
                case 6:
                    return R.drawable.icon_number_6_foc;
                case 7:
                    return R.drawable.icon_number_7_foc;
                case 8:
                    return R.drawable.icon_number_8_foc;
                case 9:
                    return R.drawable.icon_number_9_foc;
                case 10:
                    return R.drawable.icon_number_10_foc;
                case 11:
                    return R.drawable.icon_number_11_foc;
                case 12:
                    return R.drawable.icon_number_12_foc;
                case 13:
                    return R.drawable.icon_number_13_foc;
                case 14:
                    return R.drawable.icon_number_14_foc;
                case 15:
                    return R.drawable.icon_number_15_foc;
                case 16:
                    return R.drawable.icon_number_16_foc;
                case 17:
                    return R.drawable.icon_number_17_foc;
                case 18:
                    return R.drawable.icon_number_18_foc;
                case 19:
                    return R.drawable.icon_number_19_foc;
                case 20:
                    return R.drawable.icon_number_20_foc;
                case 21:
                    return R.drawable.icon_number_21_foc;
                case 22:
                    return R.drawable.icon_number_22_foc;
                case 23:
                    return R.drawable.icon_number_23_foc;
                case 24:
                    return R.drawable.icon_number_24_foc;
                case 25:
                    return R.drawable.icon_number_25_foc;
                case 26:
                    return R.drawable.icon_number_26_foc;
                case 27:
                    return R.drawable.icon_number_27_foc;
                // Focused out-of-range numbers end here with the focused 0 image, so this branch
                // never reaches the trailing return.
                default:
                    return R.drawable.icon_number_0_foc;
            }
        }

        // Only unfocused numbers outside 0 to 27 reach this line, and they get the _foc_g image
        // for 0.
        return R.drawable.icon_number_0_foc_g;
    }

    /**
     * Styles a small badge: gender chooses the background drawable and text color, and the text is
     * the age as a decimal string. For example, gender 2 with age 23 shows "23" on the female
     * background in the female color.
     */
    public static final void setGenderView(TextView textView, int gender, int age) {
        // Only the value 2 selects the female style; every other value, including 0, 1 or an
        // unknown code, falls to default and gets the male style.
        switch(gender) {
            case 2:
                textView.setBackgroundResource(R.drawable.luck_icon_gender_female);
                // The color is resolved through the text view's own Context, so themed color
                // resources follow that view's theme.
                textView.setTextColor(getColor(textView, R.color.luck_age_female_color));
                break;
            default:
                textView.setBackgroundResource(R.drawable.luck_icon_gender_male);
                textView.setTextColor(getColor(textView, R.color.luck_age_male_color));
        }

        // String.valueOf keeps the int from being taken as a string resource id by the
        // setText(int) overload.
        textView.setText(String.valueOf(age));
    }

    /**
     * Converts density-independent pixels to whole pixels with the display metrics of the view's
     * Resources.
     */
    public static final int dp2px(View view, float value) {
        Resources resources = view.getResources();
        // px = value × density; 10dp at density 2.75 gives 27.5.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.getDisplayMetrics());
        // The cast truncates toward zero: the 27.5 above becomes 27, 0.3dp at density 2.75 (0.825)
        // becomes 0, and -10dp gives -27.
        return (int)px;
    }

    /**
     * Converts scale-independent pixels, used for text sizes, to whole pixels; unlike dp2px, the
     * result grows when the user raises the system font size.
     */
    public static final int sp2px(View view, float value) {
        Resources resources = view.getResources();
        // The user's font scale also applies; 14sp at scaledDensity 3.0 gives 42. The result is
        // truncated like dp2px.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.getDisplayMetrics());
        // The cast drops the fraction: 13sp at scaledDensity 2.75 gives 35.75 and returns 35.
        return (int)px;
    }

    /**
     * ContextCompat.getColor reads the color with the theme of the view's Context where the
     * platform supports it, and throws Resources.NotFoundException for an unknown id.
     */
    public static final int getColor(View view, int colorResId) {
        int color = ContextCompat.getColor(view.getContext(), colorResId);
        return color;
    }

    //load image from url
    public static final void loadImage(ImageView imageView, String url) {
        // Glide.with on the view's Context ties the request to that context's lifecycle, so the
        // load is paused or cleared along with it.
        RequestBuilder<Drawable> builder = Glide.with(imageView.getContext()).load(url);

        // A fresh RequestOptions is built on each call, so the settings below apply only to this
        // request.
        RequestOptions options = new RequestOptions();
        // The chained calls change options itself, so their return value need not be kept. The
        // placeholder shows while loading, and the error image replaces it if the load fails.
        // RESOURCE keeps only the decoded, transformed result on disk, not the original download.
        options.error(R.drawable.luck_default_img_bg).placeholder(R.drawable.luck_default_img_bg)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        // into() cancels any earlier Glide load on this ImageView and starts this one; the image
        // arrives later on the main thread, so the method returns before the view shows it.
        builder.apply(options).into(imageView);
    }

    //load circle image by url
    public static final void loadCircleImage(ImageView imageview, String url) {
        // Same request setup as loadImage; the view's Context again scopes the load.
        RequestBuilder<Drawable> builder = Glide.with(imageview.getContext()).load(url);

        // bitmapTransform builds options that apply CircleCrop, which crops the image to the
        // centered circle of its shorter side and leaves the corners transparent.
        RequestOptions option = RequestOptions.bitmapTransform(new CircleCrop());
        // The transform is not applied to the placeholder and error images, so they keep their own
        // shape while the loaded picture is round. RESOURCE stores the already-cropped result, so
        // later loads of the same URL skip the crop.
        option.error(R.drawable.luck_default_img_bg).placeholder(R.drawable.luck_default_img_bg)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);//设置缓存

        // As in loadImage, into() replaces any earlier request on the view, and the call returns
        // before the image shows.
        builder.apply(option).into(imageview);
    }
}
