/*
 * Drives the menu screen by hand with the game loop stopped: the help state's wrapped text and
 * wrap-round scrolling, then the scores state filling ten name and score slots from the SCORE
 * store, paged in two.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class MenuScreenTest {
	/** The arrow keys' codes in MicroEmulator's default device. */
	static final int UP = -1, DOWN = -2;

	@Test
	public void helpMenuWrapsTheHelpTextAndScrollsRound() throws Exception {
		GameContext game = Emulator.startStopped();
		game.setState(5);
		MenuScreen menu = MenuScreen.getInstance(game);
		int size = GameMidlet.wrapText(GameContext.HELP_TEXT, 140, GameContext.font).size();
		assertEquals(size, menu.helpLines.size());
		assertEquals("Help", menu.helpLines.elementAt(0));
		game.paint(Image.createImage(176, 208).getGraphics());
		game.keyReleased(UP);
		assertEquals(size - 1, menu.scrollIndex);
		game.keyReleased(DOWN);
		assertEquals(0, menu.scrollIndex);
		game.keyReleased(Canvas.KEY_NUM8);
		assertEquals(1, menu.scrollIndex);
		// The left soft key, mapped to 20, leaves returnCode at 1; with tick stopped the state
		// does not move on.
		game.keyReleased(-6);
		assertEquals(1, game.returnCode);
	}

	@Test
	public void scoresShowTheStoredRecordsOnTwoPages() throws Exception {
		GameContext game = Emulator.startStopped();
		RecordStore store = RecordStore.openRecordStore("SCORE", true);
		store.addRecord("Tom&120".getBytes(), 0, 7);
		// With two '&' signs only the last two fields are kept: name b, score 300.
		store.addRecord("a&b&300".getBytes(), 0, 7);
		store.closeRecordStore();
		game.setState(3);
		MenuScreen menu = MenuScreen.getInstance(game);
		assertEquals("Tom", menu.names[0]);
		assertEquals(120, menu.scores[0]);
		assertEquals("b", menu.names[1]);
		assertEquals(300, menu.scores[1]);
		// Slots past the stored records keep a fixed default name and score 0.
		for(int i=2;i<10;i++){
			assertEquals("\u73a9\u5bb6", menu.names[i]);
			assertEquals(0, menu.scores[i]);
		}
		// update is called by hand since the loop is stopped; DOWN from page 0 goes to page 1, and
		// again wraps to 0.
		game.keyReleased(DOWN);
		menu.update();
		assertEquals(1, menu.currentPage);
		game.paint(Image.createImage(176, 208).getGraphics());
		game.keyReleased(DOWN);
		menu.update();
		assertEquals(0, menu.currentPage);
		game.keyReleased(UP);
		menu.update();
		assertEquals(1, menu.currentPage);
		game.keyReleased(-5);
		assertEquals(1, game.returnCode);
	}
}
