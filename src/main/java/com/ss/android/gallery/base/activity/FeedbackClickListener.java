/*
 * Opens the feedback screen when clicked, passing the app key from the fragment's app data as the
 * key_appkey extra, then logs a feedback event through the fragment.
 */
package com.ss.android.gallery.base.activity;

import android.content.Intent;
import android.view.View;

import com.ss.android.newmedia.feedback.FeedbackActivity;

class FeedbackClickListener implements View.OnClickListener
{
    final TabSelectable fragment;
    FeedbackClickListener(TabSelectable fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent feedbackIntent = new Intent(fragment.getActivity(), FeedbackActivity.class);
        feedbackIntent.putExtra("key_appkey", fragment.appData.getAppInfo().getAppKey());
        fragment.startActivity(feedbackIntent);
        // The event is logged after startActivity returns, so it records the launch request rather
        // than whether the feedback screen opened.
        fragment.logEvent("feedback");
    }
}
