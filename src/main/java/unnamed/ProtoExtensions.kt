package unnamed

operator fun <M : ProtoMessage.ExtendableMessage<M>, T> ProtoMessage.ExtendableMessage<M>.get(
    extension: ProtoMessage.Extension<M, T>
): T? {
    // Returns null rather than a default value when the extension is unset.
    return if (hasExtension(extension)) getExtension(extension) else null
}

operator fun <M : ProtoMessage.ExtendableMessage<M>, T> ProtoMessage.ExtendableMessage<M>.get(
    extension: ProtoMessage.Extension<M, List<T>>,
    index: Int
): T? {
    // An index at or past the count yields null; a negative index is passed through unchecked.
    return if (index >= getExtensionCount(extension)) null else getRepeatedExtension(extension, index)
}
