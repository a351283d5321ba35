/*
 * Fills the left header column of a leanback screen hosted by outofiranActivity with a single
 * header row. That row holds, as its only item, the fragment the activity stores under key 0.
 * Selecting a header swaps that fragment into rows_container. The grid's child-selection path also
 * reports the fragment to the activity through updateCurrentRowsFragment. onActivityCreated first
 * wires the header listener, then builds the adapter, then sets the background, padding and grid
 * listener.
 */
package org.velmefen.irananime.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.leanback.app.HeadersSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.OnChildSelectedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowHeaderPresenter;
import androidx.leanback.widget.RowPresenter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;

import org.velmefen.irananime.R;
import org.velmefen.irananime.ui.IconHeaderItem;
import org.velmefen.irananime.ui.Utils;
import org.velmefen.irananime.ui.activity.outofiranActivity;
import org.velmefen.irananime.ui.presenter.IconHeaderItemPresenter;

public class outofiranHeadersFragment extends HeadersSupportFragment {

    /**
     * One ListRow per header, with each row's adapter holding just the fragment for that header.
     */
    private ArrayObjectAdapter adapter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setOnHeaderViewSelectedListener(new OnHeaderViewSelectedListener() {
            @Override
            public void onHeaderSelected(RowHeaderPresenter.ViewHolder viewHolder, Row row) {
                // Relies on setHeaderAdapter having put a Fragment at index 0 of every row.
                ListRow rows = (ListRow) row;
                Fragment fragment = (Fragment) rows.getAdapter().get(0);
                // commitAllowingStateLoss lets the swap happen even after the state has been
                // saved. Because onSaveInstanceState below saves nothing, no state is lost that
                // would have been restored.
                getFragmentManager().beginTransaction()
                        .replace(R.id.rows_container, fragment)
                        .commitAllowingStateLoss();
            }
        });

        setHeaderAdapter();

        customSetBackground(R.color.colorPrimary);
        setCustomPadding();
        ((outofiranActivity) getActivity()).getVerticalGridView(this).setOnChildSelectedListener(new OnChildSelectedListener() {
            @Override
            public void onChildSelected(ViewGroup viewGroup, View view, int i, long l) {
                // The grid position i matches the adapter index, since each header is exactly one
                // row.
                Object mediaObj = ((ListRow) getAdapter().get(i)).getAdapter().get(0);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.rows_container, (Fragment) mediaObj)
                        .commitAllowingStateLoss();
                ((outofiranActivity) getActivity()).updateCurrentRowsFragment((Fragment) mediaObj);
            }
        });
    }

    /**
     * categories and icons are parallel arrays, and only index 0 of each is used. A missing key 0
     * in the activity's map puts null into the row.
     */
    private void setHeaderAdapter() {
        String[] categories = {
                "اطلاعیه ها"
        };

        int[] icons = {
                R.drawable.clapperboard2

        };

        adapter = new ArrayObjectAdapter();
        LinkedHashMap<Integer, Fragment> fragmentEntries = ((outofiranActivity) getActivity()).getFragments();

        IconHeaderItem headerItem = new IconHeaderItem(0, categories[0], icons[0]); // position, title, icon


        ArrayObjectAdapter rowAdapter = new ArrayObjectAdapter();
        rowAdapter.add(fragmentEntries.get(0));

        adapter.add(0, new ListRow(headerItem, rowAdapter));

        setAdapter(adapter);

        // Every header, whatever its type, is drawn by an IconHeaderItemPresenter.
        setPresenterSelector(new PresenterSelector() {
            @Override
            public Presenter getPresenter(Object o) {
                return new IconHeaderItemPresenter();
            }
        });
    }

    private void setCustomPadding() {
        // The left padding is 60 raw pixels, while the top and right values are converted from dp.
        // At density 2 that gives a top of 256 px and a right of 120 px.
        getVerticalGridView().setPadding(60,
                Utils.dpToPx(128, getActivity()),
                Utils.dpToPx(60, getActivity()),
                0);
    }

    private OnItemViewSelectedListener getDefaultItemSelectedListener() {
        return new OnItemViewSelectedListener() {
            @Override
            public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
                                       RowPresenter.ViewHolder rowViewHolder, Row row) {
                ListRow rows = (ListRow) row;
                Fragment fragment = (Fragment) rows.getAdapter().get(0);
                getFragmentManager().beginTransaction()
                        .replace(R.id.rows_container, fragment)
                        .commit();
            }
        };
    }

    private void customSetBackground(int color) {
        // setBackgroundColor is not public in HeadersSupportFragment, so it is called by reflection
        Class<HeadersSupportFragment> headersFragmentClass = HeadersSupportFragment.class;
        try {
            Method setBackgroundColorMethod = headersFragmentClass.getDeclaredMethod("setBackgroundColor", int.class);
            setBackgroundColorMethod.setAccessible(true);
            // The colour resource is resolved before the call. Any reflection failure is only
            // printed, leaving the default background.
            setBackgroundColorMethod.invoke(this, getResources().getColor(color));
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Row state is not saved.
    }
}
