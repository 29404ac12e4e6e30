/*
 * Lists the app's features; LOCATION is its only constant.
 */
package com.solneto.xbqcore.constants;

public enum FeatureEnum {
    LOCATION
}
