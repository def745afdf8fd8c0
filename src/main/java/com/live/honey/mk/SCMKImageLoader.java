/*
 * Declares an empty image loader that implements IImageLoader and adds no members of its own.
 */
package com.live.honey.mk;

import com.welvavik.core.mklibrary.core.base.imageloader.IImageLoader;

public class SCMKImageLoader implements IImageLoader {
}
