/*
 * Exposes two shared Executors: one posts each task to the UI thread through Glide's Util, and the
 * other runs it inline on the calling thread.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Util;

import java.util.concurrent.Executor;

/**
 * 提供两个 Executor：一个把任务交给 ThreadUtil 在主线程执行，另一个在调用线程上直接执行
 */
public final class ExecutorProvider {

  public static final Executor mainThreadExecutor = new Executor() {
    @Override
    public void execute(@NonNull Runnable runnable) {
      Util.postOnUiThread(runnable);
    }
  };
  public static final Executor directExecutor = new Executor() {
    @Override
    public void execute(@NonNull Runnable runnable) {
      // Runs synchronously, so an exception thrown by the task goes straight back to whoever
      // called execute.
      runnable.run();
    }
  };

  public static Executor getDirectExecutor() {
    return directExecutor;
  }

  public static Executor getMainThreadExecutor() {
    return mainThreadExecutor;
  }
}
