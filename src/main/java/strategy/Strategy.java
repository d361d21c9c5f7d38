/*
 * Gives one driving command per call once set up with a car and track.
 */
package strategy;

import circuit.Circuit;

import java.io.Serializable;

import voiture.Commande;
import voiture.Voiture;

public interface Strategy extends Serializable {
	void init(Voiture v, Circuit c);
	Commande getCommande();
}
