/*
 * Switches and reads the language used for the app's resources. changeLocale rewrites the
 * Resources configuration of the given context to a new locale. The two getters report the
 * language of that configuration or of the JVM default display locale.
 */
package com.ralleria.prophetkacou.utility;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public class LanguageHelper {

    public static void changeLocale(Context context, String cc) {

        Resources res = context.getResources();
        // Edits a copy, so the live configuration changes only through updateConfiguration below.
        Configuration configuration = new Configuration(res.getConfiguration());
        Locale locale = new Locale(cc);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            configuration.setLocale(locale);
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            context.createConfigurationContext(configuration);

        } else {
            configuration.locale = locale;
        }

        res.updateConfiguration(configuration, res.getDisplayMetrics());
    }

    public static String getLocalePhone(Resources res) {
        Configuration configuration = new Configuration(res.getConfiguration());
        // Returns only the language part, for example "fr" for a French-France locale.
        return configuration.locale.getLanguage();
    }

    public static String getLocaleApp() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return Locale.getDefault(Locale.Category.DISPLAY).getLanguage();
        else
            return Locale.getDefault().getLanguage();
    }
}
