// Stand-in for the platform server (https://www.platform.example, its file hosts and the Qiniu upload hosts).

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Answers the app's API paths with the {code, message, object} envelope. routes.json maps each path to
 * an action and a store; what add/update paths receive is kept per enterprise and served back by the
 * list, detail and count paths of the same store, fitted to the shape of the bean the app parses.
 * Usage: java -cp gson.jar stubs/server/PlatformServer.java --port 8080[,more] [--https-port 8443[,more]]
 *        [--data DIR] [--dir stubs/server] [--keystore-dir target/platform-stub]
 */
public class PlatformServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final String[] PAGE_NO = {"pageNum", "pageNo", "page", "current", "pageIndex"};
    static final String[] PAGE_SIZE = {"pageSize", "rows", "limit"};
    static final String STORE_PASS = "changeit";

    static JsonObject routes;
    static JsonObject seed;
    /** stores (name@enterprise → records), sessions (token → user), seq (last id), files (key → meta), uploadTokens,
     *  seeded (the seed.json stores already loaded), passwords (user id → a password changed or reset). */
    static JsonObject db = new JsonObject();
    static File dataDir;

    public static void main(String[] args) throws Exception {
        Map<String, String> opt = new LinkedHashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) opt.put(args[i].replaceFirst("^--", ""), args[i + 1]);
        File dir = new File(opt.getOrDefault("dir", "stubs/server"));
        routes = read(new File(dir, "routes.json")).getAsJsonObject("routes");
        seed = read(new File(dir, "seed.json"));
        if (opt.containsKey("data")) {
            dataDir = new File(opt.get("data"));
            new File(dataDir, "files").mkdirs();
            File saved = new File(dataDir, "db.json");
            if (saved.isFile()) db = read(saved);
        }
        for (String k : new String[]{"stores", "sessions", "seq", "files", "uploadTokens", "seeded", "passwords", "profiles"}) {
            if (!db.has(k)) db.add(k, new JsonObject());
        }
        seedStores();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        for (String port : opt.getOrDefault("port", "").split(",")) {
            if (port.isEmpty()) continue;
            start(HttpServer.create(new InetSocketAddress(loopback, Integer.parseInt(port)), 50));
            System.out.println("platform stand-in: http on " + loopback.getHostName() + ":" + port);
        }
        for (String port : opt.getOrDefault("https-port", "").split(",")) {
            if (port.isEmpty()) continue;
            File ks = keystore(new File(opt.getOrDefault("keystore-dir", "target/platform-stub")), new File(dir, "hosts.txt"));
            HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, Integer.parseInt(port)), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext(ks)));
            start(https);
            System.out.println("platform stand-in: https on " + loopback.getHostName() + ":" + port + " (trust store "
                    + new File(ks.getParentFile(), "platform-stub-trust.p12") + ", password " + STORE_PASS + ")");
        }
    }

    static void start(HttpServer server) {
        server.createContext("/", PlatformServer::handle);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
    }

    /** A PKCS12 key store with a self-signed certificate for every name in hosts.txt, made with keytool when absent. */
    static File keystore(File dir, File hostsFile) throws Exception {
        dir.mkdirs();
        File ks = new File(dir, "platform-stub.p12");
        if (ks.isFile() && ks.lastModified() >= hostsFile.lastModified()) return ks;
        ks.delete();
        StringBuilder san = new StringBuilder("SAN=dns:localhost");
        for (String line : Files.readAllLines(hostsFile.toPath())) {
            line = line.replaceAll("#.*", "").trim();
            if (!line.isEmpty()) san.append(",dns:").append(line);
        }
        String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        File crt = new File(dir, "platform-stub.crt"), trust = new File(dir, "platform-stub-trust.p12");
        crt.delete();
        trust.delete();
        run(keytool, "-genkeypair", "-alias", "platform", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=platform stand-in", "-ext", san.toString(), "-storetype", "PKCS12",
                "-keystore", ks.getPath(), "-storepass", STORE_PASS, "-keypass", STORE_PASS);
        run(keytool, "-exportcert", "-rfc", "-alias", "platform", "-keystore", ks.getPath(), "-storepass", STORE_PASS,
                "-file", crt.getPath());
        run(keytool, "-importcert", "-noprompt", "-alias", "platform", "-file", crt.getPath(), "-storetype", "PKCS12",
                "-keystore", trust.getPath(), "-storepass", STORE_PASS);
        return ks;
    }

    static void run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IOException("failed: " + String.join(" ", cmd));
    }

    static SSLContext sslContext(File ks) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(ks)) {
            store.load(in, STORE_PASS.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, STORE_PASS.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    static JsonObject read(File f) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    // ---------------------------------------------------------------- requests

    static void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String note = "";
        try {
            String path = ex.getRequestURI().getRawPath();
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            JsonObject route = route(path);
            if (route == null && "POST".equals(ex.getRequestMethod()) && type.startsWith("multipart/form-data")) {
                status = upload(ex, body, type);
            } else if (route == null) {
                status = serveFile(ex, URLDecoder.decode(path.substring(1), "UTF-8"));
            } else {
                JsonObject params = params(ex.getRequestURI().getRawQuery(), body, type);
                JsonObject answer;
                synchronized (db) {
                    answer = answer(route, params, ex.getRequestHeaders().getFirst("token"));
                    save();
                }
                note = "code=" + (answer.has("code") ? answer.get("code") : "-");
                send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            status = 500;
            note = e.toString();
            send(ex, 500, "application/json", GSON.toJson(envelope(0, "server error: " + e)).getBytes(StandardCharsets.UTF_8));
        }
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI().getRawPath() + " "
                + status + (note.isEmpty() ? "" : " " + note));
    }

    /** The route of a path; a "*" segment in routes.json stands for any one segment. */
    static JsonObject route(String path) {
        if (routes.has(path)) return routes.getAsJsonObject(path);
        String[] parts = path.split("/");
        for (Map.Entry<String, JsonElement> e : routes.entrySet()) {
            String[] p = e.getKey().split("/");
            if (p.length != parts.length || !e.getKey().contains("*")) continue;
            boolean same = true;
            for (int i = 0; i < p.length && same; i++) same = p[i].equals("*") || p[i].equals(parts[i]);
            if (same) return e.getValue().getAsJsonObject();
        }
        return null;
    }

    /** Query, form and JSON body values in one object; a JSON array body is kept under "_items". */
    static JsonObject params(String query, byte[] body, String type) throws IOException {
        JsonObject p = new JsonObject();
        decodeForm(query, p);
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(text, p);
        } else if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) p.add(e.getKey(), e.getValue());
        } else if (text.startsWith("[")) {
            p.add("_items", JsonParser.parseString(text));
        }
        return p;
    }

    static void decodeForm(String s, JsonObject into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.addProperty(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    static JsonObject answer(JsonObject route, JsonObject p, String token) {
        route = when(route, p);
        String action = route.get("action").getAsString();
        JsonElement shape = route.get("object");
        JsonObject user = token == null ? null : obj(db.getAsJsonObject("sessions"), token);
        boolean open = route.has("open") && route.get("open").getAsBoolean();
        if (user == null && !open) return envelope(-1, "token无效，请重新登录");
        String ent = user == null ? "0" : user.get("enterpriseId").getAsString();
        // "$me" in a "where", a "counts" or a "refs" is the caller himself (his own red packs, his own tasks, where the app names no one);
        // "$me:f" his field f (his own department, organId).
        for (String k : new String[] {"where", "counts", "refs"}) if (user != null && route.has(k) && route.get(k).toString().contains("\"$me")) {
            route = route.deepCopy();
            route.add(k, JsonParser.parseString(Pattern.compile("\"\\$me(?::(\\w+))?\"").matcher(route.get(k).toString()).replaceAll(m -> Matcher.quoteReplacement(new JsonPrimitive(str(user, m.group(1) == null ? "id" : m.group(1))).toString()))));
        }
        JsonArray store = store((route.has("store") ? route.get("store").getAsString() : "") + "@" + ent,
                action.matches("add|update|mark"));
        switch (action) {
            case "enterprises": return enterprises(str(p, "loginName"), shape);
            case "login": return login(p, shape);
            case "password": return password(p, user);
            case "logout": {
                // 注销账号: the account is closed, so its login is refused from then on.
                JsonObject kept = profile(user);
                kept.addProperty("cancelled", 1);
                db.getAsJsonObject("profiles").add(str(user, "id"), kept);
                db.getAsJsonObject("sessions").remove(token);
                return envelope(1, "success");
            }
            case "me": return withObject(envelope(1, "success"), fit(merged(user, profile(user)), shape));
            case "profile": {
                // Fields the caller keeps on his own user ("set"), answered by login, me and the pickers: his portrait.
                JsonObject kept = profile(user);
                for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("set").entrySet()) kept.add(e.getKey(), value(e.getValue(), p, ent));
                db.getAsJsonObject("profiles").add(str(user, "id"), kept);
                return envelope(1, "success");
            }
            case "menu": {
                JsonElement menus = seed.getAsJsonObject("menus").get(ent);
                return withObject(envelope(1, "success"), fit(menus == null ? new JsonArray() : menus, shape));
            }
            case "token": return uploadToken();
            case "config": {
                JsonObject config = seed.getAsJsonObject("config").deepCopy();
                config.addProperty("token", token);
                return withObject(envelope(1, "success"), fit(config, shape));
            }
            case "zone": return zone();
            case "ok": return withObject(envelope(1, "success"), fit(JsonNull.INSTANCE, shape));
            case "add":
            case "update":
                // A write refused by a flag at 0 on the record it names ("refuse", as a detail's): an outsider's meeting sign-in.
                JsonObject refused = route.has("refuse") ? named(store, p, route) : null;
                if (refused != null) for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("refuse").entrySet()) if (str(flags(refused, route, p), e.getKey()).equals("0")) return envelope(0, e.getValue().getAsString());
                // A path that moves a record to a new state (e.g. rectified → awaiting acceptance) names it in "set";
                // "defaults" are the values a new record has where the app sends none.
                JsonObject values = with(p, route, "set", ent);
                // "$last:f": field f of the store's newest record before this write (the figures of the last report).
                if (route.has("set")) for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("set").entrySet()) if (e.getValue().isJsonPrimitive() && e.getValue().getAsString().startsWith("$last:")) values.add(e.getKey(), store.size() == 0 ? JsonNull.INSTANCE : store.get(store.size() - 1).getAsJsonObject().get(e.getValue().getAsString().substring(6)));
                // A parameter the record keeps under another field ("rename": parameter → field); the parameters a then
                // reads keep it as sent.
                if (values == p) values = p.deepCopy();
                if (route.has("rename")) for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("rename").entrySet()) if (values.has(e.getKey())) values.add(e.getValue().getAsString(), values.remove(e.getKey()));
                JsonObject written = store(store, values, user, route, shape);
                JsonElement newId = writtenRecord == null ? null : writtenRecord.get("id");
                JsonObject said = p.deepCopy();
                said.add("then", then(route, p, user, newId));
                // What a write answers as its object instead of the record ("say": the message 签到成功, or a value worked
                // out after the write's "then": a task's minutes once this viewing is added; "$then.N.f", field f of
                // what the N-th then wrote: the viewer's own minutes on a library video).
                if (route.has("say")) written.add("object", fit(value(route.get("say"), said, ent), shape));
                // A write that makes a record of another kind too ("also": its store and "set"; a meeting plan's meeting),
                // or one for each item of a posted list ("each": its path; "where": conditions the item holds; "set" reads
                // the item's fields before the parameters): a licence's related tickets, made as drafts.
                // "$madeId" is the made record's own id (a draft's number); "back": fields the written record's item it
                // was made from takes, read from the made record (the licence's entry names its draft); "ids": the written
                // record's "field" that takes the made ids as a JSON text list laid along its list "along", the next id at
                // each item "skip" does not hold, "" at the others (a patrol record's danger per item).
                if (route.has("also")) {
                    JsonObject also = route.getAsJsonObject("also");
                    JsonElement from = also.has("each") && writtenRecord != null ? json(at(writtenRecord, also.get("each").getAsString())) : null;
                    JsonArray madeIds = new JsonArray();
                    int k = -1;
                    for (JsonElement i : also.has("each") ? json(at(p, also.get("each").getAsString())) instanceof JsonArray a ? a : new JsonArray() : single(p)) {
                        k++;
                        if (also.has("where") && !holds(also.getAsJsonObject("where"), i.getAsJsonObject(), p)) continue;
                        JsonObject made = insert(store(also.get("store").getAsString() + "@" + ent, true), with(merged(p, i.getAsJsonObject()), also, "set", ent), user, false);
                        newIds(newIds(made, "$newId", newId == null ? JsonNull.INSTANCE : newId), "$madeId", made.get("id"));
                        madeIds.add(made.get("id"));
                        // The made record's own "also" (its store and "set", "$newId" the made record): a patrol-raised danger's 上报 line.
                        if (also.has("also")) newIds(insert(store(str(also.getAsJsonObject("also"), "store") + "@" + ent, true), with(merged(p, i.getAsJsonObject()), also.getAsJsonObject("also"), "set", ent), user, false), "$newId", made.get("id"));
                        if (also.has("back") && from instanceof JsonArray items && k < items.size()) {
                            for (Map.Entry<String, JsonElement> f : also.getAsJsonObject("back").entrySet()) items.get(k).getAsJsonObject().add(f.getKey(), value(f.getValue(), made, ent));
                        }
                    }
                    if (also.has("ids") && writtenRecord != null) {
                        JsonObject ids = also.getAsJsonObject("ids");
                        JsonArray laid = new JsonArray();
                        for (JsonElement i : json(at(writtenRecord, str(ids, "along"))) instanceof JsonArray a ? a : new JsonArray()) laid.add(ids.getAsJsonArray("skip").contains(i) || madeIds.size() == 0 ? "" : madeIds.remove(0).getAsString());
                        writtenRecord.addProperty(str(ids, "field"), laid.toString());
                    }
                }
                return written;
            case "delete": then(route, p, user, null); return delete(store, p, route);
            case "mark": return mark(store, p, user, route);
            case "detail": {
                // "newest": the newest record agreeing with every parameter and "where", as a list finds it, even where a
                // parameter names one (a person's passed entry exam, not his first sheet).
                JsonObject asked = with(p, route, "where", ent);
                JsonObject found = route.has("newest") ? kept(store, asked, route, ent).stream().findFirst().orElse(null) : find(store, asked, route);
                if (route.has("parts")) found = parts(found, route.getAsJsonObject("parts"), p, ent);
                if (found != null && route.has("fill")) found = fill(found, route.getAsJsonObject("fill"));
                // Counts made for the record as for a listed one ("each"): a violator's year score on a violation's detail.
                if (found != null && route.has("each")) found = each(List.of(found), route.getAsJsonObject("each"), p, shape, ent).get(0);
                if (found != null && route.has("left")) found = left(List.of(found), route.getAsJsonObject("left")).get(0);
                // An answer that holds the record under a field ("as": "job") beside the record's own lists.
                if (found != null && route.has("as")) {
                    JsonObject out = found.deepCopy();
                    out.add(route.get("as").getAsString(), found);
                    found = out;
                }
                // A route that answers one field of a record ("field", e.g. the bound IMEI) answers null when there is none.
                if (route.has("field")) {
                    JsonElement field = found == null ? null : found.get(route.get("field").getAsString());
                    // The listed items that a record of another store names are left out ("except": its "store", the
                    // parameter naming it by "id", the "path" to the ids there): a task's items its record has not checked.
                    if (field instanceof JsonArray items && route.has("except")) {
                        JsonObject ex = route.getAsJsonObject("except");
                        JsonObject named = byId(store(ex.get("store").getAsString() + "@" + ent, false), str(p, ex.get("id").getAsString()));
                        List<String> left = named == null ? List.of() : all(named, ex.get("path").getAsString());
                        field = new JsonArray();
                        for (JsonElement i : items) if (left.stream().noneMatch(id -> sameId(id, str(i.getAsJsonObject(), "id")))) field.getAsJsonArray().add(i);
                    }
                    return withObject(envelope(1, "success"), fit(field, shape));
                }
                // A record the server makes up from the others (a week's score) is its "empty" one while none is stored.
                // ("empty": null: none is answered as success with no object, a scanned education not yet passed.)
                if (found == null && route.has("empty")) {
                    if (route.get("empty").isJsonNull()) return withObject(envelope(1, "success"), JsonNull.INSTANCE);
                    found = route.getAsJsonObject("empty");
                }
                if (found == null) return envelope(0, "没有找到记录");
                // The records of another store whose ids the record's ";"-list gives, in its order ("items": field "ids",
                // the "store", "set": answer field → the record's ";"-list whose same-place part it takes): an exam's
                // questions with the answers given.
                if (route.has("items")) {
                    JsonObject it = route.getAsJsonObject("items");
                    JsonArray out = new JsonArray();
                    String[] ids = str(found, it.get("ids").getAsString()).split(";");
                    for (int i = 0; i < ids.length; i++) {
                        JsonObject one = byId(store(it.get("store").getAsString() + "@" + ent, false), ids[i].trim());
                        if (one == null) continue;
                        one = one.deepCopy();
                        for (Map.Entry<String, JsonElement> f : it.getAsJsonObject("set").entrySet()) {
                            String[] given = str(found, f.getValue().getAsString()).split(";");
                            one.addProperty(f.getKey(), i < given.length ? given[i] : "");
                        }
                        out.add(one);
                    }
                    return withObject(envelope(1, "success"), fit(out, shape));
                }
                JsonObject seen = flags(found, route, p);
                // A flag at 0 refuses with the server's message instead ("refuse": flag → message): no acceptance before the work ends.
                if (route.has("refuse")) for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("refuse").entrySet()) if (str(seen, e.getKey()).equals("0")) return envelope(0, e.getValue().getAsString());
                return withObject(envelope(1, "success"), fit(seen, shape));
            }
            case "count": {
                List<JsonObject> recs = kept(store, with(p, route, "where", ent), route, ent);
                if (route.has("during")) recs = during(recs, route.getAsJsonObject("during"), p);
                JsonElement counted = count(recs, shape, route.getAsJsonObject("counts"), p, ent);
                // Beside its counts an answer may carry records of other stores ("parts", e.g. the people a danger goes to).
                if (route.has("parts")) counted = fit(parts(counted.getAsJsonObject(), route.getAsJsonObject("parts"), p, ent), shape);
                return withObject(envelope(1, "success"), counted);
            }
            case "users": {
                // A picker's "userId" is the caller asking, not a person to pick: every user of the enterprise is listed.
                JsonObject asked = p.deepCopy();
                asked.remove("userId");
                List<JsonObject> recs = filter(users(ent), asked, route);
                if (route.has("each")) recs = each(recs, route.getAsJsonObject("each"), p, item(shape, route), ent);
                return withObject(envelope(1, "success"), list(recs, p, shape, route));
            }
            case "orgs": return withObject(envelope(1, "success"), list(filter(orgs(ent), p, route), p, shape, route));
            default: {
                JsonObject asked = with(p, route, "where", ent);
                // A parameter holding a place "x,y" answers the record nearest to it instead of those that match it ("near":
                // parameter → the record's two number fields): the city at the phone's location.
                String place = null;
                if (route.has("near")) for (String k : route.getAsJsonObject("near").keySet()) if (str(asked, k).matches("-?[0-9.]+,-?[0-9.]+")) place = k;
                if (place != null) {
                    asked = asked.deepCopy();
                    asked.remove(place);
                }
                // "before": the parameter naming the oldest record the app holds (a chat's cursor): the records older than
                // it, oldest first; without it, all of them so.
                String before = route.has("before") ? route.get("before").getAsString() : null;
                if (before != null) {
                    asked = asked.deepCopy();
                    asked.remove(before);
                }
                List<JsonObject> recs = kept(store, asked, route, ent);
                if (before != null) {
                    recs = new ArrayList<>(recs);
                    if (!str(p, before).isEmpty()) recs.removeIf(r -> number(r.get("id")) >= Double.parseDouble(str(p, before)));
                    Collections.reverse(recs);
                }
                if (place != null) recs = nearest(recs, route.getAsJsonObject("near").getAsJsonArray(place), str(p, place).split(","));
                if (route.has("in")) recs = chosen(recs, p, route.getAsJsonObject("in"), ent);
                if (route.has("during")) recs = during(recs, route.getAsJsonObject("during"), p);
                if (route.has("left")) recs = left(recs, route.getAsJsonObject("left"));
                if (route.has("limit")) {
                    // Only the first N, N a field of the first record of another store holding "where" (a daily answer's
                    // titleCount questions, from its rule).
                    JsonObject l = route.getAsJsonObject("limit");
                    JsonObject rule = null;
                    for (JsonElement r : store(l.get("store").getAsString() + "@" + ent, false)) if (rule == null && holds(l.getAsJsonObject("where"), r.getAsJsonObject(), p)) rule = r.getAsJsonObject();
                    if (rule != null) recs = new ArrayList<>(recs.subList(0, Math.min(recs.size(), (int) number(rule.get(l.get("field").getAsString())))));
                    // "set": answer field → the rule's field, on copies of the records let through (a mock paper's score a question).
                    if (rule != null && l.has("set")) for (int i = 0; i < recs.size(); i++) {
                        JsonObject one = recs.get(i).deepCopy();
                        for (Map.Entry<String, JsonElement> f : l.getAsJsonObject("set").entrySet()) one.add(f.getKey(), rule.get(f.getValue().getAsString()));
                        recs.set(i, one);
                    }
                }
                // "join": rows made from another store's records, or from several stores in turn (a list of them).
                if (route.has("join")) for (JsonElement j : items(route.get("join"))) recs.addAll(joined(j.getAsJsonObject(), p, ent));
                if (route.has("each")) recs = each(recs, route.getAsJsonObject("each"), p, item(shape, route), ent);
                if (route.has("refs")) recs = refs(recs, route.getAsJsonObject("refs"), p, item(shape, route), ent, route.has("group") ? route.get("group").getAsString() : null);
                JsonElement listed = list(recs, p, shape, route);
                // Beside the page, fields worked out from all the records listed ("counts", as a count answer's): a board's device sums.
                if (route.has("counts") && listed.isJsonObject()) for (Map.Entry<String, JsonElement> e : count(recs, shape, route.getAsJsonObject("counts"), p, ent).getAsJsonObject().entrySet()) if (route.getAsJsonObject("counts").has(e.getKey())) listed.getAsJsonObject().add(e.getKey(), e.getValue());
                return withObject(envelope(1, "success"), listed);
            }
        }
    }

    /**
     * The route with the keys that hold for a parameter's value ("when": parameter, "a.b" inside one, → its value, "" where absent, → keys; an object key
     * adds its fields to the route's): 我的待办 and 我的申请 read one route, a sign-in and a sign-out write one.
     */
    static JsonObject when(JsonObject route, JsonObject p) {
        if (!route.has("when")) return route;
        JsonObject out = route.deepCopy();
        for (Map.Entry<String, JsonElement> w : route.getAsJsonObject("when").entrySet()) {
            JsonElement value = at(p, w.getKey());
            JsonObject keys = value != null && !value.isJsonPrimitive() ? null : obj(w.getValue().getAsJsonObject(), value == null ? "" : value.getAsString());
            if (keys != null) for (Map.Entry<String, JsonElement> k : keys.entrySet()) {
                if (obj(out, k.getKey()) != null && k.getValue().isJsonObject()) for (Map.Entry<String, JsonElement> f : k.getValue().getAsJsonObject().entrySet()) out.getAsJsonObject(k.getKey()).add(f.getKey(), f.getValue());
                else out.add(k.getKey(), k.getValue().deepCopy());
            }
        }
        return out;
    }

    /**
     * An answer joined from other stores ("parts": answer field → its "store", and the field of the found record, else
     * the parameter, that names one record there by "id"; without "id", all the store's records), e.g. the shifts and
     * the one a user chose; field "." lays the named record's fields onto the answer where it has none or an empty
     * list: a grid's name and dispatchers beside its counts; without "id", "mark" (item field → the found record's
     * field, else the parameter, naming one item) sets that field 1 on the item it names, 0 on the others: the shift
     * a user chose, picked among the shifts.
     */
    static JsonObject parts(JsonObject found, JsonObject parts, JsonObject p, String ent) {
        JsonObject out = found == null ? new JsonObject() : found.deepCopy();
        for (Map.Entry<String, JsonElement> e : parts.entrySet()) {
            JsonObject part = e.getValue().getAsJsonObject();
            JsonArray other = store(part.get("store").getAsString() + "@" + ent, false);
            String id = part.has("id") ? part.get("id").getAsString() : null, named = id == null ? "" : str(found != null && found.has(id) ? found : p, id);
            JsonObject one = id == null ? null : byId(other, named);
            if (id == null && part.has("mark")) {
                JsonArray marked = new JsonArray();
                for (JsonElement r : other) {
                    JsonObject item = r.getAsJsonObject().deepCopy();
                    for (Map.Entry<String, JsonElement> m : part.getAsJsonObject("mark").entrySet()) {
                        String by = m.getValue().getAsString();
                        item.addProperty(m.getKey(), sameId(str(item, "id"), str(found != null && found.has(by) ? found : p, by)) ? 1 : 0);
                    }
                    marked.add(item);
                }
                out.add(e.getKey(), marked);
            } else if (id == null) out.add(e.getKey(), other);
            else if (named.contains(",")) {
                // A comma list of ids names each of those records (the cameras bound to an alarm).
                JsonArray several = new JsonArray();
                for (String i : named.split(",")) {
                    JsonObject r = byId(other, i.trim());
                    if (r != null) several.add(r);
                }
                out.add(e.getKey(), several);
            }
            else if (one != null && e.getKey().equals(".")) {
                for (Map.Entry<String, JsonElement> f : one.entrySet()) if (!out.has(f.getKey()) || out.get(f.getKey()) instanceof JsonArray a && a.size() == 0) out.add(f.getKey(), f.getValue());
            } else if (one != null) out.add(e.getKey(), one);
        }
        return out;
    }

    /**
     * The record's inner items filled from others it keeps ("fill": the path of the items → "from", the path of the
     * others, "match": item field → the other's field that must name the same, their "fields" copied, "words": field →
     * value → the text answered for it): a check record's scores with the points and the finding posted for each.
     */
    static JsonObject fill(JsonObject found, JsonObject fill) {
        JsonObject out = found.deepCopy();
        for (Map.Entry<String, JsonElement> e : fill.entrySet()) {
            JsonObject spec = e.getValue().getAsJsonObject();
            List<JsonObject> others = objects(out, spec.get("from").getAsString());
            for (JsonObject item : objects(out, e.getKey())) for (JsonObject other : others) {
                if (!spec.getAsJsonObject("match").entrySet().stream().allMatch(m -> sameId(str(item, m.getKey()), str(other, m.getValue().getAsString())))) continue;
                for (JsonElement f : spec.getAsJsonArray("fields")) {
                    String k = f.getAsString();
                    JsonObject words = spec.has("words") && spec.getAsJsonObject("words").has(k) ? spec.getAsJsonObject("words").getAsJsonObject(k) : null;
                    item.add(k, words != null && words.has(str(other, k)) ? words.get(str(other, k)) : other.get(k));
                }
            }
        }
        return out;
    }

    /**
     * Rows made from another store's records ("join": the "store", the conditions its records hold ("where", "$x"
     * parameter x; or a list of condition objects, any of which holds) and the row's "fields", literal or "$f" the
     * record's field f): a danger among the caller's to-dos.
     */
    static List<JsonObject> joined(JsonObject j, JsonObject p, String ent) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store(j.get("store").getAsString() + "@" + ent, false)) {
            if (!anyHolds(j.get("where"), e.getAsJsonObject(), p)) continue;
            JsonObject row = new JsonObject();
            for (Map.Entry<String, JsonElement> f : j.getAsJsonObject("fields").entrySet()) {
                String v = f.getValue().getAsString();
                row.add(f.getKey(), v.startsWith("$") ? e.getAsJsonObject().get(v.substring(1)) : f.getValue());
            }
            rows.add(row);
        }
        return rows;
    }

    /**
     * Listed records (or a detail's one) with the counts of "each" made for every one of them ("$f" in a condition: the
     * record's field f); item is the shape of one record.
     */
    static List<JsonObject> each(List<JsonObject> recs, JsonObject each, JsonObject p, JsonElement item, String ent) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : recs) {
            JsonObject pr = merged(p, r), rec = r.deepCopy();
            JsonObject counted = count(List.of(), item, each, pr, ent).getAsJsonObject();
            for (String k : each.keySet()) if (counted.has(k)) rec.add(k, counted.get(k));
            out.add(rec);
        }
        return out;
    }

    /** The one record whose two number fields lie nearest to the point (a city by its lon and lat); none where none has them. */
    static List<JsonObject> nearest(List<JsonObject> recs, JsonArray fields, String[] point) {
        List<JsonObject> best = new ArrayList<>();
        double least = Double.MAX_VALUE;
        for (JsonObject r : recs) {
            if (!r.has(fields.get(0).getAsString()) || !r.has(fields.get(1).getAsString())) continue;
            double dx = number(r.get(fields.get(0).getAsString())) - Double.parseDouble(point[0]), dy = number(r.get(fields.get(1).getAsString())) - Double.parseDouble(point[1]);
            if (dx * dx + dy * dy >= least) continue;
            least = dx * dx + dy * dy;
            best = new ArrayList<>(List.of(r));
        }
        return best;
    }

    /** The shape of a listed record: a list's item, or that of the page's list field. */
    static JsonElement item(JsonElement shape, JsonObject route) {
        return shape.getAsJsonObject().has("i") ? shape.getAsJsonObject().get("i")
                : shape.getAsJsonObject().getAsJsonObject("f").getAsJsonObject(listField(shape, route)).get("i");
    }

    /**
     * Listed records with fields naming the records of another store that refer to each ("refs": answer field → the
     * "store", the conditions its records hold ("where", "$f" the listed record's field f, else parameter f), their
     * "fields" joined by ":", the records by ","): the caller's tasks that take a scanned risk point, "901:0:1:1"; a
     * field the record's shape holds as a list gets the records themselves: a waste category's items not yet received;
     * with "need", a record that refers to none is not listed ("need": "any": only where another listed record is
     * referred to, of its group where the route groups: a scan lists the point's items of the caller's own task there,
     * all of them where he has none; so does the offline cache, point by point).
     */
    static List<JsonObject> refs(List<JsonObject> recs, JsonObject refs, JsonObject p, JsonElement item, String ent, String group) {
        List<JsonObject> out = new ArrayList<>(), unreferred = new ArrayList<>();
        for (JsonObject r : recs) {
            JsonObject pr = merged(p, r), rec = r.deepCopy();
            boolean none = false, noneAny = false;
            for (Map.Entry<String, JsonElement> f : refs.entrySet()) {
                JsonObject spec = f.getValue().getAsJsonObject();
                List<String> found = new ArrayList<>();
                JsonElement listed = isObject(item) ? item.getAsJsonObject().getAsJsonObject("f").get(f.getKey()) : null;
                JsonArray records = listed != null && listed.isJsonObject() && "l".equals(str(listed.getAsJsonObject(), "k")) ? new JsonArray() : null;
                for (JsonElement e : store(spec.get("store").getAsString() + "@" + ent, false)) {
                    if (!holds(spec.getAsJsonObject("where"), e.getAsJsonObject(), pr)) continue;
                    if (records != null) {
                        records.add(e);
                        continue;
                    }
                    List<String> values = new ArrayList<>();
                    for (JsonElement k : spec.getAsJsonArray("fields")) values.add(str(e.getAsJsonObject(), k.getAsString()));
                    found.add(String.join(":", values));
                }
                if (records != null) rec.add(f.getKey(), records);
                else rec.addProperty(f.getKey(), String.join(",", found));
                // A spec that "need"s its records leaves out a record for which it finds none (a category with no waste waiting).
                boolean empty = records != null ? records.size() == 0 : found.isEmpty();
                if ("any".equals(str(spec, "need"))) noneAny |= empty;
                else none |= spec.has("need") && empty;
            }
            if (!none) (noneAny ? unreferred : out).add(rec);
        }
        List<String> referred = new ArrayList<>();
        for (JsonObject r : out) referred.add(group == null ? "" : str(r, group));
        for (JsonObject r : unreferred) if (!referred.contains(group == null ? "" : str(r, group))) out.add(r);
        return out;
    }

    /**
     * A write that moves other records too ("then", one or a list: its store, the parameter naming the record by "id"
     * or the conditions its records hold ("where"), and what it "set"s, in order; a value reads the parameters, else
     * the record's fields and those set before it; "$newId" is the id of the record the write made: an exam's record
     * on the caller's training, and the exam's to-do done; "$plus:x" the record's value with parameter x added: the
     * minutes of a video task's viewings; "mine" sets on the caller's own item of the record's list instead, made when
     * he has none: a trainee's study time; "append" keeps the write as an item of the record's list, with the "set" values).
     */
    static JsonArray then(JsonObject route, JsonObject p, JsonObject user, JsonElement newId) {
        JsonArray wrote = new JsonArray();
        if (!route.has("then")) return wrote;
        String ent = str(user, "enterpriseId");
        for (JsonElement te : items(route.get("then"))) {
            JsonObject t = te.getAsJsonObject();
            wrote.add(JsonNull.INSTANCE);
            if (t.has("each")) {
                // Once per item of a posted list ("each": its path), the item's fields read first: each received waste.
                JsonObject one = new JsonObject(), per = t.deepCopy();
                per.remove("each");
                one.add("then", per);
                for (JsonElement i : json(at(p, t.get("each").getAsString())) instanceof JsonArray a ? a : new JsonArray()) if (i.isJsonObject()) wrote.set(wrote.size() - 1, then(one, merged(p, i.getAsJsonObject()), user, newId).get(0));
                continue;
            }
            for (JsonElement r : store(t.get("store").getAsString() + "@" + ent, false)) {
                JsonObject rec = r.getAsJsonObject();
                if (t.has("where") ? !holds(t.getAsJsonObject("where"), rec, p) : !sameId(str(rec, "id"), str(p, t.get("id").getAsString()))) continue;
                if (t.has("append")) {
                    // The write kept as a new item of the record's list ("append": a guardian's signature on the ticket).
                    JsonObject item = p.deepCopy();
                    if (newId != null) item.add("id", newId);
                    item.addProperty("createTime", now());
                    // The caller as its maker, as on a new record (who gave an alarm's cause, though the write names no one).
                    if (user != null) madeBy(item, user);
                    // Its "set" too, read from the write (and the item): the checker's name on his evaluation.
                    if (t.has("set")) for (Map.Entry<String, JsonElement> e : t.getAsJsonObject("set").entrySet()) item.add(e.getKey(), value(e.getValue(), item, ent));
                    append(rec, item, t);
                    continue;
                }
                if (t.has("steps")) {
                    // The write as a step of the record's approval ("steps", as a route's, the write its posted node): an
                    // analysis closing the ticket's 作业分析 node.
                    steps(rec, p.deepCopy(), p, t.getAsJsonObject("steps"));
                    wrote.set(wrote.size() - 1, rec);
                    continue;
                }
                JsonObject seen = merged(rec, p);
                if (t.has("mine")) {
                    // "by": "$me" is the caller himself where no parameter names him; the values read the item, then the
                    // record (the hand-over's receiver named on the ticket), then the parameters.
                    String by = t.getAsJsonObject("mine").get("by").getAsString();
                    rec = own(rec, t.getAsJsonObject("mine"), by.equals("$me") ? str(user, "id") : str(p, by));
                    seen = merged(merged(seen, rec), p);
                }
                for (Map.Entry<String, JsonElement> e : t.getAsJsonObject("set").entrySet()) {
                    JsonElement v = value(e.getValue(), seen, ent);
                    // "$newId", inside an object too (a permit's hand-over naming its own record).
                    if (v != null) v = newIds(v, "$newId", newId == null ? JsonNull.INSTANCE : newId);
                    if (e.getValue().isJsonPrimitive() && e.getValue().getAsString().startsWith("$plus:")) {
                        // "$plus:-x" takes parameter x off: a chemical's stock after an exit.
                        String x = e.getValue().getAsString().substring(6);
                        double sum = number(rec.get(e.getKey())) + (x.startsWith("-") ? -1 : 1) * number(at(seen, x.replaceFirst("^-", "")));
                        v = plain(sum);
                    }
                    put(rec, e.getKey(), v, seen);
                    seen.add(e.getKey(), v);
                }
                wrote.set(wrote.size() - 1, rec);
            }
        }
        return wrote;
    }

    /**
     * The parameters with the route's fixed values ("set" on a write, "where" on a read); "$now" is the time, "$x"
     * parameter x, "$atLeast:x:y" 1 where the number x is at least y, else 0 (an exam's score against its pass mark; x or y
     * may be a number itself: "$atLeast:0:reached", 1 where reached is 0).
     */
    static JsonObject with(JsonObject p, JsonObject route, String key, String ent) {
        if (!(route.get(key) instanceof JsonObject)) return p;
        JsonObject out = p.deepCopy();
        for (Map.Entry<String, JsonElement> e : route.getAsJsonObject(key).entrySet()) out.add(e.getKey(), value(e.getValue(), p, ent));
        return out;
    }

    /** A list item's "$x.*" value in a route: one item per ,-part of parameter x (see value()). */
    static final Pattern PARTS = Pattern.compile("\"\\$(\\w+)\\.\\*\"");

    /** The k-th ","-part of a text, "" where it has fewer. */
    static String part(String text, int k) {
        String[] parts = text.split(",");
        return k < parts.length ? parts[k].trim() : "";
    }

    /**
     * A route's value worked out against the parameters (see with(); inside an object or list, each of its values;
     * "$seconds:a:b" the whole seconds from the time a to the time b, 0 without both: a study's length; "$minutes:a:b"
     * the whole minutes: a repair's working time from 09:00 to 10:30).
     */
    static JsonElement value(JsonElement given, JsonObject p, String ent) {
        if (given.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : given.getAsJsonObject().entrySet()) out.add(e.getKey(), value(e.getValue(), p, ent));
            return out;
        }
        if (given.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : given.getAsJsonArray()) {
                // An item holding "$x.*" values is made once per ","-part of parameter x, the n-th part in the n-th item
                // (a lock item for each chosen person).
                Matcher parts = PARTS.matcher(e.toString());
                int n = parts.find() ? str(p, parts.group(1)).split(",").length : 0;
                if (n == 0) out.add(value(e, p, ent));
                for (int i = 0; i < n; i++) {
                    int k = i;
                    String item = parts.replaceAll(m -> Matcher.quoteReplacement(new JsonPrimitive(part(str(p, m.group(1)), k)).toString()));
                    out.add(value(JsonParser.parseString(item), p, ent));
                }
            }
            return out;
        }
        String v = given.isJsonPrimitive() ? given.getAsString() : "";
        if (v.equals("$newId") || v.equals("$fresh") || v.equals("$madeId")) return given;
        if (v.equals("$now")) return new JsonPrimitive(now());
        // "$now:time": the time of day alone (a sign-in's, beside its day).
        if (v.equals("$now:time")) return new JsonPrimitive(now().substring(11));
        if (v.startsWith("$name:") || v.startsWith("$org:") || v.startsWith("$phone:")) {
            // x may be a path ("$org:companyUserList.0.userId").
            JsonElement id = at(p, v.substring(v.indexOf(':') + 1));
            return userField(id == null || id.isJsonNull() ? "" : id.getAsString(), v.startsWith("$name:") ? "userName" : v.startsWith("$org:") ? "organName" : "phone");
        }
        if (v.startsWith("$points:")) {
            // The points (field x[5] of the store x[4] record whose id the ;-item of q gives) of the places where a and b agree.
            String[] x = v.split(":"), q = str(p, x[1]).split(";"), want = str(p, x[2]).split(";"), answered = str(p, x[3]).split(";");
            double sum = 0;
            for (int i = 0; i < q.length && i < want.length && i < answered.length; i++) {
                JsonObject quiz = want[i].equals(answered[i]) ? byId(store(x[4] + "@" + ent, false), q[i].trim()) : null;
                if (quiz != null) sum += number(quiz.get(x[5]));
            }
            return plain(sum);
        }
        if (v.startsWith("$year:")) {
            // "$year:x:-1": the year before that of time x (last year's dangers beside this year's).
            String[] x = v.split(":");
            return new JsonPrimitive(plusYears(year(str(p, x[1])), x));
        }
        if (v.startsWith("$period:")) {
            // "$period:y:m:q": the year asked (parameter y, this year when none) as a time's leading text, narrowed to the
            // month of parameter m (1-12) or to the three months of quarter q (1-4; none or 0 the whole year): a ledger's 月/季/年.
            String[] x = v.split(":");
            String year = yearAsked(str(p, x[1])), m = str(p, x[2]), q = str(p, x[3]);
            if (m.matches("\\d{1,2}")) return new JsonPrimitive(String.format("%s-%02d", year, Integer.parseInt(m)));
            return q.matches("[1-4]") ? quarterMonths(year, Integer.parseInt(q)) : new JsonPrimitive(year);
        }
        if (v.startsWith("$this:")) {
            // The current day, month or year as a time's leading text ("2026-12-17", "2026-12", "2026"), a quarter as its
            // three months: the dangers of 当天, 当月, 当前季度, 当前年.
            String month = new SimpleDateFormat("yyyy-MM").format(new Date());
            if (v.equals("$this:day")) return new JsonPrimitive(now().substring(0, 10));
            if (!v.equals("$this:quarter")) return new JsonPrimitive(v.equals("$this:year") ? year(month) : month);
            return quarterMonths(year(month), (Integer.parseInt(month.substring(5)) - 1) / 3 + 1);
        }
        if (v.startsWith("$right:")) return new JsonPrimitive(right(str(p, v.split(":")[1]).split(";"), str(p, v.split(":")[2]).split(";")));
        if (v.startsWith("$dept:")) return deptName(str(p, v.substring(6)), ent);
        if (v.startsWith("$in:")) return listed(v.substring(4).split(":"), p, ent);
        if (v.startsWith("$atLeast:")) return new JsonPrimitive(operand(p, v.split(":")[1]) >= operand(p, v.split(":")[2]) ? 1 : 0);
        if (v.startsWith("$first:") || v.startsWith("$only:")) {
            // The items of the posted list at a path that hold f=v ("$only:list:f=v": a licence's own people), or a field
            // of the first of them ("$first:list:f=v:field": its contractor's name).
            String[] x = v.split(":"), cond = x[2].split("=", 2);
            JsonArray held = new JsonArray();
            if (json(at(p, x[1])) instanceof JsonArray items) for (JsonElement i : items) if (i.isJsonObject() && str(i.getAsJsonObject(), cond[0]).equals(cond[1])) held.add(i);
            return v.startsWith("$only:") ? held : held.size() == 0 ? JsonNull.INSTANCE : held.get(0).getAsJsonObject().get(x[3]);
        }
        if (v.startsWith("$map:")) {
            // The items of a posted list (or its JSON text), each with a fresh id and its fields renamed ("$map:list:to=from…"):
            // a ticket's 验收人 as the people of its node.
            String[] x = v.split(":");
            JsonArray made = new JsonArray();
            if (json(at(p, x[1])) instanceof JsonArray items) for (JsonElement i : items) if (i.isJsonObject()) {
                JsonObject one = new JsonObject();
                one.addProperty("id", nextId());
                for (int k = 2; k < x.length; k++) one.add(x[k].split("=", 2)[0], i.getAsJsonObject().get(x[k].split("=", 2)[1]));
                made.add(one);
            }
            return made;
        }
        if (v.startsWith("$join:")) {
            // Texts joined: each part the value at that path, else the part itself ("$join:validStartDate:至:delayTime").
            StringBuilder joined = new StringBuilder();
            for (String part : v.substring(6).split(":")) joined.append(at(p, part) instanceof JsonPrimitive x ? x.getAsString() : part);
            return new JsonPrimitive(joined.toString());
        }
        if (v.startsWith("$percent:")) {
            // Number a as a percentage of number b, to two places (a storage point's fill), 0 where b is 0.
            double b = operand(p, v.split(":")[2]), pct = b == 0 ? 0 : Math.round(operand(p, v.split(":")[1]) * 10000 / b) / 100.0;
            return plain(pct);
        }
        if (v.startsWith("$seconds:") || v.startsWith("$minutes:")) {
            Long from = time(str(p, v.split(":")[1])), to = time(str(p, v.split(":")[2]));
            return new JsonPrimitive(from == null || to == null ? 0 : (to - from) / (v.startsWith("$seconds:") ? 1000 : 60000));
        }
        if (v.startsWith("$")) return at(p, v.substring(1));
        return given;
    }

    /** The score of answers ("$right:a:b"): the percentage of the ";"-items of b equal to those of a at the same place. */
    static long right(String[] want, String[] given) {
        int n = 0;
        for (int i = 0; i < want.length && i < given.length; i++) if (want[i].equals(given[i])) n++;
        return Math.round(n * 100.0 / want.length);
    }

    /** A number written in the route, else the number at that path of the parameters. */
    static double operand(JsonObject p, String x) {
        return x.matches("-?[0-9.]+") ? Double.parseDouble(x) : number(at(p, x));
    }

    /** A number as the platform writes it: a whole one without a fraction (76, not 76.0). */
    static JsonPrimitive plain(double v) {
        return new JsonPrimitive(v % 1 == 0 ? (Number) (long) v : v);
    }

    /** A number value, 0 where there is none. */
    static double number(JsonElement v) {
        return v == null || !v.isJsonPrimitive() || v.getAsString().trim().isEmpty() ? 0 : v.getAsDouble();
    }

    /** A posted text holding JSON ("[{\"id\":1001}]") read as the JSON it holds; any other value as it is. */
    static JsonElement json(JsonElement v) {
        return v != null && v.isJsonPrimitive() && v.getAsString().trim().matches("(?s)[\\[{].*") ? JsonParser.parseString(v.getAsString()) : v;
    }

    /** The values at a path ("*" over each item of a list: "checks.*.items.*.itemId"). */
    static List<String> all(JsonElement v, String path) {
        return under(v, path).stream().filter(JsonElement::isJsonPrimitive).map(JsonElement::getAsString).toList();
    }

    /** The objects at a path, as all's values ("items.*.itemScores.*": the scores of every item). */
    static List<JsonObject> objects(JsonElement v, String path) {
        return under(v, path).stream().filter(JsonElement::isJsonObject).map(JsonElement::getAsJsonObject).toList();
    }

    /** What stands at a path, "*" over each item of a list. */
    static List<JsonElement> under(JsonElement v, String path) {
        List<JsonElement> out = new ArrayList<>();
        String[] parts = path.split("\\.?\\*\\.?", 2);
        JsonElement head = json(parts[0].isEmpty() ? v : at(v, parts[0]));
        if (parts.length == 1 && head != null) out.add(head);
        if (parts.length == 2 && head instanceof JsonArray items) for (JsonElement i : items) out.addAll(under(i, parts[1]));
        return out;
    }

    /** The value at a dotted path of the parameters ("companyUserList.0.userName": a list's item by index). */
    static JsonElement at(JsonElement v, String path) {
        for (String k : path.split("\\.")) {
            v = json(v);
            if (v != null && v.isJsonArray() && k.matches("\\d+")) v = Integer.parseInt(k) < v.getAsJsonArray().size() ? v.getAsJsonArray().get(Integer.parseInt(k)) : null;
            else if (v != null && v.isJsonArray() && k.contains("=")) {
                // "f=v": the first item of the list holding field f at v (the node of a step, by its process).
                JsonElement held = null;
                for (JsonElement i : v.getAsJsonArray()) if (held == null && i.isJsonObject() && str(i.getAsJsonObject(), k.split("=", 2)[0]).equals(k.split("=", 2)[1])) held = i;
                v = held;
            }
            else v = v != null && v.isJsonObject() ? v.getAsJsonObject().get(k) : null;
        }
        return v;
    }

    /**
     * "$in:store.list:x:field": the field of the item of a stored record's list whose id parameter x gives (the name
     * of a configured level the app sends by id); "$in:store:x:field", of the stored record itself (a chosen clause's).
     */
    static JsonElement listed(String[] spec, JsonObject p, String ent) {
        String[] storeList = spec[0].split("\\.", 2);
        if (storeList.length == 1) {
            JsonObject r = byId(store(spec[0] + "@" + ent, false), str(p, spec[1]));
            return r == null || !r.has(spec[2]) ? JsonNull.INSTANCE : r.get(spec[2]);
        }
        for (JsonElement r : store(storeList[0] + "@" + ent, false)) {
            JsonElement items = r.getAsJsonObject().get(storeList[1]);
            if (items != null && items.isJsonArray()) for (JsonElement i : items.getAsJsonArray()) if (i.isJsonObject() && sameId(str(i.getAsJsonObject(), "id"), str(p, spec[1]))) return i.getAsJsonObject().get(spec[2]);
        }
        return JsonNull.INSTANCE;
    }

    // ---------------------------------------------------------------- login

    static JsonObject enterprises(String loginName, JsonElement shape) {
        JsonArray out = new JsonArray();
        for (JsonElement u : seed.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("loginName").getAsString().equals(loginName)) out.add(userView(u.getAsJsonObject()));
        }
        if (out.size() == 0) return envelope(0, "账号不存在");
        return withObject(envelope(1, "success"), fit(out, shape));
    }

    static JsonObject login(JsonObject p, JsonElement shape) {
        String name = str(p, "userName"), password = str(p, "password"), enterpriseId = str(p, "flag");
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (!u.get("loginName").getAsString().equals(name) || !u.get("enterpriseId").getAsString().equals(enterpriseId)) continue;
            if (!password(u).equals(password)) return envelope(0, "用户名或密码错误");
            if (profile(u).has("cancelled")) return envelope(0, "该账号已注销");
            JsonObject sessions = db.getAsJsonObject("sessions");
            for (String t : new ArrayList<>(sessions.keySet())) {
                JsonObject s = sessions.getAsJsonObject(t);
                if (s.get("id").equals(u.get("id")) && s.get("enterpriseId").equals(u.get("enterpriseId"))) sessions.remove(t);
            }
            JsonObject view = userView(u);
            String token = UUID.randomUUID().toString().replace("-", "");
            view.addProperty("token", token);
            sessions.add(token, view);
            return withObject(envelope(1, "登录成功"), fit(view, shape));
        }
        return envelope(0, "用户名或密码错误");
    }

    /** A user's password: the one last changed or reset, else the seed's. */
    static String password(JsonObject u) {
        JsonObject changed = db.getAsJsonObject("passwords");
        return changed.has(str(u, "id")) ? changed.get(str(u, "id")).getAsString() : str(u, "password");
    }

    /** A change of the caller's password (oldPassword → newPassword), or a reset to 888888 of the users with a phone. */
    static JsonObject password(JsonObject p, JsonObject user) {
        JsonObject changed = db.getAsJsonObject("passwords");
        boolean found = false;
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (p.has("phone") ? !str(u, "phone").equals(str(p, "phone")) : user == null || !str(u, "id").equals(str(user, "id"))) continue;
            if (!p.has("phone") && !password(u).equals(str(p, "oldPassword"))) return envelope(0, "原密码错误");
            changed.addProperty(str(u, "id"), p.has("phone") ? "888888" : str(p, "newPassword"));
            found = true;
        }
        return found ? envelope(1, "success") : envelope(0, "用户不存在");
    }

    /** The fields a user has kept on himself (action "profile"), none where he has kept none. */
    static JsonObject profile(JsonObject u) {
        JsonObject kept = obj(db.getAsJsonObject("profiles"), str(u, "id"));
        return kept == null ? new JsonObject() : kept;
    }

    /** A seed user as the app sees it: without the password, with the enterprise's name and the fields he kept. */
    static JsonObject userView(JsonObject u) {
        JsonObject v = merged(u, profile(u));
        v.remove("password");
        JsonObject ent = obj(seed.getAsJsonObject("enterprises"), u.get("enterpriseId").getAsString());
        if (ent != null) for (Map.Entry<String, JsonElement> e : ent.entrySet()) if (!v.has(e.getKey())) v.add(e.getKey(), e.getValue());
        return v;
    }

    /** A field (name, department) of the seed user with that id (the server looks it up where the app sends only the id). */
    static JsonElement userField(String id, String field) {
        for (JsonElement e : seed.getAsJsonArray("users")) if (sameId(str(e.getAsJsonObject(), "id"), id)) return e.getAsJsonObject().get(field);
        return JsonNull.INSTANCE;
    }

    /** The name of an enterprise's department by its id (the server joins it where the app sends only the id). */
    static JsonElement deptName(String organId, String ent) {
        for (JsonElement u : users(ent)) if (sameId(str(u.getAsJsonObject(), "organId"), organId)) return u.getAsJsonObject().get("organName");
        return JsonNull.INSTANCE;
    }

    /** The seed users of an enterprise, under the names people pickers read (userId, name, deptName …). */
    static JsonArray users(String ent) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = userView(e.getAsJsonObject());
            if (!u.get("enterpriseId").getAsString().equals(ent)) continue;
            u.remove("token");
            u.add("userId", u.get("id"));
            u.add("name", u.get("userName"));
            u.add("realName", u.get("userName"));
            u.add("deptId", u.get("organId"));
            u.add("deptName", u.get("organName"));
            u.add("peopleId", u.get("id"));
            u.add("peopleName", u.get("userName"));
            // A grid picker's row: the person's name over his grid or department.
            u.add("showName", u.get("userName"));
            u.add("gridName", u.get("organName"));
            out.add(u);
        }
        return out;
    }

    /** The departments of an enterprise's seed users, each with its people (peopleList). */
    static JsonArray orgs(String ent) {
        Map<String, JsonObject> byId = new LinkedHashMap<>();
        for (JsonElement e : users(ent)) {
            JsonObject u = e.getAsJsonObject();
            JsonObject org = byId.computeIfAbsent(u.get("organId").getAsString(), k -> {
                JsonObject o = new JsonObject();
                for (String f : new String[]{"organId", "organName", "organCode", "parentCode", "orgLevel", "enterpriseId", "enterpriseName"}) {
                    if (u.has(f)) o.add(f, u.get(f));
                }
                o.add("id", u.get("organId"));
                o.add("name", u.get("organName"));
                o.add("subEnterId", u.get("organId"));
                o.add("subEnterName", u.get("organName"));
                o.add("peopleList", new JsonArray());
                return o;
            });
            org.getAsJsonArray("peopleList").add(u);
        }
        JsonArray out = new JsonArray();
        byId.values().forEach(out::add);
        return out;
    }

    // ---------------------------------------------------------------- stores

    /**
     * The records seed.json keeps per store ("stores": name → records, each with its enterpriseId), added as the app's
     * posts are, with their own ids; a store is loaded once, the first time the data meets it.
     */
    static void seedStores() throws IOException {
        JsonObject stores = seed.has("stores") ? seed.getAsJsonObject("stores") : new JsonObject();
        JsonObject seeded = db.getAsJsonObject("seeded");
        // A text "$this:day HH:mm:ss" is that time of the day the store is loaded (the day's own tasks), "$this:day-N …" N days
        // before it (+N after: a period or term that must stay the same whatever day the tests run), "$this:monday±N" the
        // same from the Monday of its week; "$this:week", "$this:year" and "$this:monthOfYear" are its week of the year (ISO),
        // year and month as numbers, "$this:month" its "yyyy-MM"; several in a text ("$this:monday至$this:monday+6"), in
        // inner objects and lists too.
        LocalDate day = LocalDate.now();
        for (Map.Entry<String, JsonElement> s : stores.entrySet()) {
            if (seeded.has(s.getKey())) continue;
            for (JsonElement e : s.getValue().getAsJsonArray()) {
                JsonObject rec = dated(e, day).getAsJsonObject();
                insert(store(s.getKey() + "@" + str(rec, "enterpriseId"), true), rec, null, true);
            }
            seeded.addProperty(s.getKey(), true);
        }
        save();
    }

    /** "$this:day" or "$this:monday", N days before (-N) or after (+N); or the day's week, year, month. */
    static final Pattern THIS = Pattern.compile("\\$this:(day|monday)([+-]\\d+)?|\\$this:(week|year|monthOfYear|month)");

    /** A seeded value with its "$this:…" texts replaced, inside its objects and lists too (a forecast's days). */
    static JsonElement dated(JsonElement v, LocalDate day) {
        if (v.isJsonObject()) for (Map.Entry<String, JsonElement> f : v.getAsJsonObject().entrySet()) f.setValue(dated(f.getValue(), day));
        if (v.isJsonArray()) for (int i = 0; i < v.getAsJsonArray().size(); i++) v.getAsJsonArray().set(i, dated(v.getAsJsonArray().get(i), day));
        if (!v.isJsonPrimitive()) return v;
        String t = v.getAsString();
        Matcher d = THIS.matcher(t);
        StringBuilder out = new StringBuilder();
        while (d.find()) d.appendReplacement(out, d.group(1) != null
                ? day.minusDays(d.group(1).equals("monday") ? day.getDayOfWeek().getValue() - 1 : 0).plusDays(d.group(2) == null ? 0 : Integer.parseInt(d.group(2))).toString()
                : switch (d.group(3)) {
                    case "week" -> "" + day.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR);
                    case "year" -> "" + day.getYear();
                    case "monthOfYear" -> "" + day.getMonthValue();
                    default -> day.toString().substring(0, 7);
                });
        d.appendTail(out);
        if (out.toString().equals(t)) return v;
        return t.matches("\\$this:(week|year|monthOfYear)") ? new JsonPrimitive(Integer.parseInt(out.toString())) : new JsonPrimitive(out.toString());
    }

    static JsonArray store(String name, boolean create) {
        JsonObject stores = db.getAsJsonObject("stores");
        if (!stores.has(name) && !create) return new JsonArray();
        if (!stores.has(name)) stores.add(name, new JsonArray());
        return stores.getAsJsonArray(name);
    }

    /** The record the last write made, or changed where it names one: "$newId" of its then and also (a submitted licence's drafts). */
    static JsonObject writtenRecord;

    static JsonObject store(JsonArray store, JsonObject p, JsonObject user, JsonObject route, JsonElement shape) {
        boolean update = route.get("action").getAsString().equals("update");
        String ent = user == null ? "0" : str(user, "enterpriseId");
        List<JsonObject> items = new ArrayList<>();
        if (p.has("_items")) {
            for (JsonElement e : p.getAsJsonArray("_items")) if (e.isJsonObject()) items.add(e.getAsJsonObject());
        } else {
            items.add(p);
        }
        JsonObject last = null;
        for (JsonObject item : items) {
            // A record posted nested ("lift": the dotted paths of its inner objects) is kept with their fields on it too.
            if (route.has("lift")) for (JsonElement path : route.getAsJsonArray("lift")) {
                JsonElement inner = at(item, path.getAsString());
                if (inner != null && inner.isJsonObject()) for (Map.Entry<String, JsonElement> e : inner.getAsJsonObject().entrySet()) if (!item.has(e.getKey())) item.add(e.getKey(), e.getValue());
            }
            JsonObject old = update ? named(store, item, route) : null;
            if (old != null) {
                JsonObject posted = item.deepCopy();
                // A stored record the write starts anew ("anew": conditions it holds before the write) takes the defaults as a new one.
                boolean anew = route.has("anew") && holds(route.getAsJsonObject("anew"), old, item);
                // A step posted as one record of its own ("into") goes onto the waiting node only, not onto the record.
                boolean into = route.has("steps") && route.getAsJsonObject("steps").has("into");
                JsonElement node = into ? posted : route.has("steps") ? item.remove(route.getAsJsonObject("steps").get("list").getAsString()) : null;
                if (route.has("mine")) mine(old, item, route.getAsJsonObject("mine"));
                if (!into) for (Map.Entry<String, JsonElement> e : item.entrySet()) old.add(e.getKey(), e.getValue());
                if (anew) for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("defaults").entrySet()) if (!posted.has(e.getKey())) old.add(e.getKey(), newIds(value(e.getValue(), item, ent), "$newId", old.get("id")));
                if (route.has("steps")) steps(old, node, item, route.getAsJsonObject("steps"));
                append(old, posted, route);
                last = moves(spread(old), route, item, ent);
                continue;
            }
            JsonObject from = route.has("from") ? route.getAsJsonObject("from") : null;
            if (from != null) {
                // A record made from another one (a transfer of a task) carries that record's fields the app did not send.
                JsonObject src = byId(store(from.get("store").getAsString() + "@" + ent, false), str(item, from.get("id").getAsString()));
                if (src != null) for (Map.Entry<String, JsonElement> e : src.entrySet()) if (!item.has(e.getKey()) && !e.getKey().equals("id")) item.add(e.getKey(), e.getValue().deepCopy());
            }
            if (route.has("defaults")) for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("defaults").entrySet()) if (!item.has(e.getKey())) item.add(e.getKey(), value(e.getValue(), item, ent));
            last = moves(insert(store, spread(item), user, false), route, item, ent);
            if (route.has("steps")) steps(last, null, item, route.getAsJsonObject("steps"));
            append(last, item, route);
            // A code the server gives a new record from its id ("$newId" in "set", also inside its lists and objects).
            newIds(last, "$newId", last.get("id"));
        }
        writtenRecord = last;
        JsonElement object = last == null ? JsonNull.INSTANCE : last;
        if (shape != null && shape.isJsonPrimitive() && last != null) object = last.get("id");
        return withObject(envelope(1, "success"), fit(object, shape));
    }

    /** Each value token ("$newId", "$madeId") inside the record, at any depth, becomes that id. */
    static JsonElement newIds(JsonElement v, String token, JsonElement id) {
        if (v.isJsonPrimitive() && v.getAsString().equals(token)) return id;
        if (v.isJsonArray()) for (int i = 0; i < v.getAsJsonArray().size(); i++) v.getAsJsonArray().set(i, newIds(v.getAsJsonArray().get(i), token, id));
        if (v.isJsonObject()) for (Map.Entry<String, JsonElement> e : v.getAsJsonObject().entrySet()) e.setValue(newIds(e.getValue(), token, id));
        return v;
    }

    /** A copy of a with b's fields laid over it (a record's fields over the parameters, or the parameters over it). */
    static JsonObject merged(JsonObject a, JsonObject b) {
        JsonObject out = a.deepCopy();
        for (Map.Entry<String, JsonElement> e : b.entrySet()) out.add(e.getKey(), e.getValue());
        return out;
    }

    /** The written values kept as a new item of the record's list too ("append": a three-violation's processing steps). */
    static void append(JsonObject rec, JsonObject item, JsonObject route) {
        if (!route.has("append")) return;
        String list = route.get("append").getAsString();
        if (!rec.has(list) || !rec.get(list).isJsonArray()) rec.add(list, new JsonArray());
        rec.getAsJsonArray(list).add(item.deepCopy());
    }

    /**
     * Fields a user writes on his own item of the record's list, not on the record ("mine": the "list", the item's
     * field "who" that parameter "by" names, the "fields"): a trainee's signature, an attendee's sign-in.
     */
    static void mine(JsonObject rec, JsonObject item, JsonObject m) {
        List<JsonObject> own = ownItems(rec, m, str(item, m.get("by").getAsString()));
        for (JsonElement f : m.getAsJsonArray("fields")) {
            JsonElement v = item.remove(f.getAsString());
            if (v != null) for (JsonObject i : own) i.add(f.getAsString(), v);
        }
    }

    /** The user's own item of the record's "mine" list (his last), made with his id when he has none. */
    static JsonObject own(JsonObject rec, JsonObject m, String id) {
        List<JsonObject> items = ownItems(rec, m, id);
        if (!items.isEmpty()) return items.get(items.size() - 1);
        JsonObject item = new JsonObject();
        item.add(m.get("who").getAsString(), id.matches("\\d+") ? new JsonPrimitive(Long.parseLong(id)) : new JsonPrimitive(id));
        if (!rec.has(m.get("list").getAsString()) || !rec.get(m.get("list").getAsString()).isJsonArray()) rec.add(m.get("list").getAsString(), new JsonArray());
        rec.getAsJsonArray(m.get("list").getAsString()).add(item);
        return item;
    }

    /** The items of the record's "mine" list that are the user's: their field "who" is his id. */
    static List<JsonObject> ownItems(JsonObject rec, JsonObject m, String id) {
        List<JsonObject> own = new ArrayList<>();
        // "list" may name several, an inner object standing as one item (a letter's 甲方 beside its 乙方 list).
        for (JsonElement name : items(m.get("list"))) for (JsonElement i : rec.get(name.getAsString()) instanceof JsonArray a ? a : items(obj(rec, name.getAsString()))) {
            if (i.isJsonObject() && sameId(str(i.getAsJsonObject(), m.get("who").getAsString()), id)) own.add(i.getAsJsonObject());
        }
        return own;
    }

    /**
     * An approval that walks the record's nodes in order ("steps": the "list", each node's "state" field with its
     * "waiting" and "done" values, the "order" field, the approver field "who", the record's field "as" that names the
     * one waited on, or record field → node field): a write (or its posted node) holding "on" closes the waiting node
     * with the posted one's fields (a posted record of its own: onto the node's inner item "into", e.g. "tasks.0") and
     * opens the next by order (none where the write holds "stop": a refusal); with none left the record takes "last".
     * "people": the node's lists of its people (paths in it; the first decides): a posted step goes onto the poster's own
     * item ("who"), also where "copy" names a list's first, and the node closes once each item of the first holds "on".
     */
    static void steps(JsonObject rec, JsonElement posted, JsonObject p, JsonObject s) {
        JsonArray nodes = rec.has(s.get("list").getAsString()) ? rec.getAsJsonArray(s.get("list").getAsString()) : new JsonArray();
        String state = s.get("state").getAsString(), order = s.get("order").getAsString();
        JsonObject waiting = null, next = null;
        JsonElement given = posted != null && posted.isJsonArray() && posted.getAsJsonArray().size() > 0 ? posted.getAsJsonArray().get(0) : posted;
        // The waiting node of the one the posted node names by "who" (each person's own lock), else the last waiting.
        String poster = given != null && given.isJsonObject() ? str(given.getAsJsonObject(), s.get("who").getAsString()) : "";
        for (JsonElement n : nodes) if (str(n.getAsJsonObject(), state).equals(s.get("waiting").getAsString()) && (waiting == null || poster.isEmpty() || !sameId(str(waiting, s.get("who").getAsString()), poster))) waiting = n.getAsJsonObject();
        boolean moved = waiting != null && written(s.getAsJsonObject("on"), p, given);
        List<String> people = new ArrayList<>();
        for (JsonElement c : items(s.get("people"))) people.add(c.getAsString());
        if (moved) {
            JsonElement onto = s.has("into") ? at(waiting, s.get("into").getAsString()) : waiting;
            // "copy": an inner item of the node (or a list of them) that gets the posted one too; "stamp": its field and the
            // node's for the time.
            List<JsonElement> targets = new ArrayList<>(java.util.Collections.singletonList(onto));
            for (String list : people) targets.add(person(at(waiting, list), s, poster));
            for (JsonElement c : items(s.get("copy"))) if (!people.contains(c.getAsString().replaceFirst("\\.0$", ""))) targets.add(at(waiting, c.getAsString()));
            for (JsonElement target : targets) {
                if (target == null || !target.isJsonObject()) continue;
                // Onto the node itself (no "into", or "."), the record's id the write named stays off it; "list.*.field" keys go
                // on each item of the node's list (a 安全措施 node's measures signed).
                if (given != null && given.isJsonObject()) for (Map.Entry<String, JsonElement> e : given.getAsJsonObject().entrySet()) if (target != waiting || !e.getKey().equals("id")) target.getAsJsonObject().add(e.getKey(), e.getValue());
                spread(target.getAsJsonObject());
                if (s.has("stamp")) target.getAsJsonObject().addProperty(s.get("stamp").getAsString(), now());
            }
            // A refusal ("stop" holds) closes the node and opens none after it; a node with people waits on each of them.
            boolean stop = s.has("stop") && written(s.getAsJsonObject("stop"), p, given);
            if (!stop && !people.isEmpty() && waitingOn(at(waiting, people.get(0)), s, p).size() > 0) next = waiting;
            else waiting.add(state, s.get("done"));
            for (boolean skipped = true; !stop && next == null && skipped; ) {
                for (JsonElement n : nodes) {
                    JsonObject o = n.getAsJsonObject();
                    if (!str(o, state).equals(s.get("done").getAsString()) && (next == null || Double.parseDouble(str(o, order)) < Double.parseDouble(str(next, order)))) next = o;
                }
                // "skip": a node nobody is on (its first people list empty or missing) is dropped as it would open, the one
                // after it waits instead (a ticket whose applicant named no 分析人 has no analysis step).
                skipped = next != null && s.has("skip") && !people.isEmpty() && !(at(next, people.get(0)) instanceof JsonArray on && on.size() > 0);
                if (skipped) {
                    nodes.remove(next);
                    next = null;
                }
            }
            if (next != null) next.add(state, s.get("waiting"));
            else if (!stop) for (Map.Entry<String, JsonElement> e : s.getAsJsonObject("last").entrySet()) rec.add(e.getKey(), e.getValue());
            waiting = next;
        }
        // "as" an object: record field → the waiting node's field it takes on a new record or a step (the step's kind
        // as the record's process; a refusal keeps what the write set).
        if (s.get("as").isJsonObject()) {
            // The node's people who have not posted yet (as the record's waitingUsers).
            if (moved || posted == null) for (Map.Entry<String, JsonElement> e : s.getAsJsonObject("as").entrySet()) if (waiting != null) rec.add(e.getKey(), people.contains(e.getValue().getAsString()) ? waitingOn(waiting.get(e.getValue().getAsString()), s, p) : waiting.get(e.getValue().getAsString()));
        } else rec.addProperty(s.get("as").getAsString(), waiting == null ? "" : str(waiting, s.get("who").getAsString()));
    }

    /** The poster's own item of a node's people list ("who"), the only one where none is his; null for none. */
    static JsonElement person(JsonElement list, JsonObject s, String poster) {
        if (!(list instanceof JsonArray items)) return null;
        for (JsonElement i : items) if (i.isJsonObject() && sameId(str(i.getAsJsonObject(), s.get("who").getAsString()), poster)) return i;
        return items.size() == 1 ? items.get(0) : null;
    }

    /** The items of a node's people list that have not posted (hold no "on"). */
    static JsonArray waitingOn(JsonElement list, JsonObject s, JsonObject p) {
        JsonArray out = new JsonArray();
        if (list instanceof JsonArray items) for (JsonElement i : items) if (!i.isJsonObject() || !holds(s.getAsJsonObject("on"), i.getAsJsonObject(), p)) out.add(i);
        return out;
    }

    /** The write's parameters, or the node it posts, hold the conditions. */
    static boolean written(JsonObject conditions, JsonObject p, JsonElement given) {
        return holds(conditions, p, p) || given != null && given.isJsonObject() && holds(conditions, given.getAsJsonObject(), p);
    }

    /**
     * A "set" value for every item of a list the record carries ("list.*.field": each shift row's user name; "a.*.b.*.f"
     * on each item of the items' lists too: every tool entry of each person kept as saved).
     */
    static JsonObject spread(JsonObject rec) {
        for (String k : new ArrayList<>(rec.keySet())) {
            if (!k.contains(".*.")) continue;
            String[] key = k.split("\\.\\*\\.", 2);
            JsonElement v = rec.remove(k), items = rec.get(key[0]);
            if (items != null && items.isJsonArray()) for (JsonElement i : items.getAsJsonArray()) if (i.isJsonObject()) {
                // "$fresh": a new id for an item that has none (or 0), its own kept otherwise: each saved tool person.
                boolean fresh = v.isJsonPrimitive() && v.getAsString().equals("$fresh");
                if (fresh && !str(i.getAsJsonObject(), key[1]).matches("|0")) continue;
                if (fresh) i.getAsJsonObject().addProperty(key[1], nextId());
                else i.getAsJsonObject().add(key[1], v);
                spread(i.getAsJsonObject());
            }
        }
        return rec;
    }

    /**
     * "moves": field → its value → what the record becomes (a report submitted at state 0 moves to state 1); its values
     * read the parameters, then the record (an approved delay's validity from the record's start to the posted end).
     */
    static JsonObject moves(JsonObject rec, JsonObject route, JsonObject p, String ent) {
        JsonObject moves = route.has("moves") ? route.getAsJsonObject("moves") : new JsonObject();
        for (String f : moves.keySet()) {
            JsonObject next = new JsonObject();
            next.add("set", obj(moves.getAsJsonObject(f), str(rec, f)));
            // A key "list.f=v.….field" writes into the item of the record's list that holds f=v (the 作业后检查 node's checker).
            if (!next.get("set").isJsonNull()) for (Map.Entry<String, JsonElement> e : with(merged(rec, p), next, "set", ent).entrySet()) if (next.getAsJsonObject("set").has(e.getKey())) put(rec, e.getKey(), e.getValue(), p);
        }
        return rec;
    }

    /** "=$x" in a key "list.f=$x.….field": the item's value, the write's value x. */
    static final Pattern ITEM_PARAM = Pattern.compile("=\\$(\\w+)");

    /** Writes a record's field, or where the key is "list.f=v.….field" the field of the item of its list that holds f=v ("$x": value x of seen). */
    static void put(JsonObject rec, String key, JsonElement v, JsonObject seen) {
        Matcher m = ITEM_PARAM.matcher(key);
        StringBuilder k = new StringBuilder();
        while (m.find()) m.appendReplacement(k, Matcher.quoteReplacement("=" + str(seen, m.group(1))));
        key = m.appendTail(k).toString();
        int dot = key.contains("=") ? key.lastIndexOf('.') : -1;
        if ((dot < 0 ? rec : at(rec, key.substring(0, dot))) instanceof JsonObject into) into.add(key.substring(dot + 1), v);
    }

    /** The time now as the platform writes it. */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * The records whose time window ("from", "to": their fields) meets the day "days" after today (the plans of 今日, 0,
     * and of 明日, 1), the ISO week "weeks" after this one (本周 0, 上周 -1), the month "months" after this one, or the
     * window the app asks for ("asked").
     */
    static List<JsonObject> during(List<JsonObject> recs, JsonObject d, JsonObject p) {
        LocalDate today = LocalDate.now(), start = d.has("weeks") ? today.minusDays(today.getDayOfWeek().getValue() - 1).plusWeeks(d.get("weeks").getAsLong())
                : d.has("months") ? today.withDayOfMonth(1).plusMonths(d.get("months").getAsLong()) : today.plusDays(d.has("days") ? d.get("days").getAsLong() : 0);
        LocalDate end = d.has("weeks") ? start.plusWeeks(1) : d.has("months") ? start.plusMonths(1) : start.plusDays(1);
        // Or the window the app asks for (parameters "asked": its first and last time; an empty one leaves that end open).
        JsonArray asked = d.has("asked") ? d.getAsJsonArray("asked") : null;
        String first = asked == null ? start.toString() : str(p, asked.get(0).getAsString()), last = asked == null ? end.toString() : str(p, asked.get(1).getAsString());
        // A month asked (yyyy-MM) is the whole month: 管控环同比's 本月, 上月 and 去年同月.
        // "month": each asked time stands for its whole month (奖励记录's month picked, sent as its first day).
        if (asked != null && d.has("month")) {
            first = first.length() >= 7 ? first.substring(0, 7) : first;
            last = last.length() >= 7 ? last.substring(0, 7) : last;
        }
        if (asked != null && first.matches("\\d{4}-\\d{2}")) first += "-01";
        if (asked != null && last.matches("\\d{4}-\\d{2}")) last = LocalDate.parse(last + "-01").plusMonths(1).minusDays(1) + " 23:59:59";
        Long a = time(first), b = time(last);
        long from0 = a == null ? Long.MIN_VALUE : a, to0 = b == null ? Long.MAX_VALUE : asked == null ? b : b + 1;
        recs.removeIf(r -> {
            Long from = time(str(r, d.get("from").getAsString())), to = time(str(r, d.get("to").getAsString()));
            return from == null || to == null || from >= to0 || to < from0;
        });
        return recs;
    }

    /**
     * Each record with fields worked out at the read from its times ("left": field → time field): the time from now to it,
     * "N天N小时", or 已超时 once it has passed (a task's 剩余时间); field → [a, b]: the whole seconds from its time a to its
     * time b, to now while it has no b (an alarm's 报警时长 while it lasts).
     */
    static List<JsonObject> left(List<JsonObject> recs, JsonObject left) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : recs) {
            JsonObject c = r.deepCopy();
            for (Map.Entry<String, JsonElement> e : left.entrySet()) {
                if (e.getValue().isJsonArray()) {
                    Long a = time(str(r, e.getValue().getAsJsonArray().get(0).getAsString())), b = time(str(r, e.getValue().getAsJsonArray().get(1).getAsString()));
                    if (a != null) c.addProperty(e.getKey(), ((b == null ? System.currentTimeMillis() : b) - a) / 1000);
                    continue;
                }
                Long t = time(str(r, e.getValue().getAsString()));
                long ms = t == null ? 0 : t - System.currentTimeMillis();
                if (t != null) c.addProperty(e.getKey(), ms < 0 ? "已超时" : ms / 86400000 + "天" + ms % 86400000 / 3600000 + "小时");
            }
            out.add(c);
        }
        return out;
    }

    /** The year of a time (its first four digits), the text itself where it starts with none. */
    static String year(String time) {
        return time.replaceFirst("^(\\d{4}).*", "$1");
    }

    /** The year asked (the first four digits of x), this year when none. */
    static String yearAsked(String x) {
        return year(x).matches("\\d{4}") ? year(x) : new SimpleDateFormat("yyyy").format(new Date());
    }

    /** A year moved by the years a key's third part gives ("$year:x:-1": the year before), as it is where none. */
    static String plusYears(String year, String[] x) {
        return x.length > 2 && year.matches("\\d{4}") ? "" + (Integer.parseInt(year) + Integer.parseInt(x[2])) : year;
    }

    /** The three months of quarter q (1-4) of a year as times' leading texts ("2026-10", "2026-11", "2026-12"). */
    static JsonArray quarterMonths(String year, int q) {
        JsonArray months = new JsonArray();
        for (int m = q * 3 - 2; m <= q * 3; m++) months.add(String.format("%s-%02d", year, m));
        return months;
    }

    /** A time as the app writes it ("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", or "HH:mm" of one day) in ms; null for none. */
    static Long time(String t) {
        for (String f : new String[] {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "HH:mm"}) {
            ParsePosition at = new ParsePosition(0);
            Date d = new SimpleDateFormat(f).parse(t, at);
            if (d != null && at.getIndex() == t.length()) return d.getTime();
        }
        return null;
    }

    /** The next id of the server's one counter, which new records and "$fresh" list items share. */
    static int nextId() {
        JsonObject seq = db.getAsJsonObject("seq");
        int id = (seq.has("all") ? seq.get("all").getAsInt() : 0) + 1;
        seq.addProperty("all", id);
        return id;
    }

    /** A new record: a new id (a seed record keeps its own), createTime, and the enterprise and creator of the caller. */
    static JsonObject insert(JsonArray store, JsonObject item, JsonObject user, boolean keepId) {
        JsonObject rec = item.deepCopy();
        int id = keepId && rec.has("id") ? rec.get("id").getAsInt() : nextId();
        // a seed record's own id raises the counter past it
        JsonObject seq = db.getAsJsonObject("seq");
        if (!seq.has("all") || seq.get("all").getAsInt() < id) seq.addProperty("all", id);
        rec.addProperty("id", id);
        String now = now();
        if (!rec.has("createTime")) rec.addProperty("createTime", now);
        if (user != null) {
            if (!rec.has("enterpriseId")) rec.add("enterpriseId", user.get("enterpriseId"));
            madeBy(rec, user);
        }
        store.add(rec);
        return rec;
    }

    /** The caller as the maker of a new record or list item, where it names none itself. */
    static void madeBy(JsonObject o, JsonObject user) {
        if (!o.has("createUserId")) o.add("createUserId", user.get("id"));
        if (!o.has("createUserName")) o.add("createUserName", user.get("userName"));
    }

    /** Removes the records named by "id"/"ids" (comma lists), else the one another …Id parameter names. */
    static JsonObject delete(JsonArray store, JsonObject p, JsonObject route) {
        int removed = 0;
        for (String key : new String[]{"id", "ids"}) {
            for (String id : str(p, key).split(",")) {
                JsonObject rec = byId(store, id.trim());
                if (rec != null && store.remove(rec)) removed++;
            }
        }
        JsonObject rec = removed == 0 ? named(store, p, route) : null;
        if (rec != null && store.remove(rec)) removed++;
        return withObject(envelope(1, "success"), fit(new JsonPrimitive(removed), route.get("object")));
    }

    /**
     * Like/collect: the caller's mark of that type on the record ("from": store and parameter naming it) is made, or
     * taken back when it has one; the record's field for that type ("count": type → field) counts its marks.
     */
    static JsonObject mark(JsonArray marks, JsonObject p, JsonObject user, JsonObject route) {
        JsonObject from = route.getAsJsonObject("from");
        String idParam = from.get("id").getAsString();
        JsonObject marked = byId(store(from.get("store").getAsString() + "@" + str(user, "enterpriseId"), false), str(p, idParam));
        if (marked == null) return envelope(0, "没有找到记录");
        JsonObject mine = null;
        int count = 0;
        for (JsonElement e : marks) {
            JsonObject m = e.getAsJsonObject();
            if (!str(m, idParam).equals(str(p, idParam)) || !str(m, "type").equals(str(p, "type"))) continue;
            if (str(m, "userId").equals(str(user, "id"))) mine = m;
            count++;
        }
        if (mine != null) {
            marks.remove(mine);
            count--;
        } else {
            JsonObject m = marked.deepCopy();
            for (String k : new String[]{idParam, "type"}) m.add(k, p.get(k));
            m.add("userId", user.get("id"));
            m.remove("createTime");
            insert(marks, m, user, true);
            count++;
        }
        JsonElement field = route.getAsJsonObject("count").get(str(p, "type"));
        if (field != null) marked.addProperty(field.getAsString(), count);
        return envelope(1, mine != null ? "已取消" : "操作成功");
    }

    /** A route value that is one item or a list of them, as a list (none: empty). */
    static JsonArray items(JsonElement e) {
        return e == null ? new JsonArray() : e.isJsonArray() ? e.getAsJsonArray() : single(e);
    }

    static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    static JsonObject byId(JsonArray store, String id) {
        if (id.isEmpty()) return null;
        for (JsonElement e : store) if (sameId(str(e.getAsJsonObject(), "id"), id)) return e.getAsJsonObject();
        return null;
    }

    /** Ids agree as text or as numbers ("801" and 801.0, as a bean that keeps an id as a double sends it). */
    static boolean sameId(String a, String b) {
        return a.equals(b) || a.matches("-?[0-9.]+") && b.matches("-?[0-9.]+") && new java.math.BigDecimal(a).compareTo(new java.math.BigDecimal(b)) == 0;
    }

    /**
     * The record a request names: by "id", else (not for a posted record) by another …Id parameter (not a user's,
     * enterprise's or department's) equal to a record's id, its same-named field or the fields "match" gives for it.
     */
    static JsonObject named(JsonArray store, JsonObject p, JsonObject route) {
        JsonObject rec = byId(store, str(p, "id"));
        for (String k : p.keySet()) {
            if (rec != null || !names(k, p, route)) continue;
            for (JsonElement e : store) {
                JsonObject r = e.getAsJsonObject();
                if (rec == null && (sameId(str(r, "id"), str(p, k)) || agrees(p, k, r, route))) rec = r;
            }
        }
        return rec;
    }

    /**
     * Whether a parameter names a record: one the route's "match" maps, or a …Id that is not a person's, enterprise's or
     * department's. A posted record (a JSON body) is named by its own id only: its other …Id fields point elsewhere.
     */
    static boolean names(String k, JsonObject p, JsonObject route) {
        String l = k.toLowerCase();
        if (!skip(k) && !str(p, k).isEmpty() && match(k, route) != null) return true;
        return l.endsWith("id") && !skip(k) && !str(p, k).isEmpty() && !route.has("body")
                && !l.matches(".*(user|enter|organ|org|dept|company|people|person|login).*");
    }

    /** The record a detail path asks for: the one its parameters name (none: "not found"), else the newest that agrees. */
    static JsonObject find(JsonArray store, JsonObject p, JsonObject route) {
        JsonObject rec = named(store, p, route);
        boolean naming = false;
        for (String k : p.keySet()) naming |= names(k, p, route);
        if (rec != null || naming) return rec;
        List<JsonObject> all = filter(store, p, route);
        return all.isEmpty() ? null : all.get(0);
    }

    /**
     * Records that agree with every non-empty parameter whose field they carry (the same-named field, or those the
     * route's "match" names for it), newest first.
     */
    static List<JsonObject> filter(JsonArray store, JsonObject p, JsonObject route) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store) {
            JsonObject r = e.getAsJsonObject();
            boolean keep = true;
            for (String k : p.keySet()) {
                // A route's "where" may give a list of values, one of which the record has.
                boolean anyOf = p.get(k).isJsonArray() && obj(route, "where") != null && route.getAsJsonObject("where").has(k);
                // ... or conditions that one item of the record's list of that name holds (a node the caller dealt with).
                if (p.get(k).isJsonObject() && obj(route, "where") != null && route.getAsJsonObject("where").has(k)) {
                    JsonObject one = new JsonObject();
                    one.add(k, p.get(k));
                    keep &= holds(one, r, p);
                    continue;
                }
                // A time, date, page or search parameter is no filter, unless the route's "where" names it (a year asked).
                if (skip(k) && !(obj(route, "where") != null && route.getAsJsonObject("where").has(k)) || !anyOf && (!p.get(k).isJsonPrimitive() || str(p, k).isEmpty())) continue;
                boolean carried = false, agreed = false;
                for (String f : fields(k, route)) carried |= fieldValues(r, f) != null;
                for (JsonElement v : anyOf ? p.getAsJsonArray(k) : single(p.get(k))) {
                    JsonObject one = new JsonObject();
                    one.add(k, v);
                    agreed |= agrees(one, k, r, route);
                }
                // A parameter the route "need"s: a record without its field is not listed (a score's own dangers).
                if (carried && !agreed || !carried && route != null && route.has("need") && route.getAsJsonArray("need").contains(new JsonPrimitive(k))) keep = false;
            }
            if (keep) out.add(0, r);
        }
        return out;
    }

    /**
     * filter() on the parameters with the route's "where" (with()), or, where "where" is a list of condition objects,
     * the records that any of them keeps (作业审批 lists a ticket to whoever may act on it).
     */
    static List<JsonObject> kept(JsonArray store, JsonObject asked, JsonObject route, String ent) {
        if (!(route.get("where") instanceof JsonArray any)) return filter(store, asked, route);
        List<JsonObject[]> each = new ArrayList<>();
        for (JsonElement w : any) {
            JsonObject r = route.deepCopy();
            r.add("where", w);
            each.add(new JsonObject[] {with(asked, r, "where", ent), r});
        }
        // The caller's own parameters hold too, also where a condition names the same field (a tab's ticket type).
        JsonObject bare = route.deepCopy();
        bare.remove("where");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store) {
            JsonArray one = single(e);
            boolean held = false;
            if (filter(one, asked, bare).isEmpty()) continue;
            for (JsonObject[] w : each) held |= !filter(one, w[0], w[1]).isEmpty();
            if (held) out.add(0, e.getAsJsonObject());
        }
        return out;
    }

    /**
     * The record fields a parameter is compared with: its own name, or the field(s) the route's "match" maps it to
     * (a name, a list of names, or field → parameter value → the field values it stands for).
     */
    static List<String> fields(String k, JsonObject route) {
        JsonElement m = match(k, route);
        List<String> out = new ArrayList<>();
        if (m == null) out.add(k);
        else if (m.isJsonArray()) for (JsonElement f : m.getAsJsonArray()) out.add(f.getAsString());
        else if (m.isJsonObject()) out.addAll(m.getAsJsonObject().keySet());
        else out.add(m.getAsString());
        return out;
    }

    static JsonElement match(String k, JsonObject route) {
        return route != null && route.has("match") ? route.getAsJsonObject("match").get(k) : null;
    }

    /**
     * A parameter agrees with one of its fields: a number by equality (a year with a date of that year), a text by
     * substring (a search). A field
     * "list.field" agrees when any item of the record's list does (a training's trainees).
     */
    static boolean agrees(JsonObject p, String k, JsonObject r, JsonObject route) {
        String v = str(p, k);
        JsonElement m = match(k, route);
        for (String f : fields(k, route)) {
            List<String> haves = fieldValues(r, f);
            if (haves == null) continue;
            JsonElement values = m != null && m.isJsonObject() ? m.getAsJsonObject().getAsJsonObject(f).get(v) : null;
            for (JsonElement want : values == null ? single(new JsonPrimitive(v)) : values.getAsJsonArray()) {
                String w = want.getAsString();
                // A parameter the route names in "search" is found inside the field whatever it holds (作业编号 0201).
                boolean search = route != null && route.has("search") && route.getAsJsonArray("search").contains(new JsonPrimitive(k));
                for (String have : haves) if (w.matches("-?[0-9.]+") && !search ? have.equals(w) || have.matches("-?[0-9.]+") && new java.math.BigDecimal(have).compareTo(new java.math.BigDecimal(w)) == 0 || w.matches("\\d{4}") && have.startsWith(w + "-") : have.contains(w)) return true;
            }
        }
        return false;
    }

    /**
     * The record's values of a field ("list.field": of each item of the record's list), or null where the record
     * carries no such field.
     */
    static List<String> fieldValues(JsonObject r, String f) {
        List<String> out = new ArrayList<>();
        if (r.has(f)) {
            out.add(str(r, f));
            // A comma list of ids ("1001,1002": a meeting's 负责人) holds each of them too.
            if (str(r, f).matches("\\d+(,\\d+)+")) out.addAll(List.of(str(r, f).split(",")));
        } else if (f.contains(".") && r.get(f.split("\\.")[0]) instanceof JsonArray items) {
            for (JsonElement i : items) if (i.isJsonObject()) out.add(str(i.getAsJsonObject(), f.split("\\.", 2)[1]));
        } else if (f.contains(".") && r.get(f.split("\\.")[0]) instanceof JsonObject inner) {
            // "object.field": that field of the record's inner object (a permit's hand-over, its receiver).
            return fieldValues(inner, f.split("\\.", 2)[1]);
        } else return null;
        return out;
    }

    /** Parameters that page, scope or search rather than name a field value. */
    static boolean skip(String k) {
        String l = k.toLowerCase();
        for (String s : PAGE_NO) if (s.equalsIgnoreCase(k)) return true;
        for (String s : PAGE_SIZE) if (s.equalsIgnoreCase(k)) return true;
        return l.equals("token") || l.equals("enterpriseid") || l.equals("enterid") || l.equals("companyid")
                || l.contains("time") || l.contains("date") || l.contains("keyword") || l.startsWith("_");
    }

    static JsonElement list(List<JsonObject> all, JsonObject p, JsonElement shape, JsonObject route) {
        int pageNo = Math.max(1, intParam(p, PAGE_NO, 1)), size = Math.max(1, intParam(p, PAGE_SIZE, Math.max(1, all.size())));
        boolean paged = intParam(p, PAGE_NO, -1) > 0;
        List<JsonObject> page = paged ? all.subList(Math.min(all.size(), (pageNo - 1) * size), Math.min(all.size(), pageNo * size)) : all;
        JsonArray items = new JsonArray();
        for (JsonObject r : page) items.add(flags(r, route, p));
        if (route.has("tree")) items = tree(items, route.getAsJsonObject("tree"));
        if (route.has("group")) items = group(items, route.get("group").getAsString());
        if (route.has("months")) items = months(all, p, route.getAsJsonObject("months"));
        if (shape != null && shape.isJsonPrimitive() && "n".equals(shape.getAsString())) return new JsonPrimitive(all.size());
        String listField = listField(shape, route);
        // One record answered as an object: with none, the route's "empty" where it names one (null: nothing reported today).
        if (listField == null) return fit(shape != null && isObject(shape) ? (items.size() > 0 ? items.get(0) : route.has("empty") ? route.get("empty") : new JsonObject()) : items, shape);
        int pages = (all.size() + size - 1) / size;
        String[] path = listField.split("\\.");
        JsonObject info = new JsonObject();
        info.add(path[path.length - 1], items);
        info.addProperty("total", all.size());
        info.addProperty("pages", pages);
        info.addProperty("pageNum", pageNo);
        info.addProperty("pageSize", size);
        info.addProperty("size", items.size());
        info.addProperty("current", pageNo);
        info.addProperty("isFirstPage", pageNo == 1);
        info.addProperty("isLastPage", pageNo >= pages);
        info.addProperty("hasPreviousPage", pageNo > 1);
        info.addProperty("hasNextPage", pageNo < pages);
        info.addProperty("prePage", pageNo > 1 ? pageNo - 1 : 0);
        info.addProperty("nextPage", pageNo < pages ? pageNo + 1 : 0);
        // A page the answer holds inside an inner object ("listField": "facilityData.list").
        for (int i = path.length - 2; i >= 0; i--) {
            JsonObject outer = new JsonObject();
            outer.add(path[i], info);
            info = outer;
        }
        return fit(info, shape);
    }

    /**
     * Records as a tree ("tree": the record's own code field "id", its parent's code "parent", the list "children"):
     * the records whose parent no record has are the roots.
     */
    static JsonArray tree(JsonArray flat, JsonObject t) {
        String id = t.get("id").getAsString(), parent = t.get("parent").getAsString(), children = t.get("children").getAsString();
        Map<String, JsonObject> byCode = new LinkedHashMap<>();
        for (JsonElement e : flat) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            r.add(children, new JsonArray());
            byCode.put(str(r, id), r);
        }
        JsonArray roots = new JsonArray();
        for (JsonObject r : byCode.values()) {
            JsonObject up = byCode.get(str(r, parent));
            if (up != null && up != r) up.getAsJsonArray(children).add(r);
            else roots.add(r);
        }
        return roots;
    }

    /**
     * The records the caller chose ("in": the store of the choices and their list field of ids), in the chosen order;
     * all of them while the caller has chosen none.
     */
    static List<JsonObject> chosen(List<JsonObject> recs, JsonObject p, JsonObject in, String ent) {
        JsonObject choice = null;
        for (JsonElement e : store(in.get("store").getAsString() + "@" + ent, false)) if (sameId(str(e.getAsJsonObject(), "userId"), str(p, "userId"))) choice = e.getAsJsonObject();
        if (choice == null) return recs;
        JsonElement ids = choice.get(in.get("field").getAsString());
        if (ids != null && ids.isJsonPrimitive()) ids = JsonParser.parseString(ids.getAsString());
        List<JsonObject> out = new ArrayList<>();
        if (ids != null && ids.isJsonArray()) for (JsonElement id : ids.getAsJsonArray()) for (JsonObject r : recs) if (sameId(str(r, "id"), id.getAsString())) out.add(r);
        return out;
    }

    /** Records in one list per distinct value of a field, in the order first seen (the check items of each risk point). */
    static JsonArray group(JsonArray flat, String field) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonElement e : flat) groups.computeIfAbsent(str(e.getAsJsonObject(), field), k -> new JsonArray()).add(e);
        JsonArray out = new JsonArray();
        for (JsonArray g : groups.values()) out.add(g);
        return out;
    }

    /**
     * Monthly counts of the year the app asks for ("months": the record's "date" field, the "field" whose values make a
     * "type", and type → its values, none meaning all records): one item per type with the count of each month; with
     * "by" instead, one item per value of that field of the records, keeping the first one's "keep" fields (a risk
     * point's dangers); with "sum", each month's sum of that field instead of the count (rectification money).
     */
    static JsonArray months(List<JsonObject> recs, JsonObject p, JsonObject m) {
        String[] names = {"january", "february", "march", "april", "may", "june", "july", "august", "september", "october", "november", "december"};
        String year = year(str(p, "year")), date = m.get("date").getAsString();
        JsonArray out = new JsonArray();
        List<List<JsonObject>> sets = new ArrayList<>();
        if (m.has("by")) for (List<JsonObject> g : groups(recs, m.get("by").getAsString(), null).values()) {
            JsonObject item = new JsonObject();
            for (JsonElement k : m.getAsJsonArray("keep")) item.add(k.getAsString(), g.get(0).get(k.getAsString()));
            out.add(item);
            sets.add(g);
        }
        else for (Map.Entry<String, JsonElement> t : m.getAsJsonObject("types").entrySet()) {
            List<JsonObject> typed = new ArrayList<>();
            for (JsonObject r : recs) {
                boolean held = t.getValue().getAsJsonArray().size() == 0;
                for (JsonElement v : t.getValue().getAsJsonArray()) held |= str(r, m.get("field").getAsString()).equals(v.getAsString());
                if (held) typed.add(r);
            }
            JsonObject item = new JsonObject();
            item.addProperty("type", t.getKey());
            out.add(item);
            sets.add(typed);
        }
        // Each month's records counted, or their "sum" summed, as a count's tally does.
        JsonObject each = new JsonObject();
        if (m.has("sum")) each.add("sum", m.get("sum"));
        for (int k = 0; k < sets.size(); k++) {
            List<List<JsonObject>> n = new ArrayList<>();
            for (int i = 0; i < 12; i++) n.add(new ArrayList<>());
            for (JsonObject r : sets.get(k)) {
                String d = str(r, date);
                if (d.matches("\\d{4}-\\d{2}.*") && (year.isEmpty() || d.startsWith(year + "-"))) n.get(Integer.parseInt(d.substring(5, 7)) - 1).add(r);
            }
            for (int i = 0; i < 12; i++) out.get(k).getAsJsonObject().addProperty(names[i], tally(n.get(i), each, p, ""));
        }
        return out;
    }

    /**
     * A row per value of the field "by", each counted among its own records by "counts", the value kept (under "as" where
     * given); with "split", a record counts under each of the values its text lists (a danger's accident types "火灾,触电伤害");
     * with "store", among that store's records holding "where" instead (a department's sub-departments, from the posts);
     * "keep": the first record's fields each row keeps.
     */
    static JsonArray rows(List<JsonObject> recs, JsonObject spec, JsonElement item, JsonObject p, String ent) {
        JsonArray rows = new JsonArray();
        String field = spec.get("by").getAsString(), split = spec.has("split") ? spec.get("split").getAsString() : null;
        if (spec.has("store")) {
            recs = new ArrayList<>();
            for (JsonElement e : store(spec.get("store").getAsString() + "@" + ent, false)) if (holds(spec.getAsJsonObject("where"), e.getAsJsonObject(), p)) recs.add(e.getAsJsonObject());
        }
        for (Map.Entry<String, List<JsonObject>> g : groups(recs, field, split).entrySet()) {
            JsonObject one = count(g.getValue(), item, spec.getAsJsonObject("counts"), p, ent).getAsJsonObject();
            one.add(spec.has("as") ? spec.get("as").getAsString() : field, split != null ? new JsonPrimitive(g.getKey()) : g.getValue().get(0).get(field));
            if (spec.has("keep")) for (JsonElement k : spec.getAsJsonArray("keep")) one.add(k.getAsString(), g.getValue().get(0).get(k.getAsString()));
            rows.add(fit(one, item));
        }
        return rows;
    }

    /**
     * A count answer: the number of records, or an object of counts (nested ones too). A field the route's "counts"
     * names counts the records with the values it gives ({"rectifyState": [1, 4]}: any of them), sums a field
     * ("sum:rectifyMoney"), counts its distinct values ("distinct:createUserId"), or is the percentage of two other
     * fields ("a/b"), or the sum of others ("a+b+c"); other fields named total/all/sum or count/num/cnt count all records, the rest are 0. Text fields
     * get the number as text.
     */
    static JsonElement count(List<JsonObject> recs, JsonElement shape, JsonObject counts, JsonObject p, String ent) {
        // A list of one counted object (the caller's board row), or of a row per value of a field ("by", as below).
        if (counts != null && shape != null && shape.isJsonObject() && "l".equals(shape.getAsJsonObject().get("k").getAsString()) && isObject(shape.getAsJsonObject().get("i"))) {
            return counts.has("by") ? rows(recs, counts, shape.getAsJsonObject().get("i"), p, ent) : single(count(recs, shape.getAsJsonObject().get("i"), counts, p, ent));
        }
        if (shape == null || !isObject(shape)) return fit(new JsonPrimitive(recs.size()), shape);
        JsonObject out = new JsonObject();
        Map<String, java.math.BigDecimal> n = new LinkedHashMap<>();
        JsonObject fields = shape.getAsJsonObject().getAsJsonObject("f");
        for (Map.Entry<String, JsonElement> f : fields.entrySet()) {
            String l = f.getKey().toLowerCase();
            JsonElement spec = counts == null ? null : counts.get(f.getKey());
            if (!f.getValue().isJsonPrimitive() && "l".equals(f.getValue().getAsJsonObject().get("k").getAsString())) {
                JsonArray rows = spec != null && spec.isJsonPrimitive() && spec.getAsString().startsWith("by:") ? by(recs, spec.getAsString().substring(3), f.getValue().getAsJsonObject().get("i")) : new JsonArray();
                if (spec != null && spec.isJsonObject() && spec.getAsJsonObject().has("by")) rows.addAll(rows(recs, spec.getAsJsonObject(), f.getValue().getAsJsonObject().get("i"), p, ent));
                // Rows given in the spec ([{"menuName": …, "mark": {counts}}]): each counted, its other values kept.
                if (spec != null && spec.isJsonArray()) for (JsonElement row : spec.getAsJsonArray()) {
                    JsonObject one = count(recs, f.getValue().getAsJsonObject().get("i"), row.getAsJsonObject(), p, ent).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> v : row.getAsJsonObject().entrySet()) if (!one.has(v.getKey())) one.add(v.getKey(), v.getValue());
                    rows.add(one);
                }
                out.add(f.getKey(), rows);
            } else if (isObject(f.getValue())) {
                // An inner object whose spec has "where" counts only the records that hold it, by the spec's own counts (a ticket type's).
                JsonObject own = spec != null && spec.isJsonObject() && spec.getAsJsonObject().has("where") ? spec.getAsJsonObject() : null;
                List<JsonObject> among = new ArrayList<>();
                for (JsonObject r : recs) if (own == null || holds(own.getAsJsonObject("where"), r, p)) among.add(r);
                out.add(f.getKey(), count(among, f.getValue(), own == null ? counts : own, p, ent));
            } else if (spec != null && spec.isJsonObject() && spec.getAsJsonObject().has("join")) {
                // "join": a field's values among the counted records joined by "," (a training's trainees).
                List<String> values = new ArrayList<>();
                String join = spec.getAsJsonObject().get("join").getAsString();
                for (JsonObject r : recs) if (!str(r, join).isEmpty()) values.add(str(r, join));
                out.addProperty(f.getKey(), String.join(",", values));
            } else if (spec != null && spec.isJsonObject()) {
                n.put(f.getKey(), tally(recs, spec.getAsJsonObject(), p, ent));
            } else if (spec != null && spec.getAsString().startsWith("year:")) {
                // "year:x:-1": the year before the one asked.
                String[] x = spec.getAsString().split(":");
                n.put(f.getKey(), new java.math.BigDecimal(plusYears(yearAsked(str(p, x[1])), x)));
            } else if (spec != null && spec.getAsString().startsWith("size:")) {
                // The number of items of a list the record holds itself (a meeting's attendees), counted on "each".
                JsonElement list = json(at(p, spec.getAsString().substring(5)));
                n.put(f.getKey(), new java.math.BigDecimal(list != null && list.isJsonArray() ? list.getAsJsonArray().size() : 0));
            } else if (spec != null && spec.getAsString().matches("(sum|distinct):.*")) {
                // "sum:f" and "distinct:f" are {"sum": f} and {"distinct": f} over all the records.
                JsonObject all = new JsonObject();
                all.addProperty(spec.getAsString().replaceFirst(":.*", ""), spec.getAsString().replaceFirst("^\\w+:", ""));
                n.put(f.getKey(), tally(recs, all, p, ent));
            } else if (spec == null && l.matches(".*(total|all|sum).*|count|num|cnt")) {
                n.put(f.getKey(), new java.math.BigDecimal(recs.size()));
            } else if (spec == null && f.getValue().getAsString().matches("[na]") || spec == null && l.matches(".*(count|num|cnt|pre|pecent|percent|rate)")) {
                n.put(f.getKey(), java.math.BigDecimal.ZERO);
            }
        }
        // A spec naming no field of the answer is counted only for a rate to divide ("onTime/total").
        if (counts != null) for (Map.Entry<String, JsonElement> e : counts.entrySet()) if (!fields.has(e.getKey()) && e.getValue().isJsonObject()) n.put(e.getKey(), tally(recs, e.getValue().getAsJsonObject(), p, ent));
        for (String k : fields.keySet()) {
            JsonElement spec = counts == null ? null : counts.get(k);
            if (spec == null || !spec.isJsonPrimitive() || !spec.getAsString().matches("[\\w+-]+[/+-][\\w+-]+")) continue;
            if (!spec.getAsString().contains("/")) {
                // The sum of other counts ("dayTask+weekTask+monthTask": the tasks waiting altogether), less those after a
                // "-" ("examUserCount-passCount": who answered but did not pass).
                java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
                for (String a : spec.getAsString().split("(?=[+-])")) sum = a.startsWith("-") ? sum.subtract(n.getOrDefault(a.substring(1), java.math.BigDecimal.ZERO)) : sum.add(n.getOrDefault(a.replace("+", ""), java.math.BigDecimal.ZERO));
                n.put(k, sum);
                continue;
            }
            String[] ab = spec.getAsString().split("/");
            java.math.BigDecimal a = n.getOrDefault(ab[0], java.math.BigDecimal.ZERO), b = n.getOrDefault(ab[1], java.math.BigDecimal.ZERO);
            n.put(k, b.signum() == 0 ? java.math.BigDecimal.ZERO.setScale(2)
                    : a.multiply(new java.math.BigDecimal(100)).divide(b, 2, java.math.RoundingMode.HALF_UP));
        }
        for (Map.Entry<String, java.math.BigDecimal> e : n.entrySet()) if (fields.has(e.getKey())) out.add(e.getKey(), fit(new JsonPrimitive(e.getValue()), fields.get(e.getKey())));
        return out;
    }

    /**
     * The records that hold a count's conditions (a "store" counts that store's records of the enterprise instead of
     * the route's; "any": 1 where one or more hold them, else 0: a dot for a waiting ticket).
     */
    static java.math.BigDecimal tally(List<JsonObject> recs, JsonObject spec, JsonObject p, String ent) {
        JsonObject want = spec.has("any") ? spec.getAsJsonObject("any").deepCopy() : spec.deepCopy();
        // "sum": the field summed over the records holding the conditions instead of their number (a violator's year score).
        // "distinct": the number of different values of a field among them (people, not their answers).
        String sum = want.has("sum") ? want.remove("sum").getAsString() : null, distinct = want.has("distinct") ? want.remove("distinct").getAsString() : null;
        List<JsonObject> among = recs;
        if (want.has("store")) {
            // The store "users": the enterprise's users (those who could have answered).
            String name = want.remove("store").getAsString();
            among = new ArrayList<>();
            for (JsonElement e : name.equals("users") ? users(ent) : store(name + "@" + ent, false)) among.add(e.getAsJsonObject());
        }
        // "during", as a route's: only the records whose time window meets the one asked (a point's tasks of the month picked).
        if (want.has("during")) among = during(new ArrayList<>(among), want.remove("during").getAsJsonObject(), p);
        int c = 0;
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JsonObject r : among) if (holds(want, r, p)) {
            c++;
            if (sum != null && str(r, sum).matches("-?[0-9.]+")) total = total.add(new java.math.BigDecimal(str(r, sum)));
            if (distinct != null && r.has(distinct)) seen.add(str(r, distinct));
        }
        if (distinct != null) return java.math.BigDecimal.valueOf(seen.size());
        return sum != null ? new java.math.BigDecimal(total.stripTrailingZeros().toPlainString()) : java.math.BigDecimal.valueOf(spec.has("any") ? Math.min(c, 1) : c);
    }

    /**
     * One item per distinct value of a field among the records ("by:field", a chart's slices): its number fields named
     * count/num the records with that value, its other fields the first such record's same-named field, else the value.
     */
    static JsonArray by(List<JsonObject> recs, String field, JsonElement item) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> g : groups(recs, field, null).entrySet()) {
            JsonObject one = new JsonObject();
            for (Map.Entry<String, JsonElement> f : item.getAsJsonObject().getAsJsonObject("f").entrySet()) {
                if (f.getValue().isJsonPrimitive() && f.getValue().getAsString().equals("n") && f.getKey().toLowerCase().matches(".*(count|num).*")) one.addProperty(f.getKey(), g.getValue().size());
                else if (g.getValue().get(0).has(f.getKey())) one.add(f.getKey(), g.getValue().get(0).get(f.getKey()));
                else if (f.getValue().isJsonPrimitive() && f.getValue().getAsString().equals("s")) one.addProperty(f.getKey(), g.getKey());
            }
            out.add(fit(one, item));
        }
        return out;
    }

    /** The records by their value of a field, in the order the values come (those without one left out). */
    static Map<String, List<JsonObject>> groups(List<JsonObject> recs, String field, String split) {
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject r : recs) for (String v : split == null ? new String[] {str(r, field)} : str(r, field).split(Pattern.quote(split))) if (!v.isEmpty()) groups.computeIfAbsent(v, k -> new ArrayList<>()).add(r);
        return groups;
    }

    /** Conditions, or a list of condition objects of which any may hold, that the record holds. */
    static boolean anyHolds(JsonElement conditions, JsonObject r, JsonObject p) {
        for (JsonElement c : items(conditions)) if (holds(c.getAsJsonObject(), r, p)) return true;
        return false;
    }

    /** A record has, for every field of the conditions, the value (or one of the values) given; "$x" is parameter x. */
    static boolean holds(JsonObject conditions, JsonObject r, JsonObject p) {
        for (Map.Entry<String, JsonElement> v : conditions.entrySet()) {
            boolean any = false;
            // An object: conditions that one item of the record's list of that name holds.
            if (v.getValue().isJsonObject()) {
                if (r.get(v.getKey()) instanceof JsonArray items) for (JsonElement i : items) any |= i.isJsonObject() && holds(v.getValue().getAsJsonObject(), i.getAsJsonObject(), p);
                if (!any) return false;
                continue;
            }
            for (JsonElement one : items(v.getValue())) {
                JsonObject want = new JsonObject();
                String w = one.getAsString();
                // "$olderThan:N": the record's time is more than N minutes ago (a gas analysis past its validity).
                if (w.startsWith("$olderThan:")) {
                    Long t = time(str(r, v.getKey()));
                    any |= t != null && t < System.currentTimeMillis() - Long.parseLong(w.substring(11)) * 60000;
                    continue;
                }
                // "$atMost:x": the record's number is at most parameter x (a red pack's pass score against the score got).
                if (w.startsWith("$atMost:")) {
                    any |= str(r, v.getKey()).matches("-?[0-9.]+") && str(p, w.substring(8)).matches("-?[0-9.]+")
                            && Double.parseDouble(str(r, v.getKey())) <= Double.parseDouble(str(p, w.substring(8)));
                    continue;
                }
                want.add(v.getKey(), w.startsWith("$year:") ? value(one, p, null) : w.startsWith("$") ? p.get(w.substring(1)) : one);
                any |= !str(want, v.getKey()).isEmpty() && agrees(want, v.getKey(), r, null);
            }
            if (!any) return false;
        }
        return true;
    }

    /**
     * A copy of the record as the caller sees it: its "flags" (answer field, "object.field" in an inner object →
     * conditions, or a list of them where any may hold): 1 where the conditions hold for the caller, else 0; the fields
     * of his own item ("mine"); its nodes by state ("split"); a text by conditions ("words"); a node's fields ("node").
     */
    static JsonObject flags(JsonObject r, JsonObject route, JsonObject p) {
        if (!route.has("flags") && !route.has("mine") && !route.has("split") && !route.has("words") && !route.has("node")) return r;
        JsonObject out = r.deepCopy();
        // "words": answer field → text → conditions (or a list of them): the first text whose conditions hold for the
        // caller, else none (a permit handed over reads 接收中 to its receiver, 转交中 to the others).
        if (route.has("words")) for (Map.Entry<String, JsonElement> w : route.getAsJsonObject("words").entrySet()) {
            out.remove(w.getKey());
            for (Map.Entry<String, JsonElement> t : w.getValue().getAsJsonObject().entrySet()) {
                if (anyHolds(t.getValue(), r, p)) {
                    out.addProperty(w.getKey(), t.getKey());
                    break;
                }
            }
        }
        // "node": answer field → a path in the record ("list.f=v.field": of the first item of its list holding f=v), read
        // where it leads to a value (the step a permit waits on: its name and id on the list's row).
        if (route.has("node")) for (Map.Entry<String, JsonElement> f : route.getAsJsonObject("node").entrySet()) {
            JsonElement v = at(r, f.getValue().getAsString());
            if (v != null) out.add(f.getKey(), v);
        }
        // The nodes of the record's list answered by their state ("split": the "list", the node's field "by", each
        // state → its answer field): the node waiting now, and those done.
        if (route.has("split")) {
            JsonObject sp = route.getAsJsonObject("split");
            for (Map.Entry<String, JsonElement> e : sp.getAsJsonObject("into").entrySet()) {
                JsonArray nodes = new JsonArray();
                // "field": the answer takes that inner list of the nodes instead of the nodes (a waiting step's tasks).
                if (r.get(sp.get("list").getAsString()) instanceof JsonArray all) for (JsonElement n : all) if (n.isJsonObject() && str(n.getAsJsonObject(), sp.get("by").getAsString()).equals(e.getKey()) && (!sp.has("where") || holds(sp.getAsJsonObject("where"), n.getAsJsonObject(), p))) {
                    if (!sp.has("field")) nodes.add(n);
                    else if (json(n.getAsJsonObject().get(sp.get("field").getAsString())) instanceof JsonArray inner) nodes.addAll(inner);
                }
                out.add(e.getValue().getAsString(), nodes);
            }
        }
        if (route.has("flags")) for (Map.Entry<String, JsonElement> f : route.getAsJsonObject("flags").entrySet()) {
            String[] path = f.getKey().split("\\.", 2);
            if (path.length == 2 && obj(out, path[0]) == null) out.add(path[0], new JsonObject());
            (path.length == 2 ? out.getAsJsonObject(path[0]) : out).addProperty(path[path.length - 1], anyHolds(f.getValue(), r, p) ? 1 : 0);
        }
        if (route.has("mine")) {
            JsonObject m = route.getAsJsonObject("mine");
            List<JsonObject> own = ownItems(r, m, str(p, m.get("by").getAsString()));
            JsonObject mine = own.isEmpty() ? null : own.get(own.size() - 1);
            for (JsonElement f : m.getAsJsonArray("fields")) {
                out.remove(f.getAsString());
                if (mine != null && mine.has(f.getAsString())) out.add(f.getAsString(), mine.get(f.getAsString()));
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- shapes

    static boolean isObject(JsonElement shape) {
        return shape.isJsonObject() && "o".equals(shape.getAsJsonObject().get("k").getAsString());
    }

    /** The list field a route's records go into: the one it names ("listField"), else its shape's. */
    static String listField(JsonElement shape, JsonObject route) {
        return route.has("listField") ? route.get("listField").getAsString() : listField(shape);
    }

    /** The list field of an object shape (PageInfo "list", or "records", "rows", …), or null. */
    static String listField(JsonElement shape) {
        if (shape == null || !isObject(shape)) return null;
        JsonObject f = shape.getAsJsonObject().getAsJsonObject("f");
        for (String name : new String[]{"list", "records", "rows", "data"}) {
            if (f.has(name) && f.get(name).isJsonObject() && "l".equals(f.getAsJsonObject(name).get("k").getAsString())) return name;
        }
        for (Map.Entry<String, JsonElement> e : f.entrySet()) {
            if (e.getValue().isJsonObject() && "l".equals(e.getValue().getAsJsonObject().get("k").getAsString())) return e.getKey();
        }
        return null;
    }

    /**
     * A value in the type the bean declares: "n" number, "i" whole number (rounded half up), "s" string, "b" boolean, "a"/"o" any,
     * {k:l,i:item} list, {k:o,f:{field:shape}} object (undeclared fields dropped). null means no value.
     */
    static JsonElement fit(JsonElement v, JsonElement shape) {
        if (v == null || v.isJsonNull()) return JsonNull.INSTANCE;
        if (shape == null || shape.isJsonNull()) return v;
        if (shape.isJsonPrimitive()) {
            String k = shape.getAsString();
            if (k.equals("none")) return JsonNull.INSTANCE;
            if (k.equals("s")) return new JsonPrimitive(v.isJsonPrimitive() ? v.getAsString() : GSON.toJson(v));
            if (k.equals("n") || k.equals("i")) {
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isBoolean()) return new JsonPrimitive(v.getAsBoolean() ? 1 : 0);
                try {
                    java.math.BigDecimal n = v.isJsonPrimitive() ? new java.math.BigDecimal(v.getAsString().trim()) : null;
                    return n == null ? JsonNull.INSTANCE : new JsonPrimitive(k.equals("i") ? n.setScale(0, java.math.RoundingMode.HALF_UP) : n);
                } catch (NumberFormatException e) {
                    return JsonNull.INSTANCE;
                }
            }
            if (k.equals("b")) {
                if (!v.isJsonPrimitive()) return JsonNull.INSTANCE;
                String s = v.getAsString();
                return new JsonPrimitive(s.equals("true") || (!s.equals("0") && s.matches("-?[0-9.]+")));
            }
            if (k.equals("o") && !v.isJsonObject()) return JsonNull.INSTANCE;
            return v;
        }
        JsonObject sh = shape.getAsJsonObject();
        if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
            String s = v.getAsString().trim();
            if (s.startsWith("[") || s.startsWith("{")) {
                try {
                    v = JsonParser.parseString(s);
                } catch (RuntimeException e) {
                    return JsonNull.INSTANCE;
                }
            }
        }
        if ("l".equals(sh.get("k").getAsString())) {
            JsonArray src = new JsonArray(), out = new JsonArray();
            if (v.isJsonArray()) src = v.getAsJsonArray();
            else if (v.isJsonPrimitive() && !v.getAsString().isEmpty()) for (String s : v.getAsString().split(",")) src.add(s);
            else if (v.isJsonObject()) src.add(v);
            for (JsonElement e : src) {
                JsonElement f = fit(e, sh.get("i"));
                if (!f.isJsonNull()) out.add(f);
            }
            return out;
        }
        // One object where a list is given: its first item (the node waiting now).
        if (v.isJsonArray() && v.getAsJsonArray().size() > 0) v = v.getAsJsonArray().get(0);
        if (!v.isJsonObject()) return JsonNull.INSTANCE;
        JsonObject out = new JsonObject(), fields = sh.getAsJsonObject("f");
        for (Map.Entry<String, JsonElement> e : v.getAsJsonObject().entrySet()) {
            if (!fields.has(e.getKey())) continue;
            JsonElement f = fit(e.getValue(), fields.get(e.getKey()));
            if (!f.isJsonNull()) out.add(e.getKey(), f);
        }
        // Lists and nested objects the record lacks come back empty rather than null, as a server fills them.
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            if (out.has(e.getKey()) || !e.getValue().isJsonObject()) continue;
            boolean list = "l".equals(e.getValue().getAsJsonObject().get("k").getAsString());
            out.add(e.getKey(), list ? new JsonArray() : fit(new JsonObject(), e.getValue()));
        }
        return out;
    }

    // ---------------------------------------------------------------- Qiniu

    /** An upload token in Qiniu's form access-key:sign:base64(policy), remembered for the upload form. */
    static JsonObject uploadToken() {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", "platform-stub");
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        Base64.Encoder b64 = Base64.getUrlEncoder();
        String token = "stub-ak:" + b64.encodeToString(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8)) + ":"
                + b64.encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
        db.getAsJsonObject("uploadTokens").addProperty(token, true);
        return envelope(1, token);
    }

    /** The Qiniu zone answer: every upload host list points at upload.qiniup.com (mapped to this machine). */
    static JsonObject zone() {
        JsonObject up = new JsonObject();
        for (String k : new String[]{"acc", "src", "old_acc", "old_src"}) {
            JsonObject hosts = new JsonObject();
            JsonArray main = new JsonArray();
            main.add("upload.qiniup.com");
            hosts.add("main", main);
            hosts.add("backup", new JsonArray());
            up.add(k, hosts);
        }
        JsonObject out = new JsonObject();
        out.addProperty("ttl", 86400);
        out.add("up", up);
        return out;
    }

    /** The Qiniu form upload: multipart fields token, key and file; answers {key, hash}. */
    static int upload(HttpExchange ex, byte[] body, String type) throws Exception {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        String fileName = "";
        byte[] boundary = ("--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1")).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, boundary, 0);
        while (at >= 0) {
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), at);
            int next = indexOf(body, boundary, at + boundary.length);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, at, headEnd - at, StandardCharsets.UTF_8);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[;\\s]name=\"([^\"]*)\"").matcher(head);
            String name = m.find() ? m.group(1) : "";
            if (head.contains("filename=\"")) fileName = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
            parts.put(name, java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2));
            at = next;
        }
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : "";
        ex.getResponseHeaders().add("X-Reqid", UUID.randomUUID().toString());
        JsonObject out = new JsonObject();
        int status;
        synchronized (db) {
            if (!db.getAsJsonObject("uploadTokens").has(token) || !parts.containsKey("file")) {
                status = 401;
                out.addProperty("error", "bad token or no file");
            } else {
                byte[] data = parts.get("file");
                String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : hash(data);
                putFile(key, data, fileName);
                out.addProperty("key", key);
                out.addProperty("hash", hash(data));
                status = 200;
                save();
            }
        }
        send(ex, status, "application/json", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        return status;
    }

    static void putFile(String key, byte[] data, String fileName) throws IOException {
        JsonObject files = db.getAsJsonObject("files");
        String stored = dataDir == null ? Base64.getEncoder().encodeToString(data) : null;
        if (dataDir != null) {
            File f = new File(new File(dataDir, "files"), hash(key.getBytes(StandardCharsets.UTF_8)));
            Files.write(f.toPath(), data);
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("name", fileName);
        meta.addProperty("data", stored);
        files.add(key, meta);
    }

    static int serveFile(HttpExchange ex, String key) throws IOException {
        JsonObject meta;
        synchronized (db) {
            meta = obj(db.getAsJsonObject("files"), key);
        }
        // A document the platform's back office published (seed.json "files": key → a file of this checkout; a "*" in a key
        // stands for any text, "qr:text" a QR code of the text, its "*" that text: a meeting's sign-in code).
        JsonElement published = seed.has("files") ? seed.getAsJsonObject("files").get(key) : null;
        if (published == null && seed.has("files")) for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("files").entrySet()) {
            String[] around = e.getKey().split("\\*", -1);
            if (around.length == 2 && key.startsWith(around[0]) && key.endsWith(around[1]) && key.length() > around[0].length() + around[1].length()) {
                published = new JsonPrimitive(e.getValue().getAsString().replace("*", key.substring(around[0].length(), key.length() - around[1].length())));
            }
        }
        if (meta == null && published == null) {
            send(ex, 404, "application/json", GSON.toJson(envelope(0, "no such path")).getBytes(StandardCharsets.UTF_8));
            return 404;
        }
        byte[] data = meta == null && published.getAsString().startsWith("qr:") ? qr(published.getAsString().substring(3))
                : meta == null ? Files.readAllBytes(new File(published.getAsString()).toPath())
                : meta.get("data").isJsonNull()
                ? Files.readAllBytes(new File(new File(dataDir, "files"), hash(key.getBytes(StandardCharsets.UTF_8))).toPath())
                : Base64.getDecoder().decode(meta.get("data").getAsString());
        String mime = java.net.URLConnection.guessContentTypeFromName(key);
        send(ex, 200, mime == null ? "application/octet-stream" : mime, data);
        return 200;
    }

    /** A QR code of a text as a PNG (zxing's encoder), 8 pixels a module. */
    static byte[] qr(String text) throws IOException {
        BitMatrix code;
        try {
            code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0);
        } catch (WriterException e) {
            throw new IOException(e);
        }
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(code.getWidth() * 8, code.getHeight() * 8, java.awt.image.BufferedImage.TYPE_BYTE_BINARY);
        for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, code.get(x / 8, y / 8) ? 0 : 0xFFFFFF);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", png);
        return png.toByteArray();
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject envelope(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    static JsonObject withObject(JsonObject envelope, JsonElement object) {
        envelope.add("object", object);
        return envelope;
    }

    static JsonObject obj(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : null;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int intParam(JsonObject p, String[] names, int fallback) {
        for (String n : names) {
            try {
                if (!str(p, n).isEmpty()) return Integer.parseInt(str(p, n));
            } catch (NumberFormatException ignored) {
            }
        }
        return fallback;
    }

    static String hash(byte[] data) throws IOException {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(data)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    static void save() throws IOException {
        if (dataDir == null) return;
        File tmp = new File(dataDir, "db.json.tmp");
        Files.write(tmp.toPath(), GSON.toJson(db).getBytes(StandardCharsets.UTF_8));
        Files.move(tmp.toPath(), new File(dataDir, "db.json").toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }
}
