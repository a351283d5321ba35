package org.velmefen.irananime.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.app.RowsSupportFragment;

import org.velmefen.irananime.R;

/**
 * Shows the login layout in place of rows; no rows adapter is set here.
 */
public class LoginFragment extends RowsSupportFragment {

    public LoginFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_login, container, false);
        return view;
    }

}
