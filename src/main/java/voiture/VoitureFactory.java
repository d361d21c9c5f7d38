/*
 * Builds a car at the track's start point and direction, at zero speed, with fixed parameters.
 */
package voiture;

import circuit.Circuit;

import tools.Vecteur;

public class VoitureFactory {
		
	public static Voiture build(Circuit track) {
		double vmax = 0.9;
		double alpha_c = 0.02;
		double braquage = 0.2;
		double alpha_f = 0.001;
		double beta_f = 0.002;
		double alpha_derapage = 0.01; 
		double masse = 1;
		double vitesse_sortie_derapage = 0.6;
		
		double vitesse = 0;
		Vecteur position = track.getPointDepart() ;
		Vecteur direction = track.getDirectionDepart();

		// The constructor takes braquage before alpha_c, which differs from the order the locals
		// are declared in.
		return new VoitureImpl(vmax, braquage, alpha_c, alpha_f, beta_f,
		alpha_derapage, vitesse, new Vecteur(position), new Vecteur(direction),
				vitesse_sortie_derapage);
	}
}
