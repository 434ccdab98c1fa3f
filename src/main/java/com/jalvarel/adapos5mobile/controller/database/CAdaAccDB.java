package com.jalvarel.adapos5mobile.controller.database;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;

public class CAdaAccDB extends CSQLiteProvider {

    public CAdaAccDB() {
        super(DATABASE_AdaAccU);
        try
        {
            Log.d("*****CAdaAccDB" ,"Call New AdaDB");
            String sAdaAccD = DATABASE_PATH + DATABASE_AdaAccD;
            if(new File(sAdaAccD).exists())
            {
                this.oSqliteDB.execSQL("ATTACH DATABASE '" + sAdaAccD + "' AS " + "AdaAccD");
            }
        }
        catch (Exception ex)
        {}
    }

    public void C_CALxClose()
    {
        try
        {
            if(this.oSqliteDB.isOpen() == true)
            {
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

    public int getDBCount() {
        try {
            return this.oSqliteDB.getAttachedDbs().size();
        }
        catch (Exception ex)
        {}
        return 0;
    }
}
