package com.peldevia.cashboi.ui.home.video;

/**
 * Adapter for the home screen's tutorial videos. HomeFragment only declares one and never builds
 * it (its slider_init is empty), so it has no members.
 */
public class HomeVideoAdapter {
}
