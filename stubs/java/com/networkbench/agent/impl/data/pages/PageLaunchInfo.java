// Stand-in for the APM agent launch info of a page being traced.
package com.networkbench.agent.impl.data.pages;

public class PageLaunchInfo {
    public String pageName;
    public long launchTime;
}
