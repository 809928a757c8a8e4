/*
 * Instruments H5Activity screens through activity lifecycle callbacks, but only after a class
 * lookup at construction shows the Nebula container is present. Create, start, resume and stop
 * events for H5Activity instances are reported to the trace engine, the app instrumentation and
 * the application state monitor, all under H5Activity's class name. On each resume, a background
 * thread polls the activity until its H5 fragment manager appears. It then wraps the current
 * page's chrome client and web view client in the delegate classes. The wrappers are written into
 * H5PageImpl by reflection on that thread, then set on the WebView, along with a JavaScript
 * bridge, on the UI thread.
 */
package com.networkbench.agent.impl.webview;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alipay.mobile.nebulacore.core.H5PageImpl;
import com.alipay.mobile.nebulacore.ui.H5Activity;
import com.alipay.mobile.nebulacore.ui.H5Fragment;
import com.alipay.mobile.nebulacore.ui.H5FragmentManager;
import com.alipay.mobile.nebulacore.ui.H5ViewHolder;
import com.alipay.mobile.nebulacore.web.H5WebChromeClient;
import com.alipay.mobile.nebulacore.web.H5WebViewClient;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.nebula.NBSNebulaJsBridge;
import com.networkbench.agent.impl.logging.AgentLogger;
import com.networkbench.agent.impl.logging.LoggerFactory;
import com.networkbench.agent.impl.util.FieldUtil;

import java.lang.reflect.Field;

/**
 * h5Available is fixed at construction and every callback checks it first, so the instanceof tests
 * and casts against H5Activity run only when that class was found.
 */
public class H5LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private static AgentLogger logger = LoggerFactory.getLogger();
    private boolean h5Available = false;

    public H5LifecycleCallbacks() {
        h5Available = detectH5Activity();
    }

    public static AgentLogger getLogger() {
        return logger;
    }

    /**
     * Catches Throwable because a failed lookup can surface as LinkageError or
     * ExceptionInInitializerError, not only ClassNotFoundException; any failure leaves the result
     * false.
     */
    private boolean detectH5Activity() {
        boolean h5Available = false;
        try {
            Class.forName("com.alipay.mobile.nebulacore.ui.H5Activity");
            h5Available = true;
        } catch (Throwable throwable) {
            logger.info("not find H5Activity class, so not mpaas project");
        }

        return h5Available;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (!h5Available) {
            return;
        }
        if (activity instanceof H5Activity) {
            // Tracing uses H5Activity's class name rather than the activity's runtime class, so
            // subclasses of H5Activity are traced under one name.
            NBSTraceEngine.startTracing(H5Activity.class.getName());
            NBSAppInstrumentation.activityCreateEndIns();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (!h5Available) {
            return;
        }
        if (activity instanceof H5Activity) {

        }

    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (!h5Available) {
            return;
        }
        if (activity instanceof H5Activity) {

        }

    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (!h5Available) {
            return;
        }
        if (activity instanceof H5Activity) {
            // The begin and end marks bracket the resume. watchH5Fragment only starts a thread and
            // returns, so the end mark does not wait for the clients to be wrapped.
            NBSAppInstrumentation.activityResumeBeginIns(H5Activity.class.getName());
            // Polls every 50 ms. Each resume starts a new poller, which is why the wrapping below
            // reuses an existing delegate instead of nesting one inside another.
            watchH5Fragment(activity, "onActivityResumed", 50);
            NBSAppInstrumentation.activityResumeEndIns();
        }

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (!h5Available) {
            return;
        }
        if (activity instanceof H5Activity) {
            // Start and stop go to the state monitor under the same class name, so the two calls
            // pair up for every H5Activity instance.
            NBSApplicationStateMonitor.getInstance().activityStarted(H5Activity.class.getName());
            NBSAppInstrumentation.activityStartEndIns();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (!h5Available) {
            return;
        }
        if (activity instanceof H5Activity) {
            NBSApplicationStateMonitor.getInstance().activityStopped(H5Activity.class.getName());
        }

    }

    /**
     * Writes a replacement client into the page through the instance's reflective setter; failures
     * are logged, not thrown.
     */
    public static void injectChromeClient(H5LifecycleCallbacks h5LifecycleCallbacks, H5PageImpl h5Page, H5WebChromeClient h5WebChromeClient) {
        h5LifecycleCallbacks.setWebChromeClientField(h5Page, h5WebChromeClient);
    }

    public static void injectWebViewClient(H5LifecycleCallbacks h5LifecycleCallbacks, H5PageImpl h5Page, H5WebViewClient h5WebViewClient) {
        h5LifecycleCallbacks.setWebViewClientField(h5Page, h5WebViewClient);
    }


    /**
     * tag prefixes every log line from the poller, and interval is the sleep in milliseconds
     * between attempts. The guard is repeated here because the body casts the activity to
     * H5Activity.
     */
    private void watchH5Fragment(final Activity activity, final String tag, final int interval) {
        if (!h5Available) {
            return;
        }
        if (activity instanceof H5Activity) {
            logger.info("find h5Activity");
            // Poll in the background until the H5 fragment manager is available, then wrap the page's clients
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The only exit is the break, which is reached once the fragment manager is
                    // non-null, whether or not a current H5Fragment was found and wrapped. While
                    // the manager is null, or when a step throws before the break, the loop sleeps
                    // and tries again.
                    while (true) {
                        try {
                            final H5FragmentManager fragmentManager = ((H5Activity) activity).getH5FragmentManager();
                            if (fragmentManager != null) {
                                getLogger().info(tag + "fragmentManager != null" );
                                Fragment fragment = fragmentManager.getCurrentFragment();
                                if (fragment != null) {
                                    getLogger().info(tag + "fragmentManager fragment is " + fragment.getClass().getName() );
                                    if (fragment instanceof H5Fragment) {
                                        H5Fragment h5Fragment = (H5Fragment) fragment;
                                        final H5ViewHolder rootViewHolder = h5Fragment.getRootViewHolder();
                                        rootViewHolder.getH5Page().getWebView();
                                        final H5WebChromeClient h5WebChromeClient = rootViewHolder.getH5Page().getWebChromeClient();
                                        final H5WebViewClient h5WebViewClient = rootViewHolder.getH5Page().getWebViewClient();
                                        // Wrapping happens only when both clients exist, so a page
                                        // missing either one keeps its own clients.
                                        if (h5WebChromeClient != null && h5WebViewClient != null) {
                                            // An existing wrapper is reused so that repeated
                                            // resumes of the same page do not stack delegates.
                                            final WebChromeClientDelegate webChromeClientDelegate = h5WebChromeClient instanceof WebChromeClientDelegate ? (WebChromeClientDelegate) h5WebChromeClient : new WebChromeClientDelegate(h5WebChromeClient);
                                            final WebViewClientDelegate webViewClientDelegate = h5WebViewClient instanceof WebViewClientDelegate ? (WebViewClientDelegate) h5WebViewClient : new WebViewClientDelegate(h5WebViewClient);


                                            // The page fields are set before the UI work is
                                            // posted, so the page and its WebView end up holding
                                            // the same delegate objects.
                                            injectChromeClient(H5LifecycleCallbacks.this, rootViewHolder.getH5Page(), webChromeClientDelegate);
                                            injectWebViewClient(H5LifecycleCallbacks.this, rootViewHolder.getH5Page(), webViewClientDelegate);

                                            // WebView methods must be called on the UI thread, so
                                            // this work is posted there. The poller breaks out
                                            // without waiting for it to run.
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    NBSNebulaJsBridge nbsJsBridge = new NBSNebulaJsBridge();
                                                    // Page scripts see the bridge as nbsJsBridge, and
                                                    // each pass that reaches this point adds a new
                                                    // bridge object.
                                                    rootViewHolder.getH5Page().getWebView().addJavascriptInterface(nbsJsBridge, "nbsJsBridge");
                                                    rootViewHolder.getH5Page().getWebView().setWebChromeClient(webChromeClientDelegate);
                                                    rootViewHolder.getH5Page().getWebView().setWebViewClient(webViewClientDelegate);
                                                }
                                            });
                                        }
                                        // An exception thrown in these log lines lands in the
                                        // catch before the break, so the whole pass is retried
                                        // after the sleep.
                                        getLogger().info(tag + " H5Page obj:" + rootViewHolder.getH5Page() + ", webview obj:" + rootViewHolder.getH5Page().getWebView() + ", WebChromeClient obj:" + rootViewHolder.getH5Page().getWebChromeClient() + ", WebViewClient obj:" + rootViewHolder.getH5Page().getWebViewClient().getClass().getName() );
                                        getLogger().info(tag + " H5Page " + rootViewHolder.getH5Page().getClass().getName() + ", webview:" + rootViewHolder.getH5Page().getWebView().getClass().getName() + ", WebChromeClient:" + rootViewHolder.getH5Page().getWebChromeClient().getClass().getName() + ", WebViewClient:" + rootViewHolder.getH5Page().getWebViewClient().getClass().getName());
                                    }
                                } else {
                                    getLogger().info(tag + "fragmentManager fragment == null");
                                }

                                break;
                            } else {
                                getLogger().info(tag + "fragmentManager == null");
                            }
                        } catch (Exception ex) {
                            // The exception is logged and the loop continues, so a page that is
                            // not yet ready is retried.
                            getLogger().warn(tag + "error in get param", new Object[]{ex});
                        }

                        try {
                            // InterruptedException is caught with the rest, so an interrupt does
                            // not end the loop.
                            Thread.sleep(interval);
                        } catch (Exception ex) {
                            getLogger().warn(tag + "error in thread sleep", new Object[]{ex});
                        }
                    }
                }
            }).start();
        }
    }

    /**
     * getDeclaredField sees only fields declared in H5PageImpl itself, and setAccessible lets the
     * write proceed whatever the field's modifier. A missing field or failed write is only logged,
     * and the WebView still receives the delegate from the UI-thread runnable.
     */
    private void setWebViewClientField(H5PageImpl h5Page, H5WebViewClient h5WebViewClient) {
        try {
            // H5PageImpl keeps its web view client in field "k"
            Field field = H5PageImpl.class.getDeclaredField("k");

            field.setAccessible(true);
            FieldUtil.setValue(field, h5Page, h5WebViewClient);
        } catch (Exception ex) {
            logger.warn("setValueForWebViewClient failed", new Object[]{ex});
        }
    }

    private void setWebChromeClientField(H5PageImpl h5Page, H5WebChromeClient h5WebChromeClient) {
        try {
            // H5PageImpl keeps its web chrome client in field "j"
            Field field = H5PageImpl.class.getDeclaredField("j");
            field.setAccessible(true);
            FieldUtil.setValue(field, h5Page, h5WebChromeClient);
        } catch (Exception ex) {
            logger.warn("setValueForWebChromeClient failed", new Object[]{ex});
        }
    }
}
