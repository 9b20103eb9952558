package app.obvilin.api;

import android.app.Activity;
import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;

import app.obvilin.core.OpenVpnService;

/**
 * Gets the VPN permission, then starts OpenVpnService for the profile UUID in the extra
 * getPackageName() + ".UUID", and finishes. Has no layout.
 */
public class GrantPermissionsActivity extends Activity {
    private static final int REQUEST_VPN_PERMISSION = 70;
    private static final String KEY_WAITING = "waiting";

    private String uuid;
    private boolean waiting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uuid = getIntent().getStringExtra(getPackageName() + ".UUID");
        // After a re-creation the system dialog is still up; its result arrives in onActivityResult.
        if (savedInstanceState != null && savedInstanceState.getBoolean(KEY_WAITING)) {
            waiting = true;
            return;
        }
        Intent prepare = VpnService.prepare(this);
        if (prepare != null) {
            waiting = true;
            startActivityForResult(prepare, REQUEST_VPN_PERMISSION);
        } else {
            onActivityResult(REQUEST_VPN_PERMISSION, RESULT_OK, null);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_WAITING, waiting);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_VPN_PERMISSION) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        waiting = false;
        if (resultCode == RESULT_OK && uuid != null) {
            Intent service = new Intent(this, OpenVpnService.class);
            service.putExtra(getPackageName() + ".UUID", uuid);
            startService(service);
        }
        finish();
    }
}
