/*
 * Declares an empty final class with no fields or methods.
 */
package com.eldavel.rest.body;

public final class EditDisasterBodyKt {
}
