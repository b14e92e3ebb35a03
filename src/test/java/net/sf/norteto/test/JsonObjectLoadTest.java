/*
 * Tests that JsonObjectLoad reads a JSON object whose keys name classes and whose values are one
 * instance or an array, storing each instance in order through the persistence callback, and that
 * each failure is thrown as UnexpectedException with a fixed message. JUnit builds a new instance
 * per test, so stored starts empty.
 */
package net.sf.norteto.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.sf.norteto.core.UnexpectedException;

import org.junit.Test;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.core.io.FileSystemResource;
import org.springframework.core.io.Resource;

/**
 * Tests JsonObjectLoad with a real ObjectMapper, collecting what it stores.
 */
public class JsonObjectLoadTest {
	private final List<Object> stored = new ArrayList<>();
	private final JsonObjectLoad load = new JsonObjectLoad();

	public JsonObjectLoadTest() {
		load.setMapper(new ObjectMapper());
		load.setBusinessObjectPersistence(stored::add);
	}

	@Test
	public void storesArrayThenSingleObject() throws Exception {
		load.load(json("{'java.lang.String': ['a', 'b'], 'java.lang.Integer': 3}"));
		assertEquals(List.of("a", "b", 3), stored);
	}

	@Test
	public void failuresKeepEarlierObjects() throws Exception {
		assertFails("Class not found", json("{'java.lang.Integer': 1, 'no.Such': 2}"));
		assertFails("Could not load resource", new ByteArrayResource(new byte[0]));
		assertFails("Problem processing json", json("{'java.lang.Integer': [2, 'x']}"));
		// The 1 is stored before the unknown class fails, and the 2 before 'x' fails as an
		// Integer; the empty resource adds nothing.
		assertEquals(List.of(1, 2), stored);
	}

	private void assertFails(String message, Resource resource) {
		assertEquals(message, assertThrows(UnexpectedException.class, () -> load.load(resource)).getMessage());
	}

	private Resource json(String text) throws Exception {
		// Single quotes become double quotes, so the JSON can be written inside Java strings.
		return new FileSystemResource(Files.writeString(Files.createTempFile(null, ".json"), text.replace('\'', '"')));
	}
}
