package com.ralrito.iaumodule;

public final class R {
  private R() {}

  public static final class color {
    public static final int color_button_green = 0x7f06005e;

    public static final int color_text_update_content = 0x7f060067;

    private color() {}
  }

  public static final class string {
    public static final int text_update_content = 0x7f1301a3;

    private string() {}
  }
}
