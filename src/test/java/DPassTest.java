/*
 * Drives the login dialog as a user would and checks the outcome. A known code and password open
 * the main window with four tabs and the operator code shown. A wrong code, a wrong password or an
 * empty password only changes the dialog's error label, and no main window appears.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import javax.swing.JLabel;
import javax.swing.JTabbedPane;

import org.junit.Test;

public class DPassTest extends Outils {

	@Test
	public void leBonMotDePasseOuvreLaFenetrePrincipale() throws Exception {
		sql("insert into compte values(null,'E02',md5('secret'))");
		Memoire m = connecter("E02", "secret");
		assertNotNull(m);
		JTabbedPane onglets = (JTabbedPane) m.panel.getParent();
		assertEquals(4, onglets.getTabCount());
		assertEquals("Sports Abonné Payement Utilisateur",
				onglets.getTitleAt(0) + " " + onglets.getTitleAt(1) + " " + onglets.getTitleAt(2) + " " + onglets.getTitleAt(3));
		assertNotNull(trouver(m.panel_1, JLabel.class, "Le Code Operateur: E02 "));
	}

	@Test
	public void unMauvaisCodeOuUnChampVideNOuvreRien() throws Exception {
		// E02 has no account in this test, because the base class leaves only E01 before each
		// test.
		String[][] essais = { { "E01", "faux", "Mot de passe ou login est incorrect !" },
				{ "E02", "secret", "Mot de passe ou login est incorrect !" },
				{ "E01", "", "Entrer le mot de passe SVP !" } };
		for (String[] essai : essais) {
			DPass d = identifier(essai[0], essai[1]);
			assertEquals(essai[2], ((JLabel) champ(d, "laler")).getText());
			assertNull(ouverte(Memoire.class));
		}
	}
}
