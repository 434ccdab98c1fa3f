/*
 * Gson maps the application key onto a nested object whose four strings come from component_id,
 * service_namespace, service_id and service_version.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.SerializedName;

public class cmlReturnInnerError_CheckStock {

    @SerializedName("application")
    public cmlReturnApplication_CheckStock oApp;

    /**
     * This is a non-static inner class, so each instance holds a reference to an enclosing
     * cmlReturnInnerError_CheckStock.
     */
    class cmlReturnApplication_CheckStock {
        @SerializedName("component_id")
        public String tComponent_id;
        @SerializedName("service_namespace")
        public String tService_namespace;
        @SerializedName("service_id")
        public String tService_id;
        @SerializedName("service_version")
        public String tService_version;
    }
}
