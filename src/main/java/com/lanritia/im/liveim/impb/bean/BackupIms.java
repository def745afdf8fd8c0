/*
 * Holds a list of IM server host/port entries that can be filled from any IImbackups source and
 * passed between Android components as a Parcelable. loadFromBackups copies each backup's address
 * and port into a new UserSessionIMServer. Parceling writes the list as a typed list, and reading
 * rebuilds it with UserSessionIMServer.CREATOR.
 */
package com.lanritia.im.liveim.impb.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BackupIms implements Parcelable {

    public List<UserSessionIMServer> servers;

    public List<UserSessionIMServer> getServers() {
        return servers;
    }

    /**
     * A null argument leaves the current list untouched; otherwise the list is replaced, so an
     * empty argument yields an empty list.
     */
    public void loadFromBackups(List<? extends IImbackups> backups) {
        if (backups != null) {
            servers = new ArrayList<>();
            for (IImbackups backup : backups) {
                UserSessionIMServer entity = new UserSessionIMServer();
                entity.setHost(backup.getImServerAddr());
                entity.setPort(backup.getImServerPort());
                servers.add(entity);
            }
        }
    }

    public void setServers(List<UserSessionIMServer> servers) {
        this.servers = servers;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "BackupIms{" +
               ", ims=" + servers +
               '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(servers);
    }

    public static final Creator<BackupIms> CREATOR = new Creator<BackupIms>() {
        @Override
        public BackupIms createFromParcel(Parcel source) {
            BackupIms backupIms = new BackupIms();
            // A fresh list is always set here, so an unparceled instance never has a null servers
            // field.
            ArrayList<UserSessionIMServer> servers = new ArrayList<>();
            source.readTypedList(servers, UserSessionIMServer.CREATOR);
            backupIms.setServers(servers);
            return backupIms;
        }

        @Override
        public BackupIms[] newArray(int size) {
            return new BackupIms[size];
        }
    };
}
