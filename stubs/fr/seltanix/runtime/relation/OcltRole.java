/* Part of the stand-in for the modelling platform's runtime (not served by any registry), written from the model's calls. */
package fr.seltanix.runtime.relation;

/** An entity playing a role in a relation edge. */
public interface OcltRole {
}
