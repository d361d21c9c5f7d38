/*
 * File round trips. A circuit is saved and reread, an unknown terrain character is rejected, and a
 * command list is saved and reread. A radar run's commands are serialised as a
 * StrategyListeCommande, read back and replayed on a fresh car to the same end.
 */
package tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import Simulation.State;
import Simulation.Simulation_2;

import algos.RadarClassique;

import circuit.Circuit;
import circuit.factory.CircuitFactory;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import strategy.Strategy;
import strategy.StrategyListeCommande;
import strategy.StrategyRadar;

import terrain.TerrainException;
import terrain.ToolsTerrain;

import voiture.Commande;
import voiture.Voiture;
import voiture.VoitureFactory;

public class FichiersTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	static final String TRACK = "tracks/exemple.trk";

	@Test
	public void circuitSauveEtRelu() throws Exception {
		Circuit c = CircuitFactory.build(TRACK);
		File f = dir.newFile("c.trk");
		CircuitFactory.save(c, f.getPath());
		// The saved track must be byte-for-byte identical to the file it was read from.
		assertArrayEquals(Files.readAllBytes(new File(TRACK).toPath()), Files.readAllBytes(f.toPath()));
		Circuit c2 = CircuitFactory.build(f.getPath());
		assertEquals(2, c2.getPointDepart().getX(), 0);
		assertEquals(1, c2.getPointDepart().getY(), 0);
		// The example track has five EndLine cells, and its start cell is row 2, column 1.
		assertEquals(5, c2.getArrivees().size());
	}

	@Test(expected = TerrainException.class)
	public void caractereDeCircuitInconnu() throws Exception {
		ToolsTerrain.terrainFromChar('x');
	}

	@Test
	public void listeCommandeSauveeEtRelue() throws Exception {
		File f = dir.newFile("l.cmd");
		ToolsFile.saveListeCommande(new ArrayList<Commande>(Arrays.asList(new Commande(1, -0.5), new Commande(0.25, 1))), f.getPath());
		// 32 bytes for two commands is 16 bytes each, consistent with two 8-byte doubles per
		// command and nothing else.
		assertEquals(32, f.length());
		ArrayList<Commande> l = ToolsFile.loadListeCommande(f.getPath());
		assertEquals(2, l.size());
		assertEquals(-0.5, l.get(0).getTurn(), 0);
		assertEquals(0.25, l.get(1).getAcc(), 0);
	}

	@Test
	public void strategieSauveeReluePuisRejouee() throws Exception {
		Circuit c = CircuitFactory.build(TRACK);
		Voiture v = VoitureFactory.build(c);
		Simulation_2 sim = new Simulation_2(c, v, new StrategyRadar(v, c, new RadarClassique(null, v, c)));
		sim.play();
		String f = dir.newFile("s.ser").getPath();
		// Only the commands recorded by the radar run are kept, wrapped in a list strategy before
		// serialisation.
		ToolsFile.saveObject(f, new StrategyListeCommande(sim.getRecordCmd()));
		Strategy s = (Strategy) ToolsFile.readObject(f);
		Voiture v2 = VoitureFactory.build(c);
		// The reread strategy gets the new car v2 and the circuit through init before the replay
		// starts.
		s.init(v2, c);
		Simulation_2 sim2 = new Simulation_2(c, v2, s);
		sim2.play();
		assertEquals(State.Success, sim2.getState());
		// The replay records one state per saved command, so it ends at the same step as the
		// original run.
		assertEquals(sim.getRecordCmd().size(), sim2.getRecordState().size());
	}
}
