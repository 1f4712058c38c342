/*
 * Shows a list screen: it sets the title view from the "title" extra and, on first creation, adds
 * a GalleryListFragment whose arguments are all of the intent's extras, such as tag, list_type and
 * hot_type.
 */
package com.ss.android.gallery.base.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.ss.android.gallery.base.R;

/**
 * A titled list: the title extra over a GalleryListFragment that gets the other extras.
 */
public class FlowActivity extends FragmentActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flow_activity);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        // On recreation the fragment manager restores the fragment, so adding it again would put
        // two lists in the container.
        if (savedInstanceState == null)
        {
            GalleryListFragment fragment = new GalleryListFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.list_container, fragment).commit();
        }
    }
}
