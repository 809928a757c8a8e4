/*
 * Runs a full request and a thumbnail request together as one request, with both sharing one lock
 * and one state record per request. begin, pause and clear pass through to both requests. The
 * requests report back through onRequestSucceeded and onRequestFailed, which record state and pass
 * full-request outcomes to the optional parent. A request calls the canNotify methods to ask
 * whether it may publish, and the parent can veto. setRequests must run before begin, clear, pause
 * or isResourceSet, because those call into both requests.
 */
package unnamed;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

public class ThumbnailRequestCoordinator implements RequestCoordinator, Request2 {

  @Nullable public final RequestCoordinator parent;
  public final Object lock;

  public volatile Request2 fullRequest;
  public volatile Request2 thumbRequest;

  @GuardedBy("requestLock")
  public RequestCoordinator.State fullState = RequestCoordinator.State.CLEARED;

  @GuardedBy("requestLock")
  public RequestCoordinator.State thumbState = RequestCoordinator.State.CLEARED;

  @GuardedBy("requestLock")
  public boolean isBusy;

  public ThumbnailRequestCoordinator(Object lock, @Nullable RequestCoordinator parent) {
    this.lock = lock;
    this.parent = parent;
  }

  /**
   * Matches only another coordinator whose requests match pairwise, where a null request matches
   * only null.
   */
  @Override
  public boolean isEquivalentTo(Request2 other) {
    if (other instanceof ThumbnailRequestCoordinator) {
      ThumbnailRequestCoordinator that = (ThumbnailRequestCoordinator) other;
      return (fullRequest == null
              ? that.fullRequest == null
              : fullRequest.isEquivalentTo(that.fullRequest))
          && (thumbRequest == null
              ? that.thumbRequest == null
              : thumbRequest.isEquivalentTo(that.thumbRequest));
    }
    return false;
  }

  @Override
  public void begin() {
    synchronized (lock) {
      // isBusy is reset in the finally block, so an exception thrown by a request's begin cannot
      // leave it set.
      isBusy = true;
      try {
        // The thumbnail is not started once the full request has succeeded, or while it is already
        // running.
        if (fullState != RequestCoordinator.State.SUCCESS
            && thumbState != RequestCoordinator.State.RUNNING) {
          thumbState = RequestCoordinator.State.RUNNING;
          thumbRequest.begin();
        }

        // isBusy is false here only if a request's begin re-entered clear on this thread, which
        // the reentrant lock allows; the full request is then not started.
        if (isBusy && fullState != RequestCoordinator.State.RUNNING) {
          fullState = RequestCoordinator.State.RUNNING;
          fullRequest.begin();
        }
      } finally {
        isBusy = false;
      }
    }
  }

  @Override
  public void clear() {
    synchronized (lock) {
      isBusy = false;
      // States are reset before the requests are cleared, so any callback they fire during clear
      // sees CLEARED.
      fullState = RequestCoordinator.State.CLEARED;
      thumbState = RequestCoordinator.State.CLEARED;
      thumbRequest.clear();
      fullRequest.clear();
    }
  }

  @Override
  public void pause() {
    synchronized (lock) {
      // Requests that have already completed keep their final state and are not paused.
      if (!thumbState.isComplete()) {
        thumbState = RequestCoordinator.State.PAUSED;
        thumbRequest.pause();
      }

      if (!fullState.isComplete()) {
        fullState = RequestCoordinator.State.PAUSED;
        fullRequest.pause();
      }
    }
  }

  @Override
  public boolean isRunning() {
    synchronized (lock) {
      return fullState == RequestCoordinator.State.RUNNING;
    }
  }

  @Override
  public boolean isComplete() {
    synchronized (lock) {
      return fullState == RequestCoordinator.State.SUCCESS;
    }
  }

  @Override
  public boolean isResourceSet() {
    synchronized (lock) {
      // A loaded thumbnail counts, so this can be true while the full request is still running.
      return thumbRequest.isResourceSet() || fullRequest.isResourceSet();
    }
  }

  @Override
  public boolean isCleared() {
    synchronized (lock) {
      return fullState == RequestCoordinator.State.CLEARED;
    }
  }

  @Override
  public void onRequestSucceeded(Request2 request) {
    synchronized (lock) {
      // A thumbnail success only records state; it is never passed to the parent.
      if (request.equals(thumbRequest)) {
        thumbState = RequestCoordinator.State.SUCCESS;
        return;
      }

      fullState = RequestCoordinator.State.SUCCESS;
      if (parent != null) {
        parent.onRequestSucceeded(this);
      }
      // Once the full request succeeds, an unfinished thumbnail is cleared because its result is
      // no longer needed.
      if (!thumbState.isComplete()) {
        thumbRequest.clear();
      }
    }
  }

  @Override
  public void onRequestFailed(Request2 request) {
    synchronized (lock) {
      // Any request other than the full one is treated as the thumbnail, and its failure stays
      // local.
      if (!request.equals(fullRequest)) {
        thumbState = RequestCoordinator.State.FAILED;
        return;
      }

      fullState = RequestCoordinator.State.FAILED;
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

  public void setRequests(Request2 fullRequest, Request2 thumbRequest) {
    this.fullRequest = fullRequest;
    this.thumbRequest = thumbRequest;
  }

  @Override
  public boolean canNotifyResult(Request2 request) {
    synchronized (lock) {
      // The full request may always publish, subject to the parent; the thumbnail may publish only
      // until the full request has succeeded.
      return parentCanNotifyResult() && (request.equals(fullRequest) || fullState != RequestCoordinator.State.SUCCESS);
    }
  }

  @Override
  public boolean canNotifyFailure(Request2 request) {
    synchronized (lock) {
      // A full-request failure is reported only when neither request has a resource set.
      return parentCanNotifyFailure() && request.equals(fullRequest) && !isResourceSet();
    }
  }

  @Override
  public boolean canNotifyPrimary(Request2 request) {
    synchronized (lock) {
      // Only the full request is primary, and not while it is paused.
      return parentCanNotifyPrimary() && request.equals(fullRequest) && fullState != RequestCoordinator.State.PAUSED;
    }
  }

  @GuardedBy("requestLock")
  public final boolean parentCanNotifyFailure() {
    // With no parent there is nothing to veto, so these checks pass.
    return parent == null || parent.canNotifyFailure(this);
  }

  @GuardedBy("requestLock")
  public final boolean parentCanNotifyResult() {
    return parent == null || parent.canNotifyResult(this);
  }

  @GuardedBy("requestLock")
  public final boolean parentCanNotifyPrimary() {
    return parent == null || parent.canNotifyPrimary(this);
  }
}
