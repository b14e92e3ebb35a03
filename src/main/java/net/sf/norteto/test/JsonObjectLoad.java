/*
 * Reads a JSON resource into a tree and walks its top-level fields, resolving each field name as a
 * class. The field's value is converted by the mapper into one instance of that class, or into one
 * instance per element when the value is an array, and each instance is passed to the persistence
 * service. Both setters must be called before load, because both fields are used without checks.
 * Any read, class lookup or conversion failure is rethrown as UnexpectedException and ends the
 * load partway.
 */
package net.sf.norteto.test;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Iterator;

import net.sf.norteto.core.UnexpectedException;
import net.sf.norteto.persistence.BusinessObjectPersistence;

import org.springframework.core.io.Resource;

public class JsonObjectLoad implements ObjectLoad {
	private BusinessObjectPersistence businessObjectPersistence;
	private ObjectMapper mapper;

	@Override
	public void load(Resource resource) {
		JsonNode node = null;
		try {
			node = mapper.readTree(resource.getURL());
		} catch (IOException e) {
			throw new UnexpectedException("Could not load resource", e);
		}
		// Each top-level field names a class; its value is a single instance or an array of instances.
		Iterator<String> fieldNames = node.fieldNames();
		while (fieldNames.hasNext()) {
			String name = fieldNames.next();
			JsonNode child = node.get(name);
			Class<?> target;
			try {
				// The field name must be a fully qualified class name that this class's loader can
				// find.
				target = Class.forName(name);
			} catch (ClassNotFoundException e) {
				throw new UnexpectedException("Class not found", e);
			}
			// An empty array stores nothing, and any non-array value is converted as a single
			// instance.
			if (child.isArray()) {
				for (int i = 0; i < child.size(); i++) {
					JsonNode element = child.get(i);
					try {
						Object targetInstance = mapper.treeToValue(element, target);
						businessObjectPersistence.storeObject(targetInstance);
					} catch (JsonProcessingException e) {
						throw new UnexpectedException("Problem processing json", e);
					}
				}
			} else {
				try {
					Object targetInstance = mapper.treeToValue(child, target);
					businessObjectPersistence.storeObject(targetInstance);
				} catch (JsonProcessingException e) {
					throw new UnexpectedException("Problem processing json", e);
				}

			}
		}
	}

	public void setBusinessObjectPersistence(BusinessObjectPersistence businessObjectPersistence) {
		this.businessObjectPersistence = businessObjectPersistence;
	}

	public void setMapper(ObjectMapper mapper) {
		this.mapper = mapper;
	}
}
