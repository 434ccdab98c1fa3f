package com.jalvarel.adapos5mobile.controller.sale

/**
 * An operator with an empty body; String / Double compiles inside this file but yields Unit.
 */
private operator fun String.div(d: Double) {

}
