/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.jalvarel.adapos5mobile.model;

public class CmlWalletRespone {
}
