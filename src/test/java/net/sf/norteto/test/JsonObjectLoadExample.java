package net.sf.norteto.test;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.springframework.core.io.FileSystemResource;

/**
 * Example: loads the JSON file named by the first argument and prints each object stored.
 */
public class JsonObjectLoadExample {
	public static void main(String[] args) {
		JsonObjectLoad load = new JsonObjectLoad();
		load.setMapper(new ObjectMapper());
		// Each object is printed rather than stored; args[0] must be given.
		load.setBusinessObjectPersistence(System.out::println);
		load.load(new FileSystemResource(args[0]));
	}
}
