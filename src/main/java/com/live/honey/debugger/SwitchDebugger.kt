/*
 * Keeps in-memory debug switches behind one master module switch. Setters only store values. The
 * feature getters return the stored value only while moduleEnabled is true and return false
 * otherwise, and they log each read under the Debugger.Switch tag. isLogEnabled and
 * isModuleEnabled are not gated. Nothing is persisted, so every switch starts as false in each new
 * process.
 */
package com.live.honey.debugger

import com.elmelin.hiui.HJLOG

/**
 *
 *  Switch开关调试器.
 */
object SwitchDebugger : ISwitchDebugger {

    @JvmField
    val instance = this

    private var logEnabled: Boolean = false

    private var moduleEnabled: Boolean = false
    private var fastVelocity: Boolean = false
    private var useAppPhotoPicker: Boolean = false
    private var reportable: Boolean = false
    private var svgaInfoShow: Boolean = false
    private var allowDestroyActivities: Boolean = false


    val isLogEnabled: Boolean
        get() {
            return logEnabled
        }


    val isModuleEnabled: Boolean
        get() {
            return moduleEnabled
        }

    override fun setModuleEnabled(enabled: Boolean) {
        this.moduleEnabled = enabled
    }

    override fun setLogEnabled(enabled: Boolean) {
        logEnabled = enabled
    }

    override fun setFastVelocity(enabled: Boolean) {
        fastVelocity = enabled
    }

    override fun setUseAppPhotoPicker(enabled: Boolean) {
        useAppPhotoPicker = enabled
    }

    override fun setReportable(enabled: Boolean) {
        reportable = enabled
    }

    override fun setSvgaInfoShow(enabled: Boolean) {
        svgaInfoShow = enabled
    }

    override fun setAllowDestroyActivities(enabled: Boolean) {
        allowDestroyActivities = enabled
    }

    val isAllowDestroyActivities: Boolean
        get() {
            // Example: with the module off and allowDestroyActivities set to true, this returns
            // false. Turn the module on and the same stored true is returned, because the setters
            // never check the master switch.
            val result = if (SwitchDebugger.isModuleEnabled) allowDestroyActivities else false
            HJLOG.i("Debugger.Switch", "isAllowDestroyActivities: $result")
            return result
        }


    val isFastVelocity: Boolean
        get() {
            val result = if (SwitchDebugger.isModuleEnabled) fastVelocity else false
            HJLOG.i("Debugger.Switch", "isFastVelocity: $result")
            return result
        }

    val isUseAppPhotoPicker: Boolean
        get() {
            val result = if (SwitchDebugger.isModuleEnabled) useAppPhotoPicker else false
            HJLOG.i("Debugger.Switch", "isUseAppPhotoPicker: $result")
            return result
        }

    /**
     * These are plain functions rather than properties, but they are gated and logged the same way
     * as the properties above.
     */
    fun isReportable(): Boolean {
        val result = if (SwitchDebugger.isModuleEnabled) reportable else false
        HJLOG.i("Debugger.Switch", "isReportable: $result")
        return result
    }

    fun isSvgaInfoShow(): Boolean {
        val result = if (SwitchDebugger.isModuleEnabled) svgaInfoShow else false
        HJLOG.i("Debugger.Switch", "isSvgaInfoShow: $result")
        return result
    }

}
