/*
 * Carries four required protobuf fields, a message id, a host, a port and a server time, encoded
 * as tags 1 to 4 through the nested ProtoAdapter_ReConn. Decoding fills a Builder field by field
 * and ends with build(), which throws when any of the four is absent, so a payload missing a
 * required tag fails to decode rather than yielding a partial message. Tags the adapter does not
 * recognise are kept as unknown fields and written back after the known ones on encode.
 * newBuilder() copies an instance into a Builder for edits, and redact() uses it to drop only the
 * unknown fields.
 */
package com.lanritia.linkcore.im.impb.bean;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class ReConn extends Message<ReConn, ReConn.Builder> {
  public static final ProtoAdapter<ReConn> ADAPTER = new ProtoAdapter_ReConn();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_MSGID = "";

  public static final String DEFAULT_HOST = "";

  public static final Integer DEFAULT_PORT = 0;

  public static final Long DEFAULT_SERVER_TIME = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String msgid;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String host;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer port;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long server_time;

  public ReConn(String msgid, String host, Integer port, Long server_time) {
    this(msgid, host, port, server_time, ByteString.EMPTY);
  }

  public ReConn(String msgid, String host, Integer port, Long server_time, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.msgid = msgid;
    this.host = host;
    this.port = port;
    this.server_time = server_time;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.msgid = msgid;
    builder.host = host;
    builder.port = port;
    builder.server_time = server_time;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReConn)) return false;
    ReConn o = (ReConn) other;
    // Fields are compared with equals() directly, relying on build() having refused null for every
    // one of them.
    return unknownFields().equals(o.unknownFields())
        && msgid.equals(o.msgid)
        && host.equals(o.host)
        && port.equals(o.port)
        && server_time.equals(o.server_time);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field; 0 means not yet computed, so a result
    // that happens to be 0 is recomputed on each call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + msgid.hashCode();
      result = result * 37 + host.hashCode();
      result = result * 37 + port.hashCode();
      result = result * 37 + server_time.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", msgid=").append(msgid);
    builder.append(", host=").append(host);
    builder.append(", port=").append(port);
    builder.append(", server_time=").append(server_time);
    // Each field appends a leading ", " and replace(0, 2, ...) swaps the first one for the class
    // prefix, e.g. msgid "m1", host "h", port 80, server_time 5 gives "ReConn{msgid=m1, host=h,
    // port=80, server_time=5}".
    return builder.replace(0, 2, "ReConn{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ReConn, Builder> {
    public String msgid;

    public String host;

    public Integer port;

    public Long server_time;

    @Override
    public ReConn build() {
      // All four fields are required, so a Builder that was not given every one cannot produce a
      // message; missingRequiredFields builds the exception naming the absent ones.
      if (msgid == null
          || host == null
          || port == null
          || server_time == null) {
        throw Internal.missingRequiredFields(msgid, "msgid",
            host, "host",
            port, "port",
            server_time, "server_time");
      }
      return new ReConn(msgid, host, port, server_time, super.buildUnknownFields());
    }

    public Builder setHost(String host) {
      this.host = host;
      return this;
    }

    public Builder setMsgid(String msgid) {
      this.msgid = msgid;
      return this;
    }

    public Builder setPort(Integer port) {
      this.port = port;
      return this;
    }

    public Builder setServerTime(Long server_time) {
      this.server_time = server_time;
      return this;
    }
  }

  public static final class ProtoAdapter_ReConn extends ProtoAdapter<ReConn> {
    public ProtoAdapter_ReConn() {
      super(FieldEncoding.LENGTH_DELIMITED, ReConn.class);
    }

    @Override
    public int encodedSize(ReConn value) {
      // Each term counts the tag key plus the value; for example port 8080 costs one key byte and
      // a two-byte varint, 3 bytes in all, and the retained unknown bytes are added unchanged.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.msgid)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.host)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.port)
          + ProtoAdapter.INT64.encodedSizeWithTag(4, value.server_time)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ReConn value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.msgid);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.host);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.port);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.server_time);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ReConn decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A repeated known tag overwrites the earlier value through its setter, so the last
      // occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.setMsgid(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.setHost(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.setPort(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.setServerTime(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // Unrecognised tags are read with the raw adapter for their wire encoding and stored,
            // so re-encoding this message preserves them.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build() throws here if the input lacked any of tags 1 to 4.
      return builder.build();
    }

    @Override
    public ReConn redact(ReConn value) {
      Builder builder = value.newBuilder();
      // None of the four fields is treated as sensitive, so redaction keeps them and only removes
      // unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
