/*
 * Gives the device language index for the default locale, and the system 24-hour setting. The
 * settings sync chain in BleDataUtils sends both.
 */
package com.selviro.blue.temp.util;

import android.text.format.DateFormat;

import com.selviro.blue.app.BaseBlueApplication;

import java.util.Locale;

public class LanguageUtil {
    public static int getLanguage(){
        int type = 0;
        Locale locale = Locale.getDefault();
        String country = locale.getCountry();//获取国家 CN US
        // Only the country is checked, not the language. A French locale for country CA therefore
        // gets 1 (English), and a locale with an empty country also gets 1.
        switch (country){
            case "CN":   type=0; break; //简体
            case "US":
            case "GB":    type=1; break;//"en":美国   简单英文
            // TW has its own index (2), separate from CN (0).
            case "TW":    type=2; break;
            case "JP":   type=3; break;
            case "FR":   type=4; break;
            case "DE":   type=5; break;
            case "IT":   type=6; break;
            case "ES":   type=7; break;
            case "PT":   type=8; break;
            case "RU":   type=9; break;//俄语
            default: type=1; break;//其他默认英文
        }
        return type;
    }

    public static boolean is24(){
        return DateFormat.is24HourFormat(BaseBlueApplication.getApplication());
    }
}
