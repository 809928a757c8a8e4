// Stand-in for the APM agent holder of the current user action.
package com.networkbench.agent.impl.data.action;

import com.networkbench.agent.impl.data.pages.PageAction;

public final class ActionManager {
    public static volatile PageAction currentAction = new PageAction();

    private ActionManager() {
    }
}
