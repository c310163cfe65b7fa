/*
 * Writes false under the "click" key of the private "banner" preferences file on every broadcast
 * it gets, whatever the intent holds.
 */
package tech.obrodex.vpn.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;

public class BannerBroadcastReceiver extends BroadcastReceiver {

    MediaPlayer mediaPlayer;

    public BannerBroadcastReceiver( ) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences.Editor editor;
        SharedPreferences myPreferences = context.getSharedPreferences("banner", Context.MODE_PRIVATE);

        editor = myPreferences.edit();
        editor.putBoolean("click", false);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so onReceive does not block.
        editor.apply();
    }
}
