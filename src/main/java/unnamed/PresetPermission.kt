/*
 * Pairs a permission label with its description text; equality compares both.
 */
package unnamed

data class PresetPermission(val label: String, val description: String)
