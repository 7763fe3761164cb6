/*
 * Declares an empty abstract class with no fields or methods of its own.
 */
package com.eldavel.ui;

public abstract class AbstractUiController {
}
