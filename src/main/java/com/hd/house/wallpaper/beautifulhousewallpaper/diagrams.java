package com.hd.house.wallpaper.beautifulhousewallpaper;

/**
 * The node stored remotely: the config and its version.
 */
public class diagrams {
    public fateh hier;
    public long modal;
}
