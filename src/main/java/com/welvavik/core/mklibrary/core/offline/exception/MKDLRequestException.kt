package com.welvavik.core.mklibrary.core.offline.exception

//远端请求失败
class MKDLRequestException(message: String?, cause: Throwable?) :
    Exception(message, cause)
