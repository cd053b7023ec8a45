package com.peldevia.cashboi.ui.home.video;

/**
 * A tutorial video on the home screen. HomeFragment only declares a list of them and never fills
 * it, so no field is read.
 */
public class VideoModel {
}
