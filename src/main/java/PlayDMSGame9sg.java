/**
 * Starts the application by creating a GameFrame9sg and showing it.
 */
public class PlayDMSGame9sg {

	public static void main(String[] args) {
		GameFrame9sg f = new GameFrame9sg();
		f.setVisible(true);
	}

}
