package unnamed;

import java.util.List;

/**
 * An item catalog.
 */
public interface ItemCatalog extends Source2
{
	/**
	 * Returns the items.
	 * 
	 * @return The items.
	 */
	List<?> getItems();


	/**
	 * Returns another ItemCatalog; how deep the copy goes is left to implementations.
	 */
	ItemCatalog copy();

	Item getItem(int index);

	void addItem(Item item);
}
