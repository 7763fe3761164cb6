/*
 * Declares an abstract class with no members; only subclasses can be instantiated.
 */
package com.eldavel.ui;

public abstract class EmptyUiBase {
}
