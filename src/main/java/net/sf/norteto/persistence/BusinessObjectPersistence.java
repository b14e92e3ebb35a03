package net.sf.norteto.persistence;

/**
 * Stores business objects; the caller supplies the implementation.
 */
public interface BusinessObjectPersistence {
	/**
	 * The only abstract method, so a lambda or method reference can implement it.
	 */
	public void storeObject(Object object);
}
