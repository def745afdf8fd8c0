package com.lanritia.im.liveim.impb;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds the source-retained Type annotation, which declares no members.
 */
public class PbConfig {

    /**
     * 长连类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }


}
