/*
 * Formats a byte as two uppercase hex digits; 10 gives "0A".
 */
package com.jalvarel.adapos5mobile.activity.C03MainMenu

internal object HexByteFormatter : (Byte) -> CharSequence {
    override fun invoke(value: Byte): CharSequence {
        return String.format("%02X", value)
    }
}
