/*
 * Opens AdaAccU.db and, when the AdaAccD.db file exists, attaches it under the schema name
 * AdaAccD, so one connection can query tables from both files. Closing goes through C_CALxClose,
 * which detaches the second file before closing the shared handle. The other methods run raw SQL,
 * name module tables, and update, insert, delete or count rows. C_UPDbUpdate and
 * C_INSnSingleObject find columns and the key by reflection and hand off to the base insert and
 * update, so they rely on @IColumn fields.
 */
package com.jalvarel.adapos5mobile.controller.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.jalvarel.adapos5mobile.utilities.CVB;

import java.io.File;
import java.lang.reflect.Field;

public class CAdaAccDB extends CSQLiteProvider {

    public CAdaAccDB() {
        super(DATABASE_AdaAccU);
        try
        {
            Log.d("*****CAdaAccDB" ,"Call New AdaDB");
            String sAdaAccD = DATABASE_PATH + DATABASE_AdaAccD;
            if(new File(sAdaAccD).exists())
            {
                // The second file is attached only when it exists, so a missing AdaAccD.db leaves
                // a connection to AdaAccU.db alone. Any failure here is swallowed, including a
                // null handle left by a failed base open.
                this.oSqliteDB.execSQL("ATTACH DATABASE '" + sAdaAccD + "' AS " + "AdaAccD");
            }
        }
        catch (Exception ex)
        {}
    }

    /**
     * Wraps an already-open handle and attaches nothing.
     */
    public CAdaAccDB(SQLiteDatabase poDatabase) {
        super(poDatabase);
    }

    public CAdaAccDB(Context poContext) {
        // The context is not used; this runs the no-argument constructor, attach included.
        this();
    }

    public void C_CALxClose()
    {
        try
        {
            if(this.oSqliteDB.isOpen() == true)
            {
                // The main database counts as one entry in getAttachedDbs, so a size above one
                // means another database is attached. The detach also requires the AdaAccD.db file
                // to still exist.
                if(this.oSqliteDB.getAttachedDbs().size() > 1)
                {
                    String sAdaAccD = DATABASE_PATH + DATABASE_AdaAccD;
                    if(new File(sAdaAccD).exists())
                    {
                        this.oSqliteDB.execSQL("DETACH " + "AdaAccD");
                    }
                }
                SQLiteDatabase.releaseMemory();
                this.oSqliteDB.close();
                Log.d("*****oSqliteDB" ,"" + this.oSqliteDB.isOpen());
            }
        }
        catch (Exception ex)
        {}
    }

    /**
     * Gives 1 with only the main file and 2 once AdaAccD is attached. A closed or null handle
     * makes the call throw, which returns 0.
     */
    public int getDBCount() {
        try {
            return this.oSqliteDB.getAttachedDbs().size();
        }
        catch (Exception ex)
        {}
        return 0;
    }

    /**
     * Name of the table of a module: ptEmp "1" is the table of this POS (module + POS code, like
     * the TSHD... sale tables), anything else the module's own table.
     */
    public String C_GETtTable(String ptModule, String ptEmp) {
        // A null or any other ptEmp returns ptModule unchanged; "1" with module "TSHD" gives
        // "TSHD" followed by the POS code.
        return "1".equals(ptEmp) ? ptModule + CVB.tVB_PosCode : ptModule;
    }

    public Long update(String ptTable, ContentValues poValues, String ptWhere) {
        // SQLiteDatabase.update rejects empty values, so an empty set returns 0 without a query.
        // The where clause is used as given, with no bound arguments.
        if (poValues.size() == 0) return 0L;
        return (long) oSqliteDB.update(ptTable, poValues, ptWhere, null);
    }

    public <T> long C_INSnSingleObject(T poItem) {
        // The table comes from the item's runtime class through getTableName. The result is the
        // new row id, the row id from the replace fallback, or -1.
        return insert((Class<T>) poItem.getClass(), poItem);
    }

    // updates the row with the same key values (the first @IColumn field)
    public <T> boolean C_UPDbUpdate(T poItem) {
        try {
            Field oKey = null;
            // The key is the first @IColumn field that getDeclaredFields returns; a class with no
            // annotated field gives false.
            for (Field oField : poItem.getClass().getDeclaredFields()) {
                if (oField.getAnnotation(IColumn.class) != null) {
                    oKey = oField;
                    break;
                }
            }
            if (oKey == null) return false;
            oKey.setAccessible(true);
            String tKey = oKey.getAnnotation(IColumn.class).name().isEmpty() ? oKey.getName() : oKey.getAnnotation(IColumn.class).name();
            Object oValue = oKey.get(poItem);
            // The key value is turned to text and quoted, so key tCode with value 00'1 gives tCode
            // = '00''1', and a null key becomes 'null'. Only non-null annotated fields are
            // written. True means at least one row matched.
            return update((Class<T>) poItem.getClass(), poItem, tKey + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(oValue))) > 0;
        } catch (Exception oEx) {
            Log.d("CAdaAccDB", "C_UPDbUpdate: " + oEx);
            return false;
        }
    }

    /**
     * Runs one statement that returns no rows; any SQL error is logged and reported as false
     * instead of thrown.
     */
    public boolean C_EXEbExecuteQuery(String ptSql) {
        try {
            oSqliteDB.execSQL(ptSql);
            return true;
        } catch (Exception oEx) {
            Log.d("CAdaAccDB", "C_EXEbExecuteQuery: " + oEx);
            return false;
        }
    }

    // number of rows deleted; an empty ptWhere deletes every row
    public int C_DELnRecord(String ptTable, String ptWhere) {
        // Null is treated like empty. The clause "1" matches every row, so the returned count
        // covers all of them.
        return oSqliteDB.delete(ptTable, ptWhere == null || ptWhere.isEmpty() ? "1" : ptWhere, null);
    }

    public int numOfRows(String ptTable) {
        // Counts with SELECT COUNT(*) and narrows the long result to int.
        return (int) DatabaseUtils.queryNumEntries(oSqliteDB, ptTable);
    }
}
