/*
 * Empty class whose instances carry no data, only their type.
 */
package com.brivinor.location.bean;

public class LogoutEvent {
}
