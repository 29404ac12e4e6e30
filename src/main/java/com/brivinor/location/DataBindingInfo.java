/*
 * An empty class with only a public no-argument constructor, holding no state.
 */
package com.brivinor.location;

public class DataBindingInfo {
  public DataBindingInfo() {
  }
}
