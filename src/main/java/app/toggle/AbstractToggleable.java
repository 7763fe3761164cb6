/*
 * Abstract base for Toggleable types with no members of its own, so concrete subclasses must
 * implement setEnabled themselves.
 */
package app.toggle;

public abstract class AbstractToggleable implements Toggleable {

}
