/*
 * Reads stored IM messages flagged as unsupported, parses each one's saved JSON into a fresh
 * message, and writes the parsed messages back through the IM DAO in one insert.
 */
package com.live.honey.module.cloudim.table;

import android.text.TextUtils;

import com.live.honey.util.CommonUtil;
import com.welvavik.core.util.json.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Re-parses stored messages that carry unsupported JSON and writes them back
 */

class UnsupportedDataRestorer implements Runnable {
    /**
     * Runs on whatever thread executes it; it does not go through runOnImThread.
     */
    @Override
    public void run() {
        List<TableIMData> allDatas = TableUtil.getImDao().getUnsupportedMessages();
        if (CommonUtil.isNullOrEmpty(allDatas)) {
            return;
        }
        List<TableIMData> cDatas = new ArrayList<>();
        for (TableIMData temp : allDatas) {
            String unSupportStringJson = temp.unSupportStringJson;
            if (TextUtils.isEmpty(unSupportStringJson)) {
                continue;
            }
            TableIMData imData = JsonUtil.getInstance().fromJson(unSupportStringJson, TableIMData.class);
            // Entries with empty JSON, or JSON that parses to null, are skipped and left
            // unchanged.
            if (imData == null) {
                continue;
            }
            // Keep the stored id, sender, receiver and time
            imData.id = temp.id;
            imData.from = temp.from;
            imData.to = temp.to;
            imData.time = temp.time;
            cDatas.add(imData);
        }
        // Runs even when nothing parsed, in which case an empty array is passed.
        TableUtil.getImDao().insertMessages(cDatas.toArray(new TableIMData[0]));
    }
}
