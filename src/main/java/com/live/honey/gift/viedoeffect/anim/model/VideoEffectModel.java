package com.live.honey.gift.viedoeffect.anim.model;

import java.io.File;

/**
 * A video effect unpacked into its folder: the folder holds config.json and the effect video.
 */
public class VideoEffectModel {

    private final String videoPath;

    public VideoEffectModel(String videoPath) {
        this.videoPath = videoPath;
    }

    public static String getConfigPath(String dirPath) {
        return dirPath + File.separator + "config.json";
    }

    /**
     * Null when the folder has no config.json or no .mp4 video.
     */
    public static VideoEffectModel parseByPath(String dirPath) {
        if (!new File(getConfigPath(dirPath)).exists()) {
            return null;
        }
        File[] files = new File(dirPath).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().endsWith(".mp4")) {
                    return new VideoEffectModel(file.getAbsolutePath());
                }
            }
        }
        return null;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
