/*
 * A protobuf lite message with int32 fields mode (1), flags (2) and level (5), an enum state (3),
 * a nested ExtraInfo extra (4), and repeated self-typed includes (6) and excludes (7). Bytes come
 * in through PARSER, which runs the parsing constructor. Values are assembled in Builder, whose
 * buildPartial copies them into a new message through the static setters. Both sides track which
 * singular fields are present with bit masks, and only present fields are sized and written. A
 * builder and the messages it builds share lists frozen as unmodifiable, and the builder copies a
 * list before its next change.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtoMessage2 extends
    GeneratedMessageLite implements
    MessageLiteOrBuilder {

  /**
   * The tag argument is ignored and the call goes straight to the two-argument parsing
   * constructor.
   */
  public ProtoMessage2(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry,
          AccessTag tag)
      throws InvalidProtocolBufferException {
    this(input, extensionRegistry);
  }

  /**
   * Reads tags until tag 0 (end of input) or until parseUnknownField returns false. Each case
   * label is a wire tag, the field number times 8 plus the wire type: 8, 16, 24 and 40 are varints
   * for fields 1, 2, 3 and 5, while 34, 50 and 58 are length-delimited fields 4, 6 and 7.
   */
  public ProtoMessage2(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Defaults are set first, so any field missing from the input keeps its default value and its
    // presence bit stays clear.
    initFields();
    // Local bits 0x20 and 0x40 record whether includes_ and excludes_ were replaced by a fresh
    // ArrayList during this parse, so the shared empty list is never appended to.
    int mutable_bitField0_ = 0;
    // Unrecognized fields are copied byte for byte into this buffer and kept as unknownFields, so
    // they survive a parse and rewrite round trip.
    ByteString.Output unknownFieldsOutput = ByteString.newOutput();
    CodedOutputStream unknownFieldsCodedOutput =
        CodedOutputStream.newInstance(unknownFieldsOutput, 1);
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            done = true;
            break;
          }
          default: {
            if (!parseUnknownField(input, unknownFieldsCodedOutput, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 8: {
            bitField |= 0x00000001;
            mode_ = input.readInt32();
            break;
          }
          case 16: {
            bitField |= 0x00000002;
            flags_ = input.readInt32();
            break;
          }
          case 24: {
            // An unknown enum number is not dropped: the tag and raw value go into the unknown
            // fields and hasState stays false; e.g. value 7 leaves state_ at TRUE, and writeTo
            // later re-emits bytes 24 and 7.
            int rawValue = input.readEnum();
            TriState value = TriState.forNumber(rawValue);
            if (value == null) {
              unknownFieldsCodedOutput.writeRawVarint32(tag);
              unknownFieldsCodedOutput.writeRawVarint32(rawValue);
            } else {
              bitField |= 0x00000004;
              state_ = value;
            }
            break;
          }
          case 34: {
            ExtraInfo.Builder subBuilder = null;
            // A second occurrence of field 4 merges into the extra already read instead of
            // replacing it.
            if (((bitField & 0x00000008) == 0x00000008)) {
              subBuilder = extra_.toBuilder();
            }
            extra_ = input.readMessage(ExtraInfo.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(extra_);
              extra_ = subBuilder.buildPartial();
            }
            bitField |= 0x00000008;
            break;
          }
          case 40: {
            bitField |= 0x00000010;
            level_ = input.readInt32();
            break;
          }
          case 50: {
            // The list is allocated on the first element only; a message with no field-6 entries
            // keeps the shared empty list.
            if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
              includes_ = new java.util.ArrayList<ProtoMessage2>();
              mutable_bitField0_ |= 0x00000020;
            }
            includes_.add(input.readMessage(ProtoMessage2.PARSER, extensionRegistry));
            break;
          }
          case 58: {
            if (!((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
              excludes_ = new java.util.ArrayList<ProtoMessage2>();
              mutable_bitField0_ |= 0x00000040;
            }
            excludes_.add(input.readMessage(ProtoMessage2.PARSER, extensionRegistry));
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partially filled message is attached to the exception, so callers such as
      // Builder.mergeFrom can still merge what was read.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Any other I/O failure is rewrapped, with its message, as an InvalidProtocolBufferException
      // carrying the partial message.
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs on success and failure alike, so even a partial message ends up with unmodifiable
      // lists and its unknown bytes captured.
      if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
        includes_ = java.util.Collections.unmodifiableList(includes_);
      }
      if (((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
        excludes_ = java.util.Collections.unmodifiableList(excludes_);
      }
      try {
        unknownFieldsCodedOutput.flush();
      } catch (java.io.IOException e) {
        // no operation.
      } finally {
        // Assigned in an inner finally, so unknownFields is set even when flushing throws.
        this.unknownFields = unknownFieldsOutput.toByteString();
      }
      makeExtensionsImmutable();
    }
  }

  /**
   * Mutable staging area: setters record presence in builderBits, and build or buildPartial turn
   * the current values into a message with unmodifiable lists.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ProtoMessage2, Builder> implements
      MessageLiteOrBuilder {
    // Construct using ProtoMessage2.newBuilder()
    public Builder() {
      initDefaults();
    }

    public static Builder newBuilderInstance() {
      return new Builder();
    }
    /**
     * Creates a builder for the type instance.
     */
    public static Builder createBuilder() {
      return newBuilderInstance();
    }

    @Override
    public Builder clone() {
      // The clone goes through buildPartial, so both builders share the frozen lists and the
      // original loses its private-copy bits; either builder copies a list before its next change
      // to it.
      return newBuilderInstance().mergeFrom(buildPartial());
    }

    @Override
    public ProtoMessage2 build() {
      // Adds only the isInitialized check to buildPartial, throwing the library's
      // uninitialized-message exception when a nested message fails it.
      ProtoMessage2 result = buildPartial();
      if (!result.isInitialized()) {
        throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
      }
      return result;
    }

    public ProtoMessage2 buildPartial() {
      // ProtoMessage2(this, null) takes the builder's unknown fields; each scalar value is copied
      // whether set or not, but only set fields get their presence bit in to_bitField0_.
      ProtoMessage2 result = new ProtoMessage2(this, null);
      int from_bitField0_ = builderBits;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      ProtoMessage2.setMode(result, mode_);
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      ProtoMessage2.setFlags(result, flags_);
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
      }
      ProtoMessage2.setState(result, state_);
      if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
        to_bitField0_ |= 0x00000008;
      }
      ProtoMessage2.setExtra(result, extra_);
      if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
        to_bitField0_ |= 0x00000010;
      }
      ProtoMessage2.setLevel(result, level_);
      // Freezing the list and clearing 0x20 makes the message and builder share one unmodifiable
      // list; the builder's next ensureIncludesMutable makes a fresh copy, so later edits never
      // reach built messages.
      if (((builderBits & 0x00000020) == 0x00000020)) {
        includes_ = java.util.Collections.unmodifiableList(includes_);
        builderBits = (builderBits & ~0x00000020);
      }
      ProtoMessage2.setIncludes(result, includes_);
      if (((builderBits & 0x00000040) == 0x00000040)) {
        excludes_ = java.util.Collections.unmodifiableList(excludes_);
        builderBits = (builderBits & ~0x00000040);
      }
      ProtoMessage2.setExcludes(result, excludes_);
      // Presence bits are written after all values; the built message answers every hasX call from
      // this mask.
      ProtoMessage2.setBitField(result, to_bitField0_);
      return result;
    }


    @Override
    public Builder mergeFrom(ProtoMessage2 other) {
      // Identity check against the shared default instance, which has nothing set and so would
      // change nothing.
      if (other == ProtoMessage2.getDefaultInstance()) return this;
      // Singular fields overwrite only when present in other, so an unset field in other never
      // clears a value here; extra goes through setExtra and so may merge.
      if (other.hasMode()) {
        setMode(other.getMode());
      }
      if (other.hasFlags()) {
        setFlags(other.getFlags());
      }
      if (other.hasState()) {
        setState(other.getState());
      }
      if (other.hasExtra()) {
        setExtra(other.getExtra());
      }
      if (other.hasLevel()) {
        setLevel(other.getLevel());
      }
      // When this builder's list is empty it adopts other's list object directly and clears the
      // mutable bit; otherwise it appends, e.g. includes [a] merged with [b, c] gives [a, b, c].
      if (!ProtoMessage2.getIncludes(other).isEmpty()) {
        if (includes_.isEmpty()) {
          includes_ = ProtoMessage2.getIncludes(other);
          builderBits = (builderBits & ~0x00000020);
        } else {
          ensureIncludesMutable();
          includes_.addAll(ProtoMessage2.getIncludes(other));
        }
      }
      if (!ProtoMessage2.getExcludes(other).isEmpty()) {
        if (excludes_.isEmpty()) {
          excludes_ = ProtoMessage2.getExcludes(other);
          builderBits = (builderBits & ~0x00000040);
        } else {
          ensureExcludesMutable();
          excludes_.addAll(ProtoMessage2.getExcludes(other));
        }
      }
      // Unknown bytes from both sides are concatenated, this builder's first.
      setUnknownFields(
          getUnknownFields().concat(ProtoMessage2.getUnknownFields(other)));
      return this;
    }

    @Override
    public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      ProtoMessage2 parsedMessage = null;
      try {
        // On a parse failure the partial message is still merged in finally before the exception
        // propagates, so the builder keeps every field read before the error.
        parsedMessage = ProtoMessage2.PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (ProtoMessage2) e.getUnfinishedMessage();
        throw e;
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    // Presence bits: 0x1 mode, 0x2 flags, 0x4 state, 0x8 extra, 0x10 level;
    // 0x20 and 0x40 mark the include and exclude lists as privately mutable.
    public int builderBits;
    /**
     * The builder default matches the message default TRUE, number 0.
     */
    public TriState state_ = TriState.TRUE;

    public Builder setState(TriState value) {
      // Null is rejected before any bit or value changes.
      if (value == null) {
        throw new NullPointerException();
      }
      builderBits |= 0x00000004;
      state_ = value;
      return this;
    }

    public int mode_;

    public Builder setMode(int value) {
      builderBits |= 0x00000001;
      mode_ = value;
      return this;
    }

    public int level_;

    public Builder setLevel(int value) {
      builderBits |= 0x00000010;
      level_ = value;
      return this;
    }

    public int flags_;

    public Builder setFlags(int value) {
      builderBits |= 0x00000002;
      flags_ = value;
      return this;
    }

    public ExtraInfo extra_ = ExtraInfo.getDefaultInstance();

    /**
     * Merges into an already set, non-default value; otherwise replaces it.
     */
    public Builder setExtra(ExtraInfo value) {
      if (((builderBits & 0x00000008) == 0x00000008) &&
          extra_ != ExtraInfo.getDefaultInstance()) {
        // The merge uses buildPartial, so an uninitialized merged value is only caught later by
        // build.
        extra_ =
          ExtraInfo.newBuilder(extra_).mergeFrom(value).buildPartial();
      } else {
        extra_ = value;

      }
      builderBits |= 0x00000008;
      return this;
    }

    /**
     * Starts as the shared immutable empty list; while bit 0x20 is clear the list must be copied
     * before any add.
     */
    public List<ProtoMessage2> includes_ =
      java.util.Collections.emptyList();
    /**
     * Copies once; later calls do nothing until buildPartial or mergeFrom clears the bit again.
     */
    public final void ensureIncludesMutable() {
      if (!((builderBits & 0x00000020) == 0x00000020)) {
        includes_ = new java.util.ArrayList<ProtoMessage2>(includes_);
        builderBits |= 0x00000020;
       }
    }

    public List<ProtoMessage2> excludes_ =
      java.util.Collections.emptyList();
    /**
     * Same copy-on-write rule as ensureIncludesMutable, using bit 0x40.
     */
    public final void ensureExcludesMutable() {
      if (!((builderBits & 0x00000040) == 0x00000040)) {
        excludes_ = new java.util.ArrayList<ProtoMessage2>(excludes_);
        builderBits |= 0x00000040;
       }
    }

    public final void initDefaults() {
    }
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  @Override
  public Builder toBuilder() { return newBuilder(this); }

  public static Builder newBuilder() {
    return Builder.createBuilder();
  }

  /**
   * Merges prototype into a fresh builder, so only its set fields, its lists and its unknown bytes
   * are copied in.
   */
  public static Builder newBuilder(ProtoMessage2 prototype) {
    return newBuilder().mergeFrom(prototype);
  }


  /**
   * Enum for field 3; getNumber gives the value written on the wire.
   */
  public enum TriState
      implements Internal.EnumLite {
    TRUE(0, 0),
    FALSE(1, 1),
    NULL(2, 2),
    ;

    public static Internal.EnumLiteMap<TriState> internalValueMap =
          new Internal.EnumLiteMap<TriState>() {
            @Override
            public TriState findValueByNumber(int number) {
              return TriState.forNumber(number);
            }
          };

    public final int value;

    TriState(int index, int value) {
      this.value = value;
    }

    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * Returns null for any other number, which the parsing constructor treats as an unknown value
     * to keep in unknownFields.
     */
    public static TriState forNumber(int value) {
      switch (value) {
        case 0: return TRUE;
        case 1: return FALSE;
        case 2: return NULL;
        default: return null;
      }
    }
  }

  // Presence bits: 0x1 mode, 0x2 flags, 0x4 state, 0x8 extra, 0x10 level.
  public int bitField;
  /**
   * getState reads this directly even when hasState is false, in which case it holds the
   * initFields default.
   */
  public TriState state_;

  public boolean hasState() {
    return ((bitField & 0x00000004) == 0x00000004);
  }

  public TriState getState() {
    return state_;
  }

  public int mode_;

  public boolean hasMode() {
    return ((bitField & 0x00000001) == 0x00000001);
  }

  public int getMode() {
    return mode_;
  }

  public int level_;

  public boolean hasLevel() {
    return ((bitField & 0x00000010) == 0x00000010);
  }

  public int getLevel() {
    return level_;
  }

  public int flags_;

  public boolean hasFlags() {
    return ((bitField & 0x00000002) == 0x00000002);
  }

  public int getFlags() {
    return flags_;
  }

  public ExtraInfo extra_;

  public boolean hasExtra() {
    return ((bitField & 0x00000008) == 0x00000008);
  }

  public ExtraInfo getExtra() {
    return extra_;
  }

  /**
   * Unmodifiable after parsing or building; getInclude throws IndexOutOfBoundsException for an
   * index outside 0 to getIncludeCount() - 1.
   */
  public List<ProtoMessage2> includes_;

  public ProtoMessage2 getInclude(int index) {
    return includes_.get(index);
  }
  public int getIncludeCount() {
    return includes_.size();
  }

  public List<ProtoMessage2> excludes_;

  public ProtoMessage2 getExclude(int index) {
    return excludes_.get(index);
  }
  public int getExcludeCount() {
    return excludes_.size();
  }

  /**
   * parsePartialFrom skips the isInitialized check, so a message with uninitialized nested parts
   * can come back from here.
   */
  public static Parser<ProtoMessage2> PARSER = new AbstractParser<ProtoMessage2>() {
    @Override
    public ProtoMessage2 parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new ProtoMessage2(input, extensionRegistry, null);
    }
  };

  @Override
  public Parser<ProtoMessage2> getParserForType() {
    return PARSER;
  }


  /**
   * Created through the no-init constructor, so unknownFields is empty and bitField is 0; the
   * static block then fills in field defaults so its getters return defaults rather than nulls.
   */
  public static final ProtoMessage2 defaultInstance = new ProtoMessage2(true);

  static {
    defaultInstance.initFields();
  }

  public final ByteString unknownFields;
  /**
   * Skips the builder-based base constructor and sets no unknown bytes; field values are left for
   * initFields.
   */
  public ProtoMessage2(boolean noInit) { this.unknownFields = ByteString.EMPTY; }
  public ProtoMessage2(GeneratedMessageLite.Builder builder, AccessTag tag) {
    this(builder);
  }
  /**
   * Takes the builder's unknown bytes; field values and presence bits are filled in afterwards by
   * buildPartial through the static setters.
   */
  public ProtoMessage2(GeneratedMessageLite.Builder builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  public static ProtoMessage2 getDefaultInstance() {
    return defaultInstance;
  }

  /**
   * Sets defaults without touching bitField, so presence is unchanged.
   */
  public final void initFields() {
    mode_ = 0;
    flags_ = 0;
    state_ = TriState.TRUE;
    extra_ = ExtraInfo.getDefaultInstance();
    level_ = 0;
    includes_ = java.util.Collections.emptyList();
    excludes_ = java.util.Collections.emptyList();
  }
  /**
   * Memo states: -1 not yet checked, 0 false, 1 true.
   */
  public byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // Only nested messages can fail the check: extra when present, and every include and exclude
    // element.
    if (hasExtra()) {
      if (!getExtra().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    for (int i = 0; i < getIncludeCount(); i++) {
      if (!getInclude(i).isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    for (int i = 0; i < getExcludeCount(); i++) {
      if (!getExclude(i).isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * -1 means not yet computed; after the first call the cached value is returned and never
   * recomputed.
   */
  public int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Each present field costs its tag plus its encoded value; e.g. only mode set to 1 gives 1 tag
    // byte and 1 value byte, 2 in total, while a negative int32 takes 10 value bytes.
    if (((bitField & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream
        .computeInt32Size(1, mode_);
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
        .computeInt32Size(2, flags_);
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream
        .computeEnumSize(3, state_.getNumber());
    }
    if (((bitField & 0x00000008) == 0x00000008)) {
      size += CodedOutputStream
        .computeMessageSize(4, extra_);
    }
    if (((bitField & 0x00000010) == 0x00000010)) {
      size += CodedOutputStream
        .computeInt32Size(5, level_);
    }
    for (int i = 0; i < includes_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(6, includes_.get(i));
    }
    for (int i = 0; i < excludes_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(7, excludes_.get(i));
    }
    // Unknown bytes count at their raw length, since writeTo emits them unchanged.
    size += unknownFields.size();
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Called for its side effect: it fills the size memos of this message and its nested messages,
    // which writeMessage then reuses for length prefixes instead of recomputing them.
    getSerializedSize();
    // Fields go out in ascending field number, lists after the singular fields and unknown bytes
    // last.
    if (((bitField & 0x00000001) == 0x00000001)) {
      output.writeInt32(1, mode_);
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      output.writeInt32(2, flags_);
    }
    if (((bitField & 0x00000004) == 0x00000004)) {
      output.writeEnum(3, state_.getNumber());
    }
    if (((bitField & 0x00000008) == 0x00000008)) {
      output.writeMessage(4, extra_);
    }
    if (((bitField & 0x00000010) == 0x00000010)) {
      output.writeInt32(5, level_);
    }
    for (int i = 0; i < includes_.size(); i++) {
      output.writeMessage(6, includes_.get(i));
    }
    for (int i = 0; i < excludes_.size(); i++) {
      output.writeMessage(7, excludes_.get(i));
    }
    output.writeRawBytes(unknownFields);
  }

  /**
   * Static setters and getters used by Builder.buildPartial and mergeFrom to reach message fields;
   * each setter returns the value it stored.
   */
  public static List<ProtoMessage2> setExcludes(ProtoMessage2 message, List<ProtoMessage2> excludes) {
    message.excludes_ = excludes;
    return excludes;
  }

  public static int setBitField(ProtoMessage2 message, int bitField) {
    message.bitField = bitField;
    return bitField;
  }

  public static ByteString getUnknownFields(ProtoMessage2 message) {
    return message.unknownFields;
  }

  public static int setMode(ProtoMessage2 message, int mode) {
    message.mode_ = mode;
    return mode;
  }

  public static int setFlags(ProtoMessage2 message, int flags) {
    message.flags_ = flags;
    return flags;
  }

  public static TriState setState(ProtoMessage2 message, TriState state) {
    message.state_ = state;
    return state;
  }

  public static ExtraInfo setExtra(ProtoMessage2 message, ExtraInfo extra) {
    message.extra_ = extra;
    return extra;
  }

  public static int setLevel(ProtoMessage2 message, int level) {
    message.level_ = level;
    return level;
  }

  public static List<ProtoMessage2> getIncludes(ProtoMessage2 message) {
    return message.includes_;
  }

  public static List<ProtoMessage2> setIncludes(ProtoMessage2 message, List<ProtoMessage2> includes) {
    message.includes_ = includes;
    return includes;
  }

  public static List<ProtoMessage2> getExcludes(ProtoMessage2 message) {
    return message.excludes_;
  }

}
