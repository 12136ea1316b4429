package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the servers that app/network/ApiService calls, which can't be had here: the image
 * API at R.string.base_endpoint (plain HTTP on 127.0.0.1:8765) and, over HTTPS on 127.0.0.1:443,
 * the absolute hosts services.partner.example (token and transaction records), ipinfo.io (the
 * country) and assets.studio.example (the catalogues). The JVM that runs the app maps those hosts
 * to 127.0.0.1 (-Djdk.net.hosts.file=stubs/target/tls/hosts) and trusts this server's key, made
 * at build time (-Djavax.net.ssl.trustStore=stubs/target/tls/truststore.p12, password changeit).
 *
 * Every answer is computed from the request (see ImageOps): erase and inpaintSD fill the masked
 * pixels from their surroundings, auto_suggest finds the image's regions, rmbg, sky and passport
 * make a mask or cut-out by colour and region rules, enhance upscales by the zoom factor asked
 * and gives a face for each person passport would find,
 * restore, restyle and imagen transform the image by the style asked, video/generate encodes a
 * cross-fade from the input to the result. These are plain stand-ins for the real service's
 * models: no learned model is run. The catalogues are data files (stubs/server/catalogue/*.json)
 * whose items point at plain placeholder images this server draws (GET /placeholder/...).
 * Result images are kept in memory and served at GET /files/ID (what fetchUrl and the image
 * loaders download); sessions of erase and magic fill are kept in memory too.
 *
 * A request the app's callers can't have meant (an image part missing or not an image, an
 * unknown session, style or file) gets HTTP 4xx and {"error": text, "error_code": 1000 + status},
 * e.g. 400 gives error_code 1400; a failure inside gives 500 and error_code 1500.
 */
public final class ImageApiServer {
    public static final String HOST = "127.0.0.1";
    public static final int HTTP_PORT = Integer.getInteger("stubs.http.port", 8765);
    public static final int HTTPS_PORT = Integer.getInteger("stubs.https.port", 443);
    /** Password of the key store on the class path and of target/tls/truststore.p12. */
    public static final String TLS_PASSWORD = "changeit";

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final int MAX_BODY = 64 << 20;
    private static final int MAX_PIXELS = 40_000_000;

    private static HttpServer http;
    private static HttpsServer https;
    private static ExecutorService executor;

    private static final AtomicLong ids = new AtomicLong();
    private static final Map<String, Stored> files = lru(400);
    private static final Map<String, BufferedImage> sessions = lru(100);
    private static final Map<String, Inpaint> inpaints = lru(50);
    private static final Map<String, List<Map<String, String>>> records = new HashMap<>();
    private static final Map<String, byte[]> placeholders = new HashMap<>();

    private ImageApiServer() {
    }

    // ---- public API ---------------------------------------------------------------------------

    /** Starts both servers; does nothing when they already run. */
    public static synchronized void start() throws IOException {
        if (http != null) return;
        System.setProperty("java.awt.headless", "true");
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "image-api-stand-in");
            t.setDaemon(true);
            return t;
        });
        HttpServer plain = HttpServer.create(new InetSocketAddress(HOST, HTTP_PORT), 50);
        plain.createContext("/", ex -> serve(ex, false));
        plain.setExecutor(executor);
        HttpsServer secure;
        try {
            secure = HttpsServer.create(new InetSocketAddress(HOST, HTTPS_PORT), 50);
            secure.setHttpsConfigurator(new HttpsConfigurator(tlsContext()));
        } catch (IOException | RuntimeException e) {
            plain.stop(0);
            executor.shutdownNow();
            throw e;
        }
        secure.createContext("/", ex -> serve(ex, true));
        secure.setExecutor(executor);
        plain.start();
        secure.start();
        http = plain;
        https = secure;
    }

    /** Stops both servers and forgets their files, sessions and records; does nothing when stopped. */
    public static synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        https.stop(0);
        executor.shutdownNow();
        http = null;
        https = null;
        files.clear();
        sessions.clear();
        inpaints.clear();
        records.clear();
    }

    /** The base endpoint this server answers: http://127.0.0.1:8765/ */
    public static String baseUrl() {
        return "http://" + HOST + ":" + HTTP_PORT + "/";
    }

    /** The form fields of each request recorded so far: "register_token" or "transaction". */
    public static synchronized List<Map<String, String>> recorded(String name) {
        return new ArrayList<>(records.getOrDefault(name, Collections.emptyList()));
    }

    public static void main(String[] args) throws Exception {
        start();
        Runtime.getRuntime().addShutdownHook(new Thread(ImageApiServer::stop));
        System.out.println("Image API stand-in: " + baseUrl() + " and https://" + HOST + ":" + HTTPS_PORT
                + "/ (services.partner.example, ipinfo.io, assets.studio.example)");
        Thread.currentThread().join();
    }

    // ---- routing ------------------------------------------------------------------------------

    private interface Handler {
        Object handle(Call c) throws Exception;
    }

    private static final Map<String, Handler> ROUTES = new HashMap<>();

    static {
        // the image API, at the base endpoint
        ROUTES.put("POST /api/object_removal/v7/auto_suggest", ImageApiServer::autoSuggest);
        ROUTES.put("POST /api/object_removal/v6/erase", ImageApiServer::erase);
        ROUTES.put("POST /api/inpaintSD/v1", ImageApiServer::inpaintSd);
        ROUTES.put("POST /api/rmbg/v1", ImageApiServer::removeBackground);
        ROUTES.put("POST /api/sky/v1", ImageApiServer::sky);
        ROUTES.put("POST /api/enhance/v2", c -> enhance(c, false));
        ROUTES.put("POST /api/enhance/v2/pro", c -> enhance(c, true));
        ROUTES.put("POST /api/passport/v1", ImageApiServer::passport);
        ROUTES.put("POST /api/restore/v1", ImageApiServer::restore);
        ROUTES.put("POST /api/restyle/v1", c -> styled(c, "restyle"));
        ROUTES.put("POST /api/imagen/v1", c -> styled(c, "imagen"));
        ROUTES.put("POST /api/video/v1/generate", ImageApiServer::video);
        // the absolute hosts, over HTTPS
        ROUTES.put("POST services.partner.example/api/apps/register_token.php", ImageApiServer::registerToken);
        ROUTES.put("POST services.partner.example/api/apps/transaction.php", ImageApiServer::transaction);
        ROUTES.put("GET ipinfo.io/json", ImageApiServer::ipInfo);
        ROUTES.put("GET assets.studio.example/stickers/stickers.json", c -> catalogue("stickers"));
        ROUTES.put("GET assets.studio.example/restyle/styles.json", c -> catalogue("restyle_styles"));
        ROUTES.put("GET assets.studio.example/imagen/styles.json", c -> catalogue("imagen_styles"));
        ROUTES.put("GET assets.studio.example/skywizard/backgrounds.json", c -> catalogue("sky_backgrounds"));
        ROUTES.put("GET assets.studio.example/removebg/backgrounds.json", c -> catalogue("removebg_backgrounds"));
    }

    private static void serve(HttpExchange ex, boolean secure) {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        try {
            Call call = new Call(ex);
            Object result;
            if (!secure && method.equals("GET") && path.startsWith("/files/")) {
                result = file(path.substring("/files/".length()));
            } else if (!secure && method.equals("GET") && path.startsWith("/placeholder/")) {
                result = placeholder(path.substring("/placeholder/".length()));
            } else {
                String host = secure ? hostOf(ex) : "";
                Handler handler = ROUTES.get(method + " " + host + path);
                if (handler == null) {
                    throw new ApiError(404, "no such endpoint: " + method + " " + host + path);
                }
                result = handler.handle(call);
            }
            if (result instanceof Stored) {
                out = ((Stored) result).data;
                type = ((Stored) result).type;
            } else {
                out = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            status = e.status;
            out = error(e.status, e.getMessage());
        } catch (Exception | Error e) {
            e.printStackTrace();
            status = 500;
            out = error(500, "stand-in failed: " + e);
        }
        System.out.println("[image-api] " + method + " " + (secure ? hostOf(ex) : "") + path + " -> " + status);
        try (OutputStream body = ex.getResponseBody()) {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            body.write(out);
        } catch (IOException e) {
            // the client went away
        } finally {
            ex.close();
        }
    }

    private static byte[] error(int status, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("error", message);
        body.put("error_code", 1000 + status);
        return GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
    }

    private static String hostOf(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null) return "";
        int colon = host.indexOf(':');
        return (colon < 0 ? host : host.substring(0, colon)).toLowerCase(Locale.ROOT);
    }

    // ---- the image API ------------------------------------------------------------------------

    /** Regions of the preview image (or of the session's), with their boxes and masks. */
    private static Object autoSuggest(Call c) {
        BufferedImage img = c.optionalImage("original_preview_image");
        String sessionId = c.field("session_id");
        if (img != null) {
            sessionId = newSession(img);
        } else if (sessionId != null) {
            img = session(sessionId);
        } else {
            throw new ApiError(400, "original_preview_image is required when there is no session_id");
        }
        int w = img.getWidth();
        int h = img.getHeight();
        List<ImageOps.Region> regions = new ArrayList<>();
        for (ImageOps.Region r : ImageOps.components(ImageOps.foreground(img), w, h)) {
            if (r.area >= Math.max(64, w * h / 300) && regions.size() < 12) regions.add(r);
        }
        ImageOps.countSkin(regions, img);
        List<Object> objects = new ArrayList<>();
        List<String> suggested = new ArrayList<>();
        for (int i = 0; i < regions.size(); i++) {
            ImageOps.Region r = regions.get(i);
            String maskId = String.valueOf(i + 1);
            objects.add(obj(
                    "mask_id", maskId,
                    "type", r.isPerson() ? "person" : "other",
                    "box", List.of((float) r.left, (float) r.top, (float) r.right, (float) r.bottom),
                    "mask", Base64.getEncoder().encodeToString(ImageOps.png(ImageOps.maskImage(r.mask, r.width(), r.height())))));
            // Small objects that are not people are suggested for removal.
            if (!r.isPerson() && r.area * 20 < w * h) suggested.add(maskId);
        }
        return obj("event_id", newId("evt"), "session_id", sessionId,
                "detected_objects", objects, "suggest_object_ids", suggested);
    }

    /**
     * Fills the union of mask_base, mask_brush and mask_objects (grown by 3 pixels) on the
     * session's original image, so an undo, which sends the older mask_base, gives the older
     * result back. The answer's mask is that union.
     */
    private static Object erase(Call c) {
        BufferedImage upload = c.optionalImage("original_preview_image");
        String sessionId = c.field("session_id");
        String original = c.field("original_session_id");
        BufferedImage img;
        if (upload != null) {
            sessionId = newSession(upload);
            img = upload;
        } else if (sessionId != null) {
            img = session(sessionId);
        } else if (original != null) {
            sessionId = original;
            img = session(original);
        } else {
            throw new ApiError(400, "original_preview_image is required when there is no session_id");
        }
        int w = img.getWidth();
        int h = img.getHeight();
        boolean[] mask = new boolean[w * h];
        for (String part : new String[]{"mask_base", "mask_brush"}) {
            BufferedImage m = c.optionalImage(part);
            if (m != null) ImageOps.or(mask, ImageOps.readMask(m, w, h));
        }
        String objects = c.field("mask_objects");
        if (objects != null) {
            JsonArray list;
            try {
                list = JsonParser.parseString(objects).getAsJsonArray();
            } catch (RuntimeException e) {
                throw new ApiError(400, "mask_objects is not a JSON array");
            }
            for (JsonElement e : list) {
                JsonObject o = e.getAsJsonObject();
                JsonArray box = o.has("box") && o.get("box").isJsonArray() ? o.getAsJsonArray("box") : null;
                BufferedImage m = o.has("mask") && !o.get("mask").isJsonNull() ? imageFromText(o.get("mask").getAsString()) : null;
                if (box == null || box.size() < 4 || m == null) {
                    throw new ApiError(400, "each of mask_objects needs a box [left, top, right, bottom] and a mask image");
                }
                ImageOps.addMask(mask, w, h, m, box.get(0).getAsInt(), box.get(1).getAsInt(), box.get(2).getAsInt(), box.get(3).getAsInt());
            }
        }
        if (ImageOps.count(mask) == 0) throw new ApiError(400, "nothing to erase: mask_base, mask_brush and mask_objects mark no pixel");
        mask = ImageOps.dilate(mask, w, h, 3);
        int marked = ImageOps.count(mask);
        String imageId = store(ImageOps.png(ImageOps.fill(img, mask, false, 0)), "png");
        String maskId = store(ImageOps.png(ImageOps.maskImage(mask, w, h)), "png");
        return obj("session_id", sessionId, "event_id", newId("evt"),
                "edited_image", obj("image_id", imageId, "image", url(imageId), "mask", url(maskId)),
                // A large hole is where the plain fill is weakest: magic fill is suggested then.
                "suggest_inpaint_sd", marked * 50 >= w * h);
    }

    /**
     * Magic fill: fills mask_brush on image with texture from around it. A session_id (from an
     * earlier answer) fills the same image and mask again with another seed.
     */
    private static Object inpaintSd(Call c) {
        String sessionId = c.field("session_id");
        Inpaint job;
        synchronized (ImageApiServer.class) {
            job = sessionId == null ? null : inpaints.get(sessionId);
        }
        if (sessionId != null) {
            if (job == null) throw new ApiError(404, "unknown session_id " + sessionId);
            job.round++;
        } else {
            BufferedImage img = c.image("image");
            BufferedImage m = c.optionalImage("mask_brush");
            if (m == null) throw new ApiError(400, "mask_brush is required when there is no session_id");
            boolean[] mask = ImageOps.readMask(m, img.getWidth(), img.getHeight());
            if (ImageOps.count(mask) == 0) throw new ApiError(400, "mask_brush marks no pixel");
            job = new Inpaint(img, ImageOps.dilate(mask, img.getWidth(), img.getHeight(), 3));
            sessionId = newId("inp");
            synchronized (ImageApiServer.class) {
                inpaints.put(sessionId, job);
            }
        }
        BufferedImage result = ImageOps.fill(job.image, job.mask, true, sessionId.hashCode() * 31L + job.round);
        String imageId = store(ImageOps.png(result), "png");
        String maskId = store(ImageOps.png(ImageOps.maskImage(job.mask, result.getWidth(), result.getHeight())), "png");
        return obj("session_id", sessionId, "result_session_id", newSession(result), "event_id", newId("evt"),
                "image_id", imageId, "image", url(imageId), "mask", url(maskId));
    }

    /** Mask (opaque foreground, clear background) and cut-out of the uploaded image. */
    private static Object removeBackground(Call c) {
        BufferedImage img = c.anyImage("input_image", "image", "file");
        boolean[] fg = ImageOps.foreground(img);
        String maskId = store(ImageOps.png(ImageOps.maskImage(fg, img.getWidth(), img.getHeight())), "png");
        String cutId = store(ImageOps.png(ImageOps.cutOut(img, fg)), "png");
        return obj("image_id", c.storedUpload(), "mask", url(maskId), "output_image", url(cutId));
    }

    /** Sky mask: clear where the sky is, opaque elsewhere; null when there is no sky. */
    private static Object sky(Call c) {
        BufferedImage img = c.image("input_image");
        int w = img.getWidth();
        int h = img.getHeight();
        boolean[] sky = ImageOps.sky(img);
        if (ImageOps.count(sky) * 200 < w * h) return obj("mask", null);
        boolean[] rest = new boolean[sky.length];
        for (int i = 0; i < sky.length; i++) rest[i] = !sky[i];
        return obj("mask", url(store(ImageOps.png(ImageOps.maskImage(rest, w, h)), "png")));
    }

    /**
     * Upscaled by zoom_factor; pro restores (denoise, levels) before upscaling. Each person that
     * passport would find has a face: the top of the person, as tall as they are wide, its box
     * [x, y, width, height] in the output image's pixels (the upload's times zoom_factor), with one
     * enhanced crop per face model (upscaled; restored and upscaled).
     */
    private static Object enhance(Call c, boolean pro) {
        String zoomText = c.field("zoom_factor");
        double zoom;
        try {
            zoom = Double.parseDouble(zoomText);
        } catch (RuntimeException e) {
            throw new ApiError(400, "zoom_factor is required, a number from 1 to 8");
        }
        if (!(zoom >= 1 && zoom <= 8)) throw new ApiError(400, "zoom_factor must be from 1 to 8");
        BufferedImage img = c.image("input_image");
        int w = (int) Math.round(img.getWidth() * zoom);
        int h = (int) Math.round(img.getHeight() * zoom);
        if ((long) w * h > MAX_PIXELS) throw new ApiError(400, "the enhanced image would exceed " + MAX_PIXELS + " pixels");
        String id = store(ImageOps.png(ImageOps.upscale(pro ? ImageOps.restore(img) : img, w, h)), "png");
        List<Object> faces = new ArrayList<>();
        for (ImageOps.Region p : ImageOps.people(img)) {
            int side = Math.min(p.width(), p.height());
            BufferedImage face = img.getSubimage(p.left, p.top, p.width(), side);
            int fw = (int) Math.round(p.width() * zoom);
            int fh = (int) Math.round(side * zoom);
            List<Object> box = List.of((int) Math.round(p.left * zoom), (int) Math.round(p.top * zoom), fw, fh);
            faces.add(obj("face_id", faces.size(), "box", box, "faces", List.of(
                    url(store(ImageOps.png(ImageOps.upscale(face, fw, fh)), "png")),
                    url(store(ImageOps.png(ImageOps.upscale(ImageOps.restore(face), fw, fh)), "png")))));
        }
        return obj("output_images", List.of(url(id)), "faces", faces, "num_face_models", 2, "num_total_faces", faces.size());
    }

    /** The person's cut-out, cropped around them; "" when no region has enough skin. */
    private static Object passport(Call c) {
        BufferedImage img = c.image("input_image");
        int w = img.getWidth();
        int h = img.getHeight();
        List<ImageOps.Region> people = ImageOps.people(img);
        if (people.isEmpty()) return obj("output_image", "");
        ImageOps.Region person = people.get(0);
        boolean[] only = new boolean[w * h];
        for (int y = person.top; y < person.bottom; y++)
            for (int x = person.left; x < person.right; x++)
                only[y * w + x] = person.mask[(y - person.top) * person.width() + (x - person.left)];
        int mx = person.width() / 10;
        int my = person.height() / 10;
        int left = Math.max(0, person.left - mx);
        int top = Math.max(0, person.top - my);
        BufferedImage cut = ImageOps.cutOut(img, only).getSubimage(left, top,
                Math.min(w, person.right + mx) - left, Math.min(h, person.bottom) - top);
        return obj("output_image", url(store(ImageOps.png(cut), "png")));
    }

    private static Object restore(Call c) {
        BufferedImage img = c.image("input_image");
        String outId = store(ImageOps.png(ImageOps.restore(img)), "png");
        return obj("image_id", c.storedUpload(), "output_image", obj("image_id", outId, "image", url(outId)));
    }

    /**
     * restyle and imagen: the image in the style asked, which must be in that catalogue. restyle
     * answers output_image as the result's URL, imagen as {image_id, image} (a video is made from
     * its id).
     */
    private static Object styled(Call c, String catalogue) {
        BufferedImage img = c.anyImage("input_image", "image", "file");
        String style = c.field("style") != null ? c.field("style") : c.field("style_id");
        if (style == null) throw new ApiError(400, "style is required");
        if (!styleIds(catalogue + "_styles").contains(style)) {
            throw new ApiError(400, "unknown style " + style + " (see " + catalogue + "/styles.json)");
        }
        String outId = store(ImageOps.png(ImageOps.style(img, style)), "png");
        Object output = catalogue.equals("restyle") ? url(outId) : obj("image_id", outId, "image", url(outId));
        return obj("image_id", c.storedUpload(), "style", style, "output_image", output);
    }

    /** An MP4 cross-fading from image_id to output_image_id (ids this server gave out). */
    private static Object video(Call c) throws IOException {
        String from = c.field("image_id");
        String to = c.field("output_image_id");
        if (from == null || to == null) throw new ApiError(400, "image_id and output_image_id are required");
        BufferedImage a = ImageOps.read(file(from).data);
        BufferedImage b = ImageOps.read(file(to).data);
        if (a == null || b == null) throw new ApiError(400, "image_id and output_image_id must name images");
        String id = store(ImageOps.video(a, b), "mp4");
        return obj("video_url", url(id), "video_id", id, "style", c.field("style"));
    }

    // ---- the absolute hosts -------------------------------------------------------------------

    private static Object registerToken(Call c) {
        if (c.fields.isEmpty()) throw new ApiError(400, "no form fields");
        record("register_token", c.fields);
        return obj("status", "ok");
    }

    /** Records the transaction; its signature must be the MD5 of the fields the app signs. */
    private static Object transaction(Call c) throws Exception {
        String signature = c.field("signature");
        if (signature == null) throw new ApiError(400, "signature is required");
        StringBuilder message = new StringBuilder();
        for (String name : new String[]{"deviceID", "os", "sub_id", "country", "current_time", "phone_name", "os_version", "version"}) {
            if (message.length() > 0) message.append('|');
            message.append(c.fields.getOrDefault(name, "null"));
        }
        byte[] digest = MessageDigest.getInstance("MD5").digest(message.toString().getBytes(StandardCharsets.UTF_8));
        String expected = String.format("%032x", new BigInteger(1, digest));
        Map<String, String> fields = new LinkedHashMap<>(c.fields);
        fields.put("signature_ok", String.valueOf(expected.equals(signature)));
        record("transaction", fields);
        if (!expected.equals(signature)) throw new ApiError(400, "signature does not match the fields");
        return obj("status", "ok");
    }

    /** The country of the caller's Accept-Language, else of this machine's locale, else US. */
    private static Object ipInfo(Call c) {
        String country = "";
        String language = c.ex.getRequestHeaders().getFirst("Accept-Language");
        if (language != null) country = Locale.forLanguageTag(language.split(",")[0].trim()).getCountry();
        if (country.isEmpty()) country = Locale.getDefault().getCountry();
        if (country.isEmpty()) country = "US";
        // ipinfo.io's answer also carries fields such as city, region and loc, and gives the
        // timezone of the caller's location; this one has only ip, country and timezone, and the
        // timezone is this JVM's default.
        return obj("ip", c.ex.getRemoteAddress().getAddress().getHostAddress(), "country", country,
                "timezone", TimeZone.getDefault().getID());
    }

    private static Object catalogue(String name) throws IOException {
        String text = resource("catalogue/" + name + ".json");
        return new Stored(text.replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static List<String> styleIds(String name) {
        List<String> ids = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(resource("catalogue/" + name + ".json")).getAsJsonObject().getAsJsonArray("styles")) {
                ids.add(e.getAsJsonObject().get("style_id").getAsString());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return ids;
    }

    private static String resource(String name) throws IOException {
        try (InputStream in = ImageApiServer.class.getResourceAsStream(name)) {
            if (in == null) throw new IOException("missing resource stubs/server/" + name);
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static synchronized Object placeholder(String path) {
        String[] parts = path.split("/");
        if (parts.length != 2 || !parts[1].endsWith(".png")) throw new ApiError(404, "no such placeholder: " + path);
        byte[] png = placeholders.computeIfAbsent(path,
                p -> ImageOps.png(ImageOps.placeholder(parts[0], parts[1].substring(0, parts[1].length() - 4))));
        return new Stored(png, "image/png");
    }

    // ---- state --------------------------------------------------------------------------------

    private static final class Stored {
        final byte[] data;
        final String type;

        Stored(byte[] data, String type) {
            this.data = data;
            this.type = type;
        }
    }

    private static final class Inpaint {
        final BufferedImage image;
        final boolean[] mask;
        int round;

        Inpaint(BufferedImage image, boolean[] mask) {
            this.image = image;
            this.mask = mask;
        }
    }

    private static <V> Map<String, V> lru(int size) {
        return new LinkedHashMap<String, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, V> eldest) {
                return size() > size;
            }
        };
    }

    private static String newId(String prefix) {
        return prefix + "_" + Long.toString(ids.incrementAndGet(), 36) + Integer.toHexString(ThreadLocalRandom.current().nextInt(0x1000, 0x10000));
    }

    private static synchronized String newSession(BufferedImage img) {
        String id = newId("ses");
        sessions.put(id, img);
        return id;
    }

    private static synchronized BufferedImage session(String id) {
        BufferedImage img = sessions.get(id);
        if (img == null) throw new ApiError(404, "unknown session_id " + id);
        return img;
    }

    /** Keeps data for GET /files/ID; returns ID (with its extension). */
    private static synchronized String store(byte[] data, String ext) {
        String id = newId("img") + "." + ext;
        files.put(id, new Stored(data, ext.equals("mp4") ? "video/mp4" : "image/" + ext));
        return id;
    }

    private static synchronized Stored file(String id) {
        Stored s = files.get(id);
        if (s == null) throw new ApiError(404, "unknown file " + id);
        return s;
    }

    private static String url(String id) {
        return baseUrl() + "files/" + id;
    }

    private static synchronized void record(String name, Map<String, String> fields) {
        records.computeIfAbsent(name, k -> new ArrayList<>()).add(Collections.unmodifiableMap(new LinkedHashMap<>(fields)));
    }

    /** An image sent as text: a URL of this server's files, a data: URI or plain base64. */
    private static BufferedImage imageFromText(String text) {
        String prefix = baseUrl() + "files/";
        if (text.startsWith(prefix)) return ImageOps.read(file(text.substring(prefix.length())).data);
        if (text.startsWith("data:")) text = text.substring(text.indexOf(',') + 1);
        try {
            return ImageOps.read(Base64.getMimeDecoder().decode(text));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    private static SSLContext tlsContext() throws IOException {
        try (InputStream in = ImageApiServer.class.getResourceAsStream("tls.p12")) {
            if (in == null) throw new IOException("missing stubs/server/tls.p12 on the class path (made by the stubs build)");
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, TLS_PASSWORD.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, TLS_PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            return context;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("TLS key store: " + e, e);
        }
    }

    // ---- requests -----------------------------------------------------------------------------

    private static final class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request: its query, its form fields (urlencoded or multipart) and its file parts. */
    private static final class Call {
        final HttpExchange ex;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> fields = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        private byte[] upload;
        private String uploadId;

        Call(HttpExchange ex) throws IOException {
            this.ex = ex;
            parseForm(ex.getRequestURI().getRawQuery(), query);
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readNBytes(MAX_BODY + 1);
            }
            if (body.length > MAX_BODY) throw new ApiError(413, "request body over " + MAX_BODY + " bytes");
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type;
            String lower = type.toLowerCase(Locale.ROOT);
            if (lower.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), fields);
            } else if (lower.startsWith("multipart/")) {
                parseMultipart(body, boundary(type));
            }
        }

        /** A non-empty form field, or null. */
        String field(String name) {
            String v = fields.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        /** The image in file part {@code name}; 400 when it is missing or not an image. */
        BufferedImage image(String name) {
            BufferedImage img = optionalImage(name);
            if (img == null) throw new ApiError(400, name + " is required: an image file part");
            upload = files.get(name);
            return img;
        }

        /** The image in file part {@code name}, null when there is no such part; 400 when not an image. */
        BufferedImage optionalImage(String name) {
            byte[] data = files.get(name);
            if (data == null || data.length == 0) return null;
            BufferedImage img = ImageOps.read(data);
            if (img == null) throw new ApiError(400, name + " is not an image (PNG, JPEG, BMP or GIF)");
            if ((long) img.getWidth() * img.getHeight() > MAX_PIXELS) throw new ApiError(400, name + " has too many pixels");
            return img;
        }

        /** The first of the named file parts present, else the first file part of any name. */
        BufferedImage anyImage(String... names) {
            for (String name : names) {
                if (files.containsKey(name)) return image(name);
            }
            if (files.isEmpty()) throw new ApiError(400, names[0] + " is required: an image file part");
            return image(files.keySet().iterator().next());
        }

        /** The id under which the image read by image() or anyImage() is kept (image_id in answers). */
        String storedUpload() {
            if (uploadId == null) {
                boolean png = upload.length > 4 && (upload[0] & 0xff) == 0x89 && upload[1] == 'P';
                uploadId = store(upload, png ? "png" : "jpeg");
            }
            return uploadId;
        }

        private void parseMultipart(byte[] body, String boundary) {
            if (boundary == null) throw new ApiError(400, "multipart body without a boundary");
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            if (pos < 0) throw new ApiError(400, "multipart body without its boundary");
            pos += delimiter.length;
            while (pos + 1 < body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
                pos = skipLine(body, pos);
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
                if (headersEnd < 0) throw new ApiError(400, "multipart part without headers");
                String headers = new String(body, pos, headersEnd - pos, StandardCharsets.UTF_8);
                int start = headersEnd + 4;
                int end = indexOf(body, next, start);
                if (end < 0) throw new ApiError(400, "multipart part without its closing boundary");
                String disposition = null;
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) disposition = line;
                }
                String name = disposition == null ? null : param(disposition, "name");
                if (name != null) {
                    byte[] data = Arrays.copyOfRange(body, start, end);
                    if (param(disposition, "filename") != null) files.put(name, data);
                    else fields.put(name, new String(data, StandardCharsets.UTF_8));
                }
                pos = end + next.length;
            }
        }

        private static int skipLine(byte[] b, int pos) {
            while (pos < b.length && b[pos] != '\n') pos++;
            return pos + 1;
        }

        private static String boundary(String contentType) {
            String b = param(contentType, "boundary");
            return b == null || b.isEmpty() ? null : b;
        }

        /** A parameter of a header value: name=value or name="value". */
        private static String param(String header, String name) {
            for (String piece : header.split(";")) {
                String p = piece.trim();
                int eq = p.indexOf('=');
                if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(name)) {
                    String v = p.substring(eq + 1).trim();
                    if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) v = v.substring(1, v.length() - 1);
                    return v;
                }
            }
            return null;
        }

        private static void parseForm(String text, Map<String, String> into) {
            if (text == null || text.isEmpty()) return;
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) continue outer;
                }
                return i;
            }
            return -1;
        }
    }
}
