/*
 * Contract for objects that can be switched on or off through a single setEnabled(boolean) call.
 */
package app.toggle;

public interface Toggleable {

    void setEnabled(boolean enabled);

}
