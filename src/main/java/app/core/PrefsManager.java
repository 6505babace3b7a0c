/*
 * Wraps one private SharedPreferences file with typed get and set methods. Each method opens the
 * file by name and logs the key and value. The single instance comes from SingletonHolder, and
 * init must be given a Context before any get or set; otherwise context is null.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.annotation.RequiresApi;

public class PrefsManager {
    /**
     * Set only by init; every read and write below uses it.
     */
    public Context context;

    public static PrefsManager getInstance (){
        return SingletonHolder.instance;
    }

    public void init(Context context){
        this.context = context;
    }

    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    public void agreePrivacyPolicy(){
        setBoolean(PrefKey.AgreePrivacyPolicy.getKey(), true);
    }

    public boolean isAgreePrivacyPolicy(){
        return getBoolean(PrefKey.AgreePrivacyPolicy.getKey());
    }

    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    public void saveFirstBoot(){
        // Stores false, so isFirstBoot keeps returning true until this has been called once.
        setBoolean(PrefKey.FirstBoot.getKey(), false);
    }

    public boolean isFirstBoot(){
        // Defaults to true when the key was never written.
        return getBoolean(PrefKey.FirstBoot.getKey(), true);
    }

    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    public void setBoolean(String key, boolean value) {
        // The file is reopened on every call. apply updates the in-memory values at once and
        // writes to disk in the background, so a following get already sees the new value.
        SharedPreferences settings = context.getSharedPreferences("GuandanPrefsFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        editor.apply();
        LogUtil.i("SharedPreferencesManager" + "setBoolean " +
                "key=" + key +"," +
                "value=" + value
        );
    }

    public boolean getBoolean(String key) {
        // A key that was never written reads as false.
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        SharedPreferences settings = context.getSharedPreferences("GuandanPrefsFile", Context.MODE_PRIVATE);
        boolean value = settings.getBoolean(key, defValue);
        LogUtil.i("SharedPreferencesManager" + "getBoolean " +
                "key=" + key +"," +
                "value=" + value
        );
        return value;
    }

    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    public void setInt(String key, int value) {
        SharedPreferences settings = context.getSharedPreferences("GuandanPrefsFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        editor.apply();

        LogUtil.i("SharedPreferencesManager" + "setInt " +
                "key=" + key +"," +
                "value=[" + value + "]"
        );
    }

    public int getInt(String key) {
        SharedPreferences settings = context.getSharedPreferences("GuandanPrefsFile", Context.MODE_PRIVATE);
        // A key that was never written reads as 0.
        int value = settings.getInt(key, 0);
        LogUtil.i("SharedPreferencesManager" + "getInt " +
                "key=" + key +"," +
                "value=[" + value + "]"
        );
        return value;
    }

    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    public void setString(String key, String value) {
        SharedPreferences settings = context.getSharedPreferences("GuandanPrefsFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.apply();
        LogUtil.i("SharedPreferencesManager" + "setString " +
                "key=" + key +"," +
                "value=" + value
        );
    }

    public String getString(String key) {
        SharedPreferences settings = context.getSharedPreferences("GuandanPrefsFile", Context.MODE_PRIVATE);

        // A key that was never written reads as an empty string, not null.
        String value = settings.getString(key, "");
        LogUtil.i("SharedPreferencesManager" + "getString " +
                "key=" + key +"," +
                "value=[" + value + "]"
        );
        return value;
    }
}
