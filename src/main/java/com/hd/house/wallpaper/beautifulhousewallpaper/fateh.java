package com.hd.house.wallpaper.beautifulhousewallpaper;

/**
 * The remote config. Gson and the database map it by field name; each biker string is one ad
 * slot that bride parses.
 */
public class fateh {
    public long carriage;
    public long incidence;
    public long stacy;
    public long novels;
    public long sect;
    public String dependence;
    public String capable;
    public String radical;
    public String retreats;
    public String biker11;
    public String biker12;
    public String biker21;
    public String biker22;
    public String biker31;
    public String biker32;
    public String biker41;
    public String biker42;
}
