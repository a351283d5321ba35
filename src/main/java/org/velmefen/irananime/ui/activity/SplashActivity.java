package org.velmefen.irananime.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import org.velmefen.irananime.fragments.TvSplashFragment;

/**
 * Launcher screen. It only hosts TvSplashFragment, which checks the servers, loads the
 * configuration and moves on to the login or the main screen.
 */
public class SplashActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new TvSplashFragment())
                    .commit();
        }
    }
}
