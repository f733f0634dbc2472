/* Part of the stand-in for the modelling platform's runtime (not served by any registry), written from the model's calls. */
package fr.seltanix.runtime.entity;

/** What a data facer turns into a record. */
public interface Entity {
}
