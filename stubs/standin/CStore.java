// Stand-in for the back office's database: the tables the stand-in servers answer from and write to.
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * In-memory tables keyed by table name (case-insensitive); a row maps column names (FTBchCode…)
 * to values. Every row written gets FDLastUpdOn (now) unless it carries one, so downloads can
 * send only what changed since a date.
 */
final class CStore {

    // names some models give their table (typos in @ITable, or no @ITable at all)
    private static final Map<String, String> oC_Alias = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    static {
        oC_Alias.put("CTCNMSpnGroup", "TCNMSpnGroup");
    }

    private final Map<String, List<Map<String, Object>>> oC_Table = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    static String C_GETtTable(String ptTable) {
        String tTable = ptTable.trim();
        return oC_Alias.containsKey(tTable) ? oC_Alias.get(tTable) : tTable;
    }

    static String C_GETtNow() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    synchronized List<Map<String, Object>> C_GETaRows(String ptTable) {
        List<Map<String, Object>> aoCopy = new ArrayList<>();
        List<Map<String, Object>> aoRows = oC_Table.get(C_GETtTable(ptTable));
        if (aoRows != null) {
            for (Map<String, Object> oRow : aoRows) aoCopy.add(new LinkedHashMap<>(oRow));
        }
        return aoCopy;
    }

    synchronized void C_ADDxRow(String ptTable, Map<String, ?> poRow) {
        Map<String, Object> oRow = new LinkedHashMap<>(poRow);
        if (!oRow.containsKey("FDLastUpdOn")) oRow.put("FDLastUpdOn", C_GETtNow());
        oC_Table.computeIfAbsent(C_GETtTable(ptTable), k -> new ArrayList<>()).add(oRow);
    }

    /** Replaces the rows whose key columns equal those of poRow, else adds it. */
    synchronized void C_PUTxRow(String ptTable, Map<String, ?> poRow, String... patKey) {
        C_DELxRows(ptTable, C_GEToKey(poRow, patKey));
        Map<String, Object> oRow = new LinkedHashMap<>(poRow);
        oRow.put("FDLastUpdOn", C_GETtNow());
        oC_Table.computeIfAbsent(C_GETtTable(ptTable), k -> new ArrayList<>()).add(oRow);
    }

    /** Sets the given values on every row matching poWhere; returns how many rows changed. */
    synchronized int C_UPDnRows(String ptTable, Map<String, ?> poWhere, Map<String, ?> poSet) {
        int nCount = 0;
        List<Map<String, Object>> aoRows = oC_Table.get(C_GETtTable(ptTable));
        if (aoRows == null) return 0;
        for (Map<String, Object> oRow : aoRows) {
            if (C_CHKbMatch(oRow, poWhere)) {
                oRow.putAll(poSet);
                oRow.put("FDLastUpdOn", C_GETtNow());
                nCount++;
            }
        }
        return nCount;
    }

    synchronized void C_DELxRows(String ptTable, Map<String, ?> poWhere) {
        List<Map<String, Object>> aoRows = oC_Table.get(C_GETtTable(ptTable));
        if (aoRows != null) aoRows.removeIf(oRow -> C_CHKbMatch(oRow, poWhere));
    }

    synchronized List<Map<String, Object>> C_GETaFind(String ptTable, Map<String, ?> poWhere) {
        List<Map<String, Object>> aoFound = new ArrayList<>();
        for (Map<String, Object> oRow : C_GETaRows(ptTable)) {
            if (C_CHKbMatch(oRow, poWhere)) aoFound.add(oRow);
        }
        return aoFound;
    }

    synchronized void C_CLRxAll() {
        oC_Table.clear();
    }

    synchronized List<String> C_GETaTables() {
        return new ArrayList<>(oC_Table.keySet());
    }

    static Map<String, Object> C_GEToKey(Map<String, ?> poRow, String... patKey) {
        Map<String, Object> oKey = new LinkedHashMap<>();
        for (String tKey : patKey) oKey.put(tKey, poRow.get(tKey));
        return oKey;
    }

    static Map<String, Object> C_GEToMap(Object... paoPair) {
        Map<String, Object> oMap = new LinkedHashMap<>();
        for (int n = 0; n + 1 < paoPair.length; n += 2) oMap.put(String.valueOf(paoPair[n]), paoPair[n + 1]);
        return oMap;
    }

    // values compare as text, so 1 matches "1"
    static boolean C_CHKbMatch(Map<String, Object> poRow, Map<String, ?> poWhere) {
        if (poWhere == null) return true;
        for (Map.Entry<String, ?> oCond : poWhere.entrySet()) {
            if (!C_GETtText(poRow.get(oCond.getKey())).equals(C_GETtText(oCond.getValue()))) return false;
        }
        return true;
    }

    static String C_GETtText(Object poValue) {
        if (poValue == null) return "";
        if (poValue instanceof Double || poValue instanceof Float) {
            double cValue = ((Number) poValue).doubleValue();
            if (cValue == Math.rint(cValue)) return String.valueOf((long) cValue);
        }
        return String.valueOf(poValue);
    }

    static double C_GETcNumber(Object poValue) {
        if (poValue instanceof Number) return ((Number) poValue).doubleValue();
        try {
            return Double.parseDouble(C_GETtText(poValue).trim());
        } catch (NumberFormatException oEx) {
            return 0;
        }
    }
}
