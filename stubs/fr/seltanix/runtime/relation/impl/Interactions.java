/* Part of the stand-in for the modelling platform's runtime (not served by any registry), written from the model's calls. */
package fr.seltanix.runtime.relation.impl;

import java.util.ArrayList;

import fr.seltanix.runtime.raster.CellAggregOperator;

/** What the relation graphs share: the aggregation operators and the interaction hooks. */
abstract class Interactions {
	private final java.util.List<CellAggregOperator> operators = new ArrayList<CellAggregOperator>();

	public void cleanOperator() {
		operators.clear();
	}

	public void setCellOperator(CellAggregOperator operator) {
		operators.add(operator);
	}

	/** Opens a pass of an interaction over the edges; nothing is buffered. */
	public void initInteraction() {
	}

	/** Closes a pass of an interaction over the edges; nothing is buffered. */
	public void endInteraction() {
	}
}
