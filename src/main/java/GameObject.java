/**
 * Static holder for the sprite data that Resources.loadSpriteDesc reads from /sprites.dat: the
 * animations of each sprite and the rectangles of its frames.
 */
class GameObject
{
	/**
	 * Frame numbers, indexed [sprite][animation state][position].
	 */
	public static byte[][][] animation;
	
	/**
	 * Six shorts per frame: sheet x, sheet y, width, height, x offset, y offset.
	 */
	public static short[] framesData;
	
	/**
	 * One per sprite: where that sprite's first frame starts in framesData.
	 */
	public static short[] framesOffsets;
	
	/**
	 * Value i (0 to 5) of the given frame of a sprite, in the order framesData documents.
	 */
	public static final int frames(int sprite, int frame, int i){
		return framesData[framesOffsets[sprite] + frame * 6 + i];
	}
}
