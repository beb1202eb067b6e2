/*
 * MIDlet entry point that builds one full-screen GameCanvas on the first startApp call and makes
 * it current, passes pauses to the canvas's hideNotify, and on destroy clears
 * GameCanvas.gameIsRunning, saves settings and stops sounds; the static fields give other code
 * shared access to the MIDlet, canvas and display.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Game extends MIDlet
{
    /**
     * Set by the constructor and cleared by exit, so exit acts at most once.
     */
    public static Game instance = null;
    public static GameCanvas gameCanvas = null;
    private boolean firstTimeInit;
    public Thread thread;
    public static Display display;
    
    public Game() {
        this.firstTimeInit = true;
        Game.instance = this;
    }
    
    public void startApp() {
        System.out.println("startApp()111 ");
        // startApp can run again after a pause, and this flag keeps the canvas from being rebuilt.
        if (this.firstTimeInit) {
            System.out.println("startApp()222 ");
            try {
                Game.gameCanvas = new GameCanvas(this);
                Game.gameCanvas.setFullScreenMode(true);
                Game.display = Display.getDisplay(this);
                Game.display.setCurrent(Game.gameCanvas);
            }
            catch (Exception e) {
                try {
                    Game.display.setCurrent(Game.gameCanvas);
                }
                catch (Exception ex) {}
            }
            // Cleared even when setup threw, so setup is never retried.
            this.firstTimeInit = false;
        }
    }
    
    public void pauseApp() {
        Game.gameCanvas.hideNotify();
    }
    
    public void destroyApp(final boolean flag) {
        GameCanvas.gameIsRunning = false;
        try {
            Resources.saveGameSettings();
            Thread.sleep(200L);
        }
        catch (Exception ex) {}
        // Runs even if saving threw, since the catch only skips the sleep.
        Resources.stopAllSounds();
        System.gc();
    }
    
    public void exit() {
        try {
            if (Game.instance != null) {
                // notifyDestroyed does not invoke destroyApp itself, so it runs first and saves;
                // clearing instance makes later exit calls do nothing.
                Game.instance.destroyApp(true);
                Game.instance.notifyDestroyed();
                Game.instance = null;
            }
        }
        catch (Exception ex) {}
    }
    
}
