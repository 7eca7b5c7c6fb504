// Stand-in for androidx.emoji: text is handed through; the system font draws the emoji.
package androidx.emoji.text;

public class EmojiCompat {

    private static final EmojiCompat INSTANCE = new EmojiCompat();

    private EmojiCompat() {
    }

    public static EmojiCompat get() {
        return INSTANCE;
    }

    public CharSequence process(CharSequence text) {
        return text;
    }
}
