/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.eldavel.ui;

public abstract class AbstractUiBase {
}
