package app.obvilin.update;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.obvilin.R;
import app.obvilin.update.base.BaseActivity;

/**
 * Start screen shown after the splash: StartTab1Fragment with a button that marks the splash as
 * seen (PREF_IS_SPLASH, read by SplashActivity) and moves on to RegistrationActivity.
 */
public class ActivityStart extends BaseActivity {

    /**
     * Starts ActivityStart from the given context; nothing is returned.
     */
    public static void getInstance(Context context) {
        Intent intent = new Intent(context, ActivityStart.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        replaceFragment(new StartTab1Fragment());

        findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is saved before leaving, so SplashActivity sees the splash as seen on
                // the next launch.
                UserPreferences.getInstance(ActivityStart.this).saveBoolean(UserPreferences.PREF_IS_SPLASH, true);
                RegistrationActivity.getInstance(ActivityStart.this);
                // Finishing removes this screen, so Back from registration does not return here.
                finish();
            }
        });
    }
}
