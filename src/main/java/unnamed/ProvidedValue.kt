package unnamed

/** Type that NullProvider.empty() returns (always null there); no file calls a member of it. */
interface ProvidedValue
