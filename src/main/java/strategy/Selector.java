/*
 * Lets a caller set up with a car and track, then ask for a yes/no selection.
 */
package strategy;

import circuit.Circuit;

import voiture.Voiture;

public interface Selector {
	void init(Voiture v, Circuit c);
	boolean isSelected();
}
