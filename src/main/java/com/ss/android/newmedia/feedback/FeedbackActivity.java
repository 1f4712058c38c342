/*
 * Sends the user's feedback text as a form POST to the feedback path of GalleryManager's base URL.
 * A tap trims the text, refuses empty input with a toast, builds the form from the intent's app
 * key and the text, and posts it on a new thread through MediaDownloader.request. The outcome
 * returns to the UI thread as a toast, and a sent message also clears the box.
 */
package com.ss.android.newmedia.feedback;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ss.android.common.util.StringUtils;
import com.ss.android.common.util.ToastUtils;
import com.ss.android.gallery.base.GalleryManager;
import com.ss.android.gallery.base.R;
import com.ss.android.newmedia.MediaDownloader;

/**
 * A text box and a send button; the text goes to the content server with the app key.
 */
public class FeedbackActivity extends Activity implements View.OnClickListener
{
    EditText contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_activity);
        contentView = (EditText) findViewById(R.id.feedback_content);
        findViewById(R.id.feedback_send).setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        String content = contentView.getText().toString().trim();
        if (StringUtils.isEmpty(content))
        {
            ToastUtils.showToast(this, R.string.feedback_empty);
            return;
        }
        String appKey = getIntent().getStringExtra("key_appkey");
        // Both values are URL-encoded so that an & or = in the text cannot split the form; a
        // missing key is sent empty, for example appkey=&content=hi%20there.
        final String form = "appkey=" + Uri.encode(appKey == null ? "" : appKey) + "&content=" + Uri.encode(content);
        final String url = GalleryManager.getInstance().getBaseUrl() + "feedback";
        new Thread()
        {
            @Override
            public void run()
            {
                boolean sent;
                try
                {
                    MediaDownloader.request(url, form);
                    sent = true;
                }
                catch (Exception e)
                {
                    // Any exception, including the IOException that request throws for a status
                    // other than 200, counts as a failure.
                    sent = false;
                }
                final int message = sent ? R.string.feedback_sent : R.string.feedback_failed;
                // Toasts and view changes must happen on the UI thread, so the result is posted
                // back to it.
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        ToastUtils.showToast(FeedbackActivity.this, message);
                        if (message == R.string.feedback_sent)
                            contentView.setText("");
                    }
                });
            }
        }.start();
    }
}
