/*
 * Runs the Simulateur and Generateur mains end to end on track files. It captures what they print
 * and checks the reported state, the written log and image, and that a generated command file
 * replays to the same result. The third test writes its own circuit to a temporary file.
 */
package mains;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import tools.ToolsFile;

import voiture.Commande;

public class ProgrammesTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	static final String TRACK = "tracks/exemple.trk";

	/**
	 * Sends System.out to a buffer while r runs. The finally block puts the old stream back even
	 * if r throws, so later output is not lost.
	 */
	static String sortie(Runnable r) {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		try {
			r.run();
		} finally {
			System.setOut(old);
		}
		return out.toString();
	}

	@Test
	public void simulateurRejoueEtEcritLogEtImage() throws Exception {
		// tout droit depuis S jusqu'à l'herbe de la colonne 19
		String cmd = dir.newFile("droit.cmd").getPath();
		// 200 identical full-throttle, straight-ahead commands.
		ToolsFile.saveListeCommande(new ArrayList<Commande>(Collections.nCopies(200, new Commande(1, 0))), cmd);
		String log = new File(dir.getRoot(), "o.log").getPath(), img = new File(dir.getRoot(), "o.png").getPath();
		String out = sortie(() -> Simulateur.main(new String[] { "-t", TRACK, "-c", cmd, "-oimg", img, "-olog", log }));
		assertTrue(out, out.contains("Etat : Fail"));
		List<String> lignes = Files.readAllLines(new File(log).toPath());
		// The log holds one line per step played, and the summary prints that count over 200.
		assertTrue(out, out.contains("Course finie en " + lignes.size() + "/200"));
		// This is one full-throttle step from (2, 1) with heading (0, 1), starting at rest: speed
		// 0 + 0.02 - 0.001 = 0.019, so y goes to 1.019, followed by a boolean.
		assertEquals("2.0 1.019 0.0 1.0 0.019 true", lignes.get(0));
		BufferedImage im = ImageIO.read(new File(img));
		// A width of 13 and a height of 40 mean image x runs over the circuit's rows and y over
		// its columns, the layout imageFromCircuit uses.
		assertEquals(13, im.getWidth());
		assertEquals(40, im.getHeight());
		// the path is drawn along row 2 in the car's colour
		assertEquals(100, im.getRGB(2, 10) & 0xff);
	}

	@Test
	public void generateurProduitDesCommandesQuiGagnent() {
		String cmd = new File(dir.getRoot(), "g.cmd").getPath();
		// The command file the generator reports as a Success must also give Success when the
		// simulator replays it.
		assertTrue(sortie(() -> Generateur.main(new String[] { TRACK, cmd })).contains("Resultat : Success"));
		assertTrue(sortie(() -> Simulateur.main(new String[] { "-t", TRACK, "-c", cmd })).contains("Etat : Success"));
	}

	@Test
	public void generateurEtSimulateurLisentDerapagePareil() throws Exception {
		// The text block gives the width (40) and height (13), then 13 rows of 40 cells. S is at
		// row 1, column 1, and five E cells lie in column 38, rows 7 to 11.
		String t = """
				40
				13
				########################################
				#S...........................###########
				#............................###########
				#............................###########
				#............................###########
				#######################......###########
				#######################......###########
				#######################...............E#
				#######################...............E#
				#######################...............E#
				#######################...............E#
				#######################...............E#
				########################################
				""";
		File trk = dir.newFile("t.trk");
		Files.writeString(trk.toPath(), t);
		String cmd = new File(dir.getRoot(), "c.cmd").getPath();
		// Swapping Resultat for Etat lets the generator's trimmed summary be searched word for
		// word in the simulator's output.
		String res = sortie(() -> Generateur.main(new String[] { trk.getPath(), cmd, "1" })).trim().replace("Resultat", "Etat");
		// avec dérapage des deux côtés, le rejeu donne le même résultat
		String out = sortie(() -> Simulateur.main(new String[] { "-t", trk.getPath(), "-c", cmd, "-d", "1" }));
		assertTrue(res + " / " + out, out.contains(res));
	}
}
