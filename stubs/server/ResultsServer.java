/*
 * Stand-in for the results server, which can't be had here: a small JDK-only HTTP server on
 * 127.0.0.1 that answers the app's two addresses from the plain-text data file results.txt.
 *   GET /version                       -> [{"versionName": ...}] from the data's version record
 *   GET /result?regno=R&dob=D&year=N   -> R and D are AES/CBC/PKCS5 with the linker stand-in's
 *       key ('B') and IV ('A'), Base64; the candidate of year N with that register number and
 *       date of birth as one JSON object in an array, else [{"error": ...}].
 * Key and IV come from the system properties linker.B and linker.A, as for the app.
 * Start it alone: java -Dlinker.A=.. -Dlinker.B=.. -Dlinker.J=.. stubs/server/ResultsServer.java
 * (it listens on the port of linker.J); the tests start it in-process.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class ResultsServer {

    public static final Path DATA = Paths.get("stubs/server/results.txt");

    public static void main(String[] args) throws IOException {
        start(URI.create(System.getProperty("linker.J")).getPort(), DATA);
    }

    // Serves the records of the data file on 127.0.0.1:port (0 picks a free port).
    public static HttpServer start(int port, Path data) throws IOException {
        List<String[]> records = new ArrayList<>();
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                records.add(line.split("\\|", -1));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/version", exchange -> {
            String answer = "[{\"error\":\"No Version Published.\"}]";
            for (String[] record : records) {
                if (record[0].equals("version")) {
                    answer = json(record, 1);
                }
            }
            send(exchange, answer);
        });
        server.createContext("/result", exchange -> send(exchange, result(records, query(exchange))));
        server.start();
        return server;
    }

    static String result(List<String[]> records, Map<String, String> query) {
        String year = query.getOrDefault("year", "");
        String regno, dob;
        try {
            regno = decrypt(query.get("regno"));
            dob = decrypt(query.get("dob"));
        } catch (Exception e) {
            return error("Invalid Register Number or Date of Birth");
        }
        boolean published = false;
        for (String[] record : records) {
            if (record[0].equals(year)) {
                published = true;
                if (record[1].equals(regno) && record[2].equals(dob)) {
                    return json(record, 3);
                }
            }
        }
        return error(published ? "Invalid Register Number or Date of Birth" : "Result Not Published.");
    }

    static String decrypt(String value) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE,
                new SecretKeySpec(System.getProperty("linker.B").getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(System.getProperty("linker.A").getBytes(StandardCharsets.UTF_8)));
        return new String(cipher.doFinal(Base64.getDecoder().decode(value)), StandardCharsets.UTF_8);
    }

    static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    // [{"key":"value",..}] from the key=value fields of a record, starting at index from
    static String json(String[] record, int from) {
        StringBuilder json = new StringBuilder("[{");
        for (int i = from; i < record.length; i++) {
            int eq = record[i].indexOf('=');
            json.append(i > from ? "," : "").append(quote(record[i].substring(0, eq)))
                    .append(':').append(quote(record[i].substring(eq + 1)));
        }
        return json.append("}]").toString();
    }

    static String error(String text) {
        return "[{\"error\":" + quote(text) + "}]";
    }

    static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    static void send(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
