// Stand-in for the APM agent's connection hook (com.networkbench.agent.impl.instrumentation.NBSInstrumentation); no monitoring.
package com.networkbench.agent.impl.instrumentation;

import java.net.URLConnection;

public class NBSInstrumentation {
    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
