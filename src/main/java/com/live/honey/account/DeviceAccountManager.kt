/*
 * Keeps up to five device account records as one JSON list in SPUtils preferences.
 * refreshQuickAccountBindInfo fetches the current account binding, and saveAccount replaces the
 * record with the same uid or appends it; deleteAccount drops records by uid. A
 * ReentrantReadWriteLock guards plain reads and each read-modify-write. Writers call readAccount
 * while holding the write lock, which works because a write-lock holder may also take the read
 * lock.
 */
package com.live.honey.account

import android.text.TextUtils

import com.google.gson.reflect.TypeToken
import com.elmelin.hiui.HJLOG
import com.live.honey.bean.DeviceAccountData
import com.live.honey.module.debug.Domain
import com.live.honey.module.login.api.AccountBindInfoRequest
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.util.json.JsonUtil
import com.blankj.utilcode.util.SPUtils

import java.util.concurrent.locks.ReentrantReadWriteLock

import kotlin.concurrent.withLock

object DeviceAccountManager {

    @JvmField
    val instance = this

    /**
     * Computed once when the object is initialised, so every read and write uses the same key.
     */
    private var accountSpKey = Domain("").getTitle() + "_SP_KEY_DEVICE_ACCOUNT"

    private val lock = ReentrantReadWriteLock()

    fun readAccount(): ArrayList<DeviceAccountData>? {
        lock.readLock().withLock {
            val accountsJson = SPUtils.getInstance().getString(accountSpKey)
            if (TextUtils.isEmpty(accountsJson)) {
                // No stored value, or an empty one, means no accounts.
                return null
            }
            // The TypeToken keeps the element type so the JSON array parses to DeviceAccountData
            // objects.
            val type = object : TypeToken<List<DeviceAccountData?>?>() {}.type
            val accountData: List<DeviceAccountData>? = JsonUtil.getInstance().fromJson(accountsJson, type)
            return  accountData as ArrayList<DeviceAccountData>?
        }
    }

    fun getAccountData(): List<DeviceAccountData>? {
        val list = readAccount()
        // Newest time first; a null list stays null.
        return list?.sortedByDescending {
            it.time
        }
    }

    fun deleteAccount(data: DeviceAccountData) {
        HJLOG.instance.debug("DeviceAccountManager", "deleteAccount uid = ${data.uid}")
        // Read, filter and write happen under one write lock so a concurrent saveAccount cannot
        // interleave.
        lock.writeLock().withLock {
            val accountList = ArrayList<DeviceAccountData>()
            val accounts = readAccount()
            if (!accounts.isNullOrEmpty()) {
                accountList.addAll(accounts)
            }
            HJLOG.instance.debug("DeviceAccountManager", "deleteAccount accountList = $accountList")
            val iterator = accountList.iterator()
            while (iterator.hasNext()) {
                val accountData = iterator.next()
                // Every entry with a matching uid is removed. The list is written back even if
                // nothing matched, so an empty list is stored as an empty JSON array.
                if (accountData.uid == data.uid) {
                    iterator.remove()
                }
            }
            HJLOG.instance.debug("DeviceAccountManager", "deleteAccount removed accountList = $accountList")
            SPUtils.getInstance().put(accountSpKey, JsonUtil.getInstance().toJson(accountList))
        }
    }

    private fun saveAccount(data: DeviceAccountData) {
        lock.writeLock().withLock {
            val accountList = ArrayList<DeviceAccountData>()
            // Sorted newest first, so last() below is the entry with the oldest time.
            val accounts = getAccountData()
            if (!accounts.isNullOrEmpty()) {
                accountList.addAll(accounts)
            }
            HJLOG.instance.debug("DeviceAccountManager", "saveAccount accountList = $accountList")
            var preSameIndex = -1
            accountList.forEachIndexed { index, accountData ->
                if (accountData.uid == data.uid) {
                    preSameIndex = index
                }
            }
            if (preSameIndex > -1) {
                accountList[preSameIndex] = data
            } else {
                // Example: five stored accounts and a new uid remove the oldest and append the new
                // one, keeping the count at five.
                if (accountList.size >= 5) {
                    accountList.remove(accountList.last())
                }
                accountList.add(data)
            }
            HJLOG.instance.debug("DeviceAccountManager", "saveAccount saved accountList = $accountList")
            SPUtils.getInstance().put(accountSpKey, JsonUtil.getInstance().toJson(accountList))
        }
    }


    fun hasAccounts(): Boolean {
        val accounts = readAccount()
        // True only when the stored JSON parses to a non-empty list.
        return !accounts.isNullOrEmpty()
    }

    fun refreshQuickAccountBindInfo() {
        AccountBindInfoRequest().execute(object : RequestCallback<DeviceAccountData?>() {
            // Only success is handled; a null body leaves storage untouched.
            override fun onSuccess(code: Int, data: DeviceAccountData?) {
                super.onSuccess(code, data)
                if (data != null) {
                    saveAccount(data)
                }
            }
        })
    }
}
