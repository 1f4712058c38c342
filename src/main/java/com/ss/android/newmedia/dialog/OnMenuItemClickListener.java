package com.ss.android.newmedia.dialog;

/**
 * Told the index of the entry chosen in an ActionDialog.
 */
public interface OnMenuItemClickListener
{
    void onMenuItemClick(int index);
}
