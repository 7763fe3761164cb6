/*
 * Holds one mutable language code, first taken from the default locale.
 */
package com.eldavel.util

import java.util.Locale

object LocaleManager {

    var language: String = Locale.getDefault().language

}
