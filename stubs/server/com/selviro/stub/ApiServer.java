// Stand-in for the app's backend API, a host that can't be had here: a small JDK-only HTTP server
// that keeps members (each named after its account when it registers), verification codes,
// feedback, log lines and uploaded files, and answers the app and firmware version queries and the
// message list from api-data.properties beside it. It
// prints every verification code it "sends", standing in for the mail/SMS service.
// Run alone: java stubs/server/com/selviro/stub/ApiServer.java [port]
package com.selviro.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class ApiServer {
    private final HttpServer server;
    private final Properties data = new Properties();
    private final Path files;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Map<String, Object>> members = new ConcurrentHashMap<>();
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    public final List<Map<String, String>> feedback = new ArrayList<>();
    public final List<String> logs = new ArrayList<>();
    private long nextId = 1;

    public ApiServer(int port) throws IOException {
        data.load(Files.newBufferedReader(Paths.get("stubs/server/com/selviro/stub/api-data.properties")));
        files = Files.createTempDirectory("api-files");
        Path release = files.resolve(data.getProperty("app.url"));
        Files.createDirectories(release.getParent());
        Files.write(release, "stand-in release file".getBytes(StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/app/api/", this::api);
        server.createContext("/file/", this::file);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** URL_ROOT and RESOURCE_URL for the app. */
    public String urlRoot() {
        return "http://127.0.0.1:" + port() + "/app/api/";
    }

    public String resourceUrl() {
        return "http://127.0.0.1:" + port() + "/file";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ApiServer s = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in on " + s.urlRoot() + ", files on " + s.resourceUrl());
    }

    private void file(HttpExchange ex) throws IOException {
        Path path = files.resolve(ex.getRequestURI().getPath().substring("/file/".length()).replaceAll("^/+", "")).normalize();
        if (path.startsWith(files) && Files.isRegularFile(path)) {
            byte[] body = Files.readAllBytes(path);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
        } else {
            ex.sendResponseHeaders(404, -1);
        }
        ex.close();
    }

    private void api(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/app/api/".length()).replaceAll("^/+", "").trim();
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> p = type != null && type.startsWith("multipart/") ? multipart(type, body) : form(new String(body, StandardCharsets.UTF_8));
        Object[] answer;
        synchronized (this) {
            answer = answer(path, p);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", answer[0]);
        reply.put("msg", answer[1]);
        reply.put("data", answer.length > 2 ? answer[2] : null);
        byte[] out = json(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object[] answer(String path, Map<String, String> p) throws IOException {
        String account = p.get("account");
        Map<String, Object> member = account == null ? null : members.get(account);
        switch (path) {
            case "member/sendSmsCode.v1": {
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(account, code);
                System.out.println("verification code for " + account + ": " + code);
                return ok(null);
            }
            case "member/register.v1":
                if (member != null) {
                    return new Object[]{"EXIST", "account already registered"};
                }
                if (!codeMatches(account, p.get("smsCode"))) {
                    return new Object[]{"RECOIDERROR", "wrong verification code"};
                }
                member = new LinkedHashMap<>();
                member.put("id", nextId++);
                member.put("account", account);
                member.put("name", account.replaceAll("@.*", ""));
                members.put(account, member);
                passwords.put(account, p.get("password"));
                return ok(member);
            case "member/login.v1":
                if (member == null) {
                    return new Object[]{"NOTEXIST", "no such account"};
                }
                if (!passwords.get(account).equals(p.get("password"))) {
                    return new Object[]{"PSWDERROR", "wrong password"};
                }
                member.put("token", UUID.randomUUID().toString());
                return ok(member);
            case "member/updatePasswordBySmsCode.v1":
                if (member == null) {
                    return new Object[]{"NOTEXIST", "no such account"};
                }
                if (!codeMatches(account, p.get("smsCode"))) {
                    return new Object[]{"RECOIDERROR", "wrong verification code"};
                }
                passwords.put(account, p.get("password"));
                return ok(null);
            case "qt/addFeekBack.v1":
                feedback.add(p);
                return ok(null);
            case "log/add.v1":
                logs.add(p.get("content"));
                return ok(null);
            case "file/uploadImg.v1": {
                String name = "img/" + UUID.randomUUID() + "-" + p.get("img").replaceAll("[^A-Za-z0-9._-]", "_");
                Files.createDirectories(files.resolve("img"));
                Files.write(files.resolve(name), p.get("img.bytes").getBytes(StandardCharsets.ISO_8859_1));
                return ok(name);
            }
            case "appPush/query.v1":
                return ok(messages(Integer.parseInt(p.getOrDefault("page", "1")), Integer.parseInt(p.getOrDefault("rows", "10"))));
            case "version/getNewestAppVersion.v1":
                return ok(release("app"));
            case "version/getHardware.v1":
                return ok(release("hardware"));
            case "member/updateInfo.v1":
            case "member/deleteByToken.v1":
                member = byToken(p.get("token"));
                if (member == null) {
                    return new Object[]{"TOKEN", "please log in again"};
                }
                if (path.equals("member/deleteByToken.v1")) {
                    members.remove(member.get("account"));
                    passwords.remove(member.get("account"));
                    return ok(null);
                }
                for (String field : new String[]{"name", "photo", "height", "sex", "weight", "birthday", "setting"}) {
                    if (p.containsKey(field)) {
                        member.put(field, p.get(field));
                    }
                }
                return ok(member);
            default:
                return new Object[]{"FAIL", "unknown path " + path};
        }
    }

    private static Object[] ok(Object data) {
        return new Object[]{"SUCCESS", "ok", data};
    }

    /** A code is good for one use. */
    private boolean codeMatches(String account, String code) {
        return code != null && account != null && codes.remove(account, code);
    }

    private Map<String, Object> byToken(String token) {
        for (Map<String, Object> m : members.values()) {
            if (token != null && token.equals(m.get("token"))) {
                return m;
            }
        }
        return null;
    }

    private Map<String, Object> release(String kind) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("version", Integer.parseInt(data.getProperty(kind + ".version")));
        r.put("url", data.getProperty(kind + ".url"));
        return r;
    }

    /** Pages from 1; a page past the last gives the last page. */
    private List<Map<String, Object>> messages(int page, int rows) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = 1; data.containsKey("message." + i + ".title"); i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (String f : new String[]{"title", "subtitle", "content", "titleImg", "createTime"}) {
                m.put(f, data.getProperty("message." + i + "." + f));
            }
            all.add(m);
        }
        int last = Math.max(1, (all.size() + rows - 1) / rows);
        int from = (Math.min(Math.max(page, 1), last) - 1) * rows;
        return all.subList(Math.min(from, all.size()), Math.min(from + rows, all.size()));
    }

    private static Map<String, String> form(String body) {
        Map<String, String> p = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return p;
    }

    /** Fields by name; a file part gives its file name, and its bytes under name + ".bytes". */
    private static Map<String, String> multipart(String type, byte[] body) {
        Map<String, String> p = new HashMap<>();
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String value = part.substring(split + 4, part.length() - 2);
            String name = headers.replaceAll("(?s).*; name=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=\"")) {
                p.put(name, headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
                p.put(name + ".bytes", value);
            } else {
                p.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return p;
    }

    private static String json(Object o) {
        if (o == null) {
            return "null";
        }
        if (o instanceof Number || o instanceof Boolean) {
            return o.toString();
        }
        if (o instanceof Map) {
            StringBuilder b = new StringBuilder("{");
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                b.append(b.length() > 1 ? "," : "").append(json(e.getKey().toString())).append(':').append(json(e.getValue()));
            }
            return b.append('}').toString();
        }
        if (o instanceof List) {
            StringBuilder b = new StringBuilder("[");
            for (Object e : (List<?>) o) {
                b.append(b.length() > 1 ? "," : "").append(json(e));
            }
            return b.append(']').toString();
        }
        return "\"" + o.toString().replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
    }
}
