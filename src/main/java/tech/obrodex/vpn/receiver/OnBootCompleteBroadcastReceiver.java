/*
 * Resets the "click" flag to false in both the "Interstitial" and "banner" private preferences
 * files on each broadcast, the same two flags the other two receivers clear one at a time. The
 * intent's action does not change what it does.
 */
package tech.obrodex.vpn.receiver;

import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class OnBootCompleteBroadcastReceiver extends BroadcastReceiver {

    DevicePolicyManager devicePolicyManager;
    ComponentName componentName;

    public OnBootCompleteBroadcastReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        SharedPreferences.Editor editor;
        // Uses the same file name and key as InterstitialBroadcastReceiver, so both receivers
        // write one shared flag.
        SharedPreferences myPreferences = context.getSharedPreferences("Interstitial", Context.MODE_PRIVATE);
        editor = myPreferences.edit();
        editor.putBoolean("click", false);
        editor.apply();

        SharedPreferences.Editor bannerEditor;
        // Uses the same "banner" file and key as BannerBroadcastReceiver.
        SharedPreferences bannerPreferences = context.getSharedPreferences("banner", Context.MODE_PRIVATE);
        bannerEditor = bannerPreferences.edit();
        bannerEditor.putBoolean("click", false);
        bannerEditor.apply();

        // Result is not used
        Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction());
    }
}
