/*
 * Shows a web page inside a data-bound layout and holds click handlers that trigger the host's
 * back action, open a messaging app, open an email chooser or open the browser. The page address
 * comes from the "webURL" fragment argument, read in onViewCreated. onCreateView must run first,
 * because it inflates the binding that onViewCreated then uses to reach the WebView. The binding
 * is kept in a static field, so it always refers to the view of whichever instance inflated last.
 */
package app.obvilin.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.obvilin.R;
import app.obvilin.databinding.WebViewFragmentBinding;

public class WebViewFragmment extends Fragment implements View.OnClickListener {
    public static final String TAG = WebViewFragmment.class.getSimpleName();
    /**
     * Static binding, assigned in onCreateView and read in onViewCreated; it is shared by every
     * instance of this class.
     */
    public static WebViewFragmentBinding mBinding;
    private Context mContext = null;

    private Handler handler = new Handler();

    public WebViewFragmment() {
        // Required empty public constructor
    }

    public static WebViewFragmment newInstance() {

        return new WebViewFragmment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The context is taken from the parent container that the fragment manager passes in.
        mContext = container.getContext();
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.web_view_fragment, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments bundle nothing is loaded, and the WebView stays blank.
        if (getArguments() != null) {
            String url=getArguments().getString("webURL");
            // Links the page follows are handed to this client, which loads them in the same
            // WebView, so navigation stays inside the fragment.
            mBinding.webview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return false;
                }
            });
            // JavaScript is enabled before the first loadUrl, so the initial page runs its scripts
            // too.
            mBinding.webview.getSettings().setJavaScriptEnabled(true);
            mBinding.webview.loadUrl(url);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; clicks from any other id fall through and do
        // nothing.
        switch (v.getId()) {
            case R.id.btnLeft:
                // Delegates to the host activity's back handling, which pops the fragment back
                // stack when it has an entry.
                getActivity().onBackPressed();
                break;
            case R.id.llWhatsApp:
                openWhatsapp();
                break;
            case R.id.llEmail:
                sendEmail();
                break;
            case R.id.llWebSite:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vpnsite.example/")));
                break;
        }
    }

    private void sendEmail() {
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email; subject
        // and body are passed as empty strings.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", "support@vpnsite.example", null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
        startActivity(Intent.createChooser(emailIntent, getString(R.string.app)));
    }


    private void openWhatsapp() {
        // If no installed app handles the URI scheme, startActivity throws; the catch logs the
        // exception and the tap has no visible effect.
        try {
            Uri uri = Uri.parse("whatsapp://send?phone=" + "+00 000 000 0000");
            Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
            getActivity().startActivity(sendIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
