/*
 * Declares an empty public class with no fields or methods.
 */
package com.brivinor.location.utils;

public class AssetsDBHelp {
}
