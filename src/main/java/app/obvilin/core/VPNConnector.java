package app.obvilin.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

/**
 * Binds to OpenVpnService and calls onUpdate on the main thread once when bound and then at every
 * state or traffic change. Create, use and unbind it on the main thread.
 */
public abstract class VPNConnector {
    /** The bound service, or null while not bound. */
    public OpenVpnService service;
    /** Bytes received/sent between the previous onUpdate and this one. */
    public OpenVpnService.Stats deltaStats = new OpenVpnService.Stats();

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OpenVpnService.Stats lastStats = new OpenVpnService.Stats();
    private boolean unbound;

    private final Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            update();
        }
    };

    private final OpenVpnService.StateListener listener = new OpenVpnService.StateListener() {
        @Override
        public void onStateChanged() {
            // Called on the service's worker thread or the main thread.
            handler.post(updateTask);
        }
    };

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // Robolectric may hand over a null (or foreign) binder for an unregistered service.
            if (unbound || !(binder instanceof OpenVpnService.LocalBinder)) {
                return;
            }
            service = ((OpenVpnService.LocalBinder) binder).getService();
            service.addListener(listener);
            update();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Called when the service's process goes away. Pending updates are dropped until
            // onServiceConnected runs again.
            if (service != null) {
                service.removeListener(listener);
            }
            service = null;
            handler.removeCallbacks(updateTask);
        }
    };

    /**
     * @param isActivity true when context is the activity that owns this binding; otherwise the
     *                   binding is made on the application context.
     */
    public VPNConnector(Context context, boolean isActivity) {
        // This same context is kept for unbindService, which must be called on the context that
        // bound.
        this.context = isActivity ? context : context.getApplicationContext();
        Intent intent = new Intent(this.context, OpenVpnService.class);
        this.context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    public abstract void onUpdate(OpenVpnService service);

    private void update() {
        // Returns quietly for updates posted before an unbind or disconnect.
        OpenVpnService s = service;
        if (s == null) {
            return;
        }
        OpenVpnService.Stats now = s.getStats();
        OpenVpnService.Stats delta = new OpenVpnService.Stats();
        // A new connection starts its totals at 0 again.
        delta.rxBytes = now.rxBytes >= lastStats.rxBytes ? now.rxBytes - lastStats.rxBytes : now.rxBytes;
        // For example, last 1000 and now 300 after a new connection gives a delta of 300, not
        // -700.
        delta.txBytes = now.txBytes >= lastStats.txBytes ? now.txBytes - lastStats.txBytes : now.txBytes;
        // A fresh object each time, so a delta kept from an earlier onUpdate does not change.
        deltaStats = delta;
        lastStats = now;
        onUpdate(s);
    }

    /** Asks the bound service to dismiss its dialog. */
    public void stopActiveDialog() {
        if (service != null) {
            service.stopActiveDialog();
        }
    }

    /** Stops the updates and unbinds; safe to call more than once or when never bound. */
    public void unbind() {
        if (unbound) {
            return;
        }
        // Set first so a connection callback arriving later is ignored.
        unbound = true;
        if (service != null) {
            service.removeListener(listener);
        }
        service = null;
        // Drops updates already posted, so onUpdate never runs after unbind returns.
        handler.removeCallbacks(updateTask);
        try {
            context.unbindService(connection);
        } catch (IllegalArgumentException e) {
            // was not bound
        }
    }
}
