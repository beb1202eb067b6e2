/*
 * One extended game serves every test, run in name order. Each test waits in prepare() until no
 * bonus is running or held, then lays a board and puts one bonus kind in the first slot. It takes
 * the bonus with '0' and '5', uses it, and waits until the slot reads 23, then checks which cells
 * ended empty (9) after the columns fell.
 */
import static org.junit.Assert.assertEquals;

import java.util.HashSet;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ExtendedGameTest
{
    @BeforeClass
    public static void startAnExtendedGame()
    {
        Phone.startToMenu();
        Phone.startExtended();
    }

    /**
     * Index 2 of a slot holds its bonus kind and index 3 the colour held by the recolour bonus; a
     * slot reads 23 once its bonus is used.
     */
    static short[][] slots()
    {
        return (short[][]) Phone.get("GameCanvas", "bonusProstor");
    }

    static int state(String name)
    {
        return Phone.num("GameCanvas", name);
    }

    /** A known board with one bonus in the first slot and the pincers at x, y. */
    static void prepare(int bonus, int x, int y, String... rows)
    {
        // Both fields must read -1, so the earlier test's bonus has finished before the board is
        // replaced.
        Phone.waitFor(() -> state("bonusActive") == -1 && state("klesceDrzijoBonus") == -1);
        Phone.setBoard(rows);
        // The pair of 2s keeps one group on the checkerboard.
        Phone.board()[0][0] = Phone.board()[1][0] = 2;
        Phone.call("GameCanvas", "initBonusSlote");
        Phone.call("GameCanvas", "addBonus", (byte) bonus);
        Phone.at(x, y);
    }

    /** 0 opens the slots, 5 takes the bonus in the first one. */
    static void take()
    {
        Phone.pressUntil('0', () -> state("bTheManIsGrabbingOneBonus") == 1);
        Phone.pressUntil('5', () -> state("klesceDrzijoBonus") == 0);
    }

    static void waitUntilUsed()
    {
        Phone.waitFor(() -> slots()[0][2] == 23 && state("bonusActive") == -1 && state("klesceDrzijoBonus") == -1);
    }

    @Test
    public void a_startsWithThreeDifferentBonuses()
    {
        Set<Short> kinds = new HashSet<>();
        for (short[] slot : slots()) {
            // Slots reading 23 or 16 are skipped, and the rest must hold three different kinds.
            if (slot[2] != 23 && slot[2] != 16) {
                kinds.add(slot[2]);
            }
        }
        assertEquals(3, kinds.size());
    }

    @Test
    public void bomb_explodesTheThreeByThreeAroundThePincersAfterItsCountdown()
    {
        prepare(18, 5, 8, "01", "10");
        take();
        Phone.pressUntil('5', () -> state("bombaToggle") == 1);
        assertEquals(1, Phone.board()[5][8] / 10);
        // Nine cells empty for the 3x3 around (5,8). After the three emptied cells of each column
        // rise to the top, row 2 is empty only in columns 4 to 6 and row 3 is filled in columns 3
        // to 7.
        Phone.waitFor(() -> Phone.count(9) == 9);
        waitUntilUsed();
        for (int x = 3; x <= 7; x++) {
            boolean hit = x >= 4 && x <= 6;
            assertEquals(hit, Phone.board()[x][2] == 9);
            assertEquals(false, Phone.board()[x][3] == 9);
        }
    }

    @Test
    public void lightning_explodesTheRowBetweenTheTwoClicks()
    {
        prepare(22, 8, 8, "01", "10");
        take();
        Phone.pressUntil('5', () -> state("strelaBonusState") == 2);
        Phone.step(Phone.LEFT);
        Phone.step(Phone.LEFT);
        Phone.step(Phone.LEFT);
        Phone.pressUntil('5', () -> state("strelaBonusState") >= 4);
        waitUntilUsed();
        // The first click at (8,8) and the second, three steps left at (5,8), bound the row. Its
        // four cells in columns 5 to 8 empty, and after falling the gaps show in row 0.
        Phone.waitFor(() -> Phone.count(9) == 4);
        for (int x = 4; x <= 9; x++) {
            assertEquals(x >= 5 && x <= 8, Phone.board()[x][0] == 9);
        }
    }

    @Test
    public void push_movesTheRowRightFromThePincers()
    {
        prepare(20, 3, 8, "010101010...", "101010101...");
        // Columns 9 to 11 are empty ('.'). Pushing row 8 right by three from column 3 sends the
        // quarks of columns 6 to 8 into them, where they fall to row 16, while columns 3 to 5 each
        // lose a quark and their top cell empties.
        byte[] pushedOut = { Phone.board()[6][8], Phone.board()[7][8], Phone.board()[8][8] };
        take();
        Phone.pressUntil('5', () -> slots()[0][2] == 23);
        waitUntilUsed();
        assertEquals(3, Phone.num("GameCanvas", "xPlayerPosLogicni"));
        for (int i = 0; i < 3; i++) {
            assertEquals(pushedOut[i], Phone.board()[9 + i][16] % 10);
            assertEquals(9, Phone.board()[9 + i][15]);
            assertEquals(9, Phone.board()[3 + i][0]);
        }
    }

    @Test
    public void mover_swapsTheRows()
    {
        prepare(21, 4, 8, "01", "10");
        byte[][] before = new byte[12][];
        for (int x = 0; x < 12; x++) {
            before[x] = Phone.board()[x].clone();
        }
        take();
        Phone.pressUntil('5', () -> state("bDistancnikAcktiven") == 1);
        Phone.step(Phone.DOWN);
        // DOWN moves the mover one row, and the wait ends once row 8 shows row 9's old colours.
        Phone.waitFor(() -> Phone.board()[0][8] % 10 == before[0][9]);
        Phone.pressUntil('5', () -> state("bDistancnikAcktiven") == 0);
        waitUntilUsed();
        for (int x = 0; x < 12; x++) {
            assertEquals(before[x][9], Phone.board()[x][8] % 10);
            assertEquals(before[x][8], Phone.board()[x][9] % 10);
        }
    }

    @Test
    public void recolour_givesTheQuarkTheHeldColour()
    {
        prepare(17, 5, 8, "01", "10");
        take();
        Phone.sleep(300);
        int held = slots()[0][3];
        // (held + 1) % 3 gives the target a colour other than the held one, so the last assert
        // proves the recolour.
        Phone.board()[5][8] = (byte) ((held + 1) % 3);
        Phone.pressUntil('5', () -> Phone.num(Phone.canvas(), "pobarvajEnKvarkState") == 0);
        waitUntilUsed();
        assertEquals(held, Phone.board()[5][8] % 10);
    }
}
