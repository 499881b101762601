/*
 * Shows a yes/no alert whose title, message and action word are chosen by the caller, and turns
 * the button pressed into a call on the host activity's Listener. newInstance keeps the texts in
 * fields rather than in the empty arguments bundle, so onSaveInstanceState writes them out and
 * onCreateDialog reads them back when the dialog is rebuilt. The action word picks the callback:
 * "download", "update" and "exit" are handled, and the database title is passed along only when an
 * update is declined. The Listener reference exists only between onAttach and onDetach.
 */
package com.ralleria.prophetkacou.controller.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ralleria.prophetkacou.R;

public class ConfirmationDialogFragment extends DialogFragment {
    private String mTitle, mMessage, mDbTitle;
    private String mAction;
    private Listener mListener;

    public ConfirmationDialogFragment() {
    }

    private ConfirmationDialogFragment(String title, String message, String dbTitle, String action) {
        mTitle = title;
        mMessage = message;
        mDbTitle = dbTitle;
        mAction = action;
    }

    public static ConfirmationDialogFragment newInstance(String title, String message, String dbTitle, String action) {
        Bundle args = new Bundle();
        ConfirmationDialogFragment fragment = new ConfirmationDialogFragment(title, message, dbTitle, action);
        fragment.setArguments(args);
        return fragment;
    }

    /*
    Saves the dialog's texts and action so they can be restored in onCreateDialog
    */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("dialog title", mTitle);
        outState.putString("dialog message", mMessage);
        outState.putString("dialog action", mAction);
        outState.putString("db title dialog", mDbTitle);
        super.onSaveInstanceState(outState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // On recreation the fragment comes from the no-argument constructor with null fields, so
        // the saved keys are then the only source of the texts.
        if (savedInstanceState != null) {
            mTitle = savedInstanceState.getString("dialog title");
            mMessage = savedInstanceState.getString("dialog message");
            mAction = savedInstanceState.getString("dialog action");
            mDbTitle = savedInstanceState.getString("db title dialog");
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle(mTitle)
                .setMessage(mMessage)
                .setPositiveButton(R.string.dialog_yes, (dialog, id) -> onButtonYesPressed())
                .setNegativeButton(R.string.dialog_no, (dialog, id) -> {
                    dialog.cancel();
                    onButtonNoPressed();
                });
        return builder.create();
    }

    /**
     * Declining an "exit" dialog calls nothing, and any action word not listed is ignored, as is a
     * press that arrives after onDetach.
     */
    private void onButtonNoPressed() {
        if (mListener != null) {
            switch (mAction) {
                case "download":
                    mListener.cancelDownloadDialog();
                    break;
                case "update":
                    mListener.cancelUpdateDialog(mDbTitle);
                    break;
            }
        }
    }

    private void onButtonYesPressed() {
        if (mListener != null) {
            switch (mAction) {
                case "download":
                    mListener.startDownload();
                    break;
                case "exit":
                    mListener.exitToTheApp();
                    break;
                case "update":
                    mListener.startUpdate();
                    break;
            }
        }
    }

    /*
    The host activity must implement Listener
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws at attach time if the host activity does not implement Listener, so a missing
        // callback shows up as soon as the dialog is shown.
        if (context instanceof Listener) {
            mListener = (Listener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement Listener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface Listener {
        void startDownload();

        void exitToTheApp();

        void cancelDownloadDialog();

        void cancelUpdateDialog(String title);

        void startUpdate();
    }
}
