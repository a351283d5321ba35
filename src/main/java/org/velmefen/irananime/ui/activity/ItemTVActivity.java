package org.velmefen.irananime.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import org.velmefen.irananime.R;
import org.velmefen.irananime.fragments.ItemTVFragment;

/**
 * Channels of one live TV category. ItemTVFragment reads the "title" and "id" extras of this
 * activity's intent.
 */
public class ItemTVActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_tv);
        // Only on a first start. After recreation the fragment manager restores the fragment
        // itself, and adding another would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.custom_frame_layout, new ItemTVFragment())
                    .commit();
        }
    }
}
