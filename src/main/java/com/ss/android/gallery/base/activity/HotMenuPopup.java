/*
 * Drives a title-bar drop-down that switches a hot list between a weekly and a monthly period. The
 * constructor makes a click on the title layout call showMenu, which builds the PopupWindow once
 * and reuses it afterwards. The week and month entries call selectPeriod with 2 or 3, which closes
 * the popup, logs an event under the host's category and asks the host to refresh that tab. The
 * arrow view is marked selected while the menu is open, and MenuDismissListener clears it when the
 * menu closes.
 */
package com.ss.android.gallery.base.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ss.android.common.analytics.EventLogger;
import com.ss.android.gallery.base.R;

class HotMenuPopup
{
    /**
     * Context.
     */
    Context context;
    /**
     * Main container - Host fragment.
     */
    RecentListFragment host;
    /**
     * Menu.
     */
    PopupWindow popupWindow;
    /**
     * Menu anchor.
     */
    View menuAnchor;
    /**
     *  Title layout.
     */
    View titleLayout;
    /**
     * Title view.
     */
    TextView titleView;
    /**
     * Arrow view.
     */
    View arrowView;

    /**
     * Constructor
     */
    public HotMenuPopup(RecentListFragment fragment, View rootView)
    {
        host = fragment;
        // getActivity returns null while the fragment is detached, so context can be null;
        // showMenu checks for that.
        context = host.getActivity();
        // The views are looked up once here and used later without null checks, so rootView must
        // contain all four ids.
        titleLayout = rootView.findViewById(R.id.title_layout);
        titleView = (TextView)rootView.findViewById(R.id.title);
        arrowView = rootView.findViewById(R.id.arrow_pop);
        menuAnchor = rootView.findViewById(R.id.menu_anchor);
        titleLayout.setOnClickListener(new OpenMenuListener(this));
    }

    void showMenu()
    {
        // Without a context the popup cannot be built, so the click is ignored.
        if (context == null)
            return;

        // The window is built only on the first call; later calls reuse it together with its
        // listeners.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(context);
            popupWindow.setAnimationStyle(0);
            View contentView = LayoutInflater.from(context).inflate(R.layout.hot_popup_menu, null);
            popupWindow.setContentView(contentView);
            // A background drawable, even an empty one, is set because PopupWindow needs a
            // background before outside touches and the back key can dismiss it.
            BitmapDrawable bd = new BitmapDrawable(context.getResources());
            popupWindow.setBackgroundDrawable(bd);
            View hotWeek = contentView.findViewById(R.id.hot_week);
            View hotMonth = contentView.findViewById(R.id.hot_month);
            hotWeek.setOnClickListener(new WeekClickListener(this));
            hotMonth.setOnClickListener(new MonthClickListener(this));
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOnDismissListener(new MenuDismissListener(this));
        }
        // The arrow stays selected until MenuDismissListener clears it, however the popup gets
        // closed.
        arrowView.setSelected(true);
        // Shifting the drop-down up by the anchor's height puts the popup's top at the anchor's
        // top instead of its bottom; for an anchor 48 px tall the y offset is -48.
        int distance = menuAnchor.getHeight();
        popupWindow.showAsDropDown(menuAnchor, 0, -distance);
    }

    /**
     * Period 2 is weekly and 3 is monthly, as sent by WeekClickListener and MonthClickListener;
     * any other value only closes the menu.
     */
    void selectPeriod(int period) {
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
        if (period == 3 || period == 2) {
            String category = host.getEventCategory();
            String label = period == 3 ? "monthly_hot" : "weekly_hot";
            // The host must implement TabRefreshListener, or the cast below throws
            // ClassCastException.
            EventLogger.onEvent(context, category, label);
            ((TabRefreshListener)host).onTabRefreshRequested(period);
        }
    }
}
