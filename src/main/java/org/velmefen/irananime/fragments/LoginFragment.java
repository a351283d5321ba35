/*
 * Shows a login form from its own layout inside a leanback rows fragment. The form is submitted to
 * the login endpoint together with the device's Android ID and model. A successful answer replaces
 * the stored user in the local database, saves its id and a login flag in preferences, and
 * restarts the app at LeanbackActivity in a fresh task. Any other answer, or a network failure,
 * hides the progress bar and shows an error toast, leaving the form open for another try.
 */
package org.velmefen.irananime.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.leanback.app.RowsSupportFragment;

import org.velmefen.irananime.R;
import org.velmefen.irananime.database.DatabaseHelper;
import org.velmefen.irananime.model.User;
import org.velmefen.irananime.network.RetrofitClient;
import org.velmefen.irananime.network.api.LoginApi;
import org.velmefen.irananime.ui.activity.LeanbackActivity;
import org.velmefen.irananime.utils.PrefManager;
import org.velmefen.irananime.utils.ToastMsg;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginFragment extends RowsSupportFragment {

    private EditText emailEditText;
    private EditText passwordEditText;
    private ProgressBar progressLogin;

    public LoginFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the login layout in place of the rows grid this fragment type would otherwise
        // build.
        return inflater.inflate(R.layout.activity_login, container, false);
    }

    /**
     * Wires the login form. super.onViewCreated is not called: the rows machinery of
     * RowsSupportFragment expects its own grid view, which the login layout does not have.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        emailEditText = view.findViewById(R.id.email_edit_text);
        passwordEditText = view.findViewById(R.id.password_edit_text);
        progressLogin = view.findViewById(R.id.progress_login);
        View signin = view.findViewById(R.id.signin);

        progressLogin.setVisibility(View.GONE);
        signin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login(emailEditText.getText().toString(), passwordEditText.getText().toString());
            }
        });
    }

    /**
     * Sends the fields as they are. A "success" user is stored and the app goes on to the main
     * screen; anything else shows the server's message and stays here.
     */
    private void login(String email, String password) {
        // Sent with the credentials, together with an empty string, "tv" and Build.MODEL.
        String android_id = Settings.Secure.getString(getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // Stays visible until one of the two callbacks hides it.
        progressLogin.setVisibility(View.VISIBLE);
        Call<User> call = RetrofitClient.getRetrofitInstance().create(LoginApi.class)
                .postLoginStatus("YOUR_API_KEY", email, password, android_id, "", "tv", Build.MODEL);
        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                progressLogin.setVisibility(View.GONE);
                User user = response.body();
                // All three conditions must hold. A 200 with a null body, or any status other than
                // "success", falls through to the message toast or the generic toast.
                if (response.code() == 200 && user != null && "success".equals(user.getStatus())) {
                    // store the user
                    DatabaseHelper db = new DatabaseHelper(getContext());
                    // Old user data is deleted before the new user is inserted, so the user read
                    // back later is this one, for example for the channel page requests.
                    db.deleteUserData();
                    db.insertUserData(user);
                    new PrefManager(getContext()).setString("USER_COLUMN_USER_ID", user.getUserId());

                    // the same flag TvSplashFragment.signOut clears
                    SharedPreferences.Editor editor = getContext().getSharedPreferences("login_status", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("login_status", true);
                    editor.apply();

                    Intent launchIntent = new Intent(getContext(), LeanbackActivity.class);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // CLEAR_TASK with NEW_TASK removes the existing activities, so Back from the
                    // main screen does not return to login.
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(launchIntent);
                    // Finishes the host activity as well, in case it was not cleared with the
                    // task.
                    getActivity().finish();
                } else if (user != null && user.getMessage() != null) {
                    new ToastMsg(getContext()).toastIconError(user.getMessage());
                } else {
                    new ToastMsg(getContext()).toastIconError("خطا در ورود");
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                progressLogin.setVisibility(View.GONE);
                new ToastMsg(getContext()).toastIconError("خطا در ورود");
            }
        });
    }

}
