package com.welvavik.core.mklibrary.core.offline.exception

//本地存储失败
class MKDLStoreException(message: String?, cause: Throwable?) :
    Exception(message, cause)
