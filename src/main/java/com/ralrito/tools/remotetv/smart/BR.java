/*
 * Integer ids that select bindable variables by name in data bindings.
 */
package com.ralrito.tools.remotetv.smart;

public class BR {
  public static final int _all = 0;

  public static final int model = 1;

  public static final int viewModel = 2;
}
