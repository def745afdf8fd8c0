/*
 * Wraps a list of music channels, each with a title, id, cover, type, playing flag and its own
 * list of tracks. Each track holds an id, message, title, url and cover. Data is read through
 * getters; after creation only a channel's type and playing flag can be changed.
 */
package com.live.honey.live.bean;

import com.welvavik.core.api.base.BaseApiBean;

import java.util.List;

public class MusicChannelList extends BaseApiBean {
    /**
     * Returned as stored, with no copy, and null when no list was filled in.
     */
    private List<MusicChannel> list;


    public List<MusicChannel> getList() {
        return list;
    }

    public static class MusicChannel {
        private String title;
        private int channelId;
        private String cover;
        /**
         * Starts false; setPlaying is the only way this class changes it.
         */
        private boolean isPlaying = false;
        private List<MusicInfo> musicList;

        private int type;

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public int getChannelId() {
            return channelId;
        }

        public String getCover() {
            return cover;
        }

        public List<MusicInfo> getMusicList() {
            return musicList;
        }

        public String getTitle() {
            return title;
        }

        public boolean isPlaying() {
            return isPlaying;
        }

        public void setPlaying(boolean playing) {
            isPlaying = playing;
        }


    }


    public static class MusicInfo {
        private int musicId;
        private String msg;
        private String title;
        private String url;
        private String cover;

        public String getCover() {
            return cover;
        }

        public String getMsg() {
            return msg;
        }

        public int getMusicId() {
            return musicId;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

}
