/*
 * Groups page records by action name and, once every record in a group has gone quiet, folds the
 * group into one combined page-load record for harvest. addPageData fills a concurrent map of
 * copy-on-write sets. harvestPageDatas scans the map, builds one combined record per expired group
 * and drops those groups. getFirstVC reads the earliest page of the group named by
 * PageData.currentPageAction. A combined record is built by moving every member's trace units
 * under one new root, then nesting the call-type-1 units by time containment.
 */
package com.networkbench.agent.impl.data.pages;

import com.networkbench.agent.impl.data.trace.PageLoadUnit;
import com.networkbench.agent.impl.data.trace.TraceConstants;
import com.networkbench.agent.impl.log.AgentLogger;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSUnit;
import com.networkbench.agent.impl.util.AgentConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class PageDataManager {
    /**
     * Quiet period in milliseconds: a group is harvested only when no member's display time falls
     * within this many milliseconds before now.
     */
    public static int timeWindowMillis = 8000;

    /**
     * Keyed by action name; each set holds every page recorded for that action until the group is
     * harvested or the map is cleared.
     */
    private static Map<String, Set<PageData>> pageDataMap = new ConcurrentHashMap<>();


    public static void clearPageDataMap() {
        pageDataMap.clear();
    }

    public static String getFirstVC() {
        String firstVC = "";
        try {
            AgentLogger log = AgentConfig.log;
            log.debug("11111 pageDataMap size:" + pageDataMap.size());
            // Yields the empty string when no action is current, the map is empty or the action
            // has no pages; any error is logged and also yields the empty string.
            if (PageData.currentPageAction != null && pageDataMap.size() > 0) {
                log.debug("2222");
                Set<PageData> pds = pageDataMap.get(PageData.currentPageAction.getName());
                if (pds != null && pds.size() > 0) {
                    log.debug("33333");
                    PageData pd = findEarliestPage(pds);
                    if (pd != null) {
                        log.debug("444444");
                        firstVC = getPageName(pd);

                        log.debug("getFirstVCForVisual firstVC:" + firstVC);
                    }
                }
            }

        } catch (Throwable e) {
            AgentConfig.log.error("error getFirstVCForVisual", e);
        }

        return firstVC;
    }

    private static String getPageName(PageData pd) {

        return pd.getFirstVCName();
    }

    public static List<HarvestableArray> harvestPageDatas() {
        List<HarvestableArray> dataList = new ArrayList<HarvestableArray>();
        List<String> needRomoveKey = new ArrayList<String>();
        for (Map.Entry<String, Set<PageData>> entry : pageDataMap.entrySet()) {

            Set<PageData> data = entry.getValue();


            // Groups with any page still inside the time window stay in the map for a later
            // harvest.
            if (isAllExpired(data)) {

                // The key is removed even when the combined record is null or filtered, so such a
                // group is dropped unreported.
                needRomoveKey.add(entry.getKey().toString());
                PageData pageData = buildPageLoad(data);
                if (pageData != null && !pageData.isFiltered()) {
                    dataList.add(pageData);
                }
            }
        }

        for (String key : needRomoveKey) {
            pageDataMap.remove(key);
        }
        return dataList;
    }

    /**
     * Returns null only for an empty set. Finishes the earliest page, then measures from its start
     * to the latest display time and the latest interactive time across the group.
     */
    private static PageData buildPageLoad(Set<PageData> dataSet) {

        PageData pageData = null;

        PageData earliestData = findEarliestPage(dataSet);
        if (earliestData != null) {
            finishPageData(earliestData);
            long loadedTime = earliestData.getStartTime();
            long displayTime = findLatestEntryTime(dataSet);
            long interactiveTime = findLatestExitTime(dataSet);

            // Example: earliest start 1000, latest display 1800, latest interactive 2500 give
            // durations 800 and 1500; with no positive interactive time, 0 falls back to 1800 and
            // both durations are 800.
            if (interactiveTime == 0) {
                interactiveTime = displayTime;
            }

            List<PageLoadUnit> loadUnits = collectPageUnits(dataSet);

            // Type 3 here, while PageTrace creates single-page records with type 0.
            pageData = new PageData(3, displayTime - loadedTime, interactiveTime - loadedTime, earliestData.getDisplayName(), buildPageLoadUnit(loadUnits, loadedTime, interactiveTime, displayTime));

        }

        return pageData;
    }

    private static List<PageLoadUnit> collectPageUnits(Set<PageData> dataSet) {
        List<PageLoadUnit> loadUnits = new ArrayList<PageLoadUnit>();

        if (dataSet.size() > 0) {

            for (PageData data : dataSet) {
                loadUnits.add(data.getPageLoadUnit());
            }
        }
        return loadUnits;
    }

    /**
     * Starts at 0, so an empty set or only non-positive display times yields 0.
     */
    private static long findLatestEntryTime(Set<PageData> dataSet) {
        long latestTime = 0;


        if (dataSet.size() > 0) {


            for (PageData data : dataSet) {
                if (latestTime < data.getDisplayTime()) {
                    latestTime = data.getDisplayTime();
                }
            }
        }

        return latestTime;
    }

    /**
     * A 0 result means no page reported a positive interactive time, which buildPageLoad treats as
     * missing.
     */
    private static long findLatestExitTime(Set<PageData> dataSet) {
        long latestTime = 0;


        if (dataSet.size() > 0) {


            for (PageData data : dataSet) {
                if (latestTime < data.getInteractiveTime()) {
                    latestTime = data.getInteractiveTime();
                }
            }
        }

        return latestTime;
    }

    /**
     * Returns null for an empty set; on equal start times the page met first wins, since only a
     * strictly smaller start replaces the pick.
     */
    private static PageData findEarliestPage(Set<PageData> pageSets) {
        PageData earliestData = null;

        if (pageSets.size() > 0) {
            for (PageData pd : pageSets) {
                if (earliestData == null) {
                    earliestData = pd;
                }

                if (earliestData.getStartTime() > pd.getStartTime()) {
                    earliestData = pd;
                }
            }
        }
        return earliestData;
    }

    private static void finishPageData(PageData data) {
        data.finish();
    }

    private static boolean isAllExpired(Set<PageData> dataSet) {
        for (PageData pageData : dataSet) {

            // A page is active only when 0 <= now - displayTime < timeWindowMillis; with now 20000
            // and display 15000 the gap 5000 is under 8000, so the group waits. A display time
            // later than now gives a negative gap and counts as expired, and an empty set counts
            // as expired.
            if ((System.currentTimeMillis() - pageData.getDisplayTime()>=0) && (System.currentTimeMillis() - pageData.getDisplayTime() < timeWindowMillis)) {
                return false;
            }
        }

        return true;

    }

    public static void addPageData(PageData pageData, String displayName) {
        if (pageData == null || displayName == null)
            return;
        // If another thread inserted a set first, putIfAbsent returns it and the page is added
        // there; if this call inserted, the new set already holds the page, so it returns early.
        Set<PageData> pageSet = pageDataMap.get(displayName);
        if (pageSet == null) {
            pageSet = pageDataMap.putIfAbsent(displayName, createPageSet(pageData));
            if (pageSet == null) {
                return;
            }
        }
        pageSet.add(pageData);
    }

    public static boolean containsPage(String key) {
        if (pageDataMap.containsKey(key)) {
            return true;
        }
        return false;
    }

    private static Set<PageData> createPageSet(PageData pageData) {
        Set<PageData> subSet = new CopyOnWriteArraySet<PageData>();
        subSet.add(pageData);
        return subSet;
    }


    private static PageLoadUnit buildPageLoadUnit(List<PageLoadUnit> loadUnitList, long startTime, long endTime, long firstRaiTime) {
        PageLoadUnit pageLoadUnit = createPageLoadUnit(startTime, endTime, firstRaiTime);
        for (PageLoadUnit subUnit : loadUnitList) {
            mergeUnits(subUnit, pageLoadUnit);
        }

        assignParentUUIDs(pageLoadUnit.getUnits(), pageLoadUnit.traceUnit);
        return pageLoadUnit;
    }

    /**
     * Units without a metric name, or carrying the root name "pageLoading" set in
     * createPageLoadUnit, are skipped. Direct children of the source root are repointed to the
     * destination root before copying, and afterwards the source root takes the destination root's
     * UUID.
     */
    private static void mergeUnits(PageLoadUnit sourceUnit, PageLoadUnit destUnit) {

        if (sourceUnit.getUnits() == null) return;
        for (Map.Entry<UUID, NBSUnit> entry : sourceUnit.getUnits().entrySet()) {
            if (entry.getValue().metricName == null || entry.getValue().metricName.equals("pageLoading")) {
                continue;
            }

            if (entry.getValue().parentUUID == sourceUnit.traceUnit.myUUID) {
                entry.getValue().parentUUID = destUnit.traceUnit.myUUID;
            }

            if (!destUnit.getUnits().contains(entry.getKey())) {
                destUnit.getUnits().put(entry.getKey(), entry.getValue());
            }
        }
        sourceUnit.traceUnit.myUUID = destUnit.traceUnit.myUUID;
    }

    private static PageLoadUnit createPageLoadUnit(long startTime, long displayTime, long endTime) {
        PageLoadUnit pageLoadUnit = new PageLoadUnit(new NBSTraceUnit(), TraceConstants.TraceType.pageLoading);
        pageLoadUnit.initialize();
        pageLoadUnit.traceUnit.metricName = "pageLoading";
        pageLoadUnit.traceUnit.setUnitThreadWithUIThread();
        pageLoadUnit.traceUnit.segmentType = 0;
        pageLoadUnit.traceUnit.callType = 1;
        pageLoadUnit.traceUnit.nodeType = 2;
        pageLoadUnit.setStartTime(startTime);
        pageLoadUnit.setLoadTime(displayTime);
        pageLoadUnit.traceUnit.entryTimestamp = startTime;
        pageLoadUnit.traceUnit.exitTimestamp = endTime;
        return pageLoadUnit;
    }

    // 为callType为1的单元找到时间上包含它的最近单元作为父节点，找不到则挂到根单元
    public static void assignParentUUIDs(Map<UUID, NBSUnit> unitList, NBSUnit rootUnit) {

        // Works on a snapshot array of the values; only call-type-1 units take part, and each
        // value must be an NBSTraceUnit or the cast fails.
        Object[] units = unitList.values().toArray();
        List<NBSUnit> withoutParentUnits = new ArrayList<NBSUnit>();
        for (int i = 0; i < units.length; i++) {
            if (((NBSTraceUnit) units[i]).callType == 1) {
                withoutParentUnits.add((NBSUnit) units[i]);
            }
        }

        for (int i = 0; i < withoutParentUnits.size(); i++) {
            NBSUnit parentUnit = null;
            for (int j = 0; j < withoutParentUnits.size(); j++) {

                // The parent must strictly contain the child's entry time, so a unit never picks
                // itself; among containing units the latest entry, the innermost, wins. Example: A
                // spans 100 to 500, B spans 200 to 400, C enters at 250; both contain C and B wins
                // since 200 > 100.
                if ((withoutParentUnits.get(i).entryTimestamp > withoutParentUnits.get(j).entryTimestamp) && (withoutParentUnits.get(i).entryTimestamp < withoutParentUnits.get(j).exitTimestamp)
                        &&
                        (parentUnit == null || (parentUnit.entryTimestamp < withoutParentUnits.get(j).entryTimestamp))

                        ) {
                    parentUnit = withoutParentUnits.get(j);
                }


            }

            if (parentUnit != null) {
                withoutParentUnits.get(i).parentUUID = parentUnit.myUUID;
            }

            // A unit with no containing unit goes under the root even if it already had a parent.
            if (withoutParentUnits.get(i).parentUUID == null || parentUnit == null) {
                withoutParentUnits.get(i).parentUUID = rootUnit.myUUID;
            }

        }

    }


}
