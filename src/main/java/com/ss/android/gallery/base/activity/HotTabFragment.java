/*
 * Hot tab whose title bar shows a week or month title and whose TabRefreshListener callback
 * switches between the two hot lists. onCreateView points rootView at the title bar before the
 * base class builds its TopBarController there in onActivityCreated, which then adds a
 * HotMenuPopup on the same bar and sets the title.
 */
package com.ss.android.gallery.base.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.android.gallery.base.R;

public class HotTabFragment extends BaseTabFragment implements
		TabRefreshListener {

	TextView titleText;
	HotMenuPopup hotMenuPopup;

	@Override
	protected void updateTitle() {
		if (isActive() && titleText != null)
			titleText.setText(getTitle());
	}

	// switches between the weekly (2) and monthly (3) hot list
	@Override
	public void onTabRefreshRequested(int hottype) {
		// A request for the hot type already shown, or for any value other than 2 or 3, is
		// ignored.
		if (hottype != hotType) {
			// The list type stays 2, the hot list; only the hot type changes.
			if (hottype == 2 || hottype == 3)
				switchList(2, hottype);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.tab_hot_fragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		hotMenuPopup = new HotMenuPopup(this, rootView);
		eventCategory = "hot_tab";
		updateTitle();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View mainView = super.onCreateView(inflater, container,
				savedInstanceState);
		rootView = mainView.findViewById(R.id.title_bar);
		titleText = (TextView) rootView.findViewById(R.id.title);
		return mainView;
	}

	@Override
	protected String getTitle() {
		// Any hotType other than 2 gets the month title.
		return hotType == 2 ? getString(R.string.title_hot_week)
				: getString(R.string.title_hot_month);
	}
}
