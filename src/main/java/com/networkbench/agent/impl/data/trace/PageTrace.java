/*
 * Ends a page trace and records it as page data under the current action, both in the harvest list
 * and in PageDataManager's groups; nothing is recorded when page tracing is off or the base trace
 * returns null.
 */
package com.networkbench.agent.impl.data.trace;

import com.networkbench.agent.impl.data.action.ActionManager;
import com.networkbench.agent.impl.data.pages.PageAction;
import com.networkbench.agent.impl.data.pages.PageData;
import com.networkbench.agent.impl.data.pages.PageDataManager;
import com.networkbench.agent.impl.harvest.HarvestData;
import com.networkbench.agent.impl.util.AgentConfig;

public class PageTrace extends PageDataBase {
    private String pageName;

    private void handleNoCatchedAction(String currentPageDisplayName) {

        // 当前Action已有页面数据时，生成一个默认的Action
        if (PageDataManager.containsPage(currentPageDisplayName)) {
            ActionManager.currentAction = new PageAction();
            ActionManager.currentAction.setName("No_Catched_Action");
            ActionManager.currentAction.setDescription("");
        }
    }

    @Override
    public void setDisplayName(String displayName) {
        super.setDisplayName(displayName);
        // Keeps pageName in step with the display name, since the page data and the action's page
        // name are built from it.
        this.pageName = displayName;
    }

    @Override
    public PageLoadUnit endTrace() {

        if (!AgentConfig.getInstance().isPageTraceEnabled()) {
            return null;
        }

        PageLoadUnit pageLoadUnit = super.endTrace();
        if (pageLoadUnit == null) {
            return null;
        }

        // The action's name is passed, matching the keys PageDataManager groups by, so a page for
        // an action that already has grouped pages goes to a fresh action.
        handleNoCatchedAction(ActionManager.currentAction.getName());
        PageData pageData = createPageData(pageLoadUnit);
        if (!pageData.isFiltered()) {

            ActionManager.currentAction.setPageName(pageName);
            // Published so getFirstVC can find this action's group and its earliest page.
            PageData.currentPageAction = ActionManager.currentAction;
            log.debug("pageOnResumeEndIns:" + PageData.currentPageAction.asJson());
            HarvestData.getPageDatas().add(pageData);


            PageDataManager.addPageData(pageData, ActionManager.currentAction.getName());
        }

        return pageLoadUnit;
    }

    private PageData createPageData(PageLoadUnit pageUnit) {
        PageData pageData = new PageData(0, pageName, pageUnit);
        return pageData;
    }
}
