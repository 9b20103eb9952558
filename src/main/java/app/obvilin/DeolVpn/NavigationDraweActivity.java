/*
 * An activity that only inflates the navigation drawer layout when it is created and does nothing
 * else.
 */
package app.obvilin.DeolVpn;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.obvilin.R;

public class NavigationDraweActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation_drawe);
    }
}
