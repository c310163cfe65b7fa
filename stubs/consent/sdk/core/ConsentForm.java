// Stand-in for the consent SDK's form: an AppCompat dialog with a personalized and a
// non-personalized button. Load reports loaded, show reports opened, a button stores the status
// and reports closed. Callbacks go to the main looper.
package consent.sdk.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

public class ConsentForm {
    private final Context context;
    private final ConsentFormListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean loaded;

    ConsentForm(Context context, ConsentFormListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void load() {
        main.post(() -> {
            loaded = true;
            listener.onConsentFormLoaded();
        });
    }

    public void show() {
        main.post(() -> {
            new AlertDialog.Builder(context)
                    .setMessage("Can we use your data to tailor ads for you?")
                    .setCancelable(false)
                    .setPositiveButton("Yes, personalized", (d, w) -> choose(Consent.Status.PERSONALIZED))
                    .setNegativeButton("No, non-personalized", (d, w) -> choose(Consent.Status.NON_PERSONALIZED))
                    .show();
            listener.onConsentFormOpened();
        });
    }

    private void choose(Consent.Status status) {
        context.getApplicationContext().getSharedPreferences(ConsentManager.PREFS, Context.MODE_PRIVATE)
                .edit().putString(ConsentManager.KEY_STATUS, status.name()).apply();
        main.post(() -> listener.onConsentFormClosed(new Consent(status)));
    }

    public static class Builder {
        private final Context context;
        private ConsentFormListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(context, listener);
        }
    }
}
