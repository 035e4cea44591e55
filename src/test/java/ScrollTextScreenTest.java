/*
 * Runs intro and congratulations by hand, updating and painting until the screen sets returnCode 0
 * on its own.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class ScrollTextScreenTest {
	@Test
	public void introAndCongratulationsScrollToTheirEndByThemselves() throws Exception {
		GameContext game = Emulator.startStopped();
		Image screen = Image.createImage(176, 208);
		int[] states = {7, 8};
		for(int s=0;s<states.length;s++){
			game.setState(states[s]);
			int updates = 0;
			// The 1000-update cap ends the loop should the screen never finish.
			while(game.returnCode == -1 && updates < 1000){
				game.screen().update();
				game.paint(screen.getGraphics());
				updates++;
			}
			assertEquals(0, game.returnCode);
			// the text rose from the band's bottom edge past its top
			assertTrue(updates > 120);
		}
	}
}
