package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.RequestBuilder;
import callback.ListResponseCallback;
import callback.ResponseCallback;
import listener.RequestStateListener;
import server.Server;
import utils.CryptoUtils;

/**
 * Two commands in one signed request reach the stand-in server, and each reply item goes to the
 * callback of its cmd: code 1 to onSuccess with the parsed data, another code to onFailure with the
 * server's message, and 200011 to onTokenError, which also ends the routing of that reply.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {
    private Server server;
    private final List<String> events = new ArrayList<>();
    private boolean finished;

    @Before
    public void startServer() throws Exception {
        server = Server.start(0);
        System.setProperty("server.url", server.url());
    }

    @After
    public void stopServer() {
        System.clearProperty("server.url");
        server.stop();
    }

    @Test
    public void routesEachItemToItsCmdAndHandlesFailureCodes() throws Exception {
        // A wrong password fails 102 with the server's message; 10001 in the same request succeeds.
        send(new RequestBuilder()
                .addParams(new RequestParams().put("cmd", 102).put("username", "player01")
                        .put("password", CryptoUtils.encrypt("wrong")).build())
                .addParams(new RequestParams().put("cmd", 10001).build())
                .addCallback(102, record("102"))
                .addCallback(10001, new ListResponseCallback<JsonObject>() {
                    @Override
                    public void onSuccess(ArrayList<JsonObject> data, String message) {
                        events.add("10001 ok " + (data.size() > 0));
                    }

                    @Override
                    public void onFailure(String message) {
                        events.add("10001 fail " + message);
                    }
                }));
        assertEquals("[102 fail 密码错误, 10001 ok true]", events.toString());

        // The right password logs in; its data is parsed into the callback's type.
        events.clear();
        final String[] token = new String[1];
        send(new RequestBuilder()
                .addParams(new RequestParams().put("cmd", 102).put("username", "player01")
                        .put("password", CryptoUtils.encrypt("pass1234")).build())
                .addCallback(102, new ResponseCallback<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject data, String message) {
                        token[0] = data.get("token").getAsString();
                        events.add("102 ok " + data.get("username").getAsString());
                    }
                }));
        assertEquals("[102 ok player01]", events.toString());

        // An expired token gives 200011: onTokenError, and the later item is not routed.
        events.clear();
        server.expireToken(token[0]);
        send(new RequestBuilder()
                .addParams(new RequestParams().put("cmd", 103).put("username", "player01")
                        .put("token", CryptoUtils.encrypt(token[0])).build())
                .addParams(new RequestParams().put("cmd", 10001).build())
                .addCallback(103, record("103"))
                .addCallback(10001, record("10001")));
        assertEquals("[103 token]", events.toString());
    }

    private ResponseCallback<Object> record(final String cmd) {
        return new ResponseCallback<Object>() {
            @Override
            public void onSuccess(Object data, String message) {
                events.add(cmd + " ok");
            }

            @Override
            public void onFailure(String message) {
                events.add(cmd + " fail " + message);
            }

            @Override
            public void onTokenError(String message) {
                events.add(cmd + " token");
            }
        };
    }

    /**
     * Sends and runs the main looper until the request's listener hears the end.
     */
    private void send(RequestBuilder request) throws InterruptedException {
        finished = false;
        RequestManager.getInstance().execute(request.setRequestListener(new RequestStateListener() {
            @Override
            public void onRequestEnd() {
                finished = true;
            }
        }).build());
        long deadline = System.currentTimeMillis() + 10000;
        while (!finished && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no reply", finished);
        assertFalse(events.isEmpty());
    }
}
