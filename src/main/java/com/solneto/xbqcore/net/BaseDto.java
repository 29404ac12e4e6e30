/*
 * An empty base class with no fields or behaviour.
 */
package com.solneto.xbqcore.net;

public class BaseDto {
}
