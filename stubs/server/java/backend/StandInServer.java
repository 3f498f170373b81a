// Stand-in for the app's backend server, written for this project: answers the app's API paths from JSON files and records every request.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * A plain HTTP server on 127.0.0.1 that stands in for the app's backend.
 * <ul>
 * <li>{@code /api/zuul/<path>} answers {@code data/<path>.json}, wrapped as
 * {@code {"code":0,"msg":"操作成功","data":...}}; any other path (the {@code /users} demo list)
 * answers its file as it is; {@code /img/*} answers a small grey PNG; a path with no file answers
 * 404.</li>
 * <li>Variant rule: when a request field (query, form or top-level JSON field, then the
 * {@code token} header, {@code none} when absent) {@code f} has the value {@code v} and a file
 * {@code <path>.f=v.json} lies beside {@code <path>.json}, that file is answered instead; the first
 * such field in that order wins.</li>
 * <li>Paging: a request with a page number ({@code pageNo}, {@code pageNum} or {@code page}) and a
 * page size ({@code pageSize} or {@code per_page}) gets that page (1-based) of the answer's list
 * (the answer itself when it is an array, else its {@code list} field, found depth-first), with
 * {@code total}, where the file has one, set to the whole list's size and {@code pages}, where the
 * file has one, to the page count.
 * A {@code since} with a {@code per_page} gives the items whose {@code id} is above it.</li>
 * <li>Sign-in paths answer a fresh random token in {@code data.token} (where their file has that
 * field: a WeChat account not yet bound to a phone gets none).</li>
 * </ul>
 */
public final class StandInServer {

    public static final int DEFAULT_PORT = 18080;
    public static final String API_PREFIX = "/api/zuul/";

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Charset LATIN1 = Charset.forName("ISO-8859-1");

    /** Paths whose answer carries a new login token each time. */
    static final Set<String> SIGN_IN_PATHS = new HashSet<String>(Arrays.asList(
            "eatbeancar-ebcm-user/app/userInfo/login",
            "eatbeancar-ebcm-user/app/userInfo/wxlogin",
            "eatbeancar-ebcm-user/app/userInfo/wxlogin/bindmobile"));

    private static final List<String> PAGE_FIELDS = Arrays.asList("pageNo", "pageNum", "page");
    private static final List<String> SIZE_FIELDS = Arrays.asList("pageSize", "per_page");

    /** An 8x8 grey PNG. */
    private static final byte[] PLACEHOLDER_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAE0lEQVR4XmM4gwMwoAvAwOCUAADIPZkBu2v0AgAAAABJRU5ErkJggg==");

    private static final List<RecordedRequest> REQUESTS = Collections.synchronizedList(new ArrayList<RecordedRequest>());
    private static final List<String> TOKENS = Collections.synchronizedList(new ArrayList<String>());
    private static StandInServer running;

    private final HttpServer server;
    private final ExecutorService executor;
    private final File dataDir;
    private final int port;
    private volatile boolean verbose;

    private StandInServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.port = server.getAddress().getPort();
        this.executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stand-in-server");
                t.setDaemon(true);
                return t;
            }
        });
        server.setExecutor(executor);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    answer(exchange);
                } catch (RuntimeException e) {
                    // e.g. a data file that is not JSON: say so instead of dropping the connection
                    send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(UTF8));
                } finally {
                    exchange.close();
                }
            }
        });
        server.start();
    }

    /**
     * Starts the server on 127.0.0.1:18080 with the data under {@code stubs/server/data} (or the
     * system property {@code standin.data}). In one JVM it starts once: later calls return the
     * running instance.
     */
    public static synchronized StandInServer start() {
        if (running != null) {
            return running;
        }
        String dir = System.getProperty("standin.data");
        return start(DEFAULT_PORT, new File(dir != null ? dir : "stubs/server/data"));
    }

    /** Starts on the given port and data folder, or returns the instance already running. */
    public static synchronized StandInServer start(int port, File dataDir) {
        if (running != null) {
            return running;
        }
        if (!new File(dataDir, "eatbeancar-ebcm-user").isDirectory()) {
            throw new IllegalStateException("no stand-in data in " + dataDir.getAbsolutePath());
        }
        try {
            running = new StandInServer(port, dataDir);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server cannot listen on 127.0.0.1:" + port, e);
        }
        return running;
    }

    /** Stops the running server, if any. The record of requests is kept. */
    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running.executor.shutdownNow();
            running = null;
        }
    }

    public static synchronized boolean isRunning() {
        return running != null;
    }

    public int port() {
        return port;
    }

    /** The base URL the app uses, e.g. {@code http://127.0.0.1:18080/api/zuul/}. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port + API_PREFIX;
    }

    /** Every request received so far, oldest first (a copy). */
    public static List<RecordedRequest> requests() {
        synchronized (REQUESTS) {
            return new ArrayList<RecordedRequest>(REQUESTS);
        }
    }

    /** The requests whose path ends with the suffix, oldest first. */
    public static List<RecordedRequest> requests(String pathSuffix) {
        List<RecordedRequest> found = new ArrayList<RecordedRequest>();
        for (RecordedRequest r : requests()) {
            if (r.path.endsWith(pathSuffix)) {
                found.add(r);
            }
        }
        return found;
    }

    /** The last request whose path ends with the suffix, or null. */
    public static RecordedRequest lastRequest(String pathSuffix) {
        List<RecordedRequest> found = requests(pathSuffix);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    public static void clearRequests() {
        REQUESTS.clear();
    }

    /** The tokens the sign-in paths have handed out, oldest first (a copy). */
    public static List<String> issuedTokens() {
        synchronized (TOKENS) {
            return new ArrayList<String>(TOKENS);
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        String query = exchange.getRequestURI().getRawQuery();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());

        Map<String, String> queryParams = decodeForm(query);
        Map<String, String> form = new LinkedHashMap<String, String>();
        List<String> partNames = new ArrayList<String>();
        String json = null;
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            form.putAll(decodeForm(new String(body, UTF8)));
        } else if (type.startsWith("multipart/")) {
            readMultipart(body, contentType, form, partNames);
        } else if (body.length > 0 && type.contains("json")) {
            json = new String(body, UTF8);
        }
        RecordedRequest request = new RecordedRequest(exchange.getRequestMethod(), urlDecode(path), query,
                queryParams, form, json, partNames, exchange.getRequestHeaders().getFirst("token"), contentType);
        REQUESTS.add(request);
        if (verbose) {
            System.out.println(request);
        }

        if (path.startsWith("/img/")) {
            send(exchange, 200, "image/png", PLACEHOLDER_PNG);
            return;
        }
        boolean wrapped = path.startsWith(API_PREFIX);
        String key = urlDecode(wrapped ? path.substring(API_PREFIX.length()) : path.substring(1));
        Map<String, String> fields = new LinkedHashMap<String, String>(queryParams);
        fields.putAll(form);
        if (json != null) {
            try {
                JsonElement element = JsonParser.parseString(json);
                if (element.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                        if (e.getValue().isJsonPrimitive()) {
                            fields.put(e.getKey(), e.getValue().getAsString());
                        }
                    }
                }
            } catch (RuntimeException ignored) {
                // not JSON after all: no fields from the body
            }
        }
        // The token header takes part in the variant rule too, as "none" when the app sends none.
        fields.put("token", request.token != null && !request.token.isEmpty() ? request.token : "none");
        File file = dataFile(key, fields);
        if (file == null) {
            send(exchange, 404, "text/plain; charset=utf-8", ("no stand-in data for " + key).getBytes(UTF8));
            return;
        }
        JsonElement data = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), UTF8));
        page(data, fields);
        if (SIGN_IN_PATHS.contains(key) && data.isJsonObject() && data.getAsJsonObject().has("token")) {
            String token = UUID.randomUUID().toString().replace("-", "");
            TOKENS.add(token);
            data.getAsJsonObject().addProperty("token", token);
        }
        JsonElement out = data;
        if (wrapped) {
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", 0);
            envelope.addProperty("msg", "操作成功");
            envelope.add("data", data);
            out = envelope;
        }
        send(exchange, 200, "application/json; charset=utf-8", out.toString().getBytes(UTF8));
    }

    /** {@code <key>.<field>=<value>.json} for the first field that has one, else {@code <key>.json}, else null. */
    private File dataFile(String key, Map<String, String> fields) {
        if (key.isEmpty() || key.contains("..") || key.contains("\\")) {
            return null;
        }
        for (Map.Entry<String, String> e : fields.entrySet()) {
            String value = e.getValue();
            if (value == null || value.isEmpty() || value.contains("/") || value.contains("\\") || value.contains("..")) {
                continue;
            }
            File variant = new File(dataDir, key + "." + e.getKey() + "=" + value + ".json");
            if (variant.isFile()) {
                return variant;
            }
        }
        File file = new File(dataDir, key + ".json");
        return file.isFile() ? file : null;
    }

    private static void page(JsonElement data, Map<String, String> fields) {
        int size = number(fields, SIZE_FIELDS);
        if (size <= 0) {
            return;
        }
        if (fields.containsKey("since")) {
            long since = number(fields, Collections.singletonList("since"));
            if (data.isJsonArray()) {
                JsonArray rest = new JsonArray();
                for (JsonElement item : data.getAsJsonArray()) {
                    if (rest.size() < size && item.isJsonObject() && item.getAsJsonObject().has("id")
                            && item.getAsJsonObject().get("id").getAsLong() > since) {
                        rest.add(item);
                    }
                }
                replace(data.getAsJsonArray(), rest);
            }
            return;
        }
        int page = number(fields, PAGE_FIELDS);
        if (page == Integer.MIN_VALUE) {
            return;
        }
        page = Math.max(page, 1);
        JsonObject holder = data.isJsonObject() ? findListHolder(data.getAsJsonObject()) : null;
        JsonArray list = data.isJsonArray() ? data.getAsJsonArray() : holder != null ? holder.getAsJsonArray("list") : null;
        if (list == null) {
            return;
        }
        int total = list.size();
        JsonArray slice = new JsonArray();
        long from = (long) (page - 1) * size;
        for (long i = from; i < Math.min(total, from + size); i++) {
            slice.add(list.get((int) i));
        }
        replace(list, slice);
        if (holder != null) {
            if (holder.has("total")) {
                holder.addProperty("total", total);
            }
            if (holder.has("pages")) {
                holder.addProperty("pages", (total + size - 1) / size);
            }
        }
    }

    private static JsonObject findListHolder(JsonObject object) {
        if (object.has("list") && object.get("list").isJsonArray()) {
            return object;
        }
        for (Map.Entry<String, JsonElement> e : object.entrySet()) {
            if (e.getValue().isJsonObject()) {
                JsonObject found = findListHolder(e.getValue().getAsJsonObject());
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void replace(JsonArray target, JsonArray items) {
        while (target.size() > 0) {
            target.remove(target.size() - 1);
        }
        target.addAll(items);
    }

    /** The first of the names that holds a number, or MIN_VALUE. */
    private static int number(Map<String, String> fields, List<String> names) {
        for (String name : names) {
            String value = fields.get(name);
            if (value != null) {
                try {
                    return (int) Double.parseDouble(value.trim());
                } catch (NumberFormatException ignored) {
                    // not a number: try the next name
                }
            }
        }
        return Integer.MIN_VALUE;
    }

    private static Map<String, String> decodeForm(String encoded) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        if (encoded == null || encoded.isEmpty()) {
            return map;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = urlDecode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : urlDecode(pair.substring(eq + 1));
            if (!map.containsKey(name)) {
                map.put(name, value);
            }
        }
        return map;
    }

    private static String urlDecode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /** Records each part's name; a part without a file name also goes into the form fields. */
    private static void readMultipart(byte[] body, String contentType, Map<String, String> form, List<String> names) {
        int at = contentType.toLowerCase().indexOf("boundary=");
        if (at < 0) {
            return;
        }
        String boundary = contentType.substring(at + "boundary=".length()).split(";")[0].trim();
        if (boundary.startsWith("\"") && boundary.endsWith("\"") && boundary.length() > 1) {
            boundary = boundary.substring(1, boundary.length() - 1);
        }
        String text = new String(body, LATIN1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = headerParam(headers, "name");
            if (name == null) {
                continue;
            }
            names.add(name);
            if (headerParam(headers, "filename") == null && !form.containsKey(name)) {
                form.put(name, new String(content.getBytes(LATIN1), UTF8));
            }
        }
    }

    private static String headerParam(String headers, String param) {
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("[;\\s]" + param + "=\"([^\"]*)\"", java.util.regex.Pattern.CASE_INSENSITIVE).matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** {@code java -cp <classes>:<gson jar> backend.StandInServer [port] [dataDir]}; stops on Ctrl-C. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File dir = new File(args.length > 1 ? args[1] : System.getProperty("standin.data", "stubs/server/data"));
        StandInServer server = start(port, dir);
        server.verbose = true;
        System.out.println("stand-in server on " + server.baseUrl() + " with data from " + dir.getAbsolutePath());
        Thread.currentThread().join();
    }
}
