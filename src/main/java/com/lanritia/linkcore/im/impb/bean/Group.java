/*
 * Wraps a repeated list of DownUnit messages under tag 1 as an immutable Wire protobuf message.
 * ProtoAdapter_Group decodes bytes by appending each tag-1 record to a Builder list and then
 * building, and encodes by writing every unit followed by any unknown fields kept from decoding.
 * newBuilder and build move the state between the immutable message and its mutable Builder.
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
import java.util.List;

import okio.ByteString;

public final class Group extends Message<Group, Group.Builder> {
    public static final ProtoAdapter<Group> ADAPTER = new ProtoAdapter_Group();

    private static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.lanritia.linkcore.im.impb.bean.DownUnit#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<DownUnit> units;

    public Group(List<DownUnit> units) {
        this(units, ByteString.EMPTY);
    }

    public Group(List<DownUnit> units, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The "units" string only names the field for the Wire helper; equals, hashCode, toString
        // and the adapter all read the stored result.
        this.units = Internal.immutableCopyOf("units", units);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.units = Internal.copyOf("units", units);
        // Unknown fields are copied over so that an unchanged rebuild still carries them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Group)) return false;
        Group o = (Group) other;
        // List equality is order-sensitive, so two groups holding the same units in a different
        // order are not equal; unknown fields also count.
        return unknownFields().equals(o.unknownFields())
                && units.equals(o.units);
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means not computed, so a hash that really is 0 is recomputed each
        // call; the result is u*37 + l for unknown-field hash u and list hash l.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + units.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!units.isEmpty()) builder.append(", units=").append(units);
        // An empty list yields an empty buffer, and the replace still works, giving "Group{}";
        // otherwise the leading ", " becomes "Group{".
        return builder.replace(0, 2, "Group{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Group, Builder> {
        public List<DownUnit> units;

        public Builder() {
            // The list starts empty and mutable so decode can append to it directly.
            units = Internal.newMutableList();
        }

        @Override
        public Group build() {
            return new Group(units, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_Group extends ProtoAdapter<Group> {
        public ProtoAdapter_Group() {
            super(FieldEncoding.LENGTH_DELIMITED, Group.class);
        }

        @Override
        public int encodedSize(Group value) {
            // Must equal what encode writes, since Wire uses it for the length prefix when a Group
            // is nested; an empty list adds 0 bytes.
            return DownUnit.ADAPTER.asRepeated().encodedSizeWithTag(1, value.units)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Group value) throws IOException {
            // Each DownUnit is written as its own tag-1 record, then the unknown bytes are written
            // unchanged.
            DownUnit.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.units);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public Group decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message, after which endMessage closes it with
            // the token from beginMessage.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // Every tag-1 record adds one unit, keeping the wire order.
                    case 1: builder.units.add(DownUnit.ADAPTER.decode(reader)); break;
                    default: {
                        // Unknown tags are decoded by their wire type and kept rather than
                        // dropped.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public Group redact(Group value) {
            Builder builder = value.newBuilder();
            // Each unit is replaced by its redacted form before the unknown fields are cleared.
            Internal.redactElements(builder.units, DownUnit.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
