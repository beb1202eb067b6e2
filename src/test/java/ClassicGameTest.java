/*
 * Starts a four-colour classic game from the colour menu. Then, on hand-set boards, it checks that
 * the pincers wrap at the edges, that a pair and a whole column explode and score, that the gap
 * left by the column closes from the right, and that a lone quark scores nothing.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ClassicGameTest
{
    private static int score()
    {
        return Phone.num("GameCanvas", "gameScore");
    }

    @Test
    public void coloursPincersAndGroupsThatExplodeFallAndCloseLeft()
    {
        Phone.startToMenu();
        Phone.choose(20);
        // DOWN from the starting count wraps to 6 and UP from 6 wraps to 3, so the next UP gives
        // the 4 colours the game starts with.
        Phone.press(Phone.DOWN);
        assertEquals(6, Phone.num("GameCanvas", "trenutnoSteviloBarvVMeniju"));
        Phone.press(Phone.UP);
        assertEquals(3, Phone.num("GameCanvas", "trenutnoSteviloBarvVMeniju"));
        Phone.press(Phone.UP);
        Phone.press('5');
        Phone.waitFor(() -> Phone.mode() == 0);
        assertEquals(4, Phone.num("GameCanvas", "steviloBarvKvarkovVIgri"));
        // v % 10 takes the colour, so all 204 cells must hold 0 to 3 and each of those four
        // colours must occur.
        int[] seen = new int[10];
        for (byte[] column : Phone.board()) {
            for (byte v : column) {
                seen[v % 10]++;
            }
        }
        assertTrue(seen[0] > 0 && seen[1] > 0 && seen[2] > 0 && seen[3] > 0);
        assertEquals(12 * 17, seen[0] + seen[1] + seen[2] + seen[3]);

        // a board without groups but for two 3s top right, a 2 pair low in column 2 and column 5 of 2s
        Phone.setBoard("01", "10");
        byte[][] b = Phone.board();
        b[10][0] = b[11][0] = 3;
        b[2][15] = b[2][16] = 2;
        b[5] = new byte[] { 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2 };
        Phone.at(0, 0);
        // Moves wrap: LEFT from column 0 goes to 11 and UP from row 0 goes to 16, and the opposite
        // steps come back.
        Phone.step(Phone.LEFT);
        assertEquals(11, Phone.num("GameCanvas", "xPlayerPosLogicni"));
        Phone.step(Phone.RIGHT);
        assertEquals(0, Phone.num("GameCanvas", "xPlayerPosLogicni"));
        Phone.step(Phone.UP);
        assertEquals(16, Phone.num("GameCanvas", "yPlayerPosLogicni"));
        Phone.step(Phone.DOWN);
        assertEquals(0, Phone.num("GameCanvas", "yPlayerPosLogicni"));

        Phone.at(2, 16);
        byte above = b[2][14];
        // The 2s at rows 15 and 16 score (2*2/4)*(4-2) = 2. Once the two top cells are empty (9),
        // the quark from row 14 has fallen to the bottom.
        Phone.pressUntil('5', () -> score() > 0);
        Phone.waitFor(() -> Phone.board()[2][1] == 9);
        assertEquals((2 * 2 / 4) * (4 - 2), score());
        assertEquals(9, Phone.board()[2][0]);
        assertEquals(above, Phone.board()[2][16]);

        byte[] sixth = Phone.board()[6].clone();
        // The full column of seventeen 2s scores (17*17/4)*(4-2) = 72*2 = 144, and column 6 slides
        // into column 5, leaving column 11 empty.
        Phone.at(5, 16);
        Phone.pressUntil('5', () -> score() > 2);
        Phone.waitFor(() -> Phone.board()[11][16] == 9);
        assertEquals(2 + (17 * 17 / 4) * (4 - 2), score());
        for (int y = 0; y < 17; y++) {
            assertEquals(sixth[y], Phone.board()[5][y] % 10);
        }

        // After the shift, the bottom-left cell holds a lone 0, so the pincer cycle runs but
        // nothing explodes and the score stays 146. The two 3s still form a group, so the game
        // goes on.
        Phone.at(0, 16);
        Phone.pressUntil('5', () -> Phone.num(Phone.canvas(), "bSproziCikeljStiskanjaKlesc") == 1);
        Phone.waitFor(() -> Phone.num(Phone.canvas(), "bSproziCikeljStiskanjaKlesc") == 0);
        assertEquals(2 + 144, score());
        assertEquals(0, Phone.board()[0][16]);
        assertEquals(0, Phone.num("GameCanvas", "gameOver"));
    }
}
