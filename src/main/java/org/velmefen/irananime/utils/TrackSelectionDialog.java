/*
 * Builds a dialog that lets the user pick a track for one player renderer, whose index is the mode
 * value, and also set subtitle size, text colour and background colour with a live preview.
 * createForTrackSelector reads the selector's current mapped track info and parameters, and init
 * creates at most one track-selection page for that renderer, which the pager shows through
 * FragmentAdapter. The page records the disabled flag and overrides as the user changes them. On
 * OK the dialog saves the subtitle style to PrefManager, then the listener built in
 * createForTrackSelector reads the page state back through getIsDisabled and getOverrides and
 * pushes new parameters into the selector. A horizontal list of Subtitle entries is shown when the
 * list is non-empty, and tapping an entry closes the dialog.
 */
package org.velmefen.irananime.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.google.android.exoplayer2.util.Assertions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.velmefen.irananime.R;
import org.velmefen.irananime.model.Subtitle;

public final class TrackSelectionDialog extends DialogFragment
{
    TextView select_sub;
    MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
    ViewPager viewPager;
    /**
     * Preview text size, in whole steps: it is loaded from an int preference and changed only by
     * plus or minus one, so the cast to int on save loses nothing.
     */
    double txt_size = 20;
    /**
     * Pages keyed by renderer index; init puts in at most one entry, under show_mode.
     */
    private final SparseArray<TrackSelectionViewFragment> tabFragments;
    /**
     * Track types in the same order as tabFragments, so page position N has its title type at
     * index N.
     */
    private final ArrayList<Integer> tabTrackTypes;
    private int titleId;
    private DialogInterface.OnClickListener onClickListener;
    private DialogInterface.OnDismissListener onDismissListener;
    /**
     * Static, so every instance shares it; it is both the renderer index passed to the track
     * selector and the switch that hides the subtitle styling section when it equals 1.
     */
    static int show_mode;
    List<Subtitle> list;
    /**
     * Indexes of the current picks in the text-colour and background-colour label arrays; they are
     * written to preferences only when OK is pressed.
     */
    int txtcl,bg;
    /**
     * Returns false when the selector has no mapped track info yet, which is the case in which
     * createForTrackSelector's checkNotNull would throw.
     */
    public static boolean willHaveContent(DefaultTrackSelector trackSelector)
    {
        DefaultTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        return mappedTrackInfo != null && willHaveContent(mappedTrackInfo);
    }

    /**
     * True if any renderer has a non-empty, supported track set; createForTrackSelector looks only
     * at renderer show_mode, so true here does not promise that renderer gets a page.
     */
    public static boolean willHaveContent(MappingTrackSelector.MappedTrackInfo mappedTrackInfo)
    {
        for(int i = 0; i < mappedTrackInfo.getRendererCount(); ++i)
        {
            if(showTabForRenderer(mappedTrackInfo, i))
            {
                return true;
            }
        }

        return false;
    }

    public static TrackSelectionDialog createForTrackSelector( int show_mode,List<Subtitle> list,DefaultTrackSelector trackSelector, DialogInterface.OnDismissListener onDismissListener)
    {
        final MappingTrackSelector.MappedTrackInfo mappedTrackInfo = Assertions.checkNotNull(trackSelector.getCurrentMappedTrackInfo());
        TrackSelectionDialog trackSelectionDialog = new TrackSelectionDialog();
        trackSelectionDialog.show_mode = show_mode;
        final DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
        trackSelectionDialog.init(list,
                R.string.track_selection_title, mappedTrackInfo, parameters, (dialog, which) ->
                {
                    // Builds on the parameters captured when the dialog was created, not on the
                    // selector's parameters at click time.
                    DefaultTrackSelector.ParametersBuilder builder = parameters.buildUpon();
                    // Clearing first means that choosing no track or disabling the renderer leaves
                    // no old override in place for this renderer.
                    builder.clearSelectionOverrides(show_mode)
                            .setRendererDisabled(show_mode, trackSelectionDialog.getIsDisabled(show_mode));
                    List<DefaultTrackSelector.SelectionOverride> overrides = trackSelectionDialog.getOverrides(show_mode);
                    if(!overrides.isEmpty())
                    {
                        // Only the first override is applied; the page is set up with multiple
                        // overrides disallowed, so at most one is expected.
                        builder.setSelectionOverride(show_mode, mappedTrackInfo.getTrackGroups(show_mode), overrides.get(0));
                    }

                    trackSelector.setParameters(builder);
                }, onDismissListener);
        return trackSelectionDialog;
    }

    /**
     * With no page for the renderer the answer is false, so the OK handler leaves that renderer
     * enabled.
     */
    public final boolean getIsDisabled(int rendererIndex)
    {
        TrackSelectionViewFragment rendererView = this.tabFragments.get(rendererIndex);
        return rendererView != null && rendererView.isDisabled;
    }

    /**
     * With no page, an empty list is returned, so the OK handler only clears overrides and sets
     * none.
     */
    public final List<DefaultTrackSelector.SelectionOverride> getOverrides(int rendererIndex)
    {
        TrackSelectionViewFragment rendererView = this.tabFragments.get(rendererIndex);
        return rendererView == null ? Collections.emptyList() : rendererView.overrides;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Uses titleId set by init; init must therefore run before the fragment manager creates
        // the dialog.
        AppCompatDialog dialog = new AppCompatDialog(this.getActivity(), R.style.TrackSelectionDialogThemeOverlay);
        dialog.setTitle(this.titleId);
        return dialog;
    }

    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);
        // onDismissListener is whatever the caller passed to createForTrackSelector; it runs after
        // the base class has handled the dismissal.
        this.onDismissListener.onDismiss(dialog);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View dialogView = inflater.inflate(R.layout.track_selection_dialog, container, false);
        this.viewPager = dialogView.findViewById(R.id.track_selection_dialog_view_pager);
         select_sub = dialogView.findViewById(R.id.select_sub);
        ImageView cancelButton = dialogView.findViewById(R.id.track_selection_dialog_cancel_button);
        Button okButton = dialogView.findViewById(R.id.track_selection_dialog_ok_button);
        // Uses the child fragment manager so the page fragments belong to this dialog fragment.
        this.viewPager.setAdapter(new FragmentAdapter(this.getChildFragmentManager()));
        // When the renderer has no tracks or an unsupported type, init added no page and the pager
        // would be empty, so the pager and its heading are hidden.
        if(!showTabForRenderer(this.mappedTrackInfo, show_mode))
        {
            this.viewPager.setVisibility(View.GONE);
            select_sub.setVisibility(View.GONE);
        }
        PrefManager prefManager = new PrefManager(getContext());

        TextView subtitle_test = dialogView.findViewById(R.id.subtitle_test);
        TextView subtitle_test2 = dialogView.findViewById(R.id.subtitle_test2);
        TextView txt_size_text = dialogView.findViewById(R.id.size_txt);
        ImageView size_plus = dialogView.findViewById(R.id.size_plus);
        ImageView size_neg = dialogView.findViewById(R.id.size_neg);
        EditText txt_color_spinner = dialogView.findViewById(R.id.txt_color_spinner);
        EditText bg_color_spinner = dialogView.findViewById(R.id.bg_color_spinner);
        LinearLayout subs_new = dialogView.findViewById(R.id.subs_new);
        RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerView_subs);
        cancelButton.setOnClickListener(v -> TrackSelectionDialog.this.dismiss());
        // The handler saves the style first, then applies the track choice, then closes the
        // dialog, so the page state is still readable when the listener runs.
        okButton.setOnClickListener(v -> {

            // The preview views are the source of truth for the chosen colours: each colour pick
            // sets them directly.
            int textcl = subtitle_test.getCurrentTextColor();
            // subtitle_test2's text colour is always set together with subtitle_test's background,
            // so it serves as a readable int copy of the background colour.
            int bgColor = subtitle_test2.getCurrentTextColor();

            prefManager.setInt("TXT_SIZE",(int)txt_size);
            prefManager.setInt("TXT_COLOR",textcl);
            prefManager.setInt("BG_COLOR",bgColor);
            // The label indexes are saved alongside the colour values so the pickers can show the
            // matching label next time.
            prefManager.setInt("txt_COLOR_CODE",txtcl);
            prefManager.setInt("BG_COLOR_CODE",bg);

            TrackSelectionDialog.this.onClickListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
            TrackSelectionDialog.this.dismiss();
        });

        LinearLayout sub_layout = dialogView.findViewById(R.id.sub_layout);
        // Mode 1 hides the subtitle styling section and replaces the heading text.
        if(show_mode==1){
            sub_layout.setVisibility(View.GONE);
            select_sub.setText("انتخاب صدا");
        }
        // The preview is started from the saved preferences so it shows what was last confirmed
        // with OK.
        subtitle_test.setTextSize(prefManager.getInt("TXT_SIZE"));
        subtitle_test.setTextColor(prefManager.getInt("TXT_COLOR"));
        subtitle_test.setBackgroundColor(prefManager.getInt("BG_COLOR"));
        subtitle_test2.setTextColor(prefManager.getInt("BG_COLOR"));
        txt_size = prefManager.getInt("TXT_SIZE");
        // Double.toString shows a whole value with a fraction, for example a stored 20 appears as
        // 20.0.
        txt_size_text.setText(Double.toString(txt_size));

        size_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Upper bound on size: at 98 one press gives 99, and further presses do nothing.
                if(txt_size != 99)
                {
                    txt_size = txt_size + 1;
                    txt_size_text.setText(Double.toString(txt_size));
                    subtitle_test.setTextSize((float) txt_size);
                }
            }
        });

        size_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lower bound on size: at 2 one press gives 1, and further presses do nothing.
                if(txt_size != 1)
                {
                    txt_size = txt_size - 1;
                    txt_size_text.setText(Double.toString(txt_size));
                    subtitle_test.setTextSize((float) txt_size);
                }
            }
        });

                // Labels for the background picker; this list has one more entry at the front than
                // the text list, and the background switch treats index 0 as transparent.
                List<String> colors_list = new ArrayList<>();
                colors_list.add("بی رنگ");
                colors_list.add("سیاه");
                colors_list.add("سفید");
                colors_list.add("خاکستری");
                colors_list.add("سبز");
                colors_list.add("قرمز");
                colors_list.add("آبی");
                colors_list.add("زرد");

        // Labels for the text-colour picker, seven entries, indexed 0 to 6 by the text switch
        // below.
        List<String> colors_ =new ArrayList<>();

                colors_.add("سیاه");
                colors_.add("سفید");
                colors_.add("خاکستری");
                colors_.add("سبز");
                colors_.add("قرمز");
                colors_.add("آبی");
                colors_.add("زرد");

        // Copied into arrays because setSingleChoiceItems takes an array of items.
        String[] colors = new String[colors_list.size()];
                for (int j = 0; j < colors_list.size (); j++) {
                    colors[j] = colors_list.get(j);
                }
        String[] colors_text = new String[colors_.size()];
                for (int j = 0; j < colors_.size (); j++) {
                    colors_text[j]=colors_.get(j);
                }
        // The pickers start from the saved indexes; if OK is pressed without picking, the same
        // indexes are saved again.
        txtcl = prefManager.getInt("txt_COLOR_CODE");
        bg = prefManager.getInt("BG_COLOR_CODE");

        // The saved text index must lie in 0 to 6 to be a valid position in colors_text.
        txt_color_spinner.setText(colors_text[prefManager.getInt("txt_COLOR_CODE")]);
        txt_color_spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder=new AlertDialog.Builder(getContext());
                // The checked item -1 means no entry is preselected in the list.
                builder.setSingleChoiceItems(colors_text, -1, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        ((TextView)v).setText(colors_text[which]);
                        // Index to colour for text: 0 black, 1 white, 2 grey, 3 green, 4 red, 5
                        // blue, 6 yellow.
                        if(which ==0)
                            subtitle_test.setTextColor (Color.BLACK);
                        else if(which ==1)
                            subtitle_test.setTextColor (Color.WHITE);
                        else if(which ==2)
                            subtitle_test.setTextColor (Color.GRAY);
                        else if(which ==3)
                            subtitle_test.setTextColor (Color.GREEN);
                        else if(which ==4)
                            subtitle_test.setTextColor (Color.RED);
                        else if(which ==5)
                            subtitle_test.setTextColor (Color.BLUE);
                        else if(which ==6)
                            subtitle_test.setTextColor (Color.YELLOW);
                        // Only the index is kept here; it reaches preferences when OK is pressed.
                        txtcl = which;
                        dialog.dismiss();
                    }
                });
                builder.show ();
            }
        });

        // The saved background index must lie in 0 to 7 to be a valid position in colors.
        bg_color_spinner.setText(colors[prefManager.getInt("BG_COLOR_CODE")]);

        bg_color_spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder=new AlertDialog.Builder(getContext());
                builder.setSingleChoiceItems(colors, -1, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {

                        ((TextView)v).setText(colors[which]);
                        // The background indexes are shifted one place from the text ones: black
                        // is 0 for text but 1 here, and 0 here is transparent. Each branch sets
                        // both views so the OK handler can read the colour back from
                        // subtitle_test2.
                        if(which ==0) {
                            subtitle_test.setBackgroundColor(Color.TRANSPARENT);
                            subtitle_test2.setTextColor(Color.TRANSPARENT);
                        }
                        else if(which ==1) {
                            subtitle_test.setBackgroundColor(Color.BLACK);
                            subtitle_test2.setTextColor(Color.BLACK);
                        }
                        else if(which ==2) {
                            subtitle_test.setBackgroundColor(Color.WHITE);
                            subtitle_test2.setTextColor(Color.WHITE);
                        }
                        else if(which ==3) {
                            subtitle_test.setBackgroundColor(Color.GRAY);
                            subtitle_test2.setTextColor(Color.GRAY);
                        }
                        else if(which ==4) {
                            subtitle_test.setBackgroundColor(Color.GREEN);
                            subtitle_test2.setTextColor(Color.GREEN);
                        }
                        else if(which ==5)
                        {
                            subtitle_test.setBackgroundColor(Color.RED);
                            subtitle_test2.setTextColor(Color.RED);
                        }
                        else if(which ==6)
                        {
                            subtitle_test.setBackgroundColor(Color.BLUE);
                            subtitle_test2.setTextColor(Color.BLUE);
                        }
                        else if(which ==7)
                        {
                            subtitle_test.setBackgroundColor(Color.YELLOW);
                            subtitle_test2.setTextColor(Color.YELLOW);
                        }
                        // As with txtcl, this index is saved only when OK is pressed.
                        bg = which;
                        dialog.dismiss();
                    }
                });
                builder.show ();
            }
        });
        // list must be non-null; when it is empty, subs_new keeps the visibility set in the
        // layout.
        if(list.size()!=0)
        subs_new.setVisibility(View.VISIBLE);

        // The adapter holds the same list instance that was passed to init.
        SubtitleAdapter subtitleAdapter = new SubtitleAdapter(getContext(), list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(subtitleAdapter);
        return dialogView;
    }

    /**
     * A renderer gets a page only if it has at least one track group and its type is video, audio
     * or text.
     */
    private static boolean showTabForRenderer(MappingTrackSelector.MappedTrackInfo mappedTrackInfo, int rendererIndex)
    {
        TrackGroupArray trackGroupArray = mappedTrackInfo.getTrackGroups(rendererIndex);
        if(trackGroupArray.length == 0)
        {
            return false;
        }
        else
        {
            int trackType = mappedTrackInfo.getRendererType(rendererIndex);
            return isSupportedTrackType(trackType);
        }
    }

    /**
     * Maps the three supported track types to tab labels; other types throw, which cannot happen
     * for pages from init because showTabForRenderer has already checked the type.
     */
    private static String getTrackTypeString(Resources resources, int trackType)
    {
        switch(trackType)
        {
            case C.TRACK_TYPE_AUDIO:
                return "صدا";
            case C.TRACK_TYPE_VIDEO:
                return "تصویر";
            case C.TRACK_TYPE_TEXT:
                return "زیرنویس";
            default:
                throw new IllegalArgumentException();
        }
    }


    private static boolean isSupportedTrackType(int trackType)
    {
        switch(trackType)
        {
            case C.TRACK_TYPE_VIDEO:
            case C.TRACK_TYPE_AUDIO:
            case C.TRACK_TYPE_TEXT:
                return true;
            default:
                return false;
        }
    }

    /**
     * A single pager page that hosts the library's TrackSelectionView and keeps its latest
     * disabled flag and overrides for the enclosing dialog to read.
     */
    public static final class TrackSelectionViewFragment extends Fragment implements TrackSelectionView.TrackSelectionListener
    {
        private MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
        private int rendererIndex;
        boolean isDisabled;
        List<DefaultTrackSelector.SelectionOverride> overrides;
        private boolean allowAdaptiveSelections;
        private boolean allowMultipleOverrides;

        /**
         * Keeping the instance across configuration changes keeps the values from init, which are
         * not saved to the bundle.
         */
        public TrackSelectionViewFragment()
        {
            this.setRetainInstance(true);
        }

        /**
         * Must be called before the view is created, since onCreateView passes these fields to the
         * library view.
         */
        public void init(MappingTrackSelector.MappedTrackInfo mappedTrackInfo, int rendererIndex, boolean initialIsDisabled, DefaultTrackSelector.SelectionOverride initialOverride, boolean allowAdaptiveSelections, boolean allowMultipleOverrides)
        {
            this.mappedTrackInfo = mappedTrackInfo;
            this.rendererIndex = rendererIndex;
            this.isDisabled = initialIsDisabled;
            // A null initial override becomes an empty list, so overrides is never null after
            // init.
            this.overrides = initialOverride == null ? Collections.emptyList() : Collections.singletonList(initialOverride);
            this.allowAdaptiveSelections = allowAdaptiveSelections;
            this.allowMultipleOverrides = allowMultipleOverrides;
        }

        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
        {
            View rootView = inflater.inflate(com.google.android.exoplayer2.ui.R.layout.exo_track_selection_dialog, container, false);
            TrackSelectionView trackSelectionView = rootView.findViewById(com.google.android.exoplayer2.ui.R.id.exo_track_selection_view);
            // The disable option lets the user switch the renderer off, which becomes isDisabled.
            trackSelectionView.setShowDisableOption(true);
            trackSelectionView.setAllowMultipleOverrides(this.allowMultipleOverrides);
            trackSelectionView.setAllowAdaptiveSelections(this.allowAdaptiveSelections);
            // Orders each group's formats by ascending bitrate, for example 500000 before 1200000.
            Comparator<Format> comparator = (first, second) -> Integer.compare(first.bitrate, second.bitrate);

            // Passing this as the listener makes the view report every change back through
            // onTrackSelectionChanged.
            trackSelectionView.init(this.mappedTrackInfo, this.rendererIndex, this.isDisabled, this.overrides, comparator, this);
            return rootView;
        }

        /**
         * Called on each user change; the stored list is replaced each time and is read later by
         * getOverrides.
         */
        public void onTrackSelectionChanged(boolean isDisabled, List<DefaultTrackSelector.SelectionOverride> overrides)
        {
            this.isDisabled = isDisabled;
            this.overrides = overrides;
        }
    }
    private final class FragmentAdapter extends FragmentPagerAdapter
    {
        public FragmentAdapter(FragmentManager fragmentManager)
        {
            super(fragmentManager);
        }

        public Fragment getItem(int position)
        {
            // valueAt orders entries by renderer key; with the single page init creates, position
            // 0 is that page.
            return tabFragments.valueAt(position);
        }

        public int getCount()
        {
            return tabFragments.size();
        }

        public CharSequence getPageTitle(int position)
        {
            // The title comes from tabTrackTypes at the same position, filled in step with
            // tabFragments.
            return getTrackTypeString(TrackSelectionDialog.this.getResources(), tabTrackTypes.get(position));
        }
    }

    /**
     * Shows each Subtitle's language in a row; a tap on a row closes the dialog.
     */
    private class SubtitleAdapter extends RecyclerView.Adapter<SubtitleAdapter.OriginalViewHolder>
    {

        private List<Subtitle> items =  new ArrayList<>();
        private Context ctx;

        public SubtitleAdapter(Context context, List<Subtitle> items)
        {
            // Replaces the empty default list with the caller's list, which must not be null
            // because getItemCount reads its size.
            this.items = items;
            ctx = context;
        }

        @Override
        public SubtitleAdapter.OriginalViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_subtitle, parent, false);
            return new SubtitleAdapter.OriginalViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SubtitleAdapter.OriginalViewHolder holder, final int position)
        {
            Subtitle p = items.get(position);
            holder.name.setText(p.getLanguage());
            // The row's click handler only dismisses the dialog.
            holder.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    TrackSelectionDialog.this.dismiss();
                }
            });
        }

        @Override
        public int getItemCount()
        {
            return items.size();
        }

        public class OriginalViewHolder extends RecyclerView.ViewHolder
        {
            public TextView name;
            private View lyt_parent;
            public OriginalViewHolder(View v)
            {
                super(v);
                name = v.findViewById(R.id.name);
                lyt_parent = v.findViewById(R.id.lyt_parent);
            }
        }
    }

    public TrackSelectionDialog()
    {
        this.tabFragments = new SparseArray<>();
        this.tabTrackTypes = new ArrayList<>();
        // As for the page fragment, retaining the instance keeps the values set by init across
        // configuration changes.
        this.setRetainInstance(true);
    }

    /**
     * Sets all state that onCreateDialog, onCreateView and onDismiss read, and builds the page for
     * renderer show_mode, so it must run before the dialog is shown.
     */
    private void init(List<Subtitle> list,int titleId, MappingTrackSelector.MappedTrackInfo mappedTrackInfo, DefaultTrackSelector.Parameters parameters, DialogInterface.OnClickListener onClickListener, DialogInterface.OnDismissListener onDismissListener)
    {
        this.titleId = titleId;
        this.list = list;
        this.onClickListener = onClickListener;
        this.onDismissListener = onDismissListener;
        this.mappedTrackInfo = mappedTrackInfo;

        // show_mode is used as a renderer index here, for example mode 1 looks at renderer 1.
        if(showTabForRenderer(mappedTrackInfo, show_mode))
        {
            int trackType = mappedTrackInfo.getRendererType(show_mode);
            TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(show_mode);
            TrackSelectionViewFragment rendererView = new TrackSelectionViewFragment();
            // The page starts from the renderer's current disabled flag and its override for this
            // renderer's track groups, with adaptive selection allowed and multiple overrides not
            // allowed.
            rendererView.init(mappedTrackInfo, show_mode, parameters.getRendererDisabled(show_mode), parameters.getSelectionOverride(show_mode, trackGroups), true, false);
            this.tabFragments.put(show_mode, rendererView);
            this.tabTrackTypes.add(trackType);
        }
    }

}
