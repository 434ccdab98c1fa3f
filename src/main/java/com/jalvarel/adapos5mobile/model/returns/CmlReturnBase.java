/*
 * Holds a Jackson-bound reply with an roItem payload, an rtCode String and an rtDesc String.
 */
package com.jalvarel.adapos5mobile.model.returns;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CmlReturnBase {

    @JsonProperty("roItem")
    public RoItem roItem;
    @JsonProperty("rtCode")
    public String rtCode;
    @JsonProperty("rtDesc")
    public String rtDesc;

}
