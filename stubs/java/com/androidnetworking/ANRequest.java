/*
 * Stand-in for Fast Android Networking's request (no registry reachable here serves the library):
 * a real HTTP GET on a background thread; the body, parsed to a JSONObject, goes to onResponse on
 * the main thread. A failed connection, an HTTP error status or a body that is no JSON object goes
 * to onError with an ANError that carries the reason. A cancelled request calls neither.
 */
package com.androidnetworking;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class ANRequest {
    private static final List<ANRequest> pending = Collections.synchronizedList(new ArrayList<>());

    private final String url;
    private Object tag;

    ANRequest(String url) {
        this.url = url;
    }

    /** Each request runs on its own thread at once, so there is no queue for a priority to order. */
    public ANRequest setPriority(Priority priority) {
        return this;
    }

    public ANRequest setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public ANRequest build() {
        return this;
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        pending.add(this);
        Thread thread = new Thread(() -> {
            Runnable answer = answer(listener);
            main.post(() -> {
                if (pending.remove(this)) {
                    answer.run();
                }
            });
        }, "AndroidNetworking");
        thread.setDaemon(true);
        thread.start();
    }

    private Runnable answer(JSONObjectRequestListener listener) {
        try {
            JSONObject response = new JSONObject(fetch());
            return () -> listener.onResponse(response);
        } catch (Exception e) {
            return () -> listener.onError(new ANError(e));
        }
    }

    private String fetch() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code >= 400) {
                throw new IOException("HTTP " + code + " " + connection.getResponseMessage());
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }

    static void cancel(Object tag) {
        pending.removeIf(request -> Objects.equals(request.tag, tag));
    }
}
