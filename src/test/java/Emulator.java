import static org.junit.Assert.assertEquals;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts GameMidlet under MicroEmulator's headless runner, as a phone would, and hands out its
 * GameContext.
 */
class Emulator {
	/** Started once a JVM: the screens keep the first GameContext. */
	static GameContext game;

	static GameContext start(){
		if(game == null){
			Headless.main(new String[]{"--rms", "memory", "--appclassloader", "system", "GameMidlet"});
			game = ((GameMidlet) MIDletBridge.getCurrentMIDlet()).game;
		}
		return game;
	}
	/** Starts the game and ends its loop, so that a test drives the screens itself. */
	static GameContext startStopped() throws InterruptedException {
		start().running = false;
		Thread.sleep(200);
		return game;
	}
	static void waitForState(GameContext game, int state) throws InterruptedException {
		for(int i=0;i<100 && game.state != state;i++)
			Thread.sleep(50);
		assertEquals(state, game.state);
		// lets a state change that is under way finish
		synchronized(game){
		}
	}
}
