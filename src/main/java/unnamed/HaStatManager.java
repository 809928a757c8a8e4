/*
 * Keeps usage counters in the StatGroup groups est, rst, bst, nst, ost, esst and ttst, saves each
 * group as a serialized string in a PrefStore, and hands them out as a string map for reporting.
 * Each record method queues a Task on TaskExecutor2. The task checks StatSwitch, then calls
 * ensureLoaded, which on first use reads every group from storage and migrates it to schema 2, and
 * only then changes counters and writes the changed group back. While the switch is off, several
 * est and rst paths only raise pendingEstCount or pendingRstCount, which loading later adds as
 * skipped counts.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.LinkedHashMap;

public class HaStatManager {
    /**
     * Created by getInstance on its first call; null until then.
     */
    public static HaStatManager instance = null;
    /**
     * Null until loadFromSp finishes. A non-null value marks every group in stats as loaded, so
     * later loadFromSp calls return at once.
     */
    public PrefStore store;

    /**
     * Counts est request calls dropped while StatSwitch was off. loadFromSp adds this count to est
     * as skipped and then resets it to 0.
     */
    public int pendingEstCount = 0;

    /**
     * Same as pendingEstCount but for rst calls. It is folded into rst by loadFromSp.
     */
    public int pendingRstCount = 0;

    /**
     * In-memory counters. Every write serializes a whole group and stores it under that group's
     * own key.
     */
    public final StatGroup stats = new StatGroup();

    /**
     * Checks again under the class lock, so a thread that waited on the lock returns the instance
     * the first thread created instead of making a second one.
     */
    public static HaStatManager getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (HaStatManager.class) {
            if (instance != null) {
                return instance;
            }
            instance = new HaStatManager();
        }
        return instance;
    }

    /**
     * getStatMap reports this flag ORed with EventServer's global flag. isNewMode returns only
     * this local value.
     */
    public boolean newMode = false;

    public void setNewMode(boolean isNewMode) {
        this.newMode = isNewMode;
    }

    /**
     * The int code is turned into text by ReportTimeStore.formatCode and then recorded through
     * recordEstTtstFlag.
     */
    public void recordEstByCode(final String scene, final int message, final boolean isReconnect) {
        recordEstTtstFlag(scene, ReportTimeStore.formatCode(message), isReconnect);
    }

    /**
     * Formats the code, then records through recordEstTtstModes.
     */
    public void recordEstFlagsByCode(
            final String scene, final int code, final boolean isUrgent, final boolean isUpdateSetting) {
        recordEstTtstModes(
                scene, ReportTimeStore.formatCode(code), isUrgent, isUpdateSetting);
    }

    /**
     * Formats the code, then records through recordEstTtstWithFlags.
     */
    public void recordEstByCodeFlags(
            final String scene, final int code, final boolean firstFlag, final boolean secondFlag) {
        recordEstTtstWithFlags(scene, ReportTimeStore.formatCode(code), firstFlag, secondFlag);
    }

    /**
     * Counts a request and a flag request in est, plus a reconnect when isReconnect is set, then
     * counts a request in the ttst entry for scene and result. est is written before ttst. With
     * the switch off, only pendingEstCount grows.
     */
    public void recordEstTtstFlag(final String scene, final String result, final boolean isReconnect) {
        TaskExecutor2.execute(new Task() {
            @Override
            public void run() {
                // The switch is read inside the task on the executor, so its value when the task
                // runs decides, not its value at call time.
                if (!StatSwitch.getInstance().isEnabled()) {
                    pendingEstCount++;
                    return;
                }
                // Loading first makes the groups hold their stored values and makes store non-null
                // before any counter changes or putString call.
                ensureLoaded(HaStatManager.this);
                stats.est.countRequest();
                stats.est.countFlagRequest();
                if (isReconnect) {
                    stats.est.countReconnect();
                }
                // Each group is written right after it changes, so storage follows memory group by
                // group.
                store.putString("est", stats.est.serialize());
                stats.ttst.entry(scene, result).countRequest();
                store.putString("ttst", stats.ttst.serialize());
            }
        });
    }

    /**
     * isUpdateSetting picks exactly one of countUpdateSetting or countNoUpdateSetting, and urgency
     * adds a separate count. For example, isUrgent true with isUpdateSetting false counts request,
     * urgent and no-update-setting in est, then a request in ttst.
     */
    public void recordEstTtstModes(
            final String scene,
            final String result,
            final boolean isUrgent,
            final boolean isUpdateSetting) {
        TaskExecutor2.execute(new Task() {
            @Override
            public void run() {
                if (!StatSwitch.getInstance().isEnabled()) {
                    pendingEstCount++;
                    return;
                }
                ensureLoaded(HaStatManager.this);
                stats.est.countRequest();
                if (isUrgent) {
                    stats.est.countUrgent();
                }
                if (isUpdateSetting) {
                    stats.est.countUpdateSetting();
                } else {
                    stats.est.countNoUpdateSetting();
                }
                store.putString("est", stats.est.serialize());
                stats.ttst.entry(scene, result).countRequest();
                store.putString("ttst", stats.ttst.serialize());
            }
        });
    }

    /**
     * Counts only a mark in est. A call made while the switch is off is dropped without touching
     * pendingEstCount, and ttst is left alone.
     */
    public void recordEstMark() {
        TaskExecutor2.execute(new Task() {
            @Override
            public void run() {
                if (!StatSwitch.getInstance().isEnabled()) {
                    return;
                }
                ensureLoaded(HaStatManager.this);
                stats.est.countMark();
                store.putString("est", stats.est.serialize());
            }
        });
    }

    /**
     * Counts an event in est and in the ttst entry for scene and result. No request is counted,
     * and calls made with the switch off are not kept as pending.
     */
    public void recordEstTtstEvent(final String scene, final String result) {
        TaskExecutor2.execute(new Task() {
            @Override
            public void run() {
                if (!StatSwitch.getInstance().isEnabled()) {
                    return;
                }
                ensureLoaded(HaStatManager.this);
                stats.est.countEvent();
                store.putString("est", stats.est.serialize());
                stats.ttst.entry(scene, result).countEvent();
                store.putString("ttst", stats.ttst.serialize());
            }
        });
    }

    /**
     * Formats the code and records through recordEstTtstEnd, so it updates est and ttst; rst is
     * not touched.
     */
    public void recordRstByCode(String scene, int appMessage) {
        recordEstTtstEnd(scene, ReportTimeStore.formatCode(appMessage));
    }

    /**
     * The code is turned into text by StatusCodes.describe here, not by ReportTimeStore.formatCode
     * as in the other code wrappers.
     */
    public void recordRstFlagsByCode(
            final String scene,
            final int code,
            final boolean showPreFaq,
            final boolean isPendingBySystem) {
        recordRstFlags(
                scene, StatusCodes.describe(code), showPreFaq, isPendingBySystem);
    }

    /**
     * Counts an rst event. While the switch is off, the call adds to pendingRstCount instead.
     */
    public void recordRstEvent() {
        TaskExecutor2.execute(new Task() {
            @Override
            public void run() {
                if (!StatSwitch.getInstance().isEnabled()) {
                    pendingRstCount++;
                    return;
                }
                ensureLoaded(HaStatManager.this);
                stats.rst.countEvent();
                store.putString("rst", stats.rst.serialize());
            }
        });
    }

    /**
     * showing picks countShown or countHidden. Calls made while the switch is off go to
     * pendingRstCount.
     */
    public void recordRstToggle(final boolean showing) {
        TaskExecutor2.execute(new Task() {
            @Override
            public void run() {
                if (!StatSwitch.getInstance().isEnabled()) {
                    pendingRstCount++;
                    return;
                }
                ensureLoaded(HaStatManager.this);
                if (showing) {
                    stats.rst.countShown();
                } else {
                    stats.rst.countHidden();
                }
                store.putString("rst", stats.rst.serialize());
            }
        });
    }

    /**
     * scene and result only feed the empty-source check; nothing is written to ttst.
     * TextUtils.isEmpty treats null as empty, so scene "" with result null counts an empty source,
     * while scene "a" with result "" does not.
     */
    public void recordRstFlags(
            final String scene,
            final String result,
            final boolean showPreFaq,
            final boolean isPendingBySystem) {
        TaskExecutor2.execute(new Task() {
            @Override
            public void run() {
                if (!StatSwitch.getInstance().isEnabled()) {
                    pendingRstCount++;
                    return;
                }
                ensureLoaded(HaStatManager.this);
                stats.rst.countRequest();
                if (TextUtils.isEmpty(scene) && TextUtils.isEmpty(result)) {
                    stats.rst.countEmptySource();
                }
                if (showPreFaq) {
                    stats.rst.countPreFaq();
                }
                if (isPendingBySystem) {
                    stats.rst.countPendingBySystem();
                }
                store.putString("rst", stats.rst.serialize());
            }
        });
    }

    /**
     * There are three outcomes: install with update setting, install without it, or not installed.
     * isUpdateSetting is ignored when isInstall is false. No request is counted, and calls made
     * while the switch is off are dropped.
     */
    public void recordRstModes(final boolean isInstall, final boolean isUpdateSetting) {
        TaskExecutor2.execute(new Task() {
            @Override
            public void run() {
                if (!StatSwitch.getInstance().isEnabled()) {
                    return;
                }
                ensureLoaded(HaStatManager.this);
                if (isInstall) {
                    if (isUpdateSetting) {
                        stats.rst.countInstallUpdateSetting();
                    } else {
                        stats.rst.countInstall();
                    }
                } else {
                    stats.rst.countNotInstall();
                }
                store.putString("rst", stats.rst.serialize());
            }
        });
    }

    /**
     * Counts a request and an end in est and a request in the ttst entry. Calls made while the
     * switch is off go to pendingEstCount.
     */
    public void recordEstTtstEnd(final String scene, final String result) {
        TaskExecutor2.execute(new Task() {
            @Override
            public void run() {
                if (!StatSwitch.getInstance().isEnabled()) {
                    pendingEstCount++;
                    return;
                }
                ensureLoaded(HaStatManager.this);
                stats.est.countRequest();
                stats.est.countEnd();
                store.putString("est", stats.est.serialize());
                stats.ttst.entry(scene, result).countRequest();
                store.putString("ttst", stats.ttst.serialize());
            }
        });
    }

    /**
     * Every call counts a request and a flagged call, and each true boolean adds its own counter.
     * So both true gives four est counts plus the ttst request.
     */
    public void recordEstTtstWithFlags(final String scene, final String message, final boolean challenge2lDownload, final boolean paramBoolean2) {
        TaskExecutor2.execute(new Task() {
            @Override
            public void run() {
                if (!StatSwitch.getInstance().isEnabled()) {
                    pendingEstCount++;
                    return;
                }
                ensureLoaded(HaStatManager.this);
                stats.est.countRequest();
                stats.est.countFlagged();
                if (challenge2lDownload) {
                    stats.est.countFirstFlag();
                }
                if (paramBoolean2) {
                    stats.est.countSecondFlag();
                }
                store.putString("est", stats.est.serialize());
                stats.ttst.entry(scene, message).countRequest();
                store.putString("ttst", stats.ttst.serialize());
            }
        });
    }

    /**
     * Adds duration to est and to the ttst entry. The ttst entry also gets the current wall-clock
     * time in milliseconds. No request is counted.
     */
    public void recordEstTtstWithDuration(final String scene, final String result, final int duration) {
        TaskExecutor2.execute(new Task() {
            @Override
            public void run() {
                if (!StatSwitch.getInstance().isEnabled()) {
                    return;
                }
                ensureLoaded(HaStatManager.this);
                stats.est.addDuration(duration);
                store.putString("est", stats.est.serialize());
                stats.ttst.entry(scene, result).addDuration(duration, System.currentTimeMillis());
                store.putString("ttst", stats.ttst.serialize());
            }
        });
    }

    /**
     * isStart goes unchanged to countOnOff of both est and the ttst entry.
     */
    public void recordEstTtstOnOff(final String scene, final String result, final boolean isStart) {
        TaskExecutor2.execute(new Task() {
            @Override
            public void run() {
                if (!StatSwitch.getInstance().isEnabled()) {
                    return;
                }
                ensureLoaded(HaStatManager.this);
                stats.est.countOnOff(isStart);
                store.putString("est", stats.est.serialize());
                stats.ttst.entry(scene, result).countOnOff(isStart);
                store.putString("ttst", stats.ttst.serialize());
            }
        });
    }

    /**
     * Records under the fixed result "oper". userInit fills the isUpdateSetting slot of
     * recordEstTtstModes.
     */
    public void recordOperEst(String scene, boolean isUrgent, boolean userInit) {
        recordEstTtstModes(scene,"oper",isUrgent,userInit);
    }

    /**
     * Counts only a load. Unlike init and flush, it counts no open.
     */
    public void recordOstLoad() {
        TaskExecutor2.execute(new Task() {
            @Override
            public void run() {
                if (!StatSwitch.getInstance().isEnabled()) {
                    return;
                }
                ensureLoaded(HaStatManager.this);
                stats.ost.countLoad();
                store.putString("ost", stats.ost.serialize());
            }
        });
    }

    /**
     * Counts an open and an init, then writes ost once.
     */
    public void recordOstInit() {
        TaskExecutor2.execute(new Task() {
            @Override
            public void run() {
                if (!StatSwitch.getInstance().isEnabled()) {
                    return;
                }
                ensureLoaded(HaStatManager.this);
                stats.ost.countOpen();
                stats.ost.countInit();
                store.putString("ost", stats.ost.serialize());
            }
        });
    }

    /**
     * Counts an open and a flush in one write of ost.
     */
    public void recordOstFlush() {
        TaskExecutor2.execute(new Task() {
            @Override
            public void run() {
                if (!StatSwitch.getInstance().isEnabled()) {
                    return;
                }
                ensureLoaded(HaStatManager.this);
                stats.ost.countOpen();
                stats.ost.countFlush();
                store.putString("ost", stats.ost.serialize());
            }
        });
    }

    /**
     * Counts a reopen instead of an open, plus a refresh.
     */
    public void recordOstRefresh() {
        TaskExecutor2.execute(new Task() {
            @Override
            public void run() {
                if (!StatSwitch.getInstance().isEnabled()) {
                    return;
                }
                ensureLoaded(HaStatManager.this);
                stats.ost.countReopen();
                stats.ost.countRefresh();
                store.putString("ost", stats.ost.serialize());
            }
        });
    }

    /**
     * autoInstall picks either countAutoInstall or countManualInstall, so each call adds exactly
     * one bst count.
     */
    public void recordBstCount(final boolean autoInstall) {
        TaskExecutor2.execute(new Task() {
            @Override
            public void run() {
                if (!StatSwitch.getInstance().isEnabled()) {
                    return;
                }
                ensureLoaded(HaStatManager.this);
                if (autoInstall) {
                    stats.bst.countAutoInstall();
                } else {
                    stats.bst.countManualInstall();
                }
                store.putString("bst", stats.bst.serialize());
            }
        });
    }

    /**
     * Every call counts a mode check. The silent-increment counters change only when allowBgAuto
     * is false. For example, (false, true) counts a mode check plus a silent increment, while
     * (true, anything) counts only the mode check.
     */
    public void recordBstModes(final boolean allowBgAuto, final boolean allowSilentIncr) {
        TaskExecutor2.execute(new Task() {
            @Override
            public void run() {
                if (!StatSwitch.getInstance().isEnabled()) {
                    return;
                }
                ensureLoaded(HaStatManager.this);
                stats.bst.countModeCheck();
                if (!allowBgAuto) {
                    if (allowSilentIncr) {
                        stats.bst.countSilentIncrement();
                    } else {
                        stats.bst.countNoSilentIncrement();
                    }
                }
                store.putString("bst", stats.bst.serialize());
            }
        });
    }

    /**
     * Each true flag adds its own counter and no total is counted. A call with all four flags
     * false still rewrites bst unchanged.
     */
    public void recordBstFlags(final boolean autoInstallByBiAuto, final boolean upgradeState,
                               final boolean systemUpgrade, final boolean appSelfUpgrade) {
        TaskExecutor2.execute(new Task() {
            @Override
            public void run() {
                if (!StatSwitch.getInstance().isEnabled()) {
                    return;
                }
                ensureLoaded(HaStatManager.this);
                if (autoInstallByBiAuto) {
                    stats.bst.countBiAutoInstall();
                }
                if (upgradeState) {
                    stats.bst.countUpgradeState();
                }
                if (systemUpgrade) {
                    stats.bst.countSystemUpgrade();
                }
                if (appSelfUpgrade) {
                    stats.bst.countSelfUpgrade();
                }
                store.putString("bst", stats.bst.serialize());
            }
        });
    }

    /**
     * Counts one request, then one nst counter for each true flag.
     */
    public void recordNstFlags(final boolean interruptInstall, final boolean manualStart, final boolean autoInstallByBiAuto, final boolean hasUpdates) {
        TaskExecutor2.execute(new Task() {
            @Override
            public void run() {
                if (!StatSwitch.getInstance().isEnabled()) {
                    return;
                }
                ensureLoaded(HaStatManager.this);
                stats.nst.countRequest();
                if (interruptInstall) {
                    stats.nst.countInterruptInstall();
                }
                if (manualStart) {
                    stats.nst.countManualStart();
                }
                if (autoInstallByBiAuto) {
                    stats.nst.countBiAutoInstall();
                }
                if (hasUpdates) {
                    stats.nst.countHasUpdates();
                }
                store.putString("nst", stats.nst.serialize());
            }
        });
    }

    /**
     * Counts a request and adds totalCount to the nst total in the same write.
     */
    public void recordNstCount(final int totalCount) {
        TaskExecutor2.execute(new Task() {
            @Override
            public void run() {
                if (!StatSwitch.getInstance().isEnabled()) {
                    return;
                }
                ensureLoaded(HaStatManager.this);
                stats.nst.countRequest();
                stats.nst.addTotal(totalCount);
                store.putString("nst", stats.nst.serialize());
            }
        });
    }

    /**
     * A null or empty methodName drops the call on the caller's thread, before any task is queued,
     * so neither ost nor esst changes. esst entries are keyed by scene, result and methodName
     * together.
     */
    public void recordOstEsstCommit(final String scene, final String result, final String methodName) {
        if (methodName != null && !methodName.isEmpty()) {
            TaskExecutor2.execute(new Task() {
                @Override
                public void run() {
                    if (!StatSwitch.getInstance().isEnabled()) {
                        return;
                    }
                    ensureLoaded(HaStatManager.this);
                    stats.ost.countOpen();
                    store.putString("ost", stats.ost.serialize());
                    stats.esst.entry(scene, result, methodName).countCommit();
                    store.putString("esst", stats.esst.serialize());
                }
            });
        }
    }

    /**
     * Same rule and ost open count as the commit path, but counts a begin in esst.
     */
    public void recordOstEsstBegin(final String scene, final String result, final String methodName) {
        if (methodName != null && !methodName.isEmpty()) {
            TaskExecutor2.execute(new Task() {
                @Override
                public void run() {
                    if (!StatSwitch.getInstance().isEnabled()) {
                        return;
                    }
                    ensureLoaded(HaStatManager.this);
                    stats.ost.countOpen();
                    store.putString("ost", stats.ost.serialize());
                    stats.esst.entry(scene, result, methodName).countBegin();
                    store.putString("esst", stats.esst.serialize());
                }
            });
        }
    }

    /**
     * Counts a reopen in ost rather than an open, with an alt count in esst.
     */
    public void recordOstEsstAlt(final String scene, final String result, final String methodName) {
        if (methodName != null && !methodName.isEmpty()) {
            TaskExecutor2.execute(new Task() {
                @Override
                public void run() {
                    if (!StatSwitch.getInstance().isEnabled()) {
                        return;
                    }
                    ensureLoaded(HaStatManager.this);
                    stats.ost.countReopen();
                    store.putString("ost", stats.ost.serialize());
                    stats.esst.entry(scene, result, methodName).countAlt();
                    store.putString("esst", stats.esst.serialize());
                }
            });
        }
    }

    /**
     * Counts an open in ost and a finish in esst.
     */
    public void recordOstEsstFinish(final String scene, final String result, final String methodName) {
        if (methodName != null && !methodName.isEmpty()) {
            TaskExecutor2.execute(new Task() {
                @Override
                public void run() {
                    if (!StatSwitch.getInstance().isEnabled()) {
                        return;
                    }
                    ensureLoaded(HaStatManager.this);
                    stats.ost.countOpen();
                    store.putString("ost", stats.ost.serialize());
                    stats.esst.entry(scene, result, methodName).countFinish();
                    store.putString("esst", stats.esst.serialize());
                }
            });
        }
    }

    /**
     * Counts a reopen in ost and an end in esst.
     */
    public void recordOstEsstEnd(final String scene, final String result, final String methodName) {
        if (methodName != null && !methodName.isEmpty()) {
            TaskExecutor2.execute(new Task() {
                @Override
                public void run() {
                    if (!StatSwitch.getInstance().isEnabled()) {
                        return;
                    }
                    ensureLoaded(HaStatManager.this);
                    stats.ost.countReopen();
                    store.putString("ost", stats.ost.serialize());
                    stats.esst.entry(scene, result, methodName).countEnd();
                    store.putString("esst", stats.esst.serialize());
                }
            });
        }
    }

    /**
     * Formats the code and goes through recordOstEsstCommit, so the same empty-methodName rule
     * applies.
     */
    public void recordEsstByCode(final String scene, final int message, final String methodName) {
        recordOstEsstCommit(scene, ReportTimeStore.formatCode(message), methodName);
    }

    /**
     * Returns the value from before the increment: a count of 3 returns 3 and leaves 4.
     */
    public static int incrementEstCount(HaStatManager manager) {
        return manager.pendingEstCount++;
    }

    /**
     * Returns the value from before the increment, like incrementEstCount.
     */
    public static int incrementRstCount(HaStatManager manager) {
        return manager.pendingRstCount++;
    }

    /**
     * Loading happens once per instance, because loadFromSp returns as soon as store is set.
     */
    public static void ensureLoaded(HaStatManager stats) {
        stats.loadFromSp();
    }

    /**
     * Returns null until loadFromSp has run.
     */
    public static PrefStore getStore(HaStatManager manager) {
        return manager.store;
    }

    /**
     * The outer check keeps later calls cheap. The inner check, under this instance's lock, stops
     * a thread that waited on the lock from loading twice. Groups are read through a local prefs
     * object, and the field is set only at the end.
     */
    public final void loadFromSp() {
        if (store != null) return;

        synchronized (this) {
            if (store != null) return;

            long startTime = SystemClock.elapsedRealtime();
            PrefStore store = ReportTimeStore.getPrefs();
            // A missing "nv" key counts as version 1, so data stored without a version goes
            // through the schema 1 upgrades.
            int currentVersion = store.getInt("nv", 1);

            // Schema 1 -> 2 migrations
            stats.est.load(store.getString("est"));
            // Pending skipped est calls are added in both branches and the group is rewritten. For
            // example, nv 1 with upgrade returning true and 3 pending calls addSkipped(3) and
            // writes. nv 2 with 0 pending writes nothing.
            if (2 > currentVersion && stats.est.upgrade(currentVersion, 2)) {
                stats.est.addSkipped(pendingEstCount);
                store.putString("est", stats.est.serialize());
            } else if (pendingEstCount > 0) {
                stats.est.addSkipped(pendingEstCount);
                store.putString("est", stats.est.serialize());
            }
            // Cleared once folded in, so the same skipped calls are not added twice.
            pendingEstCount = 0;

            stats.rst.load(store.getString("rst"));
            if (2 > currentVersion && stats.rst.upgrade(currentVersion, 2)) {
                stats.rst.addSkipped(pendingRstCount);
                store.putString("rst", stats.rst.serialize());
            } else if (pendingRstCount > 0) {
                stats.rst.addSkipped(pendingRstCount);
                store.putString("rst", stats.rst.serialize());
            }
            pendingRstCount = 0;

            // bst, nst, ost, esst and ttst have no pending counts, so each is rewritten only when
            // its upgrade reports a change.
            stats.bst.load(store.getString("bst"));
            if (2 > currentVersion && stats.bst.upgrade(currentVersion, 2)) {
                store.putString("bst", stats.bst.serialize());
            }

            stats.nst.load(store.getString("nst"));
            if (2 > currentVersion && stats.nst.upgrade(currentVersion, 2)) {
                store.putString("nst", stats.nst.serialize());
            }

            stats.ost.load(store.getString("ost"));
            if (2 > currentVersion && stats.ost.upgrade(currentVersion, 2)) {
                store.putString("ost", stats.ost.serialize());
            }

            stats.esst.load(store.getString("esst"));
            if (2 > currentVersion && stats.esst.upgrade(currentVersion, 2)) {
                store.putString("esst", stats.esst.serialize());
            }

            stats.ttst.load(store.getString("ttst"));
            if (2 > currentVersion && stats.ttst.upgrade(currentVersion, 2)) {
                store.putString("ttst", stats.ttst.serialize());
            }

            // Written only when it differs. Later loads read 2 and skip every upgrade branch.
            if (2 != currentVersion) {
                store.putInt("nv", 2);
            }

            // Assigned last, because the early returns above treat a non-null store as meaning
            // loading is done.
            this.store = store;
            // Elapsed realtime in milliseconds for the whole load, used only for the log line.
            long delay = SystemClock.elapsedRealtime() - startTime;
            Logger2.info("HaStatManager", "checkToLoadFromSp realStartWithTime=" + delay);
        }
    }

    /**
     * Starts from EventReporter's common params. With the switch off, it returns them without
     * loading and without any stat keys. Otherwise it loads first and then adds every serialized
     * group. It runs on the caller's thread, not on TaskExecutor2.
     */
    public LinkedHashMap<String, String> getStatMap() {
        LinkedHashMap<String, String> statMap = EventReporter.getInstance().getCommonParams();
        if (!StatSwitch.getInstance().isEnabled()) {
            return statMap;
        }

        loadFromSp();
        // True when either this instance's flag or EventServer's global flag is set.
        statMap.put("isNewMode", String.valueOf(this.newMode || EventServer.getInstance().isGlobalNewMode()));
        // Reported as 2, the schema loadFromSp migrates all groups to.
        statMap.put("nv", String.valueOf(2));
        statMap.put("est", stats.est.serialize());
        statMap.put("rst", stats.rst.serialize());
        statMap.put("bst", stats.bst.serialize());
        statMap.put("nst", stats.nst.serialize());
        statMap.put("ost", stats.ost.serialize());
        statMap.put("esst", stats.esst.serialize());
        statMap.put("ttst", stats.ttst.serialize());
        return statMap;
    }

    public boolean isNewMode() {
        return this.newMode;
    }
}
