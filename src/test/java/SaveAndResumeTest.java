/*
 * Drives the game through the Phone harness to check that quitting an unfinished game stores it
 * and that the next launch restores it. The test seeds the board, score and several GameCanvas
 * fields, exits with two left soft key presses, then overwrites that state in memory before
 * restarting. Matching values after the restart must therefore come from what the exit stored. It
 * ends by marking the game over, exiting again and expecting the six-entry menu.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SaveAndResumeTest
{
    private static int num(String name)
    {
        return Phone.num("GameCanvas", name);
    }

    private static byte[] menu()
    {
        return (byte[]) Phone.get(Phone.canvas(), "activeMenu");
    }

    @Test
    public void exitSavesAnUnfinishedGameThatTheNextStartResumes()
    {
        Phone.startToMenu();
        Phone.startExtended();
        // The check below tiles these rows over the 12 by 17 board, so cell x=7, y=4 must hold
        // rows[1].charAt(1), which is 1.
        String[] rows = { "001122", "112200", "220011" };
        Phone.setBoard(rows);
        Phone.set("GameCanvas", "gameScore", 1234);
        Phone.set("GameCanvas", "iKolkKroglicDoKoncaIgre", 2);
        Phone.set("GameCanvas", "bNarisiHelpVSettingih", false);
        short[][] slots = (short[][]) Phone.get("GameCanvas", "bonusProstor");
        // Third entry of the first three bonusProstor slots, kept because initBonusSlote is called
        // before the restart.
        short[] kinds = { slots[0][2], slots[1][2], slots[2][2] };

        Phone.press(Phone.SOFT_LEFT);
        Phone.press(Phone.SOFT_LEFT);
        // Waits until Game.instance is null so that the exit has finished before any field is
        // overwritten.
        Phone.waitFor(() -> Phone.get("Game", "instance") == null);

        Phone.setBoard(".");
        Phone.set("GameCanvas", "gameScore", 0);
        Phone.set("GameCanvas", "iKolkKroglicDoKoncaIgre", 3);
        Phone.set("GameCanvas", "gameOver", true);
        Phone.set("GameCanvas", "bNarisiHelpVSettingih", true);
        Phone.call("GameCanvas", "initBonusSlote");
        Phone.restart();
        assertEquals(37, menu()[0]);
        assertEquals(21, num("currentGameType"));
        assertEquals(1234, num("gameScore"));
        assertEquals(2, num("iKolkKroglicDoKoncaIgre"));
        // num reports the flag set false before the exit as 0.
        assertEquals(0, num("bNarisiHelpVSettingih"));
        for (int x = 0; x < 12; x++) {
            for (int y = 0; y < 17; y++) {
                // Only the last decimal digit of each cell is compared.
                assertEquals(rows[y % 3].charAt(x % 6) - '0', Phone.board()[x][y] % 10);
            }
        }
        slots = (short[][]) Phone.get("GameCanvas", "bonusProstor");
        for (int i = 0; i < 3; i++) {
            assertEquals(kinds[i], slots[i][2]);
        }

        // With gameOver set, the exit is expected to leave the plain six-entry menu instead of one
        // starting with 37.
        Phone.set("GameCanvas", "gameOver", true);
        Phone.call(Phone.midlet, "exit");
        Phone.restart();
        assertEquals(6, menu().length);
    }
}
