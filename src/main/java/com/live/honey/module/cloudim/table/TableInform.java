package com.live.honey.module.cloudim.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of tb_inform, a notice shown in the inform list.
 */
@Entity
public class TableInform {

    /**
     * 0 until the row is stored. The insert turns 0 into NULL, so the table assigns the id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo
    public int id;

    @ColumnInfo
    public String avatar;

    @ColumnInfo
    public String text;

    @ColumnInfo(name = "goto")
    public String gotoTarget;

    @ColumnInfo
    public long time;

    @ColumnInfo
    public String detailGoto;

    @ColumnInfo
    public String contentImage;

    @ColumnInfo
    public String contentIcon;

    public TableInform(String avatar, String text, String gotoTarget, long time, String detailGoto, String contentImage, String contentIcon) {
        this.avatar = avatar;
        this.text = text;
        this.gotoTarget = gotoTarget;
        this.time = time;
        this.detailGoto = detailGoto;
        this.contentImage = contentImage;
        this.contentIcon = contentIcon;
    }
}
