package com.ss.android.newmedia.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.ss.android.gallery.base.R;

/**
 * The share choices: forward, WeChat chat, WeChat moments, system share and copy, in that order.
 */
public class ActionDialog implements DialogInterface.OnClickListener
{
    private final AlertDialog dialog;
    private final OnMenuItemClickListener listener;

    public ActionDialog(Context context, boolean cancelable, OnMenuItemClickListener listener)
    {
        this.listener = listener;
        dialog = new AlertDialog.Builder(context)
                .setItems(R.array.share_actions, this)
                .setCancelable(cancelable)
                .create();
    }

    public void show()
    {
        dialog.show();
    }

    // the list closes the dialog itself before this runs
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        listener.onMenuItemClick(which);
    }
}
