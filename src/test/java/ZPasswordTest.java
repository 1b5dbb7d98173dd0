/*
 * Tests the change-password dialog opened from the main window's Mot de Passe menu item. A code
 * with a new password replaces the stored one, so only the new password logs in. A missing field
 * shows a message and keeps the dialog open, while Annuler closes it and leaves the compte rows as
 * they were.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import javax.swing.JLabel;
import javax.swing.JMenuItem;

import org.junit.Test;

public class ZPasswordTest extends Outils {

	/** Ouvre Edition > Mot de Passe, et rend la boite ouverte. */
	private static ZPassword ouvrir(Memoire m) throws Exception {
		agir(trouver(m.getContentPane(), JMenuItem.class, "Mot de Passe")::doClick);
		return ouverte(ZPassword.class);
	}

	@Test
	public void leNouveauMotDePasseRemplaceLAncien() throws Exception {
		sql("insert into compte values(null,'E02',md5('ancien'))");
		ZPassword z = ouvrir(connecter("E01", "secret"));
		agir(() -> {
			texte(z, "txtid").setText("E02");
			texte(z, "txtpw").setText("d'abord");
			z.getRootPane().getDefaultButton().doClick();
		});
		assertNull(ouverte(ZPassword.class));
		// Windows are closed before the next logins so ouverte does not return the main window
		// left open by E01's login.
		fermerFenetres();
		assertNull(connecter("E02", "ancien"));
		assertNotNull(connecter("E02", "d'abord"));
	}

	@Test
	public void unChampVideOuAnnulerNeChangentRien() throws Exception {
		List<String> avant = lignes("select * from compte");
		ZPassword z = ouvrir(connecter("E01", "secret"));
		agir(() -> {
			texte(z, "txtid").setText("E01");
			z.getRootPane().getDefaultButton().doClick();
		});
		assertEquals("Entrer le code et le nouveau mot de passe SVP !", ((JLabel) champ(z, "laler")).getText());
		assertTrue(z.isShowing());
		agir(() -> {
			texte(z, "txtpw").setText("nouveau");
			bouton(z.getContentPane(), "Annuler").doClick();
		});
		assertNull(ouverte(ZPassword.class));
		assertEquals(avant, lignes("select * from compte"));
	}
}
