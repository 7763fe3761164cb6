package app.delegate;

/**
 * What a CommonComponentHolder is built around; it declares no members.
 */
public interface CommonDelegate {
}
