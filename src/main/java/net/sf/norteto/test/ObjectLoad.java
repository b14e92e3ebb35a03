package net.sf.norteto.test;

import org.springframework.core.io.Resource;

/**
 * Contract for turning the content of a Spring resource into loaded objects.
 */
public interface ObjectLoad {
	public void load(Resource resource);
}
