package app.glide;

public final class StringUtils {

    // 相当于 Java 里面的 s1 + o;
    public static String concat(String s1, Object o) {
        return s1 + o;
    }

}
