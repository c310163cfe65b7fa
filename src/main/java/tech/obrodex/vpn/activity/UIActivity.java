/*
 * newIntent and onCreate share the EXTRA_PERSONALIZED key; the screen itself is a single TextView
 * showing the app name.
 */
package tech.obrodex.vpn.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import bestvpn.techinfo.R;

/**
 * The main screen that the splash hands over to. It receives the consent choice as the
 * personalized flag.
 */
public class UIActivity extends AppCompatActivity {
    public static final String EXTRA_PERSONALIZED = "personalized";
    boolean personalized;

    public static Intent newIntent(Context context, boolean personalized) {
        return new Intent(context, UIActivity.class).putExtra(EXTRA_PERSONALIZED, personalized);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An intent without the extra, such as one not built by newIntent, reads as personalized
        // true.
        personalized = getIntent().getBooleanExtra(EXTRA_PERSONALIZED, true);
        TextView title = new TextView(this);
        title.setText(R.string.app_name);
        setContentView(title);
    }
}
