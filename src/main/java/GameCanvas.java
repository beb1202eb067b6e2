import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

public class GameCanvas extends Canvas implements Runnable, PlayerListener
{
  public static final int   SOFTKEY1          = -6;
  public static final int   SOFTKEY2          = -7;
  public static final int   SOFTKEY3          = -5;

  public static final int[] menuColors = new int[] {
    0xD28028, 0xE6A535, 0xFFCF7C, 0xE6A535, 0xD28028
  };

  public static byte       steviloBarvKvarkovVIgri = Resources.MAX_STEVILO_BARV_KVARKOV;
  public static final byte MULTIPLIKATOR           = 10;
  public static final byte FREJM_KATEREGA_WIDTH_SE_ODSTEJE_OD_POZICIJE_KLESC = 3;
  public static final int  PLAYER_NO_ACTION   = 0;
  public static final int  PLAYER_MOVE_UP     = 32;
  public static final int  PLAYER_MOVE_DOWN   = 64;
  public static final int  PLAYER_MOVE_LEFT   = 128;
  public static final int  PLAYER_MOVE_RIGHT  = 256;
  public static final int  PLAYER_MOVE_FIRE   = 512;
  private static Font      fontMediumPlain    = Font.getFont(Font.FACE_MONOSPACE,  Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
  private static Font      fontMediumBold     = Font.getFont(Font.FACE_MONOSPACE,  Font.STYLE_BOLD, Font.SIZE_MEDIUM);
  private static Font      fontLarge          = Font.getFont(Font.FACE_MONOSPACE,  Font.STYLE_BOLD, Font.SIZE_LARGE);
  private static Font      fontMedium         = Font.getFont(Font.FACE_MONOSPACE,  Font.STYLE_BOLD, Font.SIZE_MEDIUM );
  private static int       fontHeight         = fontMediumPlain.getHeight() + 2;
  String text;
  boolean painted                             = false;
  private static int       startPageIndex, endPageIndex;
  public static byte currentGameType                   = Resources.GAME_TYPE_CLASSIC;
  public static final byte MAX_GAME_TYPES              = 5;
  public static byte abcIndex                          = 0;
  public static byte[]   name                          = {1,0,0,0,0};
  private static short     GAME_DELAY;
  private static final byte MENU_DELAY     = 50;
  public static boolean     gameIsRunning  = false;
  public static boolean     gameOver = true;
  public static final byte  GAME_MODE      = 0;
  public static final byte  INTRO_MODE     = 1;
  public static final byte  MENU_MODE      = 2;
  public static final byte  LOAD_MODE      = 3;
  public static final byte  HIGHSCORE_MODE = 4;
  public static final byte  TEXT_MODE      = 5;
  public static final byte  INPUT_HIGHSCORE_NAME_MODE   = 6;
  public static final byte  LOAD_SAVED_MODE= 7;
  public static final byte  ASK_FOR_SOUND  = 8;
  public static final byte  GAME_MODE_HUNT_FOR_BONUSES = 9;
  public static final byte  INIT_LANGUAGE_MODE  =11;
    
  static byte               mode           = INTRO_MODE;
  public byte               prevMode       = GAME_MODE;
  public static final int   xPosAddScoreText     = 54;
  public static final int   yPosAddScoreText     = 5;
  public static final int   xPosRemainingMovesText= 100;
  public static final int   xPosScoreText     = 88;
  public static final int   yPosScoreText     = 5;
  public static final int   xPosFinalText1    = 40;
  public static final int   yPosFinalText1    = 40;
  public static final int   xPosFinalText2    = 40;
  public static final int   yPosFinalText2    = 55;
  public static final int   xPosFinalText3    = 40;
  public static final int   yPosFinalText3    = 70;

  public static int         xKorak;
  public static int         yKorak;
  public static final int   kroglicePremik    = 0;

  public static int         FrameLength;
  public static int         xPomik            = 40;
  public static int         yPomik            = 0;
  public static byte        MAX_STOLPCEV                   = 12;
  public static byte        MAX_VRSTIC                     = 15;
  public static byte        MAX_VRSTIC_MINUS_ENA           = (byte)(MAX_VRSTIC - 1);
  public static byte        MAX_STOLPCEV_MINUS_ENA         = (byte)(MAX_STOLPCEV -1);
  public static int         iKolkKroglicDoKoncaIgre;
  public boolean            showing_splash;
  public boolean            UserPritisnilExitZaIgro = false;
  public static boolean     pisiNadaljevanjeIgre    = false;
  int                       iKolkPreostalihKroglicNaMizi;

  public static final int   TIMER_DELAY       = 50;    // timer interval in msec

  public static int canvasWidth;
  public static int canvasHeight;

  public static byte[][] prostorQuarkov;

  public static final byte  X_POS_GRAFICNI            = 0;
  public static final byte  Y_POS_GRAFICNI            = 1;
  public static final byte  KATERI_SPRAJT             = 2;
  public static final byte  KATERI_FREJM              = 3;
  public static final byte  KATERA_ANIMACIJA          = 4;
  public static final byte  KATERI_FREJM_V_ANIMACIJI  = 5;
  public static final byte  X_POS_LOGICNI            = 6;
  public static final byte  Y_POS_LOGICNI            = 7;
  public static final byte  X_POS_GRAFICNA_DESTINACIJA = 8;
  public static final byte  Y_POS_GRAFICNA_DESTINACIJA = 9;
  public static final byte  POTUJE_BONUS_DO_GRAFICNE_DESTINACIJE = 10;
  public static final byte  MAX_PROSTOR_DATA          = 6;
  public static final byte  MAX_RAZMETANI_BONUS_PROSTOR = 11;
  public static short[][]   bonusProstor;
  public static short[][]   razmetaniBonusiProstor; // Bonuses scattered over the board in the bonus hunt mode
  public static final boolean SAMO_PREVERI_KONEC_IGRE = true;
  public static final boolean PRESTEJ_KROGLICE        = false;
  private Image    offscreen;
  private Graphics offscreenG;
  private int      curFrame;
  public static Font fSmall                      =  Font.getFont(Font.FACE_MONOSPACE , Font.STYLE_PLAIN, Font.SIZE_SMALL);
  Game             midlet;
  public static int gameScore;
  public static int addscore;

  public final byte[] mainMenuBrezResume =  new byte[] {
    Resources.GAME_TYPE_CLASSIC, Resources.GAME_TYPE_GOOFY, Resources.HELP, Resources.ABOUT, Resources.HISCORE, Resources.SETTINGS
  };

  public byte[] inGameMenu                       =  new byte[] {
    Resources.RESUME, Resources.GAME_TYPE_CLASSIC, Resources.GAME_TYPE_GOOFY, Resources.HELP, Resources.ABOUT, Resources.HISCORE, Resources.SETTINGS
  };
  public static byte        trenutnoSteviloBarvVMeniju       = Resources.MIN_STEVILO_BARV_KVARKOV;
  public final byte[] selectHowManyColorsMenu = new byte[] {
    Resources.HOW_MANY_COLORS
  };

  public byte[] settingsMenu =  new byte[] {
    Resources.SOUND, Resources.MUSIC, Resources.HINTS, Resources.RESET_SCORES, Resources.LANGUAGE
  };
  
  public byte[] languageMenu =  new byte[] {
    Resources.RUSSIAN, Resources.FRENCH, Resources.ITALIAN, Resources.GERMAN, Resources.SPANISH, Resources.PORTUGUESE
  }; 
  public static String[] initlanguage = {
   "Русский", "FRENCH", "ITALIAN","GERMAN", "SPANISH", "PORTUGUESE"
  };
  public byte[]   activeMenu;

  public byte     menuMode          =  MENU_MODE_MAIN;
  public static final byte MENU_MODE_MAIN      = 0;
  public static final byte MENU_MODE_INGAME    = 1;
  public static final byte MENU_MODE_SETTINGS  = 2;
  public static final byte MENU_MODE_LEVEL     = 3;
  public static final byte MENU_MODE_LANGUAGE     = 5;
  private static final int MENU_NORMAL_TEXT_COLOR    = 0xffffff;
  private static final int MENU_HIGHLIGHT_TEXT_COLOR = 0x99ccff;
  private static final int MENU_SHADOW_TEXT_COLOR    = 0x000000;
  private static int      TEXT_X_POS           = 1;
  private static int      TEXT_Y_POS           = 89;
  private static int      TEXT_Y_OFFSET        = 5;
  private static byte     TEXT_LINES           = 5;
  private static byte     INGAME_TEXT_LINES           = 3;
  private static short    textRenderWidth;
  public  byte            prevMenu             = MENU_MODE_MAIN;
  private static short MENU_Y_POS  = 89;
  public  static int lsY; 
  public static int yy=0; 
  public static int nxt_img=0;
  private short      menuLineH         = 18;
  private byte       MAX_MENU_LINES    = 5;
  public byte        menuState         = 0;

  public void showNotify()
  {
    if( Resources.musicOn )
    {
      if( mode != MENU_MODE && mode != INPUT_HIGHSCORE_NAME_MODE && mode != HIGHSCORE_MODE && mode != GAME_MODE )
      {
        Resources.stopAllSounds();
      }
      else
      {
        Resources.playSound( Resources.SOUND_MUSIC_RANDOM_SELECTION );
        System.out.println("musicOnmusicOn ");
      }
      System.out.println("showNotify ");
    }
  }

  public void hideNotify()
  {
    Resources.stopAllSounds();
    System.out.println("hideNotify ");
    showing_splash = false;
    // A running game is paused into the menu
    if( mode == GAME_MODE || mode == GAME_MODE_HUNT_FOR_BONUSES )
    {
      if( gameOver )
      {
        activeMenu = mainMenuBrezResume;
      }
      else
      {
        activeMenu = inGameMenu;
      }
      setMode(MENU_MODE);
      Resources.stopAllSounds();
    }
  }
  
  public GameCanvas(Game mid)
  {
    
    HISCORE_CLASSIC_THREE_QUARK         = 0;
    HISCORE_CLASSIC_FOUR_QUARK          = 1;
    HISCORE_CLASSIC_FIVE_QUARK          = 2;
    HISCORE_CLASSIC_SIX_QUARK           = 3;
    HISCORE_EXTENDED_GOOFY_GAME         = 4;
    hiscoreShowRoom                     = 0;
    iKolkratNajNariseIntro              = 55; // Number of frames the intro is shown
    smejociKvarkAnimacijaFrejmNumber    = new byte[]{0,0,0,0,0,0,0}; 
    SLEEPER_TIME_OUT                    = 10000;  // idle time in ms before the sleeper shows up
    bSleeperActiveFirst                 = true;
    xPosSleeperja                       = 0;
    yPosSleeperja                       = 0;
    barvaZehajocegaKvarka               = 0;    
    zehajociKvarkAnimacijaFrejmNumber   = 0;  
    kateriCar                           = 0;
    bResetScoresPressed                 = false;
    prevTime                            = System.currentTimeMillis();
    bPrepovedBarvneBombeZaradiTimeOuta  = false;
    fastMovingShit                      = false; // When true the klesce jump straight to the target instead of sliding
    
    bDrawHelp                           = false;
    
    keyBoardAction                      = PLAYER_NO_ACTION;
    lastAddedScore                      = -1;
    lastAddedScoreCategory              = -1; 
    // Push bonus related
    bPushBonusPrvic                     = true;
    oldXPlayerPositionWhenPushComesToShove = -1;
    GOR_DOL                             = true;
    LEVO_DESNO                          = false;
    bSmerDistancnikaDolocena            = false;
    bSmerDistancnikaJe                  = true;
    // Barvna bomba
    BARVAJ_NA_ISTO_BARVO                = true;
    BARVAJ_NA_KR_ENO_BARVO              = false;
    BARVNA_BOMBA_TIME_OUT               = 5000;
    barvnaAnimacija                     = false;
    bBarvnaAnimacijaPovecana            = false;
    bBarvnaAnimacijaKoncana             = true;
    stevilkaAnimacijeExsplozijeBarvneBombe  = 0;
    animacijaVodoravneCrte              = 0;
    // Strela
    STRELA_ANIMACIJA_VODORAVNA_CRTA                       = 1;
    STRELA_ANIMACIJA_ZOGA_KI_POTUJE_OD_ENEGA_KONCA        = 2;
    STRELA_ANIMACIJA_RES_VELKA_ZOGA_KI_POTUJE_OD_ENEGA_KONCA = 3; 
   
    STRELA_STATE_PRVI_KLIK_POLOZEN_NA_KVARK     = 1;
    STRELA_STATE_CAKAM_NA_DRUGI_KLIK            = 2;
    STRELA_STATE_DRUGI_KLIK                     = 3;
    STRELA_STATE_CAKAM_NA_KONEC_ANIMACIJE       = 4;
    STRELA_STATE_KONEC_ANIMACIJE                = 5;
    
    xPosStrele                                  = -1;
    yPosStrele                                  = -1;
    glavnaStrelaPrvic                           = false;
    cakamNaKonecAnimacijePrvic                  = true;
    xPosStrelaKugle                             = 0;
    stevilkaFrejmaStrelaKugle                   = 0;
    xPosZadnjeKugleSploh                        = 0;
    stevilkaFrejmaStrelaKugleZadnjaAnimacija    = 0;
    // Pobarvaj en kvark
    POBARVAJ_EN_KVARK_INACTIVE              = 0;
    POBARVAJ_EN_KVARK_CAKAJ_NA_DRUGI_KLIK   = 1;
    SPREMENI_BARVO_KVARKA                   = 2;
    pobarvajEnKvarkState                    = 0;

    BOMBA                       = true;
    SAMO_EN_KVARK_SE_BARVA      = false;
    kateraBarvnaAnimacija       = true;
    utripajoceBarveNaBombi      = new int[]{0x333333, 0x333333, 0x333333, 0xff0000, 0xff0000, 0xff0000};
    timerZaGameOverSwitchToMenu = 0;
    TIME_OUT_ZA_GAME_OVER_SWITH_TO_MENU_MODE = 3000;
    soundZeSpila                = false;
    bSkipKeyBorad               = false; // A held key is processed only on every second tick

    // Klesce related
    bSproziCikeljStiskanjaKlesc = false;
    trenutniBonusProstor        = 0;

    BARVNA_BOMBA_PREPOVED_POJAVLJANJA_TIMER_DA_SE_NE_POJAVI_PREPOGOSTO = 5000;    // minimum time between two colour bombs
    KOLK_VERJETNOST_DA_SE_POJAVI_COLOR_BOMBA                           = 2;
    klesceInMotion              = false;  // true while the klesce are moving
    bSeNiPremaknuRocice         = true;
    bSwitchToGameModeFromBonusMode = false;
    TIME_OUT_FOR_SWITCH_TO_GAME_MODE_FROM_BONUS_MODE = 5000;
    timerForSwitchToGameModeFromBonusMode = 0;
    bBonusSlotiPolni            = false;

    setFullScreenMode(true);
    midlet = mid;

    canvasWidth  = getWidth();
    canvasHeight = getHeight();
    
    MENU_Y_POS = (short)(canvasHeight >> 2);

    lsY = (canvasHeight>>1)-90;
    TEXT_Y_POS           = MENU_Y_POS;

    try
    {
      Resources.loadSounds(this);
    }
    catch ( Exception ex1 )
    {}
    try
    {
      Resources.loadSpriteDesc();
    }
    catch ( Exception ex2 )
    {}
    try
    {
      Resources.loadImages();
    }
    catch ( Exception ex )
    {}
    try {
      Resources.loadGMGImages();
    }
    catch ( Exception ex ) {
    }
    prostorQuarkov  = new  byte[MAX_STOLPCEV ][MAX_VRSTIC ];
    textRenderWidth = (short)canvasWidth;
    curFrame    = 0;
      
    Resources.openRecord();
 
    Resources.initLangID = Resources.getLanId();
    Resources.closeRecordStore(); 
    System.out.println("Resources.initLangID== "+ Resources.initLangID);
    
    if(Resources.initLangID==0){
      setMode(INIT_LANGUAGE_MODE); 
    }else{
      try
      {
        Resources.loadString();
        setMode(ASK_FOR_SOUND);
      }
      catch ( Exception ex2 )
      {}
    } 

    lastKeyPress = System.currentTimeMillis();
      
    showing_splash     = true;
    pojdiVGameOverSection = false;
    
    try 
    {
      Resources.loadGameSettings();
    }
    catch ( Exception r ) 
    {}
    
    // A saved game that is not over can be resumed
    if( !gameOver )
    {
      activeMenu  = inGameMenu;
      setNaKolikoPreostalihKvarkovSeBoPojavilaBarvnaBomba();
    } 
    else 
    {
      activeMenu =  mainMenuBrezResume;
    }
  }

  public static byte    NA_KOLIKO_PREOSTALIH_KVARKOV_SE_BO_POJAVILA_BARVNA_BOMBA = 10;
  public static void setNaKolikoPreostalihKvarkovSeBoPojavilaBarvnaBomba()
  {
    do
    {
      NA_KOLIKO_PREOSTALIH_KVARKOV_SE_BO_POJAVILA_BARVNA_BOMBA = (byte)Math.abs(myRandom.nextInt() % 25);
    }while(NA_KOLIKO_PREOSTALIH_KVARKOV_SE_BO_POJAVILA_BARVNA_BOMBA > 10 && NA_KOLIKO_PREOSTALIH_KVARKOV_SE_BO_POJAVILA_BARVNA_BOMBA < 25);
  }
  
  public static Random      myRandom   = new Random();
  public static final byte  NUMBER_WIDTH             = 8;
  public static final byte  NUMBER_HEIGHT            = 10;
  public static byte        xPlayerPosLogicni;
  public static byte        yPlayerPosLogicni;
  public static void resetGameSpace(byte kolikoBarvKvarkov)
  {
    for(int iRunVrstice=0; iRunVrstice < MAX_VRSTIC; iRunVrstice++)
    {
      for(int iRunStolpci=0; iRunStolpci < MAX_STOLPCEV; iRunStolpci++)
      {
        prostorQuarkov[iRunStolpci][iRunVrstice] = (byte)Math.abs((myRandom.nextInt() % kolikoBarvKvarkov));
      }
    }
    lastBombaTimer = 0;

    setNaKolikoPreostalihKvarkovSeBoPojavilaBarvnaBomba();
  }

  public static void paintNumber(Graphics g, String s, int x, int y)
  {
    byte            length    = (byte)s.length();

    for(byte i = 0 ; i < length ; i++)
    {
      g.setClip(x, y, NUMBER_WIDTH, NUMBER_HEIGHT);
      g.drawImage(Resources.numbers, x - (s.charAt(i) - 48) * NUMBER_WIDTH, y, Graphics.TOP | Graphics.LEFT);
      x += NUMBER_WIDTH;
    }
    g.setClip(0, 0, canvasWidth, canvasHeight);
  }

  static byte kateraOzadjeSlika = 0;
  public final int[] barveMreze   = {0x593d4a, 0x4e3b61, 0x2b4b4f, 0x5c3841};
  public static final boolean UNIQUE_BONUS = true;
  public static final boolean RANDOM_BONUS = false;
  public static void initTable(byte kolikoBarvKvarkov)
  {

    xPlayerPosLogicni     = 0;
    yPlayerPosLogicni     = 0;
    yPosGraficni      = Resources.START_Y + yPlayerPosLogicni * yKorak + (GameObject.frames( Resources.QUARKS_SPRAJT, Resources.NULTI_FREJM, 3 ) >> 1) ;
    xPosGraficni  = Resources.START_X + xPlayerPosLogicni * xKorak - GameObject.frames( Resources.SREDINA_CELJUSTI, FREJM_KATEREGA_WIDTH_SE_ODSTEJE_OD_POZICIJE_KLESC, 2 ) ;

    // Klesce 
    bDistancnikAcktiven   = false;
    klesceDrzijoBonus     = -1;
    bonusActive           = -1;
    strelaBonusState      = 0;
    bAnimacijaKoncana     = true;
    bPrepovedGrebanjaBonusov = false;
    
    bTheManIsGrabbingOneBonus = false;
    utripajocaBarvaNaBombiIndeks    = 0; 
       
    int i   = Math.abs(myRandom.nextInt() % 4);
    try
    {
      Resources.images[Resources.OZADJE_SLIKA]      = null; // release the old background before building a new one
      Resources.images[Resources.OZADJE_SLIKA]      = Resources.narediOzadjeSliko( i );
      prostorQuarkov    = new  byte[MAX_STOLPCEV ][MAX_VRSTIC ];
      kateraOzadjeSlika = (byte)i;
     
      if( bonusProstor == null )
      {
        bonusProstor  = new  short[Resources.STEVILO_BONUS_SLOTOV ][MAX_PROSTOR_DATA ];
      }
    }
    catch ( IOException ex )
    {}
    resetGameSpace(kolikoBarvKvarkov);
  }

  public static void initGame( byte gameType, byte steviloBarv )
  {
    gameScore = 0;
    addscore  = 0;
    iKolkKroglicDoKoncaIgre = 3; // for each game this value is set to 3 at the initialization
    
    steviloBarvKvarkovVIgri  = steviloBarv;
    initTable(steviloBarvKvarkovVIgri);
    initBonusSlote();
    currentGameType   = gameType;
    if( currentGameType == Resources.GAME_TYPE_GOOFY )
    {
      addAndCreateNewBonus(UNIQUE_BONUS);
      addAndCreateNewBonus(UNIQUE_BONUS);
      addAndCreateNewBonus(UNIQUE_BONUS);
    }
    gameOver = false;
    pisiNadaljevanjeIgre = false;
  }

  public void zamenjajVrstici(int x,int y)
  {
    if(x==y)
      return;
    for(int i=0;i<MAX_STOLPCEV;i++)
    {
       byte quark  = prostorQuarkov[i][x];
       prostorQuarkov[i][x]    = prostorQuarkov[i][y];
       prostorQuarkov[i][y]    = quark;
    }
  }

  public void zamenjajStolpec(int x,int y)
  {
    if(x==y)
      return;
    byte[] stolpec  = prostorQuarkov[x];
    prostorQuarkov[x]   = prostorQuarkov[y];
    prostorQuarkov[y]   = stolpec;
  }
  public byte bonusNaLokacijiObstaja(byte x, byte y)
  {
    for(byte i=0;i<Resources.STEVILO_BONUS_SLOTOV;i++)
    {
      if( razmetaniBonusiProstor[i][X_POS_LOGICNI] == x && razmetaniBonusiProstor[i][Y_POS_LOGICNI] == y )
      {
        return i;
      }
    }
    return -1;
  }
 
  public void initRazmetaneBonuse()
  {
    razmetaniBonusiProstor  = new  short[Resources.STEVILO_BONUS_SLOTOV ][MAX_RAZMETANI_BONUS_PROSTOR]; 
    byte xPos=0;
    byte yPos=0;
    for(int i=0;i< Resources.STEVILO_BONUS_SLOTOV;i++)
    {
      byte zasedenProstor = -1;
      do
      {
        xPos  = (byte)Math.abs(myRandom.nextInt() % MAX_STOLPCEV_MINUS_ENA);
        yPos  = (byte)Math.abs(myRandom.nextInt() % MAX_VRSTIC_MINUS_ENA);
        zasedenProstor  = bonusNaLokacijiObstaja(xPos,yPos);
      } while( zasedenProstor > -1 );
      razmetaniBonusiProstor[i][X_POS_LOGICNI]   = xPos;
      razmetaniBonusiProstor[i][Y_POS_LOGICNI]   = yPos;
      razmetaniBonusiProstor[i][KATERI_SPRAJT]   = vrniStevilkoBonusa((byte)Math.abs(myRandom.nextInt() % 5));
      razmetaniBonusiProstor[i][X_POS_GRAFICNI]   = (short)(Resources.START_X + razmetaniBonusiProstor[i][X_POS_LOGICNI] * xKorak - (GameObject.frames( razmetaniBonusiProstor[i][KATERI_SPRAJT], Resources.NULTI_FREJM, 2 ) >> 1) + (GameObject.frames( Resources.QUARKS_SPRAJT, Resources.NULTI_FREJM, 2 ) >> 1) + GameObject.frames( Resources.SREDINA_CELJUSTI, FREJM_KATEREGA_WIDTH_SE_ODSTEJE_OD_POZICIJE_KLESC, 2 ));
      razmetaniBonusiProstor[i][Y_POS_GRAFICNI]   = (short)(Resources.START_Y + razmetaniBonusiProstor[i][Y_POS_LOGICNI] * yKorak - (GameObject.frames( razmetaniBonusiProstor[i][KATERI_SPRAJT], Resources.NULTI_FREJM, 3 ) >> 1) + (GameObject.frames( Resources.QUARKS_SPRAJT, Resources.NULTI_FREJM, 3 ) >> 1));
    }
    xPlayerPosLogicni  = (byte)Math.abs(myRandom.nextInt() % MAX_STOLPCEV);
    yPlayerPosLogicni  = (byte)Math.abs(myRandom.nextInt() % MAX_VRSTIC);

    do
    {
      playerMaxMovesPriGrebanjuBonusov  = (byte)Math.abs(myRandom.nextInt() % 10);
    } while( playerMaxMovesPriGrebanjuBonusov < 5 );
  }
  public static void initOneBonus(int kateriBonus)
  {
    bonusProstor[kateriBonus][X_POS_GRAFICNI]      = Resources.X_START_POZICIJA_ZA_BONUSE;
    bonusProstor[kateriBonus][Y_POS_GRAFICNI]      = (short)(Resources.Y_KORAK_POZICIJE_ZA_BONUSE * kateriBonus + Resources.Y_START_POZICIJA_ZA_BONUSE);
    bonusProstor[kateriBonus][KATERA_ANIMACIJA]    = 0;
    bonusProstor[kateriBonus][KATERI_SPRAJT]       = Resources.POKROVCEK_ZA_BONUS_SLOT;
    bonusActive   = -1;
  }

  public static void initBonusSlote()
  {
    for(int i=0;i<Resources.STEVILO_BONUS_SLOTOV;i++)
    {
      initOneBonus( i );
    }
  }

  public static void addBonus( byte iKateriBonus )
  {
    for(int i=0;i<Resources.STEVILO_BONUS_SLOTOV;i++)
    {
      if( bonusProstor[i][KATERI_SPRAJT] == Resources.POKROVCEK_ZA_BONUS_SLOT )
      {
        if( iKateriBonus == Resources.BARVNA_BOMBA_SPRAJT )
        {
          for( int iJ=0;iJ<Resources.STEVILO_BONUS_SLOTOV;iJ++)
          {
            if( bonusProstor[iJ][KATERI_SPRAJT] == Resources.BARVNA_BOMBA_SPRAJT)
              return; // there can only be one barvna bomba at a time
          }
          barvnaBombaTimer = System.currentTimeMillis();
          System.out.println("barvnaBombaTimer== "+  barvnaBombaTimer);
          byte t  = 0;
          do
          {
            xPosLogicniBarvneBombe  = (byte)Math.abs(myRandom.nextInt() % MAX_STOLPCEV);
            yPosLogicniBarvneBombe  = (byte)Math.abs(myRandom.nextInt() % MAX_VRSTIC);
            t++;
          }while(prostorQuarkov[xPosLogicniBarvneBombe][yPosLogicniBarvneBombe] == Resources.EMPTY_SLIKA && t < 20);
          if( prostorQuarkov[xPosLogicniBarvneBombe][yPosLogicniBarvneBombe] == Resources.EMPTY_SLIKA )
            return;
          
          if( mode == GAME_MODE )
          {
            Resources.playSound( Resources.SOUND_COLOR_BOMB );
          }
          
          barvnaBombaUjeta = false;
          bonusActive     = (byte)i;
          // Unmark the marked quarks; the animation argument is ignored when resetting
          spremeniVEksplozijoAliResetirajPolja( !SPREMENI_V_EKSPLOZIJO, (byte)0); 
        }
        bonusProstor[i][KATERI_SPRAJT] = iKateriBonus;
        bonusProstor[i][X_POS_GRAFICNI] = Resources.X_START_POZICIJA_ZA_BONUSE;
        bonusProstor[i][Y_POS_GRAFICNI] = (short)(Resources.Y_KORAK_POZICIJE_ZA_BONUSE * i + Resources.Y_START_POZICIJA_ZA_BONUSE);
        if(iKateriBonus == Resources.POBARVAJ_EN_SAM_KVARK_SPRAJT)
        {
          bonusProstor[i][KATERA_ANIMACIJA] = steviloBarvKvarkovVIgri;
        }
        break;
      }
    }
  }

  // Maps a random index 0..4 to a bonus sprite
  public static byte vrniStevilkoBonusa(byte randomStevilka)
  {
    byte ret  = -1;
    switch( randomStevilka )
    {
      case 0: ret = Resources.BOMBA_SPRAJT;
              break;
      case 1: ret = Resources.STRELA_SPRAJT;
              break;
      case 2: ret = Resources.PUSH_SPRAJT;
              break;
      case 3: ret = Resources.DISTANCNIK_SPRAJT_ZA_PREMIKANJE_VRSTIC;
              break;
      case 4: ret = Resources.POBARVAJ_EN_SAM_KVARK_SPRAJT;
              break;
    }
    return ret;
  }

  public static boolean preveriCeBonusZeObstaja(byte kateriBonus)
  {
    byte kateriBonusSprajt  = vrniStevilkoBonusa(kateriBonus);
    for(int i=0;i<Resources.STEVILO_BONUS_SLOTOV;i++)
    {
      if( bonusProstor[i][KATERI_SPRAJT] == kateriBonusSprajt )
      {
        return true;
      }
    }
    return false;
  }

  public static void addAndCreateNewBonus( boolean nacinKreiranja )
  {
    boolean vseVredi  = false;
    byte kateriBonusBo = 0;
    do
    {
      // 5 kinds of bonuses, indices 0..4
      kateriBonusBo = (byte)Math.abs(myRandom.nextInt() % 5);
      vseVredi      = preveriCeBonusZeObstaja( kateriBonusBo );
    } while( vseVredi && nacinKreiranja );
  
    addBonus( vrniStevilkoBonusa(kateriBonusBo) );
  } 
  
  public final byte getNextFrameNumberOutOfAnimation( byte spriteNumber, byte animation, byte currentNoOfFrameAnimation )
  {
    currentNoOfFrameAnimation++;
    if( GameObject.animation[spriteNumber][animation].length <= currentNoOfFrameAnimation )
    {
      currentNoOfFrameAnimation = 0;
    }
    return currentNoOfFrameAnimation;    
  }
  
  public final byte getFrameNumberOutOfAnimation( byte spriteNumber, byte animation, byte currentNoOfFrameAnimation )
  {
    return GameObject.animation[spriteNumber][animation][currentNoOfFrameAnimation];
  }
  
  int  xPosKvadratkaBarvneBombe = 0;
  int  yPosKvadratkaBarvneBombe = 0;
  public void paintOneBonus( Graphics g, short[] kateriBonusVBonusProstoru )
  {
    
    byte kateraAnimacija    = (byte)kateriBonusVBonusProstoru[KATERA_ANIMACIJA];
    byte kateriFrejmVAnimaciji  = (byte)kateriBonusVBonusProstoru[KATERI_FREJM_V_ANIMACIJI];
    byte kateriSprajt           = (byte)kateriBonusVBonusProstoru[KATERI_SPRAJT];
    kateriFrejmVAnimaciji = getNextFrameNumberOutOfAnimation( kateriSprajt, kateraAnimacija, kateriFrejmVAnimaciji );    
    kateriBonusVBonusProstoru[KATERI_FREJM_V_ANIMACIJI] = kateriFrejmVAnimaciji;
    if (kateriSprajt != Resources.POBARVAJ_EN_SAM_KVARK_SPRAJT || pobarvajEnKvarkState != POBARVAJ_EN_KVARK_CAKAJ_NA_DRUGI_KLIK )
    {
      kateriBonusVBonusProstoru[KATERI_FREJM]     = getFrameNumberOutOfAnimation( kateriSprajt, kateraAnimacija, kateriFrejmVAnimaciji );
    }
    if( kateriSprajt == Resources.BARVNA_BOMBA_SPRAJT )
    {
      // The bomb is painted on the board and a square is drawn around it; the slot shows the lid
      xPosKvadratkaBarvneBombe  = Resources.START_X + xPosLogicniBarvneBombe * xKorak;
      yPosKvadratkaBarvneBombe  = Resources.START_Y + yPosLogicniBarvneBombe * yKorak;
      Resources.paintSprites( g, Resources.images[Resources.SPRITES_SLIKA], kateriSprajt, (byte)kateriBonusVBonusProstoru[KATERI_FREJM], xPosKvadratkaBarvneBombe , yPosKvadratkaBarvneBombe , Graphics.TOP | Graphics.LEFT);
      kateriSprajt                                = Resources.POKROVCEK_ZA_BONUS_SLOT;
      kateriFrejmVAnimaciji                       = 0;

      xPosKvadratkaBarvneBombe  += (GameObject.frames( Resources.QUARKS_SPRAJT, Resources.NULTI_FREJM, 2 ) >> 1);
      yPosKvadratkaBarvneBombe  += (GameObject.frames( Resources.QUARKS_SPRAJT, Resources.NULTI_FREJM, 2 ) >> 1);

      int velikostKvadratka       = kateriBonusVBonusProstoru[KATERI_FREJM] * GameObject.frames( Resources.QUARKS_SPRAJT, Resources.NULTI_FREJM, 2 );
      g.setColor( 0xffff00 );
      g.setClip( Resources.START_X, Resources.START_Y, Resources.WIDTH_IGRALNE_POVRSINE, Resources.HEIGTH_IGRALNE_POVRSINE ); 
      g.drawRect(xPosKvadratkaBarvneBombe-(velikostKvadratka>>1), yPosKvadratkaBarvneBombe-(velikostKvadratka>>1),velikostKvadratka,velikostKvadratka);
    }
    if( kateriSprajt == Resources.STRELA_SPRAJT && (strelaBonusState == STRELA_STATE_CAKAM_NA_DRUGI_KLIK || strelaBonusState == STRELA_STATE_CAKAM_NA_KONEC_ANIMACIJE ) && bonusProstor[klesceDrzijoBonus] == kateriBonusVBonusProstoru )
    {
      int polovickaDolzineFrejma = GameObject.frames( kateriSprajt, Resources.NULTI_FREJM, 2 ) >> 1;
      int xTemp = Resources.START_X + xPosStrele * xKorak - polovickaDolzineFrejma + (GameObject.frames( Resources.QUARKS_SPRAJT, Resources.NULTI_FREJM, 2 ) >> 1);
      int yTemp = kateriBonusVBonusProstoru[Y_POS_GRAFICNI] ;
      int yVodoravneCrte = yTemp + (GameObject.frames( kateriSprajt, Resources.NULTI_FREJM, 3 ) >> 1) - GameObject.frames( kateriSprajt, 6, 3 );
      Resources.paintSprites( g, Resources.images[Resources.SPRITES_SLIKA], kateriSprajt, (byte)kateriBonusVBonusProstoru[KATERI_FREJM], xTemp, yTemp, Graphics.TOP | Graphics.LEFT );
     
      if( xPlayerPosLogicni != xPosStrele )
      {
        int xStart               = kateriBonusVBonusProstoru[X_POS_GRAFICNI] + polovickaDolzineFrejma;
        xTemp += polovickaDolzineFrejma;
        animacijaVodoravneCrte = getNextFrameNumberOutOfAnimation( kateriSprajt, STRELA_ANIMACIJA_VODORAVNA_CRTA, animacijaVodoravneCrte );
        byte temp = animacijaVodoravneCrte;
        do
        {
          byte frejm =  GameObject.animation[kateriSprajt][STRELA_ANIMACIJA_VODORAVNA_CRTA][ temp ];
          temp        = getNextFrameNumberOutOfAnimation( kateriSprajt, STRELA_ANIMACIJA_VODORAVNA_CRTA, temp );
          Resources.paintSprites( g, Resources.images[Resources.SPRITES_SLIKA], kateriSprajt, frejm, xStart, yVodoravneCrte, Graphics.TOP | Graphics.LEFT );
          xStart += GameObject.frames( kateriSprajt, frejm, 2 );
        }while( xStart <= xTemp );
      }
      byte frejm =  GameObject.animation[kateriSprajt][STRELA_ANIMACIJA_ZOGA_KI_POTUJE_OD_ENEGA_KONCA][stevilkaFrejmaStrelaKugle];
      if( glavnaStrelaPrvic )
      {
        glavnaStrelaPrvic = false;
        xPosStrelaKugle = kateriBonusVBonusProstoru[X_POS_GRAFICNI] + polovickaDolzineFrejma - (GameObject.frames( kateriSprajt, frejm, 2 ) >> 1);
      }
      stevilkaFrejmaStrelaKugle = getNextFrameNumberOutOfAnimation( kateriSprajt, STRELA_ANIMACIJA_ZOGA_KI_POTUJE_OD_ENEGA_KONCA, stevilkaFrejmaStrelaKugle );
      int yPosStrelaKugle   = (yVodoravneCrte - (GameObject.frames( kateriSprajt, frejm, 3 ) >> 1) );

      Resources.paintSprites( g, Resources.images[Resources.SPRITES_SLIKA], kateriSprajt, frejm, xPosStrelaKugle, yPosStrelaKugle, Graphics.TOP | Graphics.LEFT );
      xPosStrelaKugle += GameObject.frames( kateriSprajt, frejm, 2 );
      if( xPosStrelaKugle >= xTemp )
      {
        glavnaStrelaPrvic = true;
      }

      if( strelaBonusState == STRELA_STATE_CAKAM_NA_KONEC_ANIMACIJE )
      {
        xTemp -= polovickaDolzineFrejma;
        if( cakamNaKonecAnimacijePrvic )
        {
          cakamNaKonecAnimacijePrvic    = false;
          xPosZadnjeKugleSploh = kateriBonusVBonusProstoru[X_POS_GRAFICNI] - polovickaDolzineFrejma;
          if( xPosZadnjeKugleSploh >= xTemp )
          {
            xPosZadnjeKugleSploh  = xTemp - 1;
          }

        }        
        stevilkaFrejmaStrelaKugleZadnjaAnimacija = getNextFrameNumberOutOfAnimation( kateriSprajt, STRELA_ANIMACIJA_RES_VELKA_ZOGA_KI_POTUJE_OD_ENEGA_KONCA, stevilkaFrejmaStrelaKugleZadnjaAnimacija );
        byte frejm2 =  GameObject.animation[kateriSprajt][STRELA_ANIMACIJA_RES_VELKA_ZOGA_KI_POTUJE_OD_ENEGA_KONCA][stevilkaFrejmaStrelaKugleZadnjaAnimacija];
        Resources.paintSprites( g, Resources.images[Resources.SPRITES_SLIKA], kateriSprajt, frejm2, xPosZadnjeKugleSploh, yPosStrelaKugle, Graphics.TOP | Graphics.LEFT );
        int xZaVidt = getLogicniXPosIzGraficnegaXPos( xPosZadnjeKugleSploh );
        if( xZaVidt > xPosStrele )
        {
          cakamNaKonecAnimacijePrvic = true;
          strelaBonusState           = STRELA_STATE_KONEC_ANIMACIJE;
        }
        else
        {
          // Quarks passed by the ball between the two clicked columns explode
          if( xZaVidt >= xPosStreleDrugiKlik && (xZaVidt <=  xPosStrele) && prostorQuarkov[xZaVidt][yPlayerPosLogicni] != Resources.EMPTY_SLIKA )
          {
            prostorQuarkov[xZaVidt][yPlayerPosLogicni] = Resources.ANIMACIJA_EKSPLOZIJE;
          }
        }
        xPosZadnjeKugleSploh += ( GameObject.frames( kateriSprajt, frejm2, 2 ) >> 1 );
      }
    }
    
    byte frejmcek =  (byte)kateriBonusVBonusProstoru[KATERI_FREJM];    
    
    if(kateriSprajt == Resources.BOMBA_SPRAJT  && bombaToggle)
    {
      g.setColor(utripajoceBarveNaBombi[utripajocaBarvaNaBombiIndeks]);
      g.fillRect( kateriBonusVBonusProstoru[X_POS_GRAFICNI]+GameObject.frames( Resources.BOMBA_SPRAJT, 1, 0 ), kateriBonusVBonusProstoru[Y_POS_GRAFICNI] + GameObject.frames( Resources.BOMBA_SPRAJT, 1, 1 ), GameObject.frames( Resources.BOMBA_SPRAJT, 1, 2 ), GameObject.frames( Resources.BOMBA_SPRAJT, 1, 3 ));
    }
    if(kateriSprajt !=  Resources.POKROVCEK_ZA_BONUS_SLOT)
    {
      Resources.paintSprites( g, Resources.images[Resources.SPRITES_SLIKA], kateriSprajt, frejmcek , kateriBonusVBonusProstoru[X_POS_GRAFICNI], kateriBonusVBonusProstoru[Y_POS_GRAFICNI], Graphics.TOP | Graphics.LEFT);        
    }
    else
    {
      g.setClip( 0, 0, canvasWidth, canvasHeight );
      g.drawImage(Resources.pokrovcekZaBonuseImage, kateriBonusVBonusProstoru[X_POS_GRAFICNI], kateriBonusVBonusProstoru[Y_POS_GRAFICNI], Graphics.TOP | Graphics.LEFT);
    }
  }

  byte frejmStrele  = 0;
  public void paintBonuses( Graphics g )
  {
    for(byte i=0;i<Resources.STEVILO_BONUS_SLOTOV ;i++)
    {   
      paintOneBonus( g, bonusProstor[i] );
    }
  }

  public static byte        animacijaCeljusti           = 0;
  public static final byte  LUCKA_PRIZGANA              = 1;
  public static final byte  LUCKA_UGASNJENA             = 2;
  public void paintVodoravniVijak( Graphics g , int xPos, int yPos )
  {
    paintHelp( g, yPos, (byte)bonusProstor[trenutniBonusProstor][KATERI_SPRAJT] );
    g.setClip( 0 , 0, canvasWidth, canvasHeight );
  }

  public void paintKlesce( Graphics g ,int xPos, int yPos)
  {
    byte frejm          = GameObject.animation[Resources.SREDINA_CELJUSTI][0][animacijaCeljusti];
    if( klesceDrzijoBonus != -1 )
    {
      frejm     = 1;
    }
    Resources.paintSprites( g, Resources.images[Resources.SPRITES_SLIKA], Resources.SREDINA_CELJUSTI, frejm , xPos+4, yPos - (GameObject.frames( Resources.SREDINA_CELJUSTI, Resources.NULTI_FREJM, 3 ) >> 1) , Graphics.TOP | Graphics.LEFT);
    // The bonus held by the klesce is painted with them
    if( klesceDrzijoBonus != -1 )
    {
      bonusProstor[klesceDrzijoBonus][X_POS_GRAFICNI]     = (short)(xPos + GameObject.frames( Resources.SREDINA_CELJUSTI, FREJM_KATEREGA_WIDTH_SE_ODSTEJE_OD_POZICIJE_KLESC, 2 ));
      bonusProstor[klesceDrzijoBonus][Y_POS_GRAFICNI]     = (short)(yPos - (GameObject.frames( bonusProstor[klesceDrzijoBonus][KATERI_SPRAJT], Resources.NULTI_FREJM, 3 ) >> 1));
      paintOneBonus(g, bonusProstor[klesceDrzijoBonus]);
    }
  }

  public void paintNavpicniVijak(Graphics g,int yPosVijaka)
  {
    int yPosTempSamoZaVijak  = yPosVijaka;
    g.setClip(0 , Resources.START_Y, Resources.START_X , canvasHeight);

    for(;0<yPosTempSamoZaVijak;)
    {
      yPosTempSamoZaVijak -= Resources.vijak.getHeight();
    }
    for(;yPosTempSamoZaVijak<canvasHeight;)
    {
      g.drawImage(Resources.vijak, 0, yPosTempSamoZaVijak, Graphics.TOP | Graphics.LEFT);
      yPosTempSamoZaVijak += Resources.vijak.getHeight();
    }
    g.setClip(0 , 0, canvasWidth , canvasHeight);
  }

  public byte   luckaFrejm    = 0;
  int           yPosVijaka  = 20;
  int           yPosDrzala  = 50;
  int           xPosKlesc = 0;
  public static boolean bNarisiHelpVSettingih   = true;
  public boolean bRocicaVPolozajuZaNarisatHelp  = false;
  int oldYPosHelpa  = 0;
  
  public void paintHelp( Graphics g, int yPos, byte kateriBonus )
  {
    // Paint the help only if the setting says so and only if the klesce are in position for it
    if( bNarisiHelpVSettingih && bRocicaVPolozajuZaNarisatHelp )
    {    
      String text = ""; 
      switch( kateriBonus )
      {
        case Resources.POBARVAJ_EN_SAM_KVARK_SPRAJT:text = Resources.getText(Resources.OPIS_POBARVAJ_EN_QUARK);
                break;
        case Resources.BOMBA_SPRAJT:text = Resources.getText(Resources.OPIS_BOMBE);
                break;
        case Resources.PUSH_SPRAJT:text = Resources.getText(Resources.OPIS_PUSH_SPRAJTA);
                break;
        case Resources.DISTANCNIK_SPRAJT_ZA_PREMIKANJE_VRSTIC:text = Resources.getText(Resources.OPIS_DISTANCNIKA_ZA_PREMIKANJE_VRSTIC_ALI_STOLPCEV);
                break;
        case Resources.STRELA_SPRAJT:text = Resources.getText(Resources.OPIS_STRELE);
                break;
        case Resources.POKROVCEK_ZA_BONUS_SLOT:return;
      }
      int xPos   = Resources.START_X + Resources.WIDTH_IGRALNE_POVRSINE - Resources.helpBackGround.getWidth() - 5;
      if( yPos + Resources.helpBackGround.getHeight() > canvasHeight )
      {
        yPos   -= Resources.helpBackGround.getHeight();
      }
      else
      {
        yPos  += 4;
      }
      g.drawImage(Resources.helpBackGround, xPos, yPos, Graphics.TOP | Graphics.LEFT);
      g.setColor( 0xbbbb00);
      paintText( g, text , 0, 5, Resources.helpBackGround.getWidth()-10, xPos+5 , yPos+5 , Graphics.TOP | Graphics.LEFT, (byte)-1 );
      g.setClip( 0, 0, canvasWidth, canvasHeight );
    }
  }
 
  public boolean bRocicaVPremikanju   = false;
  public void paintVijakInRocico(Graphics g,int xPos, int yPos)
  {
    boolean   bPremik         = false;
    boolean   xPremikFinished = false;
    boolean   yPremikFinished = false;
    int razlika               = Math.abs(yPos - yPosDrzala);
    byte      premik          = 7;
    byte      premik2         = 8;
    if( razlika > 15 )
    {
      // bigger steps for longer distances
      premik    = 10;
      premik2   = 11;
    }
    if (yPos > yPosDrzala)
    {
      yPosDrzala += premik;
      yPosVijaka += premik2;
      bPremik     = true;
    }
    else if (yPos < yPosDrzala)
    {
      yPosDrzala -= premik;
      yPosVijaka -= premik2;
      bPremik     = true;
    }

    if( Math.abs(yPosDrzala - yPos) < 5 || fastMovingShit )
    {
      yPosDrzala      = yPos;
      yPremikFinished = true;
    }

    if (xPos > xPosKlesc)
    {
      xPosKlesc += premik;
      bPremik     = true;
    }
    else if (xPos < xPosKlesc)
    {
      xPosKlesc -= premik;
      bPremik     = true;
    }

    if( Math.abs(xPosKlesc - xPos) < 5 || fastMovingShit )
    {
      xPosKlesc       = xPos;
      xPremikFinished = true;
    }
    
    if( bPremik )
    {
      luckaFrejm++;
      if (luckaFrejm == 3)
      {
        luckaFrejm = 0;
      }
      klesceInMotion  = true;
    }
    else
    {
      luckaFrejm  = LUCKA_UGASNJENA;
      klesceInMotion  = false;
    }
    if( xPremikFinished && yPremikFinished )
    {
      bRocicaVPremikanju  = false;
      
      if( bTheManIsGrabbingOneBonus )
      {
        bRocicaVPolozajuZaNarisatHelp  = true;
      }
    }
    else
    {
      bRocicaVPremikanju  = true;
      bRocicaVPolozajuZaNarisatHelp = false;
    }
    
    int yPosTClena = yPosDrzala - ( GameObject.frames( Resources.T_CLEN_NA_GLAVNEM_VIJAKU, Resources.NULTI_FREJM, 3 ) >> 1 );

    paintVodoravniVijak( g, xPosKlesc, yPosDrzala);

    paintNavpicniVijak(g,yPosVijaka);
    if(luckaFrejm < LUCKA_UGASNJENA)
    {
      GameObject.frames( Resources.T_CLEN_NA_GLAVNEM_VIJAKU, 1, 0 );
      int yPosLuckeNaTClenu = yPosTClena + GameObject.frames( Resources.T_CLEN_NA_GLAVNEM_VIJAKU, 1, 1 );
    }
    paintKlesce(g , xPosKlesc, yPosDrzala);
  }
  int  introTimeOuter  = 0;
  static byte stevilkaAnimacijeExsplozije = 0;
  
  public void paintOneQuark(Graphics g,int x,int y, int xOffset, int yOffset)
  {
    try
    {
      boolean bRisiIskre  = false;
      byte quark          = prostorQuarkov[x][y];
      byte t              = (byte)(quark % MULTIPLIKATOR);
      int curFrameLocal   = 0;
      int tresenjeX       = 0;
      int tresenjeY       = 0;
      int xTemp           = (Resources.START_X + x * xKorak);
      int yTemp           = (Resources.START_Y + y * yKorak);
      if( t != quark )
      {
        // Marked quarks wiggle
        curFrameLocal    = Math.abs(curFrame);
        tresenjeX   = myRandom.nextInt() % 2;        
        tresenjeY   = myRandom.nextInt() % 2;
        xTemp   += tresenjeX;
        yTemp   += tresenjeY;
        
        // Sparks where the klesce are squeezing
        if( x == xPlayerPosLogicni && y == yPlayerPosLogicni && bSproziCikeljStiskanjaKlesc )
        {
          curFrameLocal    = 5;
          bRisiIskre  = true;
        }
      }
      if( xOffset != 0)
      {
        xTemp     = xOffset;
      }
      if( yOffset != 0)
      {
        yTemp     = yOffset;
      }
      if( quark != Resources.ANIMACIJA_EKSPLOZIJE && quark != Resources.ANIMACIJA_NAVADNI_KONEC_KVARKOV )
      {
        try
        {
          Resources.paintSprites( g, Resources.images[t], Resources.QUARKS_SPRAJT, (byte)curFrameLocal, xTemp, yTemp, Graphics.TOP | Graphics.LEFT);
        }
        catch ( Exception ex )
        {}
      }
      else
      {
        if ( !bAnimacijaPovecana )
        {
          bAnimacijaPovecana    = true;
          // the explosion animation is advanced only once per frame
          byte temp         = getNextFrameNumberOutOfAnimation( quark, (byte)0, stevilkaAnimacijeExsplozije ); 
          if (  temp ==  ( GameObject.animation[quark][0].length -1 )  )
          {
            bAnimacijaKoncana   = true;
          }
          stevilkaAnimacijeExsplozije = temp;
        }
        curFrameLocal          = getFrameNumberOutOfAnimation( quark, (byte)0, stevilkaAnimacijeExsplozije );
        Resources.paintSprites( g, Resources.images[Resources.VSE_ANIMACIJE_EXPLOZIJE_SLIKA], quark, (byte)curFrameLocal, xTemp, yTemp, Graphics.TOP | Graphics.LEFT);
      }
      
      if( barvnaAnimacija )
      {
        if (!bBarvnaAnimacijaPovecana)
        {
          bBarvnaAnimacijaPovecana  = true;
          byte temp                 = getNextFrameNumberOutOfAnimation( Resources.ANIMACIJA_EKSPOLIZIJE_BARVNE_BOMBE, (byte)0, stevilkaAnimacijeExsplozijeBarvneBombe ); 
          if (  temp ==  ( GameObject.animation[Resources.ANIMACIJA_EKSPOLIZIJE_BARVNE_BOMBE][0].length -1 )  )
          {
            bBarvnaAnimacijaKoncana = true;
            bAnimacijaKoncana       = true;
          }
          stevilkaAnimacijeExsplozijeBarvneBombe = temp;
        }
        if(( kateraBarvnaAnimacija && x < xPosLogicniBarvneBombe + 2 && x  > xPosLogicniBarvneBombe - 2 && y < yPosLogicniBarvneBombe + 2 && y  > yPosLogicniBarvneBombe -2 )||(!kateraBarvnaAnimacija && x == xPlayerPosLogicni && y == yPlayerPosLogicni))
        {
          byte t1 = getFrameNumberOutOfAnimation( Resources.ANIMACIJA_EKSPOLIZIJE_BARVNE_BOMBE, (byte)0, stevilkaAnimacijeExsplozijeBarvneBombe );
          Resources.paintSprites( g, Resources.images[Resources.VSE_ANIMACIJE_EXPLOZIJE_SLIKA], Resources.ANIMACIJA_EKSPOLIZIJE_BARVNE_BOMBE, t1, xTemp, yTemp, Graphics.TOP | Graphics.LEFT );
        }
      }
      if(bRisiIskre)
      {
        if( tresenjeX > 0 )
        {
          xTemp   += GameObject.frames( Resources.QUARKS_SPRAJT, Resources.NULTI_FREJM, 2 );
        }
        if( tresenjeY > 0 )
        {
          yTemp   += GameObject.frames( Resources.QUARKS_SPRAJT, Resources.NULTI_FREJM, 3 );
        }
        g.setClip( 0 , 0, canvasWidth, canvasHeight);
        g.setColor(0xFFFF00);
        xTemp  += myRandom.nextInt() % 4;
        yTemp  += myRandom.nextInt() % 4;
        int kolkCrt = 3 + Math.abs(myRandom.nextInt() % 4 );
        for (int i=0;i<kolkCrt;i++)
        {
          g.drawLine(xTemp, yTemp, xTemp + myRandom.nextInt() % 7, yTemp + myRandom.nextInt() % 7);
        }
      }
    }
    catch( Exception e )
    {
      return;
    }
  }
  public static boolean      acceptKeyLeft   = false;
  long          blinkTime   = 0;
  long          MAX_BLINK_TIME  = 350;
  boolean       isBlinkColor    = false;
  public final byte HISCORE_CLASSIC_THREE_QUARK;
  public final byte HISCORE_CLASSIC_FOUR_QUARK;
  public final byte HISCORE_CLASSIC_FIVE_QUARK;
  public final byte HISCORE_CLASSIC_SIX_QUARK;
  public final byte HISCORE_EXTENDED_GOOFY_GAME;
  public byte hiscoreShowRoom;
  
  public void paintOneSmajl(Graphics g, byte kateriSmajl, byte kateraAnimacija,int x,int y,byte frejm)
  {
    try
    {
      if( frejm == 4 && kateraAnimacija == Resources.SMEJOCI_QUARK_ROLANJE )
      {
        y -= Math.abs(myRandom.nextInt() % 5 );
        y -= 5;
      }
      Resources.paintSprites(g, Resources.smajliji[kateriSmajl], kateraAnimacija, frejm, x, y, Graphics.TOP | Graphics.LEFT);
    }
    catch( Exception e )
    {
      return;
    }    
  }
  
  public static void paintButtons( Graphics g, String acceptString, String cancelString )
  {
    g.setColor( menuColors[1] );
    String leftButtonText   = null;
    String rightButtonText  = null;
    
    g.setFont( fontMediumBold );
    Font font = g.getFont();
    int fontHeight = font.getHeight();
    
    if( acceptKeyLeft )
    {
        leftButtonText  = acceptString;
        rightButtonText = cancelString;
    }
    else
    {
        leftButtonText  = cancelString;
        rightButtonText = acceptString;
    }
    short strWidth = (short)font.stringWidth( rightButtonText );
    g.drawString( rightButtonText, canvasWidth - strWidth - 4, 
            canvasHeight - fontHeight, Graphics.TOP | Graphics.LEFT );
    g.drawString( leftButtonText, 4, 
            canvasHeight - fontHeight, Graphics.TOP | Graphics.LEFT ); 
  }
  
  public void paintMenuBackGround( Graphics g )
  {
    g.setColor( Resources.BARVA_OZADJA_V_MENIJU );
    g.fillRect( 0, 0, canvasWidth, canvasHeight );                
    g.drawImage( Resources.images[Resources.MENU_SLIKA], (canvasWidth>>1), (canvasHeight>>1), Graphics.HCENTER | Graphics.VCENTER );
  }

  static boolean            bAnimacijaPovecana  = false;
  int               iKolkratNajNariseIntro;
  public byte[] smejociKvarkAnimacijaFrejmNumber;
  public final long SLEEPER_TIME_OUT; // Idle time after which a yawning quark is shown
  public long lastKeyPress;
  public boolean bSleeperActiveFirst;
  int xPosSleeperja;
  int yPosSleeperja;
  byte barvaZehajocegaKvarka;
  byte zehajociKvarkAnimacijaFrejmNumber;
  public byte kateriCar;
  public boolean bResetScoresPressed;
  static long      currentTime;
  long             prevTime;
  boolean bPrepovedBarvneBombeZaradiTimeOuta;
  
  public static final boolean SPREMENI_V_EKSPLOZIJO   = true;
  public static final boolean RESETIRAJ_POLJA         = false;
  
  public boolean fastMovingShit;
  public boolean bDrawHelp;

  public void paintRazmetaneBonuse( Graphics g )
  {
    for(int i=0;i< Resources.STEVILO_BONUS_SLOTOV ;i++)
    {   
      paintOneBonus( g, razmetaniBonusiProstor[i] );
    }
  }

  public void paint(Graphics g)
  {
    currentTime = System.currentTimeMillis();

    long timePause  = currentTime - prevTime;
            
    try{
      if(mode==GAME_MODE)
      {
        g.drawImage( Resources.images[Resources.OZADJE_SLIKA] , 0, 0, Graphics.TOP | Graphics.LEFT );

        g.setFont     (fSmall);
        
        paintNumber( g   , "" + addscore, xPosAddScoreText, yPosAddScoreText);   
        paintNumber( g   , "" + gameScore, xPosScoreText, yPosScoreText); 

        bAnimacijaPovecana        = false;
        if( !bDistancnikAcktiven )
        {
          for(int iRun=0;iRun<MAX_STOLPCEV;iRun++)
          {
            byte t[]  = prostorQuarkov[iRun];
            for(int iRunVrstice=0;iRunVrstice<MAX_VRSTIC;iRunVrstice++)
            {
              if (t[iRunVrstice] != Resources.EMPTY_SLIKA)
                paintOneQuark(g, iRun, iRunVrstice, 0, 0);
            }
          }
        }
        else
        {
          // The row or column held by the distancnik is painted at the klesce position
          if( bSmerDistancnikaJe )
          {
            for(int iRunVrstice=0;iRunVrstice<MAX_VRSTIC;iRunVrstice++)
            {
              if( iRunVrstice != yPlayerPosLogicniPriDistancniku )
              {
                for(int iRun=0;iRun<MAX_STOLPCEV;iRun++)
                {
                  if( prostorQuarkov[iRun][iRunVrstice] != Resources.EMPTY_SLIKA )
                    paintOneQuark(g, iRun, iRunVrstice, 0, 0);
                }
              }
            }
            int yTemp = yPosDrzala - ( GameObject.frames( Resources.QUARKS_SPRAJT, Resources.NULTI_FREJM, 3 ) >> 1 );
            for(int iRun=0;iRun<MAX_STOLPCEV;iRun++)
            {
              if( prostorQuarkov[iRun][yPlayerPosLogicniPriDistancniku] != Resources.EMPTY_SLIKA )
                paintOneQuark(g, iRun, yPlayerPosLogicniPriDistancniku, 0, yTemp );
            }
          }
          else
          {
            for(int iRun=0;iRun<MAX_STOLPCEV;iRun++)
            {
              if( iRun != xPlayerPosLogicniPriDistancniku )
              {
                byte t[]  = prostorQuarkov[iRun];
                for(int iRunVrstice=0;iRunVrstice<MAX_VRSTIC;iRunVrstice++)
                {
                  if( t[iRunVrstice] != Resources.EMPTY_SLIKA )
                    paintOneQuark(g, iRun, iRunVrstice, 0, 0);
                }
              }
              int xTemp = xPosKlesc + (GameObject.frames( Resources.QUARKS_SPRAJT, Resources.NULTI_FREJM, 2 ) >> 1);
              byte t[]  = prostorQuarkov[xPlayerPosLogicniPriDistancniku];
              for(int iRunVrstice=0;iRunVrstice<MAX_VRSTIC;iRunVrstice++)
              {
                if( t[iRunVrstice] != Resources.EMPTY_SLIKA )
                  paintOneQuark(g, xPlayerPosLogicniPriDistancniku, iRunVrstice, xTemp , 0 );
              }
            }
          }
        }

        bAnimacijaPovecana        = false;
        bBarvnaAnimacijaPovecana  = false;
        
        if( bBarvnaAnimacijaKoncana )
        {
          barvnaAnimacija         = false;
        }

        if( gameOver || pisiNadaljevanjeIgre )
        {
          g.setColor( 0xeeee00 );    
          int xPosOkncaZaKoncDialog   = Resources.START_X + ( ( Resources.WIDTH_IGRALNE_POVRSINE - Resources.helpBackGround.getWidth() ) >> 1);
          int yPosOkncaZaKoncDialog   = (canvasHeight>>2);

          g.drawImage( Resources.helpBackGround , xPosOkncaZaKoncDialog, yPosOkncaZaKoncDialog, Graphics.TOP | Graphics.LEFT );

          String text         = "";
          if( gameOver )
          {
            text  = Resources.texts[Resources.OSTALO_KROGLIC] + iKolkPreostalihKroglicNaMizi + "\n";
            if( PrestejPreostaleKroglice() != 0 )
            {
               text += Resources.texts[Resources.GAME_OVER];
            }
            else
            {
              text += Resources.getText( (byte)( Resources.TI_SI_CAR1 + kateriCar) );
            }
          }

          if( pisiNadaljevanjeIgre )
          {
            text  = Resources.texts[Resources.OSTALO_KROGLIC] + iKolkPreostalihKroglicNaMizi + "\n" + Resources.texts[Resources.OSTALO_ZA_NASLEDNJO_IGRO] + iKolkKroglicDoKoncaIgre + "\n";
            if( PrestejPreostaleKroglice() == 0 )
            {
              text += Resources.getText( (byte)( Resources.TI_SI_CAR1 + kateriCar) );
            }            
          }
          
          paintText( g, text , 0, 5, Resources.helpBackGround.getWidth(), xPosOkncaZaKoncDialog + (Resources.helpBackGround.getWidth()>>1), yPosOkncaZaKoncDialog + 10 , Graphics.TOP | Graphics.HCENTER, (byte)-1);
        }

        paintBonuses(g);

        paintVijakInRocico( g , xPosGraficni, yPosGraficni);

        if( pisiNadaljevanjeIgre )  
        {
          paintButtons( g ,	Resources.getText(Resources.SELECT) , " ");
        }
        g.drawImage( Resources.arrow_images[2], 1 , getHeight() - Resources.arrow_images[2].getHeight() , 0 );
        g.setClip( 0, 0, canvasWidth, canvasHeight );
      }   
      else if( mode == GAME_MODE_HUNT_FOR_BONUSES )  
      {
        g.drawImage( Resources.images[Resources.OZADJE_SLIKA] , 0, 0, Graphics.TOP | Graphics.LEFT );

        g.setFont     (fSmall);
        short height  = (short)fSmall.getHeight();
        paintNumber( g   , Integer.toString(playerMaxMovesPriGrebanjuBonusov), xPosAddScoreText, yPosAddScoreText);   
        paintNumber( g   , Integer.toString(gameScore), xPosRemainingMovesText, yPosAddScoreText); 
        
        paintBonuses(g);
        paintRazmetaneBonuse(g);
        
        paintVijakInRocico( g , xPosGraficni , yPosGraficni );

        if( bSeNiPremaknuRocice )
        {
          g.setColor(0xaaaa00);
          g.drawImage( Resources.movesLeftBackGround , xPosRemainingMovesText, yPosAddScoreText + height, Graphics.HCENTER | Graphics.TOP );

          g.drawString( Resources.getText(Resources.MOVES_LEFT) + ": " + playerMaxMovesPriGrebanjuBonusov, xPosRemainingMovesText + 4 , yPosAddScoreText + height + 4, Graphics.HCENTER | Graphics.TOP ); 
        }

        if( bSwitchToGameModeFromBonusMode )
        {
          g.setColor( 0xeeee00 );
          int xPosOkncaZaKoncDialog   = Resources.START_X + ( (Resources.WIDTH_IGRALNE_POVRSINE - Resources.helpBackGround.getWidth()) >> 1 );
          int yPosOkncaZaKoncDialog   = (canvasHeight>>2);

          g.drawImage( Resources.helpBackGround, xPosOkncaZaKoncDialog, yPosOkncaZaKoncDialog, Graphics.TOP | Graphics.LEFT );

          String text   = "";
          int yPosFix   = 5;
          if( bBonusSlotiPolni )
          {
            text  = Resources.getText(Resources.FULL_BONUS_HOUSE);
            yPosFix   = 10;
          }
          else
          {
            text  = Resources.getText(Resources.NEXT_LEVEL); 
          }
          
          paintText( g, text , 0, 2, Resources.helpBackGround.getWidth(), xPosOkncaZaKoncDialog + (Resources.helpBackGround.getWidth()>>1), yPosOkncaZaKoncDialog + (Resources.helpBackGround.getHeight()>>1) - yPosFix, Graphics.TOP | Graphics.HCENTER, (byte)-1 );
          paintButtons( g ,	Resources.getText(Resources.SELECT) , " ");
        }
        g.drawImage( Resources.arrow_images[2], 1 , getHeight() - Resources.arrow_images[2].getHeight() , 0 );
      }  
      else if( mode == INTRO_MODE )
      {
        if( introTimeOuter == 0 )
        {
          Resources.playSound( Resources.SOUND_MUSIC_RANDOM_SELECTION );  
        }

        g.setColor( Resources.BARVA_OZADJA_V_INTRO_SLIKI );
        g.fillRect( 0, 0, canvasWidth, canvasHeight );
        
        g.drawImage( Resources.images[Resources.INTRO_SLIKA], (canvasWidth>>1), (canvasHeight>>1), Graphics.HCENTER | Graphics.VCENTER );
      
        g.drawImage(Resources.copyRightNapis,(canvasWidth>>1),canvasHeight-Resources.copyRightNapis.getHeight() - 5,Graphics.HCENTER | Graphics.VCENTER);

        if( introTimeOuter > iKolkratNajNariseIntro ) 
        {
          Resources.copyRightNapis  = null;
          Resources.images[Resources.INTRO_SLIKA]      = null;
          setMode(MENU_MODE);
        }
        introTimeOuter++;
      }
      else if( mode == MENU_MODE )
      {
        paintMenuBackGround(g);
        short offY  = 0;
        short strWidth = 0;
        byte index  = 0;
        byte delta  = (byte) (activeMenu.length > 4 ? MAX_MENU_LINES >> 1 : 1);
        if ( delta == 1 )
        {
          offY = menuLineH;
        }

        if( activeMenu == selectHowManyColorsMenu  )
        {
          g.setColor( menuColors[1] );
          String menuText = Resources.getText(activeMenu[index]) + " " + trenutnoSteviloBarvVMeniju;
          g.drawString(menuText, (canvasWidth>>1) , canvasHeight>>3 ,  Graphics.HCENTER | Graphics.TOP);

          g.setClip( canvasWidth / 2 - 3, canvasHeight - 14, 7, 12 );
          g.drawImage( Resources.images[Resources.PUSCICE], canvasWidth / 2 - 3, canvasHeight - 14, Graphics.TOP | Graphics.LEFT );
          g.setClip( 0, 0, canvasWidth, canvasHeight );

          int dolzinaEnga       = GameObject.frames( Resources.SMEJOCI_QUARK_ROLANJE, Resources.NULTI_FREJM, 2 );
          int celotnaDolzina    = trenutnoSteviloBarvVMeniju * dolzinaEnga;
          int zacetek           = (canvasWidth>>1) - (celotnaDolzina>>1);

          for ( byte i=1 ;i<=trenutnoSteviloBarvVMeniju ; i++)
          {
            smejociKvarkAnimacijaFrejmNumber[i] = getNextFrameNumberOutOfAnimation( Resources.SMEJOCI_QUARK_ROLANJE, (byte)0, smejociKvarkAnimacijaFrejmNumber[i] );
            byte t =  getFrameNumberOutOfAnimation( Resources.SMEJOCI_QUARK_ROLANJE, (byte)0, smejociKvarkAnimacijaFrejmNumber[i] );
            paintOneSmajl(g , (byte)(i-1), Resources.SMEJOCI_QUARK_ROLANJE, zacetek + (i-1)*dolzinaEnga, canvasHeight>>1, t);
          }
          paintButtons( g , Resources.getText(Resources.SELECT) , Resources.getText(Resources.BACK));
        }
        else
        {
          int colorIndex = menuColors.length / 2 - delta;
          if ( colorIndex < 0 )
            colorIndex = 0;

          for ( byte i = (byte) (menuState - delta);
                  i <= (byte) (menuState + delta);
                  ++i, ++colorIndex )
          {
            // determine index in accordance to array size
            index = i;
            if ( i < 0 )
              index = (byte) (activeMenu.length + i);
            else if( i > activeMenu.length - 1 )
              index = (byte) (i - activeMenu.length);

            String menuText = Resources.getText(activeMenu[index]);
            // On/off items show their state
            if( activeMenu[index] == Resources.SOUND || activeMenu[index] == Resources.MUSIC || activeMenu[index] == Resources.HINTS)
            {
              boolean vklopljeno  = false;
              switch( activeMenu[index] )
              {
                case Resources.HINTS:
                vklopljeno  = bNarisiHelpVSettingih;
                break;
                case Resources.SOUND:
                vklopljeno  = Resources.soundOn;
                break;
                case Resources.MUSIC:
                vklopljeno  = Resources.musicOn;
                break;
              }
              if( vklopljeno )
              {
                menuText   = Resources.getText(activeMenu[index]) + " " + Resources.getText(Resources.ON);
              }
              else
              {
                menuText   = Resources.getText(activeMenu[index]) + " " + Resources.getText(Resources.OFF);                             
              }
            }
            if( activeMenu[index] == Resources.RESET_SCORES )
            {
            }
            if( index == menuState )
            {
              g.setFont(fontLarge);
              menuLineH = (short)fontLarge.getHeight();
            }  
            else
            {
              g.setFont(fontMediumPlain);
              menuLineH = (short)fontLarge.getHeight();
            }
            g.setColor( menuColors[colorIndex] );
            g.drawString(menuText, (canvasWidth>>1) , MENU_Y_POS + offY ,  Graphics.HCENTER | Graphics.TOP);
            offY += menuLineH;
          }
          if( activeMenu != settingsMenu && activeMenu != languageMenu )
          {
            paintButtons( g , Resources.getText(Resources.SELECT) , Resources.getText(Resources.EXIT));
          }
          else
          {
            paintButtons( g , Resources.getText(Resources.SELECT) , Resources.getText(Resources.BACK));
          }
        }
      }
      else if( mode == INPUT_HIGHSCORE_NAME_MODE )
      {
        paintMenuBackGround(g);
        g.setColor( MENU_HIGHLIGHT_TEXT_COLOR );

        g.setColor( menuColors[1] );
        g.setFont(fontMediumBold);
        g.drawString( Resources.getText(Resources.HISCORE) , (canvasWidth>>1), TEXT_Y_POS , Graphics.HCENTER | Graphics.TOP);
        g.drawString( Resources.getText(Resources.YOUR_SCORE) , 10, TEXT_Y_POS + menuLineH + 9, Graphics.LEFT | Graphics.TOP);
        g.drawString( String.valueOf(gameScore) , (canvasWidth>>1) + 54,TEXT_Y_POS + menuLineH + 9, Graphics.LEFT | Graphics.TOP );
        g.drawString( Resources.getText(Resources.NAME), canvasWidth>>1, TEXT_Y_POS + 3*menuLineH, Graphics.HCENTER | Graphics.TOP);
        
        g.setFont(fontLarge);
        short nameX = (short)((canvasWidth>>1) - 15);
        for( byte i=0; i < name.length; i++ )
        {
          if( i == abcIndex && isBlinkColor )
          {
            g.setColor( 0x000000 );
          }
          else
          {
            g.setColor( MENU_HIGHLIGHT_TEXT_COLOR );
          }
          g.drawChar( Resources.abc[name[i]], nameX, TEXT_Y_POS + 4*menuLineH + 4 , Graphics.LEFT | Graphics.TOP );
          nameX += fontLarge.charWidth( Resources.abc[name[i]] ) + 1;
        }
        if( System.currentTimeMillis() - blinkTime >= MAX_BLINK_TIME )
        {
          blinkTime    = System.currentTimeMillis();
          isBlinkColor = !isBlinkColor; // Toggle blinking
        }

        paintButtons( g , Resources.getText(Resources.SAVE) , "");

        g.setClip( canvasWidth / 2 - 3, canvasHeight - 14, 7, 12 );
        g.drawImage( Resources.images[Resources.PUSCICE], canvasWidth / 2 - 3, canvasHeight - 14, Graphics.TOP | Graphics.LEFT );
        g.setClip( 0, 0, canvasWidth, canvasHeight );
      } 
      else if( mode == HIGHSCORE_MODE )
      {
        paintMenuBackGround(g);
        g.setColor( menuColors[1] );
        g.setFont(fontMediumBold);
        g.drawString( Resources.getText(Resources.HISCORE) , (canvasWidth>>1), TEXT_Y_POS - (menuLineH>>1), Graphics.HCENTER | Graphics.TOP );

        if( hiscoreShowRoom < HISCORE_EXTENDED_GOOFY_GAME )
        {
          g.drawString(Resources.getText(Resources.GAME_TYPE_CLASSIC) + ": " + ( hiscoreShowRoom + Resources.MIN_STEVILO_BARV_KVARKOV ) , (canvasWidth>>1), TEXT_Y_POS + (menuLineH>>1), Graphics.HCENTER | Graphics.TOP);
        }
        else
        {
          g.drawString(Resources.getText(Resources.GAME_TYPE_GOOFY) , (canvasWidth>>1), TEXT_Y_POS + (menuLineH>>1), Graphics.HCENTER | Graphics.TOP);
        }
        
        byte iKateraVrsticaNajBoHajlajtana  = -1;
        if( hiscoreShowRoom == lastAddedScoreCategory )
        {
          iKateraVrsticaNajBoHajlajtana   = lastAddedScore;
        }
        g.setClip(0 , 0, canvasWidth , canvasHeight);

        paintText( g, Resources.getScores(hiscoreShowRoom) , 0, ( canvasWidth >> 2) - 10, TEXT_Y_POS + 2*menuLineH, iKateraVrsticaNajBoHajlajtana);
        paintText( g, Resources.getNames(hiscoreShowRoom) , 0, ( canvasWidth >> 1) + 10, TEXT_Y_POS + 2*menuLineH, iKateraVrsticaNajBoHajlajtana);
        g.setClip( canvasWidth / 2 - 8, canvasHeight - 9, 19, 7 );
        g.drawImage( Resources.images[Resources.PUSCICE], canvasWidth / 2 - 7 - 8, canvasHeight - 9, Graphics.TOP | Graphics.LEFT );
        g.setClip( 0, 0, canvasWidth, canvasHeight );

        paintButtons( g , " " , Resources.getText(Resources.BACK));
      }
      else if( mode == TEXT_MODE )
      {
        paintMenuBackGround(g);
        g.setColor( menuColors[1] );
        if( bDrawHelp )
        {
          g.setFont(fontMediumBold);
          g.setClip(0 , 0, canvasWidth , canvasHeight);
          g.drawString( Resources.getText(Resources.HELP) , (canvasWidth>>1), 10 , Graphics.HCENTER | Graphics.TOP);
        }
        g.setFont(fontMediumPlain);
        endPageIndex = paintText(g, startPageIndex, TEXT_X_POS, TEXT_Y_POS);
        
        if( endPageIndex != text.length() || startPageIndex != 0 )
        {
          g.setClip( (canvasWidth>>1) - 2,canvasHeight - 8,7,5);
          g.setClip(0 , 0, canvasWidth , canvasHeight);
        }
        
        paintButtons( g , " " , Resources.getText(Resources.BACK));

        g.setClip( canvasWidth / 2 - 3, canvasHeight - 14 + 6, 7, 6 );
        g.drawImage( Resources.images[Resources.PUSCICE], canvasWidth / 2 - 3, canvasHeight - 14, Graphics.TOP | Graphics.LEFT );
        g.setClip( 0, 0, canvasWidth, canvasHeight );
      }
      else if( mode == ASK_FOR_SOUND )
      {
        paintMenuBackGround(g);
        g.setFont(fontLarge);
        g.setColor( menuColors[1] );

        g.drawString(Resources.getText(Resources.ENABLE_SOUND), (canvasWidth>>1) , canvasHeight>>1,  Graphics.HCENTER | Graphics.TOP);
        paintButtons( g , Resources.getText(Resources.YES_MAN) , Resources.getText(Resources.NO_MAN));
      }
      else if( mode == INIT_LANGUAGE_MODE )
      {
        paintMenuBackGround(g);
        g.setFont(fontLarge);
           
        g.setColor( menuColors[2] );
        g.drawString(initlanguage[0], (canvasWidth>>1) , (canvasHeight>>1)-90 , Graphics.TOP | Graphics.HCENTER);   
        g.drawString(initlanguage[1], (canvasWidth>>1) ,  (canvasHeight>>1)-60 , Graphics.TOP | Graphics.HCENTER);   
        g.drawString(initlanguage[2], (canvasWidth>>1) ,  (canvasHeight>>1)-30 , Graphics.TOP | Graphics.HCENTER);   
        g.drawString(initlanguage[3], (canvasWidth>>1) , canvasHeight>>1, Graphics.TOP | Graphics.HCENTER);   
        g.drawString(initlanguage[4], (canvasWidth>>1) ,  (canvasHeight>>1)+30 , Graphics.TOP | Graphics.HCENTER );
        g.drawString(initlanguage[5], (canvasWidth>>1) ,  (canvasHeight>>1)+60 , Graphics.TOP | Graphics.HCENTER );
        g.drawImage(Resources.arrow_images[0], Resources.arrow_images[0].getWidth(),lsY, Graphics.TOP | Graphics.HCENTER);
        g.drawImage(Resources.arrow_images[1], canvasWidth - Resources.arrow_images[1].getWidth(),lsY, Graphics.TOP | Graphics.HCENTER);
      }
      long currTime = System.currentTimeMillis();
      if( keyBoardAction == PLAYER_NO_ACTION && currTime > lastKeyPress + SLEEPER_TIME_OUT && mode != INTRO_MODE )
      {
        // Idle: first find a place where to paint the sleeper
        bPrepovedBarvneBombeZaradiTimeOuta = true;
        if( bSleeperActiveFirst )
        {
          if( mode == GAME_MODE )
          {
            int t = 0;
            byte quark = 0;
            do
            {
              xPosSleeperja = Math.abs(myRandom.nextInt() % MAX_STOLPCEV );
              yPosSleeperja = Math.abs(myRandom.nextInt() % MAX_VRSTIC );
              t++;
              quark         = prostorQuarkov[xPosSleeperja][yPosSleeperja];
            }while( quark == Resources.EMPTY_SLIKA && t < 20 );
            if( quark != Resources.EMPTY_SLIKA )
            {
              barvaZehajocegaKvarka   = (byte)( quark % MULTIPLIKATOR );
            }
            else
            {
              barvaZehajocegaKvarka   = (byte)Math.abs(myRandom.nextInt() % Resources.MAX_STEVILO_BARV_KVARKOV );
            }
          }
          else
          {
            xPosSleeperja = Math.abs(myRandom.nextInt() % ( canvasWidth - GameObject.frames( Resources.SMEJOCI_QUARK_ROLANJE, Resources.NULTI_FREJM, 2 ) ) );
            yPosSleeperja = Math.abs(myRandom.nextInt() % ( canvasHeight - GameObject.frames( Resources.SMEJOCI_QUARK_ROLANJE, Resources.NULTI_FREJM, 3 ) ) );
            barvaZehajocegaKvarka   = (byte)Math.abs(myRandom.nextInt() % Resources.MAX_STEVILO_BARV_KVARKOV ); 
          }
          bSleeperActiveFirst             = false;
          zehajociKvarkAnimacijaFrejmNumber = 0;
        }
        byte zehajociKvarkAnimacijaFrejmNumberNew  = getNextFrameNumberOutOfAnimation( Resources.SMEJOCI_QUARK_ZEHANJE, (byte)0, zehajociKvarkAnimacijaFrejmNumber );
        byte t= getFrameNumberOutOfAnimation( Resources.SMEJOCI_QUARK_ZEHANJE, (byte)0, zehajociKvarkAnimacijaFrejmNumberNew );
        if( zehajociKvarkAnimacijaFrejmNumberNew < zehajociKvarkAnimacijaFrejmNumber )
        {
          bSleeperActiveFirst             = true; // animation finished, pick a new sleeper
        }
        else
        {
          if( mode == GAME_MODE )
          {
            int x  = xPosSleeperja * xKorak + Resources.START_X + (GameObject.frames( Resources.QUARKS_SPRAJT, Resources.NULTI_FREJM, 2 ) >> 1);
            int y  = yPosSleeperja * yKorak + Resources.START_Y + (GameObject.frames( Resources.QUARKS_SPRAJT, Resources.NULTI_FREJM, 3 ) >> 1);
            x      -= GameObject.frames( Resources.SMEJOCI_QUARK_ZEHANJE, t, 2 ) >> 1;
            y      -= GameObject.frames( Resources.SMEJOCI_QUARK_ZEHANJE, t, 3 ) >> 1;
            paintOneSmajl(g, barvaZehajocegaKvarka, Resources.SMEJOCI_QUARK_ZEHANJE, x, y, t );
          }
          else
          {
            paintOneSmajl(g, barvaZehajocegaKvarka, Resources.SMEJOCI_QUARK_ZEHANJE, xPosSleeperja, yPosSleeperja, t );
          }
        }
        zehajociKvarkAnimacijaFrejmNumber  = zehajociKvarkAnimacijaFrejmNumberNew;
      }
    }
    catch(Exception e){}
    
    midlet.display.callSerially(this);   
    
    if (timePause > 3000)
    {
      System.out.println("3000300030003000 ");
      prevTime = currentTime;      
      hideNotify();
      showNotify();
    }
    else prevTime = currentTime;
  }

  private void pobrisiExplosionPolja()
  {
    for(int iRun=0;iRun<MAX_STOLPCEV;iRun++)
    {
      byte t[]  = prostorQuarkov[iRun];
      for(int iRunVrstice=MAX_VRSTIC-1;iRunVrstice>=0;iRunVrstice--)
      {
        if( t[iRunVrstice] == Resources.ANIMACIJA_EKSPLOZIJE || t[iRunVrstice] == Resources.ANIMACIJA_NAVADNI_KONEC_KVARKOV )
        {
          t[iRunVrstice] = Resources.EMPTY_SLIKA;
        }
      }
    }
    kompaktirajPolje();
  }

  /* Turns the marked quarks into the given explosion animation, or unmarks them
     when brisi is false (the animation argument is then ignored) */
  private static void spremeniVEksplozijoAliResetirajPolja(boolean brisi, byte kateraKoncnaAnimacija)
  {
    if(brisi)
    {
      stevilkaAnimacijeExsplozije = 0;
      bAnimacijaStart             = true;
      bAnimacijaPovecana          = false;
    }
    for(int iRun=0;iRun<MAX_STOLPCEV;iRun++)
    {
      byte t[]  = prostorQuarkov[iRun];
      for(int iRunVrstice=0;iRunVrstice<MAX_VRSTIC;iRunVrstice++)
      {
        if( brisi )
        {
          if( t[iRunVrstice] >= MULTIPLIKATOR )
          {
            t[iRunVrstice] = kateraKoncnaAnimacija;
          }
        }
        else
        {
          if( t[iRunVrstice] >= MULTIPLIKATOR && t[iRunVrstice] <= 20 )
          {
            t[iRunVrstice] %= MULTIPLIKATOR;
          }
        }
      }
    }
  }

  // Lets the quarks of a column fall into the empty cells below them
  public int dropniStolpecOdVrsticeDoVrstice(byte stolpec, byte topVrstica, byte bottomVrstica )
  {
    int iKolkDropnenih    = 0;
    boolean bChanged = false;
    do
    {
      bChanged    = false;
      for(; prostorQuarkov[stolpec][topVrstica] == Resources.EMPTY_SLIKA &&
            topVrstica < bottomVrstica ; topVrstica++ );
      for(byte i = topVrstica; i < bottomVrstica; i++)
      {
        if( prostorQuarkov[stolpec][i+1] == Resources.EMPTY_SLIKA )
        {
          prostorQuarkov[stolpec][i+1]  = prostorQuarkov[stolpec][i];
          prostorQuarkov[stolpec][i]    = Resources.EMPTY_SLIKA;
          bChanged    = true;
          iKolkDropnenih++;
        }
      }
    } while( bChanged );
    return iKolkDropnenih;
  }

  /**
   * Finds the first empty cell in the given row, starting at the given column
   * and going right.
   * @return the column of the empty cell or -1 if there is none
   */
  public byte najdiPraznoMesto( byte stolpec , byte vrstica )
  {
    for( byte i = stolpec; i < MAX_STOLPCEV ;i++)
    {
      if( prostorQuarkov[i][vrstica] == Resources.EMPTY_SLIKA )
      {
        return i;
      }
    }
    return -1;
  }

  public void premakniKvarkeNaDesnoVPodaniVrstici( byte start, byte end, byte vrstica )
  {
    for(byte t = end;t > start; t--)
    {
      prostorQuarkov[t][vrstica] = prostorQuarkov[t-1][vrstica];
    }
  }

  // Pushes the row to the right from the given column, leaving an empty cell there
  public boolean pushLine( byte stolpec, byte vrstica )
  {
    byte praznoMesto = najdiPraznoMesto(stolpec,vrstica);
    if( praznoMesto > -1 )
    {
      premakniKvarkeNaDesnoVPodaniVrstici( stolpec, praznoMesto, vrstica );
      prostorQuarkov[stolpec][vrstica]  = Resources.EMPTY_SLIKA;
      xPlayerPosLogicni++;
      return true;
    }
    return false;
  }

  public void vseKroglePadajo()
  {
    for( byte iRunStolpci=0; iRunStolpci < MAX_STOLPCEV; iRunStolpci++)
    {
      dropniStolpecOdVrsticeDoVrstice( iRunStolpci, (byte)0 , MAX_VRSTIC_MINUS_ENA );
    }
  }
  
  private void vseKroglePadajoOld()
  {
    for(int iRunStolpci=0;iRunStolpci<MAX_STOLPCEV;iRunStolpci++)
    {
      boolean change = false;
      do
      {
        change=false;
        int iRunVrstice=MAX_VRSTIC-1;
        do
        {
          if(prostorQuarkov[iRunStolpci][iRunVrstice] == Resources.EMPTY_SLIKA && prostorQuarkov[iRunStolpci][iRunVrstice-1] != Resources.EMPTY_SLIKA )
          {
            prostorQuarkov[iRunStolpci][iRunVrstice]    = prostorQuarkov[iRunStolpci][iRunVrstice - 1];
            prostorQuarkov[iRunStolpci][iRunVrstice-1]  = Resources.EMPTY_SLIKA;
            change=true;
          }
        }while(--iRunVrstice > 0);
      }while(change);
    }
  }

  private void premakniVseZaEnKratVLevo(int iStart)
  {
    for(int iRunStolpci=iStart;iRunStolpci<MAX_STOLPCEV-1;iRunStolpci++)
    {
      for(int iRunVrstice=0;iRunVrstice<MAX_VRSTIC;iRunVrstice++)
      {
        prostorQuarkov[iRunStolpci][iRunVrstice]    = prostorQuarkov[iRunStolpci+1][iRunVrstice];
        prostorQuarkov[iRunStolpci+1][iRunVrstice]  = Resources.EMPTY_SLIKA;
      }
    }
  }

  private void vseKrogleVleceVLevo()
  {
    for(int iRunStolpci=MAX_STOLPCEV-1;iRunStolpci>0;iRunStolpci--)
    {
      if(prostorQuarkov[iRunStolpci-1][MAX_VRSTIC-1] == Resources.EMPTY_SLIKA && prostorQuarkov[iRunStolpci][MAX_VRSTIC-1] != Resources.EMPTY_SLIKA )
      {
        premakniVseZaEnKratVLevo(iRunStolpci-1);
      }
    }
  }

  private void kompaktirajPolje()
  {
    vseKroglePadajo();
    vseKrogleVleceVLevo();
  }

  // Recursively marks the group of same coloured quarks and returns its size
  private int  oznaciSosede(int xKje, int yKje, boolean TypeOfSearch)
  {
    int      iRet = 0;
    if(prostorQuarkov[xKje][yKje] < MULTIPLIKATOR)
    {
      prostorQuarkov[xKje][yKje] += MULTIPLIKATOR;
      iRet   = 1;
      if( (xKje > 0) && (prostorQuarkov[xKje-1][yKje] == (prostorQuarkov[xKje][yKje] % MULTIPLIKATOR) ) )
      {
        if( TypeOfSearch ) // only checking, one neighbour is enough
          return 2;
        iRet += oznaciSosede(xKje-1,yKje, TypeOfSearch);
      }
      if((xKje < MAX_STOLPCEV - 1) && (prostorQuarkov[xKje+1][yKje] == (prostorQuarkov[xKje][yKje] % MULTIPLIKATOR) ) )
      {
        if( TypeOfSearch )
          return 2;
        iRet += oznaciSosede(xKje+1,yKje, TypeOfSearch);
      }
      if((yKje > 0) && (prostorQuarkov[xKje][yKje-1] == (prostorQuarkov[xKje][yKje] % MULTIPLIKATOR) ) )
      {
        if( TypeOfSearch )
          return 2;
        iRet += oznaciSosede(xKje,yKje-1, TypeOfSearch);
      }
      if((yKje < MAX_VRSTIC - 1) && (prostorQuarkov[xKje][yKje+1] == (prostorQuarkov[xKje][yKje] % MULTIPLIKATOR) ) )
      {
        if( TypeOfSearch )
        {
          return 2;
        }
        iRet += oznaciSosede(xKje,yKje+1, TypeOfSearch);
      }
    }
    return iRet; // 0 if the quark was already marked
  }

  // Marks the quarks of colour x touching a marked one; true if anything changed
  boolean oznaciSosedeBrezRekurzije( int x )
  {
      boolean sprememba = false;
      for( int iRunX = 0; iRunX < MAX_STOLPCEV; iRunX++  )
      {
        for( int iRunY = 0; iRunY < MAX_VRSTIC; iRunY++  )
        {
          if( prostorQuarkov[iRunX][iRunY] == x )
          {
            try
            {
              if( prostorQuarkov[iRunX - 1][iRunY] == x + MULTIPLIKATOR )
              {
                sprememba                    = true;
                prostorQuarkov[iRunX][iRunY] += MULTIPLIKATOR;
                continue;
              }
            }
            catch ( Exception e )
            {}
            try
            {
              if( prostorQuarkov[iRunX + 1][iRunY] == x + MULTIPLIKATOR )
              {
                sprememba                    = true;
                prostorQuarkov[iRunX][iRunY] += MULTIPLIKATOR;
                continue;
              }
            }
            catch ( Exception e )
            {}
            try
            {
              if( prostorQuarkov[iRunX][iRunY - 1] == x + MULTIPLIKATOR )
              {
                sprememba                    = true;
                prostorQuarkov[iRunX][iRunY] += MULTIPLIKATOR;
                continue;
              }
            }
            catch ( Exception e )
            {}
            try
            {
              if( prostorQuarkov[iRunX][iRunY + 1] == x + MULTIPLIKATOR )
              {
                sprememba                    = true;
                prostorQuarkov[iRunX][iRunY] += MULTIPLIKATOR;
              }
            }
            catch ( Exception e )
            {}
          }
        }
      }
      return sprememba;
  }

  private int PrestejVseOznaceneBrezRekurzije()
  {
    int steviloOznacenih = 0;
    for( int iRunX = 0; iRunX < MAX_STOLPCEV; iRunX++  )
    {
      for( int iRunY = 0; iRunY < MAX_VRSTIC; iRunY++  )
      {
        if( prostorQuarkov[iRunX][iRunY] > 9 )
        {
          steviloOznacenih++;
        }
      }
    }
    return steviloOznacenih;
  }
  
  // Marks the group at the given cell and returns its score; on error it falls back to an iterative search
  private int  izracunPolja(int xKje, int yKje, boolean TypeOfSearch)
  {
    if( prostorQuarkov[xKje][yKje] >= MULTIPLIKATOR )
    {
      return addscore ; // the group is already marked, the score stays
    }
    try
    {
      if( prostorQuarkov[xKje][yKje] == Resources.EMPTY_SLIKA )
      {
        return 0;
      }
      int steviloOznacenih = oznaciSosede( xKje, yKje, TypeOfSearch);
      if( steviloOznacenih == 1 )
      {
        prostorQuarkov[xKje][yKje] %= MULTIPLIKATOR;
        return 0;
      }
      return ( ( ( steviloOznacenih * steviloOznacenih ) / 4 ) * ( steviloBarvKvarkovVIgri - Resources.MIN_STEVILO_BARV_KVARKOV + 1 ) );
    }
    catch( Exception e )
    {
      if( prostorQuarkov[xKje][yKje] != Resources.EMPTY_SLIKA )
      {
        prostorQuarkov[xKje][yKje]  = (byte)( prostorQuarkov[xKje][yKje] % MULTIPLIKATOR + MULTIPLIKATOR );
        while( oznaciSosedeBrezRekurzije(prostorQuarkov[xKje][yKje] %MULTIPLIKATOR) ){};
        int iPrestejVseOznacene  = PrestejVseOznaceneBrezRekurzije();
        if ( iPrestejVseOznacene == 1 )
        {
          prostorQuarkov[xKje][yKje] %= MULTIPLIKATOR;
          return 0;
        }
        return ( ( ( iPrestejVseOznacene * iPrestejVseOznacene ) / 4 ) * ( steviloBarvKvarkovVIgri - Resources.MIN_STEVILO_BARV_KVARKOV + 1 ) );
      }
      return 0;
    }
  }

  // True when no group of two or more quarks is left
  private boolean IsTableEmpty()
  {
     int iRunStolpci;
     for(iRunStolpci=0;iRunStolpci<MAX_STOLPCEV;iRunStolpci++)
     {
       // An empty bottom cell means the rest of the table is empty
       if( prostorQuarkov[iRunStolpci][MAX_VRSTIC-1] == Resources.EMPTY_SLIKA)
       {
         break;
       }
       for(int iRunVrstice=MAX_VRSTIC-1;iRunVrstice>=0;iRunVrstice--)
       {
         if( prostorQuarkov[iRunStolpci][iRunVrstice] == Resources.EMPTY_SLIKA )
         {
           break;
         }
         if( ( izracunPolja (iRunStolpci,iRunVrstice, SAMO_PREVERI_KONEC_IGRE) ) > 0 )
         {
           spremeniVEksplozijoAliResetirajPolja( RESETIRAJ_POLJA, (byte)0 ); // So that the map again shows only numbers
           return false;
         }
       }
     }   
    return true;
  }

  public static boolean bGameInHuntingBonusMode  = false;
  public int keyBoardAction;
  public void keyPressedMenuMode( int tkey )
  {
    switch (tkey)
    {
      case SOFTKEY2:
      case SOFTKEY3:
      case Canvas.FIRE:
      case KEY_NUM5:
      {
        switch ( activeMenu[menuState] )
        {
          case Resources.HISCORE:
          {
            setMode(HIGHSCORE_MODE);
            break;
          }
          case Resources.ABOUT:
          {
            setText(Resources.getText(Resources.APPLICATION_TITLE) + "\n" + Resources.getText(Resources.GAME_VERSION) + "\n" + Resources.getText(Resources.COPYRIGHT_TEXT) + "\n" + Resources.getText(Resources.GAME_WEB) + "\n" + Resources.getText(Resources.GAME_SUPPORT));
            setMode(TEXT_MODE);
            break;
          }
          case Resources.EXIT:
          {
            if( Resources.rsLanId != null )
            {
              System.out.println("rms rms rms" );
            }
            Resources.stopAllSounds();
            midlet.exit();
            break;
          }
          case Resources.HELP:
          {
            bDrawHelp    = true;
            String t    = Resources.getText( Resources.INFO_CLASSIC );
            t           = t + Resources.getText( Resources.INFO_EXTENDED );
            setText(t);
            setMode(TEXT_MODE);
            break;
          }
          case Resources.HINTS:
          {
            bNarisiHelpVSettingih = !bNarisiHelpVSettingih;
            break;
          }
          case Resources.SOUND:
          {
            Resources.soundOn = !Resources.soundOn;
            break;
          }
          case Resources.GAME_TYPE_CLASSIC:
          {
            activeMenu = selectHowManyColorsMenu;
            menuState  = 0;
            for (int i = 0; i < smejociKvarkAnimacijaFrejmNumber.length ; i++)
            {
              smejociKvarkAnimacijaFrejmNumber[i] = (byte)Math.abs(myRandom.nextInt() % 15 );
            }
            break;
          }
          case Resources.GAME_TYPE_GOOFY:
          {
            menuState         = 0;
            prevMenu          = menuMode;
            activeMenu        = inGameMenu;
            initGame(Resources.GAME_TYPE_GOOFY, Resources.MIN_STEVILO_BARV_KVARKOV);
            setMode(GAME_MODE);
            break;
          }
          case Resources.SETTINGS:
          {
            prevMenu    = menuMode;
            activeMenu  = settingsMenu;
            menuMode    = MENU_MODE_SETTINGS;
            menuState   = 0;
            bResetScoresPressed   = false;
            break;
          }
          case Resources.MUSIC:
          {
            Resources.musicOn = !Resources.musicOn;
            if( !Resources.musicOn )
              Resources.stopAllSounds();
            else
              Resources.playSound( Resources.SOUND_MUSIC_RANDOM_SELECTION );
            break;
          }
          case Resources.HOW_MANY_COLORS:
          {
            activeMenu = inGameMenu;
            initGame(Resources.GAME_TYPE_CLASSIC, trenutnoSteviloBarvVMeniju);
            setMode(GAME_MODE);
            break;
          }
          case Resources.RESUME:
          {
            if( bGameInHuntingBonusMode )
            {
              setMode(GAME_MODE_HUNT_FOR_BONUSES);
            }
            else
            {
              setMode(GAME_MODE);
            }
            break;
          }
          case Resources.RESET_SCORES:
          {
            lastAddedScore                = -1; // This will avoid showing the last added score
            Resources.brisiPodatke();
            Resources.alreadyInitScores   = false;
            Resources.initScores("Quarks2", (byte)(TEXT_LINES-1)); // -1 since the title is drawn in the hiscore list too
            bResetScoresPressed           = true;
                          
            if ( gameOver ) 
            {
              activeMenu = mainMenuBrezResume;
            }
            else
            {
              activeMenu = inGameMenu;                
            }
            menuState = 0;
            break;
          }
          case Resources.LANGUAGE:
          {
            prevMenu    = menuMode;
            activeMenu  = languageMenu;
            menuMode    = MENU_MODE_LANGUAGE;
            menuState   = (byte)(Resources.initLangID-1);
            bResetScoresPressed   = false;
            break;
          }
          case Resources.RUSSIAN:
          {
            try
            {
              Resources.initLangID=1;
              
              Resources.openRecord();
              Resources.delete_lanId();
              Resources.openRecord();
              Resources.lanId_save(Resources.initLangID);
              Resources.closeRecordStore();
              
              Resources.loadString();
              
              if ( gameOver ) 
              {
                activeMenu = mainMenuBrezResume;
              }
              else
              {
                activeMenu = inGameMenu;
              }
              menuState = 0;
            }
            catch(Exception ex){}
               
            System.out.println("Русский");
            break;
          }
          case Resources.FRENCH:
          {
            try
            {
              Resources.initLangID=2;
             
              Resources.openRecord();
              Resources.delete_lanId();
              Resources.openRecord();
              Resources.lanId_save(Resources.initLangID);
              Resources.closeRecordStore();
              
              Resources.loadString();
              
              if ( gameOver ) 
              {
                activeMenu = mainMenuBrezResume;
              }
              else
              {
                activeMenu = inGameMenu;
              }
              menuState = 0;
            }
            catch(Exception ex){}
               
            System.out.println("FRENCH ");
            break;
          }
          case Resources.ITALIAN:
          {
            try
            {
              Resources.initLangID=3;
              Resources.openRecord();
              Resources.delete_lanId();
              Resources.openRecord();
              Resources.lanId_save(Resources.initLangID);
              Resources.closeRecordStore();
              
              Resources.loadString();
              
              if ( gameOver ) 
              {
                activeMenu = mainMenuBrezResume;
              }
              else
              {
                activeMenu = inGameMenu;
              }
              menuState = 0;
            }
            catch(Exception ex){}
            System.out.println("ITALIAN ");
            break;
          }
          case Resources.GERMAN:
          {
            try
            {
              Resources.initLangID=4;
              Resources.openRecord();
              Resources.delete_lanId();
              Resources.openRecord();
              Resources.lanId_save(Resources.initLangID);
              Resources.closeRecordStore();
              
              Resources.loadString();
              
              if ( gameOver ) 
              {
                activeMenu = mainMenuBrezResume;
              }
              else
              {
                activeMenu = inGameMenu;
              }
              menuState = 0;
            }
            catch(Exception ex){}
            System.out.println("GERMAN ");
            break;
          }
          case Resources.SPANISH:
          {
            try
            {
              Resources.initLangID=5;
              Resources.openRecord();
              Resources.delete_lanId();
              Resources.openRecord();
              Resources.lanId_save(Resources.initLangID);
              Resources.closeRecordStore();
              
              Resources.loadString();
              
              if ( gameOver ) 
              {
                activeMenu = mainMenuBrezResume;
              }
              else
              {
                activeMenu = inGameMenu;
              }
              menuState = 0;
            }
            catch(Exception ex){}
            System.out.println("SPANISH ");
            break;
          }
          case Resources.PORTUGUESE:
          {
            try
            {
              Resources.initLangID=6;
              Resources.openRecord();
              Resources.delete_lanId();
              Resources.openRecord();
              Resources.lanId_save(Resources.initLangID);
              Resources.closeRecordStore();
              
              Resources.loadString();
              
              if ( gameOver ) 
              {
                activeMenu = mainMenuBrezResume;
              }
              else
              {
                activeMenu = inGameMenu;
              }
              menuState = 0;
            }
            catch(Exception ex){}
            System.out.println("PORTUGUESE ");
            break;
          }
        }
        break;
      }
      case SOFTKEY1:
      {
        bDrawHelp  = false;
        if( activeMenu == selectHowManyColorsMenu )
        {
          activeMenu  = mainMenuBrezResume;
        }
        else if( activeMenu == settingsMenu )
        {
          // Back to the main menu, on the settings item
          if( gameOver )
          {
            activeMenu    = mainMenuBrezResume;
            menuState     = (byte)(activeMenu.length - 1);
          }
          else
          {
            activeMenu  = inGameMenu;
            menuState   = (byte)(activeMenu.length - 1);
          }
        }
        else if( activeMenu == languageMenu )
        {
          activeMenu  = settingsMenu;
          menuMode    = MENU_MODE_SETTINGS;
          menuState = 4;
        }
        else
        {
          // Exit game
          Resources.stopAllSounds();
          midlet.exit();
        }
        break;
      }
      case Canvas.UP:
      case KEY_NUM2:
      {
        menuState--;
        if( menuState< 0 )
        {
          menuState = (byte)(activeMenu.length-1);
        }
        if( activeMenu == selectHowManyColorsMenu )
        {
          trenutnoSteviloBarvVMeniju++;
          if( trenutnoSteviloBarvVMeniju > Resources.MAX_STEVILO_BARV_KVARKOV )
          {
            trenutnoSteviloBarvVMeniju = Resources.MIN_STEVILO_BARV_KVARKOV;
          }
        }
        break;
      }
      case Canvas.DOWN:
      case KEY_NUM8:
      {
        menuState++;
        if( menuState> activeMenu.length-1 )
        {
          menuState = 0;
        }
        if( activeMenu == selectHowManyColorsMenu )
        {
          trenutnoSteviloBarvVMeniju--;
          if( trenutnoSteviloBarvVMeniju < Resources.MIN_STEVILO_BARV_KVARKOV )
          {
            trenutnoSteviloBarvVMeniju  = Resources.MAX_STEVILO_BARV_KVARKOV;
          }
        }
        break;
      }
    }  
  }  
  public static boolean     bTheManIsGrabbingOneBonus   = false; // true only if the player has pressed 0 and is browsing bonuses
  public byte lastAddedScore;
  public byte lastAddedScoreCategory;
  public void keyPressed_HISCORE_MODE( int tkey )
  {
    switch (tkey)
    {
      case SOFTKEY1:
      {
        bDrawHelp = false;
        if ( gameOver ) 
        {
          activeMenu = mainMenuBrezResume;
        }
        else
        {
          activeMenu = inGameMenu;
        }
        setMode(MENU_MODE);
        break;
      }
      case Canvas.LEFT:
      case KEY_NUM4:
      {
        hiscoreShowRoom--;
        if( hiscoreShowRoom < 0 )
        {
          hiscoreShowRoom   = HISCORE_EXTENDED_GOOFY_GAME;
        }
        break;
      }
      case Canvas.RIGHT:
      case KEY_NUM6:
      {
        hiscoreShowRoom++;
        if( hiscoreShowRoom >= Resources.maxScoreCategories )
        {
          hiscoreShowRoom   = 0;
        }
        break;
      }
      case Canvas.DOWN:
      case KEY_NUM8:
      {
        if( startPageIndex != endPageIndex && endPageIndex != text.length() )
        {
          startPageIndex = endPageIndex;
        }
        else
        {
          startPageIndex = 0;
        }
        break;
      }
    }
  }

  public void keyPressed_INPUT_HIGHSCORE_MODE( int tkey )
  {
    switch (tkey)
    {
      // The name has been entered
      case SOFTKEY2:
      case SOFTKEY3:
      case Canvas.FIRE:
      case KEY_NUM5:
      {
        String nameStr = "";
        if( currentGameType == Resources.GAME_TYPE_GOOFY )
        {
          hiscoreShowRoom   = HISCORE_EXTENDED_GOOFY_GAME;
        }
        else
        {
          hiscoreShowRoom = (byte)( steviloBarvKvarkovVIgri - Resources.MIN_STEVILO_BARV_KVARKOV );
        }
        for( byte i = 0; i < name.length; i++ )
        {
          if( Resources.abc[name[i]] == '_' )
          {
            nameStr += " ";
          }
          else
          {
            nameStr += Resources.abc[name[i]];
          }
        }
        lastAddedScore          = Resources.addScore( gameScore, nameStr, hiscoreShowRoom );
        
        if( lastAddedScore != -1 )
        {
          lastAddedScoreCategory   = hiscoreShowRoom;
        }
        else
        {
          lastAddedScoreCategory  = -1;
        }
        
        setText(Resources.getScores(hiscoreShowRoom));
        setMode(HIGHSCORE_MODE);
        activeMenu  = mainMenuBrezResume;
        menuMode    = MENU_MODE_MAIN;
        break;
      }
      case Canvas.UP:
      case KEY_NUM2:
      {
        name[ abcIndex ]++;
        if( name[ abcIndex ] > (Resources.abc.length-1) )
        {
          name[ abcIndex ] = 0;
        }
        break;
      }
      case Canvas.LEFT:
      case KEY_NUM4:
      {
        abcIndex--;
        if( abcIndex < 0 )
        {
          abcIndex = (byte)(name.length-1);
        }
        break;
      }
      case Canvas.RIGHT:
      case KEY_NUM6:
      {
        abcIndex++;
        if( abcIndex > (name.length-1) )
        {
          abcIndex = 0;
        }
        break;
      }
      case Canvas.DOWN:
      case KEY_NUM8:
      {
        name[ abcIndex ]--;
        if( name[ abcIndex ] < 0 )
        {
          name[ abcIndex ] = (byte)(Resources.abc.length-1);
        }
        break;
      }
    }
  }  
  
  public void keyPressed(int keyCode)
  {
    int tkey = keyCode;
    lastKeyPress    = System.currentTimeMillis();
    bSleeperActiveFirst  = true; // Just to fire up new sleeper
    bPrepovedBarvneBombeZaradiTimeOuta  = false;
    if ((tkey < 0 && (tkey != SOFTKEY1 && tkey != SOFTKEY2 && tkey != SOFTKEY3)))
    {
      tkey = getGameAction(tkey);
    }
    keyBoardAction  = tkey;
  }
  public void podelajKeyPresse(int tkey)
  {
    if (tkey == PLAYER_NO_ACTION)
    {
      return;
    }
    try
    {
      if( mode == MENU_MODE )
      {
        keyPressedMenuMode( tkey );
      }
      else if(mode==INIT_LANGUAGE_MODE)
      {
        if(tkey == UP || tkey == KEY_NUM2)
        {
          lsY = lsY - 30;
          if( lsY < (canvasHeight>>1)-90 )
            lsY = (canvasHeight>>1)+60;
        }
        else if(tkey == DOWN || tkey == KEY_NUM8)
        {
          lsY = lsY + 30;
          if( lsY > (canvasHeight>>1) + 60 )
            lsY = (canvasHeight>>1)-90;
        }
        else if(tkey==SOFTKEY3 || tkey==KEY_NUM5 || tkey==FIRE)
        {
          if( lsY == (canvasHeight>>1)-90)
          {
            Resources.initLangID=1;        
          }
          else if(lsY==  (canvasHeight>>1)-60)
          {
            Resources.initLangID=2;   
          }
          else if(lsY==  (canvasHeight>>1)-30)
          {
            Resources.initLangID=3; 
          } 
          else if(lsY== (canvasHeight>>1))
          {
            Resources.initLangID=4; 
          } 
          else if(lsY== (canvasHeight>>1)+30)
          {
            Resources.initLangID=5; 
          } 
          else if(lsY== (canvasHeight>>1)+60)
          {    
            Resources.initLangID=6; 
          }
        
          Resources.openRecord();
          Resources.lanId_save(Resources.initLangID);
          Resources.closeRecordStore();
          
          Resources.loadString();
          setMode(ASK_FOR_SOUND);
          System.out.println("Resources.initLangID11111== "+ Resources.initLangID);   
        }
      }
      else if( mode == ASK_FOR_SOUND )
      {
        if( tkey == SOFTKEY1 )
        {
          Resources.soundOn = false;       
          Resources.musicOn = false;            
        }
        else if( tkey == SOFTKEY2 || tkey == SOFTKEY3 || tkey == KEY_NUM5 )
        {
          Resources.soundOn = true;
          Resources.musicOn = true;
        }
        else
          return;
        setMode(INTRO_MODE);
      }
      else if( mode == TEXT_MODE || mode == HIGHSCORE_MODE )
      {
        keyPressed_HISCORE_MODE( tkey );
      }
      else if( mode == INPUT_HIGHSCORE_NAME_MODE )
      {
        keyPressed_INPUT_HIGHSCORE_MODE( tkey );
      }
      else if( mode == INTRO_MODE )
      {
        iKolkratNajNariseIntro  = 0;
      }
    }catch(Exception e)
    {
    }
  }

  protected void keyReleased( int keyCode )
  {
    keyBoardAction  = PLAYER_NO_ACTION;
  }
  
  public int PrestejPreostaleKroglice()
  {
    int      iKolk      = 0;
    int      iDolzina   = MAX_STOLPCEV;
    for( int iRunStolpci=0;iRunStolpci<iDolzina;iRunStolpci++)
    {
      byte t[]  = prostorQuarkov[iRunStolpci];
      if( t[MAX_VRSTIC - 1] == Resources.EMPTY_SLIKA ) // an empty bottom cell means the rest is empty
      {
        break;
      }
      for( int iRunVrstice=MAX_VRSTIC-1;iRunVrstice>=0;iRunVrstice--)
      {
        if( t[iRunVrstice] != Resources.EMPTY_SLIKA )
        {
          iKolk++;
        }
        else
        {
          break;
        }
      }
    }
    return iKolk;
  }

  public static byte        bonusActive                 = -1;
  public static final byte  BOMBA_TIME_TO_EXPLODE       = 20;
  public static byte        bombaTimeOut                = -1;
  public static boolean     bombaToggle                 = false;
  public boolean bPushBonusPrvic;
  public byte oldXPlayerPositionWhenPushComesToShove;
  public final boolean GOR_DOL;
  public final boolean LEVO_DESNO;

  // Marks the 3x3 area around the given position for the bomb
  public static void setBombRange( int xPos, int yPos )
  {
    for( int x = xPos - 1; x < xPos + 2; x++ )
    {
      for( int y = yPos - 1; y < yPos + 2; y++ )
      {
        if( x >= 0 && x <= MAX_STOLPCEV_MINUS_ENA && y >= 0 && y <= MAX_VRSTIC_MINUS_ENA && prostorQuarkov[x][y] != Resources.EMPTY_SLIKA && prostorQuarkov[x][y] < MULTIPLIKATOR )
        {
          prostorQuarkov[x][y] += 10;
        }
      }
    }
  }

  public static boolean bDistancnikAcktiven   = false;
  public boolean bSmerDistancnikaDolocena;
  public boolean bSmerDistancnikaJe;
  public byte xPlayerPosLogicniPriDistancniku;
  public byte yPlayerPosLogicniPriDistancniku;
  public final boolean BARVAJ_NA_ISTO_BARVO;
  public final boolean BARVAJ_NA_KR_ENO_BARVO;
  public final short BARVNA_BOMBA_TIME_OUT;
  public static boolean barvnaBombaUjeta   = false;
  public static long barvnaBombaTimer      = -1;
  public static byte xPosLogicniBarvneBombe = 0;
  public static byte yPosLogicniBarvneBombe = 0;
  public boolean barvnaAnimacija;
  public boolean bBarvnaAnimacijaPovecana;
  public boolean bBarvnaAnimacijaKoncana;
  public byte stevilkaAnimacijeExsplozijeBarvneBombe;
  public byte animacijaVodoravneCrte;
  public final byte STRELA_ANIMACIJA_VODORAVNA_CRTA;
  public final byte STRELA_ANIMACIJA_ZOGA_KI_POTUJE_OD_ENEGA_KONCA;
  public final byte STRELA_ANIMACIJA_RES_VELKA_ZOGA_KI_POTUJE_OD_ENEGA_KONCA;
  public static final byte STRELA_STATE_INACTIVE = 0;
  public final byte STRELA_STATE_PRVI_KLIK_POLOZEN_NA_KVARK;
  public final byte STRELA_STATE_CAKAM_NA_DRUGI_KLIK;
  public final byte STRELA_STATE_DRUGI_KLIK;
  public final byte STRELA_STATE_CAKAM_NA_KONEC_ANIMACIJE;
  public final byte STRELA_STATE_KONEC_ANIMACIJE;

  // Recolours the 3x3 area around the given position: to its colour or to random colours
  public void razbarvajKvarke( byte xPos, byte yPos, boolean kajNajNardim )
  {
    for( int x = xPos - 1; x < xPos + 2; x++ )
    {
      for( int y = yPos - 1; y < yPos + 2; y++ )
      {
        if( x >= 0 && x <= MAX_STOLPCEV_MINUS_ENA && y >= 0 && y <= MAX_VRSTIC_MINUS_ENA && prostorQuarkov[x][y] != Resources.EMPTY_SLIKA )
        {
          if( kajNajNardim )
          {
            prostorQuarkov[x][y] = prostorQuarkov[xPos][yPos];
          }
          else
          {
            prostorQuarkov[x][y] = (byte)Math.abs(myRandom.nextInt() % steviloBarvKvarkovVIgri);
          }
        }
      }
    }
  }

  public static byte strelaBonusState = STRELA_STATE_INACTIVE;
  public byte xPosStrele;
  public byte yPosStrele;
  public boolean glavnaStrelaPrvic;
  public boolean cakamNaKonecAnimacijePrvic;
  public int xPosStrelaKugle;
  public byte stevilkaFrejmaStrelaKugle;
  public int xPosZadnjeKugleSploh;
  public byte stevilkaFrejmaStrelaKugleZadnjaAnimacija;
  public final byte POBARVAJ_EN_KVARK_INACTIVE;
  public final byte POBARVAJ_EN_KVARK_CAKAJ_NA_DRUGI_KLIK;
  public final byte SPREMENI_BARVO_KVARKA;
  public byte pobarvajEnKvarkState;
  public final boolean BOMBA;
  public final boolean SAMO_EN_KVARK_SE_BARVA;
  public boolean kateraBarvnaAnimacija;
  public static byte utripajocaBarvaNaBombiIndeks = 0;
  public final int[] utripajoceBarveNaBombi;
  int xPosStreleDrugiKlik;
  long timerZaGameOverSwitchToMenu;
  public final int TIME_OUT_ZA_GAME_OVER_SWITH_TO_MENU_MODE;
  boolean soundZeSpila;
  boolean pojdiVGameOverSection;

  public void setDistancnikSmer()
  {
    if( xPlayerPosLogicni != xPlayerPosLogicniPriDistancniku )
    {
      if( !bSmerDistancnikaDolocena )
      {
        bSmerDistancnikaJe        = LEVO_DESNO;
        bSmerDistancnikaDolocena  = true;
      }
      else if( bSmerDistancnikaJe )
      {
        xPlayerPosLogicni = xPlayerPosLogicniPriDistancniku;
      }
    }
    if( yPlayerPosLogicni != yPlayerPosLogicniPriDistancniku )
    {
      if( !bSmerDistancnikaDolocena )
      {
        bSmerDistancnikaJe        = GOR_DOL;
        bSmerDistancnikaDolocena  = true;
      }
      else if( !bSmerDistancnikaJe )
      {
        yPlayerPosLogicni = yPlayerPosLogicniPriDistancniku;
      }
    }
  }

  public void playBonuses()
  {
    try
    {
      if( bonusActive != -1 )
      {
        switch( bonusProstor[bonusActive][KATERI_SPRAJT] )
        {
          case Resources.BARVNA_BOMBA_SPRAJT:
          {
            bPrepovedGrebanjaBonusov = true;
            long currentTime  = System.currentTimeMillis();
            if( barvnaBombaTimer + BARVNA_BOMBA_TIME_OUT >= currentTime && !barvnaBombaUjeta )
            {
              break;
            }
            if( barvnaBombaUjeta )
            {
              Resources.playSound( Resources.SOUND_COLOR_BOMB_CATCH );
              razbarvajKvarke( xPosLogicniBarvneBombe, yPosLogicniBarvneBombe, BARVAJ_NA_ISTO_BARVO );
              barvnaBombaTimer  = 0;
            }
            else
            {
              Resources.playSound( Resources.SOUND_COLOR_BOMB_MISS );
              razbarvajKvarke( xPosLogicniBarvneBombe, yPosLogicniBarvneBombe, BARVAJ_NA_KR_ENO_BARVO );
            }
            initOneBonus( bonusActive );
            barvnaBombaUjeta          = false;
            barvnaAnimacija           = true;
            bBarvnaAnimacijaKoncana   = false;
            kateraBarvnaAnimacija     = BOMBA;
            stevilkaAnimacijeExsplozijeBarvneBombe = 0;
            break;
          }
          case Resources.POBARVAJ_EN_SAM_KVARK_SPRAJT:
          {
            bPrepovedGrebanjaBonusov = true;
            switch( pobarvajEnKvarkState )
            {
              case 2:
                if( prostorQuarkov[xPlayerPosLogicni][yPlayerPosLogicni] != Resources.EMPTY_SLIKA )
                {
                  prostorQuarkov[xPlayerPosLogicni][yPlayerPosLogicni] = (byte)bonusProstor[bonusActive][KATERI_FREJM];
                  Resources.playSound( Resources.SOUND_COLOR_CHANGE );
                }
                initOneBonus( bonusActive );
                klesceDrzijoBonus         = -1;
                pobarvajEnKvarkState      = POBARVAJ_EN_KVARK_INACTIVE;
                kateraBarvnaAnimacija     = SAMO_EN_KVARK_SE_BARVA;
                barvnaAnimacija           = true;
                bBarvnaAnimacijaKoncana   = false;
                stevilkaAnimacijeExsplozijeBarvneBombe = 0;
                break;
            }
            break;
          }
          case Resources.BOMBA_SPRAJT:
          {
            bPrepovedGrebanjaBonusov = true;
            if( !bombaToggle )
            {
              bombaToggle   = true;
              bombaTimeOut  = BOMBA_TIME_TO_EXPLODE;
              setBombRange( xPlayerPosLogicni, yPlayerPosLogicni );
              Resources.playSound( Resources.SOUND_BOMB_SET );
              bonusProstor[bonusActive][X_POS_GRAFICNI] = (short)(Resources.START_X + xPlayerPosLogicni * xKorak - (GameObject.frames( Resources.BOMBA_SPRAJT, Resources.NULTI_FREJM, 2 ) >> 1) + (GameObject.frames( Resources.QUARKS_SPRAJT, Resources.NULTI_FREJM, 2 ) >> 1) + 1);
            }
            bombaTimeOut--;
            utripajocaBarvaNaBombiIndeks  = (byte)(bombaTimeOut % 6);
            if( bombaTimeOut == 0 )
            {
              spremeniVEksplozijoAliResetirajPolja( SPREMENI_V_EKSPLOZIJO, Resources.ANIMACIJA_EKSPLOZIJE );
              initOneBonus( bonusActive );
              stevilkaAnimacijeExsplozije   = 0;
              bonusActive                   = -1;
              bombaToggle                   = false;
              utripajocaBarvaNaBombiIndeks  = 0;
              Resources.playSound( Resources.SOUND_BOMB_EXPLODE );
            }
            break;
          }
          case Resources.PUSH_SPRAJT:
          {
            bPrepovedGrebanjaBonusov = true;
            if( bPushBonusPrvic )
            {
              bPushBonusPrvic = false;
              oldXPlayerPositionWhenPushComesToShove  = xPlayerPosLogicni;
              Resources.playSound( Resources.SOUND_PUSH );
            }
            if( !pushLine( xPlayerPosLogicni, yPlayerPosLogicni ) )
            {
              initOneBonus( bonusActive );
              bonusActive         = -1;
              klesceDrzijoBonus   = -1;
              xPlayerPosLogicni   = oldXPlayerPositionWhenPushComesToShove;
              bPushBonusPrvic     = true;
              fastMovingShit      = false;
              kompaktirajPolje();
              bPrepovedGrebanjaBonusov = false;
              break;
            }
            fastMovingShit  = true;
            break;
          }
          case Resources.DISTANCNIK_SPRAJT_ZA_PREMIKANJE_VRSTIC:
          {
            bPrepovedGrebanjaBonusov = true;
            if( !bDistancnikAcktiven )
            {
              bDistancnikAcktiven             = true;
              xPlayerPosLogicniPriDistancniku = xPlayerPosLogicni;
              yPlayerPosLogicniPriDistancniku = yPlayerPosLogicni;
              bSmerDistancnikaDolocena        = false;
              Resources.playSound( Resources.SOUND_BONUS_PICK );
              repositionPlayer();
              break;
            }
            bonusProstor[bonusActive][KATERA_ANIMACIJA] = 1;
            zamenjajStolpec( xPlayerPosLogicni, xPlayerPosLogicniPriDistancniku );
            zamenjajVrstici( yPlayerPosLogicni, yPlayerPosLogicniPriDistancniku );
            xPlayerPosLogicniPriDistancniku = xPlayerPosLogicni;
            yPlayerPosLogicniPriDistancniku = yPlayerPosLogicni;
            break;
          }
          case Resources.STRELA_SPRAJT:
          {
            bPrepovedGrebanjaBonusov = true;
            switch( strelaBonusState )
            {
              case 1:
                xPosStrele        = xPlayerPosLogicni;
                yPosStrele        = yPlayerPosLogicni;
                strelaBonusState  = STRELA_STATE_CAKAM_NA_DRUGI_KLIK;
                Resources.playSound( Resources.SOUND_SURGE_SET );
                break;
              case 2:
                Resources.playSound( Resources.SOUND_BOMB_SET );
                break;
              case 3:
                glavnaStrelaPrvic   = true;
                strelaBonusState    = STRELA_STATE_CAKAM_NA_KONEC_ANIMACIJE;
                Resources.playSound( Resources.SOUND_SURGE );
                xPosStreleDrugiKlik = xPlayerPosLogicni;
                break;
              case 5:
                initOneBonus( bonusActive );
                klesceDrzijoBonus   = -1;
                bAnimacijaStart     = true;
                strelaBonusState    = STRELA_STATE_INACTIVE;
                break;
            }
            break;
          }
        }
      }
    }
    catch( Exception ex )
    {}
  }

  public void preveriGameOverSceno()
  {
    if( !gameOver && !pisiNadaljevanjeIgre && addscore == 0 && IsTableEmpty() )
    {
      iKolkPreostalihKroglicNaMizi  = PrestejPreostaleKroglice();
      if( iKolkPreostalihKroglicNaMizi == 0 )
      {
        iKolkKroglicDoKoncaIgre += 2;
        gameScore += 500 + 100 * ( steviloBarvKvarkovVIgri - Resources.MIN_STEVILO_BARV_KVARKOV );
      }
      else
      {
        iKolkKroglicDoKoncaIgre -= iKolkPreostalihKroglicNaMizi;
      }
      if( currentGameType == Resources.GAME_TYPE_CLASSIC )
      {
        gameOver  = true;
        timerZaGameOverSwitchToMenu = System.currentTimeMillis();
        activeMenu  = mainMenuBrezResume;
        if( iKolkPreostalihKroglicNaMizi == 0 )
        {
          kateriCar = (byte)Math.abs(myRandom.nextInt() % 4);
          Resources.playSound( Resources.SOUND_GAME_WIN );
        }
        else
        {
          Resources.playSound( Resources.SOUND_GAME_LOSE );
        }
      }
      else
      {
        if( iKolkKroglicDoKoncaIgre < 0 )
        {
          gameOver    = true;
          activeMenu  = mainMenuBrezResume;
          Resources.playSound( Resources.SOUND_GAME_LOSE );
        }
        else
        {
          pisiNadaljevanjeIgre  = true;
          if( iKolkPreostalihKroglicNaMizi == 0 )
          {
            kateriCar = (byte)Math.abs(myRandom.nextInt() % 4);
          }
          Resources.playSound( Resources.SOUND_GAME_WIN );
        }
        timerZaGameOverSwitchToMenu = System.currentTimeMillis();
      }
    }
  }

  static boolean bAnimacijaStart    = false;
  static boolean bAnimacijaKoncana  = false;
  public boolean bSkipKeyBorad;

  public void run()
  {
    try
    {
      if( mode == GAME_MODE )
      {
        if( bSkipKeyBorad )
        {
          movePlayer( PLAYER_NO_ACTION );
        }
        else
        {
          movePlayer( keyBoardAction );
        }
        bSkipKeyBorad = !bSkipKeyBorad;
        if( keyBoardAction == PLAYER_NO_ACTION )
        {
          bSkipKeyBorad = false;
        }
        playBonuses();
      }
      else if( mode == GAME_MODE_HUNT_FOR_BONUSES )
      {
        if( bSkipKeyBorad )
        {
          movePlayerInGameModeHuntingForBonuses( PLAYER_NO_ACTION );
        }
        else
        {
          movePlayerInGameModeHuntingForBonuses( keyBoardAction );
        }
        bSkipKeyBorad = !bSkipKeyBorad;
        if( keyBoardAction == PLAYER_NO_ACTION )
        {
          bSkipKeyBorad = false;
        }
      }
      else
      {
        podelajKeyPresse( keyBoardAction );
        keyBoardAction  = PLAYER_NO_ACTION;
        if( mode == INTRO_MODE )
        {
          Resources.initScores("Quarks2", (byte)(TEXT_LINES-1));
          lastKeyPress  = System.currentTimeMillis();
        }
        else if( mode == MENU_MODE || mode == ASK_FOR_SOUND )
        {
          delay( MENU_DELAY );
        }
        else if( mode == LOAD_MODE )
        {
          setMode( GAME_MODE );
        }
        else if( mode == LOAD_SAVED_MODE && painted )
        {
          setMode( GAME_MODE );
        }
      }
    }
    catch( Exception e )
    {}
    delay( TIMER_DELAY );
    repaint();
  }

  public void setMode( byte newmode )
  {
    keyBoardAction  = PLAYER_NO_ACTION;
    mode            = newmode;
    if( mode == GAME_MODE_HUNT_FOR_BONUSES )
    {
      bGameInHuntingBonusMode         = true;
      bSeNiPremaknuRocice             = true;
      bSwitchToGameModeFromBonusMode  = false;
      if( Resources.soundOn )
      {
        Resources.stopAllSounds();
      }
    }
    if( mode == GAME_MODE )
    {
      if( Resources.soundOn )
      {
        Resources.stopAllSounds();
      }
      bGameInHuntingBonusMode = false;
    }
    if( mode == MENU_MODE || mode == INPUT_HIGHSCORE_NAME_MODE || mode == HIGHSCORE_MODE )
    {
      Resources.playSound( Resources.SOUND_MUSIC_RANDOM_SELECTION );
    }
  }

  // Paints wrapped text and returns the index where painting stopped
  private int paintText( Graphics g, String s, int startIndex, int lines, int renderWidth, int textX, int textY, int hAlign, byte kateraVrsticaNajBoHajlajtana )
  {
    int index             = startIndex;
    int i                 = startIndex;
    int line              = 0;
    int w                 = 0;
    int previousAlign     = hAlign;
    int currentAlign      = previousAlign;
    int x                 = textX;
    int spacer            = startIndex;
    int previousLineIndex = startIndex;
    while( i < s.length() && line < lines )
    {
      if( line != kateraVrsticaNajBoHajlajtana )
      {
        g.setColor( menuColors[1] );
        g.setFont( fontMediumPlain );
        fontHeight  = fontMediumPlain.getHeight();
      }
      else
      {
        g.setColor( menuColors[2] );
        g.setFont( fontMediumBold );
        fontHeight  = fontMediumBold.getHeight();
      }
      char c        = s.charAt(i);
      w            += fontMediumPlain.charWidth(c);
      previousAlign = currentAlign;
      if( c == ' ' )
      {
        spacer  = i;
      }
      // Control characters switch the alignment
      if( c == '\n' )
      {
        currentAlign  = hAlign;
      }
      else if( c == '\u0003' )
      {
        currentAlign  = Graphics.RIGHT;
      }
      else if( c == '\u0002' )
      {
        currentAlign  = Graphics.HCENTER;
      }
      else if( c == '\u0001' )
      {
        currentAlign  = Graphics.LEFT;
      }
      if( w >= renderWidth )
      {
        // Wrap at the last space of the line
        if( previousLineIndex <= spacer )
        {
          i = spacer;
        }
        if( s.charAt(index) == ' ' )
        {
          index++;
        }
        if( index < i )
        {
          String tmp  = s.substring(index, i);
          x = previousAlign == Graphics.HCENTER ? textX + (renderWidth >> 1) : previousAlign == Graphics.RIGHT ? textX + renderWidth : textX;
          g.drawString( tmp, x, textY, Graphics.TOP | previousAlign );
          if( c == ' ' )
          {
            i++;
          }
          index             = i;
          previousLineIndex = index + 1;
          textY            += fontHeight;
          line++;
          w                 = 0;
          continue;
        }
        String tmp  = s.substring(i, index);
        x = previousAlign == Graphics.HCENTER ? textX + (renderWidth >> 1) : previousAlign == Graphics.RIGHT ? textX + renderWidth : textX;
        g.drawString( tmp, x, textY, Graphics.TOP | previousAlign );
        previousLineIndex = index + 1;
        i                 = index;
        textY            += fontHeight;
        line++;
        w                 = 0;
        continue;
      }
      if( c != '\n' && previousAlign == currentAlign )
      {
        i++;
        continue;
      }
      if( s.charAt(index) == ' ' )
      {
        index++;
      }
      String tmp  = s.substring(index, i);
      x = previousAlign == Graphics.HCENTER ? textX + (renderWidth >> 1) : previousAlign == Graphics.RIGHT ? textX + renderWidth : textX;
      g.drawString( tmp, x, textY, Graphics.TOP | previousAlign );
      i++;
      index             = i;
      previousLineIndex = index + 1;
      textY            += fontHeight;
      line++;
      w                 = 0;
    }
    if( i == s.length() && index < i )
    {
      String tmp  = s.substring(index, i);
      x = previousAlign == Graphics.HCENTER ? textX + (renderWidth >> 1) : previousAlign == Graphics.RIGHT ? textX + renderWidth : textX;
      g.drawString( tmp, x, textY, Graphics.TOP | previousAlign );
      index = i;
    }
    return index;
  }

  private int paintText( Graphics g, String s, int startIndex, int textX, int textY, byte kateraVrsticaNajBoHajlajtana )
  {
    return paintText( g, s, startIndex, TEXT_LINES, textRenderWidth, textX, textY, Graphics.TOP | Graphics.LEFT, kateraVrsticaNajBoHajlajtana );
  }

  private int paintText( Graphics g, int startIndex, int textX, int textY )
  {
    return paintText( g, text, startIndex, TEXT_LINES, textRenderWidth, textX, textY, Graphics.HCENTER, (byte)-1 );
  }

  private void setText( String s )
  {
    text            = s;
    endPageIndex    = 0;
    startPageIndex  = 0;
  }

  private void delay( int millis )
  {
    try
    {
      Thread.sleep( millis );
    }
    catch( Exception ignored )
    {}
  }

  // Moves the player down and left until it is on a quark
  public void repositionPlayer()
  {
    while( prostorQuarkov[xPlayerPosLogicni][yPlayerPosLogicni] == Resources.EMPTY_SLIKA )
    {
      yPlayerPosLogicni++;
      if( yPlayerPosLogicni == MAX_VRSTIC )
      {
        yPlayerPosLogicni--;
        xPlayerPosLogicni--;
        if( xPlayerPosLogicni < 0 )
        {
          xPlayerPosLogicni = 0;
          return;
        }
      }
    }
  }

  private byte najdiNajvisjoVStolpcu()
  {
    byte iRunVrstica  = 0;
    if( !aliJeStrelaActivna() && mode != GAME_MODE_HUNT_FOR_BONUSES && !bSmerDistancnikaDolocena )
    {
      for( ; iRunVrstica < MAX_VRSTIC - 1 && prostorQuarkov[xPlayerPosLogicni][iRunVrstica] == Resources.EMPTY_SLIKA; iRunVrstica++ );
    }
    return iRunVrstica;
  }

  private byte najdiNajboljDesno()
  {
    byte iRunStolpec  = (byte)(MAX_STOLPCEV - 1);
    if( !aliJeStrelaActivna() && mode != GAME_MODE_HUNT_FOR_BONUSES && !bSmerDistancnikaDolocena )
    {
      for( ; iRunStolpec > 0 && prostorQuarkov[iRunStolpec][yPlayerPosLogicni] == Resources.EMPTY_SLIKA; iRunStolpec-- );
    }
    return iRunStolpec;
  }

  static int yPosGraficni = 0;
  static int xPosGraficni = 0;
  boolean bSproziCikeljStiskanjaKlesc;
  public byte trenutniBonusProstor;

  public static byte getLogicniXPosIzGraficnegaXPos( int xPos )
  {
    byte ret  = (byte)(xPos / xKorak);
    ret--;
    return ret;
  }

  public static final byte getLogicniYPosIzGraficnegaYPos( int yPos )
  {
    yPos      = yPos - Resources.START_Y - (GameObject.frames( Resources.QUARKS_SPRAJT, Resources.NULTI_FREJM, 3 ) >> 1);
    return (byte)(yPos / yKorak);
  }

  public final boolean aliJeStrelaActivna()
  {
    return strelaBonusState != STRELA_STATE_INACTIVE;
  }

  public void playerMoveDown()
  {
    if( aliJeStrelaActivna() )
    {
      return;
    }
    if( bDistancnikAcktiven )
    {
      if( !bSmerDistancnikaDolocena )
      {
        bSmerDistancnikaJe        = GOR_DOL;
        bSmerDistancnikaDolocena  = true;
      }
      else if( !bSmerDistancnikaJe )
      {
        Resources.playSound( Resources.SOUND_SURGE );
        return;
      }
    }
    yPlayerPosLogicni++;
    if( yPlayerPosLogicni == MAX_VRSTIC )
    {
      if( bSmerDistancnikaDolocena )
      {
        yPlayerPosLogicni--;
      }
      else
      {
        yPlayerPosLogicni = najdiNajvisjoVStolpcu();
      }
    }
    if( bDistancnikAcktiven )
    {
      Resources.playSound( Resources.SOUND_MOVE_COLUMN );
    }
    else
    {
      Resources.playSound( Resources.SOUND_MOVE );
    }
  }

  public void playerMoveUp()
  {
    if( aliJeStrelaActivna() )
    {
      return;
    }
    if( bDistancnikAcktiven )
    {
      if( !bSmerDistancnikaDolocena )
      {
        bSmerDistancnikaJe        = GOR_DOL;
        bSmerDistancnikaDolocena  = true;
      }
      else if( !bSmerDistancnikaJe )
      {
        Resources.playSound( Resources.SOUND_SURGE );
        return;
      }
    }
    yPlayerPosLogicni--;
    if( bSmerDistancnikaDolocena )
    {
      if( yPlayerPosLogicni < 0 )
      {
        yPlayerPosLogicni++;
      }
    }
    else if( yPlayerPosLogicni < najdiNajvisjoVStolpcu() )
    {
      yPlayerPosLogicni = MAX_VRSTIC_MINUS_ENA;
    }
    if( bDistancnikAcktiven )
    {
      Resources.playSound( Resources.SOUND_MOVE_COLUMN );
    }
    else
    {
      Resources.playSound( Resources.SOUND_MOVE );
    }
  }

  public void playerMoveLeft()
  {
    if( bDistancnikAcktiven )
    {
      if( !bSmerDistancnikaDolocena )
      {
        bSmerDistancnikaJe        = LEVO_DESNO;
        bSmerDistancnikaDolocena  = true;
      }
      else if( bSmerDistancnikaJe )
      {
        Resources.playSound( Resources.SOUND_SURGE );
        return;
      }
    }
    xPlayerPosLogicni--;
    if( xPlayerPosLogicni < 0 )
    {
      if( !aliJeStrelaActivna() && !bSmerDistancnikaDolocena )
      {
        xPlayerPosLogicni = najdiNajboljDesno();
      }
      else
      {
        xPlayerPosLogicni = 0;
      }
    }
    if( bDistancnikAcktiven )
    {
      Resources.playSound( Resources.SOUND_MOVE_COLUMN );
    }
    else
    {
      Resources.playSound( Resources.SOUND_MOVE );
    }
  }

  public void playerMoveRight()
  {
    if( aliJeStrelaActivna() && xPlayerPosLogicni >= xPosStrele )
    {
      return;
    }
    if( bDistancnikAcktiven )
    {
      if( !bSmerDistancnikaDolocena )
      {
        bSmerDistancnikaJe        = LEVO_DESNO;
        bSmerDistancnikaDolocena  = true;
      }
      else if( bSmerDistancnikaJe )
      {
        Resources.playSound( Resources.SOUND_SURGE );
        return;
      }
    }
    xPlayerPosLogicni++;
    if( bSmerDistancnikaDolocena )
    {
      if( xPlayerPosLogicni > MAX_STOLPCEV_MINUS_ENA )
      {
        xPlayerPosLogicni--;
      }
    }
    else if( xPlayerPosLogicni > najdiNajboljDesno() )
    {
      xPlayerPosLogicni = 0;
    }
    if( bDistancnikAcktiven )
    {
      Resources.playSound( Resources.SOUND_MOVE_COLUMN );
    }
    else
    {
      Resources.playSound( Resources.SOUND_MOVE );
    }
  }

  // Moves the selection off an empty slot and returns the klesce y position for it
  public int getYPosZaBonuseKlesce()
  {
    if( bonusProstor[trenutniBonusProstor][KATERI_SPRAJT] == Resources.POKROVCEK_ZA_BONUS_SLOT )
    {
      byte curr = trenutniBonusProstor;
      do
      {
        trenutniBonusProstor++;
        if( trenutniBonusProstor == Resources.STEVILO_BONUS_SLOTOV )
        {
          trenutniBonusProstor  = 0;
        }
      } while( curr == trenutniBonusProstor || bonusProstor[trenutniBonusProstor][KATERI_SPRAJT] == Resources.POKROVCEK_ZA_BONUS_SLOT );
    }
    return Resources.Y_START_POZICIJA_ZA_BONUSE_POLOZAJ_KLESC + trenutniBonusProstor * Resources.Y_KORAK_POZICIJE_ZA_BONUSE + 1;
  }

  public static byte klesceDrzijoBonus = -1;
  public final long BARVNA_BOMBA_PREPOVED_POJAVLJANJA_TIMER_DA_SE_NE_POJAVI_PREPOGOSTO;
  public static long lastBombaTimer   = 0;
  public final int KOLK_VERJETNOST_DA_SE_POJAVI_COLOR_BOMBA;
  public static boolean bPrepovedGrebanjaBonusov  = false;
  public boolean klesceInMotion;

  public void movePlayer( int action )
  {
    if( action != PLAYER_NO_ACTION )
    {
      if( !bTheManIsGrabbingOneBonus )
      {
        switch( action )
        {
          case SOFTKEY2:
          case SOFTKEY3:
          case Canvas.FIRE:
          case KEY_NUM5:
          {
            if( pisiNadaljevanjeIgre )
            {
              // Next level with one colour more, then the bonus hunt
              pisiNadaljevanjeIgre  = false;
              steviloBarvKvarkovVIgri++;
              if( steviloBarvKvarkovVIgri > Resources.MAX_STEVILO_BARV_KVARKOV )
              {
                int t = gameScore / 5000;
                steviloBarvKvarkovVIgri = (byte)(Resources.MIN_STEVILO_BARV_KVARKOV + t);
                if( steviloBarvKvarkovVIgri > Resources.MAX_STEVILO_BARV_KVARKOV )
                {
                  steviloBarvKvarkovVIgri = Resources.MAX_STEVILO_BARV_KVARKOV;
                }
              }
              initTable( steviloBarvKvarkovVIgri );
              action          = PLAYER_NO_ACTION;
              keyBoardAction  = PLAYER_NO_ACTION;
              initRazmetaneBonuse();
              setMode( GAME_MODE_HUNT_FOR_BONUSES );
              return;
            }
            keyBoardAction  = PLAYER_NO_ACTION;
            if( klesceInMotion || bSproziCikeljStiskanjaKlesc )
            {
              break;
            }
            if( klesceDrzijoBonus == -1 )
            {
              bSproziCikeljStiskanjaKlesc = true;
              break;
            }
            if( bDistancnikAcktiven )
            {
              initOneBonus( bonusActive );
              bDistancnikAcktiven       = false;
              bSmerDistancnikaDolocena  = false;
              klesceDrzijoBonus         = -1;
              bonusActive               = -1;
              kompaktirajPolje();
              bPrepovedGrebanjaBonusov  = false;
              Resources.playSound( Resources.SOUND_BONUS_PICK );
              break;
            }
            bonusActive = klesceDrzijoBonus;
            if( bonusProstor[bonusActive][KATERI_SPRAJT] == Resources.STRELA_SPRAJT )
            {
              if( strelaBonusState < STRELA_STATE_CAKAM_NA_KONEC_ANIMACIJE )
              {
                strelaBonusState++;
              }
              break;
            }
            if( bonusProstor[bonusActive][KATERI_SPRAJT] == Resources.POBARVAJ_EN_SAM_KVARK_SPRAJT )
            {
              pobarvajEnKvarkState++;
              break;
            }
            if( bonusProstor[bonusActive][KATERI_SPRAJT] != Resources.DISTANCNIK_SPRAJT_ZA_PREMIKANJE_VRSTIC && bonusProstor[bonusActive][KATERI_SPRAJT] != Resources.PUSH_SPRAJT )
            {
              klesceDrzijoBonus = -1;
            }
            break;
          }
          case SOFTKEY1:
          {
            keyBoardAction  = PLAYER_NO_ACTION;
            setMode( MENU_MODE );
            break;
          }
          case Canvas.UP:
          case KEY_NUM2:
          {
            playerMoveUp();
            break;
          }
          case Canvas.LEFT:
          case KEY_NUM4:
          {
            playerMoveLeft();
            break;
          }
          case Canvas.RIGHT:
          case KEY_NUM6:
          {
            playerMoveRight();
            break;
          }
          case Canvas.DOWN:
          case KEY_NUM8:
          {
            playerMoveDown();
            break;
          }
          case KEY_NUM0:
          {
            // Start browsing the bonus slots
            keyBoardAction  = PLAYER_NO_ACTION;
            if( currentGameType == Resources.GAME_TYPE_CLASSIC || bPrepovedGrebanjaBonusov || klesceDrzijoBonus != -1 || pisiNadaljevanjeIgre )
            {
              break;
            }
            boolean bBonusObstaja = false;
            for( int i = 0; i < Resources.STEVILO_BONUS_SLOTOV; i++ )
            {
              if( bonusProstor[i][KATERI_SPRAJT] != Resources.POKROVCEK_ZA_BONUS_SLOT )
              {
                bBonusObstaja = true;
                break;
              }
            }
            if( bBonusObstaja && bonusActive == -1 && !barvnaAnimacija )
            {
              bTheManIsGrabbingOneBonus = true;
              Resources.playSound( Resources.SOUND_MOVE );
              spremeniVEksplozijoAliResetirajPolja( RESETIRAJ_POLJA, (byte)0 );
            }
            break;
          }
          case KEY_NUM1:
          {
            playerMoveLeft();
            playerMoveUp();
            break;
          }
          case KEY_NUM3:
          {
            playerMoveRight();
            playerMoveUp();
            break;
          }
          case KEY_NUM7:
          {
            playerMoveLeft();
            playerMoveDown();
            break;
          }
          case KEY_NUM9:
          {
            playerMoveRight();
            playerMoveDown();
            break;
          }
        }
        if( yPlayerPosLogicni < najdiNajvisjoVStolpcu() )
        {
          if( action == PLAYER_MOVE_UP )
          {
            yPlayerPosLogicni = MAX_VRSTIC_MINUS_ENA;
          }
          else
          {
            yPlayerPosLogicni = najdiNajvisjoVStolpcu();
          }
        }
      }
      else
      {
        switch( action )
        {
          case SOFTKEY1:
          {
            keyBoardAction  = PLAYER_NO_ACTION;
            setMode( MENU_MODE );
            break;
          }
          case SOFTKEY3:
          case Canvas.FIRE:
          case KEY_NUM5:
          {
            // Take the selected bonus
            keyBoardAction  = PLAYER_NO_ACTION;
            if( klesceInMotion || bonusProstor[trenutniBonusProstor][KATERI_SPRAJT] == Resources.POKROVCEK_ZA_BONUS_SLOT )
            {
              break;
            }
            klesceDrzijoBonus         = trenutniBonusProstor;
            bTheManIsGrabbingOneBonus = false;
            spremeniVEksplozijoAliResetirajPolja( RESETIRAJ_POLJA, (byte)0 );
            if( bonusProstor[trenutniBonusProstor][KATERI_SPRAJT] == Resources.POBARVAJ_EN_SAM_KVARK_SPRAJT )
            {
              pobarvajEnKvarkState  = POBARVAJ_EN_KVARK_CAKAJ_NA_DRUGI_KLIK;
            }
            Resources.playSound( Resources.SOUND_BONUS_PICK );
            break;
          }
          case Canvas.UP:
          case KEY_NUM2:
          {
            do
            {
              trenutniBonusProstor--;
              if( trenutniBonusProstor == -1 )
              {
                trenutniBonusProstor  = (byte)(Resources.STEVILO_BONUS_SLOTOV - 1);
              }
            } while( bonusProstor[trenutniBonusProstor][KATERI_SPRAJT] == Resources.POKROVCEK_ZA_BONUS_SLOT );
            Resources.playSound( Resources.SOUND_MOVE );
            keyBoardAction  = PLAYER_NO_ACTION;
            break;
          }
          case Canvas.DOWN:
          case KEY_NUM8:
          {
            do
            {
              trenutniBonusProstor++;
              if( trenutniBonusProstor == Resources.STEVILO_BONUS_SLOTOV )
              {
                trenutniBonusProstor  = 0;
              }
            } while( bonusProstor[trenutniBonusProstor][KATERI_SPRAJT] == Resources.POKROVCEK_ZA_BONUS_SLOT );
            Resources.playSound( Resources.SOUND_MOVE );
            keyBoardAction  = PLAYER_NO_ACTION;
            break;
          }
          case KEY_NUM0:
          {
            keyBoardAction            = PLAYER_NO_ACTION;
            bTheManIsGrabbingOneBonus = false;
            break;
          }
        }
      }
      if( gameOver )
      {
        timerZaGameOverSwitchToMenu = 0;
      }
    }
    if( pisiNadaljevanjeIgre )
    {
      return;
    }
    if( gameOver )
    {
      xPlayerPosLogicni = 0;
      yPlayerPosLogicni = MAX_VRSTIC_MINUS_ENA;
      if( timerZaGameOverSwitchToMenu + TIME_OUT_ZA_GAME_OVER_SWITH_TO_MENU_MODE < System.currentTimeMillis() )
      {
        if( currentGameType == Resources.GAME_TYPE_GOOFY )
        {
          hiscoreShowRoom = HISCORE_EXTENDED_GOOFY_GAME;
        }
        else
        {
          hiscoreShowRoom = (byte)( steviloBarvKvarkovVIgri - Resources.MIN_STEVILO_BARV_KVARKOV );
        }
        if( Resources.isQualified( gameScore, hiscoreShowRoom ) != -1 )
        {
          setMode( INPUT_HIGHSCORE_NAME_MODE );
        }
        else
        {
          lastAddedScore          = -1;
          lastAddedScoreCategory  = -1;
          setMode( HIGHSCORE_MODE );
        }
      }
      return;
    }
    if( bTheManIsGrabbingOneBonus )
    {
      yPosGraficni  = getYPosZaBonuseKlesce();
      xPosGraficni  = Resources.X_START_POZICIJA_ZA_BONUSE_POLOZAJ_KLESC + 6;
    }
    else
    {
      yPosGraficni  = Resources.START_Y + yPlayerPosLogicni * yKorak + (GameObject.frames( Resources.QUARKS_SPRAJT, Resources.NULTI_FREJM, 3 ) >> 1);
      xPosGraficni  = Resources.START_X + xPlayerPosLogicni * xKorak - GameObject.frames( Resources.SREDINA_CELJUSTI, FREJM_KATEREGA_WIDTH_SE_ODSTEJE_OD_POZICIJE_KLESC, 2 );
      if( bSproziCikeljStiskanjaKlesc )
      {
        animacijaCeljusti++;
        if( GameObject.animation[Resources.SREDINA_CELJUSTI][0].length > animacijaCeljusti )
        {
          // The klesce are closed on this frame
          if( GameObject.animation[Resources.SREDINA_CELJUSTI][0][animacijaCeljusti] == 2 )
          {
            if( bonusActive != -1 && bonusProstor[bonusActive][KATERI_SPRAJT] == Resources.BARVNA_BOMBA_SPRAJT )
            {
              if( xPlayerPosLogicni == xPosLogicniBarvneBombe && yPlayerPosLogicni == yPosLogicniBarvneBombe )
              {
                barvnaBombaUjeta  = true;
              }
            }
            else if( addscore > 0 )
            {
              gameScore += addscore;
              addscore   = 0;
              bPrepovedGrebanjaBonusov  = true;
              spremeniVEksplozijoAliResetirajPolja( SPREMENI_V_EKSPLOZIJO, Resources.ANIMACIJA_NAVADNI_KONEC_KVARKOV );
              Resources.playSound( Resources.SOUND_BREAK );
            }
            else
            {
              Resources.playSound( Resources.SOUND_BONUS_PICK );
            }
          }
        }
        else
        {
          animacijaCeljusti           = 0;
          bSproziCikeljStiskanjaKlesc = false;
        }
      }
      if( !bAnimacijaStart && !barvnaAnimacija && !bTheManIsGrabbingOneBonus && bonusActive == -1 && klesceDrzijoBonus == -1 && prostorQuarkov[xPlayerPosLogicni][yPlayerPosLogicni] < MULTIPLIKATOR )
      {
        spremeniVEksplozijoAliResetirajPolja( RESETIRAJ_POLJA, (byte)0 );
        preveriGameOverSceno();
        addscore  = izracunPolja( xPlayerPosLogicni, yPlayerPosLogicni, PRESTEJ_KROGLICE );
      }
      long currentTime  = System.currentTimeMillis();
      if( !bPrepovedGrebanjaBonusov && !bPrepovedBarvneBombeZaradiTimeOuta && currentGameType == Resources.GAME_TYPE_GOOFY && bonusActive == -1 && klesceDrzijoBonus == -1 && currentTime > lastBombaTimer + BARVNA_BOMBA_PREPOVED_POJAVLJANJA_TIMER_DA_SE_NE_POJAVI_PREPOGOSTO && !bAnimacijaKoncana && bBarvnaAnimacijaKoncana && !gameOver && !bombaToggle && !bAnimacijaStart && PrestejPreostaleKroglice() > NA_KOLIKO_PREOSTALIH_KVARKOV_SE_BO_POJAVILA_BARVNA_BOMBA )
      {
        int t = Math.abs(myRandom.nextInt() % 300);
        if( t < KOLK_VERJETNOST_DA_SE_POJAVI_COLOR_BOMBA )
        {
          lastBombaTimer  = currentTime;
          System.out.println("add barvna bomba bonus");
          addBonus( Resources.BARVNA_BOMBA_SPRAJT );
        }
      }
      if( bAnimacijaKoncana && bonusActive == -1 && klesceDrzijoBonus == -1 && bBarvnaAnimacijaKoncana )
      {
        bAnimacijaKoncana         = false;
        bAnimacijaStart           = false;
        bPrepovedGrebanjaBonusov  = false;
        pobrisiExplosionPolja();
        preveriGameOverSceno();
        if( !gameOver )
        {
          repositionPlayer();
          addscore  = izracunPolja( xPlayerPosLogicni, yPlayerPosLogicni, PRESTEJ_KROGLICE );
        }
        if( keyBoardAction == KEY_NUM0 )
        {
          keyBoardAction  = PLAYER_NO_ACTION;
        }
        bPrepovedGrebanjaBonusov  = false;
      }
    }
    curFrame++;
    if( curFrame > 3 )
    {
      curFrame  = 0;
    }
  }

  public static byte playerMaxMovesPriGrebanjuBonusov = 0;
  public boolean bSeNiPremaknuRocice;
  public boolean bSwitchToGameModeFromBonusMode;
  public final long TIME_OUT_FOR_SWITCH_TO_GAME_MODE_FROM_BONUS_MODE;
  public long timerForSwitchToGameModeFromBonusMode;
  public boolean bBonusSlotiPolni;

  public void movePlayerInGameModeHuntingForBonuses( int action )
  {
    if( playerMaxMovesPriGrebanjuBonusov > 0 )
    {
      switch( action )
      {
        case Canvas.UP:
        case KEY_NUM2:
          playerMoveUp();
          playerMaxMovesPriGrebanjuBonusov--;
          bSeNiPremaknuRocice = false;
          break;
        case Canvas.LEFT:
        case KEY_NUM4:
          playerMoveLeft();
          playerMaxMovesPriGrebanjuBonusov--;
          bSeNiPremaknuRocice = false;
          break;
        case Canvas.RIGHT:
        case KEY_NUM6:
          playerMoveRight();
          playerMaxMovesPriGrebanjuBonusov--;
          bSeNiPremaknuRocice = false;
          break;
        case Canvas.DOWN:
        case KEY_NUM8:
          playerMoveDown();
          playerMaxMovesPriGrebanjuBonusov--;
          bSeNiPremaknuRocice = false;
          break;
        case KEY_NUM1:
          playerMoveLeft();
          playerMoveUp();
          playerMaxMovesPriGrebanjuBonusov--;
          bSeNiPremaknuRocice = false;
          break;
        case KEY_NUM3:
          playerMoveRight();
          playerMoveUp();
          playerMaxMovesPriGrebanjuBonusov--;
          bSeNiPremaknuRocice = false;
          break;
        case KEY_NUM7:
          playerMoveLeft();
          playerMoveDown();
          playerMaxMovesPriGrebanjuBonusov--;
          bSeNiPremaknuRocice = false;
          break;
        case KEY_NUM9:
          playerMoveRight();
          playerMoveDown();
          playerMaxMovesPriGrebanjuBonusov--;
          bSeNiPremaknuRocice = false;
          break;
      }
    }
    switch( action )
    {
      case SOFTKEY2:
      case SOFTKEY3:
      case Canvas.FIRE:
      case KEY_NUM5:
      {
        if( bSwitchToGameModeFromBonusMode )
        {
          long currentTime  = System.currentTimeMillis();
          if( action != PLAYER_NO_ACTION || timerForSwitchToGameModeFromBonusMode + TIME_OUT_FOR_SWITCH_TO_GAME_MODE_FROM_BONUS_MODE < currentTime )
          {
            razmetaniBonusiProstor  = null;
            setMode( GAME_MODE );
            return;
          }
        }
        keyBoardAction  = PLAYER_NO_ACTION;
        if( klesceInMotion )
        {
          break;
        }
        bSeNiPremaknuRocice = false;
        if( !bSproziCikeljStiskanjaKlesc && klesceDrzijoBonus == -1 )
        {
          bSproziCikeljStiskanjaKlesc = true;
        }
        break;
      }
      case SOFTKEY1:
      {
        keyBoardAction  = PLAYER_NO_ACTION;
        setMode( MENU_MODE );
        break;
      }
    }
    yPosGraficni  = Resources.START_Y + yPlayerPosLogicni * yKorak + (GameObject.frames( Resources.QUARKS_SPRAJT, Resources.NULTI_FREJM, 3 ) >> 1);
    xPosGraficni  = Resources.START_X + xPlayerPosLogicni * xKorak + 6 - GameObject.frames( Resources.SREDINA_CELJUSTI, FREJM_KATEREGA_WIDTH_SE_ODSTEJE_OD_POZICIJE_KLESC, 2 );
    if( bSproziCikeljStiskanjaKlesc )
    {
      animacijaCeljusti++;
      if( GameObject.animation[Resources.SREDINA_CELJUSTI][0].length > animacijaCeljusti )
      {
        if( GameObject.animation[Resources.SREDINA_CELJUSTI][0][animacijaCeljusti] == 2 )
        {
          // A caught bonus starts travelling to the first free slot
          byte pos  = bonusNaLokacijiObstaja( xPlayerPosLogicni, yPlayerPosLogicni );
          if( pos > -1 )
          {
            Resources.playSound( Resources.SOUND_BONUS_PICK );
            for( short i = 0; i < Resources.STEVILO_BONUS_SLOTOV; i++ )
            {
              if( bonusProstor[i][KATERI_SPRAJT] == Resources.POKROVCEK_ZA_BONUS_SLOT )
              {
                razmetaniBonusiProstor[pos][POTUJE_BONUS_DO_GRAFICNE_DESTINACIJE] = 1;
                razmetaniBonusiProstor[pos][X_POS_GRAFICNA_DESTINACIJA]   = Resources.X_START_POZICIJA_ZA_BONUSE;
                razmetaniBonusiProstor[pos][Y_POS_GRAFICNA_DESTINACIJA]   = (short)(Resources.Y_KORAK_POZICIJE_ZA_BONUSE * i + Resources.Y_START_POZICIJA_ZA_BONUSE);
                razmetaniBonusiProstor[pos][X_POS_LOGICNI]  = -1;
                razmetaniBonusiProstor[pos][Y_POS_LOGICNI]  = -1;
                break;
              }
            }
          }
        }
      }
      else
      {
        animacijaCeljusti           = 0;
        bSproziCikeljStiskanjaKlesc = false;
      }
    }
    boolean bRazmetavanjeKoncano  = true;
    for( short i = 0; i < Resources.STEVILO_BONUS_SLOTOV; i++ )
    {
      if( razmetaniBonusiProstor[i][POTUJE_BONUS_DO_GRAFICNE_DESTINACIJE] == 1 )
      {
        bRazmetavanjeKoncano  = false;
        short xRazlika  = (short)(razmetaniBonusiProstor[i][X_POS_GRAFICNI] - razmetaniBonusiProstor[i][X_POS_GRAFICNA_DESTINACIJA]);
        short yRazlika  = (short)(razmetaniBonusiProstor[i][Y_POS_GRAFICNI] - razmetaniBonusiProstor[i][Y_POS_GRAFICNA_DESTINACIJA]);
        boolean xNaPravemMesti  = false;
        boolean yNaPravemMesti  = false;
        if( Math.abs(xRazlika) < 10 )
        {
          razmetaniBonusiProstor[i][X_POS_GRAFICNI] = razmetaniBonusiProstor[i][X_POS_GRAFICNA_DESTINACIJA];
          xNaPravemMesti  = true;
        }
        else if( xRazlika > 0 )
        {
          razmetaniBonusiProstor[i][X_POS_GRAFICNI] -= 10;
        }
        else
        {
          razmetaniBonusiProstor[i][X_POS_GRAFICNI] += 10;
        }
        if( Math.abs(yRazlika) < 10 )
        {
          razmetaniBonusiProstor[i][Y_POS_GRAFICNI] = razmetaniBonusiProstor[i][Y_POS_GRAFICNA_DESTINACIJA];
          yNaPravemMesti  = true;
        }
        else if( yRazlika > 0 )
        {
          razmetaniBonusiProstor[i][Y_POS_GRAFICNI] -= 10;
        }
        else
        {
          razmetaniBonusiProstor[i][Y_POS_GRAFICNI] += 10;
        }
        if( xNaPravemMesti && yNaPravemMesti )
        {
          addBonus( (byte)razmetaniBonusiProstor[i][KATERI_SPRAJT] );
          razmetaniBonusiProstor[i][POTUJE_BONUS_DO_GRAFICNE_DESTINACIJE] = 0;
        }
      }
    }
    bBonusSlotiPolni  = true;
    for( int i = 0; i < Resources.STEVILO_BONUS_SLOTOV; i++ )
    {
      if( bonusProstor[i][KATERI_SPRAJT] == Resources.POKROVCEK_ZA_BONUS_SLOT )
      {
        bBonusSlotiPolni  = false;
        break;
      }
    }
    if( playerMaxMovesPriGrebanjuBonusov == 0 && bRazmetavanjeKoncano && bonusNaLokacijiObstaja( xPlayerPosLogicni, yPlayerPosLogicni ) == -1 || bBonusSlotiPolni )
    {
      bSwitchToGameModeFromBonusMode        = true;
      timerForSwitchToGameModeFromBonusMode = System.currentTimeMillis();
    }
  }

  public void playerUpdate( Player soundPlayer, String event, Object eventData )
  {
    // Loop the current sound
    if( event.equals( PlayerListener.END_OF_MEDIA ) )
    {
      Resources.playSound( Resources.previousSound );
    }
  }
}
