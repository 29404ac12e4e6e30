/*
 * A view model with no state, for screens that observe nothing.
 */
package com.solneto.xbqcore.base;

public class EmptyViewModel extends BaseViewModel {
}
