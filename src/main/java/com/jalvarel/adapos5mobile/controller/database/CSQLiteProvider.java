/*
 * Maps annotated Java objects to SQLite rows by reflection over one SQLiteDatabase handle, opened
 * from a folder under the public Documents directory. A field with @IColumn becomes a column,
 * named by the annotation or by the field, and @ITable or the simple class name gives the table.
 * Writes build ContentValues from non-null annotated fields. Reads run a full SELECT through get
 * and fill new instances with bindObject, which takes each value from getValueFromCursor by field
 * type. Subclasses pick the database file, and the public oSqliteDB handle is shared with them.
 */
package com.jalvarel.adapos5mobile.controller.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import com.jalvarel.adapos5mobile.utilities.CSP;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public abstract class CSQLiteProvider {

    /**
     * File names appended to DATABASE_PATH by the constructor.
     */
    public static final String DATABASE_AdaAccU = "AdaAccU.db";
    public static final String DATABASE_AdaAccD = "AdaAccD.db";

    /**
     * The open handle, or null when the constructor's open failed; subclasses use it directly.
     */
    public SQLiteDatabase oSqliteDB;
    /**
     * Ends in a slash so file names can be appended. It is static and assignable, so a change
     * affects only later opens.
     */
    public static String DATABASE_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath() + "/Jalvarel/AdaDB/";

    public CSQLiteProvider(String SDatabase_Name) {
        try {
            // OPEN_READWRITE without a create flag opens only an existing file. A missing file or
            // any other failure is just logged and leaves oSqliteDB null.
            oSqliteDB = SQLiteDatabase.openDatabase(DATABASE_PATH + SDatabase_Name, null, SQLiteDatabase.OPEN_READWRITE);
        } catch (Exception e) {
            Log.d("MJ", " " + e.getMessage());
        }


    }

    // uses a handle that is already open
    public CSQLiteProvider(SQLiteDatabase poDatabase) {
        oSqliteDB = poDatabase;
    }

    public void C_CALxExecSQL(String sSQL)
    {
        // The statement runs in its own transaction, which is marked successful only if execSQL
        // returns. On error the exception is printed and endTransaction rolls back, so the caller
        // gets no sign of the failure.
        oSqliteDB.beginTransaction();
        try
        {
            oSqliteDB.execSQL(sSQL);
            oSqliteDB.setTransactionSuccessful();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            oSqliteDB.endTransaction();
        }
    }

    public Cursor get(String sql) {
        try {
            // The whole statement is in sql and no arguments are bound; errors are logged and give
            // null.
            return oSqliteDB.rawQuery(sql, null);
        } catch (Exception ex) {
            Log.e("CSqliteProvider", ex.getMessage());
            return null;
        }
    }

    /**
     * where must be a complete SELECT statement, not a clause, because get runs it unchanged.
     */
    public <T> ArrayList<T> getAll(Class<T> objectClass, String where) {
        // Returns null rather than an empty list when no handle is open.
        if (oSqliteDB==null)
            return null;

        CountDownLatch signal = new CountDownLatch(1);
        ArrayList<T> all = new ArrayList<>();
        Cursor c = null;

        // Only the query call is synchronized on the handle; rows are read after the lock is
        // released.
        synchronized (oSqliteDB) {
            c = get(where);
        }

        try {
            if (c != null && c.getCount() > 0) {
                // Each row becomes a fresh instance from the no-argument constructor. A row whose
                // instance or binding fails with the caught exceptions is skipped without notice,
                // so the list can be shorter than the cursor.
                for (int i = 0; i < c.getCount(); i++) {
                    c.moveToPosition(i);
                    try {
                        T obj = objectClass.newInstance();
                        bindObject(objectClass, obj, c);
                        all.add(obj);
                    } catch (InstantiationException | NoSuchFieldException | IllegalAccessException ignored) {

                    }
                }
                c.close();
                signal.countDown();
            } else {
                if (c!=null) {
                    c.close();
                }
                signal.countDown();
            }
            signal.await();

        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return all;
    }

    /**
     * Runs the full SELECT in where and reports whether it returned at least one row.
     */
    public boolean isExistence(String where) {
        Cursor c = get(where);
        if (c.getCount() > 0) {
            c.close();
            return true;
        } else {
            c.close();
            return false;
        }
    }

    public <T> void delete(Class<T> objectClass, String where) {
        // where is a clause without the WHERE keyword, and null deletes every row.
        oSqliteDB.delete(getTableName(objectClass), where, null);

    }

    public void delete(String TableName, String where) {
        oSqliteDB.delete(TableName, where, null);
    }

    /**
     * Tries a plain insert first. If it throws, for example on a constraint conflict, it retries
     * as REPLACE, which removes the conflicting row and inserts the new one. A field-read failure
     * is logged through CSP and gives -1, as does a null entity.
     */
    public <T> long insert(Class<T> oClass, T entity) {
        if (entity != null) {
            ContentValues cv = null;
            try {
                cv = getFilledContentValues(entity);
                return oSqliteDB.insertOrThrow(getTableName(oClass), null, cv);
            } catch (IllegalAccessException e) {
                CSP cSP = new CSP();
                cSP.C_WRIoLog4J(CSQLiteProvider.class, 1).error(e.getMessage());
                return -1;
            }
            catch (Exception ex)
            {
                return oSqliteDB.replace(getTableName(oClass), null,cv);
            }
        }
        return -1;
    }

    /**
     * There is no REPLACE fallback here: SQLiteDatabase.insert returns -1 on a conflict, and a
     * field-read failure also gives -1.
     */
    public <T> long insert(String TableName, T entity) {
        if (entity == null) {
            return -1;
        }
        try {
            ContentValues cv = getFilledContentValues(entity);
            return oSqliteDB.insert(TableName, null, cv);
        } catch (IllegalAccessException ignored) {
        }
        return -1;
    }

    /**
     * A null where clause removes every row of the class's table.
     */
    public final <T> void deleteAll(Class<T> oClass) {
        oSqliteDB.delete(getTableName(oClass), null, null);
    }

    public final <T> void deleteAll(String TableName) {
        oSqliteDB.delete(TableName, null, null);
    }

    /**
     * Writes the non-null annotated fields into the rows that WhereClause matches and returns the
     * count. Null fields are left out, so they keep their stored values instead of becoming NULL.
     */
    public <T> Long update(Class<T> oClass, T entity, String WhereClause) {
        ContentValues cv = null;
        try {
            cv = getFilledContentValues(entity);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return (long) oSqliteDB.update(getTableName(oClass), cv, WhereClause,null);
    }

    /**
     * Same as the class form, with the table named directly.
     */
    public <T> Long update(String TableName, T entity, String WhereClause) {
        ContentValues cv = null;
        try {
            cv = getFilledContentValues(entity);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return (long)oSqliteDB.update(TableName, cv, WhereClause,null);
    }

    /**
     * Binds only the first row of the full SELECT in where and ignores the rest. Returns null when
     * nothing matches or the query fails.
     */
    public <T> T getItem(Class<T> oClass, String where) {
        Cursor c = get(where);
                if (c!=null && c.getCount() > 0) {
            c.moveToFirst();
            T obj = null;
            try {
                obj = oClass.newInstance();
                bindObject(oClass, obj, c);
            } catch (InstantiationException | IllegalAccessException | NoSuchFieldException ignored) {
            }
            c.close();
            return obj;
        }
        return null;
    }

    /**
     * Only fields declared on the class itself are bound, so annotated fields inherited from a
     * superclass stay unset.
     */
    private <T> void bindObject(Class<T> objectClass, T obj, Cursor c) throws NoSuchFieldException, IllegalAccessException {
        for (Field f : objectClass.getDeclaredFields()) {
            if (!f.isAccessible()) {
                f.setAccessible(true);
            }
            IColumn annotatedC = f.getAnnotation(IColumn.class);
            if (annotatedC != null) {
                // The supported types are those tested in getValueFromCursor; any other type
                // yields null.
                f.set(obj, getValueFromCursor(c, f));
            }

        }
    }

    /**
     * Picks the Cursor getter from the field's declared type, using the same column name that
     * writes use, so a value read back lands in the field it came from.
     */
    private Object getValueFromCursor(Cursor c, Field f) throws IllegalAccessException {
        final Class<?> clazz = f.getType();
        final String cName = getColumnName(f);
        // getColumnIndex gives -1 when the SELECT does not return this column.
        final int index = c.getColumnIndex(cName);
        // isAssignableFrom tests whether the field type is a supertype, so a field typed Object or
        // Number also matches here and is read as a long.
        if (clazz.isAssignableFrom(Long.class) || clazz.isAssignableFrom(long.class)) {
            return c.getLong(index);
        } else if (clazz.isAssignableFrom(String.class)) {
            return c.getString(index);
        } else if (clazz.isAssignableFrom(Integer.class) || clazz.isAssignableFrom(int.class)) {
            return c.getInt(index);
        } else if (clazz.isAssignableFrom(Byte[].class) || clazz.isAssignableFrom(byte[].class)) {
            return c.getBlob(index);
        } else if (clazz.isAssignableFrom(Double.class) || clazz.isAssignableFrom(double.class)) {
            return c.getDouble(index);
        } else if (clazz.isAssignableFrom(Float.class) || clazz.isAssignableFrom(float.class)) {
            return c.getFloat(index);
        } else if (clazz.isAssignableFrom(Short.class) || clazz.isAssignableFrom(short.class)) {
            return c.getShort(index);
        } else if (clazz.isAssignableFrom(Byte.class) || clazz.isAssignableFrom(byte.class)) {
            // A byte is read as a short and narrowed, so a stored 300 becomes 44.
            return (byte) c.getShort(index);
        } else if (clazz.isAssignableFrom(Boolean.class) || clazz.isAssignableFrom(boolean.class)) {
            // Only the integer 1 reads as true; 0, 2 or any other value reads as false.
            return c.getInt(index) == 1;
        }
        return null;
    }

    /**
     * Reads the field and puts it under its column name. A null value or a type not listed below
     * adds nothing, so that column is left out of the insert or update instead of being set to
     * NULL.
     */
    public void putInContentValues(ContentValues cv, Field f, Object obj) throws IllegalAccessException {
        if (!f.isAccessible()) {
            f.setAccessible(true);
        }
        Object fieldValue = f.get(obj);
        String fieldName = getColumnName(f);

        if (fieldValue instanceof Long) {
            cv.put(fieldName, Long.valueOf(fieldValue.toString()));

        } else if (fieldValue instanceof String) {
            cv.put(fieldName, fieldValue.toString());

        } else if (fieldValue instanceof Integer) {
            cv.put(fieldName, Integer.valueOf(fieldValue.toString()));

        } else if (fieldValue instanceof Float) {
            cv.put(fieldName, Float.valueOf(fieldValue.toString()));

        } else if (fieldValue instanceof Byte) {
            cv.put(fieldName, Byte.valueOf(fieldValue.toString()));

        } else if (fieldValue instanceof Short) {
            cv.put(fieldName, Short.valueOf(fieldValue.toString()));

        } else if (fieldValue instanceof Boolean) {
            // A Boolean is bound as 1 or 0, which the == 1 test in getValueFromCursor reads back.
            cv.put(fieldName, Boolean.parseBoolean(fieldValue.toString()));

        } else if (fieldValue instanceof Double) {
            cv.put(fieldName, Double.valueOf(fieldValue.toString()));

        } else if (fieldValue instanceof Byte[] || fieldValue instanceof byte[]) {
            try {
                ByteArrayOutputStream bout = new ByteArrayOutputStream();
                if (fieldValue instanceof byte[]) {
                    bout.write((byte[]) fieldValue);
                } else {
                    for (Byte b : (Byte[]) fieldValue) {
                        bout.write(b);
                    }
                }
                bout.flush();
                cv.put(fieldName, bout.toByteArray());
                bout.close();
            } catch (Exception ignored) {
            }
        }

    }

    private String getColumnName(Field f) {
        IColumn ic = f.getAnnotation(IColumn.class);
        if (ic != null) {
            // An empty annotation name falls back to the field name; unannotated fields give null.
            return ic.name().equals("") ? f.getName() : ic.name();
        }
        return null;
    }

    private ContentValues getFilledContentValues(Object obj) throws IllegalAccessException {
        ContentValues cv = new ContentValues();
        Class clazz = obj.getClass();
        // Only fields declared on the object's own class are read, so annotated fields from a
        // superclass are never written.
        for (Field f : clazz.getDeclaredFields()) {
            IColumn annotatedC = f.getAnnotation(IColumn.class);
            if (annotatedC != null) {
                putInContentValues(cv, f, obj);
            }
        }
        return cv;
    }

    /**
     * Collects the names of annotated fields in the order getDeclaredFields returns them.
     */
    private <T> String[] getColumns(Class<T> objectClass) {
        List<String> columns = new ArrayList<>();
        for (Field f : objectClass.getDeclaredFields()) {
            IColumn annotatedC = f.getAnnotation(IColumn.class);
            if (annotatedC != null) {
                String str = getColumnName(f);
                if (str != null) {
                    columns.add(str);
                }
            }
        }
        return columns.toArray(new String[columns.size()]);
    }

    private <T> Cursor selectCursorFromTable(Class<T> clazz, SQLiteDatabase db, String where, String[] whereArgs, String groupBy, String having, String orderBy) {
        Cursor mCursor = null;
        try {
            mCursor = db.query(getTableName(clazz), getColumns(clazz), where, whereArgs, groupBy, having, orderBy);
            mCursor.moveToFirst();
        } catch (Exception ex) {
            return null;
        }
        return mCursor;
    }



    public String getTableName(Class<?> clazz) {
        ITable annotatedC = clazz.getAnnotation(ITable.class);
        String tableName = clazz.getSimpleName();
        if (annotatedC != null && !annotatedC.name().equals("")) {
            tableName = annotatedC.name();
        }
        return tableName;
    }

}
