/*
 * Gson fills two lists from raSplShipVia and raSplShipViaLng. The Spl prefix appears in the JSON
 * keys but not in the field names.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMShipVia;
import com.jalvarel.adapos5mobile.model.CTCNMShipVia_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultShipVia {

    @SerializedName("raSplShipVia")
    public ArrayList<CTCNMShipVia> aoShipVia;

    @SerializedName("raSplShipViaLng")
    public ArrayList<CTCNMShipVia_L> aoShipVia_L;
}
