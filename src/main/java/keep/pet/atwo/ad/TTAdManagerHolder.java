/*
 * Keeps whether personalised recommendations are on (on until turned off), across restarts.
 */
package keep.pet.atwo.ad;

import android.content.Context;
import android.content.SharedPreferences;

import keep.pet.atwo.App;

public class TTAdManagerHolder {
    private static SharedPreferences preferences() {
        return App.getContext().getSharedPreferences("ad", Context.MODE_PRIVATE);
    }

    public static boolean getNoticeState() {
        return preferences().getBoolean("notice", true);
    }

    public static void updateNotice(boolean state) {
        preferences().edit().putBoolean("notice", state).apply();
    }
}
