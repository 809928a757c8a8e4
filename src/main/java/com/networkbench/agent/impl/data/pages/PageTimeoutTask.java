/*
 * Ends a page callback as timed out, empties its units and removes its key from PageUnitRecorder;
 * a null callback does nothing.
 */
package com.networkbench.agent.impl.data.pages;

import com.networkbench.agent.impl.data.trace.TraceConstants;

public class PageTimeoutTask implements Runnable {
    public PageCallback pageData;
    public PageLaunchInfo pageContext;


    public PageTimeoutTask(PageCallback pageData, PageLaunchInfo pageContext) {
        this.pageData = pageData;
        this.pageContext = pageContext;
    }

    @Override
    public void run() {
        if (pageData != null) {
            pageData.finish(TraceConstants.FinishReason.timeOut);
            pageData.units.clear();
            PageUnitRecorder.remove(pageData.key);
        }

    }
}
