// Part of the stand-in for the app's backend (the real one can't be had): makes browser fingerprints per OS
// (user agent, screen, WebGL vendor/renderer and parameters, fonts, media devices, noises, drawn at random from
// each OS's own values), the full settings of a new profile, and a new profile's starting archive.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Fingerprints {
    static final Random RANDOM = new SecureRandom();
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String CHROME = "AppleWebKit/537.36 (KHTML, like Gecko) Chrome/%s Safari/537.36";
    private static final String[] CHROME_VERSIONS = {"118.0.5993.88", "119.0.6045.159", "120.0.6099.129", "121.0.6167.85"};
    private static final String[] FUNCTIONS = {"beginQuery", "bindBufferBase", "blitFramebuffer", "clientWaitSync",
        "copyBufferSubData", "drawArraysInstanced", "drawBuffers", "fenceSync", "getUniformBlockIndex", "texImage3D",
        "texStorage2D", "transformFeedbackVaryings", "vertexAttribDivisor"};
    private static final String[] EXTENSIONS = {"ANGLE_instanced_arrays", "EXT_blend_minmax", "EXT_color_buffer_half_float",
        "EXT_float_blend", "EXT_frag_depth", "EXT_shader_texture_lod", "EXT_texture_filter_anisotropic",
        "OES_element_index_uint", "OES_standard_derivatives", "OES_texture_float", "OES_texture_half_float",
        "OES_vertex_array_object", "WEBGL_debug_renderer_info", "WEBGL_depth_texture", "WEBGL_lose_context"};

    /** What differs per OS: platform, user agent, screens, GPUs ("vendor|renderer"), fonts, pixel ratios, limits. */
    private record Os(String platform, String agent, String[] screens, String[] gpus, String[] fonts, String[] extensions,
            int[] ratios, int touchPoints, int textureSize, int varyings, int vertexUniforms, int fragmentUniforms,
            int textureUnits, int pointSize) {
    }

    private static final String[] DESKTOP = {"WEBGL_compressed_texture_s3tc", "WEBGL_compressed_texture_s3tc_srgb", "WEBGL_draw_buffers"};
    private static final Os WIN = new Os("Win32", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) " + CHROME,
            new String[] {"1920x1080", "1366x768", "1536x864", "2560x1440", "1600x900"},
            new String[] {"Google Inc. (NVIDIA)|ANGLE (NVIDIA, NVIDIA GeForce GTX 1650 Direct3D11 vs_5_0 ps_5_0, D3D11)",
                "Google Inc. (Intel)|ANGLE (Intel, Intel(R) UHD Graphics 630 Direct3D11 vs_5_0 ps_5_0, D3D11)",
                "Google Inc. (AMD)|ANGLE (AMD, AMD Radeon RX 580 Series Direct3D11 vs_5_0 ps_5_0, D3D11)"},
            new String[] {"Arial", "Arial Black", "Calibri", "Cambria", "Candara", "Comic Sans MS", "Consolas", "Constantia",
                "Corbel", "Courier New", "Georgia", "Impact", "Lucida Console", "Segoe Print", "Segoe UI", "Tahoma",
                "Times New Roman", "Trebuchet MS", "Verdana", "Webdings"},
            DESKTOP, new int[] {1, 1, 2}, 0, 16384, 30, 4096, 1024, 32, 1024);
    private static final Os MAC = new Os("MacIntel", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) " + CHROME,
            new String[] {"1440x900", "1680x1050", "1920x1080", "2560x1440", "1512x982"},
            new String[] {"Google Inc. (Intel Inc.)|ANGLE (Intel Inc., Intel(R) Iris(TM) Plus Graphics 655, OpenGL 4.1)",
                "Google Inc. (ATI Technologies Inc.)|ANGLE (ATI Technologies Inc., AMD Radeon Pro 560X OpenGL Engine, OpenGL 4.1)"},
            new String[] {"American Typewriter", "Andale Mono", "Arial", "Avenir", "Avenir Next", "Courier", "Geneva",
                "Georgia", "Helvetica", "Helvetica Neue", "Lucida Grande", "Menlo", "Monaco", "Optima", "Palatino", "Times"},
            DESKTOP, new int[] {2}, 0, 16384, 15, 1024, 1024, 16, 2047);
    private static final String[] M1_GPUS = {"Google Inc. (Apple)|ANGLE (Apple, Apple M1, OpenGL 4.1)",
        "Google Inc. (Apple)|ANGLE (Apple, Apple M1 Pro, OpenGL 4.1)"};
    private static final Os LIN = new Os("Linux x86_64", "Mozilla/5.0 (X11; Linux x86_64) " + CHROME,
            new String[] {"1920x1080", "1366x768", "2560x1440", "1280x1024"},
            new String[] {"Google Inc. (Intel)|ANGLE (Intel, Mesa Intel(R) UHD Graphics 620 (KBL GT2), OpenGL 4.6)",
                "Google Inc. (NVIDIA Corporation)|ANGLE (NVIDIA Corporation, NVIDIA GeForce GTX 1070/PCIe/SSE2, OpenGL 4.5.0)",
                "Google Inc. (AMD)|ANGLE (AMD, AMD Radeon RX 6600 (navi23, LLVM 15.0.6), OpenGL 4.6)"},
            new String[] {"Cantarell", "DejaVu Sans", "DejaVu Sans Mono", "DejaVu Serif", "FreeMono", "FreeSans",
                "Liberation Mono", "Liberation Sans", "Liberation Serif", "Noto Sans", "Noto Serif", "Ubuntu", "Ubuntu Mono"},
            DESKTOP, new int[] {1}, 0, 16384, 32, 4096, 1024, 32, 2047);
    private static final Os ANDROID = new Os("Linux armv81",
            "Mozilla/5.0 (Linux; Android 13; K) " + CHROME.replace(" Safari", " Mobile Safari"),
            new String[] {"412x915", "393x873", "360x800", "384x854"},
            new String[] {"Qualcomm|Adreno (TM) 730", "Qualcomm|Adreno (TM) 650", "ARM|Mali-G710"},
            new String[] {"Roboto", "Noto Sans", "Noto Serif", "Droid Sans", "Droid Sans Mono", "Droid Serif",
                "Cutive Mono", "Coming Soon", "Dancing Script", "Carrois Gothic SC"},
            new String[] {"WEBGL_compressed_texture_astc", "WEBGL_compressed_texture_etc", "WEBGL_compressed_texture_etc1"},
            new int[] {2, 3}, 5, 4096, 15, 256, 224, 16, 1023);

    private Fingerprints() {
    }

    static boolean knownOs(String os) {
        return os != null && List.of("win", "mac", "lin", "android").contains(os);
    }

    private static Os os(String os) {
        return os.equals("win") ? WIN : os.equals("mac") ? MAC : os.equals("android") ? ANDROID : LIN;
    }

    static String pick(String... values) {
        return values[RANDOM.nextInt(values.length)];
    }

    private static double noise() {
        return Math.round(RANDOM.nextDouble() * 10_000_000) / 1_000_000.0;
    }

    private static JsonArray list(Iterable<String> values) {
        JsonArray a = new JsonArray();
        values.forEach(a::add);
        return a;
    }

    private static JsonObject pair(String name, String key, Object value) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.add(key, GSON.toJsonTree(value));
        return o;
    }

    /** A new fingerprint for win, mac, lin or android, shaped as the app's CreateProfilePojo. */
    static JsonObject fingerprint(String osName, boolean m1) {
        Os os = os(osName);
        String[] gpu = pick(osName.equals("mac") && m1 ? M1_GPUS : os.gpus).split("\\|");
        JsonObject navigator = new JsonObject();
        navigator.addProperty("userAgent", String.format(os.agent, pick(CHROME_VERSIONS)));
        navigator.addProperty("resolution", pick(os.screens));
        navigator.addProperty("language", "en-US,en;q=0.9");
        navigator.addProperty("platform", os.platform);
        navigator.addProperty("hardwareConcurrency", new int[] {2, 4, 8, 12, 16}[RANDOM.nextInt(osName.equals("android") ? 3 : 5)]);
        navigator.addProperty("deviceMemory", new int[] {2, 4, 8}[RANDOM.nextInt(3)]);
        navigator.addProperty("doNotTrack", false);
        navigator.addProperty("maxTouchPoints", os.touchPoints);

        JsonObject canvas = new JsonObject();
        canvas.addProperty("mode", "noise");
        canvas.addProperty("noise", noise());
        JsonObject media = new JsonObject();
        media.addProperty("videoInputs", osName.equals("android") ? 2 : RANDOM.nextInt(2));
        media.addProperty("audioInputs", 1 + RANDOM.nextInt(2));
        media.addProperty("audioOutputs", 1 + RANDOM.nextInt(3));
        JsonObject webRtc = new JsonObject();
        webRtc.add("localIps", list(List.of("192.168." + RANDOM.nextInt(256) + "." + (2 + RANDOM.nextInt(250)))));
        JsonObject metadata = new JsonObject();
        metadata.addProperty("mode", "mask");
        metadata.addProperty("vendor", gpu[0]);
        metadata.addProperty("renderer", gpu[1]);

        JsonObject webgl = new JsonObject();
        webgl.addProperty("shaiderPrecisionFormat", os == ANDROID && RANDOM.nextBoolean() ? "highp/mediump" : "highp/highp");
        webgl.addProperty("textureMaxAnisotropyExt", os == ANDROID ? 8 << RANDOM.nextInt(2) : 16);
        List<String> extensions = new ArrayList<>(List.of(EXTENSIONS));
        extensions.addAll(List.of(os.extensions));
        webgl.add("extensions", list(extensions));
        webgl.addProperty("glCanvas", "webgl2");
        JsonArray functions = new JsonArray();
        for (String f : FUNCTIONS) functions.add(pair(f, "supported", os != ANDROID || RANDOM.nextInt(5) > 0));
        webgl.add("supportedFunctions", functions);
        JsonArray params = new JsonArray();
        params.add(pair("MAX_TEXTURE_SIZE", "value", os.textureSize));
        params.add(pair("MAX_RENDERBUFFER_SIZE", "value", os.textureSize));
        params.add(pair("MAX_CUBE_MAP_TEXTURE_SIZE", "value", os.textureSize));
        params.add(pair("MAX_VIEWPORT_DIMS", "value", List.of(os.textureSize * 2, os.textureSize * 2)));
        params.add(pair("ALIASED_LINE_WIDTH_RANGE", "value", List.of(1, 1)));
        params.add(pair("ALIASED_POINT_SIZE_RANGE", "value", List.of(1, os.pointSize)));
        params.add(pair("MAX_VERTEX_ATTRIBS", "value", 16));
        params.add(pair("MAX_VARYING_VECTORS", "value", os.varyings));
        params.add(pair("MAX_VERTEX_UNIFORM_VECTORS", "value", os.vertexUniforms));
        params.add(pair("MAX_FRAGMENT_UNIFORM_VECTORS", "value", os.fragmentUniforms));
        params.add(pair("MAX_TEXTURE_IMAGE_UNITS", "value", 16));
        params.add(pair("MAX_COMBINED_TEXTURE_IMAGE_UNITS", "value", os.textureUnits * 2));
        params.add(pair("VERSION", "value", "WebGL 1.0 (OpenGL ES 2.0 Chromium)"));
        params.add(pair("SHADING_LANGUAGE_VERSION", "value", "WebGL GLSL ES 1.0 (OpenGL ES GLSL ES 1.0 Chromium)"));
        params.add(pair("UNMASKED_VENDOR_WEBGL", "value", gpu[0]));
        params.add(pair("UNMASKED_RENDERER_WEBGL", "value", gpu[1]));
        webgl.add("glParamValues", params);
        webgl.addProperty("antialiasing", true);

        List<String> fonts = new ArrayList<>();
        for (String f : os.fonts) if (RANDOM.nextInt(6) > 0) fonts.add(f);
        JsonObject fp = new JsonObject();
        fp.add("navigator", navigator);
        fp.add("canvas", canvas);
        fp.add("mediaDevices", media);
        fp.add("webRTC", webRtc);
        fp.add("webGLMetadata", metadata);
        fp.add("webglParams", webgl);
        fp.add("fonts", list(fonts));
        fp.addProperty("os", osName);
        fp.addProperty("devicePixelRatio", os.ratios[RANDOM.nextInt(os.ratios.length)]);
        return fp;
    }

    /** Every setting of a new profile, from a new fingerprint; what the app posts is laid over it. */
    static JsonObject newProfile(String osName, boolean m1) {
        JsonObject fp = fingerprint(osName, m1);
        JsonObject p = GSON.fromJson("{\"name\":\"\",\"notes\":\"\",\"browserType\":\"chrome\",\"startUrl\":\"\",\"dns\":\"\","
                + "\"debugMode\":false,\"lockEnabled\":false,\"googleServicesEnabled\":false,\"canBeRunning\":true,"
                + "\"proxyEnabled\":false,\"proxy\":{\"mode\":\"none\",\"host\":\"\",\"port\":0,\"username\":\"\",\"password\":\"\"},"
                + "\"timezone\":{\"enabled\":true,\"fillBasedOnIp\":true},"
                + "\"geolocation\":{\"mode\":\"prompt\",\"enabled\":true,\"customize\":true,\"fillBasedOnIp\":true,"
                + "\"latitude\":0,\"longitude\":0,\"accuracy\":10},"
                + "\"webRTC\":{\"mode\":\"alerted\",\"enabled\":true,\"customize\":true,\"localIpMasking\":false,"
                + "\"fillBasedOnIp\":true,\"publicIp\":\"\"},"
                + "\"storage\":{\"local\":true,\"extensions\":true,\"bookmarks\":true,\"history\":true,\"passwords\":true,\"session\":true},"
                + "\"plugins\":{\"enableVulnerable\":true,\"enableFlash\":true},\"extensions\":{\"enabled\":true,\"names\":[]},"
                + "\"webGL\":{\"mode\":\"noise\"},\"audioContext\":{\"mode\":\"noise\"},"
                + "\"fonts\":{\"enableMasking\":true,\"enableDomRect\":true},\"mediaDevices\":{\"enableMasking\":true}}", JsonObject.class);
        p.addProperty("os", osName);
        p.addProperty("isM1", m1);
        p.add("navigator", fp.get("navigator"));
        p.getAsJsonObject("timezone").addProperty("timezone", TimeZone.getDefault().getID());
        p.getAsJsonObject("webRTC").add("localIps", fp.getAsJsonObject("webRTC").get("localIps"));
        p.add("canvas", fp.get("canvas"));
        p.getAsJsonObject("webGL").addProperty("noise", noise());
        p.getAsJsonObject("webGL").addProperty("getClientRectsNoise", noise());
        p.getAsJsonObject("audioContext").addProperty("noise", noise() / 1000);
        p.getAsJsonObject("fonts").add("families", fp.get("fonts"));
        JsonObject media = p.getAsJsonObject("mediaDevices");
        fp.getAsJsonObject("mediaDevices").entrySet().forEach(e -> media.add(e.getKey(), e.getValue()));
        media.addProperty("uid", UUID.randomUUID().toString().replace("-", "") + Long.toHexString(RANDOM.nextLong()));
        p.add("webGLMetadata", fp.get("webGLMetadata"));
        p.add("webglParams", fp.get("webglParams"));
        p.add("devicePixelRatio", fp.get("devicePixelRatio"));
        return p;
    }

    /** A member's text, "" when absent or null. */
    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A zip whose root holds Default/Preferences: one line of JSON with "gologin":{...},"google":{"services":{...}}. */
    static byte[] startingArchive(JsonObject profile) {
        String name = str(profile, "name");
        JsonObject gologin = new JsonObject();
        gologin.addProperty("name", name);
        gologin.addProperty("userAgent", str(profile.getAsJsonObject("navigator"), "userAgent"));
        gologin.add("timezone", GSON.toJsonTree(Map.of("id", str(profile.getAsJsonObject("timezone"), "timezone"))));
        JsonObject services = new JsonObject();
        services.addProperty("signin_scoped_device_id", UUID.randomUUID().toString());
        JsonObject google = new JsonObject();
        google.add("services", services);
        JsonObject prefs = new JsonObject();
        prefs.add("gologin", gologin);
        prefs.add("google", google);
        prefs.add("profile", GSON.toJsonTree(Map.of("name", name, "exit_type", "Normal")));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("Default/"));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("Default/Preferences"));
            zip.write(GSON.toJson(prefs).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
