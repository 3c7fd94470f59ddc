/*
 * Saves the chosen two-letter language code in the default shared preferences and applies it as
 * the locale of the app's resources. setLanguage stores the code, then calls setLanguageLocale,
 * which reads it back; when nothing is stored, the us code is used. The preference key comes from
 * a string resource, so construction needs a Context.
 */
package rs.syrivel.ww1.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.v7.preference.PreferenceManager;
import android.util.DisplayMetrics;

import java.util.Locale;

import rs.syrivel.ww1.R;

public class LanguageSelectionUtil {

    /**
     * Default returned when no language is stored; isLanguageSet compares against it.
     */
    private static final String SP_LANGUAGE_IS_NOT_SELECTED = "";

    public final String LANGUAGE_CODE_US = "us";
    public final String LANGUAGE_CODE_HU = "hu";
    public final String LANGUAGE_CODE_RS = "rs";

    private final Context mContext;
    private final SharedPreferences mSharedPreferences;
    private final String mSpKeySelectedLanguage;

    public LanguageSelectionUtil(Context context) {
        mContext = context;
        mSpKeySelectedLanguage = context.getString(R.string.pref_selected_language_key);
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    private String getSelectedLanguage() {
        return mSharedPreferences.getString(mSpKeySelectedLanguage, SP_LANGUAGE_IS_NOT_SELECTED);
    }

    public boolean isLanguageSet() {
        return !getSelectedLanguage()
                .equals(SP_LANGUAGE_IS_NOT_SELECTED);
    }

    public void setLanguage(String language) {
        // Selected language is a two-letter code (e.g. hu).
        if (language == null || language.length() != 2) {
            return;
        }
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // Stored lowercased, so "HU" becomes "hu"; apply updates the in-memory value at once, so
        // the read in setLanguageLocale sees it.
        editor.putString(mSpKeySelectedLanguage, language.toLowerCase());
        editor.apply();

        setLanguageLocale();
    }

    public void setLanguageLocale() {
        // Falls back to us without storing it, so isLanguageSet stays false.
        String language = isLanguageSet()
                ? getSelectedLanguage().toLowerCase()
                : LANGUAGE_CODE_US;

        Resources resources = mContext.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(new Locale(language));
        resources.updateConfiguration(configuration, displayMetrics);
    }

}
