// Stand-in for the APM agent upload connection: POSTs JSON to the collector URL, if one is set.
package com.networkbench.agent.impl.harvest;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HarvestConnection {
    /** Collector address; nothing is sent while it is unset. */
    public volatile String collectorUrl;

    public HarvestResponse sendData(String data) throws IOException {
        if (collectorUrl == null) {
            return new HarvestResponse(-1);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(collectorUrl).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(data.getBytes(StandardCharsets.UTF_8));
            }
            return new HarvestResponse(connection.getResponseCode());
        } finally {
            connection.disconnect();
        }
    }
}
