/*
 * Declares an empty abstract base class with no members or behavior.
 */
package com.beldemex.gangqin;

public abstract class AbstractAppBase  {
}
