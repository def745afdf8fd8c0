/*
 * Holds an authentication request whose body is encrypted on first use. The constructor sets type
 * 3 and stores the encoded Sauth message as data. getBodyBuffer runs the data through
 * PbKeyStoreHelper.encodeAesKey once and caches the result. getBody and getCodedBuffer both swap
 * the packet's data for that cached buffer before returning.
 */
package com.lanritia.im.liveim.impb.author;

import com.lanritia.im.live.im.connector.bean.UpProtos;
import com.lanritia.im.liveim.impb.keystore.PbKeyStoreHelper;
import com.lanritia.im.liveim.impb.packet.PbPacket;
import com.lanritia.logutil.LogUtil;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class LiveXAuthPacket extends PbPacket {
    /**
     * Source key bytes; they are only logged here.
     */
    private byte[]     pkData = null;
    // the encoded packet data as a ByteBuffer
    private ByteBuffer bodyData = null;

    public LiveXAuthPacket(byte[] pksrcData, UpProtos.Sauth authInfo) {
        super();
        pkData = pksrcData;
        this.setType((byte)3);
        this.setData(authInfo.encode());
    }

    public final ByteBuffer getBodyBuffer() {
        // Cached so encodeAesKey runs once per packet, even though getBody and getCodedBuffer each
        // call here after setData has already replaced the data.
        if (bodyData != null) {
            return bodyData;
        }

        bodyData = ByteBuffer.wrap(PbKeyStoreHelper.getInstance().encodeAesKey(this.getData()));
        LogUtil.logConnection(" : " + Arrays.toString(pkData));
        return bodyData;
    }

    @Override
    public byte[] getBody() {
        this.setData(getBodyBuffer());
        return super.getBody();
    }

    @Override
    public ByteBuffer getCodedBuffer() {
        this.setData(getBodyBuffer());
        // A new buffer over the same array, starting at position 0, so callers reading it leave
        // the cached buffer's position alone.
        return ByteBuffer.wrap(this.getBodyBuffer().array()) ;
    }

}
