package common.text;

/**
 * String building helpers the date picker uses.
 */
public final class StringBuilderUtil {

    private StringBuilderUtil() {
    }

    /** The text followed by the number, as "text" + value. */
    public static String concat(String text, int value) {
        return newBuilder(text).append(value).toString();
    }

    /** A new builder that starts with the text. */
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
