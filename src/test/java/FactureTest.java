/*
 * Checks the invoice PDF that the Payement tab writes under the user's home folder. After two
 * payments it reads the first page and expects the date, the last payment id, each payment line
 * exactly once, the total and its wording, then waits for a viewer process holding the file. With
 * no payment, a message is expected instead, and viewer processes are killed after each test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.stream.Stream;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.After;
import org.junit.Test;

public class FactureTest extends Outils {

	private static final File PDF = new File(System.getProperty("user.home"), "StarHotel/Facture.pdf");

	/**
	 * Matches any running process whose command line contains the PDF path, so the viewer is found
	 * whatever program opens it.
	 */
	private static Stream<ProcessHandle> visionneuses() {
		return ProcessHandle.allProcesses().filter(p -> p.info().commandLine().orElse("").contains(PDF.getPath()));
	}

	@After
	public void fermerVisionneuses() {
		visionneuses().forEach(ProcessHandle::destroy);
	}

	@Test
	public void laFactureReprendChaquePayementEtLeTotal() throws Exception {
		preparerPayements();
		// Removing the old file first makes sure the text read below comes from this run.
		PDF.delete();
		Memoire m = connecter("E01", "secret");
		assertEquals(Collections.emptyList(), agir(payer(m, "semestriel", new Date())));
		assertEquals(Collections.emptyList(), agir(payer(m, "mensuel", new Date())));
		assertEquals(Collections.emptyList(), agir(bouton(m.panel_1, "Visualiser Fact")::doClick));

		String texte = new PdfTextExtractor(new PdfReader(PDF.getPath())).getTextFromPage(1).replaceAll("\\s+", " ");
		assertTrue(texte, texte.contains("Le " + new SimpleDateFormat("dd/MM/yyyy").format(new Date())));
		assertTrue(texte, texte.contains("Facture No.:" + lignes("select max(id_payement) from payement").get(0)));
		assertTrue(texte, texte.contains("Nkurunziza"));
		for (String ligne : new String[] { "FOOT semestriel 100000", "FOOT mensuel 20000", "Total 120000", "Cent vingt" })
			assertEquals(texte, 1, texte.split(ligne, -1).length - 1);
		assertTrue(texte, texte.contains("Franc Burundais"));

		// Polls up to 100 times at 100 ms, about ten seconds, for the viewer to start.
		for (int i = 0; i < 100 && visionneuses().count() == 0; i++)
			Thread.sleep(100);
		assertTrue("la visionneuse PDF ne s'ouvre pas", visionneuses().count() > 0);
	}

	@Test
	public void sansPayementRienAVisualiser() throws Exception {
		Memoire m = connecter("E01", "secret");
		assertEquals(Arrays.asList("Aucun element à visualiser"), agir(() -> {
			bouton(m.panel_1, "Nouveau").doClick();
			bouton(m.panel_1, "Visualiser Fact").doClick();
		}));
	}
}
