/*
 * Runs as a suspending function value that C48Tabview2Fragment invokes inside withContext on the
 * IO dispatcher, which keeps its database reads off the main thread. It changes nothing but the
 * fragment's oState, which it replaces by copy; the fragment redraws after it returns.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.tabview2

import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.CTaxInvidceCstList
import com.jalvarel.adapos5mobile.model.CTCNMTaxAddress_L
import com.jalvarel.adapos5mobile.utilities.CVB
import kotlinx.coroutines.CoroutineScope

// Fills the customer fields of the fragment state from the tax address,
// looked up by tax ID first and then by customer code
internal class C48Tabview2FragmentCstAddressLoader(
    private val paoCustomer: CTaxInvidceCstList,
    private val fragment: C48Tabview2Fragment
) : suspend (CoroutineScope) -> Unit {

    /**
     * Both queries sort by FDCreateOn descending, so the newest stored address wins in each
     * lookup. Quotes in the IDs are doubled for the SQL literal, so AB'C is sent as AB''C.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val oVB_AdaDB = CVB.oVB_AdaDB
        // tax
        val psSqlTax = """
            SELECT * FROM TCNMTaxAddress_L
            WHERE FTAddTaxNo = '${paoCustomer.tTaxID?.replace("'", "''")}'
            ORDER BY FDCreateOn DESC
        """.trimIndent()

        // customer code
        val psSqlCustomer = """
            SELECT * FROM TCNMTaxAddress_L
            WHERE FTCstCode = '${paoCustomer.tCstID?.replace("'", "''")}' 
            ORDER BY FDCreateOn DESC
        """.trimIndent()

        val poSqlResultsCSTITAXAddressTaxID = oVB_AdaDB.getAll(CTCNMTaxAddress_L::class.java, psSqlTax)
        // A match here overwrites name, tax ID, phone, fax, branch and both address lines. A null
        // column becomes null in the state.
        if (poSqlResultsCSTITAXAddressTaxID.isNotEmpty()) {
            poSqlResultsCSTITAXAddressTaxID.toList().firstOrNull()?.let {
                fragment.oState = fragment.oState.copy(tNameCustomer = it.FTAddName,
                    tTaxID = it.FTAddTaxNo ,
                    tPhoneNo = it.FTAddTel ,
                    tFaxNo = it.FTAddFax,
                    tBrance = it.FTAddStaBchCode ,
                    tAddress1 = it.FTAddV2Desc1 ,
                    tAddress2 = it.FTAddV2Desc2 ,
                )
            }
        } else {
            // Reached only when no row matches the tax ID. The same fields are taken from the
            // newest row stored under the customer code.
            val poSqlResultsCSTITAXAddressCustomerID = oVB_AdaDB.getAll(CTCNMTaxAddress_L::class.java, psSqlCustomer)
            if (poSqlResultsCSTITAXAddressCustomerID.isNotEmpty()) {
                poSqlResultsCSTITAXAddressCustomerID.toList().firstOrNull()?.let {
                    fragment.oState = fragment.oState.copy(tNameCustomer = it.FTAddName,
                        tTaxID = it.FTAddTaxNo ,
                        tPhoneNo = it.FTAddTel ,
                        tFaxNo = it.FTAddFax,
                        tBrance = it.FTAddStaBchCode ,
                        tAddress1 = it.FTAddV2Desc1 ,
                        tAddress2 = it.FTAddV2Desc2 ,
                    )
                }
            }else{
                // With no stored address at all, only the name is set from the customer. The other
                // fields keep what the caller put into the state.
                fragment.oState = fragment.oState.copy(tNameCustomer = paoCustomer.tCstName)
            }
        }
    }
}
