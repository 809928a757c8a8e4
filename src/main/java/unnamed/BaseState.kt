package unnamed

/** Base class of DefaultBaseState; no file calls a member of it. */
open class BaseState
