/*
 * Declares a memberless abstract class that can be subclassed but never instantiated directly.
 */
package app.base;

public abstract class AbstractBase {
}
