/*
 * Part of the stand-in for the app's backend REST API (see BackendServer): one request as the app sent it.
 * Query parameters, form fields (urlencoded or multipart) and the top level of a JSON object body are merged
 * into one parameter object; a JSON array body is kept as is; multipart files are kept as bytes.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ApiRequest {
    public final String method;
    /** Path relative to the API base URL, e.g. "user/snackUser/login" (no leading slash, no "api/"). */
    public final String path;
    public final Map<String, List<String>> headers;
    public final JsonObject params = new JsonObject();
    public JsonArray arrayBody;
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    public final Map<String, String> fileNames = new LinkedHashMap<>();
    public final String rawBody;

    public ApiRequest(String method, String path, String query, Map<String, List<String>> headers, byte[] body) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        if (query != null) parseUrlEncoded(query);
        String ct = header("Content-Type");
        String text = new String(body, StandardCharsets.UTF_8);
        this.rawBody = text;
        if (ct != null && ct.toLowerCase().startsWith("multipart/")) {
            parseMultipart(body, ct);
        } else if (ct != null && ct.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(text);
        } else {
            String t = text.trim();
            if (t.startsWith("{") || t.startsWith("[")) {
                try {
                    JsonElement e = JsonParser.parseString(t);
                    if (e.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) params.add(en.getKey(), en.getValue());
                    } else if (e.isJsonArray()) {
                        arrayBody = e.getAsJsonArray();
                    }
                } catch (RuntimeException ignored) {
                }
            } else if (t.contains("=")) {
                parseUrlEncoded(t);
            }
        }
    }

    public String header(String name) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) return e.getValue().get(0);
        }
        return null;
    }

    /** A parameter as text; null when absent, JSON null or the text "null". */
    public String str(String... names) {
        for (String n : names) {
            JsonElement e = params.get(n);
            if (e == null || e.isJsonNull()) continue;
            String s = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            if (!s.isEmpty() && !"null".equals(s)) return s;
        }
        return null;
    }

    public long num(String name, long dflt) {
        String s = str(name);
        if (s == null) return dflt;
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(s.trim());
            } catch (NumberFormatException e2) {
                return dflt;
            }
        }
    }

    public JsonArray array(String name) {
        JsonElement e = params.get(name);
        if (e != null && e.isJsonArray()) return e.getAsJsonArray();
        if (e != null && e.isJsonPrimitive()) {
            String s = e.getAsString().trim();
            if (s.startsWith("[")) {
                try {
                    return JsonParser.parseString(s).getAsJsonArray();
                } catch (RuntimeException ignored) {
                }
            }
            JsonArray a = new JsonArray();
            for (String part : s.split(",")) if (!part.trim().isEmpty()) a.add(part.trim());
            return a;
        }
        return null;
    }

    private void parseUrlEncoded(String s) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = decode(i < 0 ? pair : pair.substring(0, i));
            String v = i < 0 ? "" : decode(pair.substring(i + 1));
            params.add(k, new JsonPrimitive(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private void parseMultipart(byte[] body, String ct) {
        String boundary = null;
        for (String part : ct.split(";")) {
            part = part.trim();
            if (part.toLowerCase().startsWith("boundary=")) boundary = part.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            String partHeaders = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, delim, headerEnd + 4);
            if (next < 0) break;
            int contentEnd = next - 2; // CRLF before the delimiter
            byte[] content = new byte[Math.max(0, contentEnd - (headerEnd + 4))];
            System.arraycopy(body, headerEnd + 4, content, 0, content.length);
            String name = null;
            String filename = null;
            for (String line : partHeaders.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition")) {
                    name = attr(line, "name");
                    filename = attr(line, "filename");
                }
            }
            if (name != null) {
                if (filename != null) {
                    files.put(name, content);
                    fileNames.put(name, filename);
                } else {
                    params.add(name, new JsonPrimitive(new String(content, StandardCharsets.UTF_8)));
                }
            }
            pos = next;
        }
    }

    private static String attr(String line, String key) {
        for (String part : line.split(";")) {
            part = part.trim();
            if (part.startsWith(key + "=")) {
                String v = part.substring(key.length() + 1);
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) v = v.substring(1, v.length() - 1);
                return v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
