/*
 * Boots SplashActivity under Robolectric and polls in real time until it starts another activity,
 * answering any alert dialog shown along the way with its positive button. It then flushes pending
 * preference writes, dumps every shared-preferences file with sorted keys, and prints which
 * activity was started and its personalized extra.
 */
package tech.obrodex.vpn;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.QueuedWork;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import java.io.File;
import java.util.Arrays;
import java.util.TreeMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import tech.obrodex.vpn.activity.SplashActivity;
import tech.obrodex.vpn.activity.UIActivity;

/**
 * Starts the app with Robolectric as its host:
 * {@code mvn test -Dtest=AppRun -Dfirebase.database=src/test/resources/sample-database.json}.
 * It waits past the consent step (3 s real time; a shown form gets the personalized choice), then
 * prints the preferences stored and the screen the splash opened.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
    @Test
    public void run() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At most 100 rounds of 100 ms, about 10 s; the sleep is needed because the consent wait
        // runs on real time, which idling alone does not advance.
        for (int i = 0; i < 100 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            Thread.sleep(100);
            // Runs whatever the splash or its timer posted to the main looper since the last
            // round.
            shadowOf(getMainLooper()).idle();
            Dialog d = ShadowDialog.getLatestDialog();
            // The personalized choice is the positive button; a dialog that has already closed is
            // not clicked again.
            if (d instanceof AlertDialog && d.isShowing()) {
                System.out.println("dialog shown, choosing " + ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).getText());
                ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
        }
        QueuedWork.waitToFinish(); // writes each apply() to its file
        String[] files = new File(splash.getDataDir(), "shared_prefs").list();
        Arrays.sort(files);
        for (String f : files) {
            // A prefs file name without .xml is the name getSharedPreferences takes.
            String name = f.replace(".xml", "");
            // TreeMap sorts the keys, so the output order is stable.
            System.out.println(name + " " + new TreeMap<>(splash.getSharedPreferences(name, 0).getAll()));
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        // getNextStartedActivity consumes the intent that the loop only peeked at.
        System.out.println(next == null ? "no screen opened"
                : "opened " + next.getComponent().getClassName() + " personalized=" + next.getBooleanExtra(UIActivity.EXTRA_PERSONALIZED, false));
    }
}
