/*
 * Keeps the chosen language as an index in private preferences and turns it into a Locale. Index
 * 0, or any index out of range, follows the system default. getLanguage reduces the locale to the
 * codes the settings use. isChinese, isEnglish and the order and gender checks build on
 * getLanguage. applyLanguage writes the locale into a context's resource configuration.
 */
package com.zenroro.club.sv.util.locale;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.zenroro.club.sv.util.app.AppContext;

import java.util.Locale;

/**
 * The app's language: one of LANGUAGES chosen in the settings (saved), else the system's.
 */
public class LocaleManager {
    /** setLanguage(n) picks LANGUAGES[n - 1]; 0 follows the system. */
    private static final String[] LANGUAGES = {"zh-CN", "zh-TW", "en", "ms"};
    /**
     * Created once, lazily. Both init and getInstance are synchronized, so only one instance is
     * built.
     */
    private static LocaleManager instance;
    private final SharedPreferences sp;

    private LocaleManager(Context context) {
        sp = context.getSharedPreferences("locale_sp", Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            // The application context is stored, so the preferences are not tied to whatever
            // context the caller passes.
            instance = new LocaleManager(context.getApplicationContext());
        }
    }

    public static synchronized LocaleManager getInstance() {
        if (instance == null) {
            init(AppContext.getContext());
        }
        return instance;
    }

    /**
     * The index is written with commit before applyLanguage reads it back. With save false the
     * argument is not read: the language already stored is applied again.
     */
    public void setLanguage(int language, boolean save) {
        if (save) {
            sp.edit().putInt("language", language).commit();
        }
        applyLanguage(AppContext.getContext());
    }

    public Locale getLocale() {
        // For example, 2 gives LANGUAGES[1], "zh-TW". Stored values of 0, 5 or -1 all return
        // Locale.getDefault().
        int index = sp.getInt("language", 0);
        if (index > 0 && index <= LANGUAGES.length) {
            return Locale.forLanguageTag(LANGUAGES[index - 1]);
        }
        return Locale.getDefault();
    }

    /** The language code as the settings list it ("zh-CN", "zh-TW", "en", "ms", ...). */
    public String getLanguage() {
        Locale locale = getLocale();
        String lang = locale.getLanguage();
        if ("zh".equals(lang)) {
            String country = locale.getCountry();
            // Taiwan, Hong Kong or the Hant script map to "zh-TW". Any other Chinese locale, such
            // as plain "zh" or "zh-SG", maps to "zh-CN".
            return "TW".equals(country) || "HK".equals(country) || "Hant".equals(locale.getScript()) ? "zh-TW" : "zh-CN";
        }
        // Other languages give only the language code, so "en-GB" becomes "en" and "ms" stays
        // "ms".
        return lang;
    }

    public String getLang() {
        return getLanguage();
    }

    public String getCountry() {
        return getLocale().getCountry();
    }

    public String getLanguageTag() {
        return getLocale().toLanguageTag();
    }

    public boolean isChinese() {
        return getLanguage().startsWith("zh");
    }

    public boolean isEnglish() {
        return "en".equals(getLanguage());
    }

    /** Whether a score is written before its label; Chinese puts the label first. */
    public boolean isScoreFirstOrder() {
        return !isChinese();
    }

    /** Whether the language's texts differ by the person's sex. */
    public boolean usesGenderedText() {
        return isChinese();
    }

    public void applyLanguage(Context context) {
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        // The live Configuration object is changed in place and then pushed back. Only the given
        // context's resources are updated.
        config.setLocale(getLocale());
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
