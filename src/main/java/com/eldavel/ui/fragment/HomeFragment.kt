/*
 * Declares seven top-level string constants holding package names, available to any code in this
 * package or code that imports them.
 */
package com.eldavel.ui.fragment

const val CMI_PACKAGE = "com.lapor.temara"
const val DAL_PACKAGE = "com.lapor.dal"
const val SAFWA_PACKAGE = "com.lapor.sgv"
const val TIYA_BINA_PACKAGE = "com.lapor.tiya"
const val TIYA_JK_PACKAGE = "com.lapor.tiyajk"
const val PUNCAK_PACKAGE = "com.lapor.puncak"
const val SAFWA_JK_PACKAGE = "com.lapor.sgvjk"
