/*
 * Stand-in for the AI chat service the keyboard asks (a remote model this build can't have): a
 * small HTTP server on this machine. It takes the keyboard's JSON request {text, prompt, language}
 * at /chat and answers {"answer": ...}, worked out from the text and the prompt: a prompt that
 * asks to summarise gives the first sentence, one that asks for capitals gives the text in
 * capitals, any other prompt (or none) gives the text tidied (trimmed, spaces joined, a capital
 * first letter and an ending full stop). Start: see README.
 */
package aiservice;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class AiServiceStandIn {

    /** Starts the server on the port (0 picks a free one) and returns it running. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/chat", exchange -> {
            byte[] reply;
            int status = 200;
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                JSONObject request = new JSONObject(body.toString("UTF-8"));
                String answer = answer(request.getString("text"), request.optString("prompt", ""));
                reply = new JSONObject().put("answer", answer).toString().getBytes(StandardCharsets.UTF_8);
            } catch (JSONException e) {
                status = 400;
                reply = new byte[0];
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        return server;
    }

    static String answer(String text, String prompt) {
        String tidy = text.trim().replaceAll("\\s+", " ");
        String ask = prompt.toLowerCase(Locale.ROOT);
        if (ask.contains("summar")) {
            int end = tidy.indexOf('.');
            return end < 0 ? tidy : tidy.substring(0, end + 1);
        }
        if (ask.contains("capital") || ask.contains("upper")) {
            return tidy.toUpperCase(Locale.ROOT);
        }
        if (tidy.isEmpty()) {
            return tidy;
        }
        tidy = Character.toUpperCase(tidy.charAt(0)) + tidy.substring(1);
        return tidy.matches(".*[.!?]$") ? tidy : tidy + ".";
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8787;
        start(port);
        System.out.println("AI service stand-in on http://127.0.0.1:" + port + "/chat");
    }
}
