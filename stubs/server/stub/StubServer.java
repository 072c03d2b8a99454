package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's server (hosts api.example and mapi.loanapp.example, port 8081), which
 * can't be had here. It answers each "service=" the app calls from stubs/server/data.json, in the
 * API's shape {"ret":200,"msg":"","data":...}; a refusal is {"ret":400,"msg":"...","data":[]}.
 * An unknown service gets HTTP 404. It runs inside the test JVM (start() once per JVM);
 * -Djdk.net.hosts.file=stubs/hosts points the host names at 127.0.0.1.
 */
public final class StubServer {
    public static final int PORT = 8081;
    private static HttpServer server;
    private static JsonObject data;
    /** Requests received, newest last: the service name and its form fields. */
    public static final List<Map<String, String>> requests = new CopyOnWriteArrayList<>();
    private static final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private static final Map<String, String> members = new HashMap<>();
    private static final Random RANDOM = new Random();
    /** Answers wait while it is closed, so that a test can leave a screen before its answer. */
    public static volatile CountDownLatch gate = new CountDownLatch(0);

    private StubServer() {
    }

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", StubServer::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().equals("/files/demo.apk")) {
            sendFile(exchange);
            return;
        }
        if (exchange.getRequestURI().getPath().endsWith(".png")) {
            sendPicture(exchange);
            return;
        }
        try {
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            Map<String, String> form = parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            form.put("service", query.get("service"));
            requests.add(form);
            gate.await();
            JsonElement answer = answer(String.valueOf(query.get("service")), form);
            if (answer == null) {
                send(exchange, 404, refusal("unknown service"));
            } else {
                send(exchange, 200, answer);
            }
        } catch (RuntimeException | InterruptedException e) {
            send(exchange, 500, refusal(String.valueOf(e)));
        }
    }

    /**
     * The app to download (stubs/server/demo.apk), in small pieces with a short pause between
     * them as over a slow line, so that a download can be paused and resumed; a Range header
     * "bytes=N-" gets the rest from N.
     */
    private static void sendFile(HttpExchange exchange) throws IOException {
        byte[] file = Files.readAllBytes(Paths.get("stubs/server/demo.apk"));
        String range = exchange.getRequestHeaders().getFirst("Range");
        int from = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1"));
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        if (range != null) {
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (file.length - 1) + "/" + file.length);
        }
        exchange.sendResponseHeaders(range == null ? 200 : 206, file.length - from);
        try (OutputStream out = exchange.getResponseBody()) {
            for (int i = from; i < file.length; i += 32) {
                out.write(file, i, Math.min(32, file.length - i));
                out.flush();
                Thread.sleep(50);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** A picture for an image URL of the data file: a square of a colour made from its name. */
    private static void sendPicture(HttpExchange exchange) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((exchange.getRequestURI().getPath().hashCode() & 0xff) / 255f, 0.5f, 0.9f));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    /** The answer to one service call, or null for a service this server doesn't know. */
    private static JsonElement answer(String service, Map<String, String> form) {
        switch (service) {
            case "Tools.start":
                JsonObject start = new JsonObject();
                start.addProperty("start", Integer.parseInt(System.getProperty("start", data.get("start").getAsString())));
                return ok(start);
            case "Start.frequency":
                return ok(new JsonArray());
            case "Prod.getProdInfo":
                JsonObject product = product(form.get("id"));
                return product == null ? refusal("没有该产品") : ok(product);
            case "Prod.clickApply":
                JsonObject applied = product(form.get("id"));
                return applied == null ? refusal("没有该产品") : ok(applied.get("apply_url"));
            case "Prod.gethotListNew":
                return ok(page(where("products", "is_hot", "1"), form.get("page"), data.get("page_size").getAsInt()));
            case "Prod.getListNew":
                return ok(page(where("products", "classify_id", form.get("classify_id")), form.get("page"), data.get("page_size").getAsInt()));
            case "Consult.getList":
                JsonArray news = where("news", "class", form.get("class"), "type", form.get("type"));
                return ok(page(news, form.get("page"), Integer.parseInt(form.get("pagesize"))));
            case "User.getMsgList":
                JsonObject messages = new JsonObject();
                messages.add("list", where("messages", "member_id", form.get("member_id")));
                return ok(messages);
            case "User.MsgState":
                JsonArray message = where("messages", "id", String.valueOf(form.get("id")));
                if (message.size() == 0) {
                    return refusal("没有该消息");
                }
                message.get(0).getAsJsonObject().addProperty("state", "1");
                return ok(new JsonArray());
            case "Product.getProductInfo":
                return ok(data.get("product_info"));
            case "Product.problem":
                return ok(data.get("problems"));
            case "NewHome.getData":
                return ok(data.get("home"));
            case "Smsend.sendSms":
                String phone = form.get("phone");
                if (phone == null || phone.isEmpty()) {
                    return refusal("请输入手机号");
                }
                smsCodes.put(phone, String.format("%04d", RANDOM.nextInt(10000)));
                return ok(new JsonArray());
            case "User.login":
                String code = form.get("code");
                if (code == null || !code.equals(smsCodes.get(form.get("phone")))) {
                    return refusal("验证码错误");
                }
                JsonObject member = new JsonObject();
                member.addProperty("member_id", memberId(form.get("phone")));
                member.addProperty("phone", form.get("phone"));
                member.addProperty("is_sub_pic", "0");
                member.addProperty("is_sub_basic", "0");
                return ok(member);
            default:
                return null;
        }
    }

    private static JsonObject product(String id) {
        JsonArray found = where("products", "id", String.valueOf(id));
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    /** The items of a list in the data file whose fields have the given values (field, value, ...). */
    private static JsonArray where(String list, String... fieldsAndValues) {
        JsonArray found = new JsonArray();
        for (JsonElement item : data.getAsJsonArray(list)) {
            boolean match = true;
            for (int i = 0; i < fieldsAndValues.length; i += 2) {
                match &= item.getAsJsonObject().get(fieldsAndValues[i]).getAsString().equals(fieldsAndValues[i + 1]);
            }
            if (match) {
                found.add(item);
            }
        }
        return found;
    }

    /** One page of a list (page "1" is the first) with total = the number of pages. */
    static JsonObject page(JsonArray all, String page, int size) {
        int number = page == null ? 1 : Integer.parseInt(page);
        JsonArray list = new JsonArray();
        for (int i = (number - 1) * size; i < Math.min(all.size(), number * size); i++) {
            list.add(all.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", (all.size() + size - 1) / size);
        answer.add("list", list);
        return answer;
    }

    private static synchronized String memberId(String phone) {
        if (!members.containsKey(phone)) {
            members.put(phone, String.valueOf(1001 + members.size()));
        }
        return members.get(phone);
    }

    /** The SMS code last made for a phone: what the phone would receive. */
    public static String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** A message's read state as the server keeps it ("1" read). */
    public static String messageState(String id) {
        return where("messages", "id", id).get(0).getAsJsonObject().get("state").getAsString();
    }

    /** The last request made to a service, or null. */
    public static Map<String, String> lastRequest(String service) {
        Map<String, String> last = null;
        for (Map<String, String> request : requests) {
            last = service.equals(request.get("service")) ? request : last;
        }
        return last;
    }

    static JsonObject ok(JsonElement body) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ret", 200);
        answer.addProperty("msg", "");
        answer.add("data", body);
        return answer;
    }

    static JsonObject refusal(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ret", 400);
        answer.addProperty("msg", msg);
        answer.add("data", new JsonArray());
        return answer;
    }

    private static void send(HttpExchange exchange, int code, JsonElement body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parseForm(String text) throws UnsupportedEncodingException {
        Map<String, String> form = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return form;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return form;
    }
}
