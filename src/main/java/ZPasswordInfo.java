/**
 * Classe proposant les informations pour l'action de changement de mot de
 * passe.
 * 
 */
public class ZPasswordInfo {

	// Code de l'utilisateur dont on veux changer le mot de passe
	private String no;
	
	// Nouveau mot de passe
	private String nouv;
	
	/**
	 * Constructeur par défaut
	 */
	public ZPasswordInfo (){
		super();
	}
	
	/**
	 * Constructeur
	 * @param id Code de l'utilisateur dont on veux changer le mot de passe
	 */
	public ZPasswordInfo(String id, String nouv) {
		this.no=id;
		this.nouv=nouv;
	}

	/** Accesseur */
	public String getNo() {
		return this.no;
	}

	/** Mutateur */
	public void setNo(String num) {
		this.no = num;
	}

	/** Accesseur */
	public String getNouv() {
		return this.nouv;
	}

	/** Mutateur */
	public void setNouv(String nouv) {
		this.nouv = nouv;
	}
	
	@Override
	public String toString(){
		String str;
		
		// The update template is produced only when both the code and the new password are set;
		// otherwise the result is "".
		if((this.no==null) || (this.nouv==null)){
			str = "";
		}else{		
			// Parameter order is new password first, then the code.
			str = "UPDATE compte SET pwd=md5(?) ";
			str += "WHERE code=?";
		}
		return str;
	}
}
