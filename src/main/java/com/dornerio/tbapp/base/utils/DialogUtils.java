package com.dornerio.tbapp.base.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import ui.ReportUiHelper;

/**
 * Small dialogs shared by screens.
 */
public class DialogUtils {

    /**
     * Asks the question the request is keyed by (e.g. "Delete Test"); the request gets true when
     * the user confirms and false when they decline or dismiss the dialog.
     */
    public static void showConfirmation(Context context, final ReportUiHelper<Boolean, ?> request) {
        new AlertDialog.Builder(context)
                .setTitle(request.getKey())
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.onResult(Boolean.TRUE);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        request.onResult(Boolean.FALSE);
                    }
                })
                .show();
    }
}
