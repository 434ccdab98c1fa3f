// Stand-in for the member-point API (tVB_API2Member): a member's profile and point balance from the store.
package standin;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * /Member/ProfileBalance?ptCgpCode=&ptMemCode=: the member is a customer (TCNMCst/_L, level
 * TCNMCstLev); points = seeded FCMemPoint + points of the uploaded sales - points redeemed.
 * C08ShowCustomer reads rcMemPointActive at the top, C08Customer reads roItem (cmlMemberProfile).
 */
final class CMemberApi implements BackOffice.CService {

    @Override
    public void C_PRCxHandle(CRequest poReq) {
        if (!poReq.tPath.equalsIgnoreCase("/Member/ProfileBalance")) return;
        String tMem = poReq.C_GETtQuery("ptMemCode");
        Map<String, Object> oMem = null;
        for (Map<String, Object> oCst : CCustomer.C_GETaCustomers("")) {
            if (CStore.C_GETtText(oCst.get("FTCstCode")).equals(tMem)) oMem = oCst;
        }
        if (oMem == null) {
            poReq.C_SETxJson(BackOffice.C_GEToAnswer("800", "member not found"));
            return;
        }
        double cPoint = CCustomer.C_GETcPoint(tMem);
        oMem.put("FTMemCode", tMem);
        oMem.put("FTMemName", oMem.get("FTCstName"));
        oMem.put("FTLevCode", oMem.get("FTClvCode"));
        oMem.put("FCMemPointActive", cPoint);
        oMem.put("FCTxnRefGrand", CCustomer.C_GETcBuyTotal(tMem));
        oMem.put("FNTxnQtyBill", CCustomer.C_GETnBills(tMem));
        if (oMem.get("FTCgpCode") == null) oMem.put("FTCgpCode", poReq.C_GETtQuery("ptCgpCode"));
        JsonObject oAnswer = BackOffice.C_GEToAnswer("1", "success");
        oAnswer.addProperty("rcMemPointActive", cPoint);
        oAnswer.add("roItem", CModelJson.C_GEToNamed(CModelJson.C_GEToClass("member.cmlMemberProfile"), oMem, false));
        poReq.C_SETxJson(oAnswer);
    }
}
