package com.fentavio.peltedor.exoplayer2;

public final class R {
  public static final class string {
    public static final int exo_download_completed = 2132018202;
    public static final int exo_download_description = 2132018203;
    public static final int exo_download_downloading = 2132018204;
    public static final int exo_download_failed = 2132018205;
    public static final int exo_download_notification_channel_name = 2132018206;
    public static final int exo_download_paused = 2132018207;
    public static final int exo_download_paused_for_network = 2132018208;
    public static final int exo_download_paused_for_wifi = 2132018209;
    public static final int exo_download_removing = 2132018210;

    private string() {}
  }

  private R() {}
}
