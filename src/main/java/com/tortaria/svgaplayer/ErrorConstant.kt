/*
 * Holds the SVGA player's fixed error messages, one per failure stage: JSON parsing, resource
 * address, asset, remote and local loading, data parsing and reflective calls.
 */
package com.tortaria.svgaplayer

class ErrorConstant {

    companion object {
        /**
         * 解析过程异常
         */
        val ERROR_SVGA_JSON = "SVGA_json解析错误";

        val ERROR_SVGA_RESURL = "SVGA_资源地址错误";

        val ERROR_SVGA_RES_ASSETS_LOAD = "SVGA_assets资源加载错误";
        val ERROR_SVGA_RES_REMOTE_LOAD = "SVGA_网络资源加载错误";
        val ERROR_SVGA_RES_LOCAL_LOAD = "SVGA_本地资源加载错误";

        val ERROR_SVGA_RES_PARSE = "SVGA_数据解析错误";

        val ERROR_SVGA_RES_FUN = "SVGA_反射调用错误";
    }

}
