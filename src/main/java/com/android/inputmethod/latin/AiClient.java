/*
 * Makes one blocking HTTP POST with a JSON body and returns the reply's "answer" string. It
 * returns null on a non-200 status or on any I/O or JSON failure. LatinIME calls it from a
 * background task and shows the result on the UI thread.
 */
package com.android.inputmethod.latin;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Asks the AI service: posts the text, the prompt and the answer's language as JSON, and reads
 * the "answer" of the JSON reply.
 */
final class AiClient {

    /** The answer, or null when the service can't be reached or replies with an error. */
    static String ask(String serviceUrl, String text, String prompt, String language) {
        HttpURLConnection connection = null;
        try {
            JSONObject body = new JSONObject().put("text", text).put("prompt", prompt).put("language", language);
            connection = (HttpURLConnection) new URL(serviceUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Waits up to 15 s to connect and 60 s between reads, since an AI reply can be slow.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(60000);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // Closing the stream finishes the request body before getResponseCode sends it and
            // waits for the reply.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Any status other than 200 gives null, including other 2xx codes.
            if (connection.getResponseCode() != 200) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream reply = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                // read returns -1 at end of stream, which ends the loop.
                while ((n = in.read(buffer)) > 0) {
                    reply.write(buffer, 0, n);
                }
                // getString throws JSONException when "answer" is missing; the catch below turns
                // that into null.
                return new JSONObject(reply.toString("UTF-8")).getString("answer");
            }
        } catch (IOException | JSONException e) {
            Log.w("AiClient", "no answer", e);
            return null;
        } finally {
            // In finally, so the connection is released on every return path, including the early
            // null returns.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
