/*
 * unzip streams the archive entry by entry into poTarget, creating folders as needed. It reports
 * through one static listener: OnDoneEvent after the last entry, or OnErrorEvent just before an
 * IOException is rethrown. Because the listener is static, setResultEventListener has to be called
 * before unzip, and each later call replaces the listener for every caller.
 */
package com.jalvarel.adapos5mobile.utilities;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a zip file into a folder and reports the outcome to the listener set last.
 */
public class CUnzipper {

    private static OnResultListener oC_Listener;

    public static void setResultEventListener(OnResultListener poListener) {
        oC_Listener = poListener;
    }

    public static void unzip(File poZipFile, File poTarget) throws IOException {
        try {
            ZipInputStream oZip = new ZipInputStream(new FileInputStream(poZipFile));
            ZipEntry oEntry;
            byte[] aBuffer = new byte[8192];
            String tTargetPath = poTarget.getCanonicalPath();
            // Entries written before a failure stay on disk.
            while ((oEntry = oZip.getNextEntry()) != null) {
                File oFile = new File(poTarget, oEntry.getName());
                String tFilePath = oFile.getCanonicalPath();
                // Compares canonical paths, so "../a.txt" under /data/t resolves to /data/a.txt
                // and is rejected. The added separator also keeps /data/tx/a from passing as a
                // child of /data/t.
                if (!tFilePath.equals(tTargetPath) && !tFilePath.startsWith(tTargetPath + File.separator)) {
                    throw new IOException("Zip entry is outside the target folder: " + oEntry.getName());
                }
                if (oEntry.isDirectory()) {
                    oFile.mkdirs();
                } else {
                    oFile.getParentFile().mkdirs();
                    FileOutputStream oOut = new FileOutputStream(oFile);
                    int nRead;
                    while ((nRead = oZip.read(aBuffer)) != -1) {
                        oOut.write(aBuffer, 0, nRead);
                    }
                    oOut.close();
                }
                oZip.closeEntry();
            }
            oZip.close();
        } catch (IOException oEx) {
            if (oC_Listener != null) oC_Listener.OnErrorEvent();
            throw oEx;
        }
        if (oC_Listener != null) oC_Listener.OnDoneEvent();
    }

    public interface OnResultListener {
        void OnDoneEvent();

        void OnErrorEvent();
    }
}
