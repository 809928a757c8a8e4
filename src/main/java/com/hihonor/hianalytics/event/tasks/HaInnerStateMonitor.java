/*
 * Listens for connectivity and time broadcasts and, on each one, runs a background check of
 * whether pending analytics data should be uploaded. Each check first sends a stats event if its
 * interval has passed, then tries a full report that needs stored records, a report permission and
 * a network type that is neither empty nor "2G". In new mode, if no full report fires, it falls
 * back to an interval-based old-mode report. Last-report times kept in ReportTimeStore are shared
 * between calls, and isRegistered keeps start() from registering twice.
 */
package com.hihonor.hianalytics.event.tasks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import java.util.LinkedHashMap;

import unnamed.Logger2;
import unnamed.AppContext;
import unnamed.NetworkUtils2;
import unnamed.ReportSwitch;
import unnamed.SpStore;
import unnamed.HaStatManager;
import unnamed.ConfigReader;
import unnamed.ReportTimeStore;
import unnamed.EventRecordStore;
import unnamed.TaskExecutor2;
import unnamed.Task;
import unnamed.EventServer;
import unnamed.EventReporter;
import unnamed.UserManager;

/**
 * HA内部状态监控
 *
 */
public class HaInnerStateMonitor extends BroadcastReceiver {
    /**
     * 注册状态
     */
    public boolean isRegistered = false;

    /**
     * 构造方法
     *
     * @param context Context
     */
    public HaInnerStateMonitor(Context context) {
        // Kept so start() can register this receiver; it must be non-null before start() is
        // called.
        this.context = context;
    }

    /**
     * 统计数据上报
     */
    public static void checkStatTask() {
        checkToReportStat();
    }

    /**
     * 是否触发上报
     *
     * @param isNewMode boolean
     * @param isFromMonitor boolean
     * @param isNetworkChanged boolean
     * @return boolean
     */
    public static boolean checkToReportAll(boolean isNewMode, boolean isFromMonitor, boolean isNetworkChanged) {
        final String tag = "checkToReportAll";

        long noEventRecord;
        // Only the broadcast path passes true and must find at least one stored record. Other
        // callers skip this count check.
        if (isFromMonitor) {
            if (isNewMode) {
                noEventRecord = EventRecordStore.getRecordCount("sign_v2_1");
            } else {
                noEventRecord = SpStore.getRecordCount("sign_v2_1");
            }
            if (noEventRecord <= 0) {
                Logger2.debug("HaInnerStateMonitor", tag + " noEventRecordWithNewMode=" + isNewMode);
                return false;
            }
        }

        // New mode reads EventRecordStore and old mode reads SpStore, so at most one of the two
        // blocks runs. If canReport is false, control falls through to the final log and returns
        // false.
        if (isNewMode && EventRecordStore.canReport("sign_v2_1")) {
            String netWorkType = NetworkUtils2.getNetworkType(AppContext.getContext());
            // An empty or "2G" network type returns false without reporting or marking anything.
            if (!TextUtils.isEmpty(netWorkType) && !"2G".equals(netWorkType)) {
                Logger2.info("HaInnerStateMonitor", tag + " newModeWithSatisfyNetWorkType=" + netWorkType
                    + ",isFromMonitor=" + isFromMonitor);

                // 是否有网络状态开关变化
                HaStatManager.getInstance().recordRstToggle(isNetworkChanged);

                EventServer.getInstance().autoReport("", "", true, true);
                // Marked only after autoReport has been called, so a rejected network leaves the
                // store unmarked for the next check.
                EventRecordStore.markReported("sign_v2_1");
                return true;
            } else {
                Logger2.debug("HaInnerStateMonitor", tag + " newModeWithIllegalNetWorkType=" + netWorkType
                    + ",isFromMonitor=" + isFromMonitor);
                return false;
            }
        }

        if (!isNewMode && SpStore.canReport("sign_v2_1")) {
            String netWorkType = NetworkUtils2.getNetworkType(AppContext.getContext());
            if (!TextUtils.isEmpty(netWorkType) && !"2G".equals(netWorkType)) {
                Logger2.info("HaInnerStateMonitor", tag + " oldModeWithSatisfyNetWorkType=" + netWorkType
                    + ",isFromMonitor=" + isFromMonitor);

                // 是否有网络状态开关变化
                HaStatManager.getInstance().recordRstToggle(isNetworkChanged);

                EventServer.getInstance().autoReport("", "", false, true);
                SpStore.markReported("sign_v2_1");
                return true;
            } else {
                Logger2.debug("HaInnerStateMonitor", tag + " oldModeWithIllegalNetWorkType=" + netWorkType
                    + ",isFromMonitor=" + isFromMonitor);
                return false;
            }
        }

        Logger2.debug("HaInnerStateMonitor", tag + " notAbleWithMode=" + isNewMode
            + ",isFromMonitor=" + isFromMonitor);

        return false;
    }

    /**
     * 旧模式上报
     */
    public static void checkOldTask() {
        checkToReportOld();
    }

    /**
     * 是否触发旧模式上报
     */
    public static void checkToReportOld() {
        final long lastTime = ReportTimeStore.getLastOldReportTime();
        final long now = System.currentTimeMillis();
        // Elapsed seconds since the last old-mode report. Example: last report 10,000 ms ago gives
        // delt 10; with an interval of 30 the method returns without reporting.
        final long delt = (now - lastTime) / 1000;
        final long internalTime = ConfigReader.getOldReportInterval();
        // A lastTime of 0 or less, or an elapsed time at or past the interval, leads to a report
        // attempt. A negative delt (clock moved back) skips the report and only resets the stored
        // time at the end.
        if (lastTime > 0 && delt < internalTime) {
            if (delt >= 0) {
                return;
            }
            // 时间回拨时仅重置上报时间
        } else {
            final String netWorkType = NetworkUtils2.getNetworkType(AppContext.getContext());
            if (!TextUtils.isEmpty(netWorkType) && !"2G".equals(netWorkType)) {
                Logger2.debug("HaInnerStateMonitor", "checkToReportOld oldModeWithSatisfyNetWorkType=" + netWorkType);
                EventServer.getInstance().autoReport("", "", false, false);
            } else {
                Logger2.debug("HaInnerStateMonitor", "checkToReportOld oldModeWithIllegalNetWorkType=" + netWorkType);
                // Returns before the time is saved, so the next check retries once the network
                // qualifies.
                return;
            }
        }
        ReportTimeStore.setLastOldReportTime(now);
    }

    /**
     * 触发统计数据上报
     */
    public static void checkToReportStat() {
        // With the switch off, the stored time is left untouched.
        if (!ReportSwitch.isEnabled()) {
            return;
        }
        final long lastTime = ReportTimeStore.getLastStatReportTime();
        final long nowTime = System.currentTimeMillis();
        final long internal = (nowTime - lastTime) / 1000;
        final long configTime = ConfigReader.getStatReportInterval();
        // On the first run (lastTime 0 or less) or after the clock moves back (negative interval),
        // no event is sent and only the current time is stored. Example: last report 3600 s ago
        // with a config of 1800 sends the stats event.
        if (internal >= 0 && lastTime > 0) {
            if (internal < configTime) {
                return;
            }
            Logger2.info("HaInnerStateMonitor", "checkToReportStat interval=" + internal
                    + ",configInterval=" + configTime);
            LinkedHashMap<String, String> map = HaStatManager.getInstance().getStatMap();
            EventReporter.getInstance().reportEvent("883501010001", map);
        }
        // Reached after a report, on the first run, or after a clock change, which restarts the
        // interval.
        ReportTimeStore.setLastStatReportTime(nowTime);
    }

    /**
     * context
     */
    public Context context;

    /**
     * 注册广播
     */
    public synchronized void start() {
        Logger2.debug("HaInnerStateMonitor", "start isRegister=" + isRegistered);
        // Together with synchronized, the flag stops the receiver from being registered twice. It
        // is set before registerReceiver is called.
        if (isRegistered) {
            return;
        }
        isRegistered = true;
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The time tick arrives about once a minute, so the checks run at roughly that rate as
        // well as on network and clock changes.
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        context.registerReceiver(this, filter);
    }

    /**
     * 广播回调
     *
     * @param context Context
     * @param intent Intent
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {
        Logger2.debug("HaInnerStateMonitor", "onReceive intent=" + intent + ",context=" + context);
        // The checks run on TaskExecutor2, not on the thread that delivers the broadcast.
        TaskExecutor2.execute(new Task() {
            @Override
            public void run() {
                // Nothing is checked while the user is locked.
                if (!UserManager.getInstance().isUserUnlocked()) {
                    Logger2.debug("HaInnerStateMonitor", "onReceive userUnlock with intent=" + intent);
                    return;
                }
                boolean isNewMode = HaStatManager.getInstance().isNewMode();
                // True only for connectivity broadcasts; the time actions pass false.
                boolean isNetworkChanged =
                        intent != null && ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction());
                // The stats check runs first, whatever the mode.
                checkStatTask();
                boolean isTriggerReport = checkToReportAll(isNewMode, true, isNetworkChanged);
                // The old-mode fallback runs only in new mode when no full report fired. In old
                // mode, checkToReportAll already covers old-mode reporting.
                if (isNewMode && !isTriggerReport) {
                    checkOldTask();
                }
            }
        });
    }

}
