/*
 * Asks the user to rate the app with a star bar and three buttons, reports each choice to the host
 * activity's Listener, and records in the "pkp_app" preferences whether and when to ask again. OK
 * and NEVER set "rate again" to false; NOT NOW sets "rate again" and "rate later" to true and
 * stores the date one week ahead. OK also opens the app's store page. The preferences are loaded
 * in onCreateView and the views are bound in onViewCreated, so the click handlers rely on both
 * having run.
 */
package com.ralleria.prophetkacou.controller.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralleria.prophetkacou.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class RateDialogFragment extends DialogFragment {
    private static final String TAG = "RateDialogFragment";
    @BindView(R.id.title)
    TextView mTitleView;
    @BindView(R.id.subTitle)
    TextView mSubTitleView;
    @BindView(R.id.ratingBar)
    RatingBar mRatingBar;
    @BindView(R.id.button_never)
    Button mButtonNever;
    @BindView(R.id.button_not_now)
    Button mButtonNotNow;
    @BindView(R.id.button_ok)
    Button mButtonOk;
    private Listener mListener;
    private SharedPreferences mPreferences;

    public static RateDialogFragment newInstance() {
        Bundle args = new Bundle();
        RateDialogFragment fragment = new RateDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /*
        Inflates the rate dialog layout.
        This is called after onAttach and before onViewCreated.
        return the View for the fragment's UI
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mPreferences = requireContext().getSharedPreferences("pkp_app", Context.MODE_PRIVATE);
        return inflater.inflate(R.layout.rate_fragment, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Only changes made by the user's touch reach the listener; ratings set in code are
        // ignored.
        mRatingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (fromUser) {
                mListener.ratingBarChanged(ratingBar, rating);
            }
        });
    }

    @OnClick(R.id.button_ok)
    public void onClickButtonOk() {
        mListener.clickOnOkButton();
        // Saved before the store is opened, so the prompt stays off even when no store app is
        // installed.
        mPreferences.edit().putBoolean("rate again", false).apply();
        try {
            // The market scheme is handled by a store app; with none installed, startActivity
            // throws and the catch below shows a toast instead.
            Uri uri = Uri.parse("market://details?id=" + requireActivity().getPackageName());
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            //if there's no Google Play on device
            e.printStackTrace();
            Toast.makeText(requireContext().getApplicationContext(), getString(R.string.install_google_playstore), Toast.LENGTH_LONG).show();
        }
        // Throws if the fragment is shown without a dialog, for example when it is embedded as a
        // plain fragment.
        Objects.requireNonNull(getDialog()).dismiss();
    }

    @OnClick(R.id.button_not_now)
    public void onClickButtonLater() {
        mListener.clickOnLaterButton();
        // Each flag is written with its own edit and apply, so the three values are saved
        // separately.
        mPreferences.edit().putBoolean("rate again", true).apply();
        mPreferences.edit().putBoolean("rate later", true).apply();
        Calendar date = Calendar.getInstance();
        // Day N becomes day N+7, stored as yyyy-MM-dd text, the form HomeActivity parses.
        date.add(Calendar.DAY_OF_YEAR, 7);
        // Calendar.add carries across month and year ends, so a week from late December gives a
        // date in January.
        Date dateToNotDisturbUser = date.getTime();
        mPreferences.edit().putString("rate later date",
                new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(dateToNotDisturbUser)).apply();
        Objects.requireNonNull(getDialog()).dismiss();
    }

    @OnClick(R.id.button_never)
    public void onClickButtonNever() {
        mListener.clickOnNeverButton();
        //Stop asking the user to rate the app
        mPreferences.edit().putBoolean("rate again", false).apply();
        Objects.requireNonNull(getDialog()).dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Listener) {
            mListener = (Listener) context;
        } else {
            // Hosts that lack Listener fail at attach, so the click handlers can call mListener
            // without a null check while the fragment is attached.
            throw new RuntimeException(context + " must implement Listener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface Listener {
        //to call after the user clicked on OK
        void clickOnOkButton();

        //to call after the user clicked on LATER
        void clickOnLaterButton();

        //to call after the user clicked on NEVER
        void clickOnNeverButton();

        //called when the RatingBar rating value has changed
        void ratingBarChanged(RatingBar ratingBar, float rating);
    }
}
