// Stand-in for the licence / registration server (tVB_API2CNAdaTmp, tVB_API2CNAda): refuses every licence, registration and activation call.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * Registration (RG_CstRegister), customer profile (RG_CstProfile), device activation
 * (RG_ActivateDevide), licence check (License/CheckActive) and licence list (RG_CstLicAll) all get
 * the app's own "not found" answer, rtCode "800". Only the plain lists are served: business types
 * (store table LicBusiness), packages (LicPackage), privacy links (LicPrivacy) and the database
 * template list.
 */
final class CLicenceApi implements BackOffice.CService {

    static final String tC_NotFound = "800";

    @Override
    public void C_PRCxHandle(CRequest poReq) {
        String tLow = poReq.tPath.toLowerCase();
        if (tLow.equals("/download/template/getlisturl")) {
            C_PRCxTemplateList(poReq);
        } else if (tLow.equals("/master/business")) {
            C_PRCxList(poReq, "LicBusiness", "cmlBusNoRoItem");
        } else if (tLow.equals("/master/package")) {
            C_PRCxList(poReq, "LicPackage", "Packet.RaItem");
        } else if (tLow.equals("/customer/rg_cstprivacy")) {
            List<Map<String, Object>> aoRow = BackOffice.oC_Store.C_GETaRows("LicPrivacy");
            if (aoRow.isEmpty()) {
                poReq.C_SETxJson(BackOffice.C_GEToAnswer(tC_NotFound, "data not found"));
            } else {
                JsonObject oAnswer = BackOffice.C_GEToAnswer("001", "success");
                oAnswer.add("roItem", CModelJson.C_GEToNamed(CModelJson.C_GEToClass("policy.cmlRoItem"), aoRow.get(0), false));
                poReq.C_SETxJson(oAnswer);
            }
        } else {
            // RG_CstRegister, RG_CstProfile, RG_ActivateDevide, License/CheckActive, RG_CstLicAll, anything else
            poReq.C_SETxJson(BackOffice.C_GEToAnswer(tC_NotFound, "data not found"));
        }
    }

    /** raItems = [{rtTemplate, rnLngID, rtURL}] (CTemplate), one entry: the zip this server builds. */
    private void C_PRCxTemplateList(CRequest poReq) {
        if (!CTemplateDB.C_CHKbReady()) {
            poReq.C_SETxJson(BackOffice.C_GEToAnswer(tC_NotFound, "template not found"));
            return;
        }
        JsonObject oItem = new JsonObject();
        oItem.addProperty("rtTemplate", "AdaPos");
        oItem.addProperty("rnLngID", 1);
        oItem.addProperty("rtURL", BackOffice.url(BackOffice.TEMPLATE) + "/" + CTemplateDB.tC_ZipName);
        JsonArray aoItem = new JsonArray();
        aoItem.add(oItem);
        JsonObject oAnswer = BackOffice.C_GEToAnswer("1", "success");
        oAnswer.add("raItems", aoItem);
        poReq.C_SETxJson(oAnswer);
    }

    private void C_PRCxList(CRequest poReq, String ptTable, String ptItem) {
        JsonArray aoItem = new JsonArray();
        Class<?> oItem = CModelJson.C_GEToClass(ptItem);
        for (Map<String, Object> oRow : BackOffice.oC_Store.C_GETaRows(ptTable)) aoItem.add(CModelJson.C_GEToNamed(oItem, oRow, false));
        JsonObject oAnswer = BackOffice.C_GEToAnswer(aoItem.size() > 0 ? "1" : tC_NotFound, aoItem.size() > 0 ? "success" : "data not found");
        oAnswer.add("raItems", aoItem);
        poReq.C_SETxJson(oAnswer);
    }
}
