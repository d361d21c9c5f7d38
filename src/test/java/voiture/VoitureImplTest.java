/*
 * Checks VoitureImpl.drive with the factory's parameters. An out-of-range command is refused
 * without moving the car, a turn too sharp for the speed cuts the speed, and the speed stays
 * within [0, vmax].
 */
package voiture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import tools.Vecteur;

public class VoitureImplTest {

	// paramètres de VoitureFactory, à la vitesse v, en (5, 5) cap (0, 1)
	static VoitureImpl voiture(double v) {
		return new VoitureImpl(0.9, 0.2, 0.02, 0.001, 0.002, 0.01, v, new Vecteur(5, 5), new Vecteur(0, 1), 0.6);
	}

	@Test
	public void commandeHorsLimitesRefusee() {
		VoitureImpl v = voiture(0.5);
		try {
			v.drive(new Commande(0, 1.5));
			fail();
		} catch (VoitureException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("1.5"));
		}
		assertEquals(5, v.getPosition().getY(), 0);
	}

	@Test
	public void virageTropSerreFaitDeraper() throws Exception {
		VoitureImpl v = voiture(0.8);
		// 0.01 / (0.8 × 0.2) = 0.0625, so a turn of 0.5 is over the limit and the car skids.
		assertEquals(0.0625, v.getMaxTurnSansDerapage(), 1e-12);
		v.drive(new Commande(0, 0.5));
		// 0.8 tombe à 0.6, puis frottements
		assertEquals(0.6 - 0.001 - 0.0012, v.getVitesse(), 1e-12);
		// Heading (0, 1) rotated by 0.5 × 0.2 = 0.1 rad gives x = -sin 0.1.
		assertEquals(-Math.sin(0.1), v.getDirection().getX(), 1e-12);
		assertEquals(5 + Math.cos(0.1) * v.getVitesse(), v.getPosition().getY(), 1e-12);

		VoitureImpl sans = voiture(0.8);
		sans.setDerapage(false);
		sans.drive(new Commande(0, 0.5));
		// Without the skid cap: 0.8 - 0.001 - 0.002 × 0.8 = 0.7974.
		assertEquals(0.8 - 0.001 - 0.0016, sans.getVitesse(), 1e-12);
	}

	@Test
	public void vitesseBorneeEntreZeroEtVmax() throws Exception {
		VoitureImpl arret = voiture(0);
		assertEquals(1, arret.getMaxTurnSansDerapage(), 0);
		// 0 - 0.02 - 0.001 is negative and clamps to 0, so the position does not change.
		arret.drive(new Commande(-1, 1));
		assertEquals(0, arret.getVitesse(), 0);
		assertEquals(5, arret.getPosition().getY(), 0);
		VoitureImpl vite = voiture(0.9);
		// 0.9 + 0.02 - 0.001 - 0.0018 = 0.9172, which clamps to vmax, 0.9.
		vite.drive(new Commande(1, 0));
		assertEquals(0.9, vite.getVitesse(), 0);
	}
}
