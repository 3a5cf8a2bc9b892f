/*
 * Runs a Task on a shared thread pool through AsyncTask and hands its result to a ResultCallback
 * on the main thread. The activity on top of the stack is captured just before the work starts.
 * The callback fires only if no activity was captured or ActivityStack still reports that activity
 * alive.
 */
package app.dialog;

import android.app.Activity;
import android.os.AsyncTask;

import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;

import app.config.ActivityStack;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AsyncRunner {
    /**
     * With an unbounded queue, tasks wait in the queue once the 5 core threads are busy, rather
     * than the pool growing toward 10.
     */
    private static Executor executor = new ThreadPoolExecutor(/*核心线程数=*/5, /* 最大线程数 = */10,
            /*闲置线程存活时间=*/30, TimeUnit.SECONDS, /*任务队列=*/new LinkedBlockingQueue<Runnable>());

    public static <T> void execute(final Task<T> task, final ResultCallback<T> callback) {
        new AsyncTask<Task<T>, Integer, T>() {
            private Activity activity;

            @Override
            protected T doInBackground(Task<T>... params) {
                if (params != null && params.length > 0) {
                    return params[0].run();
                }
                return null;
            }

            @Override
            protected void onPostExecute(T result) {
                if (activity == null || ActivityStack.isAlive(activity)) {
                    if (callback != null) {
                        callback.onResult(result);
                    }
                }
            }

            @Override
            protected void onPreExecute() {
                // Runs on the calling thread before doInBackground, which fixes the activity the
                // result is tied to.
                activity = ActivityStack.getInstance().getTopActivity();
            }
        }.executeOnExecutor(executor, task);
    }

    public static abstract class Task<T> {
        @WorkerThread
        protected abstract T run();
    }

    public static abstract class ResultCallback<T> {
        @MainThread
        protected abstract void onResult(T data);
    }
}
