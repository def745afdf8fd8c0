/*
 * Builds the country list for pickers from a JSON asset and looks up entries by key. loadCountries
 * reads the asset named by LocalManageUtil.getCountryFile, turns each object into a CountryBean
 * and then lets injectCurrentCountry add the device's country. countryNameByKey, indexOfKey and
 * defaultIndex each reload and reparse the file on every call, so their indices match a list from
 * loadCountries.
 */
package com.live.honey.module.regist.view;

import android.content.Context;
import android.text.TextUtils;

import com.elmelin.hiui.HJLOG;
import com.live.honey.bean.CountryBean;
import com.live.honey.util.lang.LocalManageUtil;
import com.welvavik.core.app.AppContext;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CountryDataUtil {
    /**
     * defaultKey is the key defaultIndex looks for; excludedCode is a device country code that
     * injectCurrentCountry never adds.
     */
    public static String defaultKey;
    public static String excludedCode;

    static {
        defaultKey = "KSA";
        excludedCode = "SA";
    }

    public static void injectCurrentCountry(List<CountryBean> countryList) {
        String countryCode = AppContext.getCountryCode();
        HJLOG.instance.debug("CountryDataUtil", "countryCode = " + countryCode);
        // The device country is added only when it is non-empty, differs from excludedCode and is
        // not already listed under its key.
        if ((!TextUtils.isEmpty(countryCode)) && (!TextUtils.equals(countryCode, excludedCode))) {
            CountryBean countryBean = new CountryBean();
            countryBean.setKey(countryCode);
            countryBean.setCountry(AppContext.getSystemDisplayCountry());
            boolean contains = false;
            for (CountryBean bean : countryList) {
                if (TextUtils.equals(countryCode, bean.getKey())) {
                    contains = true;
                    break;
                }
            }
            HJLOG.instance.debug("CountryDataUtil", "key = " + countryBean.getKey() + ", country = " + countryBean.getCountry());
            if (!contains) {
                // It goes in at index 2, or at the end of a shorter list: for a file of A, B, C
                // and device country XY, the result is A, B, XY, C.
                if (countryList.size() >= 2) {
                    countryList.add(2, countryBean);
                } else {
                    countryList.add(countryBean);
                }
            }
        }
    }

    public static String countryNameByKey(Context context, String key) {
        if (!TextUtils.isEmpty(key)) {
            for (CountryBean bean : loadCountries(context)) {
                if (TextUtils.equals(key, bean.getKey())) {
                    return bean.getCountry();
                }
            }
        }
        return null;
    }

    public static int indexOfKey(Context context, String key) {
        if (!TextUtils.isEmpty(key)) {
            List<CountryBean> countries = loadCountries(context);
            for (int i = 0; i < countries.size(); i++) {
                if (TextUtils.equals(key, countries.get(i).getKey())) {
                    return i;
                }
            }
        }
        // An empty or unknown key falls back to the position of defaultKey, which is 0 when that
        // key is absent too.
        return defaultIndex(context);
    }

    public static int defaultIndex(Context context) {
        List<CountryBean> countryList = loadCountries(context);
        for (int i = 0; i < countryList.size(); i++) {
            if (TextUtils.equals(defaultKey, countryList.get(i).getKey())) {
                return i;
            }
        }
        return 0;
    }

    public static List<CountryBean> loadCountries(Context context) {
        List<CountryBean> countryList = new ArrayList();
        try {
            // A parse error keeps the entries read before it and skips the injection, since both
            // sit inside the try block.
            JSONArray jsonArray = new JSONArray(readCountryFile(context));
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                CountryBean countryBean = new CountryBean();
                // optString returns an empty string for a missing field, so an entry without a key
                // or country is still added.
                countryBean.setKey(jsonObject.optString("key"));
                countryBean.setCountry(jsonObject.optString("country"));
                countryList.add(countryBean);
            }
            injectCurrentCountry(countryList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return countryList;
    }

    public static List<CountryBean> loadTestCountries(Context context) {
        List<CountryBean> countryList = new ArrayList();
        try {
            JSONArray jsonArray = new JSONArray(readTestCountryFile(context));
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                CountryBean countryBean = new CountryBean();
                countryBean.setKey(jsonObject.optString("key"));
                countryBean.setCountry(jsonObject.optString("country"));
                countryList.add(countryBean);
            }
            injectCurrentCountry(countryList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return countryList;
    }

    public static String readCountryFile(Context context) {
        try {
            String countryFile = LocalManageUtil.getCountryFile();
            InputStream open = context.getAssets().open(countryFile);
            // The whole asset is read in one call into a buffer sized by available(), and the
            // bytes are decoded with the platform default charset.
            byte[] buffer = new byte[open.available()];
            int size = open.read(buffer);
            open.close();
            return new String(buffer, 0, size);
        } catch (IOException e) {
            e.printStackTrace();
            // On a read error the list parses as empty, so loadCountries then holds only the
            // device country, if injectCurrentCountry adds it.
            return "[]";
        }
    }

    public static String readTestCountryFile(Context context) {
        try {
            // Reads the same way as readCountryFile, but from a fixed test asset instead of the
            // locale-chosen file.
            InputStream open = context.getAssets().open("country_en_test.json");
            byte[] buffer = new byte[open.available()];
            int size = open.read(buffer);
            open.close();
            return new String(buffer, 0, size);
        } catch (IOException e) {
            e.printStackTrace();
            return "[]";
        }
    }
}
