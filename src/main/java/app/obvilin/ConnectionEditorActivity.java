/*
 * Resolves a VPN profile from two intent extras and shows its name and server in one padded
 * TextView built in code, with no layout resource.
 */
package app.obvilin;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import app.obvilin.core.ProfileManager;

/** Shows the name and server address of the profile named by the intent extras. */
public class ConnectionEditorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String prefix = getPackageName();
        String uuid = getIntent().getStringExtra(prefix + ".profileUUID");
        String name = getIntent().getStringExtra(prefix + ".profileName");

        // The UUID extra is tried first, and a null UUID gives null. The name is a fallback only
        // when that lookup finds nothing.
        VpnProfile profile = ProfileManager.get(uuid);
        if (profile == null && name != null) {
            profile = ProfileManager.getProfileByName(name);
        }

        TextView text = new TextView(this);
        // 16 dp converted to pixels; at density 2.0 this is 32.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setText(profile != null ? profile.getName() + "\n" + profile.getServer() : "Unknown profile");
        setContentView(text);
    }
}
