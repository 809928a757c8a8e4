package unnamed

/** Type of TokenSlot's target; no file calls a member of it. */
interface TokenTarget<T>
