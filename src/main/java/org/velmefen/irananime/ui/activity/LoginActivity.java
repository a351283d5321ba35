package org.velmefen.irananime.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import org.velmefen.irananime.fragments.LoginFragment;

/**
 * Login screen. The form and its logic live in LoginFragment; this activity only hosts it.
 */
public class LoginActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new LoginFragment())
                    .commit();
        }
    }
}
