/*
 * Asks for VPN consent if it is needed, then passes the profile UUID extra on to OpenVpnService.
 * The activity finishes in every case.
 */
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null result means consent was already given, so the result handler is called directly
        // with RESULT_OK instead of opening the system dialog.
        Intent prepare = VpnService.prepare(this);
        if (prepare != null) {
            startActivityForResult(prepare, REQUEST_VPN_PERMISSION);
        } else {
            onActivityResult(REQUEST_VPN_PERMISSION, RESULT_OK, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If consent is refused, no service is started, but the activity still finishes below.
        if (resultCode == RESULT_OK) {
            String uuid = getIntent().getStringExtra(getPackageName() + ".UUID");
            Intent service = new Intent(this, OpenVpnService.class);
            service.putExtra(getPackageName() + ".UUID", uuid);
            startService(service);
        }
        finish();
    }
}
