/*
 * Checks under Robolectric that each generated data-binding class inflates to its Impl with the
 * named view inside its root, and that a bound States object pushes a later session-time change
 * into the view. It then checks that the spinner, plan-pager and location adapters put model
 * values into their rows and send taps to the callbacks they were given. Every test works from a
 * fresh AppCompatActivity made in the @Before method, whose inflater and context build the views.
 * Nothing is attached to a window, so the tests run bindings and layout passes by hand.
 */
package app.obvilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.haipq.android.flagkit.FlagImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.obvilin.Adapter.AdapterLocations;
import app.obvilin.databinding.*;
import app.obvilin.update.SpinnerAdapter;
import app.obvilin.update.models.Server;
import app.obvilin.update.models.States;
import app.obvilin.update.payment.Adapter;
import app.obvilin.update.payment.Model;

@RunWith(RobolectricTestRunner.class)
public class BindingsAndAdaptersTest {

    private AppCompatActivity activity;

    @Before
    public void themedActivity() {
        // setup() runs the activity through create, start and resume, so its layout inflater
        // carries the activity's theme for the layouts inflated below.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static Server server(String name, String country, String cfId) {
        // Only the name, country and cfId vary between test servers; the address, password, user,
        // flag and numeric fields are fixed.
        Server server = new Server("127.0.0.1", "pw", name, "user", country, true, 1, cfId, 0);
        server.setCountry(country);
        return server;
    }

    /** The binding is the layout's Impl and the given field is a view inside its root. */
    private static void assertBinds(ViewDataBinding binding, Class<?> impl, View field) {
        // Compares exact classes rather than using instanceof, so a binding of another type fails.
        assertEquals(impl, binding.getClass());
        View view = field;
        // Walks up the parent chain until it reaches the root. A parent that is not a View ends
        // the walk with null, so assertNotNull fails for a view outside the root. For
        // item.getRoot() the loop ends at once.
        while (view != null && view != binding.getRoot()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertNotNull(view);
    }

    @Test
    public void everyBindingInflatesItsLayout() {
        LayoutInflater in = activity.getLayoutInflater();
        FragmentConnectedDeolBinding deol = FragmentConnectedDeolBinding.inflate(in);
        assertBinds(deol, FragmentConnectedDeolBindingImpl.class, deol.tvSessionTime);
        FragmentConnectBinding connect = FragmentConnectBinding.inflate(in);
        assertBinds(connect, FragmentConnectBindingImpl.class, connect.tvStatus);
        FragmentAboutUsBinding about = FragmentAboutUsBinding.inflate(in);
        assertBinds(about, FragmentAboutUsBindingImpl.class, about.llEmail);
        FragmentLoginBinding login = FragmentLoginBinding.inflate(in);
        assertBinds(login, FragmentLoginBindingImpl.class, login.edtUserEmail);
        FragmentPlansBinding plans = FragmentPlansBinding.inflate(in);
        assertBinds(plans, FragmentPlansBindingImpl.class, plans.viewPager);
        FragmentSetttingsBinding settings = FragmentSetttingsBinding.inflate(in);
        assertBinds(settings, FragmentSetttingsBindingImpl.class, settings.btnLogout);
        LoginScrDoelBinding loginScr = LoginScrDoelBinding.inflate(in);
        assertBinds(loginScr, LoginScrDoelBindingImpl.class, loginScr.cbAutoConnect);
        WebViewFragmentBinding web = WebViewFragmentBinding.inflate(in);
        assertBinds(web, WebViewFragmentBindingImpl.class, web.webview);
        ActivitySplashBinding splash = ActivitySplashBinding.inflate(in);
        assertBinds(splash, ActivitySplashBindingImpl.class, splash.flMain);
        ItemAppSpinnerBinding item = ItemAppSpinnerBinding.inflate(in);
        assertBinds(item, ItemAppSpinnerBindingImpl.class, item.getRoot());

        // The first executePendingBindings binds the initial state. The second must show the new
        // session time, which holds only if the binding reacts to the later setSessionTime call
        // rather than reading the value once.
        States states = new States();
        deol.setState(states);
        deol.executePendingBindings();
        states.setSessionTime("00:00:07");
        deol.executePendingBindings();
        assertEquals("00:00:07", deol.tvSessionTime.getText().toString());
    }

    @Test
    public void spinnerRowShowsTheServerName() {
        // The listener is null because this test never taps the row.
        SpinnerAdapter adapter = new SpinnerAdapter(Collections.singletonList(server("Dubai", "ae", "cf-1")), null);
        // The RecyclerView with a layout manager gives createViewHolder a parent to inflate the
        // row into.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // createViewHolder and bindViewHolder are the public entry points that call the adapter's
        // onCreateViewHolder and onBindViewHolder; view type 0 is the only one used here.
        SpinnerAdapter.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, 0);
        // Data-binding updates are deferred, so they are forced here before the text is read.
        holder.mBinding.executePendingBindings();
        // Expects the server name in the first child of the row's root layout.
        assertEquals("Dubai", ((TextView) ((ViewGroup) holder.itemView).getChildAt(0)).getText().toString());
    }

    @Test
    public void planPageShowsItsModelAndReportsItsPosition() {
        // A one-element array lets the anonymous listener store the index it receives; -1 means
        // the listener was never called.
        final int[] picked = {-1};
        Adapter adapter = new Adapter(Arrays.asList(new Model("Basic", "1 month", "One device"),
                new Model("Premium", "12 months", "Five devices")), activity, new Adapter.OnPackageSelect() {
            @Override
            public void selectPackage(int index) {
                picked[0] = index;
            }
        });
        // Position 1 selects the second model. It also keeps a reported index apart from a default
        // of 0.
        View page = (View) adapter.instantiateItem(new ViewPager(activity), 1);
        assertEquals("Premium", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("12 months", ((TextView) page.findViewById(R.id.tvDesc)).getText().toString());
        assertEquals("Five devices", ((TextView) page.findViewById(R.id.tvDetailDiscription)).getText().toString());
        // Tapping the offer button must report the page's position, 1, to selectPackage.
        page.findViewById(R.id.btnGetOffer).performClick();
        assertEquals(1, picked[0]);
    }

    @Test
    public void locationRowShowsTheServerAndAClickPassesItsCfId() {
        final String[] clicked = {null};
        // Copied into an ArrayList because Arrays.asList is fixed-size, and the later remove(0)
        // needs a list that can shrink.
        ArrayList<Server> servers = new ArrayList<>(Arrays.asList(server("Dubai", "ae", "cf-1"), server("Cairo", "eg", "cf-2")));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new AdapterLocations(servers, activity, new AdapterLocations.ServerClickListener() {
            @Override
            public void onServerClick(String cfId) {
                clicked[0] = cfId;
            }
        }));
        // Without a measure and layout pass, RecyclerView creates no rows and getChildAt returns
        // null. At 800 px tall, both rows are laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        // Child 1 is the second server, Cairo.
        View row = list.getChildAt(1);
        assertEquals("Cairo", ((TextView) row.findViewById(R.id.rcountrynamebox)).getText().toString());
        assertEquals("eg", ((FlagImageView) row.findViewById(R.id.flagView)).getCountryCode());
        row.performClick();
        assertEquals("cf-2", clicked[0]);

        // a tap on a row that is being removed is ignored
        servers.remove(0);
        list.getAdapter().notifyItemRemoved(0);
        clicked[0] = null;
        // No layout pass runs after the notify, so child 0 is still Dubai's old row, now pending
        // removal. The callback must stay unset.
        list.getChildAt(0).performClick();
        assertNull(clicked[0]);
    }
}
