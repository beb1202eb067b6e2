/*
 * Calls the game's rule methods directly on hand-set boards, in a game set up once by initGame. It
 * covers group marking and scoring, falling and column closing, counting, the push on a full row,
 * high-score placement, saving and loading, the lightning ball's drawing, each language's texts
 * and the sprite layout.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.BeforeClass;
import org.junit.Test;

/** The rules the jobs rest on, called in a running game that waits in its menu, its layout built. */
public class RulesTest
{
    @BeforeClass
    public static void startTheGame()
    {
        Phone.startToMenu();
        Phone.call("GameCanvas", "initGame", (byte) 20, (byte) 3);
    }

    /**
     * izracunPolja raises a group's cells to 10 or more, so this counts the cells it has marked.
     */
    private static int marked()
    {
        int n = 0;
        for (byte[] column : Phone.board()) {
            for (byte v : column) {
                n += v >= 10 ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void aGroupIsMarkedAndScoredByItsSizeAndColoursALoneQuarkIsNot()
    {
        Phone.set("GameCanvas", "steviloBarvKvarkovVIgri", (byte) 5);
        Phone.setBoard("01", "10");
        byte[][] b = Phone.board();
        // An L of five 2s at (0,0), (1,0), (2,0), (2,1) and (2,2), with five colours, scores
        // (5*5/4)*(5-2) = 6*3 = 18.
        b[0][0] = b[1][0] = b[2][0] = b[2][1] = b[2][2] = 2;
        Object canvas = Phone.canvas();
        assertEquals((5 * 5 / 4) * (5 - 2), Phone.call(canvas, "izracunPolja", 0, 0, false));
        assertEquals(5, marked());
        Phone.set("GameCanvas", "addscore", 77);
        // A cell already marked returns addscore as it stands, here 77, instead of counting the
        // group again.
        assertEquals(77, Phone.call(canvas, "izracunPolja", 2, 2, false));
        // A lone quark on the checkerboard returns 0 and marks nothing, and so does the empty cell
        // (9) below.
        assertEquals(0, Phone.call(canvas, "izracunPolja", 5, 5, false));
        assertEquals(5, marked());
        b[6][6] = 9;
        assertEquals(0, Phone.call(canvas, "izracunPolja", 6, 6, false));
    }

    @Test
    public void quarksFallIntoHolesAndEmptyColumnsCloseToTheLeft()
    {
        // Column 0's quarks at rows 3 and 10 fall to rows 15 and 16 in order, and the empty column
        // 1 closes, so column 2's quark moves into it.
        Phone.setBoard(".");
        byte[][] b = Phone.board();
        b[0][3] = 0;
        b[0][10] = 1;
        b[2][16] = 2;
        Phone.call(Phone.canvas(), "kompaktirajPolje");
        assertEquals(0, b[0][15]);
        assertEquals(1, b[0][16]);
        assertEquals(2, b[1][16]);
        assertEquals(3, 12 * 17 - Phone.count(9));
    }

    @Test
    public void theQuarksLeftCountEveryColumn()
    {
        Phone.setBoard("01", "10");
        // All 12*17 = 204 cells are filled, so the count must include every column.
        assertEquals(12 * 17, Phone.call(Phone.canvas(), "PrestejPreostaleKroglice"));
    }

    @Test
    public void pushLineLeavesAFullRowAlone()
    {
        // Row 8 has no empty cell, so pushLine returns false and changes neither column 3 nor the
        // pincers.
        Phone.setBoard("01", "10");
        Phone.at(3, 8);
        byte[] column = Phone.board()[3].clone();
        assertEquals(false, Phone.call(Phone.canvas(), "pushLine", (byte) 3, (byte) 8));
        assertArrayEquals(column, Phone.board()[3]);
        assertEquals(3, Phone.num("GameCanvas", "xPlayerPosLogicni"));
    }

    @Test
    public void aScoreIsPlacedAboveAnEqualOneAndTiesQualify()
    {
        // In category 1 the new 120 goes in at index 2, above the 120 already there, which moves
        // to index 3. A score equal to a table entry qualifies at that place, while 119, below the
        // last 120, gets -1.
        assertEquals((byte) 2, Phone.call("Resources", "addScore", 120, "TIE", (byte) 1));
        assertArrayEquals(new int[] { 200, 160, 120, 120 }, ((int[][]) Phone.get("Resources", "scores"))[1]);
        assertEquals("TIE", ((String[][]) Phone.get("Resources", "names"))[1][2]);
        assertEquals(2, Phone.call("Resources", "isQualified", 120, (byte) 1));
        assertEquals(-1, Phone.call("Resources", "isQualified", 119, (byte) 1));
    }

    @Test
    public void savedSettingsAndGamesLoadBackForTheBoardAndTheBonusHunt()
    {
        // Settings changed after the save must come back on load. The rows '0123' and '3210' put a
        // 3 at (0,1) and at (3,0).
        Phone.call("GameCanvas", "initGame", (byte) 20, (byte) 4);
        Phone.setBoard("0123", "3210");
        Phone.set("GameCanvas", "gameScore", 4321);
        Phone.set("GameCanvas", "bNarisiHelpVSettingih", false);
        Phone.set("Resources", "musicOn", true);
        Phone.call("GameCanvas", "addBonus", (byte) 22);
        Phone.call("Resources", "saveGameSettings");
        Phone.set("GameCanvas", "bNarisiHelpVSettingih", true);
        Phone.set("Resources", "musicOn", false);
        Phone.call("GameCanvas", "initGame", (byte) 21, (byte) 6);
        Phone.call("Resources", "loadGameSettings");
        assertEquals(20, Phone.num("GameCanvas", "currentGameType"));
        assertEquals(4, Phone.num("GameCanvas", "steviloBarvKvarkovVIgri"));
        assertEquals(4321, Phone.num("GameCanvas", "gameScore"));
        assertEquals(0, Phone.num("GameCanvas", "bNarisiHelpVSettingih"));
        assertEquals(1, Phone.num("Resources", "musicOn"));
        assertEquals(3, Phone.board()[0][1]);
        assertEquals(3, Phone.board()[3][0]);
        assertEquals(22, ((short[][]) Phone.get("GameCanvas", "bonusProstor"))[0][2]);

        // The second save is made during the bonus hunt, so the pincer position, the moves left
        // and the scattered bonuses, nulled before loading, must be restored too.
        Phone.call(Phone.canvas(), "initRazmetaneBonuse");
        Phone.set("GameCanvas", "bGameInHuntingBonusMode", true);
        Phone.at(7, 11);
        Phone.set("GameCanvas", "playerMaxMovesPriGrebanjuBonusov", (byte) 6);
        short[][] hunt = (short[][]) Phone.get("GameCanvas", "razmetaniBonusiProstor");
        Phone.call("Resources", "saveGameSettings");
        Phone.set("GameCanvas", "bGameInHuntingBonusMode", false);
        Phone.at(0, 0);
        Phone.set("GameCanvas", "razmetaniBonusiProstor", null);
        Phone.call("Resources", "loadGameSettings");
        assertEquals(1, Phone.num("GameCanvas", "bGameInHuntingBonusMode"));
        assertEquals(7, Phone.num("GameCanvas", "xPlayerPosLogicni"));
        assertEquals(11, Phone.num("GameCanvas", "yPlayerPosLogicni"));
        assertEquals(6, Phone.num("GameCanvas", "playerMaxMovesPriGrebanjuBonusov"));
        assertArrayEquals(hunt, (short[][]) Phone.get("GameCanvas", "razmetaniBonusiProstor"));
        Phone.set("GameCanvas", "bGameInHuntingBonusMode", false);
        Phone.set("GameCanvas", "gameOver", true);
    }

    @Test
    public void theLightningsBigBallRunsThroughItsOwnAnimation()
    {
        Object canvas = Phone.canvas();
        Phone.call("GameCanvas", "initBonusSlote");
        Phone.call("GameCanvas", "addBonus", (byte) 22);
        Phone.set("GameCanvas", "klesceDrzijoBonus", (byte) 0);
        // With lightning (22) held at state 4, a second paintOneBonus call moves the last ball's x
        // by half the width (value 2) of the current frame of animation 3 of sprite 22.
        Phone.set(canvas, "xPosStrele", (byte) 11);
        Phone.set(canvas, "stevilkaFrejmaStrelaKugle", (byte) 1);
        Phone.set("GameCanvas", "strelaBonusState", (byte) 4);
        short[] slot = ((short[][]) Phone.get("GameCanvas", "bonusProstor"))[0];
        javax.microedition.lcdui.Graphics g = javax.microedition.lcdui.Image.createImage(240, 320).getGraphics();
        try {
            Phone.call(canvas, "paintOneBonus", g, slot);
            int first = Phone.num(canvas, "xPosZadnjeKugleSploh");
            Phone.call(canvas, "paintOneBonus", g, slot);
            byte frame = ((byte[][][]) Phone.get("GameObject", "animation"))[22][3][Phone.num(canvas, "stevilkaFrejmaStrelaKugleZadnjaAnimacija")];
            assertEquals(first + ((int) Phone.call("GameObject", "frames", 22, frame, 2) >> 1), Phone.num(canvas, "xPosZadnjeKugleSploh"));
        } finally {
            // Clears the held lightning so the running game is left without an active bonus.
            Phone.set("GameCanvas", "strelaBonusState", (byte) 0);
            Phone.set("GameCanvas", "klesceDrzijoBonus", (byte) -1);
        }
    }

    @Test
    public void everyLanguageHasAllItsTexts()
    {
        for (int id = 1; id <= 6; id++) {
            Phone.set("Resources", "initLangID", id);
            Phone.call("Resources", "loadString");
            assertEquals(59, ((String[]) Phone.get("Resources", "texts")).length);
        }
    }

    @Test
    public void spriteDataGivesEachFrameItsSixValuesAndTheLayoutFitsTheScreen()
    {
        // frames() reads framesData at framesOffsets[sprite] + frame * 6 + i, so these asserts
        // check a width (value 2), a sheet x (value 0) and a height (value 3).
        Phone.call("Resources", "loadSpriteDesc");
        assertEquals(32, ((byte[][][]) Phone.get("GameObject", "animation")).length);
        assertEquals(15, Phone.call("GameObject", "frames", 25, 0, 2));
        assertEquals(8, Phone.call("GameObject", "frames", 18, 1, 0));
        assertEquals(2, Phone.call("GameObject", "frames", 22, 6, 3));
        // The board is 12 columns by 17 rows with six bonus slots, the sizes the other tests rely
        // on.
        assertEquals(12, Phone.num("GameCanvas", "MAX_STOLPCEV"));
        assertEquals(17, Phone.num("GameCanvas", "MAX_VRSTIC"));
        assertEquals(6, Phone.num("Resources", "STEVILO_BONUS_SLOTOV"));
        assertFalse(Phone.num("Resources", "START_X") != Phone.num("GameCanvas", "xKorak"));
    }
}
