/*
 * Checks four parts of the app core separately: activity tracking, typed preferences, the saved
 * language, and per-kind chat limits read from a payment config parsed with Gson.
 */
package com.zenroro.club.core;

import static org.junit.Assert.*;

import android.app.Activity;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.zenroro.club.sv.bean.http.pay.PayProportionResponse;
import com.zenroro.club.sv.util.SpUtils;
import com.zenroro.club.sv.util.locale.LocaleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's core: its Application and the stack, prefs, language and chat limits it keeps. */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    @Test
    public void applicationTracksOpenActivities() {
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        // Building the second activity makes it LoveClubApplication.currentActivity and leaves the
        // first just below it in ActivityStack.
        assertSame(second, LoveClubApplication.currentActivity);
        assertSame(first, ActivityStack.getPreviousActivity(second));
        // finishUntil(second) finishes the earlier activity and leaves second open.
        ActivityStack.finishUntil(second);
        assertTrue(first.isFinishing());
        assertFalse(second.isFinishing());
    }

    @Test
    public void prefsKeepTheTypeOfTheDefault() {
        // The type of the default passed to get decides how the stored value is read back, so 5
        // returns as an int and true as a boolean.
        SpUtils sp = SpUtils.getInstance(LoveClubApplication.getInstance(), "file_settings");
        sp.put("n", 5);
        sp.put("b", true);
        assertEquals(5, sp.get("n", 0));
        assertEquals(true, sp.get("b", false));
        assertEquals("x", sp.get("missing", "x"));
        // After clear, the stored 5 is gone and the int default comes back.
        sp.clear();
        assertEquals(0, sp.get("n", 0));
    }

    @Test
    public void chosenLanguageIsSavedAndOneBased() {
        // Language indexes start at one: 3 gives en and 2 gives zh-TW.
        LocaleManager.getInstance().setLanguage(3, true);
        assertEquals("en", LocaleManager.getInstance().getLanguage());
        assertFalse(LocaleManager.getInstance().isChinese());
        LocaleManager.getInstance().setLanguage(2, true);
        assertEquals("zh-TW", LocaleManager.getInstance().getLanguage());
        assertTrue(LocaleManager.getInstance().usesGenderedText());
    }

    @Test
    public void chatKindIsLimitedUntilEveryConditionIsMet() {
        // The JSON sets an "and" rule on images only: sweet_level 2, coin 10, energy 0.
        PayProportionResponse.PayBean bean = new Gson().fromJson(
                "{\"im_limit\":{\"img\":{\"and\":{\"sweet_level\":2,\"coin\":10,\"energy\":0}}}}",
                PayProportionResponse.PayBean.class);
        MessageInterceptor interceptor = new MessageInterceptor();
        interceptor.onPayProportion(bean);
        // checkLimit returns true while the sender is still limited. Level 1 falls short whatever
        // the coins, and level 2 with 9 coins lacks one coin. Level 2 with 10 coins meets every
        // condition, so images go through. Text has no rule in the JSON and is not limited even at
        // zero.
        assertTrue(interceptor.checkLimit(MsgTypeEnum.image, 1, 100, 0));
        assertTrue(interceptor.checkLimit(MsgTypeEnum.image, 2, 9, 0));
        assertFalse(interceptor.checkLimit(MsgTypeEnum.image, 2, 10, 0));
        assertFalse(interceptor.checkLimit(MsgTypeEnum.text, 0, 0, 0));
    }
}
