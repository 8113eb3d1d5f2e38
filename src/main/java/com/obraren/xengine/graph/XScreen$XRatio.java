package com.obraren.xengine.graph;

/**
 * Borders also centers the stage camera; a Stretched background uses a design-sized actor.
 */
public enum XScreen$XRatio {
	Borders, Independent, Stretched,
}
