/*
 * Returns the first key mapped to the value, or null when the map is null or lacks it.
 */
package com.lorlerex.flowlayoutmanager

fun <K, V> Map<K, V>?.findKeyByValue(value: V): K? {
    if (this != null) {
        if (!containsValue(value)) return null
        for (entry in entries) {
            if (entry.value == value) {
                return entry.key
            }
        }
    }
    return null
}
