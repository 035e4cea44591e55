/*
 * Starts the game in the emulator and follows its state loop from loading through intro, help,
 * scores and congratulations back to help, releasing one key per screen.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class GameContextTest {
	@Test
	public void startsOnLoadingThenWalksEveryScreenByKeys() throws Exception {
		GameContext game = Emulator.start();
		assertEquals(2, game.state);
		Emulator.waitForState(game, 7);
		game.keyReleased(Canvas.KEY_NUM1);
		Emulator.waitForState(game, 5);
		game.keyReleased(-5);
		Emulator.waitForState(game, 3);
		game.keyReleased(-5);
		Emulator.waitForState(game, 8);
		game.keyReleased(Canvas.KEY_NUM1);
		Emulator.waitForState(game, 5);
	}
}
