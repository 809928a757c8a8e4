package unnamed;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

/**
 * Runs primary first and starts fallback only after primary fails. All state is read and written
 * under the shared lock passed in by the owner.
 */
public final class PairRequestCoordinator implements RequestCoordinator, Request2 {
  public final Object lock;
  @Nullable public final RequestCoordinator parent;
  public volatile Request2 primary;
  public volatile Request2 fallback;

  @GuardedBy("requestLock")
  public State primaryStatus = State.CLEARED;
  @GuardedBy("requestLock")
  public State fallbackStatus = State.CLEARED;

  public PairRequestCoordinator(Object lock, @Nullable RequestCoordinator parent) {
    this.lock = lock;
    this.parent = parent;
  }

  /**
   * Must be called before any other method, because begin, clear and the status queries
   * dereference both requests.
   */
  public void setRequests(Request2 primary, Request2 fallback) {
    this.primary = primary;
    this.fallback = fallback;
  }

  /**
   * Starts only primary. Calling begin again while primary is running does nothing.
   */
  @Override
  public void begin() {
    synchronized (lock) {
      if (primaryStatus != State.RUNNING) {
        primaryStatus = State.RUNNING;
        primary.begin();
      }
    }
  }

  /**
   * Primary is always cleared. Fallback is cleared only if it was ever moved out of CLEARED.
   */
  @Override
  public void clear() {
    synchronized (lock) {
      primaryStatus = State.CLEARED;
      primary.clear();
      if (fallbackStatus != State.CLEARED) {
        fallbackStatus = State.CLEARED;
        fallback.clear();
      }
    }
  }

  @Override
  public void pause() {
    synchronized (lock) {
      if (primaryStatus == State.RUNNING) {
        primaryStatus = State.PAUSED;
        primary.pause();
      }
      if (fallbackStatus == State.RUNNING) {
        fallbackStatus = State.PAUSED;
        fallback.pause();
      }
    }
  }

  @Override
  public boolean isRunning() {
    synchronized (lock) {
      return primaryStatus == State.RUNNING || fallbackStatus == State.RUNNING;
    }
  }

  /**
   * Asks the requests directly instead of reading the cached status fields.
   */
  @Override
  public boolean isComplete() {
    synchronized (lock) {
      return primary.isComplete() || fallback.isComplete();
    }
  }

  @Override
  public boolean isResourceSet() {
    synchronized (lock) {
      return primaryStatus == State.SUCCESS || fallbackStatus == State.SUCCESS;
    }
  }

  @Override
  public boolean isCleared() {
    synchronized (lock) {
      return primaryStatus == State.CLEARED && fallbackStatus == State.CLEARED;
    }
  }

  @Override
  public boolean canNotifyRequestStatus(Request2 request) {
    synchronized (lock) {
      return parentCanNotifyRequestStatus() && parentCanNotifyStatus(request);
    }
  }

  /**
   * Only primary may set the image, and only if the parent allows it.
   */
  @Override
  public boolean canSetImage(Request2 request) {
    synchronized (lock) {
      return parentCanSetImage() && request.equals(primary);
    }
  }

  @Override
  public boolean canSetImageStatus(Request2 request) {
    synchronized (lock) {
      return parentCanSetImageStatus();
    }
  }

  /**
   * The parent is notified of success even when the request matches neither child.
   */
  @Override
  public void onRequestSuccess(Request2 request) {
    synchronized (lock) {
      if (request.equals(primary)) {
        primaryStatus = State.SUCCESS;
      } else if (request.equals(fallback)) {
        fallbackStatus = State.SUCCESS;
      }
      if (parent != null) {
        parent.onRequestSuccess(this);
      }
    }
  }

  /**
   * Any request that does not equal fallback is treated as primary. Primary failure is not
   * reported to the parent; only fallback failure is.
   */
  @Override
  public void onRequestFailed(Request2 request) {
    synchronized (lock) {
      if (!request.equals(fallback)) {
        primaryStatus = State.FAILED;
        // 主请求失败且备用请求未运行时，启动备用请求
        if (fallbackStatus != State.RUNNING) {
          fallbackStatus = State.RUNNING;
          fallback.begin();
        }
        return;
      }
      fallbackStatus = State.FAILED;
      if (parent != null) {
        parent.onRequestFailed(this);
      }
    }
  }

  @Override
  public RequestCoordinator getRoot() {
    synchronized (lock) {
      return parent != null ? parent.getRoot() : this;
    }
  }

  /**
   * Equivalence requires both child pairs to be equivalent in order, so swapped requests do not
   * match.
   */
  @Override
  public boolean isEquivalentTo(Request2 o) {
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
    return parent == null || parent.canNotifyRequestStatus(this);
  }

  /**
   * Before primary fails, only primary may report status. After that, only fallback may, and only
   * once it has finished with SUCCESS or FAILED.
   */
  @GuardedBy("requestLock")
  private boolean parentCanNotifyStatus(Request2 request) {
    return primaryStatus != State.FAILED
        ? request.equals(primary) : (request.equals(fallback) && (fallbackStatus == State.SUCCESS
        || fallbackStatus == State.FAILED));
  }

  @GuardedBy("requestLock")
  private boolean parentCanSetImageStatus() {
    return parent == null || parent.canSetImageStatus(this);
  }


}
