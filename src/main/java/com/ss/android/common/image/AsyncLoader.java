/*
 * Runs at most one background load per key, spread over up to `threads` worker threads, and
 * delivers the results on the main thread. enqueue joins a key that is already waiting or running,
 * or queues a new Request and drops the oldest waiting one when the queue grows past maxQueued.
 * Workers are started lazily, one per enqueue, until `threads` exist. Each worker takes the oldest
 * request, moves it to `running` and calls loadInBackground outside the lock. It then posts the
 * result to the main thread, where finish removes the key and onLoaded receives every holder
 * gathered so far. All shared state is guarded by this object's monitor, and waiting workers are
 * woken through notifyAll.
 */
package com.ss.android.common.image;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Runs one request a key on a few worker threads. The holders that ask for a key while it is
 * queued or running gather in one Set, handed to onLoaded on the main thread.
 */
public class AsyncLoader
{
    private final int maxQueued;
    private final int threads;
    private final AsyncLoaderCallback callback;
    /**
     * Bound to the main looper, so onLoaded runs on the main thread whichever thread built the
     * loader.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    // waiting requests, oldest first
    private final LinkedHashMap<Object, Request> queue = new LinkedHashMap<Object, Request>();
    /**
     * Requests taken by a worker but not yet delivered. A key stays here until the main thread
     * runs finish, so enqueues in the meantime still join it.
     */
    private final Map<Object, Request> running = new HashMap<Object, Request>();
    /**
     * Counts workers started; it only grows, so no more than `threads` workers are ever created.
     */
    private int started;
    private boolean paused;
    private boolean stopped;

    /**
     * url and item come from the first enqueue of the key; later enqueues of the same key only add
     * their holder.
     */
    static class Request
    {
        Object key;
        Object url;
        Object item;
        final Set holders = new HashSet();
    }

    public AsyncLoader(int maxQueued, int threads, AsyncLoaderCallback callback)
    {
        this.maxQueued = maxQueued;
        this.threads = threads;
        this.callback = callback;
    }

    /**
     * Enqueuing the same key twice shares a single load, and the Set keeps each holder at most
     * once.
     */
    public synchronized void enqueue(Object key, Object url, Object item, Object holder)
    {
        if (stopped)
            return;
        Request request = queue.get(key);
        if (request == null)
            request = running.get(key);
        if (request == null)
        {
            request = new Request();
            request.key = key;
            request.url = url;
            request.item = item;
            queue.put(key, request);
            // Past the limit the oldest waiting request is dropped: its rows have likely
            // scrolled away.
            if (queue.size() > maxQueued)
            {
                // The key just added sits at the end, so with maxQueued of one or more the head
                // removed is an older key, and its holders never receive onLoaded.
                Iterator it = queue.keySet().iterator();
                it.next();
                it.remove();
            }
        }
        request.holders.add(holder);
        // Each enqueue starts at most one more worker until `threads` workers exist.
        if (started < threads)
        {
            started++;
            Thread worker = new Thread(new Worker(), "AsyncLoader");
            worker.setDaemon(true);
            worker.start();
        }
        // Wakes workers blocked in take, which recheck the queue.
        notifyAll();
    }

    /**
     * Blocks while the loader is paused or has nothing queued. It returns null once stopped, which
     * ends the calling worker's loop.
     */
    private synchronized Request take() throws InterruptedException
    {
        while (!stopped && (paused || queue.isEmpty()))
            wait();
        if (stopped)
            return null;
        Iterator<Request> it = queue.values().iterator();
        Request request = it.next();
        it.remove();
        // Registered as running before the lock is released, so an enqueue for the same key during
        // the load joins this request.
        running.put(request.key, request);
        return request;
    }

    /**
     * Called on the main thread. It returns false after stop, so no results are delivered once the
     * loader is stopped.
     */
    private synchronized boolean finish(Request request)
    {
        running.remove(request.key);
        return !stopped;
    }

    class Worker implements Runnable
    {
        @Override
        public void run()
        {
            try
            {
                Request request;
                while ((request = take()) != null)
                {
                    final Request done = request;
                    // The load runs without holding the lock, so enqueue and other workers are not
                    // blocked meanwhile.
                    final Object result = callback.loadInBackground(done.key, done.url, done.item);
                    handler.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if (finish(done))
                                callback.onLoaded(done.key, done.url, done.item, done.holders, result);
                        }
                    });
                }
            }
            catch (InterruptedException e)
            {
                // the worker ends
            }
        }
    }

    /**
     * Loads already running finish; workers only stop taking new requests until resume.
     */
    public synchronized void pause()
    {
        paused = true;
    }

    public synchronized void resume()
    {
        paused = false;
        notifyAll();
    }

    /**
     * Running loads still complete, but finish then returns false, so their onLoaded never runs.
     * Workers waiting in take wake and exit.
     */
    public synchronized void stop()
    {
        stopped = true;
        queue.clear();
        notifyAll();
    }

    /**
     * Drops waiting requests only; running loads and the paused or stopped state are unchanged.
     */
    public synchronized void clearQueue()
    {
        queue.clear();
    }
}
