// Stand-in servers' view of one HTTP call (method, path under the service, query, body) and its answer.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class CRequest {

    final String tMethod;
    final String tPath;
    final Map<String, String> oQuery = new LinkedHashMap<>();
    final Map<String, String> oHeader = new LinkedHashMap<>();
    final String tBody;

    // answer
    int nStatus = 200;
    String tType = "application/json; charset=utf-8";
    byte[] aBody;

    CRequest(String ptMethod, String ptPath, String ptQuery, String ptBody) {
        tMethod = ptMethod;
        tPath = ptPath;
        tBody = ptBody == null ? "" : ptBody;
        if (ptQuery != null) {
            for (String tPair : ptQuery.split("&")) {
                if (tPair.isEmpty()) continue;
                int nEq = tPair.indexOf('=');
                String tKey = nEq < 0 ? tPair : tPair.substring(0, nEq);
                String tValue = nEq < 0 ? "" : tPair.substring(nEq + 1);
                oQuery.put(C_GETtDecode(tKey), C_GETtDecode(tValue));
            }
        }
    }

    private static String C_GETtDecode(String ptText) {
        try {
            // Each '+' is escaped before decoding, so it stays a literal plus sign. URLDecoder
            // alone would turn '+' into a space, as form encoding does.
            return URLDecoder.decode(ptText.replace("+", "%2B"), "UTF-8");
        } catch (Exception oEx) {
            // URLDecoder throws IllegalArgumentException on a malformed % escape; here the
            // undecoded text is kept instead.
            return ptText;
        }
    }

    /** Query value, case-insensitive on the name; "" when absent. */
    String C_GETtQuery(String ptName) {
        for (Map.Entry<String, String> oEntry : oQuery.entrySet()) {
            if (oEntry.getKey().equalsIgnoreCase(ptName)) return oEntry.getValue();
        }
        return "";
    }

    /** The body as JSON, read leniently (some callers send single-quoted JSON). */
    JsonElement C_GEToBody() {
        try {
            JsonReader oReader = new JsonReader(new StringReader(tBody));
            oReader.setLenient(true);
            return JsonParser.parseReader(oReader);
        } catch (Exception oEx) {
            return new JsonObject();
        }
    }

    JsonObject C_GEToBodyObject() {
        JsonElement oBody = C_GEToBody();
        return oBody != null && oBody.isJsonObject() ? oBody.getAsJsonObject() : new JsonObject();
    }

    /** Field of the body object as text, case-insensitive on the name; "" when absent. */
    String C_GETtBody(String ptName) {
        return C_GETtField(C_GEToBodyObject(), ptName);
    }

    static String C_GETtField(JsonObject poJson, String ptName) {
        for (Map.Entry<String, JsonElement> oEntry : poJson.entrySet()) {
            if (oEntry.getKey().equalsIgnoreCase(ptName)) {
                JsonElement oValue = oEntry.getValue();
                if (oValue == null || oValue.isJsonNull()) return "";
                return oValue.isJsonPrimitive() ? CStore.C_GETtText(CModelJson.C_GEToPlain(oValue)) : oValue.toString();
            }
        }
        return "";
    }

    void C_SETxJson(JsonElement poJson) {
        C_SETxText(poJson.toString());
    }

    void C_SETxText(String ptText) {
        aBody = ptText.getBytes(StandardCharsets.UTF_8);
    }
}
