/*
 * An empty type used for CmlWallet's payload field; parsing into it keeps no values.
 */
package com.jalvarel.adapos5mobile.model;

public class CmlWalletPayload {
}
