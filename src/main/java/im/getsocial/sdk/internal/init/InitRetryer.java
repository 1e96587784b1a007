package im.getsocial.sdk.internal.init;

import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.config.InitState;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;
import im.getsocial.sdk.internal.core.init.ConnectivityWatcher;
import im.getsocial.sdk.internal.core.init.NetworkState;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class InitRetryer {

  private final static Logger logger = LoggerFactory.getLogger(InitRetryer.class);
  /**
   * One thread is shared by all instances, so retried init calls run on this thread rather than
   * the caller's.
   */
  private final static ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

  private final NetworkState networkState;
  private final ConnectivityWatcher connectivityWatcher;
  private final InitState state;

  @Inject
  InitRetryer(NetworkState networkState, ConnectivityWatcher connectivityWatcher, InitState state) {
    this.networkState = networkState;
    this.connectivityWatcher = connectivityWatcher;
    this.state = state;
  }

  /**
   * Does nothing once initialized. Without a configured network, init is deferred until the device
   * is connected.
   */
  public final void init(final ReadyCallback callback) {
    if (state.isInitialized()) {
      return;
    }

    if (networkState.isConfigured()) {
      attemptInit(callback);
    } else {
      // wait for the device to be connected before initializing
      connectivityWatcher.addListener(new ConnectivityWatcher.ConnectivityListener() {
        @Override
        public final void onConnectivityChanged(final boolean connected) {
          // A change without a connection keeps the listener attached, so a later connection
          // still triggers init.
          if (!connected) return;

          // Stops the watcher and detaches the listener so this listener triggers init only once.
          connectivityWatcher.stop();
          connectivityWatcher.removeListener(this);

          attemptInit(callback);
        }
      });

      connectivityWatcher.start();
    }
  }

  private void attemptInit(final ReadyCallback callback) {
    // Checked again because the device may connect after initialization already finished.
    if (state.isInitialized()) {
      return;
    }

    // Every failure except code 210 schedules a full init again after 10 seconds, with no limit on
    // the number of retries.
    callback.onReadyForInit(ex -> {
      logger.info("GetSocial initialization failed, exception:\n" + ex);

      // error code 210 is not retried
      if (ErrorCode.APP_SIGNATURE_MISMATCH != ex.getCode()) {
        logger.warn("Initialization failed, retry in 10 seconds.");
        scheduler.schedule(() -> init(callback), 10, TimeUnit.SECONDS);
      }
    });
  }

  public interface ReadyCallback {

    void onReadyForInit(FailureCallback callback);

  }

}
