package com.hd.house.wallpaper.beautifulhousewallpaper;

/**
 * One ad slot, parsed from "network,adId,glimpseMs,skip,interval,load,dailyShows,dailyClicks".
 * A string with fewer than eight parts leaves "" and 0 throughout, so no gate opens.
 */
public class bride {
    public String event = "";
    public String tractor = "";
    public long allow;
    public long freshman;
    public long registers;
    public long lingere;
    public long sucking;
    public long wildcats;

    public bride(String slot) {
        String[] parts = slot.split(",");
        if (parts.length < 8) {
            return;
        }
        event = parts[0];
        tractor = parts[1];
        allow = Long.parseLong(parts[2]);
        freshman = Long.parseLong(parts[3]);
        registers = Long.parseLong(parts[4]);
        lingere = Long.parseLong(parts[5]);
        sucking = Long.parseLong(parts[6]);
        wildcats = Long.parseLong(parts[7]);
    }
}
