/*
 * A car driven by Commande steps, exposing its speed, position, direction, skid flag and turn
 * limits.
 */
package voiture;

import tools.Vecteur;

public interface Voiture {
	
	void drive(Commande c) throws VoitureException;

	double getMaxTurnSansDerapage();
	
	double getVitesse();

	Vecteur getPosition();

	Vecteur getDirection();

	boolean getDerapage();

	double getBraquage();

	void setDerapage(boolean b);

}
