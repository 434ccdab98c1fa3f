// Stand-in for the back office's database template download: AdaAccU.db and AdaAccD.db built from src/main/resources/db/*.sql, zipped.
package standin;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Built once when the server starts (android.database.sqlite, so it runs inside the Robolectric
 * JVM): the schema files, the server's sync task list (TSysSyncData/_L, what a back office ships
 * so the POS knows what to download) and the server's own addresses in the TSysConfig/TSysSetting
 * URL rows. No licence rows: the app inserts its empty ones itself.
 */
final class CTemplateDB implements BackOffice.CService {

    static final String tC_ZipName = "AdaDB.zip";
    private static byte[] aC_Zip;
    private static String tC_Error = "";

    static synchronized boolean C_CHKbReady() {
        return aC_Zip != null;
    }

    static synchronized void C_PRCxBuild() {
        aC_Zip = null;
        try {
            File oDir = Files.createTempDirectory("adadb").toFile();
            File oU = new File(oDir, "AdaAccU.db");
            File oD = new File(oDir, "AdaAccD.db");
            SQLiteDatabase oDB = SQLiteDatabase.openOrCreateDatabase(oU, null);
            C_PRCxRunScript(oDB, "/db/AdaAccU.sql");
            C_PRCxFill(oDB);
            oDB.close();
            oDB = SQLiteDatabase.openOrCreateDatabase(oD, null);
            C_PRCxRunScript(oDB, "/db/AdaAccD.sql");
            oDB.close();
            ByteArrayOutputStream oOut = new ByteArrayOutputStream();
            try (ZipOutputStream oZip = new ZipOutputStream(oOut)) {
                for (File oFile : new File[]{oU, oD}) {
                    oZip.putNextEntry(new ZipEntry(oFile.getName()));
                    oZip.write(Files.readAllBytes(oFile.toPath()));
                    oZip.closeEntry();
                }
            }
            aC_Zip = oOut.toByteArray();
            for (File oFile : oDir.listFiles()) oFile.delete();
            oDir.delete();
        } catch (Throwable oEx) {
            // outside Robolectric android's SQLite is not there: the list then answers "800"
            tC_Error = String.valueOf(oEx);
        }
    }

    private static void C_PRCxRunScript(SQLiteDatabase poDB, String ptResource) throws IOException {
        String tScript;
        try (InputStream oIn = CTemplateDB.class.getResourceAsStream(ptResource)) {
            if (oIn == null) throw new IOException("missing resource " + ptResource);
            ByteArrayOutputStream oOut = new ByteArrayOutputStream();
            byte[] aBuffer = new byte[8192];
            int nRead;
            while ((nRead = oIn.read(aBuffer)) != -1) oOut.write(aBuffer, 0, nRead);
            tScript = oOut.toString(StandardCharsets.UTF_8.name());
        }
        StringBuilder oStatement = new StringBuilder();
        for (String tLine : tScript.split("\n")) {
            if (tLine.trim().startsWith("--")) continue;
            oStatement.append(tLine).append('\n');
            if (tLine.trim().endsWith(";")) {
                poDB.execSQL(oStatement.toString());
                oStatement.setLength(0);
            }
        }
    }

    private static void C_PRCxFill(SQLiteDatabase poDB) {
        for (String tTable : new String[]{"TSysSyncData", "TSysSyncData_L"}) {
            for (Map<String, Object> oRow : BackOffice.oC_Store.C_GETaRows(tTable)) {
                ContentValues oValues = new ContentValues();
                for (Map.Entry<String, Object> oEntry : oRow.entrySet()) {
                    if (oEntry.getKey().equals("FDLastUpdOn")) continue;
                    oValues.put(oEntry.getKey(), CStore.C_GETtText(oEntry.getValue()));
                }
                poDB.insertOrThrow(tTable, null, oValues);
            }
        }
        String[][] atUrl = {
                {"TSysConfig", "tCN_API2PSMaster", BackOffice.url(BackOffice.MASTER)},
                {"TSysConfig", "tCN_API2PSSale", BackOffice.url(BackOffice.SALE)},
                {"TSysConfig", "tCN_API2FNWallet", BackOffice.url(BackOffice.WALLET)},
                {"TSysConfig", "tCN_API2ARDoc", BackOffice.url(BackOffice.ARDOC)},
                {"TSysSetting", "tCN_RegUrl", BackOffice.url(BackOffice.LICENCE)}};
        for (String[] atRow : atUrl) {
            poDB.execSQL("UPDATE " + atRow[0] + " SET FTSysStaUsrValue = ? WHERE FTSysCode = ?", new Object[]{atRow[2], atRow[1]});
        }
    }

    @Override
    public void C_PRCxHandle(CRequest poReq) {
        if (!poReq.tPath.equalsIgnoreCase("/" + tC_ZipName)) return;
        synchronized (CTemplateDB.class) {
            if (aC_Zip == null) {
                poReq.nStatus = 404;
                poReq.C_SETxText("template not built: " + tC_Error);
                poReq.tType = "text/plain";
                return;
            }
            poReq.tType = "application/zip";
            poReq.aBody = aC_Zip;
        }
    }
}
