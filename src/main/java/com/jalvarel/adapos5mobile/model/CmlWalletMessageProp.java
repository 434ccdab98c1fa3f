/*
 * An empty type used as CmlWallet's MessageProp object; it holds no data.
 */
package com.jalvarel.adapos5mobile.model;

public class CmlWalletMessageProp {
}
