package com.hd.house.wallpaper.beautifulhousewallpaper;

/**
 * One ad slot, parsed from "network,adId,glimpseMs,skip,interval,load,dailyShows,dailyClicks".
 * A string with fewer than eight parts leaves "" and 0 throughout, so no gate opens.
 */
public class bride {
    public String network = "";
    public String adId = "";
    public long glimpse;
    public long skip;
    public long interval;
    public long maxShows;
    public long dailyShows;
    public long dailyClicks;

    public bride(String slot) {
        String[] parts = slot.split(",");
        if (parts.length < 8) {
            return;
        }
        network = parts[0];
        adId = parts[1];
        glimpse = Long.parseLong(parts[2]);
        skip = Long.parseLong(parts[3]);
        interval = Long.parseLong(parts[4]);
        maxShows = Long.parseLong(parts[5]);
        dailyShows = Long.parseLong(parts[6]);
        dailyClicks = Long.parseLong(parts[7]);
    }
}
