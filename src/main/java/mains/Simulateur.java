/*
 * Replays a saved command list on a track from the command line. main reads flag/value pairs,
 * requires a track file and a command file, and builds a Simulateur. The Simulateur loads both
 * files, wraps the commands in a StrategyListeCommande and creates a Simulation_2 with the skid
 * setting. main then plays the simulation, writes the optional state log and PNG trace, and prints
 * how many commands ran and the final state.
 */
package mains;

import Simulation.Simulation_2;

import circuit.Circuit;
import circuit.factory.CircuitFactory;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import strategy.StrategyListeCommande;

import terrain.ToolsTerrain;

import tools.ToolsFile;

import voiture.Commande;
import voiture.StateVoiture;
import voiture.Voiture;
import voiture.VoitureException;
import voiture.VoitureFactory;

public class Simulateur {
	Simulation_2 sim;
	Circuit track;
	Voiture voit;

	boolean logimg;
	boolean logvoit;
	boolean derap;
	StrategyListeCommande strat;

	String outimg;
	String outvoit;

	public Simulateur(String intrack, String incmd, String outimg, String outvoit, boolean derap) {
		track = CircuitFactory.build(intrack);
		voit = VoitureFactory.build(track);
		
		this.derap = derap;

		// A null output name disables that log.
		logimg = outimg != null;
		logvoit = outvoit != null;
		this.outimg = outimg;
		this.outvoit = outvoit;

		ArrayList<Commande> lcmd = null;
		try {
			lcmd = ToolsFile.loadListeCommande(incmd);
		} catch (IOException e) {
			System.err.println("Erreur : chargement du fichier de commande : "
					+ incmd);
			e.printStackTrace();
			System.exit(1);
		}

		strat = new StrategyListeCommande(lcmd);
		sim = new Simulation_2(track, voit, strat, derap);
	}

	public void writeLogs() throws IOException {
		ArrayList<StateVoiture> states = sim.getRecordState();
		if (logvoit)
			StateVoiture.writeStateLog(states, outvoit);
		if (logimg) {
			BufferedImage img = ToolsTerrain.imageFromCircuit(track);
			for (StateVoiture s : states)
				img.setRGB((int) s.position.getX(), (int) s.position.getY(),
						(new Color((int) (s.vitesse * 256), 100, 100)).getRGB());
			ImageIO.write(img, "png", new File(outimg));
		}
	}

	static void help() {
		String res = "Utilisation : \n java simulateur.jar -t track.trk -c liste_commandes.txt [-d 1 -oimg output_image.png -olog output.log]\n";
		res += "\t -t : nom du fichier track\n";
		res += "\t -c : nom du fichier commande\n";
		res += "\t -oimg : nom du fichier sauvegarde image (non obligatoire)\n";
		res += "\t -olog : nom du fichier log (non obligatoire)\n";
		res += "\t -d : 1 avec derapage, 0 sans (1 par defaut, non obligatoire)\n";

		System.out.println(res);
	}

	public static void main(String[] args) {
		int i = 0;
		String intrack = null;
		String incmd = null;
		String outimg = null;
		String outlog = null;
		boolean derap = true;

		Simulateur s = null;

		// With at most one argument no flag can carry a value, so usage is shown.
		if (args.length <= 1) {
			help();
			System.exit(1);
		}

		// Parsing stops at the first argument not starting with a dash; unknown flags still
		// consume a value, and a repeated flag keeps its last value.
		while (i < args.length && args[i].startsWith("-")) {
			String arg = args[i++];
			if (i >= args.length) {
				System.err.println("Erreur : arg " + arg + " sans option");
				System.exit(1);
			}
			String val = args[i++];

			if (arg.equals("-oimg"))
				outimg = val;
			if (arg.equals("-olog"))
				outlog = val;
			if (arg.equals("-t"))
				intrack = val;
			if (arg.equals("-c"))
				incmd = val;
			// Only the value 0 disables skidding; any other value enables it.
			if (arg.equals("-d"))
				derap = !val.equals("0");
		}

		if (incmd == null) {
			System.err.println("Erreur : fichier commande non défini");
			help();
			System.exit(1);
		}
		if (intrack == null) {
			System.err.println("Erreur : fichier circuit non défini");
			help();
			System.exit(1);
		}

		System.out.println(outlog);
		System.out.println("Début de la simulation...");

		s = new Simulateur(intrack, incmd, outimg, outlog, derap);

		System.out.println("" + s.strat.size() + " commandes chargées.");

		try {
			s.sim.play();
		} catch (VoitureException e) {
			// Iteration is not incremented for the failing step, so this is the number of commands
			// applied before it; the null-command case also lands here.
			System.out.print("Erreur à la " + s.sim.getIteration()
					+ " commande : ");
			System.out.println(e.getMessage());
		}

		try {
			s.writeLogs();
		} catch (IOException e) {
			System.err.println("Erreur : ecriture des logs " + e.getMessage());
		}
		System.out.println("Course finie en " + s.sim.getIteration() + "/"
				+ s.strat.size());
		System.out.println("Etat : " + s.sim.getState());

	}

}
