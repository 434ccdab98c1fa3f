/*
 * Gson target for three string keys, id, uri and type, each read under the same name as its field.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.SerializedName;

public class cmlMetadata {
    @SerializedName("id")
    public String id;

    @SerializedName("uri")
    public String uri;

    @SerializedName("type")
    public String type;
}
