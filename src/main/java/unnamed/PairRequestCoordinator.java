/*
 * Runs a primary image request and switches to a fallback request when the primary fails, showing
 * the pair to a parent coordinator as a single Request. setRequests must supply both children
 * before any other call, since nearly every method dereferences them. Status fields are read and
 * written only while holding the lock given to the constructor. Children report back through
 * onRequestSuccess and onRequestFailed, and the parent can veto through the canX methods. Only the
 * fallback's failure travels up to the parent; a primary failure just starts the fallback.
 */
package unnamed;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestCoordinator;

public final class PairRequestCoordinator implements RequestCoordinator, Request {
  public final Object lock;
  @Nullable public final RequestCoordinator parent;
  /**
   * Volatile so that references stored by setRequests are seen by threads that read them without
   * the lock, such as isEquivalentTo.
   */
  public volatile Request primary;
  public volatile Request fallback;

  /**
   * Both states start as CLEARED, so isCleared returns true before begin.
   */
  @GuardedBy("requestLock")
  public RequestState primaryStatus = RequestState.CLEARED;
  @GuardedBy("requestLock")
  public RequestState fallbackStatus = RequestState.CLEARED;

  public PairRequestCoordinator(Object lock, @Nullable RequestCoordinator parent) {
    this.lock = lock;
    this.parent = parent;
  }

  public void setRequests(Request primary, Request fallback) {
    this.primary = primary;
    this.fallback = fallback;
  }

  /**
   * Starts only the primary; the fallback waits for onRequestFailed. A second begin while the
   * primary is running does nothing.
   */
  @Override
  public void begin() {
    synchronized (lock) {
      if (primaryStatus != RequestState.RUNNING) {
        primaryStatus = RequestState.RUNNING;
        primary.begin();
      }
    }
  }

  @Override
  public void clear() {
    // The primary is cleared on every call, but the fallback only once it has left CLEARED, which
    // means it was started at some point.
    synchronized (lock) {
      primaryStatus = RequestState.CLEARED;
      primary.clear();
      if (fallbackStatus != RequestState.CLEARED) {
        fallbackStatus = RequestState.CLEARED;
        fallback.clear();
      }
    }
  }

  @Override
  public void pause() {
    // Only running children are paused, so a child that has finished or been cleared keeps its
    // state.
    synchronized (lock) {
      if (primaryStatus == RequestState.RUNNING) {
        primaryStatus = RequestState.PAUSED;
        primary.pause();
      }
      if (fallbackStatus == RequestState.RUNNING) {
        fallbackStatus = RequestState.PAUSED;
        fallback.pause();
      }
    }
  }

  @Override
  public boolean isRunning() {
    synchronized (lock) {
      return primaryStatus == RequestState.RUNNING || fallbackStatus == RequestState.RUNNING;
    }
  }

  @Override
  public boolean isComplete() {
    // Asks the children directly rather than the status fields, so completion reported by either
    // child counts.
    synchronized (lock) {
      return primary.isComplete() || fallback.isComplete();
    }
  }

  @Override
  public boolean isAnyResourceSet() {
    synchronized (lock) {
      return primaryStatus == RequestState.SUCCESS || fallbackStatus == RequestState.SUCCESS;
    }
  }

  @Override
  public boolean isCleared() {
    synchronized (lock) {
      return primaryStatus == RequestState.CLEARED && fallbackStatus == RequestState.CLEARED;
    }
  }

  @Override
  public boolean canNotifyStatusChanged(Request request) {
    // Example: until the primary fails, only the primary may notify. After it fails, only the
    // fallback may, and only once it has reached SUCCESS or FAILED.
    synchronized (lock) {
      return parentCanNotifyRequestStatus() && parentCanNotifyStatus(request);
    }
  }

  /**
   * Primary may set the image, or fallback once primary has failed, and only if the parent allows
   * it.
   */
  @Override
  public boolean canSetImage(Request request) {
    synchronized (lock) {
      return parentCanSetImage()
          && (request.equals(primary)
              || (primaryStatus == RequestState.FAILED && request.equals(fallback)));
    }
  }

  @Override
  public boolean canNotifyCleared(Request request) {
    // The request argument is ignored: any child may notify if the parent allows it, and always
    // when there is no parent.
    synchronized (lock) {
      return parentCanSetImageStatus();
    }
  }

  @Override
  public void onRequestSuccess(Request request) {
    // The parent is told about this coordinator, not the child, so it sees the pair as one
    // request. The parent is called even for a request that matches neither child.
    synchronized (lock) {
      if (request.equals(primary)) {
        primaryStatus = RequestState.SUCCESS;
      } else if (request.equals(fallback)) {
        fallbackStatus = RequestState.SUCCESS;
      }
      if (parent != null) {
        parent.onRequestSuccess(this);
      }
    }
  }

  @Override
  public void onRequestFailed(Request request) {
    // Any request other than the fallback counts as the primary failing. Trace: the primary fails,
    // primaryStatus becomes FAILED, the fallback begins and the parent hears nothing. If the
    // fallback then fails, fallbackStatus becomes FAILED and parent.onRequestFailed(this) is
    // called. A fallback in any state except RUNNING is begun again.
    synchronized (lock) {
      if (!request.equals(fallback)) {
        primaryStatus = RequestState.FAILED;
        // 主请求失败且备用请求未运行时，启动备用请求
        if (fallbackStatus != RequestState.RUNNING) {
          fallbackStatus = RequestState.RUNNING;
          fallback.begin();
        }
        return;
      }
      fallbackStatus = RequestState.FAILED;
      if (parent != null) {
        parent.onRequestFailed(this);
      }
    }
  }

  @Override
  public RequestCoordinator getRoot() {
    synchronized (lock) {
      // Walks up the parent chain until it reaches a coordinator with no parent.
      return parent != null ? parent.getRoot() : this;
    }
  }

  @Override
  public boolean isEquivalentTo(Request o) {
    // Two pairs match only when both children match pairwise, which requires setRequests to have
    // run on both sides.
    if (!(o instanceof PairRequestCoordinator)) {
      return false;
    }
    PairRequestCoordinator that = (PairRequestCoordinator) o;
    return primary.isEquivalentTo(that.primary) && fallback.isEquivalentTo(that.fallback);
  }

  @GuardedBy("requestLock")
  private boolean parentCanSetImage() {
    return parent == null || parent.canSetImage(this);
  }

  @GuardedBy("requestLock")
  private boolean parentCanNotifyRequestStatus() {
    return parent == null || parent.canNotifyStatusChanged(this);
  }

  @GuardedBy("requestLock")
  private boolean parentCanNotifyStatus(Request request) {
    return primaryStatus != RequestState.FAILED
        ? request.equals(primary) : (request.equals(fallback) && (fallbackStatus == RequestState.SUCCESS
        || fallbackStatus == RequestState.FAILED));
  }

  @GuardedBy("requestLock")
  private boolean parentCanSetImageStatus() {
    return parent == null || parent.canNotifyCleared(this);
  }


}
