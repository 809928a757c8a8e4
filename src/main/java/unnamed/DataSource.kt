package unnamed

/** Type that DefaultSourceFactory's factory makes; no file calls a member of it. */
interface DataSource
