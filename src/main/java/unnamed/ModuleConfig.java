package unnamed;

/** Value type of ConfigHolder's modules map; no file calls a member of it. */
public interface ModuleConfig {
}
