/*
 * Holds two repeated lists of Linker messages, tag 1 for successUserList and tag 2 for
 * waitUserList, as an immutable Wire protobuf message. ProtoAdapter_LinkProfile decodes by sending
 * each record to the list its tag names and then building, and encodes the whole first list, then
 * the second, then any unknown bytes kept from decoding. newBuilder and build move both lists and
 * the unknown fields between the message and its Builder.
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

public final class LinkProfile extends Message<LinkProfile, LinkProfile.Builder> {
    public static final ProtoAdapter<LinkProfile> ADAPTER = new ProtoAdapter_LinkProfile();

    private static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.lanritia.linkcore.im.impb.bean.Linker#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<Linker> successUserList;

    @WireField(
            tag = 2,
            adapter = "com.lanritia.linkcore.im.impb.bean.Linker#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<Linker> waitUserList;

    public LinkProfile(List<Linker> successUserList, List<Linker> waitUserList) {
        this(successUserList, waitUserList, ByteString.EMPTY);
    }

    public LinkProfile(List<Linker> successUserList, List<Linker> waitUserList,
                       ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The field-name strings only label each list for the Wire helper; the stored results are
        // what the other methods read.
        this.successUserList = Internal.immutableCopyOf("successUserList", successUserList);
        this.waitUserList = Internal.immutableCopyOf("waitUserList", waitUserList);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Each list is handed to the Builder separately, so editing one there leaves the other
        // alone.
        builder.successUserList = Internal.copyOf("successUserList", successUserList);
        builder.waitUserList = Internal.copyOf("waitUserList", waitUserList);
        // Unknown fields follow into the Builder, so they survive a rebuild that makes no edits.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LinkProfile)) return false;
        LinkProfile o = (LinkProfile) other;
        // List equality is order-sensitive, so the same linkers in a different order, or moved
        // from one list to the other, make the messages unequal.
        return unknownFields().equals(o.unknownFields())
                && successUserList.equals(o.successUserList)
                && waitUserList.equals(o.waitUserList);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // A cached 0 means not computed; the value is (u*37 + s)*37 + w for unknown-field hash
            // u and list hashes s and w, recomputed each call if it comes out 0.
            result = result * 37 + successUserList.hashCode();
            result = result * 37 + waitUserList.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Empty lists are left out, so a profile with only waitUserList set prints just that list.
        if (!successUserList.isEmpty()) builder.append(", successUserList=").append(successUserList);
        if (!waitUserList.isEmpty()) builder.append(", waitUserList=").append(waitUserList);
        // The replace turns the leading ", " into "LinkProfile{"; when both lists are empty the
        // buffer is empty and the result is "LinkProfile{}".
        return builder.replace(0, 2, "LinkProfile{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<LinkProfile, Builder> {
        public List<Linker> successUserList;

        public List<Linker> waitUserList;

        public Builder() {
            // Both lists start empty and mutable so decode can append records straight into them.
            successUserList = Internal.newMutableList();
            waitUserList = Internal.newMutableList();
        }

        @Override
        public LinkProfile build() {
            return new LinkProfile(successUserList, waitUserList, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_LinkProfile extends ProtoAdapter<LinkProfile> {
        public ProtoAdapter_LinkProfile() {
            super(FieldEncoding.LENGTH_DELIMITED, LinkProfile.class);
        }

        @Override
        public int encodedSize(LinkProfile value) {
            // Must match the bytes written by encode, since Wire uses it for the length prefix
            // when nested; empty lists add 0.
            return Linker.ADAPTER.asRepeated().encodedSizeWithTag(1, value.successUserList)
                    + Linker.ADAPTER.asRepeated().encodedSizeWithTag(2, value.waitUserList)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, LinkProfile value) throws IOException {
            // Every successUserList entry is written as its own tag-1 record before any tag-2
            // record, so encoding groups entries by list even if the input had them interleaved.
            Linker.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.successUserList);
            Linker.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.waitUserList);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public LinkProfile decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // The loop ends when nextTag returns -1; endMessage then needs the token from
            // beginMessage.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // Tag 1 and tag 2 records may be interleaved on the wire; each goes to its own
                    // list in arrival order.
                    case 1: builder.successUserList.add(Linker.ADAPTER.decode(reader)); break;
                    case 2: builder.waitUserList.add(Linker.ADAPTER.decode(reader)); break;
                    default: {
                        // Unrecognised tags are decoded by their wire type and kept as unknown
                        // fields instead of being dropped.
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
        public LinkProfile redact(LinkProfile value) {
            Builder builder = value.newBuilder();
            // Every Linker in both lists is replaced by its redacted form, and only then are the
            // unknown fields cleared.
            Internal.redactElements(builder.successUserList, Linker.ADAPTER);
            Internal.redactElements(builder.waitUserList, Linker.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
