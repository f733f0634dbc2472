/* Part of the stand-in for the modelling platform's runtime (not served by any registry), written from the model's calls. */
package fr.seltanix.runtime.raster;

/** An aggregation operator a relation may apply; the model hands none. */
public interface CellAggregOperator {
}
