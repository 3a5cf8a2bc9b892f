/*
 * Opens an HTTP connection to the given address, posts the event map as a UTF-8 JSON object and
 * reports whether the reply was 200. Any exception, from a malformed address to a timeout, is
 * logged and turns into false, and the connection is disconnected in every case. The call blocks
 * on the network; DefaultEventCollector runs it on its own worker thread.
 */
package app.tracker.upload;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import app.tracker.util.TrackerLog;

/**
 * Posts one event as JSON to the tracking server.
 */
public class EventUploader {

    /**
     * true when the server answered 200.
     */
    public boolean upload(String serverUrl, Map<String, String> event) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(serverUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Allows 10 s to connect and 10 s for each read.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                // Each map entry becomes a string member of one JSON object.
                out.write(new JSONObject(event).toString().getBytes(StandardCharsets.UTF_8));
            }
            // Other success codes, such as 204, count as a failure.
            return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
        } catch (Exception e) {
            TrackerLog.log("upload fail: " + e);
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
