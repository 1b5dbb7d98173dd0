/**
 * Information de la boite de dialogue d'identification
 * 
 */
public class DPassInfo {

	public DPassInfo() {
		super();
	}

}
