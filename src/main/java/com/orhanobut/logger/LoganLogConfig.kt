/*
 * Holds the cache and file paths, the encryption key and IV strings, and the tag-to-type mapping
 * that LoganLogStrategy.configure passes to Logan.
 */
package com.orhanobut.logger

class LoganLogConfig(
    val mCachePath: String,
    val mFilePath: String,
    val mEncryptKey16: String,
    val mEncryptIv16: String,
    val mLogTypeMapping: Map<String, Int>
) {
    override fun toString(): String {
        return "mmCache: $mCachePath, logfile: $mFilePath, mapping: $mLogTypeMapping"
    }
}
