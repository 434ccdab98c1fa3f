/*
 * Serializable record of five strings, each tagged with an @IColumn name equal to its field name.
 */
package com.jalvarel.adapos5mobile.model.MQ;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class CmlMQDetail implements Serializable {

    /**
     * Fixed at 1L; changing it makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTUrlAddress")
    public String FTUrlAddress;
    @IColumn(name = "FTUolKey")
    public String FTUolKey;
    @IColumn(name = "FTUolUser")
    public String FTUolUser;
    @IColumn(name = "FTUolPassword")
    public String FTUolPassword;
    @IColumn(name = "FTUolVhost")
    public String FTUolVhost;
}
