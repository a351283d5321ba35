/*
 * Shows the TV splash screen, finds a backend that answers, loads the remote configuration and
 * then sends the user to the main screen or to login. onCreateView wires the retry and
 * proxy-toggle buttons and calls checkservernew. When Config.USE_PTOXY is off, checkservernew
 * probes every URL in Config.laist at once with Volley. When it is on, CheckServerProxy tries
 * Config.proxy_list one entry at a time. The first success calls checkUserData, which stores the
 * Configuration, copies settings into Config, Hawk and PrefManager, and then shows the update
 * dialog or moves on through updateActiveStatus to goinapp1. The fields runapp, runproxy,
 * errortimes and server_number carry state between these asynchronous callbacks.
 */
package org.velmefen.irananime.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import org.velmefen.irananime.Config;
import org.velmefen.irananime.R;
import org.velmefen.irananime.TLSSocketFactory;
import org.velmefen.irananime.database.DatabaseHelper;
import org.velmefen.irananime.model.ActiveStatus;
import org.velmefen.irananime.model.ApkUpdateInfo;
import org.velmefen.irananime.model.Configuration;
import org.velmefen.irananime.model.test;
import org.velmefen.irananime.network.RetrofitClient;
import org.velmefen.irananime.network.api.ConfigurationApi;
import org.velmefen.irananime.network.api.SubscriptionApi;
import org.velmefen.irananime.ui.activity.LeanbackActivity;
import org.velmefen.irananime.ui.activity.LoginActivity;
import org.velmefen.irananime.utils.MyAppClass;
import org.velmefen.irananime.utils.PrefManager;
import org.velmefen.irananime.utils.PreferenceUtils;
import org.velmefen.irananime.utils.ToastMsg;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class TvSplashFragment extends Fragment {
    /**
     * Assigned in checkUserData before either showupdateDialog or updateActiveStatus can run. The
     * continue button of the update dialog reads the user id through it.
     */
    private DatabaseHelper db;
    Button goinapp,updateapp;
    TextView change_logs;
    /**
     * Loop index of the parallel probe, shared by every instance because it is static. The
     * callbacks read the copy inturl instead, because the loop has already ended and left nurl
     * equal to Config.laist.size() by the time any reply arrives.
     */
    static int nurl ;
    TextView serverlog ;
    Button tryagain,off_proxy;
    ImageView srclogo ;
    /**
     * Counts failed servers in direct mode. The retry buttons appear only when the count reaches
     * Config.laist.size(). With three servers of which two fail and one succeeds, it stops at 2
     * and the buttons stay hidden.
     */
    int errortimes = 0;
    /**
     * Set by the first successful direct probe, so that later successful replies neither overwrite
     * SERVER_URL nor start checkUserData a second time.
     */
    boolean runapp = false ;
    int proxyerrortimes = 0;
    /**
     * Keeps a second onResponse for the proxy call from starting checkUserData again.
     */
    boolean runproxy = false ;
    /**
     * Index into Config.proxy_list of the proxy being tried. It moves forward on each failure and
     * goes back to 0 once the list is used up.
     */
    int server_number = 0 ;
    /**
     * Filled by updateActiveStatus from the package info and sent to the server. It remains unset
     * if the package lookup fails.
     */
    String versionname;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the status text, both retry buttons and the logo, then starts the first probe
        // before returning the view.
        View view = inflater.inflate(R.layout.activity_splash_screen, container, false);
        serverlog = view.findViewById(R.id.serverlog);
        tryagain = view.findViewById(R.id.tryagain);
        off_proxy = view.findViewById(R.id.off_proxy);
        srclogo = view.findViewById(R.id.srclogo);
        // Flips Config.USE_PTOXY, a static value, so the chosen mode holds for later retries in
        // the same process. It then probes again in the new mode.
        off_proxy.setOnClickListener(view1 -> {
            RetrofitClient.reset();
            if (Config.USE_PTOXY){
                Config.USE_PTOXY = false;
            }else {
                Config.USE_PTOXY = true;
            }
            // The buttons stay hidden while a probe runs, and only the failure paths show them
            // again.
            tryagain.setVisibility(View.GONE);
            off_proxy.setVisibility(View.GONE);
            checkservernew();
        });
        // Retries in the current mode without changing the proxy setting.
        tryagain.setOnClickListener(view12 -> {
            RetrofitClient.reset();
            tryagain.setVisibility(View.GONE);
            off_proxy.setVisibility(View.GONE);
            checkservernew();
        });

        // Shows the logo URL saved by the last successful checkUserData, with the bundled logo as
        // placeholder. A null or empty value keeps the image from the layout.
        String stApplogo = Hawk.get("app_logo");
        if(stApplogo != null && !stApplogo.equals(""))
            Glide.with(MyAppClass.getContext()).load(stApplogo).placeholder(R.drawable.applogo).into(srclogo);

        checkservernew();
        return view;
    }
    /**
     * Tries the proxies one after another rather than in parallel: each onFailure increments
     * server_number and calls this method again, so only one request is in flight at a time. Every
     * proxy uses the first entry of username_list and pass_list. With three proxies that all fail,
     * the calls run with index 0, 1 and 2, then index 3 falls into the else branch and the buttons
     * are shown.
     */
    public void CheckServerProxy(){

        if(server_number < Config.proxy_list.size()) {
            String myurl = Config.proxy_list.get(server_number);
            String myusername = Config.username_list.get(0);
            String mypass = Config.pass_list.get(0);
            Log.e("ERROR_SERVER pr: ", myurl + " start");

            Retrofit retrofitClient = RetrofitClient.getProxyInstance(myurl, myusername, mypass);

            Call<test> call = retrofitClient.create(ConfigurationApi.class).gettesturl("YOUR_API_KEY");
            call.enqueue(new Callback<test>() {
                @Override
                public void onResponse(Call<test> call, Response<test> response) {
                    // Retrofit calls onResponse for every HTTP reply, error statuses included, so
                    // any answer through the proxy counts as a connection.
                    if (!runproxy) {

                        runproxy = true;
                        serverlog.setText("متصل به سرور");


                        // The working proxy and its credentials are saved in Hawk before the reset
                        // and before checkUserData builds its client with getRetrofitInstance.
                        Hawk.put("SERVER_PROXY", myurl);
                        Hawk.put("SERVER_PROXY_USER", myusername);
                        Hawk.put("SERVER_PROXY_PASS", mypass);
                        RetrofitClient.reset();
                        checkUserData();
                    }
                }

                @Override
                public void onFailure(Call<test> call, Throwable t) {

                    // try the next proxy in the list
                    server_number++;
                    RetrofitClient.reset();
                    CheckServerProxy();
                }
            });
        }else {
            // Starts the next retry from the first proxy again.
            server_number = 0;

            serverlog.setText("خطا در اتصال به سرور");

            tryagain.setVisibility(View.VISIBLE);
            off_proxy.setVisibility(View.VISIBLE);


        }
    }
    public void checkservernew(){

        PrefManager prf = new PrefManager(getContext());
        if (Config.USE_PTOXY){
            proxyerrortimes=0;
            runproxy=false;
            server_number=0;
            // In proxy mode SERVER_URL is always the first entry of Config.laist. The proxy list
            // only decides the route to it.
            prf.setString("SERVER_URL", Config.laist.get(0));
            RetrofitClient.reset();
            CheckServerProxy();

        }else {
             // Every server in Config.laist is probed at once, with one request each. runapp
             // ensures only the first successful answer sets SERVER_URL and continues, and
             // errortimes, reset here, shows the retry button only after every server has failed.
             // runapp is not reset here, so a retry after one success will not continue again.
             errortimes = 0;
             for (nurl = 0; nurl < Config.laist.size(); nurl++) {
                int inturl = nurl;
                   // The test endpoint is built under each base URL. inturl keeps the index fixed
                   // for this request's callbacks.
                   String url = Config.laist.get(inturl) + "rest-api/v130/test?API-KEY=" + "YOUR_API_KEY";

            // Request a string response from the provided URL.
                StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d("RESPONSE_SERVER", response.toString());

                    // Parsing
                    try {
                        JSONObject res_js = new JSONObject(response);

                        // A reply without a status key throws here and goes to the catch block.
                        String status = res_js.getString("status");

                        // the first server that answers with success is used

                        if (status.equals("success")) {

                            // The first success wins no matter which position the server has in
                            // the list.
                            if (!runapp) {

                                runapp = true;

                                // Stores only the base URL of the server that answered, not the
                                // test path.
                                prf.setString("SERVER_URL", Config.laist.get(inturl));


                                serverlog.setText("متصل به سرور");
                                checkUserData();

                            }

                        } else if (status.equals("false")) {

                            // A status of "false" counts as a failure, just like a network error.
                            // Any other status value is neither counted nor accepted.
                            errortimes++;
                            if (errortimes >= Config.laist.size()) {
                                nurl = 0;
                                serverlog.setText("خطا در اتصال به سرور");
                                tryagain.setVisibility(View.VISIBLE);
                                off_proxy.setVisibility(View.VISIBLE);

                            }
                        }

                    } catch (JSONException e) {
                        // A reply that cannot be parsed shows the retry buttons at once, without
                        // waiting for the other servers and without raising errortimes.
                        e.printStackTrace();
                        nurl = 0;
                        serverlog.setText("خطا در اتصال به سرور");
                        tryagain.setVisibility(View.VISIBLE);
                        off_proxy.setVisibility(View.VISIBLE);

                    }

                }
            },new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Called on a timeout, on a connection error or on an HTTP error status, once
                    // the retry policy has run out.
                    Log.e("ERROR_SERVER", error.toString());
                    errortimes++;
                    if (errortimes >= Config.laist.size()) {
                        nurl = 0;
                        serverlog.setText("خطا در اتصال به سرور");
                        tryagain.setVisibility(View.VISIBLE);
                        off_proxy.setVisibility(View.VISIBLE);
                    }
                }
            });
             // Each server in the loop gets its own new RequestQueue.
             RequestQueue queue;

            // On KitKat and older the queue is built on a HurlStack with TLSSocketFactory. If that
            // factory cannot be created, a default HurlStack is used instead.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) { // Only do this for pre-lollipop

                HttpStack stack = null;
                try {

                    stack = new HurlStack(null, new TLSSocketFactory());
                } catch (KeyManagementException e) {

                    e.printStackTrace();
                    Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                    stack = new HurlStack();
                } catch (NoSuchAlgorithmException e) {

                    e.printStackTrace();
                    Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                    stack = new HurlStack();
                }
                queue = Volley.newRequestQueue(getContext(), stack);

            } else {
                queue = Volley.newRequestQueue(getContext());

            }



// Add the request to the RequestQueue.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1f));
            // Caching is off so each probe really reaches the server. Under the retry policy
            // above, a dead server gets a 5000 ms first attempt and one retry whose timeout grows
            // to 10000 ms (5000 + 5000 × 1), about 15 s in all.
            stringRequest.setShouldCache(false);
            queue.add(stringRequest);
        }
         }




    }
    /**
     * Loads the configuration with the current client and skips server probing.
     */
    public void checkserver(){

        checkUserData();

    }
    /**
     * Loads the app configuration from the chosen server and acts on it. Only an HTTP 200 with a
     * body moves on. Any other outcome shows an error toast and leaves the splash screen with its
     * retry buttons hidden.
     */
    private void checkUserData() {
        Call<Configuration> myCall = RetrofitClient.getRetrofitInstance().create(ConfigurationApi.class).getConfigurationData("YOUR_API_KEY");
        myCall.enqueue(new Callback<Configuration>() {
            @Override
            public void onResponse(Call<Configuration> call, Response<Configuration> response) {
                if (response.code() == 200) {

                    Configuration configuration = response.body();

                    if (configuration != null) {

                        // update configuration details
                        configuration.setId(1);
                        // Saves the configuration under id 1, and the same db instance is used by
                        // the steps that follow.
                        db = new DatabaseHelper(getContext());
                        db.updateConfigurationData(configuration, 1);
                        // -----------------
                        Config.CURENCY = response.body().getPaymentConfig().getCurrencySymbol();
                             Config.EXCHANGERATE = response.body().getPaymentConfig().getExchangeRate();
                        Config.PPAL          = response.body().getPaymentConfig().getPaypalEnable(); //paypal
                        Config.STRIP         = response.body().getPaymentConfig().getStripeEnable(); // stripe
                        Config.RAZOR         = response.body().getPaymentConfig().getRazorpayEnable(); // razor
                        Config.OFFLINE       = response.body().getPaymentConfig().isOfflinePaymentEnable(); // offline
                        Config.RAZORID       = response.body().getPaymentConfig().getRazorpayKeyId();
                           Config.PPCLIENT    = response.body().getPaymentConfig().getPaypalClientId();
                             Config.IS_APP_FREE    = response.body().getPaymentConfig().getRazorpayKeySecret();

                        // LOGIN_CHECK is taken from the payment config here, and
                        // updateActiveStatus later compares it with "1" to decide whether user
                        // validity is enforced.
                        Config.LOGIN_CHECK    = response.body().getPaymentConfig().getRazorpayExchangeRate();




                        String stApplogo = Hawk.get("app_logo");
                        // The logo is reloaded only when a saved logo exists and differs from the
                        // new one. On a first run nothing is saved yet, so the new URL is only
                        // stored and appears at the next launch.
                        if(stApplogo != null && !stApplogo.equals("") && !stApplogo.equals(response.body().getAppConfig().getapp_logo()))
                            Glide.with(MyAppClass.getContext()).load(response.body().getAppConfig().getapp_logo()).placeholder(R.drawable.applogo).into(srclogo);

                        PrefManager prf = new PrefManager(getContext());
                        Hawk.put("app_logo",response.body().getAppConfig().getapp_logo());

                        Hawk.put("LOGIN_TYPE", response.body().getAppConfig().getlogin_type());

                        prf.setString("SUB_LINK", response.body().getPaymentConfig().getOfflinePaymentTitle());
                        prf.setString("LOGIN_LIMIT", response.body().getAppConfig().getlogin_limit());
                        prf.setString("LOGIN_OPEN", response.body().getPaymentConfig().getOfflinePaymentInstruction());
                        Hawk.put("SUPPORT_LINK", response.body().getAppConfig().getsupport_link());

                        // Stored as its String.valueOf text.
                        Hawk.put("EXTERNAL_PLAYER", String.valueOf(response.body().getAppConfig().getvideo_not_played()));
                        // A newer build opens the update dialog and leaves the next step to its
                        // buttons. Otherwise a saved user id means the user's status is checked on
                        // the server before entering.
                        if(isNeedUpdate(response.body().getApkUpdateInfo().getVersionCode())){
                            showupdateDialog(response.body().getApkUpdateInfo());
                        }else {
                            String user_id = db.getUserData().getUserId();

                            if (user_id != null && !user_id.equals(""))
                            {
                                updateActiveStatus(user_id);
                            }
                            else {
                                goinapp1();
                            }
                        }


                    } else

                    new ToastMsg(getContext()).toastIconError("خطا");
                }
                else
                    new ToastMsg(getContext()).toastIconError("خطا");

            }
            @Override
            public void onFailure(Call<Configuration> call, Throwable t) {
                new ToastMsg(getContext()).toastIconError("خطا");
            }
        });
    }

    /**
     * Shows the changelog with update and continue buttons at the bottom of the screen. The
     * MATCH_PARENT layout is applied to the host activity's window, while the gravity is set on
     * the dialog's own window.
     */
    public void showupdateDialog(ApkUpdateInfo apkUpdateInfo){
        final Dialog dialog = new Dialog(getContext(), R.style.PauseDialogdark);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        getActivity().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        wlp.gravity = Gravity.BOTTOM;

        window.setAttributes(wlp);

        dialog.setContentView(R.layout.dialog_update);
        change_logs         = dialog.findViewById(R.id.change_logs);
        goinapp          = dialog.findViewById(R.id.goinapp);
        updateapp          = dialog.findViewById(R.id.updateapp);
        change_logs.setText(apkUpdateInfo.getWhatsNew());
        updateapp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hands the APK URL to whichever app handles ACTION_VIEW for it.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(apkUpdateInfo.getApkUrl()));
                    startActivity(browserIntent);
                }
            });

        // For a non-skippable update only the update button remains. Because the dialog is
        // cancelable, Back just closes it and leaves the splash screen showing.
        if(!apkUpdateInfo.isSkipable())
            goinapp.setVisibility(View.GONE);

        goinapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Continues the same way as the no-update branch of checkUserData.
                String user_id              = db.getUserData().getUserId();
                if(user_id != null && !user_id.equals(""))
                    updateActiveStatus(user_id);
                else
                    goinapp1();
            }
        });

        dialog.show();
    }
    /**
     * Compares the server's build number with the installed versionCode. For example, installed 12
     * with server "13" gives true, and server "12" gives false. A null or empty value gives false.
     * If the package lookup fails, the installed version is taken as 1. A non-numeric value makes
     * Integer.parseInt throw.
     */
    private boolean isNeedUpdate(String newest_build) {
        boolean res = false;
        if (newest_build != null && !newest_build.equals("")) {
            int current_version;
            try {
                PackageInfo pInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
                current_version = pInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                current_version = 1;
            }
            int newest_version = Integer.parseInt(newest_build);
            if (newest_version > current_version) {
                res = true;
            }
        }
        return res;
    }

    /**
     * Sends the stored user id, passed in as username, together with the app version name and the
     * device ANDROID_ID. It then stores the returned status and decides whether the user may
     * enter. A non-200 reply or a failure does nothing, so the splash screen stays.
     */
    private void updateActiveStatus(String username) {
// get android id.
        String android_id = Settings.Secure.getString(getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        PackageInfo pInfo = null;
        try {
            pInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            versionname = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        Call<ActiveStatus> myCall = RetrofitClient.getRetrofitInstance().create(SubscriptionApi.class).getActiveStatusapp("YOUR_API_KEY", username, versionname, android_id);
        myCall.enqueue(new Callback<ActiveStatus>() {
            @Override
            public void onResponse(Call<ActiveStatus> call, Response<ActiveStatus> response) {

                if (response.code() == 200) {

                    ActiveStatus activeStatus = response.body();
                    // Store active status locally.
                    DatabaseHelper helper = new DatabaseHelper(getContext());
                    // Removes old rows before inserting, so only the latest status is kept.
                    helper.deleteAllActiveStatusData();
                    helper.insertActiveStatusData(activeStatus);
                    PrefManager prf = new PrefManager(getContext());
                    // Stores the first nine characters of expire_Time as an int, so "1234567890"
                    // becomes 123456789. A shorter or non-numeric value throws.
                    prf.setInt("SUBS_COLUMN_EXPIRE_TIME_INT",Integer.parseInt( activeStatus.getexpire_Time().substring(0, 9)));
                    // Validity is enforced only when LOGIN_CHECK is "1". Then a user_valid_id of
                    // "1" or empty lets the user in, and any other value signs the user out and
                    // shows the dialog, whose button still leads to goinapp1.
                    if(Config.LOGIN_CHECK.equals("1")){
                        if(!response.body().getuser_valid_id().equals("")){
                            if(response.body().getuser_valid_id().equals("1")){
                                goinapp1();
                            }else{
                                signOut();
                                showTermServicesDialog();
                            }

                        }else{
                            goinapp1();
                        }
                    }else{
                        goinapp1();
                    }


                }
            }

            @Override
            public void onFailure(Call<ActiveStatus> call, Throwable t) {
                t.printStackTrace();

            }
        });
    }
    /**
     * Shows the dialog_log_out layout at the bottom of the screen. Its goinapp button closes it
     * and moves on through goinapp1.
     */
    private void showTermServicesDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.PauseDialogdark);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        getActivity().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        wlp.gravity = Gravity.BOTTOM;

        window.setAttributes(wlp);

        dialog.setContentView(R.layout.dialog_log_out);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());


        Button btnYes         = dialog.findViewById(R.id.goinapp);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                goinapp1();

            }
        });

        dialog.show();

    }
    /**
     * Acts only when a user id is stored. It clears the login_status flag, the user row, the saved
     * subscription data and the stored expire value.
     */
    private void signOut() {

        DatabaseHelper helper = new DatabaseHelper(getContext());
        String user_id = helper.getUserData().getUserId();

        if(user_id !=null) {
            SharedPreferences.Editor editor = getContext().getSharedPreferences("login_status", Context.MODE_PRIVATE).edit();
            editor.putBoolean("login_status", false);
            editor.apply();
            editor.commit();
            helper.deleteUserData();
            PreferenceUtils.clearSubscriptionSavedData(getContext());
            PrefManager prf = new PrefManager(getContext());
            prf.remove("SUBS_COLUMN_EXPIRE_TIME_INT");

        }


    }
    /**
     * A logged-in user goes to LeanbackActivity with NEW_TASK and CLEAR_TASK, so the splash screen
     * is gone from the back stack. Anyone else goes to LoginActivity. In both cases the host
     * activity is finished.
     */
    private void goinapp1() {
        if (PreferenceUtils.isLoggedIn(getContext())) {

            Intent launchIntent = new Intent(getContext(), LeanbackActivity.class);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(launchIntent);
            getActivity().finish();


        } else {
            Intent i = new Intent(getActivity(), LoginActivity.class);
            startActivity(i);
            getActivity().finish();
        }

    }

}
