package com.jalvarel.adaposhw.customerdisplay.nfc

class CByteUtils {
    companion object {
        // An array counts as empty when it is null, has no bytes, or holds only zero bytes.
        fun isNullOrEmpty(array: ByteArray?): Boolean {
            if (array != null) {
                val length = array.size
                if (length > 0) {
                    var i = 0
                    while (true) {
                        // The first non-zero byte exits the loop and falls through to return
                        // false.
                        if (array[i++].toInt() != 0) break
                        // Reaching the end means every byte was zero.
                        if (i >= length) return true
                    }
                } else {
                    return true
                }
            } else {
                return true
            }
            return false
        }
    }
}
