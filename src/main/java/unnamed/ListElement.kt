package unnamed

/** Element type of ElementArrayList and ElementCollection; no file calls a member of it. */
interface ListElement
