/*
 * Empty class with no members; it holds no state or behaviour.
 */
package com.ralrito.tools.remotetv.smart;

public class DataBindingTriggerClass {
}
