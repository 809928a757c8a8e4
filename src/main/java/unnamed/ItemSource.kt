/*
 * An ItemBase that also exposes its ItemCollection as items.
 */
package unnamed

public interface ItemSource : ItemBase {
  public val items: ItemCollection
}
