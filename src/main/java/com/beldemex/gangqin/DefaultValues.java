/*
 * Holds one shared int constant, NONE_VALUE, whose value is zero.
 */
package com.beldemex.gangqin;

public class DefaultValues {
    public static final int NONE_VALUE = 0;
}
