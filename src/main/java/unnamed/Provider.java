package unnamed;

/**
 * Nothing here requires get to return the same value each time.
 */
public interface Provider
{
	/**
	 * Provide a value. Implementers define which value that is.
	 * 
	 * @return The value.
	 */
	Object get();
}
