/*
 * Tests Simulation_2: a run succeeds only when the car crosses the finish line in the circuit's
 * finish direction, and play ends with a VoitureException once the command list is used up.
 */
package Simulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import circuit.Circuit;
import circuit.CircuitImpl;
import circuit.factory.CircuitFactory;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import strategy.StrategyListeCommande;

import terrain.Terrain;

import tools.Vecteur;

import voiture.Commande;
import voiture.Voiture;
import voiture.VoitureException;
import voiture.VoitureFactory;
import voiture.VoitureImpl;

public class Simulation_2Test {

	// voiture posée sur la ligne d'arrivée, cap (0, dy), qui roule un pas au ralenti
	static State surLaLigne(double dy) {
		// A 3×3 grass grid with a single EndLine cell in the middle and finish direction (0, 1).
		// One idle step from speed 0.1 moves the car by 0.1 - 0.001 - 0.0002 = 0.0988 along y, so
		// it stays in cell [1][1].
		Terrain G = Terrain.Grass, E = Terrain.EndLine;
		Terrain[][] m = { { G, G, G }, { G, E, G }, { G, G, G } };
		CircuitImpl c = new CircuitImpl(m, new Vecteur(1.5, 1.5), new Vecteur(0, 1), new Vecteur(0, 1));
		VoitureImpl v = new VoitureImpl(0.9, 0.2, 0.02, 0.001, 0.002, 0.01, 0.1, new Vecteur(1.5, 1.5), new Vecteur(0, dy), 0.6);
		Simulation_2 sim = new Simulation_2(c, v, new StrategyListeCommande(new ArrayList<Commande>(Arrays.asList(new Commande(0, 0)))));
		sim.run();
		return sim.getState();
	}

	@Test
	public void ligneArriveeFranchieDansLeBonSensSeulement() {
		// Only the sign of the heading differs: +1 matches the finish direction and -1 goes
		// against it.
		assertEquals(State.Success, surLaLigne(1));
		assertEquals(State.Fail, surLaLigne(-1));
	}

	@Test
	public void plusDeCommandeAvantLaFin() {
		// Five full-throttle commands are too few to finish, so the test expects play to throw a
		// VoitureException.
		Circuit c = CircuitFactory.build("tracks/exemple.trk");
		Voiture v = VoitureFactory.build(c);
		ArrayList<Commande> l = new ArrayList<Commande>();
		for (int i = 0; i < 5; i++)
			l.add(new Commande(1, 0));
		Simulation_2 sim = new Simulation_2(c, v, new StrategyListeCommande(l));
		try {
			sim.play();
			fail();
		} catch (VoitureException e) {
		}
		// Iterations, recorded commands and recorded states are all 5, and the state is still
		// Running.
		assertEquals(5, sim.getIteration());
		assertEquals(5, sim.getRecordCmd().size());
		assertEquals(5, sim.getRecordState().size());
		assertEquals(State.Running, sim.getState());
	}
}
