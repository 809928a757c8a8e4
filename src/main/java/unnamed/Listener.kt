package unnamed

/** Type that ListenerHolder.setListener takes; no file calls a member of it. */
interface Listener
