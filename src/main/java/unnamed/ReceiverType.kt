package unnamed

/** Type of CallableSignature.receiverType; no file calls a member of it. */
interface ReceiverType
