package unnamed;

/** Element type of ItemCatalog; no file calls a member of it. */
public interface Item {
}
