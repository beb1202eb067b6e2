/*
 * Ends two three-colour classic games on a last pair: one leaves a lone quark, scores 1 and
 * reaches mode 4, while the other clears the board and reaches mode 6.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ClassicGameEndTest
{
    private static int score()
    {
        return Phone.num("GameCanvas", "gameScore");
    }

    @Test
    public void noGroupLeftEndsTheGameWithTheEmptyBoardBonusAndQualifyingScoresGoToNameEntry()
    {
        Phone.startToMenu();
        Phone.startClassic(3);
        Phone.explodeLastPair(1);
        assertEquals(1, Phone.num("GameCanvas", "gameOver"));
        assertEquals(1, score());
        assertEquals(1, Phone.num(Phone.canvas(), "iKolkPreostalihKroglicNaMizi"));
        Phone.waitFor(() -> Phone.mode() == 4);

        Phone.press(Phone.SOFT_LEFT);
        Phone.startClassic(3);
        Phone.explodeLastPair();
        assertEquals(1, Phone.num("GameCanvas", "gameOver"));
        // The pair scores (2*2/4)*(3-2) = 1 and the cleared board adds 500. The term of 100 times
        // colours minus three is zero here, so the total is 501.
        assertEquals(1 + 500 + 100 * (3 - 3), score());
        Phone.waitFor(() -> Phone.mode() == 6);
    }
}
