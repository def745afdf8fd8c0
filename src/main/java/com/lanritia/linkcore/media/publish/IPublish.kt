package com.lanritia.linkcore.media.publish

/**
 * 推流接口
 */
interface IPublish {
    
    // ************************* 流程相关 *************************
    
    /**
     * 开始推流
     */
    fun startPublish()
    
    /**
     * 停止推流
     */
    fun stopPublish()
    
    /**
     * 暂停推流
     */
    fun pausePublish()
    
    /**
     * 获取推流状态
     */
    fun getPublishState(): Int
    
    // ************************* 控制相关 *************************
    
    /**
     * 静音/开启本地音频
     * - true  开启本地音频采集
     * - false 静音本地音频采集
     */
    fun setMicEnabled(enable: Boolean)
    
    /**
     * 是否开启视频预览
     */
    fun setPreview(enable: Boolean)
    
    /**
     * 切换前、后摄像头
     * - true  切换为前置摄像头
     * - false 切换为后置摄像头
     */
    fun switchCamera(enable: Boolean): Int
    
    /**
     * 设置推流视频比特率
     */
    fun setBitrate(bitrate: Int)
    
    /**
     * 提取本地音频主播端音量
     *
     * @param volume 音量的原始数据
     */
    fun onVolumeChange(volume: Int): Int
    
    /**
     * 添加美颜滤镜
     */
    fun applyFilter(filter: Int): Int
    
    /**
     * 释放资源
     */
    fun release()
    
    /**
     * 旁路 topic
     */
    fun setTitle(filter: String?)
    
    /**
     * 旁路 address
     */
    fun setLocation(location: String?)
    
    /**
     * 旁路 video path
     */
    fun setVideoPath(path: String?)
    
}
