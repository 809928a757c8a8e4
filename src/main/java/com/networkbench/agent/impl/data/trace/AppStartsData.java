/*
 * Stores app start records through the base class and, on each add, queues a send of all start
 * data over HTTP. The send is skipped when no harvester exists or start-data sending is disabled,
 * and any error raised during it is logged as a warning instead of thrown.
 */
package com.networkbench.agent.impl.data.trace;

import com.networkbench.agent.impl.task.TaskQueue;
import com.networkbench.agent.impl.data.base.AppStartsBase;
import com.networkbench.agent.impl.log.AgentLog;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.HarvestData;
import com.networkbench.agent.impl.harvest.Harvester;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.util.AgentConfig;

public class AppStartsData extends AppStartsBase {


    public AppStartsData() {
        super();
        typeName = "appStarts";
        jsonKey = "starts";

    }


    @Override
    public void add(final HarvestableArray harvestableArray) {
        super.add(harvestableArray);

        // Runs on the task queue, so add returns without waiting for the network.
        TaskQueue.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    if (Harvest.getInstance().getHarvester() != null) {

                        if (!AgentConfig.getInstance().isStartDataSendDisabled()) {
                            Harvester harvester = Harvest.getInstance().getHarvester();
                            Harvest.getInstance().getHarvestData();
                            harvester.sendHttpData(HarvestData.getAppStartDatas());
                        }
                    }
                } catch (Throwable e) {
                    AgentLog.warn("核心变量没有初始化完成,不发送启动数据....");
                }
            }
        });


    }


}
