package com.ss.android.common.menu;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu of action items and the listener that their choice goes to.
 */
public class ActionMenu
{
    public interface OnActionListener
    {
        void onAction(ActionItem item);
    }

    final List<ActionItem> items = new ArrayList<ActionItem>();
    OnActionListener listener;

    public ActionMenu(Context context)
    {
        // built without being shown: it keeps its items and listener only
    }

    public void addItem(ActionItem item)
    {
        items.add(item);
    }

    public void setOnActionListener(OnActionListener listener)
    {
        this.listener = listener;
    }
}
