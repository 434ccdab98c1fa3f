/*
 * Runs a customer search for the tax invoice screen as a suspend function value. It builds a
 * request from CVB values and the search state's criteria, posts it through RetrofitMaster, and
 * turns the response items into list rows. Every outcome comes back as a Result, so exceptions,
 * unsuccessful responses and empty results all become failures instead of being thrown to the
 * caller.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.C48SearchCustomer

import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.C48TaxSearchCustomerState
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.CTaxInvidceCstList
import com.jalvarel.adapos5mobile.controller.remote.retrofit.RetrofitMaster
import com.jalvarel.adapos5mobile.model.TaxInvoice.remote.request.CustomerRequest
import com.jalvarel.adapos5mobile.model.TaxInvoice.remote.response.CustomerResponse
import com.jalvarel.adapos5mobile.utilities.CVB
import kotlinx.coroutines.CoroutineScope

import retrofit2.Response

// Searches customers for the tax invoice and maps the response items to list rows
internal class C48SearchCstCustomerApiLoader(
    private val poState: C48TaxSearchCustomerState,
) : suspend (CoroutineScope) -> Result<List<CTaxInvidceCstList>> {

    /**
     * The scope argument is not read anywhere in the body.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<List<CTaxInvidceCstList>> {
        val aoReturnList = mutableListOf<CTaxInvidceCstList>()
        // Any exception while building the request or making the call returns from invoke at once
        // with that exception, so respond is only assigned when the call completed.
        val respond: Response<CustomerResponse> = try {
            val oC48CST = CustomerRequest(
                CVB.tVB_AgnCode,
                CVB.tVB_MemCgpCode,
                poState.tCstMemID,
                poState.tCstCode,
                poState.tCstId,
                poState.tCstName,
                poState.tCstTaxID,
                poState.tCstPhoneNo
            )

            RetrofitMaster()
                .init(CVB.tVB_API2Master)
                .getApi().C_SETxPostCustomer(
                    oC48CST
                )
        } catch (e: Exception) {
            return Result.failure(e)
        }

        return try {
            // A status outside Retrofit's successful range (200 to 299) gives a failure without
            // reading the body.
            if (!respond.isSuccessful) {
                // Handle unsuccessful response
                return Result.failure(Exception("Unsuccessful response"))
            }

            // A null body or a null item list is treated as no items, which then ends in the Not
            // Found failure below. Each row takes card ID, name, tax number and phone in that
            // order.
            for (oItems in respond.body()?.raItems ?: emptyList()) {
                aoReturnList.add(
                    CTaxInvidceCstList(
                        oItems.rtCstCardID,
                        oItems.rtCstName,
                        oItems.rtCstTaxNo,
                        oItems.rtCstTel
                    )
                )
            }

            // Callers only ever get success with at least one row; zero matches are reported as a
            // failure.
            if (aoReturnList.isEmpty()) {
                // Handle the case where the list is empty
                return Result.failure(Exception("Not Found"))
            }

            Result.success(aoReturnList)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
