/*
 * Groups nested marker interfaces, one per app area such as IM, Pay or Room; every one is empty
 * and carries only its name.
 */
package com.live.honey.util;

public class LogTag {

    public interface Perf {
    }

    public interface SUD {
    }

    public interface VIDEO {
    }
    public interface GIFT {
    }

    public interface LiveFloatingWindow {
    }

    public interface MK {
    }

    public interface Pay {
    }

    public interface IM {
    }

    public interface Call {
    }

    public interface Room {
    }

    public interface Link {
    }

    public interface SliceUpload {
    }

    public interface Ui {
    }

    public interface Moment {
    }

    public interface Device {
    }
}
