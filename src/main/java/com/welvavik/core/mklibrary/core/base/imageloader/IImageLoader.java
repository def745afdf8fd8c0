package com.welvavik.core.mklibrary.core.base.imageloader;

/**
 * Marks the image loader that the app hands to the offline-package library.
 */
public interface IImageLoader {
}
