/*
 * Writes false under the "click" key of the private "Interstitial" preferences file on every
 * broadcast it gets; the file name is case-sensitive, so readers must spell it the same way.
 */
package tech.obrodex.vpn.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;

public class InterstitialBroadcastReceiver extends BroadcastReceiver {

    MediaPlayer mediaPlayer;

    public InterstitialBroadcastReceiver( ) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences.Editor editor;
        SharedPreferences myPreferences = context.getSharedPreferences("Interstitial", Context.MODE_PRIVATE);

        editor = myPreferences.edit();
        editor.putBoolean("click", false);
        // apply() makes the reset visible in memory at once but saves it to disk asynchronously.
        editor.apply();
    }
}
