/*
 * Checks the turn StrategyRadar asks for when skidding is off and the radar has a single beam
 * angle: the angle divided once by the car's braquage.
 */
package strategy;

import static org.junit.Assert.assertEquals;

import algos.RadarClassique;

import circuit.Circuit;
import circuit.factory.CircuitFactory;

import org.junit.Test;

import tools.Vecteur;

import voiture.VoitureImpl;

public class StrategyRadarTest {

	@Test
	public void virageSansDerapageDiviseUneFoisParLeBraquage() {
		Circuit c = CircuitFactory.build("tracks/exemple.trk");
		VoitureImpl v = new VoitureImpl(0.9, 0.2, 0.02, 0.001, 0.002, 0.01, 0.5, new Vecteur(c.getPointDepart()),
				new Vecteur(c.getDirectionDepart()), 0.6);
		// With skidding on, getMaxTurnSansDerapage at speed 0.5 would be 0.01 / (0.5 × 0.2) = 0.1,
		// which is below the expected 0.5.
		v.setDerapage(false);
		// un seul angle de 0.1 rad, avec un braquage de 0.2 : demi-braquage
		StrategyRadar s = new StrategyRadar(v, c, new RadarClassique(new double[] { 0.1 }, v, c));
		assertEquals(0.5, s.getCommande().getTurn(), 1e-12);
	}
}
