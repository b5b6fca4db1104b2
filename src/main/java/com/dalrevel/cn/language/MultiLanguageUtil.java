package com.dalrevel.cn.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.blankj.utilcode.util.SPUtils;
import com.dalrevel.cn.common.Constant;

import java.util.Locale;

/**
 * The language the user chose (a LanguageType code, saved under Constant.SP_SAVE_LANGUAGE in the
 * other-info store, which logging out keeps); 0 follows the system. Texts and the "lang" request
 * parameter both follow it.
 */
public class MultiLanguageUtil {

    private static MultiLanguageUtil sInstance;
    private Context mContext;

    public static void init(Context context) {
        // Keeps the application context, so no activity is held. Until this runs, setConfiguration
        // does nothing.
        getInstance().mContext = context.getApplicationContext();
    }

    public static synchronized MultiLanguageUtil getInstance() {
        if (sInstance == null) {
            sInstance = new MultiLanguageUtil();
        }
        return sInstance;
    }

    /**
     * 当前选择的语言,LanguageType
     */
    public int getLanguageType() {
        // An unset key reads as LANGUAGE_FOLLOW_SYSTEM.
        return SPUtils.getInstance(Constant.UE_TOKEN_PREFERENCE_OTHER_INFO)
                .getInt(Constant.SP_SAVE_LANGUAGE, LanguageType.LANGUAGE_FOLLOW_SYSTEM);
    }

    /**
     * 切换语言,保存并应用到应用的资源
     */
    public void updateLanguage(int languageType) {
        // Saved first, because setConfiguration reads the choice back from the store.
        SPUtils.getInstance(Constant.UE_TOKEN_PREFERENCE_OTHER_INFO).put(Constant.SP_SAVE_LANGUAGE, languageType);
        setConfiguration();
    }

    public Locale getLanguageLocale() {
        return toLocale(getLanguageType());
    }

    /**
     * The "lang" request parameter: "zh-CN", "zh-TW" or "en", the language the texts are shown in.
     */
    public String getParams() {
        Locale locale = getLanguageLocale();
        if ("en".equals(locale.getLanguage())) {
            return "en";
        }
        // Every non-English language lands here, e.g. a French system locale gives "zh-CN",
        // matching the simplified texts shown.
        return isTraditional(locale) ? "zh-TW" : "zh-CN";
    }

    /**
     * Applies the chosen language to the application's resources.
     */
    public void setConfiguration() {
        if (mContext == null) {
            return;
        }
        Locale locale = getLanguageLocale();
        Resources resources = mContext.getResources();
        Configuration configuration = resources.getConfiguration();
        // Changes the resources' own Configuration object in place.
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Wraps an activity's base context in the chosen language.
     */
    public static Context attachBaseContext(Context context) {
        // Same file and key as getLanguageType, read from the given context, so this works without
        // init.
        int type = context.getSharedPreferences(Constant.UE_TOKEN_PREFERENCE_OTHER_INFO, Context.MODE_PRIVATE)
                .getInt(Constant.SP_SAVE_LANGUAGE, LanguageType.LANGUAGE_FOLLOW_SYSTEM);
        // Copied so the incoming context's configuration stays unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(toLocale(type));
        return context.createConfigurationContext(configuration);
    }

    private static Locale toLocale(int languageType) {
        switch (languageType) {
            case LanguageType.LANGUAGE_EN:
                return Locale.ENGLISH;
            case LanguageType.LANGUAGE_CHINESE_SIMPLIFIED:
                return Locale.SIMPLIFIED_CHINESE;
            case LanguageType.LANGUAGE_CHINESE_TRADITIONAL:
                return Locale.TRADITIONAL_CHINESE;
            default:
                // Every other code, LANGUAGE_FOLLOW_SYSTEM included, takes the system language.
                return getSystemLocale();
        }
    }

    /**
     * The system language; one the app has no texts for shows the default, simplified Chinese.
     */
    private static Locale getSystemLocale() {
        Configuration system = Resources.getSystem().getConfiguration();
        // getLocales exists only from API 24; older systems expose a single locale field.
        Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? system.getLocales().get(0) : system.locale;
        if ("en".equals(locale.getLanguage())) {
            return locale;
        }
        return isTraditional(locale) ? Locale.TRADITIONAL_CHINESE : Locale.SIMPLIFIED_CHINESE;
    }

    private static boolean isTraditional(Locale locale) {
        // zh-Hant, zh-TW, zh-HK and zh-MO count as traditional; zh-CN and plain zh do not.
        if (!"zh".equals(locale.getLanguage())) {
            return false;
        }
        String country = locale.getCountry();
        return "Hant".equals(locale.getScript()) || "TW".equals(country) || "HK".equals(country) || "MO".equals(country);
    }
}
