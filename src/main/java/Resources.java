/*
 * Holds the game's shared assets, texts, saved state, high scores and sounds in static fields that
 * the rest of the game reads directly. Loaders fill these fields from JAR resources:
 * loadSpriteDesc builds GameObject's animation and frame tables, loadImages fills the image slots,
 * and narediOzadjeSliko then draws the game background and derives the playfield bounds, bonus
 * slots and grid size that it writes into GameCanvas. Texts come either from a length-prefixed
 * resource (loadText) or from a built-in '|'-separated table (loadString), and getText indexes the
 * result by the byte constants. Game settings, the language id and the high-score tables each live
 * in their own RecordStore. Sounds are prefetched MMAPI players, and a per-sound priority decides
 * which one may interrupt another.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;
import javax.microedition.rms.RecordStore;

/**
 * Every member used by the game is static, so values set by one loader stay visible to all later
 * callers without passing an instance around.
 */
class Resources
{
	/**
	 * Packed 0xRRGGBB colour used behind the intro picture.
	 */
	public static final int BARVA_OZADJA_V_INTRO_SLIKI = 0x441E27;

	/**
	 * Packed 0xRRGGBB colour used behind the menu.
	 */
	public static final int BARVA_OZADJA_V_MENIJU = 0x0A0A2F; 

	/**
	 * Handle of the LanId store, opened by openRecord and used by lanId_save, getLanId,
	 * delete_lanId and closeRecordStore; it stays null until openRecord succeeds.
	 */
	public static RecordStore rsLanId = null;
	
	/**
	 * Left edge of the playing field in pixels; narediOzadjeSliko sets it to the width of the
	 * vertical screw frame, and it is 0 until then.
	 */
	public static int START_X =0;
	
    /**
     * Top edge of the playing field; narediOzadjeSliko sets it to the height of the top display
     * strip, and paintSprites clips the T piece so it never shows above this line.
     */
    public static int START_Y   =0;
	
	/**
	 * Playing field width: canvas width minus START_X and minus the width of the bonus-slot column
	 * on the right.
	 */
	public static int WIDTH_IGRALNE_POVRSINE=0;
	
	/**
	 * Playing field height: canvas height minus START_Y and minus the height of the bottom row.
	 */
	public static int HEIGTH_IGRALNE_POVRSINE=0;
	
	/**
	 * Chooses the table in loadString: 1 to 5 each pick one table, and any other value, including
	 * the default 0, falls through to the last table.
	 */
	public static int initLangID=0;
	
	/**
	 * 37 characters: '_' at index 0, the letters A to Z at 1 to 26 and the digits 0 to 9 at 27 to
	 * 36.
	 */
	public static final char[]  abc    = 		{'_','A', 'B', 'C', 'D', 'E', 
                                                         'F', 'G', 'H', 'I', 'J', 
                                                         'K', 'L', 'M', 'N', 'O', 
                                                         'P', 'Q', 'R', 'S', 'T', 
                                                         'U', 'V', 'W', 'X', 'Y', 
                                                         'Z', '0','1','2','3','4','5','6','7','8','9'};	
	
	/**
	 * Indexed by the image-slot constants PRVI_QUARK to INTRO_SLIKA, with length MAX_IMAGES;
	 * loadImages fills only the slots it names, and the rest stay null.
	 */
	public static Image[] images; 
	
	/**
	 * Left arrow, right arrow and pause image, in that order, as loaded by loadImages.
	 */
	public static Image[] arrow_images;
	
	/**
	 * Four product images loaded by loadGMGImages.
	 */
	public static Image[] gmg_img;
	
	/**
	 * Scroll arrows for the product images: index 0 is left and 1 is right.
	 */
	public static Image[] gmg_arrow;
	
	/**
	 * UI strings split out of the loadString table, read through getText with constants such as
	 * SELECT or GAME_OVER.
	 */
	public static String[] texts;
	
	/**
	 * Strings read by loadText from a resource whose first int gives their count.
	 */
	public static String[] jktexts;
	
	String st = null;
	/**
	 * Integers read by loadCoords; the array length is the leading int of the resource.
	 */
	public static int[] coords;
	
	/**
	 * Indices into texts: each value must equal the position of its entry in every '|'-separated
	 * table in loadString, so adding or removing an entry there shifts every later constant.
	 */
	public static final byte SELECT = 0;
	public static final byte HISCORE = 1;
	public static final byte YOUR_SCORE = 2;
	public static final byte BACK = 3;
	public static final byte ABOUT = 4;
	public static final byte PLAY = 5;
	public static final byte EXIT = 6;
	public static final byte HELP =  7;
	public static final byte SAVE =  8;
	public static final byte HINTS =  9;
	public static final byte SOUND =  10;
	public static final byte INFO_CLASSIC =  11;
	public static final byte INFO_EXTENDED =  12;
	public static final byte GAME_OVER =  13;
	public static final byte SCORE =  14;
	public static final byte GAME_NAME =  15;
	public static final byte RESTART =  16;
	public static final byte ON =  17;
	public static final byte OFF =  18;
	public static final byte APPLICATION_TITLE =  19;
	public static final byte GAME_TYPE_CLASSIC =  20;
	public static final byte GAME_TYPE_GOOFY =  21;
	public static final byte OSTALO_KROGLIC =  22;
	public static final byte OSTALO_ZA_NASLEDNJO_IGRO =  23;
	public static final byte OPTIONS =  24;
	public static final byte GAME_VERSION =  25;
	public static final byte COPYRIGHT_TEXT =  26;
	public static final byte GAME_WEB =  27;
	public static final byte GAME_SUPPORT =  28;
	public static final byte SETTINGS =  29;
	public static final byte MUSIC =  30;
	public static final byte NEXT =  31;
	public static final byte OPIS_BOMBE =  32;
	public static final byte OPIS_STRELE =  33;
	public static final byte OPIS_PUSH_SPRAJTA =  34;
	public static final byte OPIS_DISTANCNIKA_ZA_PREMIKANJE_VRSTIC_ALI_STOLPCEV =  35;
	public static final byte HOW_MANY_COLORS =  36;
	public static final byte RESUME =  37;
	public static final byte NAME =  38;
	public static final byte OPIS_POBARVAJ_EN_QUARK =  39;
	
	public static final byte ENABLE_SOUND =  40;
	public static final byte YES_MAN =  41;
	public static final byte NO_MAN =  42;
	
	public static final byte TI_SI_CAR1 =  43;
	public static final byte TI_SI_CAR2 =  44;
	public static final byte TI_SI_CAR3 =  45;
	public static final byte TI_SI_CAR4 =  46;
	public static final byte MOVES_LEFT =  47;
	public static final byte NEXT_LEVEL =  48;
	public static final byte FULL_BONUS_HOUSE =  49;
	public static final byte RESET_SCORES =  50;
    /**
     * Index 51 has no constant here; the language entries continue at 52, matching the position of
     * the language list in the tables.
     */
    public static final byte LANGUAGE = 52;
    public static final byte RUSSIAN = 53;
    public static final byte FRENCH = 54;
    public static final byte ITALIAN = 55;
    public static final byte GERMAN = 56;
    public static final byte SPANISH = 57;
    public static final byte PORTUGUESE = 58;
    
    
	
    /**
     * Slots in images: 0 to 5 hold the six quark colours, which matches MAX_STEVILO_BARV_KVARKOV
     * and the six smiley images.
     */
    public static final byte PRVI_QUARK=0;
	public static final byte DRUGI_QUARK=1;
	public static final byte TRETJI_QUARK=2;
	public static final byte CETRTI_QUARK=3;
	public static final byte PETI_QUARK=4;
	public static final byte SESTI_QUARK=5;
	public static final byte PETA_SLIKA=6;
	public static final byte VSE_ANIMACIJE_EXPLOZIJE_SLIKA=7;
	
	/**
	 * Index 8 has no constant; MAX_IMAGES below makes room for slots 0 to 14.
	 */
	public static final byte EMPTY_SLIKA = 9;
	public static final byte OZADJE_SLIKA =10;
	public static final byte SPRITES_SLIKA=11;
	public static final byte PUSCICE=12;
	public static final byte MENU_SLIKA=13;
	public static final byte INTRO_SLIKA=14;
	
	
	public static final int MAX_IMAGES=15;
	
	public static final byte MAX_FRAMES = 4;
	
	 /**
	  * Allowed range for the number of quark colours in a game: six colour images exist, and at
	  * least three are used.
	  */
	 public static final byte MAX_STEVILO_BARV_KVARKOV = 6;	
	 
	 public static final byte MIN_STEVILO_BARV_KVARKOV = 3;
	 
	/**
	 * Column of five stacked VIJAK_SPRAJT frames, built once by narediOzadjeSliko so it can be
	 * drawn with a single drawImage.
	 */
	public static Image vijak;
	
	/**
	 * Canvas-wide strip of repeated VODORAVNI_VIJAK frames, built by narediOzadjeSliko.
	 */
	public static Image vodoravniVijak;
	
	/**
	 * Digit image from /n.png, loaded by loadImages.
	 */
	public static Image numbers;
	
	/**
	 * Six smiley images in the same colour order as quark slots 0 to 5: blue, red, yellow, green,
	 * violet, cyan.
	 */
	public static Image[] smajliji;
	
	/**
	 * Sprite ids passed to paintSprites and GameObject.frames; they pick a sprite's frame table
	 * and are not indices into images, so equal values here and among the image slots are
	 * unrelated.
	 */
	public static final byte SPODNJA_VRSTICA_OZADJE = 6;
	public static final byte DESNI_ROB_1 = 7;
	public static final byte DESNI_ROB_SLOTI = 8;
	public static final byte DESNI_ROB_2 = 9;
	public static final byte DESNI_SPODNJI_KOT = 10;
	public static final byte DESNI_ZGORNJI_KOT = 3;
	public static final byte DISPLAY_OZADJE = 2;
	public static final byte VIJAK_SPRAJT = 4;
	public static final byte OZADJE_SPRAJT = 12;
	public static final byte VODORAVNI_VIJAK = 14;
	public static final byte LUCKA_NA_T_CLENU_NA_GLAVNEM_VIJAKU = 11;
	public static final byte T_CLEN_NA_GLAVNEM_VIJAKU = 19;
	public static final byte POBARVAJ_EN_SAM_KVARK_SPRAJT = 17;
	public static final byte SREDINA_CELJUSTI = 15;
	public static final byte BOMBA_SPRAJT = 18;
	public static final byte STRELA_SPRAJT = 22;
	public static final byte PUSH_SPRAJT = 20;
	public static final byte DISTANCNIK_SPRAJT_ZA_PREMIKANJE_VRSTIC = 21;
	public static final byte POKROVCEK_ZA_BONUS_SLOT = 23;
	public static final byte HELP_BACKGROUND_SPRAJTI = 24;
	public static final byte BARVNA_BOMBA_SPRAJT = 16;
	/**
	 * Frame 0, the only frame used for the static background pieces.
	 */
	public static final byte NULTI_FREJM = 0;
	
	/**
	 * Draws one frame of a sprite from the sprite sheet, clipped to the frame rectangle.
	 * Frame data indices: 0 = x on sheet, 1 = y on sheet, 2 = width, 3 = height, 4 = x offset, 5 = y offset.
	 */
	public static final void paintSprites(Graphics g, Image image, byte sprite, byte frame, int x, int y, int anchor){
		int width = GameObject.frames(sprite, frame, 2);
		int height = GameObject.frames(sprite, frame, 3);
		int xNaSliki = GameObject.frames(sprite, frame, 0);
		int yNaSliki = GameObject.frames(sprite, frame, 1);
		int xPremik = GameObject.frames(sprite, frame, 4);
		int yPremik = GameObject.frames(sprite, frame, 5);
		// The frame's top-left on screen is the given point moved by the frame's own x and y
		// offset.
		int yPos = y + yPremik;
		int xPos = x + xPremik;
		// the T piece must not be drawn above the playing field
		if(sprite == T_CLEN_NA_GLAVNEM_VIJAKU && yPos < START_Y){
			// Only the clip shrinks here; the drawImage below still places the sheet from the
			// original y, so the frame keeps its place and only its top rows are hidden. Example:
			// START_Y 30, yPos 22 and height 40 give a clip that starts at 30 and is 32 pixels
			// tall.
			height -= START_Y - yPos;
			yPos = START_Y;
		}
		// Clipping to the frame rectangle keeps the rest of the shared sprite sheet from showing.
		g.setClip(xPos, yPos, width, height);
		// Shifting the whole sheet by the frame's sheet coordinates puts that frame's top-left at
		// the target point; y is rebuilt from the unadjusted y, so the T-piece clip above cannot
		// move the picture.
		g.drawImage(image, xPos - xNaSliki, y - yNaSliki + yPremik, anchor);
		// The clip is reset to the full canvas size, even when g belongs to an off-screen image,
		// so later drawing on the same Graphics is not limited to this frame.
		g.setClip(0, 0, GameCanvas.canvasWidth, GameCanvas.canvasHeight);
	}
	
	/**
	 * Start positions of the bonus slots in pixels; these are only initial values until
	 * narediOzadjeSliko recomputes them from the frame sizes.
	 */
	public static short  X_START_POZICIJA_ZA_BONUSE=150;
	
	/**
	 * Position for the SREDINA_CELJUSTI sprite over the first slot: narediOzadjeSliko moves X left
	 * and Y down by half that frame's width and height.
	 */
	public static short  X_START_POZICIJA_ZA_BONUSE_POLOZAJ_KLESC=0;
	
	public static short  Y_START_POZICIJA_ZA_BONUSE=10;
	
	public static short  Y_START_POZICIJA_ZA_BONUSE_POLOZAJ_KLESC=10;

	/**
	 * Vertical distance between two bonus slots, set to the height of one DESNI_ROB_SLOTI frame.
	 */
	public static short  Y_KORAK_POZICIJE_ZA_BONUSE=10;
	
	/**
	 * Number of bonus slots counted while the right border is drawn; the saved game stores it and
	 * loadGameSettings restores it.
	 */
	public static byte STEVILO_BONUS_SLOTOV = 0;
	
	/**
	 * Sprite ids for the quark frames and their animations, continuing the numbering of the sprite
	 * ids above.
	 */
	public static final byte QUARKS_SPRAJT=25;
	
	public static final byte ANIMACIJA_NAVADNI_KONEC_KVARKOV = 26;
	
	public static final byte ANIMACIJA_EKSPLOZIJE = 27;
	
	public static final byte ANIMACIJA_EKSPOLIZIJE_BARVNE_BOMBE = 28;
	
	public static final byte SMEJOCI_QUARK_ROLANJE = 29;
	
	public static final byte SMEJOCI_QUARK_ZEHANJE = 30;

	
	
	public static final byte SMEJOCI_QUARK1=31;
	

	/**
	 * Framed panel one third of the canvas height plus 20 pixels tall, built by
	 * makeHelpBackGround.
	 */
	public static Image helpBackGround;
	
	/**
	 * The bonus-slot cover frame copied into its own image by narediOzadjeSliko.
	 */
	public static Image pokrovcekZaBonuseImage;;
	
	/**
	 * Image from /c.png, loaded by loadImages.
	 */
	public static Image copyRightNapis;

	
	/**
	 * Framed panel one GameCanvas.fSmall line plus 5 pixels tall, built by makeHelpBackGround.
	 */
	public static Image movesLeftBackGround;

	/**
	 * High scores by [category][rank], highest first; initScores sets the size and loadScores
	 * fills them.
	 */
	public static int  [][] scores;
	
	/**
	 * Player names at the same [category][rank] positions as scores.
	 */
	public static String [][]  names;
	
	
	 /** a private instance of the RecordStore 
      *   where the high scores are saved
      */
     private static RecordStore db;

     /** maximum number of scores */
     private static byte maxScores;

     /** used DB-Name */
     private static String dbName;

	
		 /**
		  * Renders the full-canvas background for one board theme and, as side effects, sets the
		  * cover, vijak, vodoravniVijak and help panel images, the playfield bounds, the
		  * bonus-slot positions and count, and the grid step and size in GameCanvas. Every size
		  * comes from GameObject.frames, and the help panels draw from images[SPRITES_SLIKA], so
		  * loadImages must have run before this and GameCanvas.fSmall must be set.
		  */
		 public static Image narediOzadjeSliko(int keraSlika)throws IOException{
			 // The theme sheet name is offset by two: keraSlika 0 loads /g2.png, 1 loads /g3.png,
			 // while /g1.png is the shared sheet in images[SPRITES_SLIKA].
			 Image spriteSheet = Image.createImage("/g"+(keraSlika+2)+".png");
			 
			 // The cover image is exactly one frame in size, and the frame is drawn at 0,0 with
			 // TOP|LEFT, so it fills the whole image.
			 pokrovcekZaBonuseImage = Image.createImage(GameObject.frames(POKROVCEK_ZA_BONUS_SLOT,NULTI_FREJM,2),GameObject.frames(POKROVCEK_ZA_BONUS_SLOT,NULTI_FREJM,3));
			 Graphics g = pokrovcekZaBonuseImage.getGraphics();
			 paintSprites(g,  spriteSheet, POKROVCEK_ZA_BONUS_SLOT , NULTI_FREJM, 0,0, Graphics.TOP | Graphics.LEFT);
			 
			 
			 
			 // The layers are drawn in order, each over the last: tiled base, top strip, top-left
			 // piece, right border column, bottom row, and finally the bottom-right corner.
			 Image bg = Image.createImage(GameCanvas.canvasWidth, GameCanvas.canvasHeight);
			 g = bg.getGraphics();
			 
			 int width  = 0, height = 0;
			 width  = GameObject.frames(OZADJE_SPRAJT, NULTI_FREJM, 2);
			 height = GameObject.frames(OZADJE_SPRAJT, NULTI_FREJM, 3);
			 // Tiles step by the frame size until they pass the canvas edge, so the last column
			 // and row can run past the image and be cut off by its bounds.
			 for(int i = 0; i < GameCanvas.canvasWidth;  i += width ){
				 for(int a = 0 ;a < GameCanvas.canvasHeight ;a += height){
					 paintSprites(g, spriteSheet, OZADJE_SPRAJT , NULTI_FREJM, i,a, Graphics.TOP | Graphics.LEFT);
				 }
			 }
			 
			 // The top strip reuses the frame width for its step; its height later becomes
			 // START_Y.
			 width  = GameObject.frames(DISPLAY_OZADJE, NULTI_FREJM, 2);
			 for(int i = 0; i < GameCanvas.canvasWidth;  i += width ){
				 paintSprites(g, spriteSheet, DISPLAY_OZADJE , NULTI_FREJM, i,0, Graphics.TOP | Graphics.LEFT);
			 }
			 
			 // Sprite 1 has no named constant; its frame 0 is drawn at the canvas origin over the
			 // top strip.
			 paintSprites(g, spriteSheet, (byte)1 , NULTI_FREJM,0,0, Graphics.TOP | Graphics.LEFT);
			 
			 width  = GameObject.frames(DESNI_ZGORNJI_KOT, NULTI_FREJM, 2);
			 height = GameObject.frames(DESNI_ZGORNJI_KOT, NULTI_FREJM, 3);
			 // The right column starts one corner-width from the right edge; its y cursor begins
			 // right below the top-right corner and moves down as each piece is placed.
			 short zacetekDesnegaRobaX = (short)(GameCanvas.canvasWidth-width);
			 short zacetekDesnegaRobaY = (short)(height);
			 paintSprites(g, spriteSheet, DESNI_ZGORNJI_KOT , NULTI_FREJM, zacetekDesnegaRobaX,0, Graphics.TOP | Graphics.LEFT);
			 
			 // DESNI_ROB_1 sits directly under the corner, and the cursor then moves past it to
			 // where the first slot will go.
			 paintSprites(g, spriteSheet, DESNI_ROB_1 , NULTI_FREJM,zacetekDesnegaRobaX,height, Graphics.TOP | Graphics.LEFT);
			 zacetekDesnegaRobaY+=GameObject.frames(DESNI_ROB_1, NULTI_FREJM, 3);
			 
			 // The first slot's position is taken from the cursor after DESNI_ROB_1, so the bonus
			 // coordinates line up with the slots drawn below.
			 Y_KORAK_POZICIJE_ZA_BONUSE = (short)GameObject.frames(DESNI_ROB_SLOTI, NULTI_FREJM, 3);
			 
			 Y_START_POZICIJA_ZA_BONUSE=zacetekDesnegaRobaY;
			 
			 X_START_POZICIJA_ZA_BONUSE=zacetekDesnegaRobaX;
			 
			 // Half the jaw frame's width is subtracted from X and half its height is added to Y,
			 // giving the point where the jaw sprite is drawn over the first slot.
			 X_START_POZICIJA_ZA_BONUSE_POLOZAJ_KLESC=(short)(X_START_POZICIJA_ZA_BONUSE-(GameObject.frames(SREDINA_CELJUSTI, NULTI_FREJM, 2)>>1));

			 Y_START_POZICIJA_ZA_BONUSE_POLOZAJ_KLESC=(short)(Y_START_POZICIJA_ZA_BONUSE+(GameObject.frames(SREDINA_CELJUSTI, NULTI_FREJM, 3)>>1));

			 // The slots must end above the space kept for one DESNI_ROB_2 piece and the
			 // bottom-right corner.
			 int limitaDoKamNajNariseSlote = GameCanvas.canvasHeight - GameObject.frames(DESNI_SPODNJI_KOT,NULTI_FREJM, 3) - GameObject.frames(DESNI_ROB_2,NULTI_FREJM, 3);
			 
			 // The do-while always draws at least one slot, even on a short canvas, and goes on
			 // while the next slot's bottom edge stays above the limit. Example: cursor 40, slot
			 // height 30 and limit 290 give slots at 40, 70, up to 250; the cursor is then 280,
			 // and 280+30 is not below 290, so 8 slots are counted.
			 STEVILO_BONUS_SLOTOV = 0;
			 do{
				 paintSprites(g, spriteSheet, DESNI_ROB_SLOTI , NULTI_FREJM, zacetekDesnegaRobaX, zacetekDesnegaRobaY, Graphics.TOP | Graphics.LEFT);
				 STEVILO_BONUS_SLOTOV++;
				 zacetekDesnegaRobaY+=GameObject.frames(DESNI_ROB_SLOTI, NULTI_FREJM, 3);
				 
			 }while((zacetekDesnegaRobaY+GameObject.frames(DESNI_ROB_SLOTI, NULTI_FREJM, 3)) < limitaDoKamNajNariseSlote);

			 height = GameCanvas.canvasHeight - GameObject.frames(DESNI_ROB_2, NULTI_FREJM, 3);
			 // DESNI_ROB_2 is drawn at every pixel row from the cursor to the canvas bottom, so
			 // the column below the slots is covered whatever that frame's height.
			 for(int i = zacetekDesnegaRobaY; i < GameCanvas.canvasHeight ; i++){
				 paintSprites(g, spriteSheet, DESNI_ROB_2 , NULTI_FREJM,zacetekDesnegaRobaX,i, Graphics.TOP | Graphics.LEFT);
			 }

			 width  = GameObject.frames(SPODNJA_VRSTICA_OZADJE, NULTI_FREJM, 2);
			 height = GameObject.frames(SPODNJA_VRSTICA_OZADJE, NULTI_FREJM, 3);
			 // The bottom row is aligned to the canvas bottom and tiled across the full width.
			 for(int i = 0; i < GameCanvas.canvasWidth ; i += width){
				 paintSprites(g, spriteSheet, SPODNJA_VRSTICA_OZADJE , NULTI_FREJM, i, GameCanvas.canvasHeight-height, Graphics.TOP | Graphics.LEFT);
			 }
			 
			 width  = GameObject.frames(DESNI_SPODNJI_KOT, NULTI_FREJM, 2);
			 height = GameObject.frames(DESNI_SPODNJI_KOT, NULTI_FREJM, 3);

			 // The corner comes last so it covers the ends of the right column and the bottom row.
			 paintSprites(g, spriteSheet, DESNI_SPODNJI_KOT , NULTI_FREJM, GameCanvas.canvasWidth-width, GameCanvas.canvasHeight-height, Graphics.TOP | Graphics.LEFT);

			 
			 width  = GameObject.frames(VIJAK_SPRAJT, NULTI_FREJM, 2);
			 height = GameObject.frames(VIJAK_SPRAJT, NULTI_FREJM, 3);
			 // The image is five frames tall, and the loop stacks frames from 0 until it reaches
			 // that height.
			 vijak = Image.createImage(width, height*5);
			 g = vijak.getGraphics();
			 for(int i = 0; i < vijak.getHeight() ; i += height){
				 paintSprites(g, spriteSheet, VIJAK_SPRAJT , NULTI_FREJM, 0, i, Graphics.TOP | Graphics.LEFT);
			 }
			 // The playfield begins under the top strip and right of the screw column, so these
			 // depend on frames already used for the background.
			 START_Y=GameObject.frames(DISPLAY_OZADJE, NULTI_FREJM, 3);
			 START_X=GameObject.frames(VIJAK_SPRAJT, NULTI_FREJM, 2);

			 // The slot column's width is taken off the right side of the playing field.
			 WIDTH_IGRALNE_POVRSINE=GameCanvas.canvasWidth-START_X-GameObject.frames(DESNI_ROB_SLOTI, NULTI_FREJM, 2);
			 
			 // The bottom row's height is taken off the bottom of the playing field.
			 HEIGTH_IGRALNE_POVRSINE = GameCanvas.canvasHeight-START_Y-GameObject.frames(SPODNJA_VRSTICA_OZADJE, NULTI_FREJM, 3);
			 
		    	// Each grid cell is one pixel larger than a quark frame in both directions, which
		    	// leaves a one-pixel gap between quarks.
		    	height=GameObject.frames(QUARKS_SPRAJT,NULTI_FREJM, 3)+1;

		    	width=GameObject.frames(QUARKS_SPRAJT,NULTI_FREJM, 2)+1;

		    	
		    	// FrameLength and the horizontal step both take the cell width.
		    	GameCanvas.FrameLength=width;
		    	
		    	GameCanvas.xKorak=width;
		    	
		    	GameCanvas.yKorak=height;
		    	
		    	
		    	// Integer division drops any partial row or column. Example: a field 250 pixels
		    	// high with 20-pixel quarks gives 21-pixel cells and 250/21 = 11 rows. Both
		    	// results are narrowed to byte.
		    	GameCanvas.MAX_VRSTIC=  (byte)(HEIGTH_IGRALNE_POVRSINE/height);
				
				GameCanvas.MAX_STOLPCEV= (byte)(WIDTH_IGRALNE_POVRSINE/width);
				
				// Kept as the highest valid row and column index for the rest of the game.
				GameCanvas.MAX_VRSTIC_MINUS_ENA= (byte)(GameCanvas.MAX_VRSTIC-1);
				
				GameCanvas.MAX_STOLPCEV_MINUS_ENA= (byte)(GameCanvas.MAX_STOLPCEV-1);
				
				 
				 width  = GameObject.frames(VODORAVNI_VIJAK, NULTI_FREJM, 2);
				 height = GameObject.frames(VODORAVNI_VIJAK, NULTI_FREJM, 3);
				 // The strip is as wide as the canvas and one frame high; the loop repeats the
				 // frame across it.
				 vodoravniVijak = Image.createImage(GameCanvas.canvasWidth, height);
				 g = vodoravniVijak.getGraphics();
				 for(int i = 0; i < GameCanvas.canvasWidth ; i += width){
					 paintSprites(g, spriteSheet, VODORAVNI_VIJAK , NULTI_FREJM, i, 0, Graphics.TOP | Graphics.LEFT);
				 }
			 
			 
			 
			 // These are built last because makeHelpBackGround needs images[SPRITES_SLIKA], and
			 // the second panel's height depends on GameCanvas.fSmall.
			 helpBackGround = makeHelpBackGround(GameCanvas.canvasHeight/3+20);
			 
			 movesLeftBackGround = makeHelpBackGround(GameCanvas.fSmall.getHeight()+5);
			 
			return bg;
		 }
		
		 
		 
/**
 * Builds a framed panel of the given height, half the canvas width plus 20 pixels wide, from
 * HELP_BACKGROUND_SPRAJTI frames: 3 left edge, 4 right edge, 1 top edge, 6 bottom edge, then
 * corners 0 top-left, 2 top-right, 5 bottom-left and 7 bottom-right. It draws from
 * images[SPRITES_SLIKA], which loadImages must have loaded.
 */
public static Image makeHelpBackGround(int height) {

	int width  = (GameCanvas.canvasWidth>>1)+20;
	//Fill Up
	
	int briX = 0, briY = 0;
	 Image newImage = Image.createImage(width, height);
	 Graphics g = newImage.getGraphics();
	 
	 // A solid fill goes down first, so any space between the edge tiles shows this colour.
	 g.setColor(0x0D0D4D);
	 g.fillRect(0, 0, width, height);
	 
	 
	//Leva stran
	 for(briY = 0; briY < height; briY += GameObject.frames(HELP_BACKGROUND_SPRAJTI, 3, 3)){
		 // Left edge tiles are stacked from the top, each step being frame 3's height, until they
		 // pass the panel's height.
		 paintSprites(g, images[SPRITES_SLIKA], HELP_BACKGROUND_SPRAJTI , (byte)3, 0, briY, Graphics.TOP | Graphics.LEFT);
	 }

	 // The right edge is placed using frame 2's width plus 18 pixels, not frame 4's own width.
	 int rightX = width - GameObject.frames(HELP_BACKGROUND_SPRAJTI, 2, 2)+18;
	 //Desna stran
	 for(briY = 0; briY < height; briY += GameObject.frames(HELP_BACKGROUND_SPRAJTI, 4, 3)){
		 paintSprites(g, images[SPRITES_SLIKA], HELP_BACKGROUND_SPRAJTI , (byte)4, rightX, briY, Graphics.TOP | Graphics.LEFT);
	 }
	 //Zgoraj cez
	 for(briX = 0; briX < width; briX += GameObject.frames(HELP_BACKGROUND_SPRAJTI, 1, 2)){
		 // Each top tile is drawn twice: at briX and again 100 pixels further right.
		 paintSprites(g, images[SPRITES_SLIKA], HELP_BACKGROUND_SPRAJTI , (byte)1, (byte)briX, 0, Graphics.TOP | Graphics.LEFT);
		 paintSprites(g, images[SPRITES_SLIKA], HELP_BACKGROUND_SPRAJTI , (byte)1, 100+briX, 0, Graphics.TOP | Graphics.LEFT);
	 }
	 //Spodaj
	 briY = height - GameObject.frames(HELP_BACKGROUND_SPRAJTI, 6, 3);
	 for(briX = 0; briX < width; briX += GameObject.frames(HELP_BACKGROUND_SPRAJTI, 6, 2)){
		 paintSprites(g, images[SPRITES_SLIKA], HELP_BACKGROUND_SPRAJTI , (byte)6, (byte)briX, briY, Graphics.TOP | Graphics.LEFT);
		 paintSprites(g, images[SPRITES_SLIKA], HELP_BACKGROUND_SPRAJTI , (byte)6, 100+briX, briY, Graphics.TOP | Graphics.LEFT);
	 }
	 
	 //0,2,5,7

	//0
	 paintSprites(g, images[SPRITES_SLIKA], HELP_BACKGROUND_SPRAJTI , NULTI_FREJM, 0, 0, Graphics.TOP | Graphics.LEFT);
	 
	//2
		 rightX = width- GameObject.frames(HELP_BACKGROUND_SPRAJTI, 2, 2);
		 // The corners are drawn after the edges so they cover the ends of the edge tiles.
		 paintSprites(g, images[SPRITES_SLIKA], HELP_BACKGROUND_SPRAJTI , (byte)2, rightX, 0, Graphics.TOP | Graphics.LEFT);
	 //5
		 int bottomY = height - GameObject.frames(HELP_BACKGROUND_SPRAJTI, 5, 3);
		 paintSprites(g, images[SPRITES_SLIKA], HELP_BACKGROUND_SPRAJTI , (byte)5, 0, bottomY, Graphics.TOP | Graphics.LEFT);
	 //7
		 rightX = width- GameObject.frames(HELP_BACKGROUND_SPRAJTI, 7, 2);
		 bottomY = height - GameObject.frames(HELP_BACKGROUND_SPRAJTI, 7, 3);
		 paintSprites(g, images[SPRITES_SLIKA], HELP_BACKGROUND_SPRAJTI , (byte)7, rightX, bottomY, Graphics.TOP | Graphics.LEFT);
	 
	 
return newImage;
		 
}
	 public static void loadImages() throws IOException {
		
		arrow_images=new Image[3];
		
		arrow_images[0]= Image.createImage("/arrow_left.png");
		
		arrow_images[1]= Image.createImage("/arrow_right.png");
		
	 	arrow_images[2]= Image.createImage("/pauseImg.png");
 		
		 // A new array is made on each call and replaces the old one, so slots filled by an
		 // earlier call are lost.
		 images=new Image[MAX_IMAGES];
		 
		 images[PRVI_QUARK]= Image.createImage("/q-blue.png");
		 
		 images[DRUGI_QUARK]= Image.createImage("/q-red.png");
		 
		 images[TRETJI_QUARK]= Image.createImage("/q-yellow.png");
		 
		 images[CETRTI_QUARK]= Image.createImage("/q-green.png");
		 
		 images[PETI_QUARK]= Image.createImage("/q-violet.png");
		 
		 images[SESTI_QUARK]= Image.createImage("/q-cyan.png");
		 
		 images[VSE_ANIMACIJE_EXPLOZIJE_SLIKA]= Image.createImage("/b.png");
			
		 // /g1.png is the shared sprite sheet that makeHelpBackGround draws from.
		 images[SPRITES_SLIKA]= Image.createImage("/g1.png");

		 images[PUSCICE]= Image.createImage("/p.png");

		 images[MENU_SLIKA]= Image.createImage("/menu.png");
	 
		 numbers = Image.createImage("/n.png");

	     smajliji = new Image[6];
	     smajliji[0] = Image.createImage("/s-blue.png");
	     smajliji[1] = Image.createImage("/s-red.png");
	     smajliji[2] = Image.createImage("/s-yellow.png");
	     smajliji[3] = Image.createImage("/s-green.png");
	     smajliji[4] = Image.createImage("/s-violet.png");
	     smajliji[5] = Image.createImage("/s-cyan.png");
	     images[INTRO_SLIKA] = Image.createImage("/intro.png");
	     copyRightNapis = Image.createImage("/c.png");
	     
	 }
	 
	 
	 
	 /**
	  * Loads the four product images and the left and right scroll arrows from the /gmg/ folder.
	  */
	 public static void loadGMGImages() throws IOException
	 { 
		  
		 int maxImages=4; 
		
		 gmg_img = new Image[maxImages]; 
		 
		 gmg_img[0]=  Image.createImage("/gmg/product_1.png"); 
		 gmg_img[1]=  Image.createImage("/gmg/product_2.png"); 
		 gmg_img[2]=  Image.createImage("/gmg/product_3.png"); 
		 gmg_img[3]=  Image.createImage("/gmg/product_4.png"); 
		 
		 // scrollbar arrows
		 gmg_arrow = new Image[maxImages]; 
		 gmg_arrow[0] =  Image.createImage("/gmg/gmg_arrow_left.png"); 
		 gmg_arrow[1] =  Image.createImage("/gmg/gmg_arrow_right.png"); 
	 }
		
	/**
	 * Reads a big-endian int count and then that many ints from /coordResources.en into a new
	 * coords array.
	 */
	public static void loadCoords() throws Exception
	{	
		// The Object is there only to reach Class.getResourceAsStream; the leading '/' makes the
		// path absolute within the JAR.
		Object owner = new Object();
		
		InputStream is;
		
			is = owner.getClass().getResourceAsStream("/coordResources.en");
		
	    DataInputStream dis = new DataInputStream(is);
        int size = dis.readInt();
        
		coords= new int[size];
        for (int i=0; i<size; i++) {
                        coords[i] = dis.readInt();
              }
		dis.close();
		dis= null;
		is = null;
	}																																																																													
	
	
	/**
	 * Metoda, ki pregleda ali je v nastavitvah igre kaj drugega kot se generira
	 * @throws Exception
	 */
	public static void loadGameSettings() throws Exception {
		// Restores the single record with id 1 written by saveGameSettings; every read must keep
		// exactly the order and width of the matching write there.
		RecordStore rs;
			rs= RecordStore.openRecordStore("gamesettings", true);
		// An empty store, as on the first run, leaves every field at its current value;
		// openRecordStore with true creates the store if needed.
		if(rs.getNumRecords() > 0){
			byte data[] = rs.getRecord(1);
			ByteArrayInputStream bin = new ByteArrayInputStream(data);
			DataInputStream dis = new DataInputStream(bin);
			// Four flag bytes come first: help shown in settings, game over, sound and music,
			// where 1 means true.
			GameCanvas.bNarisiHelpVSettingih = dis.readByte() == 1;
			GameCanvas.gameOver = dis.readByte() == 1;
			soundOn = dis.readByte() == 1;
			musicOn = dis.readByte() == 1;
			
			// The rest of the record exists only for an unfinished game; after game over it ends
			// here.
			if(!GameCanvas.gameOver){
				GameCanvas.currentGameType = dis.readByte();
				GameCanvas.steviloBarvKvarkovVIgri = dis.readByte();
				// The saved grid size is restored before initGame is called, so initGame receives
				// the saved dimensions instead of the ones narediOzadjeSliko computed.
				GameCanvas.MAX_VRSTIC = dis.readByte();
				GameCanvas.MAX_STOLPCEV = dis.readByte();
				
				GameCanvas.initGame(GameCanvas.currentGameType,GameCanvas.steviloBarvKvarkovVIgri);
				
				// Score and counters are read after initGame returns, so the saved values are what
				// remain in these fields.
				GameCanvas.gameScore = dis.readInt();
				GameCanvas.iKolkKroglicDoKoncaIgre = dis.readByte();
				GameCanvas.bGameInHuntingBonusMode = dis.readByte() == 1;
				// One of two layouts follows: the scattered-bonus array for hunting-bonus mode, or
				// the quark grid otherwise.
				if(GameCanvas.bGameInHuntingBonusMode){
					GameCanvas.xPlayerPosLogicni = dis.readByte();
					GameCanvas.yPlayerPosLogicni = dis.readByte();
					GameCanvas.playerMaxMovesPriGrebanjuBonusov = dis.readByte();
					
					// The array is sized with the STEVILO_BONUS_SLOTOV value already in memory,
					// not the count read later, so it must equal the count that was in memory when
					// saveGameSettings wrote the record.
					GameCanvas.razmetaniBonusiProstor = new short[STEVILO_BONUS_SLOTOV][GameCanvas.MAX_RAZMETANI_BONUS_PROSTOR];
					
					for(int i = 0; i < STEVILO_BONUS_SLOTOV; i ++){
						for(int j = 0; j < GameCanvas.MAX_RAZMETANI_BONUS_PROSTOR; j ++){
							GameCanvas.razmetaniBonusiProstor[i][j] = dis.readShort();
						}
					}
				}else{
					// The grid is stored column by column: the outer index runs over MAX_STOLPCEV
					// columns and the inner one over MAX_VRSTIC rows.
					for(int i = 0; i < GameCanvas.MAX_STOLPCEV; i++){
						for(int a = 0; a < GameCanvas.MAX_VRSTIC; a++){
							GameCanvas.prostorQuarkov[i][a] = dis.readByte();
							
						}
					}
				}
				// The slot count is restored and initBonusSlote resets the slots; then one sprite
				// id byte per slot is passed to addBonus in slot order.
				STEVILO_BONUS_SLOTOV = dis.readByte();
				GameCanvas.initBonusSlote();
				for(int z = 0 ; z< STEVILO_BONUS_SLOTOV ; z++){
					GameCanvas.addBonus(dis.readByte());
				}
			}
			dis.close();
			bin.close();
		}
		rs.closeRecordStore();
	}

	/**
	 * Metoda, ki shrani trenutne nastavitve igre
	 * @throws Exception
	 */
	public static void saveGameSettings() throws Exception {
		// Serialises the state into a byte array in the order loadGameSettings reads it; the store
		// is created if it does not exist.
		RecordStore rs= RecordStore.openRecordStore("gamesettings", true);
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bout);

		dos.writeByte(GameCanvas.bNarisiHelpVSettingih ? 1 : 0);
		dos.writeByte(GameCanvas.gameOver ? 1 : 0);
		dos.writeByte(soundOn ? 1 : 0);
		dos.writeByte(musicOn ? 1 : 0);
		
		// For a finished game nothing is written after the four flags, which matches the early
		// stop in loadGameSettings.
		if(!GameCanvas.gameOver){
			dos.writeByte(GameCanvas.currentGameType);
			dos.writeByte(GameCanvas.steviloBarvKvarkovVIgri);
			dos.writeByte(GameCanvas.MAX_VRSTIC);
			dos.writeByte(GameCanvas.MAX_STOLPCEV);
			
			dos.writeInt(GameCanvas.gameScore);
			dos.writeByte(GameCanvas.iKolkKroglicDoKoncaIgre);
			dos.writeByte(GameCanvas.bGameInHuntingBonusMode ? 1 : 0);
			if(GameCanvas.bGameInHuntingBonusMode){
				dos.writeByte(GameCanvas.xPlayerPosLogicni);
				dos.writeByte(GameCanvas.yPlayerPosLogicni);
				dos.writeByte(GameCanvas.playerMaxMovesPriGrebanjuBonusov);
				
				// Writes STEVILO_BONUS_SLOTOV times MAX_RAZMETANI_BONUS_PROSTOR shorts, slot by
				// slot.
				for(int i = 0; i < STEVILO_BONUS_SLOTOV; i ++){
					for(int j = 0; j < GameCanvas.MAX_RAZMETANI_BONUS_PROSTOR; j ++){
						dos.writeShort(GameCanvas.razmetaniBonusiProstor[i][j]);
					}
				}
			}else{
				// The grid is written with the same column-then-row loop that loadGameSettings
				// uses to read it.
				for(int i = 0; i < GameCanvas.MAX_STOLPCEV; i++){
					for(int a = 0; a < GameCanvas.MAX_VRSTIC; a++){
						dos.writeByte(GameCanvas.prostorQuarkov[i][a]);
						
					}
				}
			}
			dos.writeByte(STEVILO_BONUS_SLOTOV);
			for(int z = 0 ; z< STEVILO_BONUS_SLOTOV ; z++){
				// Only the sprite id of each slot, from its KATERI_SPRAJT column, is saved;
				// loadGameSettings rebuilds the slots from these ids through addBonus.
				dos.writeByte(GameCanvas.bonusProstor[z][GameCanvas.KATERI_SPRAJT]);
			}
		}
		
		byte[] data = bout.toByteArray();

		// Record 1 is created on the first save and overwritten after that, so the store holds a
		// single record.
		if(rs.getNumRecords() == 0){
			rs.addRecord(data, 0, data.length);
		}else{
			rs.setRecord(1, data, 0, data.length);
		}
		dos.close();
		bout.close();
		rs.closeRecordStore();
	}
	
	
	
	
	public static void loadText() throws Exception
	{	
		// The language code is the first two characters of microedition.locale in lower case, or
		// "en" when the property is null. Example: "en-US" becomes "en", giving /textResources.en.
		String languageString = System.getProperty("microedition.locale");

		if(languageString == null) languageString = "en";
		else
		{
			languageString = languageString.toLowerCase();
			languageString = languageString.substring(0, 2);
		}
		languageString = "/textResources."+languageString;
		Object owner = new Object();
		
		InputStream is = null;
		InputStream is1 = owner.getClass().getResourceAsStream(languageString);
		// When no resource matches the language, /es.dat is read instead; if that is also missing,
		// an Exception is thrown.
		if(is1 == null) is = owner.getClass().getResourceAsStream("/es.dat");
		else is = is1;
		
		if(is == null) throw new Exception();
		DataInputStream dis = new DataInputStream(is);
		if(dis == null) throw new Exception();
		
		// Format: an int count, then that many strings in the modified UTF-8 form written by
		// DataOutputStream.writeUTF; each string is also printed to the console.
		int size = dis.readInt();
		System.out.println("size==== "+size);
		jktexts= new String[size];
		
		for (int i=0; i < size; i++) {
			jktexts[i]= dis.readUTF(); 
			System.out.println("jktexts["+i+"]=="+jktexts[i]);
              }

	
		dis.close();
		dis= null;
		is = null;
		
		
		
	}
	
	
	
   /**
    * Opens or creates the LanId store and keeps it in rsLanId; a failure is only printed, and
    * rsLanId keeps its previous value.
    */
   public static void openRecord(){	
	   try{
		     rsLanId = RecordStore.openRecordStore("LanId",true);
	     }catch(Exception e){
	        	System.out.println("openRecord() : "+e.toString());
	        }
	  }
   
   
   /**
    * Stores the id as its decimal text in a new record. Each call adds another record, while
    * getLanId reads only record 1. openRecord must run first; otherwise the exception is only
    * printed.
    */
   public static void lanId_save(int id){
       try{
    	   
    	   String strId = Integer.toString(id);
    	   byte[] lanId = strId.getBytes();

           rsLanId.addRecord(lanId,0,lanId.length);
       }catch(Exception e){
                System.out.println("lanId_save() : "+e.toString());
        }

    }

   
   
   /**
    * Closes rsLanId, then deletes the LanId store when listRecordStores returns non-null, meaning
    * the suite owns at least one store. rsLanId still refers to the closed store, so openRecord is
    * needed before saving again.
    */
   public static void delete_lanId(){
       try{
            rsLanId.closeRecordStore();
            
            if(RecordStore.listRecordStores() != null)
                RecordStore.deleteRecordStore("LanId");

        }catch(Exception e){
            System.out.println("delete_lanId() : "+e.toString());
            }

    }

   
   
   /**
    * Closes rsLanId when it is set; errors, such as an already closed store, are only printed.
    */
   public static void closeRecordStore(){
       try
       {
     	  if(rsLanId != null){
                rsLanId.closeRecordStore();
          }
        }catch(Exception e){
             System.out.println("closeRecordStore() : "+e.toString());
             }
     }
   
   
   
   /**
    * Returns the integer stored in record 1, or 0 when the store has no records or on any
    * exception, including a null rsLanId or text that is not a number.
    */
   public static int getLanId()
   {
	   
	   try{
	        // The buffer starts at one byte and is replaced by one of the record's size when the
	        // record is longer. Example: a record holding "12" is 2 bytes, so a 2-byte buffer is
	        // made and parseInt returns 12.
	        byte[] byteInputData = new byte[1];
	        int i=1,len=0;

        if(i > rsLanId.getNumRecords())
            return 0;

          if(rsLanId.getRecordSize(i) > byteInputData.length)
                    byteInputData =new byte[rsLanId.getRecordSize(i)];

        len = rsLanId.getRecord(i,byteInputData,0);
        
        int id = Integer.parseInt(new String(byteInputData,0,len));
        
       return  id;
	   }catch(Exception error){
          System.out.println("getLanId() : "+error.toString());
          return 0;
        }
}

   public static void loadString() throws Exception
	{
		// Picks one '|'-separated table by initLangID and splits it into texts; the order of
		// entries in every table must match the text index constants.
		String st;
        
		if(initLangID==1){
	        	st = "\u0412\u044b\u0431\u043e\u0440|\u0420\u0435\u043a\u043e\u0440\u0434\u044b|\u0412\u0430\u0448 \u0441\u0447\u0451\u0442|\u041d\u0430\u0437\u0430\u0434|\u041e \u0418\u0433\u0440\u0435|\u0418\u0433\u0440\u0430\u0442\u044c|\u0412\u044b\u0445\u043e\u0434|\u041f\u043e\u043c\u043e\u0449\u044c|\u0421\u043e\u0445\u0440|\u0421\u043e\u0432\u0435\u0442\u044b|\u0417\u0432\u0443\u043a |\u041d\u0430\u0436\u0438\u043c\u0430\u0439 \u043d\u0430 \u0433\u0440\u0443\u043f\u043f\u044b \u043e\u0434\u0438\u043d\u0430\u043a\u043e\u0432\u044b\u0445 \u043f\u043e \u0446\u0432\u0435\u0442\u0443 \u043a\u0432\u0430\u0440\u043a\u043e\u0432 \u0432\u0437\u0440\u044b\u0432\u0430\u0439 \u0438\u0445 \u0438 \u0437\u0430\u0440\u0430\u0431\u0430\u0442\u044b\u0432\u0430\u0439 \u043e\u0447\u043a\u0438. \u0423\u0434\u0430\u043b\u044f\u0439  \u0441\u0442\u043e\u043b\u044c\u043a\u043e, \u0441\u043a\u043e\u043b\u044c\u043a\u043e \u0441\u043c\u043e\u0436\u0435\u0448\u044c \u0437\u0430 \u043e\u0434\u0438\u043d \u0440\u0430\u0437. \u041f\u044b\u0442\u0430\u0439\u0441\u044f \u043e\u0447\u0438\u0441\u0442\u0438\u0442\u044c \u0432\u0441\u0451 \u0438\u0433\u0440\u043e\u0432\u043e\u0435 \u043f\u043e\u043b\u0435. \u0427\u0435\u043c \u0431\u043e\u043b\u044c\u0448\u0435 \u043a\u0432\u0430\u0440\u043a\u043e\u0432 \u0432\u0437\u043e\u0440\u0432\u0451\u0448\u044c, \u0442\u0435\u043c \u0431\u043e\u043b\u044c\u0448\u0435 \u043f\u043e\u043b\u0443\u0447\u0438\u0448\u044c \u043e\u0447\u043a\u043e\u0432!  \u0412 \u041e\u0431\u044b\u0447\u043d\u043e\u043c \u0440\u0435\u0436\u0438\u043c\u0435 \u043f\u043e\u0441\u0442\u0435\u043f\u0435\u043d\u043d\u043e \u0443\u0432\u0435\u043b\u0438\u0447\u0438\u0432\u0430\u0435\u0442\u0441\u044f \u0441\u043b\u043e\u0436\u043d\u043e\u0441\u0442\u044c \u0443\u0440\u043e\u0432\u043d\u0435\u0439 \u0438 \u0434\u043e\u0431\u0430\u0432\u043b\u044f\u044e\u0442\u0441\u044f \u0434\u0440\u0443\u0433\u0438\u0435\n\u0446\u0432\u0435\u0442\u043d\u044b\u0435 \u041a\u0432\u0430\u0440\u043a\u0438 \u043d\u0430 \u0438\u0433\u0440\u043e\u0432\u043e\u0435 \u043f\u043e\u043b\u0435. \u0412 \u0440\u0435\u0436\u0438\u043c\u0435 \u0420\u0430\u0437\u043d\u044b\u0435 \u041a\u0432\u0430\u0440\u043a\u0438 \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u0443\u0439 \u0431\u043e\u043d\u0443\u0441\u044b \u043e\u0447\u0438\u0449\u0430\u044f \u0438\u0433\u0440\u043e\u0432\u043e\u0435 \u043f\u043e\u043b\u0435 \u0441 \u043f\u043e\u043c\u043e\u0449\u044c\u044e \u0431\u043e\u043c\u0431 \u043f\u043e \u0446\u0432\u0435\u0442\u0443 \u0438 \u0443\u0434\u0430\u0440\u0430 \u043c\u043e\u043b\u043d\u0438\u0435\u0439!  \u0412\u0432\u0435\u0440\u0445 - \u043d\u0430\u0436\u0438\u043c\u0430\u0439 \u0434\u0436\u043e\u0439\u0441\u0442\u0438\u043a \u0432\u0432\u0435\u0440\u0445 \u0438\u043b\u0438 \u043a\u043d 2.  \u0412\u043d\u0438\u0437 - \u043d\u0430\u0436\u0438\u043c\u0430\u0439 \u0434\u0436\u043e\u0439\u0441\u0442\u0438\u043a \u0432\u043d\u0438\u0437 \u0438\u043b\u0438 \u043a\u043d 8.  \u0412\u043b\u0435\u0432\u043e - \u0414\u0436\u043e\u0439\u0441\u0442\u0438\u043a \u0432\u043b\u0435\u0432\u043e \u0438\u043b\u0438 \u043a\u043d 4.  \u0412\u043f\u0440\u0430\u0432\u043e - \u0414\u0436\u043e\u0439\u0441\u0442\u0438\u043a \u0432\u043f\u0440\u0430\u0432\u043e \u0438\u043b\u0438 \u043a\u043d 6.  \u0412\u044b\u0431\u043e\u0440 - \u0414\u0436\u043e\u0439\u0441\u0442\u0438\u043a \u0438\u043b\u0438 \u043a\u043d 5.  \u0422\u0430\u043a\u0436\u0435 \u0438\u0441\u043f. \u0441\u043e\u0444\u0442-\u043a\u043b\u0430\u0432\u0438\u0448\u0438.  0 - \u0412\u044b\u0431\u043e\u0440 \u0431\u043e\u043d\u0443\u0441\u0430.  \u0413\u043b\u0430\u0432\u043d\u043e\u0435 \u043c\u0435\u043d\u044e, \u043f\u0443\u043d\u043a\u0442\u044b: \n\u041e\u0431\u044b\u0447\u043d\u044b\u0439 \u0440\u0435\u0436\u0438\u043c \u2013 \u0418\u0433\u0440\u0430\u0442\u044c \u041d\u043e\u0440\u043c\u0430\u043b\u044c\u043d\u044b\u043c\u0438 \u041a\u0432\u0430\u0440\u043a\u0430\u043c\u0438 \u0432 \u0438\u0433\u0440\u0435. \u0420\u0435\u0436\u0438\u043c \u0420\u0430\u0437\u043d\u044b\u0445 \u043a\u0432\u0430\u0440\u043e\u043a \u2013 \u0418\u0433\u0440\u0430\u0442\u044c \u0420\u0430\u0437\u043d\u044b\u043c\u0438 \u041a\u0432\u0430\u0440\u043a\u0430\u043c\u0438.  \u041f\u0440\u043e\u0434\u043e\u043b\u0436\u0438\u0442\u044c -  \u0432\u043e\u0437\u043e\u0431\u043d\u043e\u0432\u0438\u0442\u044c \u0438\u0433\u0440\u0443 \u0441 \u043f\u043e\u0441\u043b\u0451\u0434\u043d\u0435\u0433\u043e \u0441\u043e\u0445\u0440.  \u041f\u043e\u043c\u043e\u0449\u044c \u2013 \u0420\u0443\u043a\u043e\u0432\u043e\u0434\u0441\u0442\u0432\u043e \u043f\u043e \u0438\u0433\u0440\u0435.  \u041e \u0438\u0433\u0440\u0435 \u2013 \u0418\u043d\u0444\u043e\u0440\u043c\u0430\u0446\u0438\u044f \u043e \u0440\u0430\u0437\u0440\u0430\u0431\u043e\u0442\u0447\u0438\u043a\u0430\u0445.  \u0421\u0447\u0451\u0442 - \u0417\u0430\u043f\u0438\u0441\u044c \u0440\u0435\u043a\u043e\u0440\u0434\u043e\u0432.  \u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438 \u2013 \u0418\u0437\u043c\u0435\u043d\u0438\u0442\u044c \u043d\u0430\u0441\u0442\u0440. \u0438\u0433\u0440\u044b.  \u0412\u044b\u0445\u043e\u0434 \u2013 \u0412\u044b\u0439\u0442\u0438 \u0438\u0437 \u0438\u0433\u0440\u044b.| |\u041a\u041e\u041d\u0415\u0426 \u0418\u0413\u0420\u042b| \u0421\u0447\u0451\u0442: |\u041a\u0432\u0430\u0440\u043a\u0438|\u0417\u0430\u043d\u043e\u0432\u043e|\u0412\u043a\u043b|\u0412\u044b\u043a\u043b|Catch and Match|\u041e\u0431\u044b\u0447\u043d\u044b\u0435 \u041a\u0432\u0430\u0440\u043a\u0438|\u0420\u0430\u0437\u043d\u044b\u0435 \u041a\u0432\u0430\u0440\u043a\u0438\n|\u041a\u0432\u0430\u0440\u043a\u0438 \u043e\u0441\u0442\u0430\u043b\u0438\u0441\u044c: |\n\u041b\u0438\u043c\u0438\u0442 \u0434\u043b\u044f \u043f\u043e\u0431\u0435\u0434\u044b: |\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438|\u0412\u0435\u0440\u0441\u0438\u044f. 1.0.0|(c) 2012 ZEPHYRWORKS, \u0432\u0441\u0435 \u043f\u0440\u0430\u0432\u0430 \u0437\u0430\u0449\u0438\u0449\u0435\u043d\u044b|games.zephyrworks.example|games@zephyrworks.example|\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438|\u041c\u0443\u0437\u044b\u043a\u0430 |\u0414\u0430\u043b\u0435\u0435|\u0411\u043e\u043c\u0431\u0430 \u0443\u043d\u0438\u0447\u0442\u043e\u0436\u0430\u0435\u0442 \u041a\u0432\u0430\u0440\u043a\u0438 \u0432\u043e\u043a\u0440\u0443\u0433 .|\u041c\u043e\u043b\u043d\u0438\u044f. \u0423\u0434\u0430\u043b\u044f\u0435\u0442 \u043b\u0438\u043d\u0438\u044e \u0438\u0437 \u041a\u0432\u0430\u0440\u043a\u043e\u0432.|\u0421\u043c\u0435\u0442\u0430\u0435\u0442 \u0431\u043b\u0438\u0436\u0430\u0439\u0448\u0438\u0435 \u041a\u0432\u0430\u0440\u043a\u0438 .|\u041f\u0435\u0440\u0435\u043c\u0435\u0449\u0435\u043d\u0438\u0435 \u043b\u0438\u043d\u0438\u0438 \u041a\u0432\u0430\u0440\u043a\u043e\u0432 \u0441\u0442\u043e\u043b\u0431\u0446\u043e\u043c.|\u0412\u044b\u0431\u043e\u0440 \u0446\u0432\u0435\u0442\u0430: |\u041f\u0440\u043e\u0434\u043e\u043b\u0436\u0438\u0442\u044c|\u0418\u043c\u044f:|\u041a\u0432\u0430\u0440\u043a\u0438 \u0438\u0437\u043c\u0435\u043d\u044f\u044e\u0442\u0441\u044f \u043d\u0430 \u0434\u0440\u0443\u0433\u0438\u0435 \u0446\u0432\u0435\u0442\u0430.|\u0412\u043a\u043b\u044e\u0447\u0438\u0442\u044c \u0437\u0432\u0443\u043a?|\u0414\u0430|\u041d\u0435\u0442|\u041f\u043e\u0437\u0434\u0440\u0430\u0432\u043b\u044f\u0435\u043c!\n|\u041e\u0447\u0435\u043d\u044c \u0445\u043e\u0440\u043e\u0448\u043e!|\u0412\u043f\u0435\u0447\u0430\u0442\u043b\u044f\u044e\u0449\u0435!|\u0412\u0441\u0451 \u043e\u0442\u043a\u0440\u044b\u0442\u043e!|\u041e\u0441\u0442\u0430\u043b\u043e\u0441\u044c|\u0421\u043b\u0435\u0434. \u0443\u0440\u043e\u0432\u0435\u043d\u044c!|\u0411\u043e\u043d\u0443\u0441-\u0441\u043b\u043e\u0442\u044b \u043f\u043e\u043b\u043d\u044b!|\u0421\u0431\u0440\u043e\u0441 \u0441\u0447\u0451\u0442\u0430|\u0411\u043e\u043b\u044c\u0448\u0435 \u0438\u0433\u0440|\u042f\u0437\u044b\u043a\u0438|\u0420\u0443\u0441\u0441\u043a\u0438\u0439|FRENCH|ITALIAN|GERMAN|SPANISH|PORTUGUESE";
	        }else if(initLangID == 2){
	        	st = "S\u00e9lect|Meilleurs scores|Ton score|Retour|\u00c0 propos du jeu|Jouer|Sortie|Aide|Enregi.|Indice|Son |Clique sur des groupes de quarks de m\u00eame couleur pour les faire exploser et gagner des points. \u00c9limines-en autant que possible dans le temps imparti. Essaie de tous les \u00e9liminer de la grille. Plus tu fais exploser de quarks, plus tu gagnes de points ! En mode Sane Quarks, tu peux augmenter le niveau de difficult\u00e9 en ajoutant diff\u00e9rents quarks color\u00e9s \u00e0 la grille. En mode Strange Quarks, tu peux utiliser diff\u00e9rents outils pour t'aider \u00e0 vider la grille : une bombe, un changeur de couleurs et un \u00e9clair!  Haut - 2/Touche de navigation haut.  Bas - 8/Touche de navigation bas.  Gauche - 4/Touche de navigation gauche.  Droite - 6/Touche de navigation droite.  S\u00e9lectionner - 5/Pav\u00e9 de navigation (si disponible).  Touches fonction - Comme indiqu\u00e9.  0 - S\u00e9lectionner bonus.  \u00c9l\u00e9ments du menu principal:  Sane Quarks - Jouer \u00e0 une partie en mode Sane Quarks.  Strange Quarks - Jouer \u00e0 une partie en mode Strange Quarks.  Reprendre - Continuer la partie sauvegard\u00e9e.  Aide - Instructions sur le jeu.  \u00c0 propos du jeu - Informations sur le d\u00e9veloppeur.  Meilleurs scores - Meilleurs scores enregistr\u00e9s.  R\u00e9glages - Changer les param\u00e8tres du jeu.  Quitter - Quitter le jeu.| |LE JEU EST FINI|Score: |Quarks|Relancer|On|Off|Catch and Match|Bon Quarks|\u00c9trange Quarks|Rest\u00e9es: |Laiss\u00e9:|Options|Ver. 1.0.0|(c) 2012 ZEPHYRWORKS, tous droits r\u00e9serv\u00e9s|games.zephyrworks.example|games@zephyrworks.example|R\u00e9glages|Musique |Suivant|Une bombe persuade les oules de condenser.|La foudre choque la ligne des boules.|Pousse les boules autour.|D\u00e9place une ligne ou une colonne de boules autour.|Couleurs: |Continuer|Pr\u00e9nom:|Transforme la couleur d'une boule.|Activer le son?|Oui|Non|Bien jou\u00e9!|Tr\u00e8s bien!|Bien jou\u00e9!|Tr\u00e8s bien!|Deplace |Niveau suivant!|La de bonus est pleine!|R\u00e9init. scores|Plus de Jeux|langues|ENGLISH|FRENCH|ITALIAN|GERMAN|SPANISH|PORTUGUESE";
	        }else if(initLangID == 3){
	        	st = "Scegli|Punteggio massimo|Punteggio|Indietro|Istruzioni|Gioca|Esci|Aiuto|Salva|Aiuto|Suoni |Fai clic sui gruppi di palline dello stesso colore per farle esplodere e guadagnare punti. Fai esplodere pi\u00f9 palline che puoi entro il tempo limite. Prova a eliminare tutte le palline presenti nel livello. Pi\u00f9 palline fai esplodere, pi\u00f9 punti ottieni! Nella modalit\u00e0 Palline buone puoi aumentare la difficolt\u00e0 aggiungendo diverse palline colorate al livello. Nella modalit\u00e0 Palline estranee puoi usare vari strumenti per aiutarti a completare il livello: la bomba, il cambia-colori e il fulmine!  Su - Tasto di navigazione o 2.  Gi\u00f9 - Tasto di navigazione gi\u00f9 o 8.  Sinistra - Tasto di navigazione sinistro o 4.  Destra - Tasto di navigazione destro o 6.  Seleziona - Tasto di navigazione centrale (se disponibile) o 5.  Tasti funzione come indicati.  0 - Seleziona potenziamento.  Menu principale:  Palline buone - gioca a Palline buone.  Palline estranee - gioca a Palline estranee.  Riprendi - continua la partita precedentemente salvata.  Aiuto - istruzioni sul gioco.  Info - informazioni sullo sviluppatore.  Record - record registrati.  Impostazioni - cambia le impostazioni del gioco.  Esci - esci dal gioco.| |FINE DEL GIOCO|Punteggio: |Catch and Match|Ripeti|Si|No|Catch and Match|Quarks buone|Quarks estranee|Rimaste: |Permesso:|Opzioni|Ver. 1.0.0|(c) 2012 ZEPHYRWORKS, tutti i diritti riservati|games.zephyrworks.example|games@zephyrworks.example|Impostazioni|Musica |Successivo|Una bomba provoca lo scoppio delle Quarks.|Un fascio di luce colpisce una linea di Quarks.|Fai girare le Quarks.|Muovi la linea o la colonna di Quarks.|Colori diversi: |Riassumi|Nome: |Cambia il colore delle Quarks.|Suoni spenti?|Si|No|Bene!|Molto bene!|Benissimo!|Bene!|Movim.|Livello successivo!|Premio massimo!|Annul. punte|Altri Giochi|Lingue|ENGLISH|FRENCH|ITALIAN|GERMAN|SPANISH|PORTUGUESE";
	        }else if(initLangID == 4){
	        	st = "Auswahl|Rangliste|Punkte|Zur\u00fcck|\u00dcber|Spielen|Ende|Hilfe|Sichern|Tipps|Ton|Klicke auf Gruppen Quarks derselben Farbe, damit diese explodieren und Punkte bringen. Beseitige so viele wie m\u00f6glich innerhalb des Zeitlimits. Versuche, das Spielfeld ganz leerzur\u00e4umen. Je mehr Quarks du explodieren l\u00e4sst, desto mehr Punkte bekommst du! Im Sane-Quarks-Modus kannst du den Schwierigkeitsgrad erh\u00f6hen, indem du dem Spielfeld Quarks unterschiedlicher Farbe hinzuf\u00fcgst. Im Fremde-Quarks-Modus kannst du verschiedene Werkzeuge einsetzen, die dir beim leerr\u00e4umen des Spielfelds helfen \u2013 eine Bombe, einen Farbver\u00e4nderer und einen Blitzschlag!  Nach oben \u2013 Navigationstaste oder 2.  Nach unten \u2013 Navigationstaste oder 8.  Nach links \u2013 Navigationstaste oder 4.  Nach rechts \u2013 Navigationstaste oder 6.  Ausw\u00e4hlen \u2013 Mittlere Navigationstaste (falls verf\u00fcgbar) oder 5.  Softkeys wie angegeben.  0 \u2013 Power-up ausw\u00e4hlen.  Hauptmen\u00fcpunkte:  Sane Quarks \u2013 Spiele im Sane-Quarks-Modus.  Fremde Quarks \u2013 Spiele im Fremde-Quarks-Modus.  Fortsetzen \u2013 Setze ein zuvor gespeichertes Spiel fort.  Hilfe \u2013 Spielanleitung.  \u00dcber \u2013 Informationen \u00fcber den Entwickler.  Hiscores \u2013 Zeigt die besten Punktzahlen an.  Einstellungen \u2013 \u00c4nderung der Spieleinstellungen.  Beenden \u2013 Spiel beenden.| |Spiel Ende|Punkte: |Catch and Match|Neu beginnen|An|Aus|Catch and Match|Normal Quarks|Fremde Quarks|\u00dcbrige Q.: |Erlaubt: |Optionen|Ver. 1.0.0|(c) 2012 ZEPHYRWORKS, alle Rechte vorbehalten|games.zephyrworks.example|games@zephyrworks.example|Einstellungen|Musik |N\u00e4chste|Bombe \u00fcberzeugt Quarks zu implodieren.|Blitz ersch\u00fcttert eine Reihe Quarks.|St\u00f6\u00dft Quarks herum.|Verschiebt eine Reihe oder eine Spalte.|Farben: |Weiterspielen|Name:|Verwandelt Quark in eine andere Farbe.|Ton einschalten?|Ja|Nein|Gut gemacht!|Sehr gut!|Beeindruckend!|Alle geschafft!|Bewegungen|N\u00e4chstes Level!|Bonusreihe voll!|Punkte r\u00fccksetz.|Weitere Spiele|Sprachen|ENGLISH|FRENCH|ITALIAN|GERMAN|SPANISH|PORTUGUESE";
	        }else if(initLangID == 5){
	        	st = "Elige|Records|Tu puntaje|Atr\u00e1s|Acerca de|Jugar|Salir|Ayuda|Guardar|Indices|Sonido |Haz clic en grupos de quarks del mismo color para hacerlos explotar y obtener puntos. Elimina todos los que puedas dentro del l\u00edmite de tiempo. Intenta no dejar ninguno en el tablero. Cuantos m\u00e1s quarks explotes, \u00a1m\u00e1s puntos acumular\u00e1s! En modo Quarks cuerdos, puedes incrementar el nivel de dificultad a\u00f1adiendo quarks de diferentes colores al tablero. En modo Quarks raritos puedes usar varias herramientas para ayudarte a despejar el tablero: la bomba, el cambiador de colores \u00a1y hasta un rayo!  Arriba - Bot\u00f3n de navegaci\u00f3n hacia arriba o 2.  Abajo - Bot\u00f3n de navegaci\u00f3n hacia abajo o 8.  Izquierda - Bot\u00f3n de navegaci\u00f3n hacia la izquierda o 4.  Derecha - Bot\u00f3n de navegaci\u00f3n hacia la derecha o 6.  Seleccionar - Bot\u00f3n de navegaci\u00f3n central (si est\u00e1 disponible) o 5.  Botones de selecci\u00f3n seg\u00fan lo indicado.  0 - Seleccionar potenciador.  Art\u00edculos del men\u00fa principal:  Quarks cuerdos - Jugar al modo Quarks cuerdos.  Quarks raritos - Jugar al modo Quarks raritos.  Continuar - Continuar una partida guardada.  Ayuda - Instrucciones sobre el juego.  Acerca de - Informaci\u00f3n sobre el desarrollador.  R\u00e9cords - R\u00e9cords registrados.  Ajustes - Cambiar los ajustes del juego.  Salir - Salir del juego.| |Fin del juego|Puntuaci\u00f3n: |Catch and Match|Reiniciar|S\u00ed|No|Catch and Match|Sano Quarks|Extra\u00f1o Quarks|Restantes: |Permit.: |Opciones|Ver. 1.0.0|(c) 2012 ZEPHYRWORKS, todos los derechos reservados|games.zephyrworks.example|games@zephyrworks.example|Aplicaciones|M\u00fasica |Siguiente|Una bomba persuade a que la bola haga implosi\u00f3n.|Destellos de luz chocan una l\u00ednea de bolas.|Empuja las bolas hacia los alrededores.|Desplaza una l\u00ednea o una columna de bolas.|Colores: |Continuar|Nombre:|Transforma el color de la Quarks.|\u00bfPosibilitar sonido?|Si|No|\u00a1Bien hecho!|\u00a1Muy bien!|\u00a1Muy bien!|\u00a1Muy bien!|Mueve|\u00a1Siguiente nivel!|\u00a1La de bonus est\u00e1 repleta!|Resetear punt.|M\u00e1s Juegos|Idiomas|ENGLISH|FRENCH|ITALIAN|GERMAN|SPANISH|PORTUGUESE";
	        }else st = "Selecionar|Pontos recordes|Sua pontua\u00e7\u00e3o|Voltar|Sobre|Jogar|Sair|Ajuda|Salvar|Dicas|Som|Clica nos grupos de quarks com a mesma cor para os explodir e ganhares pontos. Limpa o maior n\u00ba poss\u00edvel de quarks dentro do tempo limite. Tenta n\u00e3o deixar nenhum no quadro. Quantos mais quarks explodires, mais pontos ganhas!  Em modo Quarks s\u00e3os, podes aumentar o n\u00edvel de dificuldade, adicionando diferentes quarks coloridos no quadro. Em modo Quarks estranhos, podes empregar diferentes ferramentas para ajudar a limpar o quadro - uma bomba, um modificador de cor e um rel\u00e2mpago!  Cima - tecla 2/navega\u00e7\u00e3o cima.  Baixo - tecla 8/navega\u00e7\u00e3o baixo.  Esquerda - tecla 4/navega\u00e7\u00e3o esquerda.  Direita - tecla 6/navega\u00e7\u00e3o direita.  Seleccionar \u2013 tecla 5 ou navega\u00e7\u00e3o central (se dispon\u00edvel).  Teclas de selec\u00e7\u00e3o \u2013 tal como indicado.  0 - Seleccionar power up.  Itens do menu principal:  Quarks s\u00e3os \u2013 Joga Quarks s\u00e3os.  Quarks estranhos \u2013 Joga Quarks estranhos.  Continuar - Continua o jogo guardado.  Ajuda \u2013 Instru\u00e7\u00f5es sobre o jogo.  Acerca \u2013 Informa\u00e7\u00e3o sobre o programador.  Pontua\u00e7\u00f5es m\u00e1x. - resultados mais altos registados.  Defini\u00e7\u00f5es - Mudar defini\u00e7\u00f5es do jogo.  Sair - Fechar o jogo.| |JOGO TERMINADO|Pontua\u00e7\u00e3o:|Quarks|Reiniciar|Ligar|Desligar|Catch and Match|Quarks s\u00e3os|Quarks estranhos|Quarks sobrados:|Sobrados para pr\u00f3ximo jogo:|Op\u00e7\u00f5es|Ver. 1.0.0|(c) 2012 ZEPHYRWORKS, todos os direitos reservados|games.zephyrworks.example|games@zephyrworks.example|Configura\u00e7\u00f5es|M\u00fasica|Pr\u00f3ximo|Bomba provoca Quarks a implodir.|Rel\u00e2mpagos d\u00e3o choque a uma linha de quarks.|Empurra os Quarks ao redor.|Move uma linha ou uma coluna de Quarks ao redor.|Cores diferentes:|Retomar|Nome:|Muda o cor do Quark.|Ativar o som?|Sim|N\u00e3o|Bem feito!|Muito bom!|Impressionante!|Pegue todos eles!|Move \u00e0 esq.|Pr\u00f3ximo n\u00edvel!|B\u00f3nus m\u00e1ximo!|Redefinir pont.|Mais Jogos|Idiomas|ENGLISH|FRENCH|ITALIAN|GERMAN|SPANISH|PORTUGUESE";
		// i holds the index of the previous delimiter; starting at -1 makes the first piece start
		// at character 0.
		int x=0,y=0 ,i=-1; 

		char  enumer = '|';

		int dataLength = st.length();
		
		
		
		// Counting delimiters first sizes texts exactly: n delimiters give n+1 pieces.
		int totDelimit = 0;
		for (int ii=0; ii < dataLength; ii++)
		{
			
			if (st.charAt(ii) == enumer) totDelimit++;
			
			
		}
		texts = new String[totDelimit+1]; 
		
		
		// The inner loop takes every piece before the last and leaves i on the last delimiter, so
		// the while loop ends after one pass. With no delimiter, lastIndexOf returns -1, equal to
		// i, and the loop is skipped.
		while ( i != st.lastIndexOf(enumer))
		{
		for (int k=0; k<totDelimit; k++)
		{
			// Each piece runs from after the previous delimiter up to the next one, and two
			// adjacent delimiters give an empty string. Example: "A|B|C" has 2 delimiters, so
			// texts gets length 3, with "A" and "B" filled here and "C" after the loop.
			texts[k]= st.substring(i+1, st.indexOf(enumer, i+1));
			i=st.indexOf(enumer, i+1);
			
			
		}
		}
		
		
	   // The text after the last delimiter, or the whole table if it has none, becomes the final
	   // entry.
	   texts[totDelimit] = st.substring(st.lastIndexOf(enumer)+1); 
	
	}
	


   /**
    * Returns texts[id] without a range check; loadString must have run first, and an id past the
    * end throws.
    */
   public static String getText(byte id)
 {
	  return texts[id];
 }

 
 
 

 
 

 /**
  * Writes the scores and names of the given category to the record store.
  */
 private static void saveScores(byte category)    {
     // Category c is stored as record c+1, holding maxScores pairs of an int score and a UTF name.
     // Any failure, such as a missing record, is swallowed and leaves the store unchanged.
     try {
    	 db = RecordStore.openRecordStore(dbName,  true);
         byte[] data = null;

         ByteArrayOutputStream out = new ByteArrayOutputStream();
         DataOutputStream dos = new DataOutputStream(out);

         for(byte i = 0; i < maxScores; i++)
         {
             dos.writeInt(scores[category][i]);
             dos.writeUTF(names[category][i]);
         }

         data = out.toByteArray();

         db.setRecord(category+1, data, 0, data.length);

         db.closeRecordStore();
     } catch (Exception e)      {}

 }


 /**
  * Inserts the score into the given category if it qualifies.
  * @return Position in the table or -1 if not qualified
  */
 public static byte addScore(int score, String name, byte category)
 {
     // Finds the first rank whose score is not higher than the new one, so on a tie the new entry
     // goes above the old one. Example: table 200, 160, 120, 80, 40 and score 120: i is 2, the old
     // 120 and 80 move to ranks 3 and 4, 40 drops out, and 2 is returned.
     for(int i = 0; i < maxScores; i++)
     {
         if(score >= scores[category][i])  {
             // Entries shift from the bottom up, so each one is copied before its place is
             // overwritten; the last entry falls off.
             for(byte k = (byte)(maxScores - 1); k > i; k--)
             {
                 scores[category][k] = scores[category][k-1];
                 names[category][k] = names[category][k-1];
             }

             scores[category][i] = score;
             names[category][i] = name;

             // The changed category is written to the store at once, so a qualifying score is
             // never held only in memory.
             saveScores(category);
             return (byte)i;
         }
     }
     return -1;
 }
 
 
 /**
  * Deletes the scores-database
  */
 public static void brisiPodatke()
 {
	
     try
     {
    	 // Only the store is deleted; scores, names and alreadyInitScores stay as they are in
    	 // memory, and the next loadScores call that opens the store seeds the defaults again.
    	 RecordStore.deleteRecordStore(dbName);
     } 
     catch (Exception e){}
 }
 
 
 /***
  * Loads the scores from the recordstore
  **/
 public static void loadScores()   {
     try {
    	 // If the record count differs from maxScoreCategories, for example in a new store,
    	 // maxScoreCategories identical default records are added before reading.
    	 db = RecordStore.openRecordStore(dbName,true);
         byte[] data = null;

         if(db.getNumRecords() != maxScoreCategories) {
             // This local array hides the static names, which is why the read loop below writes
             // Resources.names; its five entries cover at most five ranks.
             String[] names =  { "EON", "JAKE", "WIONA", "THOR", "TENOH" };

             ByteArrayOutputStream out = new ByteArrayOutputStream();
             DataOutputStream dos = new DataOutputStream(out);

             for (int i = 0; i < maxScores; i++)
             {
                 // The default scores fall by 40 per rank: 200, 160, 120, 80, 40.
                 dos.writeInt(200 - (i * 40));
                 dos.writeUTF(names[i]);
             }

             data = out.toByteArray();

             for(int a = 0; a < maxScoreCategories; a++)  {
                 db.addRecord(data, 0, data.length);
             }
         }

         ByteArrayInputStream in = null;
         DataInputStream dis = null;

         // Record j+1 is read into category j, which mirrors the record numbering in saveScores.
         for(byte j = 0; j < maxScoreCategories; j++) {
             data = db.getRecord(j+1);
             in = new ByteArrayInputStream(data);
             dis = new DataInputStream(in);

             for(byte i = 0; i < maxScores ; i++) {
                 scores[j][i] = dis.readInt();
                 Resources.names[j][i] = dis.readUTF();
             }
         }

         dis.close();
         in.close();

         db.closeRecordStore();
     } catch(Exception e)      {}
 }
 
 /**
  * Number of score tables, one record each in the scores store.
  */
 public static byte maxScoreCategories=5;
 
 /**
  * Makes initScores run its setup only once.
  */
 public static boolean alreadyInitScores=false;
 
 public static final byte MAX_KEYPOINTS = 5;
 
 /**
  * The first call sets the store name and the number of ranks per category, allocates scores and
  * names, and loads them; later calls do nothing, even with different arguments.
  */
 public static void initScores(String name, byte max)
 {
	 if(!alreadyInitScores){
		 dbName = name;
		 maxScores = max; 
		 scores = new int[maxScoreCategories][maxScores];
		 names = new String[maxScoreCategories][maxScores];
		 loadScores();
		 alreadyInitScores=true;
	 }
 }

 /**
  * Scores of one category from highest to lowest, each followed by a newline, including the last.
  */
 public static String getScores(byte category)
 {
     String result = "";

     for(byte i = 0; i < maxScores; i++) {
         result += scores[category][i] + "\n";
     }

     return result;
 }


 /**
  * Names of one category in rank order, each followed by a newline, matching the lines of
  * getScores.
  */
 public static String getNames(byte category)
 {
     String result = "";

     for(byte i = 0; i < maxScores; i++)  {
         result += names[category][i] + "\n";
     }

     return result;
 }


 /**
  * Uses the same test as addScore and returns the rank a score would take, or -1 when it is below
  * every entry; it changes nothing.
  */
 public static int isQualified(int score, byte category)
 {
     for(byte i = 0; i < maxScores; i++)     {
         if(scores[category][i] <= score) return i;
     }
     return -1;
 }



 
 /**
  * Reads /sprites.dat in two parts: the animation tables into GameObject.animation, then the frame
  * geometry into GameObject.framesData, with each sprite's start index in
  * GameObject.framesOffsets.
  */
 public static void loadSpriteDesc() throws Exception
 {
	 Object owner = new Object();
	 
	 InputStream inputstream=owner.getClass().getResourceAsStream("/sprites.dat");
	 
	 DataInputStream dis = new DataInputStream(inputstream);
	 
	 // For each sprite: a state count byte, then for each state a frame count byte followed by
	 // that many frame bytes.
	 byte spriteCount = dis.readByte();
	 byte b = 0;
	 GameObject.animation = new byte[spriteCount][][];
	 for(short i = 0; i < spriteCount; i ++){
		 byte stateCount = dis.readByte();
		 GameObject.animation[i] = new byte[stateCount][];
		 for(short j = 0; j < stateCount; j ++){
			 byte frameCount = dis.readByte();
			 GameObject.animation[i][j] = new byte[frameCount];
			 for(short k  = 0 ; k < frameCount; k ++){
		 		b = dis.readByte();
		 		// negative values are left as 0
		 		if(b > -1){
		 			GameObject.animation[i][j][k] = b;
		 		}
			 }
		 }
	 }
	 
	 // framesSize counts one state-count short per sprite plus six shorts per state, so
	 // subtracting spriteCount leaves only the geometry. Example: two sprites with 3 and 1 states
	 // give framesSize 2+18+6 = 26, framesData of 24 shorts and offsets 0 and 18.
	 short framesSize = dis.readShort();
	 GameObject.framesData = new short[framesSize - spriteCount] ;
	 GameObject.framesOffsets = new short[spriteCount] ;
	 short currSpriteOffset = 0;
	 int framesDataIndex = 0; 
	 for(short i = 0; i < spriteCount; i ++){
		 GameObject.framesOffsets[i] = currSpriteOffset;
		 // The state count is stored as a short but narrowed to byte here.
		 byte stateCount = (byte)dis.readShort();
		 currSpriteOffset += (stateCount * 6);
		 for(int j = 0 ; j < stateCount; j ++){
			 // Six shorts per state, which matches the step of 6 per state added to
			 // currSpriteOffset.
			 GameObject.framesData[framesDataIndex] =  dis.readShort();
			 framesDataIndex++;
			 GameObject.framesData[framesDataIndex] =  dis.readShort();
			 framesDataIndex++;
			 GameObject.framesData[framesDataIndex] =  dis.readShort();
			 framesDataIndex++;
			 GameObject.framesData[framesDataIndex] =  dis.readShort();
			 framesDataIndex++;
			 GameObject.framesData[framesDataIndex] =  dis.readShort();
			 framesDataIndex++;
			 GameObject.framesData[framesDataIndex] =  dis.readShort();
			 framesDataIndex++;
		 }
	 }

	 dis.close();
	 dis= null;
 }


 /**
  * musicOn gates ids 15 and up in playSound and soundOn gates ids below 15; both are saved as
  * flags by saveGameSettings.
  */
 public static boolean musicOn = true;

 public static boolean soundOn = true;

 /**
  * Index of the player last started by playSound, or -1 before any start and after stopAllSounds.
  */
 public static int previousSound=-1;

 /**
  * One prefetched Player per sound id, created by loadSounds.
  */
 private static Player[] soundPlayer;

 /**
  * Ids 0 to 14 are sound effects and 15 to 17 are music tracks, split at MAX_SOUNDS_SFX.
  */
 public static final byte MAX_SOUNDS = 18;
 
 public static final byte MAX_SOUNDS_MUSIC = 3;
 public static final byte MAX_SOUNDS_SFX = 15;

 private static String[] soundFiles;

 // volume and priority of each sound, in pairs
 private static byte[] soundVolumePriority = {
		 										100, 11, // bomb explode
		 										100, 10, // bomb set
		 										100,  9, // bonus pick
		 										100,  2, // break
		 										100, 10, // color bomb
		 										100, 11, // color bomb catch
		 										100, 11, // color bomb miss
		 										100, 10, // color change
		 										100, 20, // game lose
		 										100, 20, // game win
		 										100,  1, // move
		 										100, 10, // move column
		 										100, 10, // push
		 										100, 11, // surge
		 										100, 10, // surge set
		 										100, 30, // music in game
		 										100, 30, // music theme
		 										100, 30  // music theme 1
		 									};
 
/**
 * Music ids, placed after the effects so that any id of at least MAX_SOUNDS_SFX counts as music.
 */
public static final byte SOUND_MUSIC_INGAME = 15;

public static final byte SOUND_MUSIC_THEME = 16;

public static final byte SOUND_MUSIC_THEME_1 = 17;

/**
 * Not a player index, since it equals MAX_SOUNDS; playSound replaces it with one of the three
 * music ids before any array access.
 */
public static final byte SOUND_MUSIC_RANDOM_SELECTION = 18;
 
/**
 * Effect ids; each one is an index into soundFiles, soundPlayer and, doubled, soundVolumePriority.
 */
public static final byte SOUND_BOMB_EXPLODE = 0;
public static final byte SOUND_BOMB_SET = 1;
public static final byte SOUND_BONUS_PICK = 2;
public static final byte SOUND_BREAK = 3;
public static final byte SOUND_COLOR_BOMB = 4;
public static final byte SOUND_COLOR_BOMB_CATCH = 5;
public static final byte SOUND_COLOR_BOMB_MISS = 6;
public static final byte SOUND_COLOR_CHANGE = 7;
public static final byte SOUND_GAME_LOSE = 8;
public static final byte SOUND_GAME_WIN = 9;
public static final byte SOUND_MOVE = 10;
public static final byte SOUND_MOVE_COLUMN = 11;
public static final byte SOUND_PUSH = 12;
public static final byte SOUND_SURGE = 13;
public static final byte SOUND_SURGE_SET = 14;
	
 
 /**
  * Maps each id to a file in the JAR root, then creates, realizes and prefetches one Player per id
  * with a loop count of 1. Only music players get gameCanvas as their PlayerListener. Any
  * exception ends loading silently, so later ids are left without a player.
  */
 public static void loadSounds(GameCanvas gameCanvas) {

        //----Sound file names-------------------------------------------------
        soundFiles = new String [MAX_SOUNDS];

        soundFiles[SOUND_BOMB_EXPLODE] = "SFX_-_bomb_explode.mp3";
        soundFiles[SOUND_BOMB_SET] = "SFX_-_bomb_set.mp3";
        soundFiles[SOUND_BONUS_PICK] = "SFX_-_bonus_pick.mp3";
        soundFiles[SOUND_BREAK] = "SFX_-_break.mp3";
        soundFiles[SOUND_COLOR_BOMB] = "SFX_-_color_bomb.mp3";
        soundFiles[SOUND_COLOR_BOMB_CATCH] = "SFX_-_color_bomb_catch.mp3";
        soundFiles[SOUND_COLOR_BOMB_MISS] = "SFX_-_color_bomb_miss.mp3";
        soundFiles[SOUND_COLOR_CHANGE] = "SFX_-_color_change.mp3";
        soundFiles[SOUND_GAME_LOSE] = "SFX_-_game_lose.mp3";
        soundFiles[SOUND_GAME_WIN] = "SFX_-_game_win.mp3";
        soundFiles[SOUND_MOVE] = "SFX_-_move.mp3";
        soundFiles[SOUND_MOVE_COLUMN] = "SFX_-_move_column.mp3";
        soundFiles[SOUND_PUSH] = "SFX_-_push.mp3";
        soundFiles[SOUND_SURGE] = "SFX_-_surge.mp3";
        soundFiles[SOUND_SURGE_SET] = "SFX_-_surge_set.mp3";
        soundFiles[SOUND_MUSIC_INGAME] = "Quarks2_-_Music_inGame.mid";
        soundFiles[SOUND_MUSIC_THEME] = "Quarks2_-_Music_Theme.mid";
        soundFiles[SOUND_MUSIC_THEME_1] = "Quarks2_-_Music_Theme_1.mid";

        //----Creates the player-----
		try {
			
			Object owner = new Object();
			InputStream inputstream;
			
			// The MIME type follows the file extension: .mid gives audio/midi, .amr gives
			// audio/amr, and anything else gives audio/mp3.
			final String []mediaTypes = new String [] {"audio/midi","audio/amr","audio/mp3",".mid",".amr",".mp3"};
			
			int media = -1;
			
			soundPlayer = new Player [MAX_SOUNDS];
			
			for(int i = 0; i < MAX_SOUNDS; i ++){
				
				if(soundFiles[i].endsWith(".mid")){
					media = 0;
				} else if(soundFiles[i].endsWith(".amr")){
					media = 1;
				} else {
					media = 2;
				}
			
				
				inputstream = owner.getClass().getResourceAsStream('/'+soundFiles[i]);
				
				soundPlayer[i] = Manager.createPlayer(inputstream,mediaTypes[media]);
				// Realizing and prefetching at load time gets each player ready before playSound
				// first needs it.
				soundPlayer[i].realize();
				soundPlayer[i].prefetch();
				soundPlayer[i].setLoopCount(1);
				 if (i>=MAX_SOUNDS_SFX) {
					 soundPlayer[i].addPlayerListener(gameCanvas);
				 }
			}
			
			// An argument of 0 sets every player to its volume from soundVolumePriority.
			setVolume(0);
			
		} catch (Exception e) {
			}
      }
 
 /**
  * Plays one sound, subject to the music and sound switches and to priority: when nothing is
  * playing it starts at once, otherwise it may replace the current sound or be dropped.
  * SOUND_MUSIC_RANDOM_SELECTION picks one of the three tracks. Errors are swallowed.
  */
 public static void playSound(int fileID){
   	   boolean musicSound = false;
   	   if (fileID >= MAX_SOUNDS_SFX){
   		   musicSound = true;
   	   }
   	   
    	  try{
	           // Music requests need musicOn and effect requests need soundOn; otherwise nothing
	           // happens.
	           if ((musicSound && musicOn) || (!musicSound && soundOn)) {
	               
	                if(musicSound && fileID == SOUND_MUSIC_RANDOM_SELECTION){
	          	   // If a music track is already playing, a random-music request is ignored so the
	          	   // current track continues.
	          	   if(previousSound >= MAX_SOUNDS_SFX && soundPlayer[previousSound].getState() == Player.STARTED){
	          		   return;
	          	   } else {
	          		   byte whileCount = 0;
			           do {
			               whileCount ++;
			               // Math.abs of the remainder is 0 to 2, so fileID becomes 17, 16 or 15.
			               // Up to four draws are made to avoid repeating previousSound; after the
			               // fourth a repeat is kept.
			               fileID = SOUND_MUSIC_THEME_1 - Math.abs(GameCanvas.myRandom.nextInt() % MAX_SOUNDS_MUSIC);
			           } while(fileID == previousSound && whileCount <= 3);
	          	   }
	             }
	                
	               // With nothing started yet, or the last player no longer running, the requested
	               // sound starts at once.
	               if( previousSound==-1 || (soundPlayer[previousSound].getState() != Player.STARTED)){
	            	   soundPlayer[fileID].start();
	            	   previousSound = fileID;
	               } else {
	            	   
        			   // While another sound is playing, move, bomb-set and move-column requests
        			   // are dropped instead of interrupting it.
        			   if(fileID != SOUND_MOVE &&
	            		  fileID != SOUND_BOMB_SET &&
	            		  fileID != SOUND_MOVE_COLUMN) {
	            	   // Other requests replace the current sound when their priority is at least
	            	   // as high. Example: break (priority 2) replaces move (1), but game lose
	            	   // (20) cannot interrupt music (30).
	            	   if(soundVolumePriority[2 * previousSound + 1] <= soundVolumePriority[2 * fileID + 1]){
	            		   soundPlayer[previousSound].stop();
	            		   soundPlayer[previousSound].setMediaTime(-1L);
	            		   soundPlayer[fileID].start();
	            		   previousSound = fileID;
	            		   
	            	   }	 
        			   }
	               }	        
	            }
    	  }catch(Exception e){}
	        
	}  
 
 /**
  * Stops every started player and clears previousSound. Music fades by 5 volume steps every 10 ms,
  * then waits 100 ms, stops, and has its volume restored from the table for the next start; this
  * blocks the calling thread for about 300 ms for a track at level 100. Errors are swallowed and
  * end the loop.
  */
 public static void stopAllSounds() {
     
	 try {
         for(int i = 0; i < MAX_SOUNDS; i ++){
       	  if (soundPlayer[i].getState() == Player.STARTED) {
       		  if (i>=MAX_SOUNDS_SFX){
       			VolumeControl volume = (VolumeControl)soundPlayer[i].getControl("javax.microedition.media.control.VolumeControl");
                   // fade the music out before stopping it
                   while (volume.getLevel()>0) {
                   	volume.setLevel(volume.getLevel()-5);
                   	Thread.sleep(10);
                   }
                   Thread.sleep(100);
                   soundPlayer[i].stop();
                   soundPlayer[i].setMediaTime(-1L);
				volume.setLevel(soundVolumePriority[2 * i]);
       			  
       		  } else {
	            	  soundPlayer[i].stop();
	            	  soundPlayer[i].setMediaTime(-1L);
       		  }
	          }
        }
         // Nothing counts as playing afterwards, so the next playSound starts without a priority
         // check.
         previousSound = -1;
	 }catch(Exception e){}   
 }
 
 /**
  * With 0, every player is set to its volume from soundVolumePriority; any other value is added to
  * each player's current level. An error, such as a missing player, stops the loop silently.
  */
 public static void setVolume(int volValue) {
     
		 try{
	         for(int i = 0; i < MAX_SOUNDS; i ++){
	      		VolumeControl volume = (VolumeControl)soundPlayer[i].getControl("javax.microedition.media.control.VolumeControl");
	     		if (volValue == 0) {
	     			volume.setLevel(soundVolumePriority[2 * i]);
	     		} else {
	     			volume.setLevel(volume.getLevel()+volValue);
	     		}
	         }
		 }catch(Exception e){}  
 }
 
}
