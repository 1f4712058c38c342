package com.ss.android.common.image;

import java.util.Set;

/**
 * Does an AsyncLoader's work: loadInBackground on a worker, onLoaded on the main thread.
 */
public interface AsyncLoaderCallback
{
    Object loadInBackground(Object key, Object url, Object item);

    void onLoaded(Object key, Object url, Object item, Set holders, Object result);
}
