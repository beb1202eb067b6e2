/*
 * Plays an extended game through two level ends and a game end. Leftover quarks lower
 * iKolkKroglicDoKoncaIgre, and each level end leads to mode 9, where caught bonuses fill the slots
 * until the slots are full or the moves run out; '5' then returns to mode 0.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LevelEndTest
{
    private static int num(String name)
    {
        return Phone.num("GameCanvas", name);
    }

    private static short[][] slots()
    {
        return (short[][]) Phone.get("GameCanvas", "bonusProstor");
    }

    private static short[][] scattered()
    {
        return (short[][]) Phone.get("GameCanvas", "razmetaniBonusiProstor");
    }

    /** Past the level end to the bonus hunt; the new level's table lets colour bombs come again. */
    private static void toTheBonusHunt()
    {
        Phone.pressUntil('5', () -> Phone.mode() == 9);
        Phone.holdOffColourBombs();
    }

    @Test
    public void leftoversComeOffTheAllowanceThenTheBonusHuntFillsSlotsUntilMovesOrSlotsRunOut()
    {
        Phone.startToMenu();
        Phone.startExtended();

        // Two lone quarks remain after the pair, taking the allowance from 3 to 1.
        Phone.explodeLastPair(1, 2);
        assertEquals(3 - 2, num("iKolkKroglicDoKoncaIgre"));
        toTheBonusHunt();
        assertEquals(4, num("steviloBarvKvarkovVIgri"));
        assertEquals(6, scattered().length);

        // all slots but the last are taken: the caught bonus travels into it, then the slots are full
        Phone.call("GameCanvas", "initBonusSlote");
        for (int i = 0; i < 5; i++) {
            Phone.call("GameCanvas", "addBonus", (byte) 18);
        }
        // The first scattered bonus stands at its indices 6 and 7, and catching it there fills
        // slot 5, the last free one.
        short kind = scattered()[0][2];
        Phone.at(scattered()[0][6], scattered()[0][7]);
        Phone.settle();
        Phone.pressUntil('5', () -> Phone.num(Phone.canvas(), "bSproziCikeljStiskanjaKlesc") == 1);
        Phone.waitFor(() -> Phone.num(Phone.canvas(), "bSwitchToGameModeFromBonusMode") == 1);
        assertEquals(kind, slots()[5][2]);
        assertEquals(1, Phone.num(Phone.canvas(), "bBonusSlotiPolni"));
        Phone.press('5');
        assertEquals(0, Phone.mode());

        // free slots, one move left
        Phone.call("GameCanvas", "initBonusSlote");
        Phone.explodeLastPair(1);
        assertEquals(0, num("iKolkKroglicDoKoncaIgre"));
        toTheBonusHunt();
        // Finds a row where neither (0, y) nor (1, y) holds a bonus, so the one allowed step right
        // catches nothing and only the move count ends the hunt.
        int x = 0, y = 0;
        while ((int) (Byte) Phone.call(Phone.canvas(), "bonusNaLokacijiObstaja", (byte) x, (byte) y) != -1
                || (int) (Byte) Phone.call(Phone.canvas(), "bonusNaLokacijiObstaja", (byte) (x + 1), (byte) y) != -1) {
            y++;
        }
        Phone.at(x, y);
        Phone.set("GameCanvas", "playerMaxMovesPriGrebanjuBonusov", (byte) 1);
        Phone.step(Phone.RIGHT);
        assertEquals(0, num("playerMaxMovesPriGrebanjuBonusov"));
        Phone.waitFor(() -> Phone.num(Phone.canvas(), "bSwitchToGameModeFromBonusMode") == 1);
        Phone.press('5');
        assertEquals(0, Phone.mode());

        // Three lone quarks with no allowance left end the game without the continuation flag.
        Phone.explodeLastPair(1, 2, 1);
        assertEquals(1, num("gameOver"));
        assertEquals(0, num("pisiNadaljevanjeIgre"));
    }
}
