/*
 * Supplies one IM server's address and port for BackupIms.loadFromBackups.
 */
package com.lanritia.im.liveim.impb.bean;

public interface IImbackups {
    
    String getImServerAddr();
    
    int getImServerPort();
}
