package mains;

import Simulation.Simulation_2;

import algos.RadarClassique;

import circuit.Circuit;
import circuit.factory.CircuitFactory;

import java.util.ArrayList;

import strategy.Strategy;
import strategy.StrategyRadar;

import tools.ToolsFile;

import voiture.Commande;
import voiture.Voiture;
import voiture.VoitureException;
import voiture.VoitureFactory;

public class Generateur {
	public static void main(String[] args){
		// Arguments: track file, output command file, optional skid flag. As Simulateur's -d,
		// a third argument "0" turns skidding off; any other value keeps it on.
		String filename = args[0];
		String fo = args[1];
		boolean d = true;
		if (args.length > 2)
			d = !args[2].equals("0");
		Circuit circ = CircuitFactory.build(filename);
		Voiture v = VoitureFactory.build(circ);
		Strategy s = new StrategyRadar(v, circ, new RadarClassique(null, v, circ));
		Simulation_2 sim = new Simulation_2(circ, v, s, d);
		try {
			sim.play();
		} catch (VoitureException e) {
			System.out.println(e);
		}
		System.out.println("Resultat : "+sim.getState());
		
		// Saved even after a VoitureException; the failing command is included in the list.
		ArrayList<Commande> cmdl = sim.getRecordCmd();
		try {
			ToolsFile.saveListeCommande(cmdl, fo);
		} catch (Exception e) {
			System.err.println(e);
		}
	}
}
