/*
 * Runs the login screen: it checks that both fields are filled, sends the credentials through
 * Retrofit, and accepts the account only when the reply says it is authorised, active and not
 * expired. On acceptance it stores the returned token, expiry and remaining days, plus the typed
 * credentials, in UserPreferences. It then loads the server list with that token. Each returned
 * server entry is turned into a Server and written to the default Realm, and stored servers whose
 * id is absent from the reply are deleted. Whether or not the server call succeeds,
 * RegistrationActivity is then told to show ConnectFragment. The auto-connect checkbox reads and
 * writes the same preferences.
 */
package app.obvilin.update;

import android.content.Context;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.obvilin.DeolVpn.RestClient;
import app.obvilin.R;
import app.obvilin.databinding.LoginScrDoelBinding;
import app.obvilin.update.models.ApiResponse;
import app.obvilin.update.models.Server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginFragment extends Fragment implements View.OnClickListener{
    /**
     * Static, so every instance shares the binding last inflated in onCreateView. The click
     * handlers and both network callbacks read the fields through it.
     */
    public static LoginScrDoelBinding mBinding;

    public LoginFragment() {}
    public static final String TAG = LoginFragment.class.getSimpleName();

    private Context mContext = null;
    private String userNameStr = null;
    private String passwordStr = null;

    /**
     * True while the password is shown as plain text; showHidePassword flips it on each tap of the
     * eye button.
     */
    private boolean isPassword = false;
    private boolean isAutoConnect = false;
    /**
     * Opened in onCreate. Retrofit on Android delivers enqueue callbacks on the main thread, so
     * getServers uses this instance on the thread that opened it, as Realm requires.
     */
    private Realm RealmLykaDB;

    public static LoginFragment newInstance() {
        LoginFragment fragment = new LoginFragment();
        return fragment;
    }

    private UserPreferences cache;
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must be set here because onCreateView and the callbacks read preferences through it.
        this.cache = UserPreferences.getInstance(getContext());
        RealmLykaDB = Realm.getDefaultInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        mContext = container.getContext();
        mBinding = DataBindingUtil.inflate(inflater, R.layout.login_scr_doel, container, false);

        // Refilled from scratch on each view creation; getServers adds every parsed server here
        // and later uses it to decide which stored servers to keep.
        serverlist = new ArrayList<>();

        // Defaults to false when the key has never been saved.
        isAutoConnect = cache.getBoolean("pre_is_autoconnect",false);

        if (isAutoConnect) {
            mBinding.cbAutoConnect.setChecked(true);
        }

        // Registered after the restored state is applied, so restoring the checkbox does not
        // trigger a save.
        mBinding.cbAutoConnect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cache.saveBoolean("pre_is_autoconnect", true);
                } else {
                    cache.saveBoolean("pre_is_autoconnect",false);
                }
            }
        });
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.btnLogin.setOnClickListener(this);
        mBinding.ibPassword.setOnClickListener(this);

        // Prefills the fields from the credentials saved by the last accepted login, or leaves
        // them empty if none were saved.
        mBinding.edtUserEmail.setText(UserPreferences.getInstance(getActivity()).getString("pre_user_name_doel", ""));
        mBinding.edtPassword.setText(UserPreferences.getInstance(getActivity()).getString("pre_password_doel",""));

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        Util.hideSoftKeyboard(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        Util.hideSoftKeyboard(getActivity());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                // A true result means a field was empty and an error was already shown, so no
                // request is sent.
                if (preValidation()) {
                    return;
                }
                LoginUser();
                break;
            case R.id.ibPassword:
                showHidePassword();
                break;
        }
    }

    /**
     * Each call flips the flag and swaps both the masking and the icon. setSelection puts the
     * cursor back at the end of the text after the transformation changes.
     */
    private void showHidePassword() {
        isPassword = !isPassword;
        if (!isPassword) {
            mBinding.edtPassword.setTransformationMethod(new PasswordTransformationMethod());
            mBinding.ibPassword.setImageResource(R.drawable.ic_visibility);
            mBinding.edtPassword.setSelection(mBinding.edtPassword.getText().length());
        } else {
            mBinding.edtPassword.setTransformationMethod(null);
            mBinding.ibPassword.setImageResource(R.drawable.ic_visibility_off);
            mBinding.edtPassword.setSelection(mBinding.edtPassword.getText().length());
        }
    }

    /**
     * Checks the trimmed text, so whitespace-only input counts as empty: "   " trims to "" and
     * gets "Required". The username is checked first, so only one error shows per tap.
     */
    private boolean preValidation() {
        userNameStr = mBinding.edtUserEmail.getText().toString().trim();
        passwordStr = mBinding.edtPassword.getText().toString().trim();
        if (Util.isNullOrEmptyString(userNameStr)) {
            mBinding.edtUserEmail.setError("Required");
            return true;
        }
        if (Util.isNullOrEmptyString(passwordStr)) {
            mBinding.edtPassword.setError("Required");
            return true;
        }
        return false;
    }

    Call<ApiResponse> apiCall;
    private void LoginUser() {
        Util.showProgressDialog(getContext(), "Authenticating...");
        // This client gets an empty second argument, while getServers passes the saved token.
        apiCall = RestClient.getInstance("https://api.vpn-backend.example/v1/", "").getApiServices().requestForLoginAPI(
                mBinding.edtUserEmail.getText().toString(),
                mBinding.edtPassword.getText().toString(),
                "com.obvilin");
        apiCall.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.isSuccessful()) {
                    // Cancelled for every successful HTTP response before the account checks, so
                    // the expired and deactivated branches only need a toast.
                    Util.cancelProgressDialog();
                    // The three account flags are checked in order: auth, then active, then not
                    // expired. The first check that fails picks the message.
                    if (response.body().isAuth() == true) {
                        if (response.body().isActive()) {
                            if (response.body().isExpired() == false) {
                                ApiResponse res = response.body();
                                String expierdate = res.getExpiry_date();
                                String username = res.getNewUser();
                                long timestamp = res.getTimestamp();
                                String token = res.getApiToken();
                                res.getDays();
                                String emailString = mBinding.edtUserEmail.getText().toString();
                                String passwordString = mBinding.edtPassword.getText().toString();

                                // The token saved here is what getServers reads to build its
                                // client, so these saves must come before the getServers call
                                // below.
                                cache.saveString("pre_expiry_date", expierdate);
                                cache.saveString("pre_user_token", token);
                                cache.saveString("pre_user_name_doel", emailString);
                                cache.saveString("pre_password_doel", passwordString);
                                // The stored server username comes from the response, while the
                                // stored server password is the one typed into the field.
                                cache.saveString("server_user_name", username);
                                cache.saveString("server_password", passwordString);
                                cache.saveBoolean("pre_user_is_login", true);
                                cache.saveBoolean("pre_user_is_auth", true);
                                cache.saveBoolean("pre_user_is_active", true);
                                cache.saveBoolean("pre_user_is_expired", false);

                                // Util turns the response timestamp into a day count, which is
                                // kept as a string.
                                String left_days = String.valueOf(Util.getRemainingDays(timestamp));
                                cache.saveString("left_days", left_days);

                                // A second dialog for the server load; getServers cancels it on
                                // both of its paths.
                                Util.showProgressDialog(getContext(), "Loading Servers...");

                                getServers();
                            } else {
                                Toast.makeText(getContext(), "Your user has been expired!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getContext(), "Your user has been deactivated!", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Util.cancelProgressDialog();
                        Toast.makeText(getContext(), "Please enter valid information!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A non-2xx HTTP status lands here.
                    Util.cancelProgressDialog();
                    Toast.makeText(getContext(), "Login Failed!", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // Reached when there is no HTTP response at all, for example a network error or a
                // body that cannot be converted.
                Util.cancelProgressDialog();
                Toast.makeText(getContext(), "Response Failed!", Toast.LENGTH_SHORT).show();
            }
        });
    }


    Call<JsonObject> apiCallServers;

    ArrayList<Server> serverlist;

    /**
     * Runs only after an accepted login. It parses the "data" array of the reply into Server
     * objects, writes each one to Realm, then prunes stored servers missing from the reply.
     */
    private void getServers() {
        apiCallServers = RestClient.getInstance("https://api.vpn-backend.example/v1/",
                cache.getString("pre_user_token", "")). getApiServices().requestForServerApi();

        apiCallServers.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        JsonObject apiServerList = response.body();
                        // Expects a body of the form {"data":[{...},...]}, with each element a
                        // JSON object.
                        JsonArray jArr = apiServerList.getAsJsonArray("data");
                        for (int a = 0; a < jArr.size(); a++) {
                            String id;
                            String port;
                            String country;
                            String ip;
                            String name;
                            String flag;
                            String network;
                            String cfid;
                            int priority;
                            JsonObject jsonObject = jArr.get(a).getAsJsonObject();
                            // JsonElement.toString gives JSON text, so string values keep their
                            // quotes. The regex removes one leading and one trailing quote:
                            // "\"Paris\"" becomes Paris. Unquoted numbers are left as they are:
                            // 443 stays "443".
                            name = jsonObject.get("name").toString();
                            name = name.replaceAll("^\"|\"$", "");

                            id = jsonObject.get("id").toString();
                            id = id.replaceAll("^\"|\"$", "");
                            // The id must be integer text. Otherwise NumberFormatException jumps
                            // to the catch below, and no further entries are processed.
                            int cfidId = Integer.parseInt(id);

                            port = jsonObject.get("port").toString();
                            port = port.replaceAll("^\"|\"$", "");

                            country = jsonObject.get("country").toString();
                            country = country.replaceAll("^\"|\"$", "");

                            ip = jsonObject.get("ip").toString();
                            ip = ip.replaceAll("^\"|\"$", "");

                            flag = jsonObject.get("flag").toString();
                            // Lowercasing before stripping quotes makes no difference, because the
                            // quotes are not affected by case.
                            flag = flag.toLowerCase();
                            flag = flag.replaceAll("^\"|\"$", "");

                            // Priority goes through the same stripping steps in one expression, so
                            // it accepts both 5 and "5".
                            priority = Integer.parseInt(jsonObject.get("priority").toString().toLowerCase().replaceAll("^\"|\"$", ""));

                            // get isp from gson
                            JsonArray ispArray = jsonObject.getAsJsonArray("isp");
                            if (ispArray.size() == 1) {
                                network = ispArray.get(0).getAsString();
                            } else {
                                network = "Automatic";
                            }

                            // the drawable name is the fourth underscore-separated part of the flag
                            String[] f = flag.split("_");
                            // The split needs at least four parts: "a_b_c_d" gives "d". A shorter
                            // flag throws ArrayIndexOutOfBoundsException, which is caught below
                            // and ends the loop.
                            String flg = f[3];

                            // Returns 0 when no drawable with that name exists in the package.
                            int icFlag = getResources().getIdentifier(flg, "drawable", getContext().getPackageName());

                            final Server server = new Server(ip, name, icFlag);
                            server.setId(cfidId);
                            server.setPort(Integer.parseInt(port));
                            server.setCountry(country);
                            server.setFlag(flg);
                            server.setCFId(id);
                            server.setNetwork(network.toUpperCase());
                            server.setConnectionfail(false);
                            server.setPriority(priority);
                            // the back end lists only servers in service; the location lists show active ones
                            server.setIsActive(true);
                            if (ip != null) {
                                // Each server gets its own transaction. It is recorded in
                                // serverlist at the same time it is written, so the prune step
                                // compares against exactly what was written.
                                RealmLykaDB.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        serverlist.add(server);
                                        RealmLykaDB.insertOrUpdate(server);
                                    }
                                });
                            }
                        }

                        // now create delete list
                        if (serverlist != null) {
                            // Pruning only happens when at least one server was parsed, so an
                            // empty "data" array leaves the stored servers untouched.
                            if (serverlist.size() > 0) {
                                RealmResults<Server> serverlistDB = RealmLykaDB.where(Server.class).findAll();
                                // For each stored server, scans the fresh list for a matching id.
                                // Stored ids found nowhere in the reply are deleted.
                                for (final Server key : serverlistDB) {
                                    boolean exist = false;
                                    for (Server lkey : serverlist) {
                                        if (key.getId() == lkey.getId()) {
                                            exist = true;
                                            break;
                                        }
                                    }
                                    if (!exist) {
                                        RealmLykaDB.executeTransaction(new Realm.Transaction() {
                                            @Override
                                            public void execute(Realm realm) {
                                                // Looks the server up again through the
                                                // transaction's realm and checks for null, so the
                                                // delete runs on a live object.
                                                Server delServers = realm.where(Server.class).equalTo("id", key.getId()).findFirst();
                                                if (delServers != null) {
                                                    delServers.deleteFromRealm();
                                                }
                                            }
                                        });
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                } else {
                    Log.w("Info", "Failed to get token");
                }
                // Reached after parsing whether it finished or threw, and after a non-2xx status,
                // so the dialog always closes and the screen always moves on.
                Util.cancelProgressDialog();
                ((RegistrationActivity) getActivity()).replaceFragment(ConnectFragment.newInstance());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A transport failure also moves on to ConnectFragment, and whatever servers Realm
                // already holds are left in place.
                Util.cancelProgressDialog();
                ((RegistrationActivity) getActivity()).replaceFragment(ConnectFragment.newInstance());
            }
        });
    }
}
