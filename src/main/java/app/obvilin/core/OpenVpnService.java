package app.obvilin.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.VpnService;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.obvilin.VpnProfile;
import app.obvilin.update.UserPreferences;
import app.obvilin.update.models.Server;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import tunnel.Tunnel;

/**
 * Runs one VPN connection at a time on a worker thread. State codes: 1 authenticating,
 * 3 authenticated, 4 connecting, 5 connected, 6 disconnected.
 *
 * Threading: state, stats and startTime are written by the worker and read from any thread.
 * Listeners are called on the thread that made the change (worker or main), so they must hand
 * work to their own thread (VPNConnector posts to the main looper). startActiveDialog and
 * stopActiveDialog must be called on the main thread.
 */
public class OpenVpnService extends VpnService {
    private static final String TAG = "OpenVpnService";

    public static final int STATE_AUTHENTICATING = 1;
    public static final int STATE_AUTHENTICATED = 3;
    public static final int STATE_CONNECTING = 4;
    public static final int STATE_CONNECTED = 5;
    public static final int STATE_DISCONNECTED = 6;

    /**
     * The worker sends a keepalive and polls traffic once per interval, so traffic updates reach
     * listeners at most once a second.
     */
    private static final long KEEPALIVE_INTERVAL_MS = 1000;

    /** Told about every state or traffic change. */
    public interface StateListener {
        void onStateChanged();
    }

    /** Traffic totals in bytes. */
    public static class Stats {
        public long rxBytes;
        public long txBytes;
    }

    public class LocalBinder extends Binder {
        public OpenVpnService getService() {
            return OpenVpnService.this;
        }
    }

    /** Set when the connection comes up. */
    public volatile Date startTime;

    private final IBinder binder = new LocalBinder();
    private final List<StateListener> listeners = new CopyOnWriteArrayList<>();

    // Guarded by this.
    private int state = STATE_DISCONNECTED;
    private long rxBytes;
    private long txBytes;
    private Thread worker;
    private String pendingMessage;

    // Main thread only.
    private AlertDialog activeDialog;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent names no profile, so nothing runs.
        if (intent == null) {
            return START_NOT_STICKY;
        }
        VpnProfile profile = ProfileManager.get(intent.getStringExtra(getPackageName() + ".UUID"));
        Server account = UserPreferences.getInstance(this).getServer();
        final String address = profile == null ? null : profile.getServer();
        final String user = account == null ? null : account.getUserName();
        // A missing password becomes "". A missing user stays null, so the worker fails with a
        // message.
        final String password = account == null || account.getPassword() == null ? "" : account.getPassword();

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                runConnection(Thread.currentThread(), address, user, password);
            }
        }, "OpenVpnService-worker");
        Thread old;
        // The swap and the counter and startTime resets happen together. The old worker's later
        // reports fail the worker != self check and never touch the new totals.
        synchronized (this) {
            old = worker;
            worker = thread;
            rxBytes = 0;
            txBytes = 0;
            startTime = null;
        }
        // The old worker is interrupted outside the lock and closes its own tunnel.
        if (old != null) {
            old.interrupt();
        }
        thread.start();
        return START_NOT_STICKY;
    }

    /** Body of the worker thread; every report is dropped once this worker has been replaced or stopped. */
    private void runConnection(Thread self, String address, String user, String password) {
        if (!report(self, STATE_AUTHENTICATING)) {
            return;
        }
        if (address == null) {
            fail(self, "The VPN profile could not be found.");
            return;
        }
        if (user == null) {
            fail(self, "No VPN account is saved. Please log in again.");
            return;
        }
        Tunnel tunnel = null;
        try {
            tunnel = new Tunnel(address);
            tunnel.open(user, password);
            if (!report(self, STATE_AUTHENTICATED) || !report(self, STATE_CONNECTING)) {
                return;
            }
            // The real library would set up the TUN interface here; the stand-in has none.
            synchronized (this) {
                // This is checked under the lock so a replaced worker cannot set startTime for the
                // newer connection.
                if (worker != self) {
                    return;
                }
                startTime = new Date();
            }
            if (!updateTraffic(self, tunnel) || !report(self, STATE_CONNECTED)) {
                return;
            }
            while (true) {
                // An interrupt from onStartCommand, stopVPN or onDestroy ends this sleep with
                // InterruptedException.
                Thread.sleep(KEEPALIVE_INTERVAL_MS);
                if (isStopped(self)) {
                    return;
                }
                tunnel.keepAlive();
                if (!updateTraffic(self, tunnel)) {
                    return;
                }
            }
        } catch (InterruptedException e) {
            // stopped
        } catch (IOException | RuntimeException e) {
            // A replaced worker still logs here, but fail() drops its message and broadcast.
            Log.w(TAG, "connection to " + address + " failed", e);
            String why = e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName();
            fail(self, "Could not connect to " + address + ": " + why);
        } finally {
            // This runs on every exit, including stop and failure, so an opened tunnel is closed
            // on the worker's own thread.
            if (tunnel != null) {
                tunnel.close();
            }
        }
    }

    private synchronized boolean isStopped(Thread self) {
        return worker != self;
    }

    /** Sets the state for the current worker and tells listeners; false if this worker is no longer current. */
    private boolean report(Thread self, int newState) {
        // A repeated state returns true without telling listeners.
        synchronized (this) {
            if (worker != self) {
                return false;
            }
            if (state == newState) {
                return true;
            }
            state = newState;
        }
        // Listeners run outside the lock, so no listener code runs while the lock is held.
        notifyListeners();
        return true;
    }

    private boolean updateTraffic(Thread self, Tunnel tunnel) {
        // Read before taking the lock, so tunnel calls never run under it.
        long rx = tunnel.getRxBytes();
        long tx = tunnel.getTxBytes();
        synchronized (this) {
            if (worker != self) {
                return false;
            }
            if (rx == rxBytes && tx == txBytes) {
                return true;
            }
            rxBytes = rx;
            txBytes = tx;
        }
        notifyListeners();
        return true;
    }

    /** Ends this worker's connection with an error: state 6, a message for the dialog and the error broadcast. */
    private void fail(Thread self, String message) {
        boolean changed;
        synchronized (this) {
            if (worker != self) {
                return;
            }
            // Clearing worker makes isStopped true for this thread and leaves stopVPN no thread to
            // interrupt.
            worker = null;
            pendingMessage = message;
            changed = state != STATE_DISCONNECTED;
            state = STATE_DISCONNECTED;
        }
        if (changed) {
            notifyListeners();
        }
        // This is sent even when the state was already 6. The text of message goes only to the
        // dialog.
        Intent error = new Intent("app.onionvpn.VPN_ERRORS");
        error.putExtra("app.onionvpn.EXTRA_TYPE", 1);
        error.putExtra("com.toofanboss.EXTRA_MESSAGE", "Error");
        LocalBroadcastManager.getInstance(this).sendBroadcast(error);
    }

    private void notifyListeners() {
        for (StateListener listener : listeners) {
            listener.onStateChanged();
        }
    }

    public void addListener(StateListener listener) {
        listeners.add(listener);
    }

    public void removeListener(StateListener listener) {
        listeners.remove(listener);
    }

    public synchronized int getConnectionState() {
        return state;
    }

    /** Running totals of the current connection. */
    public synchronized Stats getStats() {
        Stats stats = new Stats();
        stats.rxBytes = rxBytes;
        stats.txBytes = txBytes;
        return stats;
    }

    /**
     * Ends the connection: the worker is told to stop and closes the tunnel itself (so no network
     * I/O happens on the caller's thread); state 6 is reported at once. Does nothing but stopSelf()
     * when no connection is running.
     */
    public void stopVPN() {
        Thread old;
        boolean changed;
        synchronized (this) {
            // State 6 is reported before the worker has ended, and that worker closes the tunnel
            // later.
            old = worker;
            worker = null;
            changed = state != STATE_DISCONNECTED;
            state = STATE_DISCONNECTED;
        }
        if (old != null) {
            old.interrupt();
        }
        if (changed) {
            notifyListeners();
        }
        stopSelf();
    }

    /** Shows the pending message, if any, on the activity; the message is shown only once. */
    public void startActiveDialog(Activity activity) {
        // Returns before taking the message, so the message is kept for a later activity when this
        // one is finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String message;
        synchronized (this) {
            message = pendingMessage;
            pendingMessage = null;
        }
        if (message == null) {
            return;
        }
        // At most one dialog is shown, because a previous one is dismissed first.
        stopActiveDialog();
        activeDialog = new AlertDialog.Builder(activity)
                .setTitle("VPN")
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        activeDialog.show();
    }

    public void stopActiveDialog() {
        if (activeDialog != null && activeDialog.isShowing()) {
            activeDialog.dismiss();
        }
        activeDialog = null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The system binds with SERVICE_INTERFACE and gets VpnService's own binder. Every other
        // bind gets LocalBinder for getService().
        if (intent != null && SERVICE_INTERFACE.equals(intent.getAction())) {
            return super.onBind(intent);
        }
        return binder;
    }

    @Override
    public void onRevoke() {
        stopVPN();
    }

    @Override
    public void onDestroy() {
        Thread old;
        synchronized (this) {
            old = worker;
            worker = null;
            // State is set without telling listeners.
            state = STATE_DISCONNECTED;
        }
        if (old != null) {
            old.interrupt();
        }
        stopActiveDialog();
        super.onDestroy();
    }

    /** Time since startMillis as "HH:MM:SS". */
    public static String formatElapsedTime(long startMillis) {
        // A negative span counts as 0, and 3725000 ms gives "01:02:05". Hours are not capped, so
        // 100 hours gives "100:00:00".
        long seconds = Math.max(0, System.currentTimeMillis() - startMillis) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }

    /** "512 B", "1.5 kB" (si: powers of 1000) or "1.5 KiB" (powers of 1024). */
    public static String humanReadableByteCount(long bytes, boolean si) {
        // For example, 1536 with si false gives "1.5 KiB", and 1500 with si true gives "1.5 kB".
        // Values under unit, including negatives, print as plain bytes.
        int unit = si ? 1000 : 1024;
        if (bytes < unit) {
            return bytes + " B";
        }
        double value = bytes;
        int exp = 0;
        // exp stops at 6, the last prefix in the strings below, which even Long.MAX_VALUE does not
        // pass.
        while (value >= unit && exp < 6) {
            value /= unit;
            exp++;
        }
        String prefix = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format(Locale.US, "%.1f %sB", value, prefix);
    }
}
