/*
 * Holds a protocol-buffer message whose only known field is a repeated Item list at field number
 * 1, together with any unknown fields met while parsing. Bytes come in through PARSER, which calls
 * the stream constructor. Messages go out through writeTo, which relies on the size cached by
 * getSerializedSize. The nested Builder copies its item list only before the first change to a
 * list it does not own, and buildPartial hands that list to the message as read-only.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtoItemList extends ProtoMessage
        implements ItemListOrBuilder {

    /**
     * Parses partially, leaving the required-field checks to the caller through isInitialized.
     */
    public static ProtoParser<ProtoItemList> PARSER = new AbstractParser<ProtoItemList>() {
        @Override
        public ProtoItemList parsePartialFrom(ProtoInput input,
                                              ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
            return new ProtoItemList(input, extensionRegistry);
        }
    };
    public static final ProtoItemList DEFAULT_INSTANCE;

    static {
        // Built with the no-init constructor and then given an empty item list, so the shared
        // default never holds null items.
        DEFAULT_INSTANCE = new ProtoItemList(true);
        DEFAULT_INSTANCE.initFields();
    }

    public List<Item> items;
    public final UnknownFieldSet unknownFields;
    /**
     * Tri-state cache: -1 means not yet computed, 0 means false and 1 means true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Holds -1 until getSerializedSize caches the total; nothing here resets it.
     */
    public int memoizedSerializedSize = -1;

    /**
     * Items are not set by this constructor; buildPartial assigns them right after.
     */
    public ProtoItemList(ProtoMessage.Builder builder) {
        super(builder);
        unknownFields = builder.getUnknownFields();
    }

    /**
     * Leaves items null until initFields is called, as the static initializer does.
     */
    public ProtoItemList(boolean noInit) {
        unknownFields = UnknownFieldSet.EMPTY;
    }

    public ProtoItemList(ProtoInput input, ExtensionRegistry extensionRegistry)
            throws InvalidProtocolBufferException {
        // Starts from an empty list so that a message with no field-1 entries still has a non-null
        // list.
        initFields();
        // Bit 0 records that items has been replaced by a fresh ArrayList during this parse.
        int mutableBitField = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        ProtoOutput output = ProtoOutput.newInstance(unknownFields, 1);
        try {
            boolean done = false;
            while (!done) {
                // Tag 0 marks the end of input, and tag 10 is field 1 with the length-delimited
                // wire type (1 << 3 | 2). Any other tag goes to the unknown-field set, and a false
                // return from that call ends parsing.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default:
                        if (!parseUnknownField(input, output, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    case 10: {
                        // The first item swaps the shared empty list for a new ArrayList, and
                        // later items reuse it.
                        if ((mutableBitField & 0x00000001) != 0x00000001) {
                            items = new ArrayList<Item>();
                            mutableBitField |= 0x00000001;
                        }
                        items.add(input.readMessage(Item.PARSER, extensionRegistry));
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so that callers can recover what was read.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs even after an error, so the list is always sealed read-only and the unknown
            // fields are always built.
            if ((mutableBitField & 0x00000001) == 0x00000001) {
                items = Collections.unmodifiableList(items);
            }
            try {
                // A failure while flushing the unknown-field output is ignored so that the unknown
                // fields are still built.
                output.flush();
            } catch (IOException e) {
            } finally {
                this.unknownFields = unknownFields.build();
            }
            finishParse();
        }
    }

    public static Builder newBuilder(ProtoItemList prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public static List<Item> getItems(ProtoItemList message) {
        return message.items;
    }

    public static List<Item> setItems(ProtoItemList message, List<Item> items) {
        message.items = items;
        return items;
    }

    public static UnknownFieldSet getUnknownFields(ProtoItemList message) {
        return message.unknownFields;
    }

    public static ProtoItemList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return Builder.newInstance();
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    public ProtoParser<ProtoItemList> getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        // Each item adds its tag, its length prefix and its own encoded size, and the unknown
        // fields add their byte size; the sum is then cached.
        for (int i = 0; i < items.size(); i++) {
            size += ProtoOutput
                    .computeMessageSize(1, items.get(i));
        }
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(ProtoOutput output)
            throws IOException {
        // Called for its side effect of filling the cached sizes before any bytes are written.
        getSerializedSize();
        for (int i = 0; i < items.size(); i++) {
            output.writeMessage(
                    1, items.get(i));
        }
        output.writeRawBytes(unknownFields);
    }

    public Item getItem(int index) {
        return items.get(index);
    }

    public int getItemCount() {
        return items.size();
    }

    public final void initFields() {
        items = Collections.emptyList();
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        // Checked once: every item must report initialized, and the answer is cached either way.
        if (isInitialized == 1)
            return true;
        if (isInitialized == 0)
            return false;

        for (int i = 0; i < getItemCount(); i++) {
            if (!getItem(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public static final class Builder extends ProtoMessage.Builder<ProtoItemList, Builder>
            implements ItemListOrBuilder {

        /**
         * Bit 0 set means items is this builder's own mutable ArrayList; clear means the list may
         * be shared or read-only.
         */
        public int bitField;
        public List<Item> items = Collections.emptyList();

        public Builder() {
            maybeForceBuilderInitialization();
        }

        public static Builder newInstance() {
            return create();
        }

        public static Builder create() {
            return new Builder();
        }

        public final void ensureItemsMutable() {
            // Copies at most once until buildPartial clears the bit again.
            if ((bitField & 0x00000001) == 0x00000001)
                return;

            items = new ArrayList<Item>(items);
            bitField |= 0x00000001;
        }

        @Override
        public Builder clone() {
            // Clones by building a partial message and merging it into a new builder, so both
            // share the read-only list until one of them changes its items.
            return create().mergeFrom(buildPartial());
        }

        @Override
        public ProtoItemList build() {
            ProtoItemList result = buildPartial();
            // Unlike buildPartial, this throws when any item is uninitialized.
            if (!result.isInitialized()) {
                throw ProtoExceptions.INSTANCE.newUninitializedMessageException(result);
            }
            return result;
        }

        public ProtoItemList buildPartial() {
            ProtoItemList result = new ProtoItemList(this);
            // The builder keeps the same list, now read-only with bit 0 cleared, so a later add
            // copies it instead of changing the built message.
            if ((bitField & 0x00000001) == 0x00000001) {
                items = Collections.unmodifiableList(items);
                bitField = (bitField & ~0x00000001);
            }
            ProtoItemList.setItems(result, items);
            return result;
        }

        @Override
        public Builder mergeFrom(ProtoItemList other) {
            // The default instance has no items or unknown fields to add, so it is skipped by
            // identity.
            if (other == ProtoItemList.getDefaultInstance())
                return this;
            if (!ProtoItemList.getItems(other).isEmpty()) {
                // An empty builder adopts the other list without copying and clears bit 0, so its
                // next change makes a private copy. Otherwise the list is copied if needed and
                // appended to. Example: merging 3 items into a builder holding 2 gives 5 items in
                // order.
                if (items.isEmpty()) {
                    items = ProtoItemList.getItems(other);
                    bitField = (bitField & ~0x00000001);
                } else {
                    ensureItemsMutable();
                    items.addAll(ProtoItemList.getItems(other));
                }
            }
            setUnknownFields(getUnknownFields().mergeFrom(ProtoItemList.getUnknownFields(other)));
            return this;
        }

        @Override
        public Builder mergeFromStream(ProtoInput input,
                                       ExtensionRegistry extensionRegistry)
                throws IOException {
            ProtoItemList parsedMessage = null;
            try {
                // On a parse error the partly parsed message is still merged in the finally block
                // before the exception is rethrown.
                parsedMessage = ProtoItemList.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (ProtoItemList) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        public final void maybeForceBuilderInitialization() {
        }
    }

}
