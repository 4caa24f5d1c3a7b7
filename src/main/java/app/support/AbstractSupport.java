/*
 * Defines an abstract class without fields or methods, usable only as a superclass.
 */
package app.support;

public abstract class AbstractSupport {
}
