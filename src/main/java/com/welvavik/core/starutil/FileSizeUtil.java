/*
 * Holds an elementless annotation, kept only in source and allowed on parameters, and a public
 * mutable pattern string defaulting to "#.00".
 */
package com.welvavik.core.starutil;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class FileSizeUtil {

    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.PARAMETER)
    public @interface FileSizeType {
    }

    public String decimalPattern = "#.00";

}
