package unnamed;

/** Supertype of ItemCatalog; no file calls a member of it. */
public interface Source2 {
}
