/*
 * Sets up a screen with an outofiranHeadersFragment in header_container and a map from header
 * position to the fragment that header opens. Only position 0, the login form, is registered.
 * getFragments hands out the live map rather than a copy, so entries a caller adds are seen here
 * too.
 */
package org.velmefen.irananime.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.app.HeadersSupportFragment;
import androidx.leanback.widget.VerticalGridView;

import java.util.LinkedHashMap;

import org.velmefen.irananime.R;
import org.velmefen.irananime.fragments.LoginFragment;
import org.velmefen.irananime.fragments.outofiranHeadersFragment;

/**
 * Screen with a header column (outofiranHeadersFragment) on the side and the selected header's
 * fragment in rows_container. Header 0 shows the login form.
 */
public class outofiranActivity extends FragmentActivity {

    /**
     * LinkedHashMap keeps insertion order, so iterating it gives the entries in the order they
     * were put.
     */
    private LinkedHashMap<Integer, Fragment> fragments;
    private Fragment currentRowsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Filled before the header fragment transaction is committed, so the map already holds its
        // entry when that fragment starts.
        fragments = new LinkedHashMap<>();
        fragments.put(0, new LoginFragment());

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.header_container, new outofiranHeadersFragment())
                .commit();
    }

    public LinkedHashMap<Integer, Fragment> getFragments() {
        return fragments;
    }

    public VerticalGridView getVerticalGridView(HeadersSupportFragment fragment) {
        return fragment.getVerticalGridView();
    }

    public void updateCurrentRowsFragment(Fragment fragment) {
        currentRowsFragment = fragment;
    }
}
