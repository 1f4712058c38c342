/*
 * Handles a dialog button press by dismissing the dialog and then telling the fragment the dialog
 * was confirmed, whichever button was pressed.
 */
package com.ss.android.gallery.base.activity;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener
{
    final TabSelectable fragment;
    DialogDismissListener(TabSelectable fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.onDialogConfirmed();
    }
}
