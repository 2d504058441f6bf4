package com.garvovex.android.treats.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import com.telstra.labs.treats.R;

/**
 * Error dialog with the app's name as title, the message and an OK button. Being a fragment, it
 * stays up across rotation.
 */
public class DialogHelper extends DialogFragment {

    static final String TAG = "error_dialog";
    static final String ARG_TITLE = "_title";
    static final String ARG_MESSAGE = "_message";

    /**
     * Set in showError and cleared in dismiss and onDismiss.
     */
    private boolean showing;

    /**
     * Shows the error and returns its dialog, so a caller can dismiss it before showing another.
     * The commit allows state loss, because errors often arrive after the host saved its state.
     */
    public static DialogHelper showError(Context context, FragmentManager fragmentManager, String message) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, context.getString(R.string.app_name));
        args.putString(ARG_MESSAGE, message);
        DialogHelper dialog = new DialogHelper();
        dialog.setArguments(args);
        // Every error dialog uses this one tag. Adding another does not replace one already
        // showing.
        fragmentManager.beginTransaction().add(dialog, TAG).commitAllowingStateLoss();
        // True as soon as the commit is queued, before the dialog is on screen.
        dialog.showing = true;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString(ARG_TITLE))
                .setMessage(getArguments().getString(ARG_MESSAGE))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    /**
     * True from showError until the dialog is dismissed, by the user or by dismiss().
     */
    public boolean isShowing() {
        return showing;
    }

    @Override
    public void dismiss() {
        showing = false;
        // Allows state loss for the same reason as the commit in showError.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Covers the user closing it with the button, back, or a tap outside.
        showing = false;
        super.onDismiss(dialog);
    }
}
