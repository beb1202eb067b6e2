/*
 * Places a colour bomb on a checkerboard and checks both outcomes: caught with '5', the 3x3 around
 * it takes its colour; left alone, its cells end with values below 3.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ColourBombTest
{
    /**
     * The pair of 2s at the top left keeps a group on the board, and settle() lets the pincers
     * reach (x, y) before bomb kind 16 is added there.
     */
    private static void bombAt(int x, int y)
    {
        Phone.waitFor(() -> Phone.num("GameCanvas", "bonusActive") == -1);
        Phone.setBoard("01", "10");
        Phone.board()[0][0] = Phone.board()[1][0] = 2;
        Phone.at(x, y);
        Phone.settle();
        Phone.call("GameCanvas", "addBonus", (byte) 16);
        Phone.set("GameCanvas", "xPosLogicniBarvneBombe", (byte) x);
        Phone.set("GameCanvas", "yPosLogicniBarvneBombe", (byte) y);
    }

    @Test
    public void caughtInTimeItRecoloursTheThreeByThreeToItsColourMissedAtRandom()
    {
        Phone.startToMenu();
        Phone.startExtended();

        bombAt(5, 8);
        int colour = Phone.board()[5][8] % 10;
        Phone.pressUntil('5', () -> Phone.num("GameCanvas", "bonusActive") == -1);
        for (int x = 4; x <= 6; x++) {
            for (int y = 7; y <= 9; y++) {
                assertEquals(colour, Phone.board()[x][y] % 10);
            }
        }
        // (3,7) lies outside the square and holds the other checkerboard colour, so 1 - colour
        // shows it kept its own.
        assertEquals(1 - colour, Phone.board()[3][7] % 10);

        bombAt(5, 8);
        for (int x = 4; x <= 6; x++) {
            for (int y = 7; y <= 9; y++) {
                Phone.board()[x][y] = 5;
            }
        }
        Phone.waitFor(() -> Phone.num("GameCanvas", "bonusActive") == -1);
        for (int x = 4; x <= 6; x++) {
            for (int y = 7; y <= 9; y++) {
                assertTrue(Phone.board()[x][y] % 10 < 3);
            }
        }
    }
}
