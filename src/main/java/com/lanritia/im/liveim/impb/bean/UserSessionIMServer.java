/*
 * Parcelable host/port pair describing one IM server; BackupIms.loadFromBackups creates these, and
 * they are carried inside BackupIms parcels.
 */
package com.lanritia.im.liveim.impb.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserSessionIMServer  implements Parcelable {

    public String host;
    public int port;


    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public void setHost(String host) {
        this.host = host;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setPort(int port) {
        this.port = port;
    }

    @Override
    public String toString() {
        // Labels itself ImsEntity, which is what appears inside BackupIms.toString output.
        return "ImsEntity{" +
               "host='" + host + '\'' +
               ", port=" + port +
               '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The host string is written before the port int, and createFromParcel must read them in
        // this same order or the values are misread.
        dest.writeString(this.host);
        dest.writeInt(this.port);
    }

    public static final Creator<UserSessionIMServer> CREATOR = new Creator<UserSessionIMServer>() {
        @Override
        public UserSessionIMServer createFromParcel(Parcel source) {
            // Built through setters rather than a parceling constructor; if a null host was
            // written, readString gives null back.
            UserSessionIMServer imsBean = new UserSessionIMServer();
            imsBean.setHost(source.readString());
            imsBean.setPort(source.readInt());
            return imsBean;
        }

        @Override
        public UserSessionIMServer[] newArray(int size) {
            return new UserSessionIMServer[size];
        }
    };
}
