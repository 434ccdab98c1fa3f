// Stand-in servers' JSON mapping: store rows to and from the JSON shapes of the app's own model classes.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * The app parses server answers with Gson into its model classes, so an answer is built from the
 * same class: JSON name = @SerializedName (else the field name), column = @IColumn (else the field
 * name), table = @ITable (else the simple class name).
 */
final class CModelJson {

    static final String tC_ModelPkg = "com.jalvarel.adapos5mobile.model.";

    private CModelJson() {
    }

    static Class<?> C_GEToClass(String ptName) {
        try {
            return Class.forName(ptName.startsWith("com.") ? ptName : tC_ModelPkg + ptName);
        } catch (ClassNotFoundException oEx) {
            throw new IllegalStateException("model class missing: " + ptName, oEx);
        }
    }

    static String C_GETtTable(Class<?> poClass) {
        ITable oTable = poClass.getAnnotation(ITable.class);
        String tName = oTable == null || oTable.name().trim().isEmpty() ? poClass.getSimpleName() : oTable.name();
        return CStore.C_GETtTable(tName);
    }

    static List<Field> C_GETaFields(Class<?> poClass) {
        List<Field> aoField = new ArrayList<>();
        for (Class<?> oClass = poClass; oClass != null && oClass != Object.class; oClass = oClass.getSuperclass()) {
            for (Field oField : oClass.getDeclaredFields()) {
                int nMod = oField.getModifiers();
                if (Modifier.isStatic(nMod) || Modifier.isTransient(nMod) || oField.isSynthetic()) continue;
                // A superclass field with the same JSON name as a subclass field is added again
                // here, whereas Gson rejects a class that declares duplicate JSON field names.
                aoField.add(oField);
            }
        }
        return aoField;
    }

    static String C_GETtColumn(Field poField) {
        IColumn oColumn = poField.getAnnotation(IColumn.class);
        return oColumn == null || oColumn.name().isEmpty() ? poField.getName() : oColumn.name();
    }

    static String C_GETtJsonName(Field poField) {
        SerializedName oName = poField.getAnnotation(SerializedName.class);
        return oName == null ? poField.getName() : oName.value();
    }

    // the few callers that parse with Jackson read @JsonProperty names
    static String C_GETtJsonName(Field poField, boolean pbJackson) {
        if (!pbJackson) return C_GETtJsonName(poField);
        JsonProperty oName = poField.getAnnotation(JsonProperty.class);
        return oName == null || oName.value().isEmpty() ? poField.getName() : oName.value();
    }

    static Class<?> C_GEToElement(Field poField) {
        Type oType = poField.getGenericType();
        if (oType instanceof ParameterizedType) {
            Type oArg = ((ParameterizedType) oType).getActualTypeArguments()[0];
            if (oArg instanceof Class) return (Class<?>) oArg;
        }
        return null;
    }

    static boolean C_CHKbList(Field poField) {
        return List.class.isAssignableFrom(poField.getType());
    }

    /** One row as the JSON object that Gson reads into poClass. */
    static JsonObject C_GEToJson(Class<?> poClass, Map<String, Object> poRow) {
        return C_GEToJson(poClass, poRow, false);
    }

    /** One row as the JSON object that Gson (or Jackson, which refuses unknown names) reads into poClass. */
    static JsonObject C_GEToJson(Class<?> poClass, Map<String, Object> poRow, boolean pbJackson) {
        JsonObject oJson = new JsonObject();
        for (Field oField : C_GETaFields(poClass)) {
            if (C_CHKbList(oField)) continue;
            Object oValue = C_GEToValueOf(poRow, C_GETtColumn(oField));
            if (oValue == null) continue;
            JsonElement oElement = C_GEToTyped(oField.getType(), oValue);
            if (oElement != null) oJson.add(C_GETtJsonName(oField, pbJackson), oElement);
        }
        return oJson;
    }

    static JsonArray C_GEToArray(Class<?> poClass, List<Map<String, Object>> paoRow) {
        return C_GEToArray(poClass, paoRow, false);
    }

    static JsonArray C_GEToArray(Class<?> poClass, List<Map<String, Object>> paoRow, boolean pbJackson) {
        JsonArray aoJson = new JsonArray();
        for (Map<String, Object> oRow : paoRow) aoJson.add(C_GEToJson(poClass, oRow, pbJackson));
        return aoJson;
    }

    /**
     * A result class of lists (CResultBranch…): every list field is filled with the rows that
     * poRows gives for its element's table.
     */
    static JsonObject C_GEToResult(Class<?> poClass, Function<String, List<Map<String, Object>>> poRows) {
        JsonObject oJson = new JsonObject();
        for (Field oField : C_GETaFields(poClass)) {
            Class<?> oElement = C_CHKbList(oField) ? C_GEToElement(oField) : null;
            if (oElement == null) continue;
            oJson.add(C_GETtJsonName(oField), C_GEToArray(oElement, poRows.apply(C_GETtTable(oElement))));
        }
        return oJson;
    }

    /**
     * A JSON object for a class whose keys are "r" + type + name (rtCstCode, rcXtdQty…), filled from
     * the store column "F" + TYPE + name (FTCstCode, FCXtdQty…).
     */
    static JsonObject C_GEToNamed(Class<?> poClass, Map<String, Object> poRow, boolean pbJackson) {
        JsonObject oJson = new JsonObject();
        for (Field oField : C_GETaFields(poClass)) {
            String tKey = C_GETtJsonName(oField, pbJackson);
            if (C_CHKbList(oField) || tKey.length() < 3 || tKey.charAt(0) != 'r') continue;
            Object oValue = C_GEToValueOf(poRow, "F" + Character.toUpperCase(tKey.charAt(1)) + tKey.substring(2));
            if (oValue == null) continue;
            JsonElement oElement = C_GEToTyped(oField.getType(), oValue);
            if (oElement != null) oJson.add(tKey, oElement);
        }
        return oJson;
    }

    static JsonArray C_GEToNamedArray(Class<?> poClass, List<Map<String, Object>> paoRow, boolean pbJackson) {
        JsonArray aoJson = new JsonArray();
        for (Map<String, Object> oRow : paoRow) aoJson.add(C_GEToNamed(poClass, oRow, pbJackson));
        return aoJson;
    }

    /** One uploaded object (Gson of poClass) as a store row keyed by column names. */
    static Map<String, Object> C_GEToRow(Class<?> poClass, JsonObject poJson) {
        Map<String, Object> oRow = new LinkedHashMap<>();
        Map<String, String> oColumn = new LinkedHashMap<>();
        if (poClass != null) {
            for (Field oField : C_GETaFields(poClass)) oColumn.put(C_GETtJsonName(oField), C_GETtColumn(oField));
        }
        for (Map.Entry<String, JsonElement> oEntry : poJson.entrySet()) {
            // Only the main @SerializedName value is mapped to a column. A key matching one of its
            // alternate names stays as the raw key, although Gson accepts alternates when reading.
            String tColumn = oColumn.containsKey(oEntry.getKey()) ? oColumn.get(oEntry.getKey()) : oEntry.getKey();
            Object oValue = C_GEToPlain(oEntry.getValue());
            if (oValue != null) oRow.put(tColumn, oValue);
        }
        return oRow;
    }

    /** A JSON object of plain values as a map (keys as they are). */
    static Map<String, Object> C_GEToMap(JsonObject poJson) {
        return C_GEToRow(null, poJson);
    }

    static Object C_GEToPlain(JsonElement poElement) {
        if (poElement == null || poElement instanceof JsonNull) return null;
        if (!poElement.isJsonPrimitive()) return poElement.toString();
        JsonPrimitive oValue = poElement.getAsJsonPrimitive();
        if (oValue.isBoolean()) return oValue.getAsBoolean();
        if (oValue.isNumber()) {
            double cValue = oValue.getAsDouble();
            return cValue == Math.rint(cValue) && Math.abs(cValue) < 1e15 ? (Object) (long) cValue : (Object) cValue;
        }
        return oValue.getAsString();
    }

    static JsonElement C_GEToTyped(Class<?> poType, Object poValue) {
        String tText = CStore.C_GETtText(poValue);
        try {
            if (poType == String.class || poType == Object.class) return new JsonPrimitive(tText);
            if (poType == int.class || poType == Integer.class || poType == long.class || poType == Long.class
                    || poType == short.class || poType == Short.class || poType == byte.class || poType == Byte.class) {
                if (tText.trim().isEmpty()) return null;
                return new JsonPrimitive((long) CStore.C_GETcNumber(tText));
            }
            if (poType == double.class || poType == Double.class || poType == float.class || poType == Float.class) {
                if (tText.trim().isEmpty()) return null;
                return new JsonPrimitive(Double.parseDouble(tText.trim()));
            }
            if (poType == boolean.class || poType == Boolean.class) {
                return new JsonPrimitive(tText.equals("1") || tText.equalsIgnoreCase("true"));
            }
        } catch (NumberFormatException oEx) {
            return null;
        }
        return new JsonPrimitive(tText);
    }

    private static Object C_GEToValueOf(Map<String, Object> poRow, String ptColumn) {
        if (poRow.containsKey(ptColumn)) return poRow.get(ptColumn);
        for (Map.Entry<String, Object> oEntry : poRow.entrySet()) {
            if (oEntry.getKey().equalsIgnoreCase(ptColumn)) return oEntry.getValue();
        }
        return null;
    }
}
