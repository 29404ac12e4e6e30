/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.solneto.xbqcore.net.swapface;

public class SwapFaceTaskVO {
}
