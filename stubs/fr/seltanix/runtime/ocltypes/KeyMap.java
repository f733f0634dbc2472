/* Part of the stand-in for the modelling platform's runtime (not served by any registry), written from the model's calls. */
package fr.seltanix.runtime.ocltypes;

import java.util.LinkedHashMap;

/** A map that keeps its keys in insertion order. */
public class KeyMap<K, V> extends LinkedHashMap<K, V> {
	private static final long serialVersionUID = 1L;
}
